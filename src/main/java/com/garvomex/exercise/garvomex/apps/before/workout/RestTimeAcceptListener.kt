/*
 * Commits the accepted rest-time selection under key_rest_time and sets the repository's restTime
 * to the value getRestTimeValue derives from it.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context

internal class RestTimeAcceptListener(private val drawerListener: DrawerNavigationListener) : RestTimeDialogFragment.OnItemAccept {

    override fun onItemAccept(selection: Int) {
        this.drawerListener.activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("key_rest_time", selection).commit()
        this.drawerListener.activity.exerciseRepository.restTime = this.drawerListener.activity.getRestTimeValue(selection)
    }

}
