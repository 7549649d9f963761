/*
 * On click, passes the owning image callback's promo to the pager adapter's selection callback.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.view.View

class AdLinkListener(private val parent: AdImageCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.adapter.selectedCallback.onSelected(parent.promo)
    }
}
