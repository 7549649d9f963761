/*
 * Runs on the background thread that AdLoader starts. It downloads the promo list from a URL kept
 * in string resources and parses it with Jackson into the loader's promos, then starts image
 * loading on the main thread.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.os.Handler
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.garvomex.exercise.garvomex.apps.before.workout.App
import com.garvomex.exercise.garvomex.apps.before.workout.R
import java.net.URL

class AdListFetcher(val loader: AdLoader) : Runnable {
    override fun run() {
        try {
            val mapper = ObjectMapper()

            loader.promos = mapper.readValue(
                    URL(App.appContext.getString(R.string.ad_cross_promo_ref)),
                    AdListTypeReference())

            Handler(Looper.getMainLooper())
                    .post(AdListNotifier(this))
        } catch (e: Exception) {
            // Any download or parse failure becomes LOAD_ERROR, sent with postValue because this
            // runs off the main thread.
            loader.state.postValue(AdLoader.State.LOAD_ERROR)
        }
    }
}
