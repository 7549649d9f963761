/*
 * Builds the end-of-exercise summary screen. It reads the category name, day number and exercise
 * index from the navigation arguments and looks up the exercise. It takes the set counts from the
 * activity-scoped ExerciseViewModel and derives the total time from them. That time drives the
 * shown calories, the elapsed minutes and seconds, and the notification button's listener. The
 * inflated view is kept and handed back on later onCreateView calls, so setup runs once per
 * fragment instance.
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
import android.widget.TextView
import com.appodeal.ads.BannerView
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel

class FinishExerciseFragment : Fragment() {


    private lateinit var exercise: Exercise
    private var exerciseIndex = 0
    private var numberDay = 1
    private lateinit var categoryType: WorkoutSession.Type
    private lateinit var viewModel: ExerciseViewModel
    private lateinit var rememberView: View

    private fun initExercise() {
        // valueOf throws IllegalArgumentException if the category name in the arguments matches no
        // WorkoutSession.Type constant.
        val exerciseParam = ExerciseFragmentArgs.fromBundle(arguments)
        val categoryName = exerciseParam.categoryType
        categoryType = WorkoutSession.Type.valueOf(categoryName)
        numberDay = exerciseParam.numberDay
        exerciseIndex = exerciseParam.indexExercise
        exercise = getExerciseRepository().getExercise(categoryType, exerciseIndex)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // When the fragment comes back from the back stack, the view built earlier is returned as
        // is. This skips a second argument parse, repository lookup and listener setup.
        if (::rememberView.isInitialized) {
            return rememberView
        }

        viewModel = ViewModelProviders.of(activity!!).get(ExerciseViewModel::class.java)

        // Must run before setupToolbar, which reads the lateinit exercise.title and would throw if
        // it were not yet set.
        initExercise()

        val setsCount = viewModel.getCounts(categoryType, numberDay)
        val exerciseRepository = getExerciseRepository()
        val totalTime = exerciseRepository.getTotalTime(categoryType, setsCount)

        val view = inflater.inflate(R.layout.fragment_finish_exercise, container, false)
        rememberView = view
        setupToolbar(view)

        val finishAdView = view.findViewById<BannerView>(R.id.finishAdView)
        // post defers the ad runnable to the view's message queue instead of running it during
        // inflation.
        finishAdView.post(AdShowRunnable)
        val setNotificationFinishButton =
                view.findViewById<AppCompatTextView>(R.id.setNotificationFinishButton)
        setNotificationFinishButton.setOnClickListener(FinishExerciseClickListener(this, totalTime))
        val endLastExerciseButton =
                view.findViewById<AppCompatTextView>(R.id.endLastExerciseButton)

        endLastExerciseButton.setOnClickListener(NavigateFinishClickListener(view))

        val value = TypedValue()
        view.resources.getValue(R.dimen.ccal_coef, value, true)
        val coef = value.float
        val myPref = view.context.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        val weight = myPref.getInt("key_weight", MainActivity.defaultWeight)

        // Calories from the coefficient, the total time in seconds and the user's weight
        val resultCcalTextView = view.findViewById<TextView>(R.id.resultCcalTextView)
        // Example: with coef 0.1, totalTime 600 and weight 65, the result is 0.1*600*65/60 = 65.
        // toInt truncates any fraction. The weight falls back to MainActivity.defaultWeight when
        // none is saved.
        resultCcalTextView.text = (coef * totalTime * weight / 60).toInt().toString()

        val spendTimeTextView = view.findViewById<TextView>(R.id.spendTimeTextView)
        // Integer division and remainder split the seconds: 125 becomes 2 and 5, shown as "2:05".
        spendTimeTextView.text = String.format("%01d:%02d", totalTime / 60, totalTime % 60)
        return view
    }

    private fun setupToolbar(view: View) {
        val mToolbar = view.findViewById<Toolbar>(R.id.finishExerciseToolbar)
        val mTitle: TextView = mToolbar.findViewById(R.id.title_toolbar)
        mTitle.text = exercise.title
        val mainActivity = activity as MainActivity
        mainActivity.setupToolbar(mToolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
