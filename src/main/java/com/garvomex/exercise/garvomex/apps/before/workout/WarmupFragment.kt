/*
 * Shows the stretching-rules screen with its toolbar title and a notification button handled by
 * WarmupClickListener. When the fragment detaches, an interstitial ad is shown unless MainActivity
 * reports that it is recreating.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class WarmupFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_warmup,container,false)
        view.findViewById<Button>(R.id.warmupNotificationButton).setOnClickListener(WarmupClickListener(this))
        val mainToolbar: Toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val mainToolbarTitle = mainToolbar.findViewById<TextView>(R.id.title_toolbar)
        mainToolbarTitle.text = getString(R.string.title_rules_stretch)
        (activity as MainActivity).setupToolbar(mainToolbar)
        return view
    }

    override fun onDetach() {
        // The activity is still attached here because super.onDetach has not yet run; the cast
        // assumes MainActivity is the host.
        val mainActivity = activity!! as MainActivity
        // Detach also happens when the activity is recreated, and this flag keeps the ad out of
        // that case.
        if(!mainActivity.isRecreating){
            App.adManager.showInterstitial()
        }
        super.onDetach()
    }
    override fun onDestroyView() {

        super.onDestroyView()
    }

}
