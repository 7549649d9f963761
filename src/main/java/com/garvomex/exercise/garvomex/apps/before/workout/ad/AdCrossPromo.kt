/*
 * A cross-promo read from JSON, with a market id and image paths keyed by locale, plus an
 * in-memory bitmap and a ready flag that JSON skips.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.graphics.Bitmap
import com.fasterxml.jackson.annotation.JsonIgnore
import java.util.concurrent.atomic.AtomicBoolean

class AdCrossPromo {
    companion object {
        const private val DEFAULT_LOCALE = "en"
    }

    @JsonIgnore
    var img: Bitmap? = null
    var marketId: String? = null
    var imgWithLocale: HashMap<String, String> = HashMap()

    @JsonIgnore
    val readyImg = AtomicBoolean(false)

    fun getPathImgByLocale(locale:String): String = imgWithLocale[locale] ?: getDefaultPathImg()

    /**
     * A single path is used whatever its key; otherwise the en entry, else the first value, and
     * first() throws when the map is empty.
     */
    fun getDefaultPathImg(): String =
            if(imgWithLocale.size == 1) {
                imgWithLocale.values.first()
            } else {
                imgWithLocale[DEFAULT_LOCALE] ?: imgWithLocale.values.first()
            }
}
