/*
 * Once Picasso has put a promo image into a pager page, makes that page clickable if the promo has
 * a market id; a load error leaves it unclickable.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.widget.ImageView
import com.squareup.picasso.Callback

class AdImageCallback(val adapter: AdPagerAdapter, val promo: AdCrossPromo, val imageView:ImageView) : Callback {
    override fun onSuccess() {
        if (promo.marketId != null) {
            imageView.setOnClickListener(AdLinkListener(this))
        }
    }

    override fun onError(e: Exception?) {}
}
