/*
 * Gives a fragment the NavController of the nearest NavHostFragment among itself and its parents.
 */
package androidx.navigation.fragment

import android.support.v4.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
