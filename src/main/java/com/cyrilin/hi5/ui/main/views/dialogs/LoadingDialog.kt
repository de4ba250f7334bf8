/*
 * Wraps a borderless AlertDialog that holds a spinner tinted with the app's dynamic colour. The
 * dialog is built once, from the constructor. After that it can be shown and hidden any number of
 * times through the show and hide methods, which reuse that single instance.
 */
package com.cyrilin.hi5.ui.main.views.dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.cyrilin.hi5.R
import com.cyrilin.hi5.utils.Utils

class LoadingDialog(private val activity: Context, isCancelable: Boolean) {
    private var alertDialog: AlertDialog? = null
    private val layoutInflater = LayoutInflater.from(activity)

    private fun initDialog(isCancelable: Boolean) {
        val builder = AlertDialog.Builder(activity)
        val dialogView = layoutInflater.inflate(R.layout.loading_dialog_layout, null)
        builder.setView(dialogView)
        alertDialog = builder.create()
        builder.setCancelable(isCancelable)
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With no title and a transparent window background, only the layout's own content is
        // visible.
        alertDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())
    }

    init {
        initDialog(isCancelable)
    }


    fun showProgressDialog() {
        alertDialog?.apply {
            show()
            // This overload always makes the dialog non-cancellable, whatever cancelable value was
            // passed to the constructor.
            setCancelable(false)
        }
    }


    @Suppress("unused")
    fun showProgressDialog(cancelable: Boolean) {
        alertDialog?.apply {
            // Android throws a BadTokenException from show() when the owning window is gone.
            // Swallowing it means a late call does nothing instead of crashing.
            try {
                show()
                setCancelable(cancelable)
            } catch (ignore: WindowManager.BadTokenException) {
            }
        }
    }

    fun hideProgressDialog() {
        alertDialog?.apply {
            // Checking isShowing lets this be called repeatedly, or before any show, with no
            // effect.
            if (isShowing) dismiss()
        }
    }
}
