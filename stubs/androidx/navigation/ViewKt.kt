// Stand-in for android.arch.navigation 1.0's ktx extension View.findNavController().
package androidx.navigation

import android.view.View

fun View.findNavController(): NavController = Navigation.findNavController(this)
