/*
 * Supplies a RecyclerView list of one ad header row, one row per exercise and a final notification
 * row, with exercises whose kind is 1 shown as bonus rows. The row types are fixed once in init,
 * so a row's position minus one is its exercise index. Exercise, bonus and notification clicks and
 * ad selections all go to the OnItemClick callback. Setting progress redraws every row, while
 * setting ads redraws only the header and its auto-rotating pager.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rd.PageIndicatorView
import com.squareup.picasso.Picasso
import com.dravitro.body.garvomex.qwerty.exercise.garvomex.ad.ViewPagerAdRotator
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdCrossPromo
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdPagerAdapter
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdSelectedCallback
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise
import java.lang.ref.WeakReference

class ExerciseAdapter(
		context: Context,
		private val exercises: Array<Exercise>?,
		val itemClickListener: OnItemClick,
		progress: ExerciseProgress?,
		private val categoryType: WorkoutSession.Type,
		owner: LifecycleOwner?
) : RecyclerView.Adapter<ExerciseAdapter.ViewHolder>() {

	/**
	 * Passed as AdSelectedCallback to AdPagerAdapter, so one host object handles ad picks and row
	 * clicks.
	 */
	interface OnItemClick : AdSelectedCallback {

		fun onExerciseClick(exerciseIndex: Int)

		fun onNotificationClick()
	}

	var progress: ExerciseProgress? = progress
		set(progress) {
			field = progress
			notifyDataSetChanged()
		}
	/**
	 * Built in init with one entry per row; its size is the item count and each value is a view
	 * type.
	 */
	private val itemTypes: Array<ItemType>
	private var autoScroller: ViewPagerAdRotator? = null
	/**
	 * Held weakly; once cleared, header binds still fill the pager but skip the rotator and
	 * indicator.
	 */
	private val lifecycleOwner: WeakReference<LifecycleOwner?> = WeakReference(owner)
	private var ads: List<AdCrossPromo> = emptyList()

	/**
	 * Only row 0 is rebound because the header is the only row that shows ads.
	 */
	fun setAds(ads: List<AdCrossPromo>) {
		this.ads = ads
		notifyItemChanged(0)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		return when (viewType) {
			ItemType.HEADER.value -> {
				val view = layoutInflater.inflate(R.layout.header_second, parent, false)
				view.findViewById<CardView>(R.id.adSecondCardView).setOnClickListener(AdPagerClickListener(view))
				ViewHolder(view)
			}
			ItemType.EXERCISE.value -> {
				val exerciseView = layoutInflater.inflate(R.layout.exercise_item_button, parent, false)
				if (categoryType == WorkoutSession.Type.BEFORE_STRETCHING) {
					exerciseView.findViewById<TextView>(R.id.title_exercise).maxLines = 1
				}
				ViewHolder(exerciseView)
			}
			ItemType.BONUS.value -> {
				ViewHolder(layoutInflater.inflate(R.layout.exercise_item_bonus_button, parent, false))
			}
			ItemType.NOTIFICATION.value -> {
				val view = layoutInflater.inflate(R.layout.exercise_item_notification_button, parent, false)
				view.findViewById<CardView>(R.id.exerciseNotificationItemCardView).setOnClickListener(NotificationClickListener(this))
				ViewHolder(view)
			}
			else -> { throw NoSuchElementException() }
		}
	}

	private class NotificationClickListener(private val adapter: ExerciseAdapter) : View.OnClickListener {
		override fun onClick(v: View?) {
			adapter.itemClickListener.onNotificationClick()
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			ItemType.HEADER.value -> {
				// Without ads the header row and its card are GONE, so no empty space sits above
				// the exercises.
				if (ads.isNotEmpty()) {
					holder.itemView.also {
						it.visibility = View.VISIBLE
						it.findViewById<CardView>(R.id.adSecondCardView).visibility = View.VISIBLE
						it.findViewById<ViewPager>(R.id.adViewPager).apply {
							// The pager shows the adapter's own copy, so promos dropped from the
							// repository later do not change its count.
							adapter = AdPagerAdapter(it.context, ads, itemClickListener)
							offscreenPageLimit = 4
						}
						lifecycleOwner.get()?.also {
							// With a single promo nothing rotates and the indicator's visibility
							// is left as inflated.
							if (ads.size > 1) {
								holder.itemView.findViewById<PageIndicatorView>(R.id.pageIndicatorView).visibility = View.VISIBLE
								// The old rotator is destroyed first so only one ever runs; the
								// new one rotates once start() is called.
								autoScroller?.destroy()
								// The !! holds because the pager adapter was assigned just above.
								autoScroller = ViewPagerAdRotator(holder.itemView.findViewById(R.id.adViewPager), 3000, holder.itemView.findViewById<ViewPager>(R.id.adViewPager).adapter!!.count, it)
								// One indicator dot per page, starting at the first to match the
								// new adapter.
								holder.itemView.findViewById<PageIndicatorView>(R.id.pageIndicatorView).setCount(holder.itemView.findViewById<ViewPager>(R.id.adViewPager).adapter!!.count)
								holder.itemView.findViewById<PageIndicatorView>(R.id.pageIndicatorView).setSelected(0)
								autoScroller?.start()
							}
						}
					}
				}
				else {
					holder.itemView.also {
						it.visibility = View.GONE
						it.findViewById<CardView>(R.id.adSecondCardView).visibility = View.GONE
					}
				}
			}
			ItemType.EXERCISE.value -> {
				exercises?.also {
					val view = holder.itemView
					// Row 0 is the header, so position 3 binds exercises[2].
					val exerciseItem = it[position - 1]
					if (exerciseItem.greyImagePath != null) {
						Picasso.get().load(exerciseItem.greyImagePath)
								.into(view.findViewById<CardView>(R.id.exercise_button).findViewById<ImageView>(R.id.img_exercise))
					}
					// The done icon shows when the done count is above 0; a null progress,
					// doneExercises or entry counts as 0, and INVISIBLE keeps the icon's space.
					view.findViewById<CardView>(R.id.exercise_button).findViewById<ImageView>(R.id.doneExerciseIcon).visibility =
							if (progress?.doneExercises?.get(position - 1)?:0 > 0)
								View.VISIBLE
							else View.INVISIBLE
					// Non-stretching titles carry the row position, so the first exercise reads
					// 1.Title.
					if (categoryType == WorkoutSession.Type.BEFORE_STRETCHING) {
						view.findViewById<CardView>(R.id.exercise_button).findViewById<TextView>(R.id.title_exercise).text =
								"${exerciseItem.title}"
					}
					else {
						view.findViewById<CardView>(R.id.exercise_button).findViewById<TextView>(R.id.title_exercise).text =
								"${position}.${exerciseItem.title}"
					}
					// A fresh listener on each bind keeps a recycled card reporting the exercise
					// it now shows.
					view.findViewById<CardView>(R.id.exercise_button).setOnClickListener(ExerciseClickListener(position - 1, this, position))
				}
			}
			ItemType.BONUS.value -> {
				holder.itemView.also {
					it.findViewById<CardView>(R.id.exercise_bonus_button).findViewById<ImageView>(R.id.doneBonusExerciseIcon).visibility =
							if (progress?.doneExercises?.get(position - 1)?:0 > 0)
								View.VISIBLE
							else View.INVISIBLE
					it.findViewById<CardView>(R.id.exercise_bonus_button).setOnClickListener(BonusClickListener(position - 1, this, position))
				}
			}
			ItemType.NOTIFICATION.value -> { }
		}
	}

	override fun getItemCount(): Int {
		return itemTypes.size
	}

	override fun getItemViewType(position: Int): Int {
		return itemTypes[position].value
	}

	init {
		// Two fixed rows plus the exercises: 5 exercises give 7 rows, with the header at 0,
		// exercises at 1 to 5 and the notification at 6.
		val itemCount = (exercises?.size ?: 0) + 2
		itemTypes = Array(itemCount) {
			when (it) {
				0 -> { ItemType.HEADER }
				itemCount - 1 -> { ItemType.NOTIFICATION }
				else -> {
					// exercises is non-null here, as a null array makes only the two fixed rows
					// and this branch never runs; kind 1 marks a bonus row.
					if (exercises!![it - 1].kind == 1)
						ItemType.BONUS
					else ItemType.EXERCISE
				}
			}
		}
	}

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

	enum class ItemType (val value: Int) {
		HEADER(0),
		EXERCISE(1),
		BONUS(2),
		NOTIFICATION(3)
	}
}
