package com.cyrilin.hi5.utils

import android.content.Context
import android.widget.Toast
import com.sdsmdg.tastytoast.TastyToast

/**
 * Short styled toasts, one per kind (TastyToast.makeText shows the toast itself); info is a plain
 * toast.
 */
class Toasty(private val context: Context) {

    fun showSuccessToasty(message: String?) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS)
    }

    fun showErrorToasty(message: String?) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR)
    }

    fun showInfoToasty(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun ShowWarningToasty(message: String?) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, TastyToast.WARNING)
    }
}
