/*
 * Builds and holds fixed exercise plans for three session types, and reads the user's rest time
 * when it is created. The init block reads the stored rest selection into restTime, then calls
 * each build method once and stores its array under the matching Type in exercisesByCategory.
 * Callers then read plans through getExercises and getExercise, and getTotalTime multiplies
 * per-exercise counts against each exercise's timePerSet. Every plan is a list of Exercise
 * objects, each with an ordered Step list that always ends with RestStep.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.exercises

import android.content.Context
import com.garvomex.exercise.garvomex.apps.before.workout.R
import com.garvomex.exercise.garvomex.apps.before.workout.getRestTimeValue
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps.PauseStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.RestStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps.Step
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TimedStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TitledStep
import java.util.HashMap

class ExercisePlans(context: Context) {

    /**
     * Selection 0 is also the default that init uses when no rest time is stored, so with an empty
     * preference file restTime starts equal to this value.
     */
    private val defaultRestTime = context.getRestTimeValue(0)
    /**
     * Filled only by init, with exactly three keys, so any other Type key reads back as null.
     */
    private val exercisesByCategory: MutableMap<Type, Array<Exercise>> = HashMap()
    /**
     * Has no initializer because init assigns it; it is a public var, and this class never writes
     * changes back to the preferences.
     */
    var restTime: Int

    /**
     * Compares resolved values rather than selections, so any selection that maps to the same time
     * as selection 0 also counts as default.
     */
    fun hasDefaultRestTime(): Boolean {
        return restTime == defaultRestTime
    }

    /**
     * In every entry the third argument equals the sum of its TimedStep and TitledStep durations
     * divided by 1000, with pauses left out; for example, the second entry has 30000 + 30000,
     * which gives 60. Keep these in step when editing durations.
     */
    fun buildBeforeWorkout(context: Context): Array<Exercise> {
        // All four resource arrays are read by position, so the title, body and image arrays need
        // at least 9 entries, and the grey array needs at least 8 because the last entry does not
        // use it. Shorter arrays throw an index exception.
        val titleArray = context.resources.getStringArray(R.array.titles_exercises_1)
        val bodyArray = context.resources.getStringArray(R.array.body_exercises_1)
        val imagePathArray = context.resources.getStringArray(R.array.images_1)
        val greyImages = context.resources.getStringArray(R.array.grey_images_1)
        val defaultRestartTitle = context.getString(R.string.change_foot_button)
        // Arguments are evaluated left to right, so titleArray[++i] advances i before bodyArray,
        // imagePathArray and greyImages read it. ++i must stay the first index use in each call,
        // or the fields of an exercise come from different rows.
        var i = 0;
        return arrayOf(
            Exercise(
                titleArray[i], bodyArray[i], 180, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(180000L),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    TitledStep(30000L, defaultRestartTitle),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 30, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 40, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(20000L),
                    TitledStep(20000L, context.getString(R.string.change_handle_button)),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    PauseStep(30000L),
                    TimedStep(30000L),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 30, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 30, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    PauseStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    TitledStep(30000L, defaultRestartTitle),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 120, 1, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(120000L),
                    RestStep()
                )
            )
        )
    }

    /**
     * Same pattern as buildBeforeWorkout, with six entries. Only the last entry passes 1 as the
     * fourth argument and leaves out the grey image, so Exercise must accept a call without that
     * argument. Its third argument, 40, matches 20000 + 20000 divided by 1000.
     */
    fun buildBeforeStretching(context: Context): Array<Exercise> {
        // Needs at least 6 entries in the title, body and image arrays, and at least 5 grey
        // images.
        val titleArray = context.resources.getStringArray(R.array.titles_exercises_2)
        val bodyArray = context.resources.getStringArray(R.array.body_exercises_2)
        val imagePathArray = context.resources.getStringArray(R.array.images_2)
        val greyImages = context.resources.getStringArray(R.array.grey_images_2)
        val defaultRestartTitle = context.getString(R.string.change_foot_button)
        var i = 0;
        return arrayOf(
            Exercise(
                titleArray[i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 30, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(15000L),
                    TitledStep(15000L, defaultRestartTitle),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 30, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 40, 1, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(20000L),
                    TitledStep(20000L, defaultRestartTitle),
                    RestStep()
                )
            )
        )
    }

    /**
     * Seven entries, where sets repeat as TimedStep and PauseStep pairs; the sixth entry drops its
     * last pause before RestStep. For example, the first entry has three 20000 timed steps, which
     * gives its third argument of 60.
     */
    fun buildMorning(context: Context): Array<Exercise> {
        // Needs at least 7 entries in the title, body and image arrays, and at least 6 grey
        // images.
        val titleArray = context.resources.getStringArray(R.array.titles_exercises_3)
        val bodyArray = context.resources.getStringArray(R.array.body_exercises_3)
        val imagePathArray = context.resources.getStringArray(R.array.images_3)
        val greyImages = context.resources.getStringArray(R.array.grey_images_3)
        val defaultRestartTitle = context.getString(R.string.change_foot_button)
        var i = 0;
        return arrayOf(
            Exercise(
                titleArray[i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(20000L),
                    PauseStep(60000L),
                    TimedStep(20000L),
                    PauseStep(60000L),
                    TimedStep(20000L),
                    PauseStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 180, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(60000L),
                    PauseStep(60000L),
                    TimedStep(60000L),
                    PauseStep(60000L),
                    TimedStep(60000L),
                    PauseStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 180, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(60000L),
                    PauseStep(60000L),
                    TimedStep(60000L),
                    PauseStep(60000L),
                    TimedStep(60000L),
                    PauseStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(30000L),
                    PauseStep(60000L),
                    TimedStep(30000L),
                    PauseStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(20000L),
                    PauseStep(60000L),
                    TimedStep(20000L),
                    PauseStep(60000L),
                    TimedStep(20000L),
                    PauseStep(60000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 60, 0, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(20000L),
                    PauseStep(60000L),
                    TimedStep(20000L),
                    PauseStep(60000L),
                    TimedStep(20000L),
                    RestStep()
                ),
                greyImages[i]
            ),
            Exercise(
                titleArray[++i], bodyArray[i], 120, 1, imagePathArray[i],
                arrayOf<Step>(
                    TimedStep(120000L),
                    RestStep()
                )
            )
        )
    }

    /**
     * Returns null for any Type that init did not register.
     */
    fun getExercises(category: Type): Array<Exercise>? {
        return exercisesByCategory[category]
    }

    /**
     * Throws NullPointerException only when the category is missing. An index outside the array
     * throws the array's own index exception instead.
     */
    fun getExercise(category: Type, exerciseIndex: Int): Exercise {
        return exercisesByCategory[category]
            ?.get(exerciseIndex)
            ?: throw NullPointerException()
    }

    // Returns 0 unless there is one count per exercise of the category.
    fun getTotalTime(category: Type, selectedReps: IntArray?): Int {
        // Example: for a two-exercise category whose timePerSet values are 60 and 30, reps [2, 1]
        // give 2*60 + 1*30 = 150.
        var totalTime = 0;
        val exercises = getExercises(category)
        if (exercises == null || selectedReps == null || exercises.size != selectedReps.size) {
            return 0
        }
        exercises.forEachIndexed { idx, ex ->
            totalTime += selectedReps[idx] * ex.timePerSet
        }
        return totalTime
    }

    /**
     * Runs after the property initializers above it, so exercisesByCategory already exists when
     * the builders' results are stored in it.
     */
    init {
        val preferences = context.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        // A missing key gives selection 0, the same selection defaultRestTime uses.
        val restSelection = preferences.getInt("key_rest_time", 0)
        restTime = context.getRestTimeValue(restSelection)

        // Each builder reads resources once, here, so the arrays reflect the Context's resources
        // at construction time and are shared by all later callers.
        exercisesByCategory[Type.BEFORE_WORKOUT] = buildBeforeWorkout(context)
        exercisesByCategory[Type.BEFORE_STRETCHING] = buildBeforeStretching(context)
        exercisesByCategory[Type.MORNING] = buildMorning(context)
    }
}
