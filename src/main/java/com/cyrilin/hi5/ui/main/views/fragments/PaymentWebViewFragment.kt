/*
 * Hosts a payment page in a WebView, watches its redirects for a completed payment, and then turns
 * the selected products into a booking. The flow runs in a fixed order: onViewCreated loads the
 * URL from the arguments, MyWebViewClient spots a return page and stores its payment id in tapId,
 * checkPaymentStatus asks the server to confirm it, and only a confirmed payment leads to
 * createBooking. tapId is the state shared across these steps, and createBooking also reads the
 * shared ConstantValues.selectedProduct list and clears it once a booking id comes back.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.databinding.FragmentPaymentWebViewBinding
import com.cyrilin.hi5.data.model.ServiceProduct
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

class PaymentWebViewFragment : BaseFragment() {
    lateinit var binding: FragmentPaymentWebViewBinding
    /**
     * Holds the payment id taken from the redirect URL until createBooking copies it into the
     * request map; it starts empty and is emptied again after that copy.
     */
    var tapId = ""

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentWebViewBinding.inflate(layoutInflater, container, false)
        mActivity = requireActivity()
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar is shown here and hidden by the chrome client below once the first load
        // reports 100; nothing in this fragment shows it again for later pages.
        binding.llWebView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())
        binding.webViewBooking.settings.javaScriptEnabled = true
        // Lets the page's scripts call window.open without a user gesture.
        binding.webViewBooking.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webViewBooking.settings.domStorageEnabled = true
        binding.webViewBooking.settings.loadWithOverviewMode = true
        binding.webViewBooking.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                if (progress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        binding.webViewBooking.webViewClient = MyWebViewClient()

        // The caller must put a "paymentUrl" string in the arguments, otherwise this throws before
        // anything loads.
        binding.webViewBooking.loadUrl(arguments?.getString("paymentUrl")!!)
    }

    private inner class MyWebViewClient : WebViewClient() {
        // Payment gateway redirects carry the payment id, which is then verified
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Only the last path segment is compared, so a return URL matches whatever its host or
            // earlier path is.
            val pathSegments = request?.url?.lastPathSegment

            if (pathSegments.equals("paymentSuccess")) {
                tapId = request?.url?.getQueryParameter("tap_id").toString()
                checkPaymentStatus(tapId)
            } else if (pathSegments.equals("Result")) {
                tapId = request?.url?.getQueryParameter("paymentId").toString()
                checkPaymentStatus(tapId)
            } else if (pathSegments.equals("Result")) {
                tapId = request?.url?.getQueryParameter("paymentId").toString()
                checkPaymentStatus(tapId)
            } else return super.shouldOverrideUrlLoading(view, request)

            // Every branch returns the base result, so the redirect is watched rather than blocked
            // and the WebView goes on loading the return page.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    /**
     * Sends the payment id under "payment_id" with the raw token, which differs from the "Bearer"
     * form used in createBooking.
     */
    private fun checkPaymentStatus(payment_id: String) {
        showProgress()
        val map = HashMap<String, Any>()
        map["payment_id"] = payment_id
        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().checkPaymentStatus(ConstantValues.API_TOKEN, map)
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                hideProgress()
                val response = body.body()?.string()
                Timber.tag("TAG").d("PaymentMethodActivity onSuccess: $response")

                val jResponse = JSONObject(response)

                // A booking is created only when "success" is present and true; a missing key
                // counts as failure.
                if (jResponse.has("success") && jResponse.getBoolean("success")) {
                    createBooking()
                } else {
                    // On failure the fragment pops itself, returning the user to the screen that
                    // opened the payment.
                    mActivity.supportFragmentManager.popBackStack()
                }

            }

            override fun onError(code: Int, error: String) {
                hideProgress()
                try {
                    // Error bodies shaped like {"errors":[{"message":...}]} show the first
                    // message; any other body, including non-JSON text, is shown as it is through
                    // the catch.
                    val jResponse = JSONObject(error)
                    showAlert(jResponse.getJSONArray("errors").getJSONObject(0).getString("message"))
                } catch (e: Exception) {
                    showAlert(error)
                }
            }
        })
    }

    /**
     * Rebuilt on each createBooking call, since it is cleared before the selected products are
     * copied in.
     */
    var productList = ArrayList<ServiceProduct>()
    fun createBooking() {
        showProgress()
        // Hides the gateway page so the return page stays hidden while the booking request runs.
        if (binding.webViewBooking.isVisible)
            binding.webViewBooking.isVisible = false
        productList.clear()
        ConstantValues.selectedProduct.forEach {
            val product = ServiceProduct()
            product.service_product_id = it.id
            product.qty = it.quantity
            product.date = it.date
            product.specialist_id = it.specialistId
            product.time_slot = it.time_slot
            product.price = it.price
            product.instruction = it.instruction
            productList.add(product)
        }

        // Gson serialises the list with its field names, and the JSON text is parsed back into a
        // JSONArray so the map holds an array value rather than a string.
        val userJsonArray = Gson().toJson(
            productList,
            object : TypeToken<ArrayList<ServiceProduct>>() {}.type
        )
        val productArray = JSONArray(userJsonArray)
        val map = HashMap<String, Any>()
        map["product_array"] = productArray
        // These four arguments are required; a missing one throws here before any request is made.
        map["merchant_id"] = arguments?.getString("merchant_id")!!
        map["payment_method"] = arguments?.getString("payment_method")!!
        map["sub_total"] = arguments?.getString("sub_total")!!
        map["home_service_id"] = arguments?.getString("home_service_id")!!
        // Only a non-empty address is sent.
        if (!arguments?.getString("address_id").isNullOrEmpty()) {
            map["address_id"] = arguments?.getString("address_id")!!
        }
        // Only non-cash payments carry the currency and the gateway's payment id; for "cash"
        // neither key is sent.
        if (arguments?.getString("payment_method")!! != "cash") {
            map["PaidCurrency"] = "KWD"
            map["tap_id"] = tapId
        }
        // A missing wallet total is sent as the string "0".
        map["wallet_total"] = arguments?.getString("wallet_total") ?: "0"
        // Once "coupon_code" is present, all five coupon keys must be present too, because each is
        // read with !!.
        if (arguments?.containsKey("coupon_code") == true) {
            map["coupon_code"] = arguments?.getString("coupon_code")!!
            map["coupon_amount"] = arguments?.getString("coupon_amount")!!
            map["admin_coupon_amount"] = arguments?.getString("admin_coupon_amount")!!
            map["merchant_coupon_amount"] = arguments?.getString("merchant_coupon_amount")!!
            map["percentage"] = arguments?.getString("percentage")!!
        }
        Timber.tag("map").d("createBooking : $map")

        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().createBooking(
            "Bearer ${ConstantValues.API_TOKEN}",
            map
        )
        // Clearing tapId does not change this request, since the map already holds the earlier
        // string; it keeps a stale id out of a later booking.
        tapId = ""
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                hideProgress()
                val responseSuccess = body.body()!!.string()
                Timber.tag("TAG").i("responseSuccess:$responseSuccess ")
                // isNull is true both when "booking_id" is absent and when it is JSON null, so
                // either case takes the error branch with the server's message.
                if (!JSONObject(responseSuccess).isNull("booking_id")) {
                    Toasty(mActivity).showSuccessToasty(
                        JSONObject(
                            responseSuccess
                        ).getString("message")
                    )
                    // Emptying the shared selection means a later booking starts with no products.
                    ConstantValues.selectedProduct.clear()

                    val bundle = Bundle().apply {
                        // booking_id is read as an int, so a value such as 42 is passed on as the
                        // string "42".
                        putString("bookingId", JSONObject(responseSuccess).getInt("booking_id").toString())
                        putString("qrcode", JSONObject(responseSuccess).getString("qr_code").toString())
                    }
                    // The booking screens, from the first SalonBookingFragment up to this one, are
                    // popped before the confirmation screen is pushed.
                    ConstantValues.removeFragmentFromBackStackByClass(mActivity.supportFragmentManager, SalonBookingFragment::class.java)
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        BookingConfirmFragment(),
                        bundle,
                        true
                    )

                } else {
                    Toasty(mActivity).showErrorToasty(
                        JSONObject(
                            responseSuccess
                        ).getString("message")
                    )
                }
            }

            override fun onError(code: Int, error: String) {
                hideProgress()
                validJson(error.toString())
            }
        })
    }
}
