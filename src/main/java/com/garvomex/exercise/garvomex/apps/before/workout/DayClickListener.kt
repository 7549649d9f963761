/*
 * Forwards a click on a day row to the adapter's OnItemClick listener, passing the position
 * captured when the row was bound.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress

class DayClickListener(private val days:List<ExerciseProgress>?,
                       private val adapter: DayAdapter,
                       private val holder: DayAdapter.ViewHolder,
                       private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(position)
    }
}
