/*
 * Checks that the first screen after start lists every category title: startApp passes the splash
 * and consent, then the titles read from the list's rows must equal the title_categories array, in
 * order.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AppStartTest {
    @Test
    fun startsToTheCategoryList() {
        val main = startApp()
        val list = main.findViewById<RecyclerView>(R.id.listCategories)
        // mapNotNull skips any row that has no title_category view.
        val titles = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.title_category)?.text?.toString()
        }
        assertEquals(main.resources.getStringArray(R.array.title_categories).toList(), titles)
    }
}
