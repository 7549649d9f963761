/*
 * Shows each ExerciseCategory as a list row with an image loaded by Picasso and a title. Each
 * row's click is handed to a RecyclerItemClickListener built from this adapter and the row
 * position. The ChangeLanguage listener is kept as a public property next to the array.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseCategory

class LanguageAdapter(val languages: Array<ExerciseCategory>, val listener: ChangeLanguage)
    : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface ChangeLanguage {
        fun onLanguageSelected(language: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            Picasso.get().load(languages[position].imagePath)
                .into(findViewById<ImageView>(R.id.languageImgView))
            findViewById<TextView>(R.id.languageTitleTextView)
                .apply { text = languages[position].title }

            // A new click listener is set on every bind, so a recycled row reports the position it
            // is currently bound to.
            setOnClickListener(RecyclerItemClickListener(this@LanguageAdapter, position))
        }
    }
}
