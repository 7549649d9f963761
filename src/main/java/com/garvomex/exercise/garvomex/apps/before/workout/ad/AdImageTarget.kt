package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class AdImageTarget(private val index: Int,
                    private val promo: AdCrossPromo,
                    private val loader: AdLoader) : Target {
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // Failures before the first success drop and count the promo, without notifying.
        loader.promos.remove(promo)

        if(loader.anyImageLoaded) {
            loader.state.postValue(AdLoader.State.UPDATE)
        }

        ++loader.finishedCount

        loader.clearTargetsIfDone()
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // compareAndSet counts each promo once even if the bitmap is delivered again.
        if(promo.readyImg.compareAndSet(false, true)) {
            promo.img = bitmap

            ++loader.finishedCount

            loader.clearTargetsIfDone()
        }

        // The first success sets anyImageLoaded and posts a single UPDATE. Later successes post
        // nothing.
        if (!loader.anyImageLoaded) {
            loader.anyImageLoaded = true

            loader.state.postValue(AdLoader.State.UPDATE)
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
