/*
 * Hosts the app's navigation drawer and nav host. It also wraps its base context in the language
 * saved under key_lang, or else the device locale. The isRecreating flag survives recreate()
 * through the saved state. It lets a language-change restart skip the one-off start work: the
 * routine load and the rating prompt or ad. isRecreating is cleared again in onStart. The
 * companion fields expose whether an instance is started and the default body weight read from
 * resources.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.navigation.findNavController
import com.garvomex.exercise.garvomex.apps.before.workout.alarm.AlarmManagerBroadcastReceiver
import com.garvomex.exercise.garvomex.apps.before.workout.exercises.ExercisePlans
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * True from a recreate() call until the next onStart. It is carried across the restart in the
     * saved state.
     */
    var isRecreating: Boolean = false
        private set
    lateinit var exerciseRepository: ExercisePlans
    private val localReceiver = AlarmManagerBroadcastReceiver()

    override fun attachBaseContext(newBase: Context?) {
        var language: String? = null
        // On API levels above N, the device's first configured locale is the fallback. A saved
        // key_lang always wins. Example: device "de" with key_lang "en" gives "en". On N and
        // below, with no saved value, the language stays null and the base context is used
        // unwrapped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            language = newBase?.resources?.configuration?.locales?.get(0)?.language
        }
        language = newBase?.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                ?.getString("key_lang", language)
        if (language != null) {
            val locale = Locale(language)
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, locale))
        } else {
            super.attachBaseContext(newBase)
        }
        // Created here, before onCreate, so the repository exists before any fragment asks for it.
        exerciseRepository = ExercisePlans(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // Because recreate() sets the flag before super.recreate(), the saved state carries true
        // into the new instance.
        outState?.putBoolean("key_is_recreate", isRecreating)
        super.onSaveInstanceState(outState)
    }

    override fun recreate() {
        isRecreating = true
        super.recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.adManager.setActivity(this)
        // Restores the flag first, so the branch below can tell a language restart from a normal
        // launch.
        isRecreating = savedInstanceState?.getBoolean("key_is_recreate") ?: false
        defaultWeight = this.resources.getInteger(R.integer.default_weight)
        // Subscribing ExerciseListObserver starts the categories LiveData once. It removes itself
        // after the first value.
        if (!isRecreating) {
            val viewModel = ViewModelProviders.of(this).get(ExerciseViewModel::class.java)

            val liveData = viewModel.categories
            liveData.observe(this, ExerciseListObserver(liveData))
            checkRatingPrompt()
        }
        super.onCreate(savedInstanceState)
        setupUi()
    }

    private fun checkRatingPrompt() {
        val prefs = getPreferences(Context.MODE_PRIVATE)
        if (prefs.getBoolean("key_need_show_rate", true)) {
            val count = prefs.getLong("key_number_start", 0)
            prefs.edit().putLong("key_number_start", count + 1).apply()
            // count is read before it is incremented, so the prompt fires on the 1st, 4th, 7th…
            // starts (count 0, 3, 6). The dialog appears 4 s later.
            if (count % 3L == 0L) {
                Handler().postDelayed(RatingPromptRunnable(this), 4000L)
                return
            }
        }
        // Reached on the other starts, and on every start once RatingDialogCallback has set
        // key_need_show_rate to false.
        App.adManager.showAdComplete()
    }

    private fun setupUi() {
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        this.setContentView(view)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val navigationView = view.findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(DrawerNavigationListener(this))
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(localReceiver, IntentFilter())
    }

    fun lockDrawer() {
        this.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockDrawer() {
       this.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun showRatingDialog() {
        val builder = com.codemybrainsout.ratingdialog.RatingDialog.Builder(this)
        // The threshold decides the thresholdCleared value passed to RatingDialogCallback. Form
        // submissions go to RatingFeedbackListener.
        builder.threshold(4.0f)
        builder.playstoreUrl(getString(R.string.google_play_ref))
        builder.onRatingBarFormSumbit(RatingFeedbackListener(this))
        builder.onRatingChanged(RatingDialogCallback(this))
        builder.formTitle(getString(R.string.feedBackTitle))
        builder.title(getString(R.string.titleRate))
        builder.ratingBarColor(R.color.red)
        builder.positiveButtonText(getString(R.string.rateLater))
        builder.formCancelText(getString(R.string.cancelSendRateReport))
        builder.formSubmitText(getString(R.string.submitSendRateReport))
        val ratingDialog = builder.build()

        ratingDialog.show()
    }

    override fun onSupportNavigateUp() = findNavController(R.id.navHostFragment).navigateUp()

    override fun onBackPressed() {
        // An open drawer takes the back press before navigation does.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        Log.wtf("kikong", "onstart")
        isForeground = true
       super.onStart()
        // Cleared after super.onStart, so the start that follows a recreate still sees true until
        // this point.
        isRecreating = false
    }

    override fun onStop() {
        Log.wtf("kikong", "onstop")
        isForeground = false
        super.onStop()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        super.onDestroy()
    }

    fun setupToolbar(mToolbar: Toolbar, disableDrawer: Boolean = true) {
        this.setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(disableDrawer)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayUseLogoEnabled(false)
        }
        // Only when disableDrawer is false does the toolbar get a drawer toggle in place of the up
        // arrow.
        if (!disableDrawer) {
            val toggle = ActionBarDrawerToggle(
                    this,
                    findViewById<DrawerLayout>(R.id.drawer_layout),
                    mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
            )
            findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
            toggle.syncState()
        }
    }

    companion object {
        var isForeground: Boolean = false
            private set
        /**
         * Holds 65 until onCreate replaces it with R.integer.default_weight.
         */
        var defaultWeight: Int = 65
            private set
    }

    fun openMarket(marketId: String) {
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$marketId")))
        } catch (anfe: ActivityNotFoundException) {
            this.startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$marketId")
                    )
            )

        }

    }

}
