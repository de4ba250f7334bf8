/*
 * Shows a sheet where the user picks a payment gateway. Each of three options, with its paired
 * view, is shown only when the "payment_gateway" value from Utils contains that option's name.
 * Tapping an option passes "tap", "myfatoorah" or "stripe" to the listener given in the
 * constructor, then closes the sheet. onCreate stores the activity and context and sets the theme,
 * onCreateView inflates the binding and wires it through inIt, and onStart expands the sheet on
 * tablets.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.MerchantPaymentMethodSelectionBottomBinding
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class MerchantPaymentMethodSelectBottomSheet(private val param: OnClickListenerDynamic<String>) :
    BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "SelectionModelForMercha"
        var timberLog = TimberLog(TAG)
    }

    private lateinit var hostActivity: Activity
    lateinit var binding: MerchantPaymentMethodSelectionBottomBinding
    private lateinit var mContext: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hostActivity = requireActivity()
        // setStyle has to run here, before the dialog is built, or the custom theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The one-argument inflate does not attach the root to container, which the dialog needs
        // because it adds the returned view itself.
        binding = MerchantPaymentMethodSelectionBottomBinding.inflate(layoutInflater)
        inIt()
        return binding.root
    }

    private fun inIt() {
        binding.apply {
            // Cancel Button
            tvBottomCancel.setOnClickListener {
                dismiss()
            }
            // The check is a plain substring match on the whole value, so a value such as
            // "tap,stripe" shows both of those options, and a value naming none of the three
            // leaves only Cancel.
            tvTap.visibility = if (Utils.getValueByKey("payment_gateway").contains(
                    "tap")
            ) View.VISIBLE else View.GONE
            viewTap.visibility = if (Utils.getValueByKey("payment_gateway").contains(
                    "tap")
            ) View.VISIBLE else View.GONE
            tvMyFatoorah.visibility = if (Utils.getValueByKey("payment_gateway")
                    .contains("myfatoorah")) View.VISIBLE else View.GONE
            viewMyFatoorah.visibility = if (Utils.getValueByKey("payment_gateway")
                    .contains("myfatoorah")) View.VISIBLE else View.GONE
            tvStripe.visibility = if (Utils.getValueByKey("payment_gateway")
                    .contains("stripe")) View.VISIBLE else View.GONE
            viewStripe.visibility = if (Utils.getValueByKey("payment_gateway")
                    .contains("stripe")) View.VISIBLE else View.GONE
            // Tap
            tvTap.setOnClickListener {
                // The choice is delivered before dismiss, so the caller receives it while the
                // sheet is still attached.
                param.onItemClickListener("tap")
                dismiss()
            }
            // My Fatoorah
            tvMyFatoorah.setOnClickListener {
                param.onItemClickListener("myfatoorah")
                dismiss()
            }
            tvStripe.setOnClickListener {
                param.onItemClickListener("stripe")
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On tablets, open the sheet fully expanded
        if (Utils.isTabletDevice(hostActivity)) {
            val dialog = dialog
            if (dialog != null) {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                    // peek height.
                    behavior.skipCollapsed = true
                }
            }
        }
    }
}
