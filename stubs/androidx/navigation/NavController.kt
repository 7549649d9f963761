// Stand-in for android.arch.navigation 1.0's NavController: resolves action ids against the graph and
// swaps fragment destinations in the host's child FragmentManager, one back-stack entry per destination.
package androidx.navigation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

class NavController internal constructor(private val host: NavHostFragment, private val graph: NavGraph) {
    private val fragmentManager: FragmentManager
        get() = host.childFragmentManager

    // Each back-stack entry is named after its destination id; an empty stack shows the start destination.
    private val currentDestination: NavDestination
        get() = fragmentManager.run {
            graph.destinations.getValue(if (backStackEntryCount == 0) graph.startDestination
                    else getBackStackEntryAt(backStackEntryCount - 1).name!!.toInt())
        }

    internal fun navigateToStart() {
        val start = graph.destinations.getValue(graph.startDestination)
        fragmentManager.beginTransaction()
                .replace(host.id, Fragment.instantiate(host.requireContext(), start.className, Bundle(start.defaults)))
                .setReorderingAllowed(true)
                .commit()
    }

    fun navigate(directions: NavDirections) {
        val fm = fragmentManager
        if (fm.isStateSaved) return
        fm.executePendingTransactions()
        val action = currentDestination.actions[directions.actionId] ?: graph.actions[directions.actionId]
                ?: throw IllegalArgumentException("Action ${directions.actionId} is unknown from the current destination")
        if (action.popUpTo != 0 && (0 until fm.backStackEntryCount).any { fm.getBackStackEntryAt(it).name == action.popUpTo.toString() }) {
            fm.popBackStack(action.popUpTo.toString(), if (action.popUpToInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
        }
        if (action.destination == 0) return
        val destination = graph.destinations.getValue(action.destination)
        val args = Bundle(destination.defaults).apply { putAll(directions.arguments) }
        fm.beginTransaction()
                .replace(host.id, Fragment.instantiate(host.requireContext(), destination.className, args))
                .addToBackStack(destination.id.toString())
                .setReorderingAllowed(true)
                .commit()
    }

    /**
     * Only pops the back stack in this stub. The navigation library's navigateUp can also move to
     * a parent destination when there is nothing left to pop.
     */
    fun navigateUp(): Boolean = popBackStack()

    fun popBackStack(): Boolean = !fragmentManager.isStateSaved && fragmentManager.popBackStackImmediate()
}
