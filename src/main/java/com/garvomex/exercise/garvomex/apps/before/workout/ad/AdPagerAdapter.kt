/*
 * Supplies one ImageView page per promo to a ViewPager. A page whose promo bitmap is already
 * loaded shows it directly; otherwise Picasso fetches the locale's image path. In both cases the
 * page is clickable only when the promo has a market id, and clicks reach selectedCallback.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.App
import com.garvomex.exercise.garvomex.apps.before.workout.R

class AdPagerAdapter(private val context: Context?,
                     private val promos: List<AdCrossPromo>,
                     val selectedCallback: AdSelectedCallback) : PagerAdapter() {
    /**
     * The non-null assertion throws at construction if context is null.
     */
    private val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * instantiateItem returns the page view itself, so comparing the view with the key object is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = promos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.wtf("kikong", "init pos " + position)

        val imageView: ImageView = inflater.inflate(R.layout.ad_page, container, false) as ImageView

        val promo = promos[position]

        // Once readyImg is set, img holds the earlier bitmap, so no new request is made.
        if(promo.readyImg.get()) {
            imageView.setImageBitmap(promo.img)

            if (promo.marketId != null) {
                imageView.setOnClickListener(AdClickListener(this, promo))
            }
        } else {
            Picasso.get()
                    .load(promos[position]
                            .getPathImgByLocale(App.appContext.resources.configuration.locale.language))
                    .into(imageView, AdImageCallback(this, promo, imageView))
        }

        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ImageView)
    }
}
