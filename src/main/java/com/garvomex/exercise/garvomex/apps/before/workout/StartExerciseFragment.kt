/*
 * Runs one exercise of a workout category. It reads the category, index, day and start flag from
 * the navigation arguments and loads the exercise from the repository. It shows the exercise's
 * image and text, then either a start button or a five-second pre-start delay. A timed step is
 * counted down by a CountdownView that reports to TimerFinishedCallback, and setupChangeFootButton
 * then either offers a button named after the next titled step or calls navigateNext. navigateNext
 * advances the steps, may bump the view model's count and picks the next screen. The view built on
 * the first onCreateView is kept and returned later, so setup runs once per fragment instance.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.ViewModelProviders
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.appodeal.ads.BannerView
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps.PauseStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.RestStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TimedStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TitledStep
import com.garvomex.exercise.garvomex.apps.before.workout.util.PausableHandler
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel

class StartExerciseFragment : Fragment() {

    /**
     * Set only inside the first onCreateView and returned unchanged after that, so a fragment
     * coming back from the back stack keeps its image, timer text and buttons.
     */
    private var rememberView: View? = null
    /**
     * Set true just before each navigate call, so onCreateAnimation slides this fragment out to
     * the left only when it leaves through its own navigation.
     */
    private var navigating: Boolean = false
    private lateinit var categoryType: Type
    private var exerciseIndex: Int = 0
    lateinit var exercise: Exercise
    internal var isPaused: Boolean = false
    /**
     * Null whenever no timed step is counting; pauseTimer and resumeTimer use safe calls, so they
     * do nothing to the timer then.
     */
    private var countDownTimer: CountdownView? = null
    private var viewModel: ExerciseViewModel? = null
    /**
     * Stays 1 until initArguments reads it, and is passed unchanged to every destination.
     */
    private var numberDay = 1

    /**
     * Read from a string argument with toBoolean, so only "true", in any letter case, gives true.
     */
    private var isFirstInit: Boolean = false

    /**
     * Holds the delayed pre-start runnable, so it is paused and resumed along with the fragment's
     * lifecycle.
     */
    private val timerHelper: PausableHandler = PausableHandler()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (navigating && !enter) {
            return AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back from the back stack, leaving plays the default animation again.
        navigating = false
        if (rememberView == null) {
            val view = inflater.inflate(R.layout.fragment_start_exercise, container, false)
            rememberView = view
            // The view model is scoped to the activity, so the count it keeps outlives this
            // fragment.
            viewModel = ViewModelProviders.of(activity!!).get(ExerciseViewModel::class.java)
            // Must run before setupToolbar and the image load, because both read the lateinit
            // exercise, which would throw if still unset.
            initArguments()
            setupToolbar(view)
            view.findViewById<BannerView>(R.id.startExerciseAdView).post(BannerPostRunnable)

            Picasso.get()
                    .load(Uri.parse(exercise.imagePath))
                    .into(view.findViewById<ImageView>(R.id.exerciseImageView))

            if (hasNextExercise()) {
                preloadNextImage()
            }

            // When the current step is not timed, the repository's exercise at this index is
            // reset; an exercise already in a timed step is left as it is.
            if (exercise.current() !is TimedStep) {
                resetExercise()
            }

            // On the first exercise the user starts with the button; in all other cases the
            // pre-start delay starts the exercise by itself.
            if (isFirstInit) {
                view.findViewById<AppCompatTextView>(R.id.startExerciseButton).visibility = View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.startExerciseButton).setOnClickListener(StartButtonClickListener(view, this, view))
            } else {
                showPreStart(view)
            }
            view.findViewById<TextView>(R.id.bodyExerciseTextView).text = exercise.body
            view.findViewById<ImageView>(R.id.stopTimerImageView).setOnClickListener(StopTimerClickListener(this, view))
            return view
        } else {
            return rememberView
        }
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.startExerciseToolbar)
        toolbar.findViewById<TextView>(R.id.title_toolbar).text = exercise.title
        (activity as MainActivity).setupToolbar(toolbar)
    }

    private fun initArguments() {
        val args = StartExerciseFragmentArgs.fromBundle(arguments)
        categoryType = Type.valueOf(args.categoryType)
        exerciseIndex = args.indexExercise
        numberDay = args.numberDay
        isFirstInit = args.isFirstInit.toBoolean()

        exercise = getExerciseRepository().getExercise(categoryType, exerciseIndex)
    }

    private fun resetExercise() {
        getExerciseRepository().getExercise(categoryType, exerciseIndex).reset()
    }

    private fun preloadNextImage() {
        val exercise = getExerciseRepository().getExercise(categoryType, exerciseIndex + 1)
        Picasso.get()
                .load(Uri.parse(exercise.imagePath))
                .fetch()
    }

    private fun showPreStart(view: View) {
        view.findViewById<TextView>(R.id.preStartTextView).visibility = View.VISIBLE
        // Posted through timerHelper, so the five-second delay is held while the fragment is
        // paused and carries on after onResume.
        timerHelper.postDelayed(PreStartRunnable(this, view), 5000)
    }

    internal fun setupChangeFootButton(view: View) {
        // The finished timer is dropped before the next step is checked, so later pause or resume
        // calls leave it alone.
        countDownTimer = null
        view.findViewById<ImageView>(R.id.stopTimerImageView).visibility = View.INVISIBLE
        playEndSound()
        // peekNext only looks ahead; the steps themselves advance later, in navigateNext.
        val step = exercise.peekNext()
        if (step is TitledStep) {
            view.findViewById<AppCompatTextView>(R.id.changeFootButton).setOnClickListener(ChangeFootClickListener(this, view, step))
            view.findViewById<AppCompatTextView>(R.id.changeFootButton).text = step.title
            view.findViewById<AppCompatTextView>(R.id.changeFootButton).visibility = View.VISIBLE
        } else {
            navigateNext()
        }
    }

    internal fun playStartSound() {
        playSound(R.raw.start_exercise)
    }

    private fun playEndSound() {
        playSound(R.raw.end_exercise)
    }

    private fun playSound(resId: Int) {
        // create returns null when the player cannot be built, and the sound is then skipped.
        // The player releases itself once the sound has played.
        MediaPlayer.create(activity ?: context, resId)?.apply { setOnCompletionListener { it.release() } }?.start()
    }

    internal fun resumeTimer() {
        // Throws if called before onCreateView has built the view.
        rememberView!!.findViewById<ImageView>(R.id.stopTimerImageView).setImageResource(R.drawable.stop_timer)
        countDownTimer?.start()
        isPaused = false
    }

    internal fun pauseTimer() {
        rememberView!!.findViewById<ImageView>(R.id.stopTimerImageView).setImageResource(R.drawable.play_timer)
        // Keeps whatever restart returns in place of the running timer; with no timer the field
        // stays null.
        countDownTimer = countDownTimer?.restart()
        isPaused = true
    }

    internal fun showExerciseTimer(view: View) {

        view.findViewById<TextView>(R.id.exerciseTimerTextView).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.stopTimerImageView).visibility = View.VISIBLE

        val step = exercise.current()

        // Only a timed step starts a countdown; for any other step the timer text and stop button
        // are shown with nothing counting.
        if (step is TimedStep) {
            startCountdown(view, step.duration)
        }
    }

    internal fun startCountdown(view: View, duration: Long) {
        // Ticks once every 1000 ms over the step's own duration.
        countDownTimer = CountdownView(
                view.findViewById(R.id.exerciseTimerTextView),
                duration,
                1000,
                TimerFinishedCallback(this, view)
        )
        // resumeTimer starts the new timer and shows the stop icon.
        resumeTimer()
    }

    private fun navigateNext() {
        val step = exercise.next()

        // After advancing, the view model's count goes up when either the step now current or the
        // one after it is a rest step.
        if (exercise.current() is RestStep || exercise.peekNext() is RestStep) {
            viewModel?.incrementCount(categoryType, numberDay, exerciseIndex)
        }

        // A pause step goes to the preview at the same index. A rest step moves on to the next
        // exercise or to the finish. Any other step type does not navigate.
        if (step is PauseStep) {
            navigateToPreview()
        } else if (step is RestStep) {
            if (hasNextExercise()) {
                // A next exercise of kind 0 opens this same screen at index + 1; any other kind
                // opens the bonus screen at that index.
                if (getNextExercise().kind == 0) {
                    navigateToSelf()
                } else {
                    navigateToBonus()
                }
            } else {
                navigateToFinish()
            }
        }
    }

    private fun hasNextExercise(): Boolean {
        // A missing list gives -1, so there is no next exercise; with 5 exercises, index 3 gives 5
        // > 4 and true, while index 4 gives false.
        val listSize = getExerciseRepository().getExercises(categoryType)?.size ?: -1
        return listSize > exerciseIndex + 1
    }

    private fun getNextExercise(): Exercise {
        return getExerciseRepository().getExercise(categoryType, exerciseIndex + 1)
    }

    private fun navigateToSelf() {
        navigating = true
        val action = StartExerciseFragmentDirections.toSelf(categoryType.name)
        action.setIndexExercise(exerciseIndex + 1)
        action.setNumberDay(numberDay)
        // Passed as the string "false", so the next exercise starts through the pre-start delay
        // and not the button.
        action.setIsFirstInit(false.toString())
        findNavController().navigate(action)

    }

    private fun navigateToPreview() {
        navigating = true
        val action = StartExerciseFragmentDirections.toPreviewExerciseFragment(categoryType.name)
        // The preview reopens the same exercise, not the following one.
        action.setIndexExercise(exerciseIndex)
        action.setNumberDay(numberDay)
        findNavController().navigate(action)
    }

    private fun navigateToBonus() {
        navigating = true
        val action = StartExerciseFragmentDirections.toBonusExerciseFragment(categoryType.name)
        action.setIndexExercise(exerciseIndex + 1)
        action.setNumberDay(numberDay)
        findNavController().navigate(action)
    }


    private fun navigateToFinish() {
        navigating = true
        val action = StartExerciseFragmentDirections.toFinishExerciseFragment(categoryType.name)
        action.setNumberDay(numberDay)
        action.setIndexExercise(exerciseIndex)
        findNavController().navigate(action)
    }

    override fun onPause() {
        // The handler is paused first, then pauseTimer swaps in the play icon and pauses the
        // countdown.
        timerHelper.pause()
        super.onPause()
        pauseTimer()
    }

    override fun onResume() {
        // Only the pre-start delay resumes here; the countdown is not restarted.
        timerHelper.resume()
        super.onResume()
    }

    override fun onDetach() {
        timerHelper.pause()
        // The countdown is cancelled and dropped, so a new attachment starts with no timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
    }


}
