/*
 * Runs the checkout screen for a booking. It totals the products in ConstantValues.selectedProduct
 * and lets the user pick cash, KNET or card, apply a coupon and spend wallet balance. It then
 * either posts the booking directly or opens PaymentWebViewFragment with the amount still due.
 * Pricing state lives in three fields: totalPrice is set by totalCalculation during initData,
 * couponTotal starts as totalPrice and is reduced by checkCouponCode, and walletTotal holds what
 * remains after the wallet balance. Whether a coupon counts is read from the visibility of
 * llCouponCodeShow, not from a flag. getProfile refreshes the current user, whose wallet_balance
 * all the wallet arithmetic reads.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.CheckCouponCodePojo
import com.cyrilin.hi5.data.model.ServiceProduct
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityPaymentMethodBinding
import com.cyrilin.hi5.ui.main.adapters.PaymentProductDetailAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingConfirmFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingShippingAddressFragment
import com.cyrilin.hi5.ui.main.views.fragments.PaymentWebViewFragment
import com.cyrilin.hi5.ui.main.views.fragments.SalonBookingFragment
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

/**
 * Checkout fragment that also handles clicks on the confirm button through onClick. The other
 * controls get lambda listeners in initData.
 */
class PaymentMethodFragment : BaseFragment(), View.OnClickListener {
    private var sharedViewModel: SharedViewModel? = null
    lateinit var binding: ActivityPaymentMethodBinding
    /**
     * Sum of price × quantity over the selected products, before any coupon or wallet. The booking
     * sends it as sub_total whatever discount applies.
     */
    var totalPrice = 0.0
    /**
     * Price after the coupon. It is seeded with totalPrice when the apply button is tapped, then
     * reduced by the server's coupon_amount. Editing the code or a failed check sets it back to
     * 0.0. While the coupon summary is visible, a value of 0.0 means the coupon covers the whole
     * price, and the payment method is then sent as "coupon".
     */
    var couponTotal = 0.0
    /**
     * Amount left to pay after the wallet. It is 0.0 when the balance covers the price, and the
     * cash and card branches of onClick read that 0.0 as "pay fully from wallet".
     */
    var walletTotal = 0.0

    /** The price before the wallet: couponTotal while an applied coupon is shown, else totalPrice. */
    private fun priceWithCoupon() =
        if (binding.llCouponCodeShow.visibility == View.VISIBLE) couponTotal else totalPrice

