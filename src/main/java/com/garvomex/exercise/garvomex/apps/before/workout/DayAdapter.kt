/*
 * Binds a list of day progress entries to RecyclerView rows, each with a progress bar, a numbered
 * title and a done icon. Assigning days redraws the whole list. A click on a row's progress bar
 * goes through DayClickListener to the listener, carrying the row position.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise

class DayAdapter(
        val listener: OnItemClick,
        private val exerciseTypes: Array<Exercise>?) :
        RecyclerView.Adapter<DayAdapter.ViewHolder>() {

    /**
     * Each assignment, including null, notifies a full data change, so every row is rebound.
     */
    var days: List<ExerciseProgress>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.day_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no list set, the row is left as it was.
        val days = this.days ?: return
        val exDay = days[position]

        val progressBar = holder.itemView.findViewById<ProgressBar>(R.id.progress_day)

        progressBar.progress = exDay.computePercent(exerciseTypes)

        val dayNumber = exDay.number

        progressBar.setOnClickListener(
                DayClickListener(days, this, holder, position))

        val title = holder.itemView.findViewById<AppCompatTextView>(R.id.day_title)
        title.text = holder.itemView.context.getString(R.string.number_day, dayNumber)

        val doneImg = holder.itemView.findViewById<ImageView>(R.id.doneDayIcon)
        // The done icon shows only when the progress equals the bar's max, for example 100 of 100.
        doneImg.visibility = if (progressBar.progress != progressBar.max) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The count is zero while days is null.
     */
    override fun getItemCount() = days?.count() ?: 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClick {
        fun onItemClick(index: Int)
    }
}
