package com.garvomex.exercise.garvomex.apps.before.workout

import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadStatsCoroutine(
    private val statsFragment: StatsMenuFragment,
    private val routines: List<Routine>?,
    private val completedDays: Ref.IntRef,
    private val trainingTime: Ref.IntRef
) {
    /**
     * Totals are added onto whatever the two Ref counters already hold; they are never reset here,
     * so the caller must pass fresh counters for one load.
     */
    suspend operator fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            val view = statsFragment.view!!
            statsFragment.showLoadingState(view)

            routines?.forEach {
                // The size of the first day's doneExercises sets how many slots progress has.
                // Routines with no day list, or with an empty first list, are skipped.
                val exerciseCount = it.days?.get(0)?.doneExercises?.size

                exerciseCount?.let { exerciseCount ->
                    if (exerciseCount > 0) {
                        // Sums done values per slot across all days, e.g. [1,0] and [2,3]
                        // give [3,3].
                        val progress = IntArray(exerciseCount)
                        it.days!!.forEach {
                            // Each entry counts as completed only if none of its exercises is zero
                            var allIsDone = true
                            it.doneExercises.forEachIndexed { index, done ->
                                progress[index] += done
                                if (done == 0) allIsDone = false
                            }
                            if (allIsDone) completedDays.element++
                        }

                        trainingTime.element += (statsFragment.activity as MainActivity).exerciseRepository
                            .getTotalTime(it.session!!.type, progress)
                    }
                }
            }
        }.join()

        statsFragment.apply {
            displayTrainingTime(trainingTime.element)
            // Calories are shown from the same total as training time.
            displayCaloriesBurned(trainingTime.element)
            displayDaysExercises(completedDays.element)
        }
    }
}
