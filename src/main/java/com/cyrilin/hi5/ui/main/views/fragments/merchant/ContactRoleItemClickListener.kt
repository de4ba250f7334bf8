/*
 * Receives the contact role picked in the selection bottom sheet and stores it on
 * YourDetailFragment. It writes the role's name into the role field, then hides the role hint if
 * that field is non-empty and shows it otherwise.
 */
package com.cyrilin.hi5.ui.main.views.fragments.merchant

import android.view.View
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class ContactRoleItemClickListener(private val fragment: YourDetailFragment) : OnClickListenerDynamic<SelectionModelForMerchantItem> {
    override fun onItemClickListener(model: SelectionModelForMerchantItem) {
        fragment.selectedContactRoleOption = model
        fragment.binding.contactRole.setText(fragment.selectedContactRoleOption.name)
        if (!Utils.isEmpty(fragment.binding.contactRole)) {
            // INVISIBLE keeps the hint's space in the layout, unlike the GONE used by the
            // fragment's text watchers.
            fragment.binding.tvValidRole.visibility = View.INVISIBLE
        } else {
            fragment.binding.tvValidRole.visibility = View.VISIBLE
        }
    }
}
