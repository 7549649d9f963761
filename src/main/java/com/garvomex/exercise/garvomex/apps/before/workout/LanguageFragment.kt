/*
 * Lists the selectable languages and applies the user's choice. Each row is built from three
 * parallel string resource arrays (title, image, tag) and wrapped in ExerciseCategory. A row click
 * reaches onLanguageSelected through LanguageAdapter. That method stores the tag and recreates the
 * activity, so MainActivity.attachBaseContext picks up the new locale.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseCategory

class LanguageFragment : Fragment(), LanguageAdapter.ChangeLanguage {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_language, container, false)
        val mToolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val mTitle = mToolbar.findViewById<TextView>(R.id.title_toolbar)
        mTitle.text = getString(R.string.title_language)
        val mainActivity = activity as MainActivity
        mainActivity.setupToolbar(mToolbar)


        val imageArray = this.resources.getStringArray(R.array.language_images)
        val titleArray = this.resources.getStringArray(R.array.laguage_title)
        val tagsArray = this.resources.getStringArray(R.array.language_tag)

        // The row count comes from the image array alone. The title and tag arrays must be at
        // least as long, or indexing them throws.
        val languages =
                Array(imageArray.size) { ExerciseCategory(titleArray[it], imageArray[it], tagsArray[it]) }

        val languageList = view.findViewById<RecyclerView>(R.id.languageList)
        languageList.layoutManager = LinearLayoutManager(languageList.context)
        languageList.adapter = LanguageAdapter(languages, this)
        languageList.addItemDecoration(DividerItemDecoration(languageList.context, DividerItemDecoration.VERTICAL))

        return view
    }

    @SuppressLint("ApplySharedPref")
    override fun onLanguageSelected(lang: String) {
        val editor = context?.getSharedPreferences("mysettings", Context.MODE_PRIVATE)?.edit()
        // commit writes synchronously, so key_lang is on disk before recreate() runs. The
        // recreated activity's attachBaseContext then reads the new value. If context is null
        // nothing is saved, but the activity is still recreated.
        editor?.putString("key_lang", lang)?.commit()
        activity!!.recreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
