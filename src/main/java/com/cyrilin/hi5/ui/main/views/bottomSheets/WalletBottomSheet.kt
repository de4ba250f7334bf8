/*
 * Lets the user enter an amount to add to the wallet and choose a payment gateway when more than
 * one is configured, then opens WalletPaymentFragment with the amount and gateway as arguments.
 * onViewCreated wires up the confirm validation, the amount watcher that enables or greys out the
 * button, the gateway picker, and the visibility rules read from the payment_gateway and
 * is_online_payment settings. The picker callback, the single-gateway default and the confirm
 * handler all share selectPaymentMethod. On tablets, onStart opens the sheet fully expanded.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.WallateBottomsheetBinding
import com.cyrilin.hi5.ui.main.views.fragments.WalletPaymentFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

class WalletBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and used later by onStart and the gateway picker.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var binding: WallateBottomsheetBinding
    /**
     * Stays empty until the picker returns a value or exactly one gateway is configured, and is
     * passed to the payment screen as it is.
     */
    var selectPaymentMethod = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WallateBottomsheetBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }

    /**
     * Finds the sheet view inside the dialog by the Material design_bottom_sheet id. With
     * skipCollapsed set, dragging down hides the sheet instead of stopping at its collapsed
     * height.
     */
    override fun onStart() {
        super.onStart()
        if (Utils.isTabletDevice(mActivity)) {
            dialog?.let { dialog ->
                val bottomSheet = dialog.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )

                bottomSheet?.let { view ->
                    // Open fully expanded on tablets
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true

                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirm.setOnClickListener {
            // Invalid input is cleared rather than reported: "abc" parses to null and "0" to 0.0,
            // and both empty the field, which makes the watcher below disable the button. A value
            // such as "12.5" passes, and the bundle carries the raw text, not the parsed number.
            val amount = binding.etAmount.text.toString().toDoubleOrNull()
            if (amount == null || amount <= 0.0) {
                binding.etAmount.text!!.clear()
                return@setOnClickListener
            } else if (binding.llSelectPaymentMethod.isVisible && binding.tvPaymentMethod.text.isNullOrEmpty()) {
                // payment method not selected.
                val alereTitle = TranslationUtils.getStringByKey("checkout_please_select_payment_gateway_alert", "Please select payment gateway")
                // This check only applies while the selector is visible. With a single gateway the
                // selector is hidden and selectPaymentMethod is already set.
                showAlert(alereTitle!!)
                return@setOnClickListener
            } else {
                val bundle = Bundle()
                bundle.putString("amount", binding.etAmount.text.toString())
                bundle.putString("selectPaymentMethod", selectPaymentMethod)
                val mFragmentManager = requireActivity().supportFragmentManager
                // Uses the activity's fragment manager, so the payment screen is added to the host
                // activity rather than inside this sheet.
                ConstantValues.gotoFragmentWithArgument(mFragmentManager, WalletPaymentFragment(), bundle, true)
                dismiss()
            }
        }

        // Throws if prefs hold no current user, since currentUser is force-unwrapped.
        binding.tvUserCurrency.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code
        Utils.setTextColorAccent(binding.tvUserCurrency)
        binding.viewAmount.setBackgroundColor(Utils.dynamicColor())
        (binding.etAmount as TextView).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only checks for non-empty text, so "0" still enables the button; the amount is
            // validated on confirm.
            override fun afterTextChanged(s: Editable?) {
                if (!binding.etAmount.text.isNullOrEmpty()) {

                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 10f, requireActivity())
                    binding.btnConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                } else {
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.setBackgroundResource(R.drawable.bg_grey_10)
                    binding.btnConfirm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }

                }
        })

        // show gateway
        binding.llSelectPaymentMethod.setOnClickListener {
            MerchantPaymentMethodSelectBottomSheet(object : OnClickListenerDynamic<String> {
                override fun onItemClickListener(model: String) {
                    // Every returned value is stored, but only these three set the label. Any
                    // other value leaves the label unchanged, and the confirm check then sees
                    // whatever label was there before.
                    selectPaymentMethod = model
                    when (model) {
                        "stripe" -> {
                            binding.tvPaymentMethod.text = TranslationUtils.getStringByKey("app_stripe_payment_selection", "app_stripe_payment_selection")
                        }

                        "tap" -> {
                            binding.tvPaymentMethod.text = TranslationUtils.getStringByKey("app_tap_payment_selection", "app_tap_payment_selection")
                        }

                        "myfatoorah" -> {
                            binding.tvPaymentMethod.text =
                                TranslationUtils.getStringByKey("app_myfatoorah_payment_selection", "app_myfatoorah_payment_selection")
                        }
                    }

                }
            }).show(mActivity.supportFragmentManager, "MerchantPaymentMethodSelectBottomSheet")
        }

        binding.tvPaymentMethod.hint = TranslationUtils.getStringByKey("checkout_select_payment_gateway_placeholder", "Select payment gateway")
        // The selector and its heading appear only with two or more comma-separated gateways:
        // "stripe,tap" splits into two and shows them, while "stripe" alone hides them and becomes
        // the default below.
        binding.llSelectPaymentMethod.isVisible = Utils.getValueByKey("payment_gateway").split(",").size > 1
        binding.tvSelectPaymentMethod.isVisible = Utils.getValueByKey("payment_gateway").split(",").size > 1

        if (Utils.getValueByKey("payment_gateway").split(",").size == 1) {
            // only one payment gateway is enable
            selectPaymentMethod=Utils.getValueByKey("payment_gateway")
        }
        // Exactly "0" swaps the amount area for the no-payment message; any other value shows the
        // amount area.
        if (Utils.getValueByKey("is_online_payment") == "0") {
            binding.llNoPaymentMethod.isVisible = true
            binding.llDataHas.isVisible = false
        } else {
            binding.llNoPaymentMethod.isVisible = false
            binding.llDataHas.isVisible = true
        }


    }

    //show alert message
    fun showAlert(message: String) {
        // The alert is not cancelable, so only the OK button closes it. The message is set after
        // show.
        val dialogView = LocalizedCustomDialog(requireActivity())
        dialogView.setCancelable(false)
        dialogView.show()
        dialogView.setMessage(message)
        dialogView.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) {
            dialogView.dismiss()
        }
    }
}
