/*
 * Application subclass that sets up process-wide state in onCreate and exposes it through
 * companion lateinit fields. It wraps the context in a saved or system language, activates
 * AppMetrica with activity tracking, installs a quiet Picasso singleton, and creates the ad loader
 * and database. Reading a companion field before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import android.os.Build
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdLoader
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdManager
import com.garvomex.exercise.garvomex.apps.before.workout.database.AppDatabase
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.util.Locale

open class App: android.app.Application() {

    companion object {
        lateinit var appContext: Context
        lateinit var database: AppDatabase
        lateinit var adRepository: AdLoader
        lateinit var adManager: AdManager
    }

    private fun updateLocale(context: Context): Context {
        // The first configuration locale is read only on API levels above 24; otherwise the
        // fallback is null, so without a saved language no wrapping happens.
        val currentLocale = if (Build.VERSION.SDK_INT > 24)
            context.resources?.configuration?.locales?.get(0)?.language else null
        val key = "key_lang"
        val preferences = context.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        val locale = preferences?.getString(key, currentLocale)
        return if (locale != null) LocaleContextWrapper.wrap(context, Locale(locale)) else context
    }

    override fun onCreate() {
        super.onCreate()
        // appContext holds the locale-wrapped context, not the Application itself.
        appContext = updateLocale(this)
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        val picasso = Picasso.Builder(applicationContext)
                .indicatorsEnabled(false)
                .loggingEnabled(false)
                .build()
        Picasso.setSingletonInstance(picasso)
        adRepository = AdLoader()
        database = AppDatabase.getDatabase(applicationContext)
    }
}