    /**
     * Inflates the view binding and records the host activity through setMActivity, so later calls
     * in this fragment can use mActivity.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setMActivity(requireActivity())
        return binding.root
    }

    /**
     * Order matters here: initData installs the row click listeners before the performClick calls
     * at the end pick a default method. Without that order, those clicks would change nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        Utils.imageRtl(binding.ivBack)
        Utils.setTheme(mActivity)
        getProfile()
        binding.rvProductDetail.adapter =
            PaymentProductDetailAdapter(mActivity, ConstantValues.selectedProduct)

        // Retrieve saloon name from arguments
        binding.tvSaloontitle.text = arguments?.getString("saloonname")

        // Apply layout direction based on RTL setting
        if (ConstantValues.IS_RTL == 1) {
            binding.cashRad.layoutDirection =
                View.LAYOUT_DIRECTION_LTR  // Force left-to-right direction
            binding.knetRad.layoutDirection =
                View.LAYOUT_DIRECTION_LTR  // Force left-to-right direction
            binding.creditCardRad.layoutDirection =
                View.LAYOUT_DIRECTION_LTR  // Force left-to-right direction
            binding.cashRad.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // Set gravity to start, vertically centred
            binding.knetRad.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // Set gravity to start, vertically centred
            binding.creditCardRad.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // Set gravity to start, vertically centred

            binding.cbCouponCode.layoutDirection =
                View.LAYOUT_DIRECTION_LTR  // Force left-to-right direction
        } else {
            binding.cashRad.layoutDirection =
                View.LAYOUT_DIRECTION_RTL  // Set direction to right-to-left
            binding.knetRad.layoutDirection =
                View.LAYOUT_DIRECTION_RTL  // Set direction to right-to-left
            binding.creditCardRad.layoutDirection =
                View.LAYOUT_DIRECTION_RTL  // Set direction to right-to-left
            binding.cashRad.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // Set gravity to start, vertically centred
            binding.knetRad.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // Set gravity to start, vertically centred
            binding.creditCardRad.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // Set gravity to start, vertically centred
            binding.cbCouponCode.layoutDirection =
                View.LAYOUT_DIRECTION_RTL  // Set direction to right-to-left
        }
        // Settings values from Utils.getValueByKey decide which payment rows appear. A value of
        // "0" hides the row and any other value shows it.
        if (Utils.getValueByKey("is_cash_payment") == "0") {
            binding.llCash.visibility = View.GONE
        } else {
            binding.llCash.visibility = View.VISIBLE
        }
        if (Utils.getValueByKey("is_online_payment") == "0") {
            binding.llCard.visibility = View.GONE
        } else {
            binding.llCard.visibility = View.VISIBLE

        }
        // With both cash and online payment off, the confirm bar turns grey, the radio group is
        // hidden and a no-payment-method notice is shown instead.
        if (Utils.getValueByKey("is_online_payment") == "0" && Utils.getValueByKey("is_cash_payment") == "0") {
            binding.llConformBooking.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity, R.color.greyish

                )
            )
            binding.paymentMethodRadio.visibility = View.GONE
            binding.llNoPaymentMethod.visibility = View.VISIBLE

        }
        // Picks the default method: cash if its row is visible, otherwise card. KNET is never
        // chosen here. If neither row is visible, paymentMethodId keeps its initial 0.
        if (binding.llCash.visibility == View.VISIBLE) {
            binding.llCash.performClick()  // Programmatically click the llCash view
        } else if (binding.llCard.visibility == View.VISIBLE) {
            binding.llCard.performClick()  // If llCash is not visible, click llCard view
        }

    }

    /**
     * Recomputes totalPrice from scratch and writes it to both the total and subtotal labels. The
     * reset to 0.0 first keeps repeated calls from adding up. Example: items priced 2.5 × 2 and
     * 1.0 × 3 give 5.0 + 3.0 = 8.0. It needs a non-null currentUser, because the currency code is
     * read with !!.
     */
    fun totalCalculation(): Double {
        totalPrice = 0.0
        for (i in ConstantValues.selectedProduct.indices) {
            totalPrice += ((ConstantValues.selectedProduct[i].price) * (ConstantValues.selectedProduct[i].quantity))
        }
        binding.tvTotal.text =
            "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(totalPrice.toString())}"
        binding.tvSubTotal.text =
            "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(totalPrice.toString())}"
        return totalPrice
    }

    /**
     * Taken from the "merchantId" argument through toString(), so a missing argument becomes the
     * text "null" rather than an empty string.
     */
    var merchantId = ""
    /**
     * An empty value means no address_id is sent with the booking or passed to the web view.
     */
    var addressId = ""
    /**
     * Selected payment method: 0 is cash, 1 is KNET and 2 is card. The row and radio listeners set
     * it, and onClick branches on it.
     */
    private var paymentMethodId = 0
    /**
     * Request rows built from the selected products in initData. createBooking serialises them as
     * product_array.
     */
    var productList = ArrayList<ServiceProduct>()
    /**
     * Payment method string sent to the server, set in onClick just before booking: "cash",
     * "wallet", "knet" or "card".
     */
    var paymentMethod = ""
    /**
     * Sent as tap_id for any non-cash booking, and cleared to empty right after each createBooking
     * request is built.
     */
    var tapId = ""
    /**
     * Mirrors the coupon text field on every edit.
     */
    var couponcode = ""
    /**
     * Filled from the coupon check response and sent along with admincouponamount and
     * merchantcouponamount whenever a coupon is applied.
     */
    var percentage = ""
    var admincouponamount = ""
    var merchantcouponamount = ""

    /**
     * Discount amount returned by the coupon check, sent as coupon_amount.
     */
    var couponAmount = 0.0
    var subtotal = 0.0

    /**
     * Wires every listener and builds the request data. It runs once from onViewCreated, before
     * any default selection is clicked.
     */
    fun initData() {
        themeColorChange()
        binding.llConformBooking.setOnClickListener(this)
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)
        binding.ivBack.setOnClickListener {

            mActivity.supportFragmentManager.popBackStack()
        }
        // addressId changes only when the argument exists, so it otherwise keeps its empty
        // default.
        if (arguments?.getString("addressId") != null) {
            addressId = arguments?.getString("addressId")!!
        }

