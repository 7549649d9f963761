// Stand-in for android.arch.navigation 1.0's NavHostFragment on support fragments: reads app:navGraph and
// app:defaultNavHost from its layout tag and shows the graph's destinations inside its own view.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph

open class NavHostFragment : Fragment() {
    private var graphId = 0
    private var defaultNavHost = false
    lateinit var navController: NavController
        private set

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) when (attrs.getAttributeName(i)) {
            "navGraph" -> graphId = attrs.getAttributeResourceValue(i, 0)
            "defaultNavHost" -> defaultNavHost = attrs.getAttributeBooleanValue(i, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = NavController(this, NavGraph(requireContext(), graphId))
        // As primary navigation fragment, the activity's Back pops this host's back stack first.
        if (defaultNavHost) requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit()
        // After recreation the child FragmentManager restores the destinations and their back stack.
        if (savedInstanceState == null) navController.navigateToStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            FrameLayout(inflater.context)

    // The view is the container of the destinations, so it takes the fragment's id.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.id = id
        view.tag = navController
    }

    companion object {
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController
                current = current.parentFragment
            }
            throw IllegalStateException("Fragment $fragment is not inside a NavHostFragment")
        }
    }
}
