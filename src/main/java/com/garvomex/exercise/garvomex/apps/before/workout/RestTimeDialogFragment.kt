/*
 * Shows a single-choice rest-time list built from a string array. RestTimeSelectListener records
 * each tap in selectedIndex, and RestTimeConfirmListener reports it on OK; Cancel reports nothing.
 * setDefaultSelection must be called before the dialog is built for the entry to be preselected.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment

class RestTimeDialogFragment:DialogFragment() {
   private var listener:OnItemAccept? = null
    /**
     * Starts at defaultSelection when the dialog is built; RestTimeSelectListener updates it on
     * each tap and OK reports it.
     */
    var selectedIndex = 0
    private var defaultSelection = 0
    fun setOnItemAcceptListener(listener:OnItemAccept?){
        this.listener = listener
    }

    fun getOnItemAcceptListener() = listener

    fun setDefaultSelection(selection:Int){
        defaultSelection = selection
    }
    interface OnItemAccept{
        fun onItemAccept(index:Int)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var items = resources.getStringArray(R.array.rest_time_title)
        // Every entry except the first gets the seconds suffix
        items = items.mapIndexed { index, time->
            if(index>0)
                time + " ${getString(R.string.tag_sec)}."
            else
                time
        }.toTypedArray()
        // Reset on every build, so an OK pressed without any tap reports the preselected entry
        // rather than a leftover index.
        selectedIndex = defaultSelection
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.choose_rest_time)
                .setSingleChoiceItems(items,defaultSelection,RestTimeSelectListener(this))
                .setPositiveButton(R.string.Ok, RestTimeConfirmListener(this))
                .setNegativeButton(R.string.cancel,null)
        return  builder.create()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so a later OK finds no listener and reports nothing.
        listener = null
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
