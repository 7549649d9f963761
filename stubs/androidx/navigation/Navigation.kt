// Stand-in for android.arch.navigation 1.0's Navigation: finds the NavController of a host fragment.
package androidx.navigation

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import androidx.navigation.fragment.NavHostFragment

object Navigation {
    /** viewId is the id of a NavHostFragment in the activity's layout. */
    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
            ((activity as FragmentActivity).supportFragmentManager.findFragmentById(viewId) as NavHostFragment).navController

    /** Walks up from view to the host's view, which carries its controller as its tag. */
    @JvmStatic
    fun findNavController(view: View): NavController {
        var current: View? = view
        while (current != null) {
            (current.tag as? NavController)?.let { return it }
            current = current.parent as? View
        }
        throw IllegalStateException("View $view is not inside a NavHostFragment")
    }
}
