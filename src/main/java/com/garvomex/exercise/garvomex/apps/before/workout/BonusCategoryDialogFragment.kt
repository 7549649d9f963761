/*
 * Shows a bonus-category dialog whose close button dismisses it and whose watch-video button
 * starts a rewarded video. Once RewardObserver sees the reward, this fragment's category name goes
 * to the registered RewardFinishedListener.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import java.lang.ref.WeakReference

class BonusCategoryDialogFragment : DialogFragment(){
    companion object
    /**
     * Held weakly so the dialog does not keep its listener alive; if the listener has been
     * collected, the reward callback is skipped.
     */
    internal var listenerRef:WeakReference<RewardFinishedListener>? = null
    internal lateinit var nameCategory:String

    fun setRewardFinishedListener(listener:RewardFinishedListener){
        listenerRef = WeakReference<RewardFinishedListener>(listener)
    }
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The category is read here, so arguments must be set with a non-null bundle, or `!!`
        // throws, before RewardObserver needs the name.
        nameCategory = args!!.getString("key_name_category")
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)
        val inflater = activity!!.layoutInflater
        val contentView = inflater.inflate(R.layout.bonus_category_dialog,null)
        contentView.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(CloseDialogListener(this))
        contentView.findViewById<View>(R.id.watchVideoCategoryButton).setOnClickListener(WatchVideoClickListener(this))
        builder.setView(contentView)
        return builder.create()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    interface RewardFinishedListener{
        fun onRewardFinished(nameCategory:String)
    }
}
