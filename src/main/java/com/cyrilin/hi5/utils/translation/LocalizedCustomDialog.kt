package com.cyrilin.hi5.utils.translation

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.cyrilin.hi5.databinding.CustomDialogBinding

/**
 * The app's alert (R.layout.custom_dialog): an optional title, a message and up to two buttons.
 * A button stays hidden until it is given a text and a click listener; the title stays hidden until
 * setTitle is called.
 */
class LocalizedCustomDialog(context: Context) : Dialog(context) {

    private val binding = CustomDialogBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvDialogTitle.visibility = View.GONE
        binding.btnPositive.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
        binding.btnNeutral.visibility = View.GONE
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvDialogTitle.text = title
        binding.tvDialogTitle.visibility = View.VISIBLE
    }

    fun setMessage(message: String?) {
        binding.tvMessage.text = message
    }

    fun setPositiveButton(text: String?, listener: View.OnClickListener) {
        binding.btnPositive.text = text
        binding.btnPositive.visibility = View.VISIBLE
        binding.btnPositive.setOnClickListener(listener)
    }

    fun setNegativeButton(text: String?, listener: View.OnClickListener) {
        binding.btnNegative.text = text
        binding.btnNegative.visibility = View.VISIBLE
        binding.btnNegative.setOnClickListener(listener)
    }
}
