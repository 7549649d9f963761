/*
 * Builds a context that reads resources in a given locale, and also makes that locale the process
 * default.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose resources are read in the given locale.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context?, locale: Locale): Context {
            Locale.setDefault(locale)
            // The copy keeps every other setting; a null context throws a NullPointerException at
            // the !! here.
            val configuration = Configuration(context!!.resources.configuration)
            configuration.setLocale(locale)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
