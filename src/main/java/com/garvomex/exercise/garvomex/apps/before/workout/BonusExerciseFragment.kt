/*
 * Shows a bonus exercise screen with its title, an estimated calorie count, the total duration for
 * the chosen category and day, and an ad banner. Arguments are parsed on first creation, and the
 * inflated view is cached so later calls reuse it without repeating setup. Unless the activity is
 * recreating, first creation shows either a rate dialog, at most once per 24 hours, or an
 * interstitial ad. showRewardDialog registers this fragment as the dialog's listener. When
 * onVideoWatched fires, it marks a slide-out exit and navigates to the start-exercise screen with
 * the same category, index and day.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.appodeal.ads.BannerView
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel
import java.util.concurrent.TimeUnit

class BonusExerciseFragment : Fragment(), RewardVideoDialog.OnRewardVideoWatched {

    companion object {
        /**
         * Lets callers outside the class open the private reward dialog.
         */
        fun handleRewardVideo(fragment: BonusExerciseFragment) {
            fragment.showRewardDialog()
        }
    }

    override fun onVideoWatched() {
        openStartExercise()
    }

    private var cachedView: View? = null
    private lateinit var categoryType: WorkoutSession.Type
    private var exerciseIndex = 0
    private var numberDay = 1
    private lateinit var exercise: Exercise
    /**
     * Set only by openStartExercise, so the outgoing transition uses slide_out_left; other
     * transitions keep the default animation.
     */
    private var slideOutPending = false

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (slideOutPending && !enter) {
            AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    private fun loadArguments() {
        // Must run before exercise or categoryType is used; valueOf throws
        // IllegalArgumentException if the argument names no enum constant.
        val args = ExerciseFragmentArgs.fromBundle(arguments)
        categoryType = WorkoutSession.Type.valueOf(args.categoryType)
        exerciseIndex = args.indexExercise
        numberDay = args.numberDay
        exercise = getExerciseRepository().getExercise(categoryType, exerciseIndex)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A cached view is returned as is, so arguments, dialogs, ads and listeners are set up
        // only on the first call.
        if (cachedView != null) return cachedView
        loadArguments()
        val activity = activity!!
        val isRecreating = (activity as MainActivity).isRecreating
        // Skipped while MainActivity reports it is recreating, so no rate dialog or interstitial
        // appears then.
        if (!isRecreating) {
            maybeShowRateDialog()
        }

        val viewModel = ViewModelProviders.of(activity).get(ExerciseViewModel::class.java)
        val countExercise = viewModel.getCounts(categoryType, numberDay)
        val exerciseRepository = getExerciseRepository()
        val time = exerciseRepository.getTotalTime(categoryType, countExercise)

        val view = inflater.inflate(R.layout.fragment_bonus_exercise, container, false)
        cachedView = view
        view.findViewById<BannerView>(R.id.bonusExerciseAdView).post(AdLoadRunnable)

        view.findViewById<AppCompatTextView>(R.id.setNotificationBonusButton)
                .setOnClickListener(BonusExerciseClickListener(this, time))

        setupToolbar(view)

        val value = TypedValue()
        view.resources.getValue(R.dimen.ccal_coef, value, true)
        val coef = value.float
        val sharedPreferences = view.context.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        val weight = sharedPreferences.getInt("key_weight", MainActivity.defaultWeight)

        val resultCcalTextView = view.findViewById<TextView>(R.id.resultCcalTextView)
        // Calories are coef times seconds times weight over 60, truncated: coef 0.1, 120 s and
        // weight 70 give 14.
        resultCcalTextView.text = (coef * time * weight / 60).toInt().toString()

        val spendTimeTextView = view.findViewById<TextView>(R.id.spendTimeTextView)
        // Formats seconds as m:ss, so 125 becomes 2:05.
        spendTimeTextView.text = String.format("%01d:%02d", time / 60, time % 60)

        view.findViewById<View>(R.id.rewardExerciseButton)
                .setOnClickListener(BonusExerciseActionListener(this, time))

        return view
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.bonusExerciseToolbar)
        val textViewToolbar = toolbar.findViewById<TextView>(R.id.title_toolbar)
        textViewToolbar.text = exercise.title
        (activity as MainActivity).setupToolbar(toolbar)
    }

    private fun maybeShowRateDialog() {
        val activity = activity
        var isShowRate = false

        if (activity is MainActivity) {
            val sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE)
            val needShowRate = sharedPreferences.getBoolean("key_need_show_rate", true)
            if (needShowRate) {
                val previousShowTime = sharedPreferences.getLong("key_previous_show_time", 0)
                val currentTime = System.currentTimeMillis()
                // The stored time defaults to 0, so the first check always passes the 24-hour gap.
                if (currentTime - previousShowTime >= TimeUnit.HOURS.toMillis(24)) {
                    isShowRate = true
                    sharedPreferences
                            .edit()
                            .putLong("key_previous_show_time", currentTime)
                            .apply()
                    showRateDialog()
                }
            }
        }
        // The interstitial is shown only when the rate dialog was not, so at most one of them
        // appears per creation.
        if (!isShowRate) showInterstitialAd()
    }

    private fun showRateDialog() {
        val mainActivity = activity as? MainActivity
        mainActivity?.showRatingDialog()
    }


    private fun showInterstitialAd() {
        App.adManager.showInterstitial()
    }

    private fun openStartExercise() {
        // Set before navigate so onCreateAnimation for the exit transition already sees it.
        this.slideOutPending = true
        val directions = BonusExerciseFragmentDirections.toStartExerciseFragment(categoryType.name)
        directions.setIndexExercise(exerciseIndex)
        // isFirstInit is passed as the string true, not as a boolean.
        directions.setIsFirstInit(java.lang.Boolean.toString(true))
        directions.setNumberDay(numberDay)
        findNavController().navigate(directions)
    }

    private fun showRewardDialog() {
        val dialog = RewardVideoDialog()
        dialog.rewardListener = this
        // Back presses and outside taps do not dismiss it.
        dialog.isCancelable = false
        dialog.show(fragmentManager, null)
    }
}
