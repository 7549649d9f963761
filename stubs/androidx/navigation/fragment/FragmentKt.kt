// Stand-in for android.arch.navigation 1.0's ktx extension Fragment.findNavController().
package androidx.navigation.fragment

import android.support.v4.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
