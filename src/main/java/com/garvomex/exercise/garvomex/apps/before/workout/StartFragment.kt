/*
 * Shows the workout categories and sends the user into one. On its first onCreateView it warms
 * Picasso's cache with the category images and titles the toolbar. It then builds a
 * CategoriesAdapter over three fixed types and passes itself as both of the adapter's listeners.
 * An open category leads to the day list with its name as the category argument. A locked one
 * opens a reward dialog instead, and when the reward finishes onRewardFinished leads to the same
 * day list. The ad repository's state is observed so the adapter follows it.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdCrossPromo
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type.BEFORE_STRETCHING
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type.BEFORE_WORKOUT
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type.MORNING
import android.support.v7.widget.RecyclerView

/**
 * The fragment that displays the list of categories and guides the user
 * into one of them.
 */

class StartFragment : Fragment(), CategoriesAdapter.OnCategorySelect, BonusCategoryDialogFragment.RewardFinishedListener {

    /**
     * Built on the first onCreateView and returned on every later call, so the list and its
     * observer are set up once per instance.
     */
    private var rootView: View? = null

    /**
     * The category name fills both the direction's required argument and its categoryType.
     */
    override fun onCategoryNameSelected(nameCategory: String) {
        findNavController().navigate(
                StartFragmentDirections.toDayFragment(nameCategory).also { args ->
                    args.setCategoryType(nameCategory)
                }
        )
    }

    /**
     * Throws if the promo has no market id; when no activity is attached, nothing opens.
     */
    override fun onCrossPromoClick(adCrossPromo: AdCrossPromo) {
        (activity as MainActivity?)?.openMarket(adCrossPromo.marketId!!)
    }

    override fun onRewardFinished(nameCategory: String) {
        onCategoryNameSelected(nameCategory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            preloadCategoryImages()

            rootView = inflater.inflate(R.layout.fragment_start, container, false)
            val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
            toolbar.findViewById<TextView>(R.id.title_toolbar).text = getString(R.string.title_category)

            (activity as MainActivity).setupToolbar(toolbar, false)
            val listCategories = rootView!!.findViewById<RecyclerView>(R.id.listCategories)
            val adapter = CategoriesAdapter(
                    listCategories.context,
                    arrayOf(BEFORE_WORKOUT, BEFORE_STRETCHING, MORNING),
                    this,
                    this
            )
            // The observer is bound to this fragment as lifecycle owner, so updates stop when the
            // fragment is destroyed.
            observeAdState(adapter)
            listCategories.adapter = adapter
            listCategories.layoutManager = LinearLayoutManager(listCategories.context)
            return rootView
        }
        return rootView
    }

    private fun observeAdState(adapter: CategoriesAdapter) {
        App.adRepository.state.observe(this, StateObserver(adapter))
    }

    private fun preloadCategoryImages() {
        resources.getStringArray(R.array.images_categories).forEach {
            Picasso.get().load(Uri.parse(it)).fetch()
        }
    }

    private fun showRewardDialog(title: String, nameCategory: String) {
        val bonusCategoryDialogFragment = BonusCategoryDialogFragment()
        bonusCategoryDialogFragment.setRewardFinishedListener(this)
        bonusCategoryDialogFragment.arguments = Bundle().apply {
            // The dialog reads the category name under this key.
            putString("key_name_category", nameCategory)
        }
        // Not cancelable, so the dialog can only close through its own flow. On reward,
        // onRewardFinished opens the unlocked category's day list.
        bonusCategoryDialogFragment.isCancelable = false
        // Shown with no tag.
        bonusCategoryDialogFragment.show(fragmentManager, null)
    }

    override fun onCategorySelected(category: Type) {
        // With no view yet, selecting a category does nothing.
        view?.let {
            val controller = it.findNavController()
            controller?.let {
                it.navigate(
                        StartFragmentDirections.toDayFragment(category.name).also { args ->
                            args.setCategoryType(category.name)
                        }
                )
            }
        }
    }

    override fun onCategoryLocked(category: Type) {
        // The title is taken by the enum's ordinal, so the title array must follow the order in
        // which Type declares its values.
        val title = resources.getStringArray(R.array.title_categories)[category.ordinal]
        showRewardDialog(title, category.name)
    }

}
