/*
 * Shows one order's details. It fetches the order by the id passed in the arguments, parses the
 * JSON body with Gson and fills the status, coupon, wallet, totals, item list, delivery address or
 * pickup store, taxes and notes. The same response builds postCheckOut. A trimmed copy of the cart
 * lines goes to reOrderValidation, whose answer sets isOrderNow and orderValidationMessage for the
 * reorder button. Reorder posts postCheckOut through the shared view model and opens
 * CheckOutFragment. Cancel sends the order id and pops the back stack. A review callback from the
 * item adapter reloads everything.
 */
package com.cyrilin.hi5.ui.main.views.fragments.orders

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.checkOut.Cart
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.data.model.orderDetails.OrderDetailsRes
import com.cyrilin.hi5.data.model.shippingAddress.AddressData
import com.cyrilin.hi5.databinding.FragmentOrderDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.ProductTaxAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductTextAdapter
import com.cyrilin.hi5.ui.main.viewmodels.BaseViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.CheckOutFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class OrderDetailsFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var sharedViewModel: SharedViewModel
    private var type: Int = 1
    private lateinit var orderId: String
    lateinit var binding: FragmentOrderDetailsBinding
    lateinit var fm: FragmentManager
    var cart: java.util.ArrayList<Cart> = ArrayList()
    var walletamount: String = ""
    private var amount = 0.0
    private lateinit var manager: FragmentManager
    var isOrderNow = false
    /**
     * This is evaluated when the fragment object is constructed, so it holds the fallback refusal
     * text until a validation response replaces it.
     */
    var orderValidationMessage: String = getTranslateFromBackend(
        "this_order_is_no_longer_available_now",
        "This order is no longer available now"
    )
    /**
     * Assigned afresh on every successful details load, so repeated reloads do not pile cart lines
     * into an old instance. The reorder click reads it only when isOrderNow is true, and
     * isOrderNow can only become true after a load has assigned this.
     */
    private lateinit var postCheckOut: PostCheckOut

    fun interface OnReviews {
        fun setIsReviews(isReviews: Boolean)
    }

    /**
     * Handed to ProductTextAdapter. A callback with true triggers a full reload of the order, and
     * false is ignored.
     */
    var onReviews: OnReviews = OnReviews { isReviews ->
        if (isReviews) getOrderDetails()
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mActivity = requireActivity()
        fm = mActivity.supportFragmentManager
        // If the "orderId" argument is missing, the string template stores the literal text "null"
        // in orderIdTemp, and that text is then sent as the id.
        arguments?.let {
            type = it.getInt("type")
            orderIdTemp = "${it.getString("orderId")}"
        }
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)

        binding = FragmentOrderDetailsBinding.inflate(layoutInflater)
        context?.let { changeToolbarColorOfMainHostActivity(it.getColor(R.color.white)) }
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend("order_details_title", "Order details"),
            R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        // The choice depends on the last reorder validation result. Until that result arrives,
        // isOrderNow stays false and the tap shows the refusal dialog with orderValidationMessage.
        binding.reorder.setOnClickListener {
            if (isOrderNow) {
                LocalizedCustomDialog(mActivity).apply {
                    setCancelable(true)
                    show()
                    setMessage(
                        getTranslateFromBackend(
                            "order_detail_are_you_sure_you_want_to_reorder_alert",
                            "Are you sure you want to reorder?"
                        )
                    )
                    setPositiveButton(getTranslateFromBackend("yes_button", "Yes")) {
                        dismiss()
                        // The reorder flag is set in shared constants before navigating, so
                        // whatever reads it sees it as soon as the checkout screen opens.
                        ConstantValues.setIsreorder(true)
                        // Store, shipping address and delivery type are blanked. The posted
                        // checkout data then carries the carts and amounts from this order but
                        // none of the earlier fulfilment choices.
                        postCheckOut.apply {
                            merchant_store_id = ""
                            shippingAddressId = ""
                            deliveryType = ""
                        }
                        postCheckOut.let { sharedViewModel.postCheckOutSharedData.postValue(it) }
                        ConstantValues.gotoFragmentWithNoArgument(fm, CheckOutFragment(), true)
                    }
                    setNegativeButton(getTranslateFromBackend("no_button", "No")) {
                        dismiss()
                    }
                }
            } else {
                LocalizedCustomDialog(mActivity).apply {
                    setCancelable(true)
                    show()
                    setTitle(getTranslateFromBackend("x", "Sorry!"))
                    setMessage(orderValidationMessage)
                    setPositiveButton(getTranslateFromBackend("ok_button", "OK")) { dismiss() }
                }
            }

        }
        // orderId is the id taken from the loaded response, not orderIdTemp, so it is assigned
        // only once the details have arrived.
        binding.cancel.setOnClickListener {
            val params = HashMap<String, String>().apply {
                put("order_id", orderId)
            }
            val customDialog2 = LocalizedCustomDialog(mActivity)
            customDialog2.setCancelable(true)
            customDialog2.show()
            customDialog2.setMessage(
                TranslationUtils.getStringByKey(
                    "order_detail_alert_are_you_sure_you_want_to_cancel_this_order",
                    "Are you sure you want to cancel this order?"
                )
            )
            customDialog2.setNegativeButton(getTranslateFromBackend("no_button", "No")) {
                customDialog2.dismiss()
            }
            customDialog2.setPositiveButton(getTranslateFromBackend("yes_button", "Yes")) {
                customDialog2.dismiss()
                // Observed with the view lifecycle, so the result is dropped once this view is
                // destroyed. On success the server message is toasted and this screen is popped.
                // Failures are shown by ToastMessageErrorView.
                sharedViewModel.cancelOrder(params).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({ generalResponse ->
                    Toast.makeText(requireContext(), "" + generalResponse.message, Toast.LENGTH_SHORT).show()
                    mActivity.supportFragmentManager.popBackStack()
                }, ToastMessageErrorView(mActivity)))

            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manager = requireActivity().supportFragmentManager
        showOrHideProgressBar(sharedViewModel as BaseViewModel)
        // The first load runs here, after the view and the shared view model both exist, because
        // the success handler writes into binding and sharedViewModel.
        getOrderDetails()
        Utils.selectMenu(mActivity, 5)
        themeChange()
    }

    private fun themeChange() {
        // The button colours follow the dynamic accent colour rather than fixed resources, so they
        // are set in code after inflation.
        binding.cancel.background = Shapes().bgWhiteStrokeAccentRadius5(mActivity, Utils.dynamicStrColor())
        binding.reorder.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, mActivity)
        Utils.setTextColorAccent(binding.cancel)
    }

    /**
     * Holds the id used for the request. It differs from orderId, which is filled from the
     * response and used for cancelling.
     */
    private var orderIdTemp: String = ""
    /**
     * Makes one authenticated request with the bearer token. All view updates and postCheckOut
     * building happen inside the success callback. Errors only hide the progress indicator and
     * pass the raw body to validJson.
     */
    private fun getOrderDetails() {
        showProgress()
        val helper = RetrofitHelper(mActivity)
        val call = helper.api().getMyOrderDetails("Bearer ${ConstantValues.API_TOKEN}", "${orderIdTemp}")
        helper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                // When the activity is going away, no view is touched, the body is consumed only
                // for logging, and the progress indicator is left as it was.
                if (mActivity.isDestroyed || mActivity.isFinishing) {
                    Log.d(TAG, "onSuccess:getOrderDetails " + response.body()!!.string())
                    return
                }
                hideProgress()
                binding.llOrderDetails.visibility = (View.VISIBLE)
                // An OkHttp ResponseBody can be read only once, so the string is kept in res and
                // reused for both parsing and logging.
                val res = (response.body()!!).string()
                val data = Gson().fromJson(res, OrderDetailsRes::class.java)
                Timber.tag("OrderDetailsFragment").d("onSuccess: data order detail " + res)

                postCheckOut = PostCheckOut()
                orderId = data.data.orderId
                postCheckOut.totalAmount = data.data.totalAmount
                postCheckOut.paymentMethod = data.data.paymentMethod
                data.data.carts.let { postCheckOut.carts.addAll(it) }

                // A null delivery_type becomes the text "null" here, so the isNotEmpty test passes
                // and only the case-insensitive match against "pickup" decides. For pickup the
                // store id stands in as the shipping address id, and merchant_store must be
                // non-null.
                if ("${data.data.delivery_type}".isNotEmpty() && "${data.data.delivery_type}".equals("pickup", true)) {
                    val merchantStore = data.data.merchant_store
                    postCheckOut.shippingAddressId = "${merchantStore!!.id}"

                } else {
                    postCheckOut.shippingAddressId = "${data.data.address.id}"
                }
                binding.status.text = Utils.getOrderStatus(data.data.status)
                // Only a "Shipped" status, ignoring case, hides the cancel button and uses the
                // shipped colour. Every other status keeps cancel visible in red.
                if (data.data.status.equals("Shipped", true)) {
                    binding.cancel.visibility = View.GONE
                    binding.status.setTextColor(ContextCompat.getColor(mActivity, R.color.shipped_clo))
                } else {
                    binding.status.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
                }
                // coupon code
                if (data.data.coupon_amount.isNullOrEmpty()) {
                    binding.llCouponCode.visibility = (View.GONE)
                    binding.llCouponCodeShow.visibility = (View.GONE)

                } else {
                    binding.llCouponCode.visibility = (View.VISIBLE)
                    binding.llCouponCodeShow.visibility = (View.VISIBLE)

                    // The coupon amount is shown in the current user's default currency. The label
                    // reads, for example, "SAVE10(10%)" from coupon code and percentage.
                    binding.tvCouponCodeTotal.text = ConstantValues.prefs.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(data.data.coupon_amount.toString().toString())
                    binding.tvCoupon.text = (data.data.coupon_code + "(${data.data.coupon_percentage}%)")

                }
                // wallet
                if (data.data.wallet_total.isNullOrEmpty() || !(data.data.wallet_total.replace(",", "").toDouble() > 0)) {
                    binding.llWalletSummary.visibility = (View.GONE)

                } else {
                    binding.llWalletSummary.visibility = (View.VISIBLE)
                    walletamount = data.data.wallet_total
                    binding.tvWalletTotal.text = (ConstantValues.prefs.getCurrentUser()!!.defaultCurrency.code + " " + data.data.wallet_total)


                }
                // order number and date
                binding.dateTime.text = data.data.date
                binding.orderNumber.text = getTranslateFromBackend(
                    "order_number_label",
                    "Order Number"
                ) + " " + data.data.orderId
                // Credit card and wallet are matched exactly, ignoring case. Any method containing
                // "knet" gets the translated label. Other methods are shown with the first letter
                // upper-cased, so "cash" becomes "Cash".
                binding.paymentMethodValue.let { payment ->
                    when {
                        data.data.paymentMethod.equals(
                            "credit card",
                            true
                        ) -> payment.text = getTranslateFromBackend(
                            "order_detail_credit_card",
                            "credit"
                        )

                        data.data.paymentMethod.contains("knet", true) -> payment.text =
                            getTranslateFromBackend(
                                "order_detail_knet",
                                "net"
                            )

                        data.data.paymentMethod.equals(
                            "wallet",
                            true
                        ) -> payment.text = getTranslateFromBackend(
                            "order_details_wallet_title",
                            "wallet"
                        )

                        else -> payment.text = data.data.paymentMethod.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                        }
                    }
                }
                // This produces text such as "(You saved ABC 1.500)", using the user currency code
                // and the youSave value as sent.
                binding.yourSavedPrice.text = "(${
            getTranslateFromBackend(
                "you_save_label",
                "You saved"
            )
        } " + data.data.userCurrency.code + " ${data.data.youSave})"
                binding.totalCartPriceValue.text = data.data.userCurrency.code + " ${data.data.cartsTotal}"
                binding.totalDeliveryPriceValue.text = data.data.userCurrency.code + " ${data.data.shippingFee}"
                binding.totalPriceValue.text = data.data.userCurrency.code + " ${data.data.totalAmount}"
                Utils.loadCircleImage(binding.logo, Utils.dynamicAppLogo())
                binding.totalPriceValueInDefaultCurrency.text = data.data.baseCurrency.code + " ${data.data.baseTotalAmount}"
                // Commas are stripped before parsing, so "1,234.5" becomes 1234.5.
                amount = data.data.baseTotalAmount.replace(",", "").toDouble()
                binding.recyclerview.hasFixedSize()

                binding.recyclerview.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
                // The divider is added only when none exists, so reloads through onReviews do not
                // stack extra dividers.
                if (binding.recyclerview.itemDecorationCount == 0) binding.recyclerview.addItemDecoration(
                    DividerItemDecoration(
                        mActivity,
                        DividerItemDecoration.VERTICAL
                    )
                )
                // The item adapter is installed only when the first cart line carries a product.
                // Otherwise the list keeps whatever adapter it had before.
                if (data.data.carts[0].product != null) {
                    val adapter = ProductTextAdapter(
                        data.data.orderId,
                        manager,
                        data.data.carts,
                        data.data,
                        mActivity,
                        onReviews
                    )
                    binding.recyclerview.adapter = adapter
                }

                // shipping address
                if (data.data.delivery_type.equals("delivery", true)) {
                    val addressData = AddressData(
                        address = data.data.address.address ?: "",
                        id = data.data.address.id,
                        isSelected = data.data.address.isSelected,
                        city = data.data.address.city?.toString() ?: "",
                        country = data.data.address.country?.toString() ?: "",
                        latitude = data.data.address.latitude ?: "",
                        longitude = data.data.address.longitude ?: "",
                        addressType = data.data.address.address_type ?: "",
                        apartmentNo = data.data.address.apartment_no ?: "",
                        block = data.data.address.block ?: "",
                        building = data.data.address.building ?: "",
                        floor = data.data.address.floor ?: "",
                        house = data.data.address.house ?: "",
                        officeNo = data.data.address.office_no ?: "",
                        streetName = data.data.address.street ?: "",
                        streetLane = data.data.address.street_lane ?: ""
                    )
                    sharedViewModel.setAddressData(addressData)
                    // When the remote setting is "1", a static map image centred on the address
                    // coordinates is loaded. Otherwise a text address is assembled and the map
                    // card is hidden.
                    if (Utils.getValueByKey("is_google_map_enabled") == "1") {
                        binding.staticMap.isVisible = true
                        binding.staticMap.load(
                            ConstantValues.STATIC_MAP_URL + "zoom=6&markers=color:yellow|size:mid|" + data.data.address.latitude + "," + data.data.address.longitude +
                                    "&size=545x400&key=" + mActivity.getString(R.string.google_maps_key)
                        )
                    } else {
                        val sb = StringBuilder()
                        // A stored full address string is used alone. Without it, parts are joined
                        // with commas. For example, block "4", street "Main" and type house with
                        // house "12" give "4, Main, 12". "house" is matched ignoring case, while
                        // "apartment" and "office" must match exactly.
                        if (!data.data.address.address.isNullOrEmpty()) {
                            sb.append(data.data.address.address)
                        } else {
                            if (!data.data.address.block.isNullOrEmpty()) sb.append(data.data.address.block)
                            if (!data.data.address.street.isNullOrEmpty()) sb.append(", " + data.data.address.street)
                            if (data.data.address.address_type.equals("house", true)) {
                                if (!data.data.address.house.isNullOrEmpty()) sb.append(
                                    ", ",
                                    data.data.address.house
                                )
                            } else if (data.data.address.address_type.equals("apartment")) {
                                if (!data.data.address.apartment_no.isNullOrEmpty()) sb.append(", " + data.data.address.apartment_no)
                                if (!data.data.address.floor.isNullOrEmpty()) sb.append(", " + data.data.address.floor)
                                if (!data.data.address.building.isNullOrEmpty()) sb.append(", " + data.data.address.building)
                                if (!data.data.address.street_lane.isNullOrEmpty()) sb.append(", " + data.data.address.street_lane)
                            } else if (data.data.address.address_type.equals("office")) {
                                if (!data.data.address.office_no.isNullOrEmpty()) sb.append(", " + data.data.address.office_no)
                                if (!data.data.address.floor.isNullOrEmpty()) sb.append(", " + data.data.address.floor)
                                if (!data.data.address.building.isNullOrEmpty()) sb.append(", " + data.data.address.building)
                                if (!data.data.address.street_lane.isNullOrEmpty()) sb.append(", " + data.data.address.street_lane)
                            }
                            if (data.data.address.address.isNullOrEmpty()) {
                                if (!data.data.address.country.isNullOrEmpty()) sb.append(", " + data.data.address.country)
                                if (!data.data.address.postalCode.isNullOrEmpty()) sb.append(", " + data.data.address.postalCode)
                            }
                        }
                        binding.tvAddress.isVisible = true
                        binding.tvAddress.setText(sb)
                        binding.tvAddress.background =
                            Shapes().bgWhiteStrokeAccentRadius(mActivity, 0.0f, Utils.dynamicStrColor())
                        binding.cardMap.isVisible = false
                    }
                    binding.tvYouShoppingAddress.isVisible = true
                } else {
                    binding.cardMap.isVisible = false
                    binding.tvAddress.isVisible = false
                    binding.tvYouShoppingAddress.isVisible = false
                    binding.llDeliveryFee.visibility = View.GONE

                    // For pickup the store id is kept as merchant_store_id. The reorder click
                    // later clears it before posting.
                    postCheckOut.merchant_store_id = data.data.merchant_store?.id.toString()
                    binding.llPickUpAddress.visibility = View.VISIBLE
                    binding.tvLabelPickLocation.visibility = View.VISIBLE
                    binding.tvPickUpStoreName.text = data.data.merchant_store?.name
                    binding.tvPickUpStoreAddress.text = data.data.merchant_store?.address
                    // The map link uses the store name and coordinates captured from this
                    // response. A missing store passes the text "null" for each value.
                    binding.tvShowMap.setOnClickListener {
                        Utils.openMap(
                            data.data.merchant_store?.name.toString(),
                            data.data.merchant_store?.latitude.toString(),
                            data.data.merchant_store?.longitude.toString(),
                            mActivity
                        )
                    }
                }

                // Amounts are copied with thousands separators removed, so "1,200.000" becomes
                // "1200.000". deliveryType must be non-null here or the load throws.
                postCheckOut.paidCurrencyValue = data.data.cartsTotal.replace(",", "")
                postCheckOut.deliveryFee = data.data.shippingFee.replace(",", "")
                postCheckOut.cartBill = data.data.cartsTotal.replace(",", "")
                postCheckOut.totalAmount = data.data.totalAmount.replace(",", "")
                postCheckOut.deliveryType = data.data.delivery_type!!
                postCheckOut.merchant_id = "186"


                // validate whether this order can be placed again
                if (data.data.carts.isNotEmpty())
                    // The validation request gets its own PostCheckOut holding only cart ids,
                    // product and variant ids and quantities. The postCheckOut used for reordering
                    // is not sent.
                    PostCheckOut().apply {
                        data.data.carts.forEach { cartData ->
                            carts.add(Cart().apply {
                                id = (cartData.id)
                                productId = (cartData.productId)
                                productVariantId = (cartData.productVariantId)
                                productVariantChildId = (cartData.productVariantChildId)
                                purchaseQty = (cartData.purchaseQty)
                            })
                        }
                    }.let {
                        Log.d(TAG, "onSuccess:-reorderPostCheckout  " + Gson().toJson(it))
                        // Observed against the fragment's own lifecycle rather than the view's.
                        // The result sets the flag and message the reorder button reads.
                        sharedViewModel.reOrderValidation(it).observe(
                            this@OrderDetailsFragment,
                            ResourceObserver.decorateWithErrorHandling(
                                { generalResponse ->
                                    this@OrderDetailsFragment.isOrderNow = generalResponse.orderNow
                                    orderValidationMessage = generalResponse.message
                                    // A fee from validation replaces deliveryFee only when it is
                                    // non-null and non-empty. Otherwise the fee from the order
                                    // stays.
                                    generalResponse.shipping_fee?.let { fee ->
                                        fee.takeIf { it.isNotEmpty() }?.let {
                                            postCheckOut.deliveryFee = fee.replace(",", "")
                                        }
                                    }
                                    if (isOrderNow) {
                                        // Here deliveryType is compared case-sensitively with
                                        // "pickup". For pickup, cartBill and totalAmount both
                                        // become cart bill plus fee, treating an unparseable value
                                        // as 0. For example, "10.500" plus "1.000" stores "11.5"
                                        // in both.
                                        if (postCheckOut.deliveryType == "pickup") {
                                            val totalAmount = (postCheckOut.cartBill?.replace(",", "")?.toDoubleOrNull()
                                                ?: 0.0) + (postCheckOut.deliveryFee?.replace(",", "")?.toDoubleOrNull()
                                                ?: 0.0)
                                            postCheckOut.cartBill = totalAmount.toString()
                                            postCheckOut.totalAmount = totalAmount.toString()
                                        }
                                    }

                                }, ToastMessageErrorView(mActivity)
                            )

                        )
                    }

                // order-level taxes are added to the displayed totals
                if (data.data.order_tax_type == 1) {

                    // This sums each non-null, non-empty user_tax_amount with commas removed. For
                    // example, "1,000.50" and "0.25" give 1000.75.
                    var sumOfDineIn = 0.0
                    data.data.order_taxes?.forEach {
                        if (it.user_tax_amount != null) if (it.user_tax_amount.isNotEmpty()) {
                            sumOfDineIn += it.user_tax_amount.toString().replace(",", "").toDouble()
                        }
                    }

                    // The tax sum is added to both the cart total and the grand total, overwriting
                    // the texts set earlier. With a cart total of "5.000" and the taxes above, the
                    // cart line shows the formatted value of 1005.75.
                    val dineInTotalItemExcNp = data.data.cartsTotal.toString().replace(",", "").toDouble() + sumOfDineIn
                    val dineInTotalItemIncNp = data.data.totalAmount.toString().replace(",", "").toDouble() + sumOfDineIn

                    binding.totalCartPriceValue.text = data.data.userCurrency.code + " " + Utils.formatPrice(dineInTotalItemExcNp.toString())
                    binding.totalPriceValue.text = data.data.userCurrency.code + " " + Utils.formatPrice(dineInTotalItemIncNp.toString())

                    // order_taxes must be non-null in this branch. The tax label is shown only
                    // when the list has entries.
                    binding.rvTax.adapter = ProductTaxAdapter(mActivity, data.data.order_taxes!!, 3)
                    binding.tvTaxLabel.isVisible = !data.data.order_taxes.isNullOrEmpty()
                }
                // The notes row is shown only for non-empty notes. When notes are null, the hidden
                // text view still receives the literal "null".
                binding.llOrderNotes.isVisible = data.data.orderNotes?.isNotEmpty() == true
                binding.tvOrderNotes.text = "${data.data.orderNotes}"
                binding.tvOrderNotes.background =
                    Shapes().bgWhiteStrokeAccentRadius(mActivity, 0.0f, Utils.dynamicStrColor())
            }

            // Progress is hidden before the raw error body is handed to validJson, so a failed
            // load does not leave the indicator showing.
            override fun onError(code: Int, response: String) {
                hideProgress()

                validJson(response)
            }


        })
    }

    companion object {
        private const val TAG = "OrderDetailsFragment"
    }
}
