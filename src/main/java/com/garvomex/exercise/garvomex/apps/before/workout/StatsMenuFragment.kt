/*
 * Shows the stats screen: it sets up the toolbar, then observes the activity-scoped categories for
 * as long as the view lives. loadStats launches a main-thread coroutine with counters it shares by
 * reference. Each display method swaps its progress bar for its filled-in text view, and
 * showLoadingState does the reverse. displayTrainingTime treats its value as seconds.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatsMenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_stats_menu,container,false)
        val mainToolbar:Toolbar = view.findViewById(R.id.toolbar)
        val mainToolbarTitle = mainToolbar.findViewById<TextView>(R.id.title_toolbar)
        mainToolbarTitle.text = getString(R.string.title_stats)
        (activity as MainActivity).setupToolbar(mainToolbar)
        // Scoped to the activity, so the ViewModel and its categories are shared with the host;
        // requires the fragment to be attached. The observer lives as long as this view.
        val viewModel = ViewModelProviders.of(activity!!).get(ExerciseViewModel::class.java)
            viewModel.categories
                .observe(viewLifecycleOwner, StatsObserver(this))
        return view
    }

    fun loadStats(list: List<Routine>){
        // Counters shared with the coroutine
        val trainingTime = Ref.IntRef()
        trainingTime.element = 0
        val completedDays = Ref.IntRef()
        completedDays.element = 0
        // A new scope on Dispatchers.Main is made on every call, so the coroutine's work runs on
        // the UI thread.
        CoroutineScope(Dispatchers.Main).launch { LoadStatsCoroutine(this@StatsMenuFragment,list,completedDays,trainingTime)() }
    }

    fun displayCaloriesBurned(trainingTime:Int){
        // Needs the fragment's view; each `!!` throws if this is called after the view has been
        // destroyed.
        view!!.findViewById<ProgressBar>(R.id.calBurnedProgressBar).visibility = View.INVISIBLE
        view!!.findViewById<TextView>(R.id.calBurnedTextView).visibility = View.VISIBLE

        var calCoef = TypedValue()
        // resolveRefs is true, so a resource reference is followed through to the final float
        // value.
        resources.getValue(R.dimen.ccal_coef,calCoef,true)

        // The weight falls back to MainActivity.defaultWeight when nothing has been saved under
        // key_weight.
        val weight = context!!.getSharedPreferences("mysettings",Context.MODE_PRIVATE).getInt("key_weight",MainActivity.defaultWeight)
        // Computed in floats and truncated below; for example, coefficient 0.1, time 1800 and
        // weight 70 give 0.1*1800*70/60 = 210.
        val calBurned = calCoef.float*trainingTime*weight/60
        view!!.findViewById<TextView>(R.id.calBurnedTextView).text = calBurned.toInt().toString()
    }

    fun displayDaysExercises(daysExercises:Int){
        view!!.findViewById<ProgressBar>(R.id.daysExercisesProgressBar).visibility = View.INVISIBLE
        view!!.findViewById<TextView>(R.id.dayExercisesTextView).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.dayExercisesTextView).text = daysExercises.toString()

    }

    fun displayTrainingTime(trainingTime:Int){
        (view!!.findViewById<ProgressBar>(R.id.trainingTimeProgressBar)).visibility = View.INVISIBLE
        view!!.findViewById<TextView>(R.id.trainingTimeTextView).visibility = View.VISIBLE

        (view!!.findViewById<TextView>(R.id.trainingTimeTextView)).text = String.format("%02d:%02d:%02d",trainingTime/3600,trainingTime/60%60,trainingTime%60)

    }

    /**
     * Works on the view passed in rather than getView(), showing the three spinners and hiding the
     * three values.
     */
    fun showLoadingState(view: View) {
        view.findViewById<ProgressBar>(R.id.trainingTimeProgressBar).visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.daysExercisesProgressBar).visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.calBurnedProgressBar).visibility = View.VISIBLE

        view.findViewById<TextView>(R.id.trainingTimeTextView).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.dayExercisesTextView).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.calBurnedTextView).visibility = View.INVISIBLE
    }

    override fun onDetach() {
        (activity as MainActivity).unlockDrawer()
        super.onDetach()
    }
    override fun onDestroyView() {

        super.onDestroyView()
    }
}