        // totalCalculation also assigns totalPrice itself; this line stores the same value it
        // returns.
        totalPrice = totalCalculation()
        merchantId = arguments?.getString("merchantId").toString()
        // Copies each selected product into a ServiceProduct request model. id becomes
        // service_product_id and quantity becomes qty; date, specialist, time slot, price and
        // instruction carry over unchanged. Each call appends to productList.
        for (pro in ConstantValues.selectedProduct) {
            var serviceProduct = ServiceProduct()
            serviceProduct.service_product_id = pro.id
            serviceProduct.qty = pro.quantity
            serviceProduct.date = pro.date
            serviceProduct.specialist_id = pro.specialistId
            serviceProduct.time_slot = pro.time_slot
            serviceProduct.price = pro.price
            serviceProduct.instruction = pro.instruction
            productList.add(serviceProduct)
        }
        // Each row and its radio button set the same id and check states, so tapping either one
        // gives the same result. The three radios are kept exclusive by unchecking the other two
        // by hand.
        binding.llCash.setOnClickListener {
            paymentMethodId = 0
            binding.knetRad.isChecked = false
            binding.cashRad.isChecked = true
            binding.creditCardRad.isChecked = false
        }

// Set listener for 'cashRad'
        binding.cashRad.setOnClickListener {
            paymentMethodId = 0  // Clicking 'cashRad' selects cash
            binding.knetRad.isChecked = false  // Deselect 'knetRad'
            binding.cashRad.isChecked = true  // Select 'cashRad'
            binding.creditCardRad.isChecked = false  // Deselect 'creditCardRad'
        }


        // KNET selection, id 1. Its row visibility is not set from the payment settings in this
        // fragment.
        binding.llKNet.setOnClickListener {
            paymentMethodId = 1
            binding.knetRad.isChecked = true
            binding.cashRad.isChecked = false
            binding.creditCardRad.isChecked = false
        }
        binding.knetRad.setOnClickListener {
            paymentMethodId = 1  // Clicking 'knetRad' selects KNET
            binding.knetRad.isChecked = true  // Select 'knetRad'
            binding.cashRad.isChecked = false  // Deselect 'cashRad'
            binding.creditCardRad.isChecked = false  // Deselect 'creditCardRad'
        }

// Set listener for 'llCard'
        binding.llCard.setOnClickListener {
            paymentMethodId = 2  // Clicking 'llCard' will select creditCardRad
            binding.knetRad.isChecked = false
            binding.cashRad.isChecked = false
            binding.creditCardRad.isChecked = true
        }

        binding.creditCardRad.setOnClickListener {
            paymentMethodId = 2  // Clicking 'creditCardRad' selects card
            binding.knetRad.isChecked = false  // Deselect 'knetRad'
            binding.cashRad.isChecked = false  // Deselect 'cashRad'
            binding.creditCardRad.isChecked = true  // Select 'creditCardRad'
        }

