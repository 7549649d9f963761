/*
 * Dismisses the bonus-category dialog when its close button is clicked.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class CloseDialogListener(val dialog:BonusCategoryDialogFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
