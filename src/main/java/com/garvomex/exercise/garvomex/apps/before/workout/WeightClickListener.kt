/*
 * Settings click handler that is also the picker's callback. onClick seeds a
 * NumberPickerDialogFragment from the stored preference and registers itself, and onValueSelected
 * writes the choice back.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import android.view.View

/**
 * Opens the weight picker preset to the saved weight; OK saves the picked one as key_weight.
 */
internal class WeightClickListener(private val fragment: SettingsFragment) : View.OnClickListener,
        NumberPickerDialogFragment.OnValueSelected {

    override fun onClick(v: View?) {
        val dialog = NumberPickerDialogFragment()
        dialog.setSelectedValue(preferences().getInt("key_weight", MainActivity.defaultWeight))
        dialog.setOnValueSelectedListener(this)
        dialog.show(fragment.fragmentManager, null)
    }

    override fun onValueSelected(value: Int) {
        preferences().edit().putInt("key_weight", value).apply()
    }

    /**
     * Requires an attached fragment, because activity is null once the fragment is detached and
     * this throws.
     */
    private fun preferences() = fragment.activity!!.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
}
