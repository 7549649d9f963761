/*
 * Hosts navigation like its parent NavHostFragment, but builds its view by inflating
 * container_layout, without attaching it to the parent container at this point.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment

class CoordinatorNavHost : NavHostFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.container_layout, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
