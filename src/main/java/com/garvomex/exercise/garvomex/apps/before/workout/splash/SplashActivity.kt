/*
 * Splash screen that collects runtime permissions and GDPR ad consent before opening MainActivity.
 * On Android M and later it waits for both permission answers, and on older versions it goes
 * straight on, before starting the GDPR check. That check either shows the consent dialog or
 * reports stored consent. The consent callback builds the shared AdManager, then navigates at once
 * for a new answer, or otherwise when the interstitial loads or the splash time runs out,
 * whichever comes first.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.splash

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.utils.PermissionsHelper
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsent
import com.michaelflisar.gdprdialog.GDPRConsentState
import com.michaelflisar.gdprdialog.GDPRDefinitions
import com.michaelflisar.gdprdialog.GDPRSetup
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData
import com.garvomex.exercise.garvomex.apps.before.workout.App
import com.garvomex.exercise.garvomex.apps.before.workout.MainActivity
import com.garvomex.exercise.garvomex.apps.before.workout.R
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdManager
import com.garvomex.exercise.garvomex.apps.before.workout.util.PausableHandler
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity() : AppCompatActivity(),
    GDPR.IGDPRCallback {
    private var startTime: Long = 0L

    private val navigationHandler = PausableHandler()
    /**
     * Whichever of the timer and the interstitial observer flips this first opens MainActivity,
     * and the other then does nothing.
     */
    private val navigated = AtomicBoolean(false)

    private lateinit var mSetup: GDPRSetup

    /**
     * The two permission answers come in separate callbacks, so GDPR starts only once both flags
     * are true.
     */
    private var storageAnswered = false
    private var locationAnswered = false


    override fun onConsentInfoUpdate(consentState: GDPRConsentState?, isNewState: Boolean) {
        // Ads are personalized only when the state and consent exist and the consent is personal.
        val personalized = consentState?.consent?.isPersonalConsent == true
        App.adManager = AdManager(this, personalized)
        // A null state or UNKNOWN consent leads nowhere. A new answer opens MainActivity at once
        // with firstRun true, and a stored answer waits through scheduleStart.
        if (consentState != null && consentState.consent != GDPRConsent.UNKNOWN) {
            if (isNewState) {
                openMainActivity(true)
            } else {
                scheduleStart()
            }
        }
    }

    override fun onConsentNeedsToBeRequested(data: GDPRPreperationData?) {
        if (data != null) {
            GDPR.getInstance().showDialog(this, mSetup, data.location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded first so all of startup counts toward MAX_SPLASH_TIME.
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        GDPRDefinitions.init(this)
        mSetup = GDPRSetup(GDPRDefinitions.APPODEAL)
            .withPrivacyPolicy(getString(R.string.privacy_policy_link))
            .withAllowNoConsent(false)
            .withBottomSheet(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request permissions
            Appodeal.requestAndroidMPermissions(this, object :
                PermissionsHelper.AppodealPermissionCallbacks {
                override fun writeExternalStorageResponse(result: Int) {
                    storageAnswered = true
                    proceedIfPermitted()
                }

                override fun accessCoarseLocationResponse(result: Int) {
                    locationAnswered = true
                    proceedIfPermitted()
                }
            })
        } else {
            // Init GDPR SDK
            initGdprSdk()
        }

    }

    override fun onPause() {
        navigationHandler.pause()
        super.onPause()
    }

    override fun onResume() {
        navigationHandler.resume()
        super.onResume()
    }

    /**
     * Time left of MAX_SPLASH_TIME since startTime. Starting at 1000 with now at 2500 gives 4000 -
     * 2500 + 1000 = 2500 ms, and past the limit the value turns negative.
     */
    private fun remainingSplashTime() = MAX_SPLASH_TIME - System.currentTimeMillis() + startTime

    private fun proceedIfPermitted() {
        if(storageAnswered && locationAnswered){
            initGdprSdk()
        }
    }

    private fun initGdprSdk(){
        GDPR.getInstance().init(this)
        showGdprDialog()
    }

    private fun showGdprDialog() {
        GDPR.getInstance().checkIfNeedsToBeShown(this, mSetup)
    }

    private fun scheduleStart() {
        navigationHandler.postDelayed(
            {
                if (navigated.compareAndSet(false, true)) {
                    openMainActivity(false)
                }
            },
            remainingSplashTime()
        )

        // An interstitial that has already loaded cuts the wait short. The observer is bound to
        // this activity's lifecycle.
        App.adManager.interstitialLiveData.observe(
            this@SplashActivity,
            Observer<Boolean> { isLoaded ->
                if (isLoaded != null && isLoaded) {
                    if (navigated.compareAndSet(false, true)) {
                        navigationHandler.post { openMainActivity(false) }
                    }
                }
            }
        )
    }

    fun openMainActivity(firstRun: Boolean) {
        // firstRun is passed as a boolean extra under "first_run_key", and finish takes the splash
        // off the back stack.
        startActivity(Intent(this, MainActivity::class.java).putExtra("first_run_key", firstRun))
        finish()
    }

    private companion object {
        /**
         * Longest wait in milliseconds when no interstitial loads first.
         */
        const val MAX_SPLASH_TIME = 4000L
    }
}
