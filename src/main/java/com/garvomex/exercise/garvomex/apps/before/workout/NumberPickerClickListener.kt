/*
 * Handles the number-picker dialog's OK button. It reads the picker's current value from the
 * dialog's content view and passes it to the dialog's listener, if one is set.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker

internal class NumberPickerClickListener(private val dialog:NumberPickerDialogFragment,private val contentView: View):DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val listener = dialog.getListener()
        listener?.let {
            it.onValueSelected(contentView.findViewById<NumberPicker>(R.id.numberPicker).value)
        }
    }

}
