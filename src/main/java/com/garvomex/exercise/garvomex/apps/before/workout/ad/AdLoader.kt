package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.arch.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.garvomex.exercise.garvomex.apps.before.workout.App
import java.util.LinkedList

/**
 * Starts fetching on construction.
 */
class AdLoader {
    // Keeps the image targets referenced until every image has finished
    private var targets: ArrayList<Target>? = ArrayList()

    var anyImageLoaded = false
    var finishedCount = 0
    // The number of promos whose images loadImages starts, counted before the first one loads
    private var imageCount = 0
    var promos: MutableList<AdCrossPromo> = LinkedList()

    val state = MutableLiveData<State>()

    init {
        Thread(AdListFetcher(this)).start()
    }

    internal fun loadImages() {
        var index = 0
        imageCount = promos.size

        for(promo in promos) {
            val picasso = Picasso.get()
            // Targets line up with list positions, so it[index] is the one just added.
            targets?.add(AdImageTarget(index, promo, this))
            val path = promo.getPathImgByLocale(App.appContext.resources.configuration.locale.language)
            targets?.let { picasso.load(path).into(it[index]) }
            index++
        }
    }

    internal fun clearTargetsIfDone() {
        // References are dropped once every target has reported, even if an image came from
        // the memory cache while the loop was still adding targets.
        if(finishedCount == imageCount) {
            targets = null
        }
    }

    enum class State(private val code:Int) {
        UPDATE(1),
        LOAD_ERROR(2),
        NOT_READY(3),
    }
}
