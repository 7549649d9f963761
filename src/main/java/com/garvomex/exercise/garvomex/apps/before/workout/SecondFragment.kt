/*
 * Shows one category's exercises for a given workout day in a two-column grid, and builds that
 * view once so later calls reuse it. onCreateView reads the category and day from the arguments,
 * loads the exercises from the repository, and creates an ExerciseAdapter. Two LiveData sources
 * are observed to keep the adapter current: the day's progress and the ad state. Clicks come back
 * through the OnItemClick callbacks. An exercise click is checked against progress, starts an
 * image prefetch, and then navigates to the bonus or regular exercise screen. A promo click opens
 * the market through MainActivity.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.ViewModelProviders
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdCrossPromo
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel

class SecondFragment : Fragment(), ExerciseAdapter.OnItemClick {
    /**
     * Stays null until set. onExerciseClick reads it with !!, so a regular exercise past index 0
     * throws if it is clicked before any value arrives.
     */
    internal var progress: ExerciseProgress? = null
    private var numberDay: Int = 0
    private lateinit var categoryType: WorkoutSession.Type
    private lateinit var exerciseArray: Array<Exercise>
    /**
     * Keeps the inflated view, with its adapter and observers attached, so that coming back to
     * this fragment does not reload the list.
     */
    private var rememberView: View? = null

    override fun onNotificationClick() {
        openNotificationMenu()
    }

    override fun onSelected(adCrossPromo: AdCrossPromo) {
        (activity as MainActivity?)?.openMarket(adCrossPromo.marketId!!)
    }

    companion object {
        /**
         * Sets progress, like ProgressObserver. onExerciseClick dereferences it for any regular
         * exercise past index 0, so it must be set before such a click.
         */
        fun setProgress(fragment: SecondFragment, progress: ExerciseProgress) {
            fragment.progress = progress
        }
    }

    override fun onExerciseClick(exerciseIndex: Int) {
        // A kind above zero marks a bonus exercise, and bonus exercises skip the ordering check.
        // For example, index 2 with kind 0 and doneExercises[1] = 0 shows the toast and returns.
        val isBonusExercise = exerciseArray[exerciseIndex].kind > 0
        // A regular exercise is only available once the previous one has been done
        if (exerciseIndex != 0 && progress!!.doneExercises[exerciseIndex - 1] <= 0 && !isBonusExercise) {
            Toast.makeText(context, R.string.should_make_prev_exercise, Toast.LENGTH_SHORT).show()
            return
        }

        // Starts loading the exercise image into Picasso's cache before navigating, so the next
        // screen can show it sooner.
        prefetchImage(exerciseIndex)

        if (isBonusExercise) {
            // The category is passed by its enum name, the same form that valueOf reads back in
            // onCreateView.
            val action = SecondFragmentDirections.toBonusExerciseFragment(categoryType.name)
            action.setNumberDay(numberDay)
            action.setIndexExercise(exerciseIndex)

            findNavController().navigate(action)
        } else {
            val action = SecondFragmentDirections.toStartExerciseFragment(categoryType.name)
            action.setNumberDay(numberDay)
            action.setIndexExercise(exerciseIndex)
            action.setIsFirstInit("true")

            findNavController().navigate(action)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The view is built once and reused on later calls
        if (rememberView == null) {
            // Arguments are read only on the first build. categoryType and numberDay keep those
            // values for as long as this fragment instance lives.
            val args = ExerciseFragmentArgs.fromBundle(arguments)
            categoryType = WorkoutSession.Type.valueOf(args.categoryType)
            numberDay = args.numberDay

            val view = inflater.inflate(R.layout.fragment_second, container, false)
            rememberView = view

            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            val toolbarTitle = toolbar.findViewById<TextView>(R.id.title_toolbar)
            val titles = resources.getStringArray(R.array.title_categories)
            // The title is picked by ordinal, so the title_categories array must follow the enum's
            // declaration order.
            toolbarTitle.text = titles[categoryType.ordinal]
            (activity as MainActivity).setupToolbar(toolbar)

            view.findViewById<RecyclerView>(R.id.listSecondButton)?.let {
                // Scoped to the activity, so other fragments of the same activity share this
                // ViewModel.
                val viewModel = ViewModelProviders.of(activity!!).get(ExerciseViewModel::class.java)

                val exerciseRepository = getExerciseRepository()
                exerciseArray = exerciseRepository.getExercises(categoryType)!!
                val progressLiveData = viewModel.getDay(categoryType, numberDay)
                // The adapter is seeded with the progress value current at this moment, which may
                // be null. The observer attached below supplies later updates.
                val mAdapter = ExerciseAdapter(it.context!!, exerciseArray, this, progressLiveData?.value, categoryType,this)
                observeAdState(mAdapter)
                it.adapter = mAdapter
                progressLiveData?.observe(this, ProgressObserver(mAdapter, this))

                // Two columns per row; HeaderSpanSizeLookup decides each item's span.
                val gridLayoutManager = GridLayoutManager(it.context!!, 2)
                gridLayoutManager.spanSizeLookup = HeaderSpanSizeLookup()
                it.layoutManager = gridLayoutManager
            }
            return view
        } else {
            return rememberView!!
        }
    }

    private fun observeAdState(mAdapter: ExerciseAdapter) {
        // Bound to this fragment's lifecycle, so updates stop when it is destroyed.
        App.adRepository.state.observe(this, AdStateObserver(mAdapter))
    }

    private fun prefetchImage(exerciseIndex: Int) {
        Picasso.get()
                .load(Uri.parse(exerciseArray[exerciseIndex].imagePath))
                .fetch()
    }
}
