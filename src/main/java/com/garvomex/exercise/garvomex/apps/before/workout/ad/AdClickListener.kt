/*
 * Sends a click on a page whose promo image was already loaded to the pager adapter's selection
 * callback, with that promo.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.view.View

class AdClickListener(private val adapter: AdPagerAdapter, private val promo: AdCrossPromo): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedCallback.onSelected(promo)
    }
}
