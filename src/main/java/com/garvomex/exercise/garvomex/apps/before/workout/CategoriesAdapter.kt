/*
 * Binds the home RecyclerView, using WorkoutList.ItemType ordinals as view types and mapping every
 * position at or past CATEGORY's ordinal to a category row offset by that ordinal. The header row
 * builds an AdPagerAdapter over promos and drives it with a ViewPagerAdRotator when there is more
 * than one; promo taps return through onSelected to the listener. Rules and notification rows
 * navigate through the weakly held fragment. Category rows take their image and title from string
 * arrays and send taps to onCategoryLocked or onCategorySelected.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.rd.PageIndicatorView
import com.squareup.picasso.Picasso
import com.dravitro.body.garvomex.qwerty.exercise.garvomex.ad.ViewPagerAdRotator
import com.garvomex.exercise.garvomex.apps.before.workout.WorkoutList.ItemType
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdCrossPromo
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdPagerAdapter
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdSelectedCallback
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import java.lang.ref.WeakReference

/**
 * Home list: the cross-promo header at 0, the rules card, the notification card, then one card per
 * category. A rest category is locked and asks for a rewarded video first.
 */
class CategoriesAdapter(
		private val context: Context,
		private val categories: Array<WorkoutSession.Type>,
		val listener: OnCategorySelect,
		owner: Fragment
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>(), AdSelectedCallback {

	interface OnCategorySelect {

		fun onCategorySelected(category: WorkoutSession.Type)

		fun onCategoryLocked(category: WorkoutSession.Type)

		fun onCategoryNameSelected(nameCategory: String)

		fun onCrossPromoClick(adCrossPromo: AdCrossPromo)
	}

	/**
	 * Only the header shows promos, so only row 0 rebinds.
	 */
	var promos: List<AdCrossPromo> = emptyList()
		set(promos) {
			field = promos
			notifyItemChanged(0)
		}
	/**
	 * The rotator now running on the header pager, kept so a rebind can destroy it before starting
	 * another.
	 */
	private var autoScroller: ViewPagerAdRotator? = null
	/**
	 * Held weakly so the adapter does not keep its fragment alive.
	 */
	private val fragment: WeakReference<Fragment> = WeakReference(owner)

	/**
	 * AdPagerAdapter reports a tapped promo here, and it is passed unchanged to the listener.
	 */
	override fun onSelected(promo: AdCrossPromo) {
		listener.onCrossPromoClick(promo)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		return when (viewType) {
			ItemType.HEADER.ordinal -> {
				val view = layoutInflater.inflate(R.layout.header_category, parent, false)
				view.findViewById<CardView>(R.id.adCategoryCardView).setOnClickListener(AdPagerClickListener(view))
				ViewHolder(view)
			}
			ItemType.RULES.ordinal -> {
				val view = layoutInflater.inflate(R.layout.rules_item, parent, false)
				view.findViewById<CardView>(R.id.rules_card).setOnClickListener {
					// If the fragment has already been collected, the tap does nothing.
					fragment.get()?.findNavController()?.navigate(StartFragmentDirections.toWarmupFragment())
				}
				ViewHolder(view)
			}
			ItemType.NOTIFICATION.ordinal -> {
				val view = layoutInflater.inflate(R.layout.notification_category_item, parent, false)
				view.findViewById<CardView>(R.id.notificationCategoryCardView).setOnClickListener {
					fragment.get()?.openNotificationMenu()
				}
				ViewHolder(view)
			}
			else -> ViewHolder(layoutInflater.inflate(R.layout.category_item, parent, false))
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val view = holder.itemView
		when (getItemViewType(position)) {
			ItemType.HEADER.ordinal -> {
				// With no promos the header collapses and takes no space.
				view.findViewById<CardView>(R.id.adCategoryCardView).visibility =
						if (promos.isEmpty()) View.GONE else View.VISIBLE
				if (promos.isNotEmpty()) {
					val pager = view.findViewById<ViewPager>(R.id.adViewPager)
					pager.adapter = AdPagerAdapter(context, promos, this)
					val indicator = view.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
					// Without a live fragment the pager still gets its adapter, but no indicator
					// or rotation is set up.
					fragment.get()?.also {
						// A single promo leaves the indicator's visibility and any earlier rotator
						// untouched; only two or more start rotation.
						if (promos.size > 1) {
							indicator.visibility = View.VISIBLE
							indicator.setCount(promos.size)
							indicator.setSelected(0)
							// Only one rotator runs at a time; its first start() starts the rotation.
							autoScroller?.destroy()
							autoScroller = ViewPagerAdRotator(pager, 3000, promos.size, it)
							autoScroller?.start()
						}
					}
				}
			}
			ItemType.CATEGORY.ordinal -> {
				// Position 4 is the second category row: 4 minus CATEGORY's ordinal 3 gives
				// categories[1].
				val category = categories[position - ItemType.CATEGORY.ordinal]
				// Both arrays are indexed by the category's enum ordinal, not its list position,
				// so their entries must follow the enum's order.
				Picasso.get().load(Uri.parse(context.resources.getStringArray(R.array.images_categories)[category.ordinal]))
						.into(view.findViewById<ImageView>(R.id.category_img))
				view.findViewById<TextView>(R.id.title_category).text =
						context.resources.getStringArray(R.array.title_categories)[category.ordinal]
				val locked = if (category.isRest()) View.VISIBLE else View.GONE
				view.findViewById<View>(R.id.bonus_category_img).visibility = locked
				view.findViewById<View>(R.id.title_bonus_category).visibility = locked
				view.findViewById<CardView>(R.id.category_card).setOnClickListener {
					// isRest is checked again at tap time, so rest categories reach
					// onCategoryLocked instead of opening.
					if (category.isRest()) listener.onCategoryLocked(category) else listener.onCategorySelected(category)
				}
			}
		}
	}

	/**
	 * Three fixed rows plus one per category, so two categories give 5 items.
	 */
	override fun getItemCount(): Int = ItemType.CATEGORY.ordinal + categories.size

	/**
	 * Clamping makes every position from 3 up a CATEGORY row, while positions 0 to 2 map to
	 * HEADER, RULES and NOTIFICATION.
	 */
	override fun getItemViewType(position: Int): Int = minOf(position, ItemType.CATEGORY.ordinal)

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
