/*
 * Gives a view the NavController of the host it sits in; throws IllegalStateException outside one.
 */
package androidx.navigation

import android.view.View

fun View.findNavController(): NavController = Navigation.findNavController(this)
