/*
 * Applies the delivery-or-pickup choice on the checkout screen. It stores the chosen index on
 * CheckOutFragment, switches which address, fee and note views are visible, and relabels the
 * method. It then has the fragment recompute the cash payment values from postCheckOut. It reaches
 * straight into the fragment's binding, so it must only fire while that binding exists.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.view.View
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.translation.TranslationUtils

class DeliveryTypeListener(
    private val fragment: CheckOutFragment
) : OnClickListenerDynamic<Int> {
    override fun onItemClickListener(index: Int) {
        fragment.deliveryType = index
        // Only index 1 means delivery. Any other index, not just 0, takes the pickup branch.
        if (index == 1) { // delivery
            fragment.binding.txtYourShippingLable.setVisibility(View.VISIBLE)
            fragment.binding.llDeliveryAddress.setVisibility(View.VISIBLE)

            // Only the delivery branch writes deliveryType here. The pickup value is set in
            // PickupPointAddressCallback when a store is actually chosen.
            fragment.postCheckOut.deliveryType = "delivery"
            fragment.binding.tvLabelPickLocation.setVisibility(View.GONE)
            fragment.binding.llPickUpAddress.setVisibility(View.GONE)
            fragment.binding.llDeliveryFee.setVisibility(View.VISIBLE)
            fragment.binding.tvDeliveryNote.setVisibility(View.VISIBLE)

            fragment.binding.tvChooseDeliveryMethod.text = TranslationUtils.getStringByKey(
                "checkout_delivery_to_my_address",
                "Delivery"
            )
        } else { // pick up
            fragment.binding.txtYourShippingLable.setVisibility(View.GONE)
            fragment.binding.llDeliveryFee.setVisibility(View.GONE)
            fragment.binding.tvDeliveryNote.setVisibility(View.GONE)
            fragment.binding.llDeliveryAddress.setVisibility(View.GONE)
            fragment.binding.tvLabelPickLocation.setVisibility(View.VISIBLE)
            fragment.binding.llPickUpAddress.setVisibility(View.VISIBLE)
            fragment.binding.tvChooseDeliveryMethod.text = TranslationUtils.getStringByKey(
                "checkout_pickup_from_store",
                "Pickup from store"
            )
        }

        // This runs after either branch, so the cash values are computed with the visibility and
        // deliveryType just set.
        fragment.setValuesOfCashPaymentMethod(fragment.postCheckOut)
    }
}
