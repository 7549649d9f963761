/*
 * Builds a weight-picker dialog whose NumberPicker range comes from the min and max weight
 * resources. The picker starts at the value from setSelectedValue, or MainActivity.defaultWeight
 * by default. OK hands the picked value to the OnValueSelected listener through
 * NumberPickerClickListener, while Cancel just closes.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.widget.NumberPicker

class NumberPickerDialogFragment:DialogFragment() {
    /**
     * With no listener set, OK closes the dialog without reporting anything.
     */
    private var listener:OnValueSelected? = null
    private var selectedValue = MainActivity.defaultWeight
    fun setOnValueSelectedListener(listener:OnValueSelected?){
        this.listener = listener
    }

    fun getListener() = listener

    fun setSelectedValue(value:Int){
        selectedValue = value
    }
    interface OnValueSelected{
        fun onValueSelected(value:Int)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val inflater = activity!!.layoutInflater
        val contentView = inflater.inflate(R.layout.number_picker_dialog,null)

        val maxWeight = resources.getInteger(R.integer.max_weight)
        val minWeight = resources.getInteger(R.integer.min_weight)
        contentView.findViewById<NumberPicker>(R.id.numberPicker).apply {
            // No wrapping, so scrolling stops at the min and max instead of cycling round.
            wrapSelectorWheel = false
            maxValue = maxWeight
            minValue = minWeight
            // Set after the range, so an out-of-range starting value is clamped to the min or max.
            value = selectedValue
        }

        builder.setView(contentView)
                .setNegativeButton(getString(R.string.cancel),null)
                .setPositiveButton(getString(R.string.Ok),NumberPickerClickListener(this,contentView))
        return builder.create()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
