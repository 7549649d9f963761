/*
 * Click handler that finds the NavController from the clicked view and follows the global language
 * action.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View
import androidx.navigation.Navigation

/**
 * Opens the language screen.
 */
internal class LanguageClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        Navigation.findNavController(v).navigate(GlobalDirections.toLanguageFragment())
    }
}
