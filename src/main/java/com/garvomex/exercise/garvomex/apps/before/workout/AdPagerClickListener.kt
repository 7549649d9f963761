/*
 * Forwards a click on the header's ad card to the ViewPager inside that view.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.v4.view.ViewPager
import android.view.View

internal class AdPagerClickListener (val view: View) : View.OnClickListener {
	override fun onClick(v: View?) {
		view.findViewById<ViewPager>(R.id.adViewPager).callOnClick()
	}
}
