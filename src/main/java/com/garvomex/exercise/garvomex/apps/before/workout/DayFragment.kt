/*
 * Shows the days of one workout category as a list, and only lets the user open a day once the
 * previous day is fully done. When the day is allowed, it navigates onward with the category name
 * and day number. The category comes from the navigation arguments and selects the exercise array
 * used both for per-day percentages and for the header progress. Progress arrives through an
 * observer on the activity-scoped ExerciseViewModel, which is given this fragment and the list
 * adapter. bindProgress then fills the header image, name, progress bar and counts.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.ViewModelProviders
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.Navigation
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel

class DayFragment : Fragment(), DayAdapter.OnItemClick {
    /**
     * Read with !! when an item is clicked, so it must be set before the user can tap a day.
     */
    internal var days: List<ExerciseProgress>? = null
    /**
     * Caches the inflated view so that argument parsing, adapter setup and observer registration
     * run only once per fragment instance, even when the view is recreated.
     */
    private var rememberedView: View? = null
   internal lateinit var category: WorkoutSession.Type
   private var categoryItems: Array<Exercise>? = null

    override fun onItemClick(position: Int) {
        // The first day is always open. Any later day needs the day before it at 100 percent:
        // tapping position 2 while day 1 is at 80 shows a toast and does not navigate.
        if (position != 0 && (days!![position - 1].computePercent(categoryItems) != 100)) {
            Toast.makeText(context, R.string.should_make_prev_day, Toast.LENGTH_SHORT).show()
            return
        }

        DayFragmentDirections.toSecondFragment(category.name).also {
            it.setNumberDay(days!![position].number)
            it.setCategoryType(category.name)
        }.run { Navigation.findNavController(view!!).navigate(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
           // When the fragment comes back from the back stack, the cached view is returned as it
           // is, so the observer is not registered a second time.
           if(rememberedView == null) {
               rememberedView = inflater.inflate(R.layout.fragment_day, container, false)
               val categoryType =  DayFragmentArgs.fromBundle(arguments).categoryType
               category = WorkoutSession.Type.valueOf(categoryType)
               categoryItems = getExerciseRepository().getExercises(category)
               setupAppBar(rememberedView!!)

               val adapter = DayAdapter(this, categoryItems)
               rememberedView!!.apply {
                   findViewById<RecyclerView>(R.id.day_list)?.apply {
                       this.adapter = adapter
                       layoutManager = LinearLayoutManager(context)
                   }
               }
               // The view model is scoped to the activity, so its category data outlives this
               // fragment. It is observed with the fragment as lifecycle owner.
               ViewModelProviders.of(activity!!)
                   .get(ExerciseViewModel::class.java)
                   .categories
                   .observe(this@DayFragment, DaysObserver(this, adapter))
           }
            return rememberedView!!
    }

    private fun setupAppBar(view: View) {
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.app_bar)
        // The app bar height is two thirds of the screen width, so a 1080 px wide screen gives 720
        // px. Dividing by 3.0 keeps the division from being integer division, which would give 0.
        val heightInPixels = (resources.displayMetrics.widthPixels * (2 / 3.0)).toFloat()
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = heightInPixels.toInt()
        val collapsingToolbarLayout = appBarLayout
            .findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        val toolbar = collapsingToolbarLayout.findViewById<Toolbar>(R.id.day_toolbar)
       toolbar.findViewById<TextView>(R.id.day_title_toolbar)
           .apply { text = getString(R.string.title_progress) }

        (activity as MainActivity).setupToolbar(toolbar)
    }

    /**
     * Uses view!!, so it must only be called while the fragment's view exists.
     */
    internal fun bindProgress(progressList: List<ExerciseProgress>) {
        val categoryView: View = view!!.findViewById(R.id.header_days)
        // The category's enum ordinal indexes both string arrays, so the entries in those arrays
        // must follow the order of WorkoutSession.Type.
        val categoryPath = categoryView.resources.getStringArray(R.array.images_categories)[category.ordinal]
        Picasso.get().load(Uri.parse(categoryPath)).into(view!!.findViewById<ImageView>(R.id.categoryImageView))
        view!!.findViewById<TextView>(R.id.nameCategoryTextView)
            .apply { text = categoryView.resources.getStringArray(R.array.name_categories)[category.ordinal] }

        // Counts the days whose exercises are all done. For example, 3 done out of 7 gives 42.857,
        // which rounds to 43. An empty list gives NaN, which Math.round turns into 0.
        val doneCount = progressList.count { progress -> progress.computePercent(categoryItems) == 100 }
        val percent = Math.round(doneCount.toDouble()
                / progressList.size.toDouble() * 100.0).toInt()
        view!!.findViewById<ProgressBar>(R.id.dayProgressBar)
            .apply { progress = percent }
        view!!.findViewById<AppCompatTextView>(R.id.remainedCountTextView).apply {
            // The remaining count is the total number of days minus the fully done days.
            text = categoryView.context.getString(R.string.count_day, progressList.size - doneCount)
        }
        view!!.findViewById<AppCompatTextView>(R.id.percentTextView).apply {
            text = "$percent%"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
