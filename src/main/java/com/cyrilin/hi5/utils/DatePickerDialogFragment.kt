package com.cyrilin.hi5.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A DatePickerDialog in a DialogFragment. The picker is limited to minDate..maxDate and opens on
 * maxDate; the chosen date goes to listener.
 */
class DatePickerDialogFragment(
    private val listener: DatePickerDialog.OnDateSetListener,
    private val mContext: Context,
    private val minDate: Calendar,
    private val maxDate: Calendar
) : DialogFragment() {

    /**
     * The system re-creates a shown dialog through this constructor after a rotation or a process
     * restore. Its listener is gone then, so onCreate closes it at once.
     */
    constructor() : this(DatePickerDialog.OnDateSetListener { _, _, _, _ -> }, Activity(), Calendar.getInstance(), Calendar.getInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DatePickerDialog(
            mContext, listener,
            maxDate[Calendar.YEAR], maxDate[Calendar.MONTH], maxDate[Calendar.DAY_OF_MONTH]
        )
        dialog.datePicker.minDate = minDate.timeInMillis
        dialog.datePicker.maxDate = maxDate.timeInMillis
        return dialog
    }
}
