/*
 * Drives the app's screens through the running MainActivity: the rating prompt, the drawer and its
 * locked screens, the rest-time dialog, the home list, the day and exercise lists, exercise runs,
 * the bonus flow and settings. Each case starts with startApp, acts by tapping list rows or views,
 * then settles the main looper with idle, advance or waitFor before checking which fragment
 * screen() returns and what it shows. Progress is set up through doExercises rather than by
 * running each exercise. On the home list, positions 1 to 5 reach the rules card, the reminder
 * card, BEFORE_WORKOUT, BEFORE_STRETCHING and the locked category, as the cases below show.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.RatingBar
import android.widget.TextView
import com.codemybrainsout.ratingdialog.RatingDialog
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The app's screens and flows, driven through the running activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ScreensTest {

    /**
     * Looked up on the activity, so lists inside the current fragment resolve too.
     */
    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Reads from the current screen's view, which changes after each navigation.
     */
    private fun MainActivity.text(id: Int) = screen().view!!.findViewById<TextView>(id).text.toString()

    /**
     * Both arguments are adapter positions, so the default day 0 is the first day row.
     */
    private fun MainActivity.openDay(category: Int, day: Int = 0) {
        list(R.id.listCategories).tap(category, R.id.category_card)
        list(R.id.day_list).tap(day, R.id.progress_day)
    }

    @Test
    fun launchFinishesTheSplashAndPromptsForARatingOnFirstStartsOnly() {
        val main = startApp()
        // The prompt comes after a delay; 4 s of looper time lets it show.
        advance(4000)
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
        val prefs = main.getPreferences(Context.MODE_PRIVATE)
        // Each MainActivity start raises key_number_start in the activity's own preferences, not
        // in "mysettings".
        assertEquals(1L, prefs.getLong("key_number_start", 0))
        ShadowDialog.getLatestDialog().dismiss()
        // Built directly, without the splash, this still counts as a second start.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        advance(4000)
        // The latest dialog is still the dismissed one, so no new prompt was shown on the second
        // start.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2L, second.getPreferences(Context.MODE_PRIVATE).getLong("key_number_start", 0))
    }

    @Test
    fun ratingAtTheThresholdOpensTheStoreAndStopsPrompts() {
        val main = startApp()
        main.showRatingDialog()
        (ShadowDialog.getLatestDialog() as RatingDialog).ratingBarView.rating = 4f
        assertEquals(main.getString(R.string.google_play_ref), shadowOf(main).nextStartedActivity.data.toString())
        assertFalse(main.getPreferences(Context.MODE_PRIVATE).getBoolean("key_need_show_rate", true))
    }

    @Test
    fun ratingBelowTheThresholdMailsTheFeedback() {
        val main = startApp()
        main.showRatingDialog()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        // Below the threshold the dialog turns into a feedback form.
        dialog.ratingBarView.rating = 2f
        dialog.findViewById<EditText>(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)!!.setText("too fast")
        dialog.formSumbitTextView.performClick()
        // The started intent wraps the mail intent in EXTRA_INTENT, so the SENDTO is read from
        // inside it.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(main.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("too fast", mail.getStringExtra(Intent.EXTRA_TEXT))
        // The prompt flag is left true, so the prompt may come again.
        assertTrue(main.getPreferences(Context.MODE_PRIVATE).getBoolean("key_need_show_rate", true))
    }

    @Test
    fun drawerItemsOpenTheirScreensLockedAndBackUnlocks() {
        val main = startApp()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // An open drawer takes the first back press, closing it without leaving the home screen.
        drawer.openDrawer(Gravity.START)
        idle()
        main.onBackPressed()
        idle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        assertTrue(main.screen() is StartFragment)
        // Each item opens its screen with the drawer locked closed and the up arrow shown; going
        // up returns home and unlocks the drawer.
        for ((item, screen) in listOf(R.id.statsMenuFragment to StatsMenuFragment::class.java,
                R.id.settingsMenuFragment to SettingsFragment::class.java,
                R.id.notificationMenuFragment to NotificationMenuFragment::class.java)) {
            main.findViewById<android.support.design.widget.NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
            idle()
            assertEquals(screen, main.screen().javaClass)
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START))
            assertTrue(main.supportActionBar!!.displayOptions and android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
            assertTrue(main.onSupportNavigateUp())
            idle()
            assertTrue(main.screen() is StartFragment)
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START))
        }
    }

    @Test
    fun restTimeDialogKeepsTheSavedChoiceAndSetsThePlansRestTime() {
        val main = startApp()
        // Index 2 is stored first, so the dialog must open with it checked.
        main.getSharedPreferences("mysettings", 0).edit().putInt("key_rest_time", 2).commit()
        val menu = main.findViewById<android.support.design.widget.NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.restTimerPickerDialogFragment, 0)
        idle()
        var dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(2, dialog.listView.checkedItemPosition)
        // Confirming without a change keeps index 2.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, main.getSharedPreferences("mysettings", 0).getInt("key_rest_time", 0))
        menu.performIdentifierAction(R.id.restTimerPickerDialogFragment, 0)
        idle()
        dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Row 3 confirmed stores index 3 and updates the activity's plan repository at once.
        shadowOf(dialog.listView as ListView).performItemClick(3)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(3, main.getSharedPreferences("mysettings", 0).getInt("key_rest_time", 0))
        // restTime holds the value at the stored index of rest_time_value.
        assertEquals(main.resources.getIntArray(R.array.rest_time_value)[3], main.exerciseRepository.restTime)
        assertFalse(main.exerciseRepository.hasDefaultRestTime())
    }

    @Test
    fun homeListOpensWarmupRemindersAndTheUnlockDialog() {
        val main = startApp()
        // The rules card at position 1 opens the stretching warm-up.
        main.list(R.id.listCategories).tap(1, R.id.rules_card)
        assertTrue(main.screen() is WarmupFragment)
        assertEquals(main.getString(R.string.title_rules_stretch), main.text(R.id.title_toolbar))
        main.screen().view!!.findViewById<View>(R.id.warmupNotificationButton).performClick()
        idle()
        assertTrue(main.screen() is NotificationMenuFragment)
        // Two backs: out of the reminder screen, then out of the warm-up.
        main.onBackPressed()
        main.onBackPressed()
        idle()
        main.list(R.id.listCategories).tap(2, R.id.notificationCategoryCardView)
        assertTrue(main.screen() is NotificationMenuFragment)
        main.onBackPressed()
        idle()
        // Position 5 is locked: the home screen stays and an unlock dialog is added to its
        // fragment manager.
        main.list(R.id.listCategories).tap(5, R.id.category_card)
        assertTrue(main.screen() is StartFragment)
        assertTrue(main.screen().fragmentManager!!.fragments.any { it is BonusCategoryDialogFragment })
    }

    @Test
    fun watchingTheVideoUnlocksTheCategory() {
        val main = startApp().loaded()
        main.list(R.id.listCategories).tap(5, R.id.category_card)
        val dialog = main.screen().fragmentManager!!.fragments.first { it is BonusCategoryDialogFragment } as BonusCategoryDialogFragment
        // Watching the video unlocks the category; the dialog goes and the MORNING day list opens.
        dialog.dialog!!.findViewById<View>(R.id.watchVideoCategoryButton).performClick()
        idle()
        // Either still being removed or already detached, depending on how far its transaction has
        // run.
        assertTrue(dialog.isRemoving || dialog.fragmentManager == null)
        assertEquals(Type.MORNING, (main.screen() as DayFragment).category)
    }

    @Test
    fun dayListShowsProgressAndLocksADayUntilTheOneBeforeIsDone() {
        val main = startApp().loaded()
        // Exercises 0 to 2 of stretching day 1 are done, half of its six.
        main.doExercises(Type.BEFORE_STRETCHING, 0..2)
        main.list(R.id.listCategories).tap(4, R.id.category_card)
        // The day list fills in the background; the 30 rows are the stretching days.
        waitFor { main.list(R.id.day_list).adapter!!.itemCount == 30 }
        assertEquals(main.getString(R.string.count_day, 30), main.text(R.id.remainedCountTextView))
        // A half-done day 1 shows 0% and leaves all 30 days remaining.
        assertEquals("0%", main.text(R.id.percentTextView))
        // Day 2 stays locked while day 1 is unfinished: a toast and no navigation.
        main.list(R.id.day_list).tap(1, R.id.progress_day)
        assertEquals(main.getString(R.string.should_make_prev_day), ShadowToast.getTextOfLatestToast())
        assertTrue(main.screen() is DayFragment)
        // Exercises 3 to 5 finish day 1, so 29 days remain and day 2 opens.
        main.doExercises(Type.BEFORE_STRETCHING, 3..5)
        waitFor { main.text(R.id.remainedCountTextView) == main.getString(R.string.count_day, 29) }
        main.list(R.id.day_list).tap(1, R.id.progress_day)
        assertEquals(2, (main.screen() as SecondFragment).arguments!!.getInt("number_day"))
    }

    @Test
    fun exerciseListLocksAnExerciseUntilTheOneBeforeIsDone() {
        val main = startApp().loaded()
        // Position 3 of the home list is BEFORE_WORKOUT, category id 1; its first day opens.
        main.openDay(3)
        // Exercise rows start at position 1, so position 2 is exercise index 1, locked while index
        // 0 is not done.
        main.list(R.id.listSecondButton).tap(2, R.id.exercise_button)
        assertEquals(main.getString(R.string.should_make_prev_exercise), ShadowToast.getTextOfLatestToast())
        assertTrue(main.screen() is SecondFragment)
        // The bonus row at position 9 opens its own screen despite the unfinished exercises.
        main.list(R.id.listSecondButton).tap(9, R.id.exercise_bonus_button)
        assertTrue(main.screen() is BonusExerciseFragment)
    }

    @Test
    fun exerciseRunCountsDownStoresTheCountAndRestsForTheUsersRestTime() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every sound reports 500 ms, so each player can finish and be released.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        val main = startApp().loaded()
        // A 10 s rest replaces the user's setting for this run.
        main.exerciseRepository.restTime = 10000
        main.openDay(3)
        // Position 1 is exercise index 0 of day 1.
        main.list(R.id.listSecondButton).tap(1, R.id.exercise_button)
        main.screen().view!!.findViewById<View>(R.id.startExerciseButton).performClick()
        advance(60000)
        assertEquals("2:00", main.text(R.id.exerciseTimerTextView))
        // 121 s more ends the exercise; its count lands in slot 0 of category 1, day 1.
        advance(121000)
        waitFor { storedCounts(1, 1)[0] == 1 }
        val preview = main.screen() as PreviewExerciseFragment
        // The preview names the next exercise, plan index 1.
        val next = main.exerciseRepository.getExercise(Type.BEFORE_WORKOUT, 1)
        assertEquals(next.title, main.text(R.id.previewTitleTextView))
        waitFor { preview.view!!.findViewById<ViewGroup>(R.id.previewAdView).childCount == 1 }
        // 11 s covers the 10 s rest, after which the run of index 1 starts.
        advance(11000)
        assertEquals(1, (main.screen() as StartExerciseFragment).arguments!!.getInt("index_exercise"))
        // Each start and end sound has played and released its player.
        assertTrue(players.size >= 2 && players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun titledStepOffersTheSecondSideBeforeMovingOn() {
        val main = startApp().loaded()
        // With exercise 0 done, position 2 (index 1, a plan with a titled step) is unlocked.
        main.doExercises(Type.BEFORE_WORKOUT, 0..0)
        main.openDay(3)
        main.list(R.id.listSecondButton).tap(2, R.id.exercise_button)
        main.screen().view!!.findViewById<View>(R.id.startExerciseButton).performClick()
        // After 31 s the titled step offers the switch to the other side.
        advance(31000)
        val change = main.screen().view!!.findViewById<TextView>(R.id.changeFootButton)
        assertEquals(View.VISIBLE, change.visibility)
        assertEquals(main.getString(R.string.change_foot_button), change.text.toString())
        // Pressing it runs the second side; another 31 s leads to the preview of the next
        // exercise.
        change.performClick()
        advance(31000)
        assertTrue(main.screen() is PreviewExerciseFragment)
    }

    @Test
    fun bonusRewardOpensTheBonusExerciseAndFinishReturnsToTheList() {
        val main = startApp().loaded()
        main.openDay(3)
        main.list(R.id.listSecondButton).tap(9, R.id.exercise_bonus_button)
        val bonus = main.screen() as BonusExerciseFragment
        // The ad is awaited before the screen is used.
        waitFor { bonus.view!!.findViewById<ViewGroup>(R.id.bonusExerciseAdView).childCount == 1 }
        bonus.view!!.findViewById<View>(R.id.rewardExerciseButton).performClick()
        idle()
        // The reward button adds RewardVideoDialog to the bonus screen's fragment manager.
        val dialog = bonus.fragmentManager!!.fragments.first { it is RewardVideoDialog } as RewardVideoDialog
        dialog.dialog!!.findViewById<View>(R.id.watchVideoButton).performClick()
        idle()
        val run = main.screen() as StartExerciseFragment
        // The bonus run uses index 8, the last of the nine BEFORE_WORKOUT exercises.
        assertEquals(8, run.arguments!!.getInt("index_exercise"))
        run.view!!.findViewById<View>(R.id.startExerciseButton).performClick()
        // One set's time plus 1 s ends the run.
        advance(run.exercise.timePerSet * 1000L + 1000)
        val finish = main.screen() as FinishExerciseFragment
        assertEquals(run.exercise.title, main.text(R.id.title_toolbar))
        waitFor { finish.view!!.findViewById<ViewGroup>(R.id.finishAdView).childCount == 1 }
        finish.view!!.findViewById<View>(R.id.endLastExerciseButton).performClick()
        idle()
        // Finishing returns to the exercise list.
        assertTrue(main.screen() is SecondFragment)
    }

    @Test
    fun settingsSaveTheWeightAndLanguageRecreatesInIt() {
        val main = startApp()
        main.findViewById<android.support.design.widget.NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.settingsMenuFragment, 0)
        idle()
        main.screen().view!!.findViewById<View>(R.id.weightLayout).performClick()
        idle()
        val picker = (ShadowDialog.getLatestDialog() as android.app.AlertDialog)
        // The picker starts at default_weight when no weight is saved.
        assertEquals(main.resources.getInteger(R.integer.default_weight), picker.findViewById<NumberPicker>(R.id.numberPicker).value)
        picker.findViewById<NumberPicker>(R.id.numberPicker).value = 80
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(80, main.getSharedPreferences("mysettings", 0).getInt("key_weight", 0))
        main.screen().view!!.findViewById<View>(R.id.languageLayout).performClick()
        idle()
        assertTrue(main.screen() is LanguageFragment)
        // NO_ID makes tap click row 1 itself, the Russian entry.
        main.list(R.id.languageList).tap(1, View.NO_ID)
        assertEquals("ru", main.getSharedPreferences("mysettings", 0).getString("key_lang", null))
        // The chosen language is saved and the activity recreated to apply it.
        assertTrue(main.isRecreating)
    }
}
