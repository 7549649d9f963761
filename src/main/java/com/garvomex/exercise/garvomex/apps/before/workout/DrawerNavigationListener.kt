/*
 * Handles taps on the navigation drawer menu: every tap checks the item and closes the drawers,
 * and then the item id picks the action. The notification, settings and stats items lock the
 * drawer closed and navigate through the nav host's controller. The rest-timer item opens a dialog
 * instead of navigating. Unknown ids only close the drawer.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.view.MenuItem

internal class DrawerNavigationListener(val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        menuItem.setChecked(true)
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        when (menuItem.getItemId()) {
            R.id.notificationMenuFragment -> {
                activity.lockDrawer()
                androidx.navigation.Navigation.findNavController(activity, R.id.navHostFragment).navigate(GlobalDirections.toNotificationMenuFragment())
            }
            R.id.restTimerPickerDialogFragment -> {
                val restTimeDialogFragment = RestTimeDialogFragment()
                // The dialog preselects the last accepted rest time, or 0 if none was saved.
                // RestTimeAcceptListener writes the same key in "mysettings" when a choice is
                // accepted.
                restTimeDialogFragment.setDefaultSelection(this.activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("key_rest_time", 0))
                restTimeDialogFragment.setOnItemAcceptListener(RestTimeAcceptListener(this))
                restTimeDialogFragment.show(this.activity.supportFragmentManager, null)
            }
            R.id.settingsMenuFragment -> {
                activity.lockDrawer()
                androidx.navigation.Navigation.findNavController(activity, R.id.navHostFragment).navigate(GlobalDirections.toSettingsFragment())
            }
            R.id.statsMenuFragment -> {
                activity.lockDrawer()
                androidx.navigation.Navigation.findNavController(activity, R.id.navHostFragment).navigate(GlobalDirections.toStatsMenuFragment())
            }
        }
        // Returning true for every id, including unknown ones, marks the tapped item as the
        // selected one.
        return true
    }
}
