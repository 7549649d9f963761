/*
 * Lets an Activity find the NavController for a view id.
 */
package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)
