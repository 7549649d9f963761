/*
 * On click, passes the tag of the language at its fixed position to the adapter's listener.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class RecyclerItemClickListener(private val adapter: LanguageAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        this.adapter.listener.onLanguageSelected(this.adapter.languages[this.position].tag)
    }
}
