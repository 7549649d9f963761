/*
 * Stores each tapped list position in the dialog's selectedIndex; nothing is reported until OK.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.DialogInterface

internal class RestTimeSelectListener(private val dialog:RestTimeDialogFragment):DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.selectedIndex = which
    }

}
