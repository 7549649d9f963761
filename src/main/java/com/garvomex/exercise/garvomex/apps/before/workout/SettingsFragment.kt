/*
 * Shows the settings screen with a titled toolbar and two rows, weight and language, each handing
 * its clicks to a listener that is given this fragment. When the fragment detaches, the changed
 * flag decides whether the activity's drawer is unlocked.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class SettingsFragment : Fragment() {
    /**
     * Starts false. It is public and is handed to the click listeners through the fragment. While
     * it stays false, detaching unlocks the drawer.
     */
    var changed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        val toolbarTitle = toolbar.findViewById<TextView>(R.id.title_toolbar)
        toolbarTitle.text = getString(R.string.title_settings)
        (activity as MainActivity).setupToolbar(toolbar)

        view.findViewById<ConstraintLayout>(R.id.weightLayout).setOnClickListener(WeightClickListener(this))
        view.findViewById<FrameLayout>(R.id.languageLayout).setOnClickListener(LanguageClickListener(this))

        return view
    }

    override fun onDetach() {
        // The activity is cast before super.onDetach runs, while it is still attached.
        if (!changed) {
            (activity as MainActivity).unlockDrawer()
        }
        super.onDetach()
    }
}
