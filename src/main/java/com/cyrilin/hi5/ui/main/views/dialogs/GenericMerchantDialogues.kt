/*
 * Shows a non-cancellable alert whose body is an inflated layout with three tappable texts:
 * continue, skip, and continue with the merchant's product. Each text gets the label the caller
 * passed. A tap first dismisses the dialog and then calls the matching listener method, so one tap
 * closes the dialog and produces exactly one callback.
 */
package com.cyrilin.hi5.ui.main.views.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.cyrilin.hi5.R
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoMerchantClickListener
import com.cyrilin.hi5.utils.translation.LocalizedTextView

object GenericMerchantDialogues {
    fun showDialogue(
        context: Context?,
        title: String?,
        message: String?,
        yes: String?,
        no: String?,
        continueWithMerchant: String?,
        onYesNoClickListener: OnYesNoMerchantClickListener
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.alert_merchant_change__product_layout, null)
        val requestContinue = view.findViewById<LocalizedTextView>(R.id.tvContinue)
        val noRequest = view.findViewById<LocalizedTextView>(R.id.tvSkip)
        val tvMerchantProduct = view.findViewById<LocalizedTextView>(R.id.tvMerchantProduct)

        // Only the continue and merchant-product texts take the accent colour; the skip text keeps
        // the colour from the layout.
        Utils.setTextColorAccent(requestContinue!!)
        Utils.setTextColorAccent(tvMerchantProduct!!)

        requestContinue.text = yes
        noRequest.text = no
        tvMerchantProduct.text = continueWithMerchant

        // Because of setCancelable(false), back presses and outside taps do nothing, so one of the
        // three texts is the only way to close the dialog.
        val dialog = AlertDialog.Builder(context!!, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setView(view)
            .setCancelable(false).create()
        dialog.show()
        requestContinue.setOnClickListener {
            dialog.dismiss()
            onYesNoClickListener.onYesClick()
        }
        noRequest.setOnClickListener {
            dialog.dismiss()
            onYesNoClickListener.onNoClick()
        }
        tvMerchantProduct.setOnClickListener {
            dialog.dismiss()
            onYesNoClickListener.onMerchantProduct()
        }
    }
}