        // Watches the coupon field and undoes any applied discount as soon as the text changes.
        binding.etCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                couponcode = binding.etCouponCode.text.toString()
                // Any edit drops the computed coupon total and hides its summary, so the code has to
                // be applied again to get a new discount. The total shown goes back to the price
                // without the coupon, less the wallet share when the wallet is on.
                couponTotal = 0.0
                if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
                    binding.llCouponCodeShow.visibility = View.GONE
                    // Example with no coupon left: totalPrice 10 and wallet 4 give walletTotal 6,
                    // and 6 is shown.
                    if (binding.WalletRed.isChecked) walletTotal = totalPrice - ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()
                    binding.tvTotal.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice((if (binding.WalletRed.isChecked) walletTotal else totalPrice).toString())}"
                }
                // The apply button is tinted with the app colour when there is text to apply, and
                // grey when the field is empty.
                if (binding.etCouponCode.text.toString().length > 0) {
                    binding.cbCouponCode.background.setTint(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.appColor
                        )
                    )
                } else {
                    binding.cbCouponCode.background.setTint(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.gray_hint
                        )
                    )
                }

                // Clearing the field shows the plain totalPrice, even when the wallet is checked.
                if (binding.etCouponCode.text.toString().length == 0) {
                    binding.llCouponCodeShow.visibility = View.GONE
                    binding.tvTotal.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(totalPrice.toString())}"
                }
                // The wallet row is hidden only when the balance's string form is exactly "0".
                if (ConstantValues.prefs.currentUser!!.wallet_balance.toString() == "0") {
                    binding.llWallet.visibility = View.GONE
                } else {
                    binding.llWallet.visibility = View.VISIBLE
                }

            }
        })
        // Seeds couponTotal with the full price before the check, so the server receives and
        // discounts the price before the wallet is applied. Example: totalPrice 10 is sent as the
        // amount, and a coupon_amount of 2.5 leaves couponTotal at 7.5.
        binding.cbCouponCode.setOnClickListener {
            couponTotal = totalPrice
            checkCouponCode()
        }
        // Recomputes what is left to pay when the wallet is switched on or off, and which payment
        // rows remain.
        binding.WalletRed.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.llWalletSummary.visibility = View.VISIBLE
                // Whether the wallet covers everything is tested against the coupon-reduced
                // couponTotal when a coupon is shown, otherwise totalPrice. When it does, walletTotal
                // stays 0, and card, cash and coupon entry are hidden because nothing is left to pay.
                if (priceWithCoupon() <= ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()) {
                    walletTotal = 0.0
                    binding.llCard.visibility = View.GONE
                    binding.llCash.visibility = View.GONE
                    binding.llCouponCodeEnter.visibility = View.GONE
                } else {
                    binding.llCouponCodeEnter.visibility =
                        if (ConstantValues.getAppControlByKey("is_coupon_enabled") == 1) View.VISIBLE else View.GONE
                    // Example: couponTotal 8 with a balance of 3 gives walletTotal 5, and tvTotal
                    // shows 5.
                    walletTotal =
                        (if (binding.llCouponCodeShow.visibility == View.VISIBLE) couponTotal else totalPrice) - (
                                ConstantValues.prefs.currentUser!!.wallet_balance.toDouble())
                }
                binding.tvTotal.text =
                    "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(walletTotal.toString())}"

                // tvWalletTotal shows the amount drawn from the wallet. That is the whole price
                // when the balance covers it and the whole balance otherwise. Example: a price of
                // 8 with balance 10 shows 8; with balance 3 it shows 3.
                if (priceWithCoupon() <= ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()) {
                    if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
                        binding.tvWalletTotal.text =
                            "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(couponTotal.toString())}"
                    } else {
                        binding.tvWalletTotal.text =
                            "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(totalPrice.toString())}"
                    }
                } else {
                    binding.tvWalletTotal.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                            Utils.formatPrice(ConstantValues.prefs.currentUser!!.wallet_balance.toString())
                        }"
                }

            } else {
                // Turning the wallet off shows the payment rows enabled in settings again. The total
                // shown becomes the coupon-reduced price if a coupon is applied.
                binding.llWalletSummary.visibility = View.GONE
                binding.llCard.visibility =
                    if (Utils.getValueByKey("is_online_payment") == "0") View.GONE else View.VISIBLE
                binding.llCash.visibility =
                    if (Utils.getValueByKey("is_cash_payment") == "0") View.GONE else View.VISIBLE
                binding.llCouponCodeEnter.visibility =
                    if (ConstantValues.getAppControlByKey("is_coupon_enabled") == 1) View.VISIBLE else View.GONE
                if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
                    binding.tvTotal.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(couponTotal.toString())}"

                } else {
                    binding.tvTotal.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(totalPrice.toString())}"

                }
            }
        }
    }

    /**
     * Posts the booking with the current pricing state. It is called directly for cash and
     * wallet-only payments; KNET and card first go through PaymentWebViewFragment. productList is
     * turned into JSON with Gson and parsed back into a JSONArray, so the map holds an array
     * rather than a string.
     */
    fun createBooking() {
        showProgress()
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<ServiceProduct>>() {}.type
        val productString = gson.toJson(productList, listType)

        val map = HashMap<String, Any>()
        map["product_array"] = JSONArray(productString)
        map["merchant_id"] = merchantId
        // A visible coupon with couponTotal at 0.0 means the coupon paid everything, so "coupon"
        // replaces the chosen method.
        if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
            map["payment_method"] = if (couponTotal == 0.0) "coupon" else paymentMethod
        } else {
            map["payment_method"] = paymentMethod
        }
        map["sub_total"] = totalPrice.toString()
        // The serviceId argument is required here; the !! throws if it is absent.
        map["home_service_id"] = arguments?.getString("serviceId")!!
        if (addressId != "") {
            map["address_id"] = addressId
        }
        // Every method other than "cash", including "wallet" and "coupon", sends the currency KWD
        // and tap_id.
        if (paymentMethod != "cash") {
            map["PaidCurrency"] = "KWD"
            map["tap_id"] = tapId
        }
        if (binding.WalletRed.isChecked) {
            // wallet_total is the amount taken from the wallet. That is the whole price,
            // coupon-reduced when a coupon is shown, when the balance covers that price; otherwise
            // it is the entire balance. The same rule is repeated for the web view arguments
            // below.
            if (priceWithCoupon() <= ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()) {
                if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
                    map["wallet_total"] = couponTotal
                } else {
                    map["wallet_total"] = totalPrice
                }

            } else {
                // When the balance falls short, the whole wallet_balance is sent in its own type,
                // not converted to Double.
                map["wallet_total"] = ConstantValues.prefs.currentUser!!.wallet_balance
            }
        }

        // Coupon details go with the booking only while the coupon summary is visible, that is,
        // after a successful check with no edit since.
        if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
            map["coupon_code"] = binding.etCouponCode.text.toString()
            map["coupon_amount"] = couponAmount.toString()
            map["admin_coupon_amount"] = admincouponamount
            map["merchant_coupon_amount"] = merchantcouponamount
            map["percentage"] = percentage
        }
        Log.d("map", "createBooking : $map")

        val helper = RetrofitHelper(mActivity)
        val call: Call<ResponseBody> =
            helper.api()
                .createBooking(
                    "Bearer " + ConstantValues.API_TOKEN,
                    map
                )
        // tapId is cleared once the request is built, so a later booking does not reuse the value.
        tapId = ""
        helper.callApi(mActivity, call, object :
            RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val responseSuccess = response.body()!!.string()
                Log.i("TAG", "responseSuccess:$responseSuccess ")
                // Success is judged by a non-null booking_id in the body, not by the HTTP status.
                // On success the cart in ConstantValues.selectedProduct is emptied, and the
                // booking id and qr_code are passed on to the confirmation screen.
                if (!JSONObject(responseSuccess).isNull("booking_id")) {
                    Toasty(mActivity).showSuccessToasty(JSONObject(responseSuccess).getString("message"))
                    ConstantValues.selectedProduct.clear()
                    val intent = Intent()
                    val intentBundle = Bundle()
                    intentBundle.putString(
                        "bookingId",
                        JSONObject(responseSuccess).getInt("booking_id").toString()
                    )
                    intentBundle.putString(
                        "qrcode", JSONObject(responseSuccess).getString("qr_code").toString()
                    )

                    intent.putExtras(intentBundle)


                    // Removes the earlier booking screens from the back stack before opening
                    // BookingConfirmFragment, so going back from the confirmation does not
                    // re-enter the checkout flow.
                    ConstantValues.removeFragmentFromBackStackByClass(
                        mActivity.supportFragmentManager,
                        SalonBookingFragment::class.java
                    )
                    ConstantValues.removeFragmentFromBackStackByClass(
                        mActivity.supportFragmentManager,
                        BookingShippingAddressFragment::class.java
                    )
                    ConstantValues.removeFragmentFromBackStackByClass(
                        mActivity.supportFragmentManager,
                        PaymentWebViewFragment::class.java
                    )
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        BookingConfirmFragment(),
                        intentBundle,
                        true
                    )


                } else {
                    // A body without booking_id is shown as an error, using its message field.
                    Toasty(mActivity).showErrorToasty(
                        JSONObject(responseSuccess).getString("message").toString()
                    )
                }
            }

            // Transport or HTTP failures are passed to validJson as raw text.
            override fun onError(errorCode: Int, errorMsg: String) {
                hideProgress()
                validJson(errorMsg.toString())
            }

        })
    }

    /**
     * Turns the chosen method and the wallet and coupon state into either a direct booking or a
     * web-view payment. The web view receives the same keys createBooking would send.
     */
    override fun onClick(v: View?) {
        if (v == binding.llConformBooking) {
            enableDisableView(binding.llConformBooking)
            when (paymentMethodId) {
                0 -> {
                    // With the wallet on, walletTotal of 0.0 means the balance covers everything,
                    // so the booking is marked "wallet". Otherwise the remainder is paid as
                    // "cash".
                    if (binding.WalletRed.isChecked) {
                        paymentMethod = if (walletTotal == 0.0) {
                            "wallet"
                        } else {
                            "cash"
                        }
                        createBooking()
                    } else {
                        paymentMethod = "cash"
                        createBooking()
                    }
                }
                1 -> {

                    paymentMethod = "knet"
                    // The KNET amount in the URL is what is left after wallet and coupon. The other
                    // values go in args so the web view can pass them on when it books.
                    val paymentUrl =
                        ConstantValues.BASE_URL + "paymentWebView?amount=" + (if (binding.WalletRed.isChecked) walletTotal else priceWithCoupon()) + "&user_id=" + ConstantValues.prefs.currentUser?.id.toString()
                    // These arguments copy the createBooking field names so that
                    // PaymentWebViewFragment can build the booking after payment.
                    val args = Bundle()
                    args.putString("paymentUrl", paymentUrl)
                    args.putString("merchant_id", merchantId)
                    args.putString(
                        "payment_method",
                        if (binding.llCouponCodeShow.visibility == View.VISIBLE && couponTotal == 0.0) "coupon" else paymentMethod
                    )
                    args.putString("sub_total", totalPrice.toString())
                    args.putString("home_service_id", arguments?.getString("serviceId")!!)
                    if (addressId != "") {
                        args.putString(
                            "address_id", addressId
                        )
                    }
                    // Same wallet_total rule as createBooking. Example: price 12 with balance 5
                    // puts wallet_total 5, while the URL amount is walletTotal 7.
                    if (binding.WalletRed.isChecked) {
                        var paymentTotalAmount = 0.0
                        var wallet = ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()
                        var is_coupon = binding.llCouponCodeShow.visibility == View.VISIBLE
                        paymentTotalAmount = if (priceWithCoupon() <= wallet) {
                            if (is_coupon) couponTotal else totalPrice

                        } else {
                            wallet
                        }
                        args.putString("wallet_total", paymentTotalAmount.toString())
                    }
                    if (binding.llCouponCodeShow.visibility == View.VISIBLE) {

                        args.putString("coupon_code", binding.etCouponCode.text.toString())
                        args.putString("coupon_amount", couponAmount.toString())
                        args.putString("admin_coupon_amount", admincouponamount)
                        args.putString("merchant_coupon_amount", merchantcouponamount)
                        args.putString("percentage", percentage)
                    }
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        PaymentWebViewFragment(),
                        args,
                        true
                    )
                }
                // Card with the wallet on: when the wallet covers all (walletTotal 0.0), the
                // booking is posted as "wallet" and no card payment is opened.
                2 -> {
                    if (binding.WalletRed.isChecked) {
                        if (walletTotal == 0.0) {
                            paymentMethod = "wallet"
                            createBooking()
                        } else {
                            var paymentTotalAmount = 0.0
                            paymentMethod = "card"
                            // Only the part left after the wallet is charged to the card. Example:
                            // price 12 with balance 5 charges 7 and sends wallet_total 5.
                            val paymentUrl =
                                ConstantValues.BASE_URL + "paymentWebView?amount=" + walletTotal + "&user_id=" + ConstantValues.prefs.currentUser?.id.toString()
                            val args = Bundle()
                            args.putString("paymentUrl", paymentUrl)
                            args.putString("merchant_id", merchantId)
                            args.putString(
                                "payment_method",
                                if (binding.llCouponCodeShow.visibility == View.VISIBLE && couponTotal == 0.0) "coupon" else paymentMethod
                            )
                            args.putString("sub_total", totalPrice.toString())
                            args.putString("home_service_id", arguments?.getString("serviceId")!!)
                            if (addressId != "") {
                                args.putString(
                                    "address_id", addressId
                                )
                            }
                            if (binding.WalletRed.isChecked) {
                                var wallet =
                                    ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()
                                var is_coupon = binding.llCouponCodeShow.visibility == View.VISIBLE
                                paymentTotalAmount = if (priceWithCoupon() <= wallet) {
                                    if (is_coupon) couponTotal else totalPrice

                                } else {
                                    wallet
                                }
                                args.putString("wallet_total", paymentTotalAmount.toString())
                            }
                            if (binding.llCouponCodeShow.visibility == View.VISIBLE) {

                                args.putString("coupon_code", binding.etCouponCode.text.toString())
                                args.putString("coupon_amount", couponAmount.toString())
                                args.putString("admin_coupon_amount", admincouponamount)
                                args.putString("merchant_coupon_amount", merchantcouponamount)
                                args.putString("percentage", percentage)
                            }
                            ConstantValues.gotoFragmentWithArgument(
                                mActivity.supportFragmentManager,
                                PaymentWebViewFragment(),
                                args,
                                true
                            )
                        }

                    } else {
                        // Card without the wallet charges the coupon-reduced couponTotal when a
                        // coupon is applied, otherwise the full totalPrice.
                        paymentMethod = "card"

                        var paymentUrl = ""
                        if (binding.llCouponCodeShow.visibility == View.VISIBLE) {
                            paymentUrl =
                                ConstantValues.BASE_URL + "paymentWebView?amount=" + couponTotal + "&user_id=" + ConstantValues.prefs.currentUser?.id.toString()

                        } else {
                            paymentUrl =
                                ConstantValues.BASE_URL + "paymentWebView?amount=" + totalPrice + "&user_id=" + ConstantValues.prefs.currentUser?.id.toString()

                        }
                        val args = Bundle()
                        args.putString("paymentUrl", paymentUrl)
                        args.putString("merchant_id", merchantId)
                        args.putString(
                            "payment_method",
                            if (binding.llCouponCodeShow.visibility == View.VISIBLE && couponTotal == 0.0) "coupon" else paymentMethod
                        )
                        args.putString("sub_total", totalPrice.toString())
                        args.putString("home_service_id", arguments?.getString("serviceId")!!)
                        if (addressId != "") {
                            args.putString(
                                "address_id", addressId
                            )
                        }
                        if (binding.WalletRed.isChecked) {
                            var paymentTotalAmount = 0.0
                            var wallet =
                                ConstantValues.prefs.currentUser!!.wallet_balance.toDouble()
                            var is_coupon = binding.llCouponCodeShow.visibility == View.VISIBLE
                            paymentTotalAmount = if (priceWithCoupon() <= wallet) {
                                if (is_coupon) couponTotal else totalPrice

                            } else {
                                wallet
                            }
                            args.putString("wallet_total", paymentTotalAmount.toString())
                        }
                        if (binding.llCouponCodeShow.visibility == View.VISIBLE) {

                            args.putString("coupon_code", binding.etCouponCode.text.toString())
                            args.putString("coupon_amount", couponAmount.toString())
                            args.putString("admin_coupon_amount", admincouponamount)
                            args.putString("merchant_coupon_amount", merchantcouponamount)
                            args.putString("percentage", percentage)
                        }
                        ConstantValues.gotoFragmentWithArgument(
                            mActivity.supportFragmentManager,
                            PaymentWebViewFragment(),
                            args,
                            true
                        )
                    }
                }
            }

        }

    }

    /**
     * Asks the server to validate the code against couponTotal. The request carries the amount,
     * the code, the context "booking", the user's currency code and merchantId. The caller must
     * seed couponTotal first, as the apply button does.
     */
    private fun checkCouponCode() {
        showProgress()
        val helper = RetrofitHelper(mActivity)
        val call: Call<ResponseBody> =
            helper.api()
                .checkCouponCode(
                    "Bearer " + ConstantValues.API_TOKEN,
                    couponTotal.toString(),
                    binding.etCouponCode.text.toString(),
                    "booking", ConstantValues.prefs.currentUser!!.defaultCurrency.code, merchantId
                )

        helper.callApi(mActivity, call, object :
            RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val responseSuccess = response.body()!!.string()
                Log.d("TAG", "onSuccess: addamount response $responseSuccess")
                val couponResponse =
                    Gson().fromJson(responseSuccess, CheckCouponCodePojo::class.java)
                // The coupon amount is subtracted from the seeded price. Example: 10 − 2.5 leaves
                // 7.5. The !! throws if the response has no coupon_amount.
                couponTotal -= couponResponse.coupon_amount!!.toDouble()
                couponAmount = (couponResponse.coupon_amount!!.toDouble())

                // Showing the summary is what marks the coupon as applied for every pricing branch
                // in this fragment.
                binding.llCouponCodeShow.visibility = View.VISIBLE
                binding.tvTotal.text =
                    "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(couponTotal.toString())}"
                percentage = couponResponse.percentage.toString()
                merchantcouponamount = couponResponse.merchant_coupon_amount.toString()
                admincouponamount = couponResponse.admin_coupon_amount.toString()
                binding.tvCouponCodeTotal.text =
                    "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                        Utils.formatPrice(couponResponse.coupon_amount.toString())
                    }"
                // A coupon that brings the price to exactly 0.0 hides the wallet, card and cash
                // rows, since nothing is left to pay.
                binding.llWallet.visibility = if (couponTotal == 0.0) View.GONE else View.VISIBLE
                binding.llCard.visibility = if (couponTotal == 0.0) View.GONE else View.VISIBLE
                binding.llCash.visibility = if (couponTotal == 0.0) View.GONE else View.VISIBLE
                binding.tvCouponCode.text = "Coupon applied (${couponResponse.percentage}%)"
                if (binding.WalletRed.isChecked) {
                    // The wallet remainder is recomputed against the new price and clamped at
                    // zero. Example: couponTotal 7.5 with balance 10 gives 0.0, so the wallet pays
                    // it all.
                    walletTotal = maxOf(0.0, couponTotal - ConstantValues.prefs.currentUser!!.wallet_balance.toDouble())
                    binding.tvTotal.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(walletTotal.toString())}"
                }
            }

            // A rejected or failed check clears couponTotal and hides the summary, so every branch
            // falls back to totalPrice.
            override fun onError(errorCode: Int, errorMsg: String) {
                couponTotal = 0.0
                binding.llCouponCodeShow.visibility = View.GONE
                hideProgress()
                Log.d("TAG", "onSuccess: error {$errorMsg}} ")
                validJson(errorMsg)
            }
        })

    }


    /**
     * Reloads the profile with RxJava: the request runs on a new thread and the result is handled
     * on the main thread. A successful response replaces App.user and prefs.currentUser, whose
     * wallet_balance and currency the pricing code reads.
     */
    fun getProfile() {
        showProgress()
        RetrofitClient.api.getProfile()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<Auth>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Response<Auth>) {
                    if (t.isSuccessful) {
                        hideProgress()
                        App.user = t.body()!!.user
                        ConstantValues.prefs.currentUser = App.user

                        // The wallet row is hidden when the balance's string form is "0".
                        // Otherwise the balance is shown in the user's currency.
                        if (ConstantValues.prefs.currentUser!!.wallet_balance.toString() == "0") {
                            binding.llWallet.visibility = View.GONE
                        } else {
                            binding.llWallet.visibility = View.VISIBLE
                            binding.tvWalletBalance.text =
                                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                                    Utils.formatPrice(ConstantValues.prefs.currentUser!!.wallet_balance.toString())
                                }"
                        }
                    }
                }

                // The error text goes to validJson, and the progress indicator is hidden in
                // onError and onComplete as well as on success.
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
     * Applies the dynamic theme colour to the confirm bar, the card and cash radio buttons, and
     * the back arrow.
     */
    private fun themeColorChange() {
        binding.apply {
            binding.llConformBooking.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(),
                0f, mActivity
            )
            binding.creditCardRad.buttonTintList =
                ColorStateList.valueOf(Color.parseColor(Utils.dynamicStrColor()));
            binding.cashRad.buttonTintList =
                ColorStateList.valueOf(Color.parseColor(Utils.dynamicStrColor()));


            Utils.imageViewColorChange(binding.ivBack)
        }
    }

    /**
     * Checks a payment by id. A response with success true goes on to createBooking, and anything
     * else pops this screen off the back stack.
     */
    private fun checkPaymentStatus(payment_id: String) {
        showProgress()

        val map = HashMap<String, Any>()
        map["payment_id"] = payment_id

        val helper = RetrofitHelper(mActivity)
        val call = helper.api().checkPaymentStatus(ConstantValues.API_TOKEN, map)
        helper.callApi(mActivity, call, object :
            RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val res = response.body()?.string()
                Timber.tag("TAG").d("PaymentMethodActivity onSuccess: $res")

                val jsonObject = JSONObject(res.toString())

                if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                    createBooking()
                } else {
                    mActivity.supportFragmentManager.popBackStack()
                }
            }

            // Shows the message of the first entry in an "errors" array when the error body is
            // JSON of that shape, and the raw error text otherwise.
            override fun onError(errorCode: Int, errorMsg: String) {
                hideProgress()
                try {
                    val object1 = JSONObject(errorMsg)
                    val message =
                        object1.getJSONArray("errors").getJSONObject(0).getString("message")
                    showAlert(message)
                } catch (e: Exception) {
                    showAlert(errorMsg)
                }
            }

        })
    }

}
