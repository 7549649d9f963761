/*
 * On OK, reports the rest-time dialog's last chosen index to its OnItemAccept listener, if one is
 * still set.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.DialogInterface

internal class RestTimeConfirmListener(private val dialog: RestTimeDialogFragment):DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val listener = dialog.getOnItemAcceptListener()
        listener?.let {
            it.onItemAccept(dialog.selectedIndex)
        }
    }

}
