/*
 * Shows a two-button confirmation alert in the app's dialog theme; only the positive button
 * reaches the caller's listener, while the negative button just cancels the dialog.
 */
package com.cyrilin.hi5.ui.main.views.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cyrilin.hi5.R
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener

object GenericDialogues {
    fun showDialogue(
        context: Context?,
        title: String?,
        message: String?,
        yes: String?,
        no: String?,
        onYesNoClickListener: OnYesNoClickListener
    ) {
        val dialog = AlertDialog.Builder(context!!, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yes) { dialog, which -> onYesNoClickListener.onYesClick() }
            .setNegativeButton(no) { dialog, which -> dialog.cancel() }.create()
        dialog.show()
        // The button exists only once the dialog is shown, so the accent colour is applied after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Utils.dynamicColor())
    }
}
