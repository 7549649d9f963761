/*
 * Previews an exercise between workout steps, with an optional rest countdown. Navigation
 * arguments give the category, exercise index and day, and the exercise comes from the activity's
 * repository; when its next step is a rest, the screen shows the following exercise instead. The
 * inflated view is kept in rememberView, so a return from the back stack reuses it and skips
 * setup. A CountdownView runs only for a PauseStep, and PreviewExerciseLambda and
 * PreviewClickListener receive this fragment. navigateNext advances the exercise and picks the
 * start, bonus or finish screen.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.appodeal.ads.MrecView
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.RestStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TimedStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TitledStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps.PauseStep

import java.util.concurrent.TimeUnit

class PreviewExerciseFragment : Fragment() {

    /**
     * This is null until createTimer finds a PauseStep, and null again after onDetach. Every use
     * goes through ?., so a missing timer is simply skipped.
     */
    private var countDownTimer: CountdownView? = null

    /**
     * Only startCountdown and pauseCountdown set this flag. It is internal, so other classes in
     * the module can read it.
     */
    internal var timerPaused = false

    private var currentExerciseIndex = 0

    private var numberDay = 1

    private lateinit var exercise: Exercise

    private lateinit var categoryType: WorkoutSession.Type

    /**
     * Only navigateNext sets this, so the slide-out exit plays only when moving forward.
     */
    private var slidingOut = false


    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        return if (slidingOut && !enter) {
            // Slide out to the left when moving on to the next screen
            AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }

    }


    /**
     * The view is kept past onDestroyView, so the same fragment instance shows it again with its
     * image, texts and listeners already set.
     */
    private var rememberView: View? = null


    private fun readArguments() {

        // WorkoutSession.Type.valueOf throws IllegalArgumentException if the argument names no
        // constant.
        val categoryName: String = ExerciseFragmentArgs.fromBundle(arguments).categoryType
        categoryType = WorkoutSession.Type.valueOf(categoryName)
        currentExerciseIndex = ExerciseFragmentArgs.fromBundle(arguments).indexExercise
        numberDay = ExerciseFragmentArgs.fromBundle(arguments).numberDay

        // navigateNext later calls next() on this same object.
        exercise = getExerciseRepository().getExercise(
            categoryType,
            currentExerciseIndex
        )

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back from the back stack, leaving plays the default animation again.
        slidingOut = false

        if (rememberView == null) {

            rememberView = inflater.inflate(R.layout.fragment_preview_exercise, container, false)

            readArguments()

            // For example, if the exercise at index 3 is followed by a rest step, the screen shows
            // the title, image and body of index 4.
            val exerciseToShow = if (isRestExercise()) {
                getExerciseRepository().getExercise(categoryType, currentExerciseIndex + 1)
            } else {
                exercise
            }

            with(requireNotNull(rememberView)) {

                setToolbarTitle(this, exerciseToShow.title)

                Picasso.get().load(Uri.parse(exerciseToShow.imagePath))
                    .into(findViewById<ImageView>(R.id.previewExerciseImageView))

                findViewById<TextView>(R.id.previewTitleTextView).apply {
                    text = exerciseToShow.title
                }

                findViewById<TextView>(R.id.bodyPreviewExerciseTextView).apply {
                    text = exerciseToShow.body
                }

                // The listener gets the whole root view and, unless it removes itself, runs on
                // every global layout pass.
                findViewById<LinearLayoutCompat>(R.id.previewTextLayout).viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this))

                // post queues MrecShowRunnable on the UI thread instead of running it during
                // inflation.
                findViewById<MrecView>(R.id.previewAdView).post(MrecShowRunnable)

                findViewById<ImageView>(R.id.stopTimerImageView).apply {
                    setOnClickListener(PreviewClickListener(this@PreviewExerciseFragment, this@with))
                }
            }
            return rememberView
        }
        else {
            return rememberView
        }
    }


    private fun setToolbarTitle(view: View, textTitle: String) {

        val toolbar = view.findViewById<Toolbar>(R.id.previewExerciseToolbar)
        val title = toolbar.findViewById<TextView>(R.id.title_toolbar)
        title.text = textTitle
        (getActivity() as MainActivity).setupToolbar(toolbar, false)
    }

    private fun isRestExercise(): Boolean {
        return exercise.peekNext() is RestStep
    }

    private fun hasNextExercise(): Boolean {
        // A category with no list gives -1, so the check fails. With 5 exercises, index 3 gives 5
        // > 4, so another exercise follows; index 4 is the last.
        val listSize = getExerciseRepository().getExercises(categoryType)?.size ?: -1
        return listSize > currentExerciseIndex + 1
    }

    private fun getNextExercise(): Exercise {
        return getExerciseRepository().getExercise(categoryType, currentExerciseIndex + 1)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated also runs for a reused view, and this null check stops a second timer from
        // being built.
        if (countDownTimer == null) {
            createTimer()
        }
    }

    internal fun startCountdown() {
        view!!.findViewById<ImageView>(R.id.stopTimerImageView)
            .setImageResource(R.drawable.stop_timer)
        countDownTimer?.start()
        timerPaused = false
    }

    internal fun pauseCountdown() {
        view!!.findViewById<ImageView>(R.id.stopTimerImageView)
            .setImageResource(R.drawable.play_timer)
        // The timer is replaced by whatever restart() returns, so a later startCountdown starts
        // that returned object.
        countDownTimer = countDownTimer?.restart()
        timerPaused = true
    }

    private fun createTimer() {
        val step = exercise.current()
        // Only pause steps get a countdown. For other steps no timer is created and nothing
        // starts.
        if (step is PauseStep) {
            val resourcesRepository = getExerciseRepository()
            // A rest uses the repository's restTime unless hasDefaultRestTime is true; any other
            // pause uses the step's own duration.
            val time = if (isRestExercise() && !resourcesRepository.hasDefaultRestTime()) {
                resourcesRepository.restTime.toLong()
            } else {
                step.duration
            }

            // Define the countdown timer for the current step
            countDownTimer = CountdownView(
                view!!.findViewById(R.id.timerRestTextView),
                time,
                TimeUnit.SECONDS.toMillis(1L),
                PreviewExerciseLambda(this))

            // Start the countdown
            startCountdown()
        }
    }

    internal fun navigateNext() {


        slidingOut = true

        // next() moves the exercise on, and the returned step's type decides the destination. A
        // timed or titled step opens the start screen for the same index. A rest opens the next
        // exercise, or the finish screen after the last one. Any other step type navigates
        // nowhere.
        when (exercise.next()) {
            is TimedStep, is TitledStep -> {
                navigateToStart()
            }
            is RestStep -> {
                if (hasNextExercise()) {
                    navigateToStartOrBonus()
                } else {
                    navigateToFinish()
                }
            }
        }
    }

    private fun navigateToStartOrBonus() {
        // A kind of 0 opens the start screen. Any other kind opens the bonus screen, which
        // receives no isFirstInit argument.
        if (getNextExercise().kind == 0) {
            val action =
                PreviewExerciseDirections.toStartExerciseFragment(categoryType.name)
            action.setIndexExercise(currentExerciseIndex + 1)
            action.setIsFirstInit(false.toString())
            action.setNumberDay(numberDay)
            findNavController().navigate(action)
        } else {
            val action =
                PreviewExerciseDirections.toBonusExerciseFragment(categoryType.name)
            action.setIndexExercise(currentExerciseIndex + 1)
            action.setNumberDay(numberDay)
            findNavController().navigate(action)
        }
    }


    private fun navigateToStart() {
        val action =
            PreviewExerciseDirections.toStartExerciseFragment(categoryType.name)
        action.setIndexExercise(currentExerciseIndex)
        action.setIsFirstInit(false.toString())
        action.setNumberDay(numberDay)
        findNavController().navigate(action)
    }


    private fun navigateToFinish() {
        val action =
            PreviewExerciseDirections.toFinishExerciseFragment(categoryType.name)
        action.setIndexExercise(currentExerciseIndex)
        action.setNumberDay(numberDay)
        findNavController().navigate(action)
    }


    override fun onPause() {
        super.onPause()
        // This runs even when no timer exists, setting the play icon and timerPaused anyway;
        // onResume does not start the timer again.
        pauseCountdown()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        // The timer is cancelled and dropped, so it cannot keep ticking after the fragment leaves
        // its activity.
        countDownTimer?.cancel()
        countDownTimer = null

        super.onDetach()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
