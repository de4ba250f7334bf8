/*
 * Runs the checkout screen. It takes the order draft published by SharedViewModel, lets the user
 * pick delivery or store pickup, a coupon, wallet use and a cash or card route, and keeps the
 * price summary in step through setValuesOfCashPaymentMethod. The fields hold state that the view
 * listeners, network callbacks and the final payload all share, and postCheckOut is assigned once
 * from the first LiveData emission and then changed in place. Placing an order goes from onClick
 * to proceedToPayment. That method normalises amounts, splits the total between the wallet and the
 * remaining charge, and then either launches CheckoutPaymentActivity or posts the order through
 * the view model.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.CheckCouponCodePojo
import com.cyrilin.hi5.data.model.GlobalTaxData
import com.cyrilin.hi5.data.model.PickupLocationData
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.data.model.errorResponse.ErrorResponse
import com.cyrilin.hi5.data.model.shippingAddress.AddressData
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.data.model.user.User
import com.cyrilin.hi5.databinding.FragmentCheckOutBinding
import com.cyrilin.hi5.ui.main.adapters.ProductTaxAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.CheckoutPaymentActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.DeliveryMethodBottomSheetFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.MerchantPaymentMethodSelectBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.PickupPointAddressBottomSheet
import com.cyrilin.hi5.ui.main.views.fragments.orders.MyOrdersFragment
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderConfirmationFragment
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderDetailsFragment
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Acts as the click listener for changeAddress, placeOrder and llPickUpAddress, which are wired in
 * onChildCreateView; all other views get their own lambdas in onViewCreated.
 */
class CheckOutFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreate from the hosting activity's supportFragmentManager and used for every
     * forward navigation from this screen.
     */
    lateinit var fm: FragmentManager
    /**
     * Holds the latest non-null address delivered by addressDataMutable; while it is null the
     * screen shows the "add address" prompt, and onClick uses that prompt text to block delivery
     * orders.
     */
    private var addressData: AddressData? = null
    var productTaxAdapter: ProductTaxAdapter? = null
    /**
     * Backs ProductTaxAdapter. It is refilled once, on the first draft emission, from globalTax,
     * or from every cart's product_tax when globalTax is empty.
     */
    var productTax = ArrayList<GlobalTaxData>()
    lateinit var binding: FragmentCheckOutBinding
    var toasty: Toasty? = null
    /**
     * Must be set by the first postCheckOutSharedData emission before any listener that reads it
     * runs. onClick checks isInitialized only for placeOrder, while the radio, delivery and pickup
     * listeners use it directly.
     */
    internal lateinit var postCheckOut: PostCheckOut
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Holds 0 until a method is chosen in the sheet, then 1 for delivery or 2 for pickup;
     * onViewCreated replays it when the view is rebuilt.
     */
    var deliveryType = 0
    var totalPrice = 0.0
    /**
     * Holds the base amount sent to the coupon check, which the success callback then lowers by
     * coupon_amount. Every coupon text edit and every failed check resets it to 0.
     */
    var couponTotal = 0.0
    /**
     * Holds the discount of the last accepted coupon. It is subtracted from the total whenever
     * llCouponCodeShow is visible, both on screen and in calculateWalletAndFinalAmount.
     */
    var couponAmount = 0.0
    /**
     * Holds the text of the last accepted code; cbCouponCode compares the field against it.
     */
    var couponcode = ""
    /**
     * Copied as strings from the coupon response and written into the payload by
     * applyCouponIfVisible.
     */
    var percentage = ""
    var admincouponamount = ""
    var merchantcouponamount = ""
    /**
     * Filled by getPickupPointAddress. An empty list makes a pickup tap fetch the list first
     * instead of opening the sheet.
     */
    var pickupLocationArr: ArrayList<PickupLocationData> = ArrayList<PickupLocationData>()
    var selectPickupLocation: PickupLocationData = PickupLocationData()
    /**
     * Holds 0 for cash or 2 for card; proceedToPayment chooses the payment route by this value
     * when something remains to pay.
     */
    private var paymentMethodId = 0
    /**
     * Holds the amount left after the wallet is applied. setValuesOfCashPaymentMethod writes it
     * while the wallet switch is on, and proceedToPayment overwrites it before routing. The coupon
     * check uses it as its base while the switch is on.
     */
    private var walletTotalPending = 0.0
    /**
     * Holds a gateway key. It is preset when the payment_gateway setting has exactly one
     * comma-separated entry, and it lives on the fragment instance, so onViewCreated can restore
     * the label after the view is recreated.
     */
    var selectPaymentMethod: String = ""

    /**
     * Runs once per fragment instance. Because SharedViewModel is scoped to the activity, the
     * draft and address survive this fragment's view being destroyed and are shared with the
     * screens it opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        toasty = Toasty(mActivity)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    /**
     * Lets only the first draft emission replace postCheckOut, so the value re-posted in
     * startOnlinePayment does not reset the screen. Once it is false, a newly created view
     * restores its state at the end of onViewCreated instead.
     */
    var isFirst: Boolean = true

    /**
     * The order here matters. Listeners are attached before llCash.performClick, and the draft
     * observer is registered before the delivery and pickup visibility block. LiveData delivers
     * only once the view lifecycle is started, so the observer sees the visibility that block has
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showOrHideProgressBar(sharedViewModel)
        Utils.setTextColorAccent(binding.changeAddress)
        Utils.setTextColorAccent(binding.tvWalletBalance)
        binding.llChooseDeliveryMethod.background = Shapes().bgWhiteStrokeAccentRadius(
            mActivity, 0f, "#d1d1d6", 1f
        )
        binding.placeOrder.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8f, mActivity)
        binding.creditCardRad.buttonTintList = ColorStateList.valueOf(Utils.dynamicColor())
        binding.cashRad.buttonTintList = ColorStateList.valueOf(Utils.dynamicColor())
        Utils.switchColorAccent(binding.switchWallet)
        // The sheet reports 1 for delivery or 2 for pickup and swaps the matching sections. Any
        // other value is stored in deliveryType but leaves the layout unchanged.
        binding.llChooseDeliveryMethod.setOnClickListener {
            var deliverySelect = DeliveryMethodBottomSheetFragment(object : OnClickListenerDynamic<Int> {
                override fun onItemClickListener(model: Int) {
                    deliveryType = model
                    if (model == 1) {
                        binding.txtYourShippingLable.visibility = View.VISIBLE
                        binding.llDeliveryAddress.visibility = View.VISIBLE
                        // Reads postCheckOut directly, so the draft must have arrived before the
                        // sheet is used.
                        postCheckOut.deliveryType = "delivery"
                        binding.tvLabelPickLocation.visibility = View.GONE
                        binding.llPickUpAddress.visibility = View.GONE
                        binding.llDeliveryFee.visibility = View.VISIBLE
                        binding.tvDeliveryNote.visibility = View.VISIBLE
                        binding.tvChooseDeliveryMethod.text = TranslationUtils.getStringByKey(
                            "checkout_delivery_to_my_address",
                            "Delivery"
                        )
                    } else if (model == 2) {
                        binding.txtYourShippingLable.visibility = View.GONE
                        binding.llDeliveryFee.visibility = View.GONE
                        binding.tvDeliveryNote.visibility = View.GONE
                        binding.llDeliveryAddress.visibility = View.GONE
                        binding.tvLabelPickLocation.visibility = View.VISIBLE
                        binding.llPickUpAddress.visibility = View.VISIBLE
                        binding.tvChooseDeliveryMethod.text = TranslationUtils.getStringByKey(
                            "checkout_pickup_from_store",
                            "Pickup from store"
                        )
                    }
                    // Has to run after the visibility changes, because
                    // setValuesOfCashPaymentMethod decides whether to subtract the delivery fee by
                    // checking whether llPickUpAddress is visible.
                    setValuesOfCashPaymentMethod(postCheckOut)
                }
            })
            deliverySelect.show(
                mActivity.supportFragmentManager,
                "DeliveryMethodBottomSheetFragment"
            );
        }
        // The chosen key is always stored, but the label changes only for the three keys the when
        // lists. An unknown key leaves the label empty, and onClick then blocks the order while
        // the selector is shown.
        binding.llSelectPaymentMethod.setOnClickListener {
            var merchantPaymentGatewayDialog = MerchantPaymentMethodSelectBottomSheet(
                object : OnClickListenerDynamic<String> {
                    override fun onItemClickListener(model: String) {
                        selectPaymentMethod = model
                        when (model) {
                            "stripe" -> {
                                binding.tvPaymentMethod.text = TranslationUtils.getStringByKey(
                                    "app_stripe_payment_selection",
                                    "app_stripe_payment_selection"
                                )
                            }

                            "tap" -> {
                                binding.tvPaymentMethod.text = TranslationUtils.getStringByKey(
                                    "app_tap_payment_selection",
                                    "app_tap_payment_selection"
                                )
                            }

                            "myfatoorah" -> {
                                binding.tvPaymentMethod.text = TranslationUtils.getStringByKey(
                                    "app_myfatoorah_payment_selection",
                                    "app_myfatoorah_payment_selection"
                                )
                            }
                        }
                    }
                }
            )
            merchantPaymentGatewayDialog.show(
                mActivity.supportFragmentManager,
                "MerchantPaymentMethodSelectBottomSheet"
            );
        }
        binding.tvPaymentMethod.hint =
            TranslationUtils.getStringByKey(
                "checkout_select_payment_gateway_placeholder",
                "Select payment gateway"
            )
        // Counts comma-separated gateways. For example, a setting with two entries gives a size of
        // 2 and shows the selector, while a single entry hides it and is preselected below.
        if (Utils.getValueByKey("payment_gateway").split(",").size > 1) {
            binding.llSelectPaymentMethod.visibility = View.VISIBLE
            binding.tvSelectPaymentMethod.visibility = View.VISIBLE
        } else {
            binding.llSelectPaymentMethod.visibility = View.GONE
            binding.tvSelectPaymentMethod.visibility = View.GONE
        }
        // With only one gateway the selector stays hidden, so onClick's empty-label check cannot
        // block card payments, and this key is sent as selected_payment_gateway.
        if (Utils.getValueByKey("payment_gateway").split(",").size == 1) {
            selectPaymentMethod = Utils.getValueByKey("payment_gateway");
        }
        binding.tvChooseDeliveryMethod.hint =
            TranslationUtils.getStringByKey(
                "checkout_choose_delivery_method_title",
                "Choose delivery method"
            )
        // Refreshes the user from the server so the wallet row reflects the current balance.
        getProfile();
        binding.apply {
            // Tapping the row only toggles the radios and hides the gateway selector, while
            // tapping the radio itself also recomputes the summary.
            llCash.setOnClickListener {
                paymentMethodId = 0
                binding.llSelectPaymentMethod.visibility = View.GONE
                binding.tvSelectPaymentMethod.visibility = View.GONE
                cashRad.isChecked = true
                creditCardRad.isChecked = false
            }
            cashRad.setOnClickListener {
                paymentMethodId = 0
                binding.llSelectPaymentMethod.visibility = View.GONE
                binding.tvSelectPaymentMethod.visibility = View.GONE
                cashRad.isChecked = true
                creditCardRad.isChecked = false
                setValuesOfCashPaymentMethod(postCheckOut)
            }
            // Card shows the gateway selector only when more than one gateway is configured.
            llCard.setOnClickListener {
                paymentMethodId = 2
                if (Utils.getValueByKey("payment_gateway").split(",").size > 1) {
                    binding.tvSelectPaymentMethod.visibility = View.VISIBLE
                    binding.llSelectPaymentMethod.visibility = View.VISIBLE
                } else {
                    binding.tvSelectPaymentMethod.visibility = View.GONE
                    binding.llSelectPaymentMethod.visibility = View.GONE
                }
                cashRad.isChecked = false
                creditCardRad.isChecked = true
            }
            creditCardRad.setOnClickListener {
                paymentMethodId = 2
                if (Utils.getValueByKey("payment_gateway").split(",").size > 1) {
                    binding.llSelectPaymentMethod.visibility = View.VISIBLE
                    binding.tvSelectPaymentMethod.visibility = View.VISIBLE
                } else {
                    binding.llSelectPaymentMethod.visibility = View.GONE
                    binding.tvSelectPaymentMethod.visibility = View.GONE
                }
                cashRad.isChecked = false
                creditCardRad.isChecked = true
                setValuesOfCashPaymentMethod(postCheckOut)
            }
            // Uses llCash, whose listener does not read postCheckOut, because on the first view
            // postCheckOut has not been set yet at this point.
            llCash.performClick()
        }
        // Swaps two images to act as a check toggle; no field records which image is showing.
        binding.ivCheck.setOnClickListener {
            binding.ivCheck.visibility = View.GONE
            binding.ivCheckIn.visibility = View.VISIBLE
        }
        binding.ivCheckIn.setOnClickListener { binding.ivCheckIn.visibility = View.GONE;binding.ivCheck.visibility = View.VISIBLE }
        // Compares the balance's string form with "0.000" exactly. Only that text hides the wallet
        // row; any other text shows it with the currency code in front.
        if (ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toString() == "0.000") {
            binding.llWallet.visibility = View.GONE
        } else {
            binding.llWallet.visibility = View.VISIBLE
            binding.tvWalletBalance.text =
                ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code +
                        Utils.formatPrice(
                            ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toString()
                        )
        }
        // Each payment radio follows its own setting, and the value "0" hides it.
        if (Utils.getValueByKey("is_cash_payment") == "0") {
            binding.cashRad.visibility = View.GONE
        } else {
            binding.cashRad.visibility = View.VISIBLE
        }
        if (Utils.getValueByKey("is_online_payment") == "0") {
            binding.creditCardRad.visibility = View.GONE
        } else {
            binding.creditCardRad.visibility = View.VISIBLE
        }
        // With both settings at "0", the order button is greyed out and disabled and a notice is
        // shown instead.
        if (Utils.getValueByKey("is_cash_payment") == "0" && Utils.getValueByKey("is_online_payment") == "0") {
            binding.placeOrder.setBackgroundResource(R.drawable.bg_grey_8)
            binding.llNoPaymentMethod.visibility = View.VISIBLE
            binding.placeOrder.isEnabled = false
        }
        // Runs the setup block only for the first emission. It asserts the value is non-null and
        // overwrites merchant_id with a fixed string before anything else reads the draft.
        sharedViewModel.postCheckOutSharedData.observe(viewLifecycleOwner) {
            if (isFirst) {
                postCheckOut = it!!
                postCheckOut.merchant_id = "186"
                isFirst = false
                productTax.clear()
                // The tax list is shown only when is_global_tax_enable is 1, although productTax
                // is filled either way.
                binding.rvTax.visibility =
                    if (postCheckOut.is_global_tax_enable == 1)
                        View.VISIBLE else View.GONE
                // Prefers the global tax rows. When globalTax is empty, it concatenates every
                // cart's product_tax instead, so two carts with one tax row each give two rows.
                if (postCheckOut.globalTax.isEmpty()) {
                    for (i in postCheckOut.carts) {
                        productTax.addAll(i.product_tax)
                    }
                } else {
                    productTax.addAll(postCheckOut.globalTax)
                }
                productTaxAdapter = ProductTaxAdapter(mActivity, productTax)
                binding.rvTax.adapter = productTaxAdapter
                // Clicking the visible radio sets paymentMethodId and recomputes the totals now
                // that the draft exists. Cash wins when both radios are visible.
                if (binding.cashRad.isVisible) {
                    binding.cashRad.performClick()
                }
                else if (binding.creditCardRad.isVisible) {
                    binding.creditCardRad.performClick()
                }
                // Covers the delivery-only setup, where the sheet is never shown and so nothing
                // else would set the delivery type.
                if (binding.llDeliveryAddress.isVisible) {
                    postCheckOut.deliveryType = "delivery"
                }
                setValuesOfCashPaymentMethod(postCheckOut)
            }
        }

        // There are three setups. When both methods are allowed, every address section stays
        // hidden until the sheet is used. When only one is allowed, its sections are shown. When
        // neither is allowed, the layout keeps its inflated defaults, and onClick reports a
        // missing delivery method if no section is visible.
        if (Utils.viewHideShow("is_delivery_allowed") &&
            Utils.viewHideShow("is_pickup_allowed")
        ) {
            binding.llChooseDeliveryMethod.visibility = View.VISIBLE
            binding.txtYourShippingLable.visibility = View.GONE
            binding.llDeliveryAddress.visibility = View.GONE
            binding.tvLabelPickLocation.visibility = View.GONE
            binding.llPickUpAddress.visibility = View.GONE
            binding.tvDeliveryNote.visibility = View.GONE
            binding.llDeliveryFee.visibility = View.GONE
        } else if (Utils.viewHideShow("is_delivery_allowed")) {
            binding.llChooseDeliveryMethod.visibility = View.GONE
            binding.txtYourShippingLable.visibility = View.VISIBLE
            binding.llDeliveryAddress.visibility = View.VISIBLE
            binding.tvLabelPickLocation.visibility = View.GONE
            binding.llPickUpAddress.visibility = View.GONE
            binding.llDeliveryFee.visibility = View.VISIBLE
            binding.tvDeliveryNote.visibility = View.VISIBLE
        } else if (Utils.viewHideShow("is_pickup_allowed")) {
            binding.llChooseDeliveryMethod.visibility = View.GONE
            binding.txtYourShippingLable.visibility = View.GONE
            binding.llDeliveryFee.visibility = View.GONE
            binding.tvDeliveryNote.visibility = View.GONE
            binding.llDeliveryAddress.visibility = View.GONE
            binding.tvLabelPickLocation.visibility = View.VISIBLE
            binding.llPickUpAddress.visibility = View.VISIBLE
        }

        // Turning the wallet on only reveals its summary. Turning it off brings back the cash and
        // card rows and, if a coupon is applied, checks the coupon again against the full total.
        binding.switchWallet.setOnCheckedChangeListener { buttonView, isChecked ->
            Utils.switchColorAccent(binding.switchWallet)
            if (isChecked) {
                binding.llWalletSummary.visibility = View.VISIBLE
            } else {
                binding.llWalletSummary.visibility = View.GONE
                binding.llCash.visibility = View.VISIBLE
                binding.llCard.visibility = View.VISIBLE
                if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
                    // In this branch the switch is already off, so the base is always totalAmount
                    // with commas stripped; for example, "1,250.500" becomes 1250.5.
                    couponTotal =
                        if (binding.switchWallet.isChecked) walletTotalPending else {
                            postCheckOut.totalAmount!!.toString().replace(",", "").toDouble()
                        }
                    checkCouponCode()
                }
            }
            setValuesOfCashPaymentMethod(postCheckOut)
        }
        // Any edit drops the applied coupon by zeroing couponTotal and hiding its row. The summary
        // is recomputed only when the field becomes empty, so with text present it keeps the last
        // computed figures until the code is checked.
        binding.etCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                couponTotal = 0.0
                binding.llCouponCodeShow.visibility = View.GONE
                if (binding.etCouponCode.text.toString().isNotEmpty()) {
                    binding.cbCouponCode.background.setTint(Utils.dynamicColor())
                } else {
                    binding.cbCouponCode.background.setTint(
                        ContextCompat.getColor(mActivity, R.color.gray_hint)
                    )
                }
                if (binding.switchWallet.isChecked) {
                    binding.llWalletSummary.visibility = View.VISIBLE
                }
                if (binding.etCouponCode.text.toString().isEmpty()) {
                    binding.llCouponCodeShow.visibility = View.GONE
                    setValuesOfCashPaymentMethod(postCheckOut)
                }
                // The early return only skips making an already visible wallet row visible again;
                // nothing follows it.
                if (ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toString() == "0.000") {
                    binding.llWallet.visibility = View.GONE
                } else {
                    if (binding.llWallet.isVisible) {
                        return
                    }
                    binding.llWallet.visibility = View.VISIBLE
                }
            }
        })
        // Skips the check only when the field is empty and no code has been accepted. Tapping
        // again with an unchanged non-empty code sends it again.
        binding.cbCouponCode.setOnClickListener {
            if (!(binding.etCouponCode.text.toString() == couponcode && binding.etCouponCode.text.toString().isEmpty())) {
                // The coupon is checked against the amount still payable: the wallet remainder
                // when the switch is on, otherwise the full total.
                couponTotal = if (binding.switchWallet.isChecked) walletTotalPending else postCheckOut.totalAmount!!.toString().replace(
                    ",",
                    ""
                ).toDouble()
                checkCouponCode()
            }
        }

        // Order notes are offered only on the reorder path; returnCashOrderPlace and
        // startOnlinePayment read them on that path.
        if (ConstantValues.isreorder) {
            binding.llAddNotes.visibility = View.VISIBLE
        } else {
            binding.llAddNotes.visibility = View.GONE
        }

        // Loads pickup points in the background without a progress indicator, so the first pickup
        // tap can usually open the sheet straight away.
        getPickupPointAddress();

        // Restores the gateway label when this fragment instance gets a new view, for example
        // after coming back from the address screen.
        if (selectPaymentMethod.isNotEmpty()) {
            if (Utils.getValueByKey("payment_gateway").split(",").size > 1) {
                binding.llSelectPaymentMethod.visibility = View.VISIBLE
                binding.tvSelectPaymentMethod.visibility = View.VISIBLE
            } else {
                binding.llSelectPaymentMethod.visibility = View.GONE
                binding.tvSelectPaymentMethod.visibility = View.GONE
            }
            when (selectPaymentMethod) {
                "stripe" -> {
                    binding.tvPaymentMethod.text = TranslationUtils.getStringByKey(
                        "app_stripe_payment_selection",
                        "app_stripe_payment_selection"
                    )
                }

                "tap" -> {
                    binding.tvPaymentMethod.text = TranslationUtils.getStringByKey(
                        "app_tap_payment_selection",
                        "app_tap_payment_selection"
                    )
                }

                "myfatoorah" -> {
                    binding.tvPaymentMethod.text = TranslationUtils.getStringByKey(
                        "app_myfatoorah_payment_selection",
                        "app_myfatoorah_payment_selection"
                    )
                }
            }
        }

        // A false isFirst means the draft arrived in an earlier view, and the observer's setup
        // block will not run again. The payment radio and the delivery choice are therefore
        // replayed here so the new layout matches the stored fields.
        if (!isFirst) {
            if (binding.cashRad.isVisible) {
                binding.cashRad.performClick()
            } else if (binding.creditCardRad.isVisible) {
                binding.creditCardRad.performClick()
            }
            if (deliveryType == 1) {
                binding.txtYourShippingLable.visibility = View.VISIBLE
                binding.llDeliveryAddress.visibility = View.VISIBLE
                postCheckOut.deliveryType = "delivery"

                binding.tvLabelPickLocation.visibility = View.GONE
                binding.llPickUpAddress.visibility = View.GONE
                binding.llDeliveryFee.visibility = View.VISIBLE
                binding.tvDeliveryNote.visibility = View.VISIBLE
                binding.tvChooseDeliveryMethod.text = TranslationUtils.getStringByKey(
                    "checkout_delivery_to_my_address",
                    "Delivery"
                )
            } else if (deliveryType == 2) {
                binding.txtYourShippingLable.visibility = View.GONE
                binding.llDeliveryFee.visibility = View.GONE
                binding.tvDeliveryNote.visibility = View.GONE
                binding.llDeliveryAddress.visibility = View.GONE
                binding.tvLabelPickLocation.visibility = View.VISIBLE
                binding.llPickUpAddress.visibility = View.VISIBLE
                binding.tvChooseDeliveryMethod.text = TranslationUtils.getStringByKey(
                    "checkout_pickup_from_store",
                    "Pickup from store"
                )
            }
            setValuesOfCashPaymentMethod(postCheckOut)
        }
    }

    /**
     * Rebuilds the price summary from the draft's amount strings, with commas stripped before
     * parsing. It treats view visibility as state: a visible llCouponCodeShow means a coupon is
     * applied, and a visible llPickUpAddress means pickup. It changes only views and
     * walletTotalPending, never the draft itself.
     */
    @SuppressLint("SetTextI18n")
    internal fun setValuesOfCashPaymentMethod(postCheckOut: PostCheckOut) {
        Timber.d("setValuesOfCashPaymentMethod ->  " + Gson().toJson(postCheckOut))
        // With no carts the summary keeps whatever it showed before.
        if (postCheckOut.carts.isEmpty()) {
            return
        }
        // Parses the stored wallet balance as a number. With the wallet on, walletBalance is later
        // lowered to the total when the total is smaller, so the wallet line never shows more than
        // is owed.
        var walletBalance =
            ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toDouble()
        val currency = ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code
        val subTotal = postCheckOut.cartBill.toString().replace(",", "").toDouble()
        var totalAmount = postCheckOut.totalAmount.toString().replace(",", "").toDouble()
        val deliveryFee = postCheckOut.deliveryFee.toString().replace(",", "").toDouble()
        val isCouponApplied = binding.llCouponCodeShow.visibility == View.VISIBLE
        // Worked example with the wallet on: a total of 20, a coupon of 3 and a wallet of 5 for
        // delivery give 17 > 5, so 12 remains to pay. With a total of 4 after the coupon, the
        // wallet line shows 4 and nothing remains.
        if (binding.switchWallet.isChecked) {
                // amount still to pay after the wallet balance is used
                val amountToPay: Double
                if (isCouponApplied) {
                    totalAmount -= couponAmount
                    if (totalAmount > walletBalance) {
                        // For pickup the delivery fee is taken off the remainder but not off the
                        // comparison above. For example, a total of 12 that includes a fee of 2,
                        // with a wallet of 5, leaves 12 - 5 - 2 = 5.
                        amountToPay = if (binding.llPickUpAddress.isVisible) totalAmount - walletBalance - deliveryFee else totalAmount - walletBalance
                    } else {
                        walletBalance = totalAmount
                        amountToPay = 0.0
                    }
                } else if (totalAmount > walletBalance) {
                    amountToPay = if (binding.llPickUpAddress.isVisible) totalAmount - walletBalance - deliveryFee else totalAmount - walletBalance
                    // Coupon entry stays available only while the wallet does not cover the whole
                    // total; the else branch hides it.
                    binding.llCouponCodeEnter.visibility = View.VISIBLE
                } else {
                    binding.llCouponCodeEnter.visibility = View.GONE
                    walletBalance = totalAmount
                    amountToPay = 0.0
                }
                // Saved here so the coupon button and the switch listener can use the wallet
                // remainder as their coupon base.
                walletTotalPending = amountToPay
                binding.totalCartPriceValue.text =
                    currency + " " + Utils.formatPrice(postCheckOut.cartBill.toString())
                binding.tvWalletTotal.text = currency + " " + Utils.formatPrice(walletBalance.toString())
                binding.total.text = currency + " " + Utils.formatPrice(walletTotalPending.toString())
                binding.checkOutTotalPriceValue.text = currency + " " + Utils.formatPrice(amountToPay.toString())
                // When the wallet covers everything, the payment rows are hidden, and
                // proceedToPayment then routes the order to the wallet.
                if (walletTotalPending > 0) {
                    binding.txtPayWithLabel.visibility = View.VISIBLE
                    binding.llCash.visibility = View.VISIBLE
                    binding.llCard.visibility = View.VISIBLE
                } else {
                    binding.txtPayWithLabel.visibility = View.GONE
                    binding.llCash.visibility = View.GONE
                    binding.llCard.visibility = View.GONE
                }
            }
        else {
            // Without the wallet, the coupon is subtracted directly. The delivery fee line is
            // refreshed only while no coupon is applied.
            if (isCouponApplied) {
                totalAmount -= couponAmount
            }

            if (!isCouponApplied) {
                binding.llCouponCodeEnter.visibility = View.VISIBLE
                binding.totalDeliveryPriceValue.text =
                        currency + " " + Utils.formatPrice(deliveryFee.toString())
            }
            // The fee row and the delivery note follow the pickup section, so choosing pickup
            // hides both.
            binding.llDeliveryFee.visibility = if (binding.llPickUpAddress.isVisible) View.GONE else View.VISIBLE;
            binding.tvDeliveryNote.visibility = if (binding.llPickUpAddress.isVisible) View.GONE else View.VISIBLE;
            binding.totalCartPriceValue.text =
                currency + " " + Utils.formatPrice(subTotal.toString())
            // Pickup removes the fee from the displayed total. For example, a total of 12, a
            // coupon of 3 and a fee of 2 show 7, while delivery would show 9.
            if (binding.llPickUpAddress.isVisible) {
                totalAmount -= deliveryFee
                binding.checkOutTotalPriceValue.text =
                currency + " " + Utils.formatPrice((totalAmount).toString())
                binding.total.text =
                currency + " " + Utils.formatPrice((totalAmount).toString())
            } else {
                binding.checkOutTotalPriceValue.text =
                currency + " " + Utils.formatPrice((totalAmount).toString())
                binding.total.text =
                currency + " " + Utils.formatPrice((totalAmount).toString())
            }
            // A total of zero or less hides the payment choice entirely.
            if (totalAmount > 0) {
                binding.txtPayWithLabel.visibility = View.VISIBLE
                binding.llCash.visibility = View.VISIBLE
                binding.llCard.visibility = View.VISIBLE
            } else {
                binding.txtPayWithLabel.visibility = View.GONE
                binding.llCash.visibility = View.GONE
                binding.llCard.visibility = View.GONE
            }
        }
        // A discount of "0" hides the savings label. Nothing in this method makes it visible
        // again, although its text is refreshed below either way.
        if (postCheckOut.discount == "0") {
            binding.yourSavedPrice.visibility = View.GONE
        }
        binding.yourSavedPrice.text =
            "(" + TranslationUtils.getStringByKey(
                "you_save_label",
                "you save"
            ) + " " + ConstantValues.prefs.getCurrentUser()!!.defaultCurrency?.code + " " + Utils.formatPrice(
                postCheckOut.discount.toString()
            ) + ")"
    }

    /**
     * Inflates the binding that every other method uses, so this must run before onViewCreated and
     * before loadStaticMap registers its observer.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckOutBinding.inflate(layoutInflater)
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend("check_out_title", "Check Out"),
            R.color.blackDim
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        // Registers the address observer, which fills the address text and the map preview.
        loadStaticMap() // get shipping address from sharedViewModel
        binding.apply {
            changeAddress.setOnClickListener(this@CheckOutFragment)
            placeOrder.setOnClickListener(this@CheckOutFragment)
            llPickUpAddress.setOnClickListener(this@CheckOutFragment)
        }
        // Radio direction is set opposite to the IS_RTL flag: 1 gives LTR and any other value
        // gives RTL.
        if (ConstantValues.IS_RTL == 1) {
            binding.creditCardRad.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.cashRad.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.creditCardRad.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.cashRad.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        return binding.root
    }

    /**
     * The observer is tied to the view lifecycle, so each view gets its own and it is removed
     * when that view is destroyed.
     */
    private fun loadStaticMap() {
        // Each address copies its id into shippingAddressId only if the draft already exists; an
        // address delivered before the draft leaves the draft's id unchanged.
        sharedViewModel.addressDataMutable.observe(viewLifecycleOwner) { it: AddressData? ->
            if (it != null) {
                addressData = it
                if (::postCheckOut.isInitialized) {
                    postCheckOut.shippingAddressId =
                        "" + addressData!!.id
                }
                if (addressData != null) {
                    binding.changeAddress.text = getTranslateFromBackend("change_button", "Change")
                    // With maps enabled, a ready-made address string is used as is. Otherwise the
                    // text is built from block and street, followed by fields that depend on the
                    // type, each joined by ", ". For example, an apartment with block "4", street
                    // "Main", number "12" and floor "3" gives "4, Main, 12, 3".
                    if (Utils.getValueByKey("is_google_map_enabled") == "1") {
                        if (addressData!!.address != null) {
                            binding.address.text = addressData!!.address
                        } else {
                            var address = StringBuilder()
                            if (addressData!!.block != null && addressData!!.block!!.isNotEmpty()) {
                                address.append(addressData!!.block)
                            }
                            if (addressData!!.street != null && addressData!!.street!!.isNotEmpty()) {
                                address.append(", " + addressData!!.street)
                            }
                            // "house" is matched ignoring case, but "apartment" and "office" must
                            // match exactly. Any other type gets only block and street.
                            if ("house".equals(addressData!!.address_type, ignoreCase = true)) {
                                if (addressData!!.house != null && addressData!!.house!!.isNotEmpty()) {
                                    address.append(", ").append(addressData!!.house)
                                }
                            } else if (addressData!!.address_type == "apartment") {
                                if (addressData!!.apartment_no != null && addressData!!.apartment_no!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.apartment_no)
                                }
                                if (addressData!!.floor != null && addressData!!.floor!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.floor)
                                }
                                if (addressData!!.building != null && addressData!!.building!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.building)
                                }
                                if (addressData!!.street_lane != null && addressData!!.street_lane!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.street_lane)
                                }
                            } else if (addressData!!.address_type == "office") {
                                if (addressData!!.office_no != null && addressData!!.office_no!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.office_no)
                                }
                                if (addressData!!.floor != null && addressData!!.floor!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.floor)
                                }
                                if (addressData!!.building != null && addressData!!.building!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.building)
                                }
                                if (addressData!!.street_lane != null && addressData!!.street_lane!!.isNotEmpty()) {
                                    address.append(", " + addressData!!.street_lane)
                                }
                            }
                            binding.address.text = address
                        }
                        binding.viewPlaceHolderGoogle.visibility = View.VISIBLE
                        // The preview needs both coordinates. Without one of them only the
                        // placeholder view stays visible.
                        if (addressData!!.latitude == null || addressData!!.longitude == null) {
                            binding.staticMap.visibility = View.GONE
                        } else {
                            binding.staticMap.visibility = View.VISIBLE
                            val staticMap = binding.staticMap
                            // The map image URL is built from the configured base, a marker at
                            // latitude and longitude, a fixed size and the API key from settings,
                            // and Coil loads it straight into staticMap.
                            val imageUrl =
                                (ConstantValues.STATIC_MAP_URL + "zoom=6&markers=color:yellow|size:mid|" + addressData!!.latitude + "," + addressData!!.longitude + "&size=545x400&key=" + Utils.getValueByKey(
                                    "google_map_api_key"
                                ))
                            val imageLoader = Coil.imageLoader(staticMap.context)
                            val request = ImageRequest.Builder(staticMap.context).data(imageUrl)
                                .target(staticMap).build()
                            imageLoader.enqueue(request)
                        }
                    } else {
                        // With maps disabled, both the map and its placeholder are hidden, and the
                        // address is always built from its parts, even when a full address string
                        // exists.
                        binding.staticMap.visibility = View.GONE
                        binding.viewPlaceHolderGoogle.visibility = View.GONE

                        // Build address using fields
                        val address = StringBuilder()
                        if (addressData!!.block != null && addressData!!.block!!.isNotEmpty()) {
                            address.append(addressData!!.block)
                        }
                        if (addressData!!.street != null && addressData!!.street!!.isNotEmpty()) {
                            address.append(", " + addressData!!.street)
                        }
                        if ("house".equals(addressData!!.address_type, ignoreCase = true)) {
                            if (addressData!!.house != null && addressData!!.house!!.isNotEmpty()) {
                                address.append(", ").append(addressData!!.house)
                            }
                        } else if (addressData!!.address_type == "apartment") {
                            if (addressData!!.apartment_no != null && addressData!!.apartment_no!!.isNotEmpty()) {
                                address.append(", " + addressData!!.apartment_no)
                            }
                            if (addressData!!.floor != null && addressData!!.floor!!.isNotEmpty()) {
                                address.append(", " + addressData!!.floor)
                            }
                            if (addressData!!.building != null && addressData!!.building!!.isNotEmpty()) {
                                address.append(", " + addressData!!.building)
                            }
                            if (addressData!!.street_lane != null && addressData!!.street_lane!!.isNotEmpty()) {
                                address.append(", " + addressData!!.street_lane)
                            }
                        } else if (addressData!!.address_type == "office") {
                            if (addressData!!.office_no != null && addressData!!.office_no!!.isNotEmpty()) {
                                address.append(", " + addressData!!.office_no)
                            }
                            if (addressData!!.floor != null && addressData!!.floor!!.isNotEmpty()) {
                                address.append(", " + addressData!!.floor)
                            }
                            if (addressData!!.building != null && addressData!!.building!!.isNotEmpty()) {
                                address.append(", " + addressData!!.building)
                            }
                            if (addressData!!.street_lane != null && addressData!!.street_lane!!.isNotEmpty()) {
                                address.append(", " + addressData!!.street_lane)
                            }
                        }
                        binding.address.text = address
                    }
                }
            } else {
                binding.address.text = getTranslateFromBackend(
                    "you_have_not_add_any_delivery_address",
                    "You have not add any delivery address"
                )
                binding.changeAddress.text = getTranslateFromBackend("add_address_title", "Add Address")
            }
        }
        // Shows the prompt until the observer delivers an address; a later non-null emission
        // overwrites it.
        if (addressData == null) {
            binding.address.text = getTranslateFromBackend(
                "you_have_not_add_any_delivery_address",
                "You have not add any delivery address"
            )
            binding.changeAddress.text = getTranslateFromBackend("add_address_title", "Add Address")
        }
    }

    /**
     * Placing an order is validated in this order: a delivery section must be visible, pickup
     * needs a chosen store name, delivery needs an address other than the prompt, and a visible
     * gateway selector needs a label. Each failure shows a toast and stops.
     */
    override fun onClick(v: View?) {
        if (v == binding.placeOrder && ::postCheckOut.isInitialized) {
            enableDisableView(binding.placeOrder)
            val youHaveNotAddAnyDeliveryAddress = getTranslateFromBackend(
                "you_have_not_add_any_delivery_address",
                "You have not add any delivery address"
            )
            if (binding.llPickUpAddress.isVisible || binding.llDeliveryAddress.isVisible) {
                if (binding.llPickUpAddress.isVisible && binding.tvPickUpStoreName.text.toString()
                        .isEmpty()
                ) {
                    toasty?.showInfoToasty(
                        TranslationUtils.getStringByKey(
                            "checkout_please_select_pickup_point_address ",
                            "Please select pickup point address"
                        )!!
                    )
                } else if (binding.llDeliveryAddress.isVisible && binding.address.text.toString() == youHaveNotAddAnyDeliveryAddress) {
                    toasty?.showInfoToasty("Please Select Address ")
                } else {
                    if (binding.llSelectPaymentMethod.isVisible && (binding.tvPaymentMethod.text == null || binding.tvPaymentMethod.text.isEmpty())) {
                        toasty?.showInfoToasty(
                            TranslationUtils.getStringByKey(
                                "checkout_please_select_payment_gateway_alert",
                                "Please select payment gateway"
                            )!!
                        )
                    } else {
                        proceedToPayment(postCheckOut, paymentMethodId)
                    }
                }
            } else {
                toasty?.showInfoToasty(
                    TranslationUtils.getStringByKey(
                        "checkout_please_choose_your_delivery_method",
                        "Please choose delivery method"
                    )!!
                )
                return
            }
        }
        // Opens the address list flagged as coming from checkout; the chosen address comes back
        // through addressDataMutable, not through a result.
        if (v == binding.changeAddress) {
            val bundle = Bundle()
            bundle.putBoolean("CheckOutFragment", true)
            ConstantValues.gotoFragmentWithArgument(fm, ShippingAddressFragment(), bundle, true)
        }

        // With no pickup points loaded, this fetches them with progress and lets the callback call
        // onClick again to open the sheet. Otherwise it shows the sheet directly.
        if (v == binding.llPickUpAddress) {
            if (pickupLocationArr.isEmpty()) {
                getPickupPointAddress(true)
            } else {

                var pickupPointDialog = PickupPointAddressBottomSheet(
                    "Pickup point address",
                    pickupLocationArr,
                    object : OnClickListenerDynamic<PickupLocationData> {
                        @SuppressLint("SetTextI18n")
                        override fun onItemClickListener(model: PickupLocationData) {
                            binding.llPickUpAddressHint.visibility = View.GONE
                            binding.llPickUpAddressData.visibility = View.VISIBLE
                            selectPickupLocation = model
                            binding.tvPickupStoreAddress.text =
                                "" + fromHtml(model.address)
                            binding.tvPickUpStoreName.text = "" + model.name
                            // Choosing a store writes its id and the "pickup" type into the draft
                            // and binds the map link to that store's coordinates.
                            postCheckOut.merchant_store_id = model.id.toString()
                            postCheckOut.deliveryType = "pickup"
                            binding.tvShowMap.setOnClickListener {
                                Utils.openMap(
                                    model.name.toString(),
                                    model.latitude.toString(),
                                    model.longitude.toString(),
                                    mActivity
                                )
                            }
                        }
                    })
                pickupPointDialog.show(
                    mActivity.supportFragmentManager,
                    "PickupPointAddressBottomSheet"
                )

            }
        }
    }

    /**
     * A false isFromClick runs silently, without progress, and never opens the sheet.
     */
    private fun getPickupPointAddress(isFromClick: Boolean = false) {
        if (isFromClick) {
            showProgress()
        }
        var retrofitHelper: RetrofitHelper = RetrofitHelper(mActivity)
        var call = retrofitHelper.api().getPickupPointAddress()
        retrofitHelper.callApi(
            mActivity,
            call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(body: Response<ResponseBody?>) {
                    if (isFromClick) {
                        hideProgress()
                    }
                    // Reads the "data" array into PickupLocationData objects. A response without
                    // that array leaves the list empty.
                    val response = body.body()!!.string()
                    val data = JSONObject(response).optJSONArray("data")
                    pickupLocationArr.clear()
                    if (data != null) {
                        pickupLocationArr.addAll(
                            Gson().fromJson(data.toString(), Array<PickupLocationData>::class.java)
                        )
                    }
                    // open the pickup list once it has been loaded on demand
                    if (isFromClick && pickupLocationArr.isNotEmpty()) {
                        // Calls onClick again only with a non-empty list, which opens the sheet
                        // rather than fetching again, so one tap causes at most one request.
                        onClick(binding.llPickUpAddress)
                    }
                }

                // Errors only close the progress indicator; the list keeps whatever it held
                // before.
                override fun onError(code: Int, error: String) {
                    if (isFromClick) {
                        hideProgress()
                    }
                }
            }
        )
    }

    /**
     * Sends couponTotal as the order amount together with the entered code, the fixed context
     * "shop" and the user's currency code. On success couponTotal becomes the amount left after
     * the discount.
     */
    private fun checkCouponCode() {
        showProgress()
        var retrofitHelper = RetrofitHelper(mActivity)
        Log.d(TAG, "checkCouponCode-etCouponCode: +" + binding.etCouponCode.text)
        val call = retrofitHelper.api().checkCouponCode(
            "Bearer " + ConstantValues.API_TOKEN,
            couponTotal.toString(),
            binding.etCouponCode.text.toString(),
            "shop",
            ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code
        )
        retrofitHelper.callApi(
            mActivity,
            call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(body: Response<ResponseBody?>) {
                    hideProgress()
                    val response = body.body()!!.string()
                    Log.d("TAG", "onSuccess: addamount response " + response)
                    val checkCouponCodePojo = Gson().fromJson(response, CheckCouponCodePojo::class.java)
                    // For example, a base of 20 and a coupon_amount of 5 give a couponTotal of 15
                    // and a couponAmount of 5.
                    couponTotal -= checkCouponCodePojo.coupon_amount!!.toDouble()
                    couponAmount = checkCouponCodePojo.coupon_amount!!.toDouble()
                    binding.llCouponCodeShow.visibility = View.VISIBLE
                    couponcode = binding.etCouponCode.text.toString()
                    binding.apply {
                        tvCouponCodeTotal.text =
                            ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code +
                                    " " + Utils.formatPrice(checkCouponCodePojo.coupon_amount.toString())
                        // These two texts are set from couponTotal, but the
                        // setValuesOfCashPaymentMethod call at the end rewrites both whenever the
                        // draft has carts.
                        totalCartPriceValue.text =
                            ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code + " " + Utils.formatPrice(
                                couponTotal.toString()
                            )
                        checkOutTotalPriceValue.text =
                            ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code + " " + Utils.formatPrice(
                                couponTotal.toString()
                            )
                    }
                    percentage = checkCouponCodePojo.percentage.toString()
                    merchantcouponamount = checkCouponCodePojo.merchant_coupon_amount.toString()
                    admincouponamount = checkCouponCodePojo.admin_coupon_amount.toString()
                    // The wallet row stays only while something is still owed and the parsed
                    // balance is positive; a balance that cannot be parsed counts as 0.
                    binding.llWallet.visibility =
                        if (couponTotal != 0.0 && (ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toDoubleOrNull() ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                    // Cash and card rows disappear only when the coupon brings the amount to
                    // exactly 0.
                    binding.llCard.visibility = if (couponTotal == 0.0) View.GONE else View.VISIBLE
                    binding.llCash.visibility = if (couponTotal == 0.0) View.GONE else View.VISIBLE
                    // Only the exact text "100.00" for the percentage hides the wallet summary.
                    if (checkCouponCodePojo.percentage.toString() == "100.00") {
                        binding.llWalletSummary.visibility = View.GONE
                    }
                    setValuesOfCashPaymentMethod(postCheckOut)
                }

                @SuppressLint("SetTextI18n")
                override fun onError(code: Int, error: String) {
                    // A failed check clears the coupon state before the error is parsed, so the
                    // summary no longer counts a discount.
                    couponTotal = 0.0
                    binding.llCouponCodeShow.visibility = View.GONE
                    hideProgress()
                    Log.d("TAG", "onError: error {" + error + "}} ")
                    // Shows the first server error in a dialog that cannot be dismissed by tapping
                    // outside. OK clears the field, and the TextWatcher then resets the coupon
                    // again. Errors that do not parse are only logged.
                    try {
                        var errors: ErrorResponse =
                            ToastMessageErrorView.getGson().fromJson(error, ErrorResponse::class.java)

                        if (errors.errors.size > 0) {

                            var dialog: LocalizedCustomDialog =
                                LocalizedCustomDialog(mActivity)
                            dialog.setCancelable(false)
                            dialog.show()
                            var errorResponse = errors.errors[0]
                            dialog.setMessage(errorResponse.message!!)
                            dialog.setPositiveButton(
                                TranslationUtils.getStringByKey("ok_button", "Ok")!!
                            ) { dialog.dismiss()
                                binding.etCouponCode.text?.clear()
                                }
                        }
                    } catch (e: Exception) {
                        Timber.d("couponTotal " + e.message)
                    }
                }
            })
    }

    /**
     * Fetches the profile on a new thread and handles it on the main thread. On success it stores
     * the user in App.user and in prefs, then redraws the wallet row the same way onViewCreated
     * does, but with a space after the currency code.
     */
    fun getProfile() {
        showProgress()
        RetrofitClient.getApi()
            .getProfile()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<Auth>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(response: Response<Auth>) {
                    // An unsuccessful response changes nothing here; onComplete still hides the
                    // progress indicator.
                    if (response.isSuccessful) {
                        hideProgress()
                        val user: User? = response.body()!!.user
                        App.user = user
                        ConstantValues.prefs.setCurrentUser(App.user)
                        if (ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toString() == "0.000") {
                            binding.llWallet.visibility = View.GONE
                        } else {
                            binding.llWallet.visibility = View.VISIBLE
                            binding.tvWalletBalance.text = ConstantValues.prefs.getCurrentUser()!!.defaultCurrency!!.code + " " + Utils.formatPrice(
                                ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toString()
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                    validJson(e.message.toString())
                }

                override fun onComplete() {
                    hideProgress()
                }
            })
    }

    /**
     * The order of steps matters. sanitizeAmounts must subtract the pickup fee before the fee is
     * zeroed below, and totalAmount is read after that, so the wallet split uses the reduced
     * total.
     */
    private fun proceedToPayment(
        postCheckOut: PostCheckOut,
        paymentMethodId: Int
    ) {
        sanitizeAmounts(postCheckOut)

        var walletBalance = ConstantValues.prefs.getCurrentUser()!!.wallet_balance.toDouble()
        // sanitizeAmounts has already rewritten this value with Double.toString, so it parses
        // without stripping commas.
        val totalAmount = this.postCheckOut.totalAmount!!.toDouble()
        val isCouponApplied = binding.llCouponCodeShow.visibility == View.VISIBLE
        val isWalletSwitchOn = binding.switchWallet.isChecked

        // Pickup clears both delivery fee fields after the fee has been taken off the totals. Any
        // other value is forced to "delivery", so an unset type is sent as delivery.
        if ("pickup".equals(postCheckOut.deliveryType, ignoreCase = true)) {
            postCheckOut.deliveryFee = "0"
            postCheckOut.checkOutCurrency?.deliveryFee = "0"
        } else {
            postCheckOut.deliveryType = "delivery"
        }
        val (payableFromWallet, finalAmount) = calculateWalletAndFinalAmount(
            totalAmount,
            walletBalance,
            couponAmount,
            isCouponApplied,
            isWalletSwitchOn
        )

        walletTotalPending = finalAmount
        val amountAfterWallet = walletTotalPending

        // The wallet share is written into the payload whether or not the switch is on; with the
        // switch off it is 0.0.
        postCheckOut.wallet_total = payableFromWallet.toString()
        applyCouponIfVisible(postCheckOut)
        setCurrencyInfo(postCheckOut)

        // With an amount still owed, method 2 goes online and method 0 places a cash order; any
        // other id does nothing. When nothing is owed, the order is paid by wallet and placed
        // directly.
        if (walletTotalPending > 0.0) {
            when (paymentMethodId) {
                2 -> {
                    postCheckOut.paymentMethod = "credit_card"
                    startOnlinePayment(amountAfterWallet, paymentMethodId)
                }

                0 -> {
                    postCheckOut.paymentMethod = "cash"
                    handleOrderPlace()
                }
            }
        } else {
            postCheckOut.paymentMethod = "wallet"
            handleOrderPlace()
        }
    }

    /**
     * For pickup, the delivery fee is taken off totalAmount. For example, "1,012.000" with a fee
     * of "2.000" becomes "1010.0". checkOutCurrency.totalAmount receives a figure derived from the
     * same totalAmount, not from its own earlier value.
     */
    private fun sanitizeAmounts(postCheckOut: PostCheckOut) {
        var total = postCheckOut.totalAmount!!.replace(",", "").toDoubleOrNull() ?: 0.0
        var checkoutTotal = this.postCheckOut.totalAmount?.replace(",", "")?.toDoubleOrNull() ?: 0.0

        if ("pickup".equals(postCheckOut.deliveryType, ignoreCase = true)) {
            val deliveryFee = postCheckOut.deliveryFee!!.replace(",","").toDouble()
            total = total - deliveryFee
            checkoutTotal = checkoutTotal - deliveryFee
        }

        this.postCheckOut.totalAmount = total.toString().replace(",","")
        this.postCheckOut.checkOutCurrency?.totalAmount = checkoutTotal.toString().replace(",","")
    }

    /**
     * Copies the coupon details into the payload only while the coupon row is visible; otherwise
     * the payload keeps whatever coupon fields it already had.
     */
    private fun applyCouponIfVisible(postCheckOut: PostCheckOut) {
        if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
            this.postCheckOut.apply {
                coupon_amount = couponAmount.toString()
                coupon_code = binding.etCouponCode.text.toString()
                admin_coupon_amount = admincouponamount
                merchant_coupon_amount = merchantcouponamount
                percentage = this@CheckOutFragment.percentage
            }
        }
    }

    /**
     * Overwrites both currency fields with a fixed code, whatever currency the summary displayed.
     */
    private fun setCurrencyInfo(postCheckOut: PostCheckOut) {
        this.postCheckOut.apply {
            paidCurrency = "KWD"
            currency = "KWD"
        }
    }

    /**
     * Stores the gateway key and passes the amount, the gateway, the method id and the draft to
     * CheckoutPaymentActivity. The draft must be Serializable for the cast to succeed.
     */
    private fun startOnlinePayment(amount: Double, paymentMethodId: Int) {
        if (ConstantValues.isreorder) {
            postCheckOut.orderNotes = binding.orderNotes.text.toString()
        }
        postCheckOut.selected_payment_gateway = selectPaymentMethod
        val intent = Intent(mActivity, CheckoutPaymentActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("selected_payment_gateway", selectPaymentMethod)
        intent.putExtra("paymentMethodId", paymentMethodId)
        intent.putExtra("postCheckOut", postCheckOut as Serializable)
        // Re-posts the mutated draft to the shared LiveData; this fragment's own observer ignores
        // it because isFirst is already false.
        sharedViewModel.postCheckOutSharedData.postValue(postCheckOut)
        if (amount > 0) {
            timber?.d("postCheckOutSharedData:- " + Gson().toJson(postCheckOut))
            onlineOrder(intent)
        } else {
            cashOrderPlace()
        }
    }

    /**
     * Resets the reorder flag before sending the reorder, so the next checkout takes the normal
     * place-order path.
     */
    private fun handleOrderPlace() {
        Timber.d("handleOrderPlace: " + Gson().toJson(postCheckOut))
        if (ConstantValues.isreorder) {
            ConstantValues.isreorder = false
            returnCashOrderPlace()
        } else {
            cashOrderPlace()
        }
    }

    /**
     * Subtracts the coupon if one is used, then lets the wallet cover as much of the rest as it
     * can. For example, a total of 20, a coupon of 3 and a wallet of 5 give (5, 12); with a wallet
     * of 30 they give (17, 0).
     */
    fun calculateWalletAndFinalAmount(
        totalAmount: Double,
        walletBalance: Double,
        couponAmount: Double,
        isCouponUsed: Boolean,
        isWalletUsed: Boolean
    ): Pair<Double, Double> {
        var adjustedTotal = totalAmount
        if (isCouponUsed) adjustedTotal -= couponAmount
        val payableFromWallet = if (isWalletUsed) minOf(walletBalance, adjustedTotal) else 0.0
        val finalAmount = adjustedTotal - payableFromWallet
        return Pair(payableFromWallet, finalAmount)
    }


    /**
     * On success it stores the confirmation in the shared view model, pops this screen and opens
     * the confirmation screen. Failures go to the toast error view passed alongside.
     */
    private fun cashOrderPlace() {
        sharedViewModel.placeOrder(postCheckOut).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling({
                sharedViewModel.confirmOrdershared(it)
                mActivity.supportFragmentManager.popBackStack()
                ConstantValues.gotoFragmentWithNoArgument(fm, OrderConfirmationFragment(), true)
            }, ToastMessageErrorView(mActivity))
        )
    }

    /**
     * Order notes are copied on every reorder. On success a confirmation dialog appears, and OK
     * opens the orders list.
     */
    private fun returnCashOrderPlace() {
        postCheckOut.orderNotes = binding.orderNotes.text.toString()
        sharedViewModel.reOrder(postCheckOut).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling({
                sharedViewModel.confirmOrdershared(it)
                val dialog = LocalizedCustomDialog(mActivity)
                dialog.setCancelable(true)
                dialog.show()
                dialog.setMessage(
                    getTranslateFromBackend(
                        "your_can_order_successfully_placed",
                        "your can order successfully placed"
                    )
                )
                dialog.setPositiveButton(
                    getTranslateFromBackend("ok_button", "OK")
                ) {
                    dialog.dismiss()
                    ConstantValues.gotoFragmentWithNoArgument(fm, MyOrdersFragment(), false)
                }
            }, ToastMessageErrorView(mActivity))
        )
    }

    /**
     * RESULT_OK forwards the result's extras plus orderId to the order details screen on the
     * reorder path, or to the confirmation screen otherwise, after popping this screen. Any other
     * result only pops this screen.
     */
    private fun onlineOrder(i: Intent) {
        activityLauncher.launch(i) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (ConstantValues.isreorder) {
                    var bundle: Bundle = Bundle()
                    bundle = if (result.data?.extras != null) result.data!!.extras!! else Bundle()
                    bundle.putString("orderId", result.data?.getStringExtra("orderId"))
                    mActivity.supportFragmentManager.popBackStack()
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        OrderDetailsFragment(),
                        bundle,
                        true
                    )
                } else {
                    var bundle: Bundle = Bundle()
                    bundle = if (result.data?.extras != null) result.data!!.extras!! else Bundle()
                    bundle.putString("orderId", result.data?.getStringExtra("orderId"))
                    Timber.d("OrderConfirmationFragment 1 " + bundle)
                    mActivity.supportFragmentManager.popBackStack()
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        OrderConfirmationFragment(),
                        bundle,
                        true
                    )
                }
            } else {
                mActivity.supportFragmentManager.popBackStack()

            }
        }
    }

    companion object {
        /**
         * Log tag used by checkCouponCode.
         */
        const val TAG: String = "CheckOutFragment"
    }
}
