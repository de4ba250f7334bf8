/*
 * Records the payment key chosen on checkout in CheckOutFragment and shows a translated label for
 * the known keys "tap", "myfatoorah" and "stripe".
 */
package com.cyrilin.hi5.ui.main.views.fragments

import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.translation.TranslationUtils

class PaymentMethodListener(
    private val fragment: CheckOutFragment
) : OnClickListenerDynamic<String> {

    override fun onItemClickListener(payment: String) {
        // The key is stored before matching, so an unrecognised key is still saved while the label
        // keeps its previous text.
        fragment.selectPaymentMethod = payment
        when (payment) {
            "tap" -> fragment.binding.tvPaymentMethod.setText(
                TranslationUtils.getStringByKey(
                    "app_tap_payment_selection",
                    "app_tap_payment_selection"
                )
            )

            "myfatoorah" -> fragment.binding.tvPaymentMethod.setText(
                TranslationUtils.getStringByKey(
                    "app_myfatoorah_payment_selection",
                    "app_myfatoorah_payment_selection"
                )
            )

            "stripe" -> fragment.binding.tvPaymentMethod.setText(
                TranslationUtils.getStringByKey(
                    "app_stripe_payment_selection",
                    "app_stripe_payment_selection"
                )
            )
        }
    }
}
