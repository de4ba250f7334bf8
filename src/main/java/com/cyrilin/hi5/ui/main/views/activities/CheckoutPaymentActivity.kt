/*
 * Opens a payment web page in a WebView for the amount and gateway passed in the intent, then acts
 * on the URLs the page redirects to. On a success redirect the web client stores the payment id
 * and the user's currency in postCheckOut and calls checkPaymentStatus, which asks the backend to
 * verify the payment. If verification succeeds, placeOrder submits postCheckOut to either the
 * reorder or the native order endpoint, chosen by ConstantValues.isreorder, and then returns
 * RESULT_OK with the order id. The order response is also passed to SharedViewModel. Cancel,
 * failure or a failed verification closes the activity with no result set.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.checkOut.ConfirmOrderResponse
import com.cyrilin.hi5.data.model.checkOut.PostCheckOut
import com.cyrilin.hi5.databinding.ActivityCheckoutPaymentBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class CheckoutPaymentActivity : BaseActivity() {
    /**
     * Starts true and is set to false only in the native place-order success callback.
     */
    var isCheckout = true

    lateinit var binding: ActivityCheckoutPaymentBinding

    lateinit var fm: FragmentManager
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Read from the "amount" extra, which defaults to 0.0, and written into the URL through
     * Double's text form, so 25.5 becomes "25.5" and 10 becomes "10.0".
     */
    private var amount = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutPaymentBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding.root)

        Utils.activityEdgeToEdge(binding.root)

        // activity comes from BaseActivity and must be set here, because setTheme and every
        // RetrofitHelper call below use it as their context.
        activity = this
        Utils.setTheme(activity)

        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        amount = intent.getDoubleExtra("amount", 0.0)

        // Built by plain concatenation with no URL encoding. A null current user or a missing
        // gateway extra puts the literal text "null" into the query, for example
        // "...paymentWebView?amount=10.0&user_id=null&merchant_id=186&selected_payment_gateway=null".
        val url = ConstantValues.BASE_URL + "paymentWebView?amount=" + this.amount + "&user_id=" + ConstantValues.prefs.currentUser?.id + "&merchant_id=186" + "&selected_payment_gateway=" + intent.getStringExtra("selected_payment_gateway")


        // The bar is shown once here and hidden only when the chrome client reports progress 100.
        // Later page loads do not show it again.
        binding.progressBar.visibility = View.VISIBLE
        // The client is installed before loadUrl, so redirects from the first page load are
        // already checked.
        binding.webPayment.webViewClient = MyWebViewClient()
        binding.webPayment.settings.javaScriptEnabled = true
       binding.webPayment.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        
        binding.webPayment.loadUrl(url)
        Timber.d("onCreate:url  $url")


        postCheckOut = PostCheckOut()
        // The non-null assertion makes onCreate throw if the "postCheckOut" extra is missing.
        // WebView callbacks run later on the main thread, so this value is set before any redirect
        // handler writes into it.
        postCheckOut = Utils.getSerializable(intent, "postCheckOut", PostCheckOut::class.java)!!
    }

    private lateinit var postCheckOut: PostCheckOut

    // The payment page redirects to one of these paths once the payment ends.
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Each branch matches the last path segment of the requested URL. For example,
         * ".../paymentSuccess?tap_id=abc" gives the segment "paymentSuccess" and a tapId of "abc".
         * Because super's result is always returned, the WebView still loads every URL, including
         * these. If the query parameter is missing, toString() gives the text "null", so the !!
         * below does not throw.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Timber.tag("TAG").d("shouldOverrideUrlLoading url :->  ${request?.url.toString()}")
                    if ("paymentSuccess".equals(request?.url?.lastPathSegment)) {
                        binding.webPayment.visibility = View.GONE
                        postCheckOut.paidCurrency = ConstantValues.prefs.currentUser?.defaultCurrency?.code
                        postCheckOut.currency = ConstantValues.prefs.currentUser?.defaultCurrency?.code
                        postCheckOut.tapId = request?.url?.getQueryParameter("tap_id").toString()
                        postCheckOut.merchant_id = "186"
                        checkPaymentStatus(postCheckOut.tapId!!)
                    }else if ("Result".equals(request?.url?.lastPathSegment)) {
                        binding.webPayment.visibility = View.GONE
                        postCheckOut.paidCurrency = ConstantValues.prefs.currentUser?.defaultCurrency?.code
                        postCheckOut.currency = ConstantValues.prefs.currentUser?.defaultCurrency?.code
                        // The "Result" redirect carries its id in "paymentId" rather than
                        // "tap_id". Everything else matches the success branch.
                        postCheckOut.tapId = request?.url?.getQueryParameter("paymentId").toString()
                        postCheckOut.merchant_id = "186"
                        checkPaymentStatus(postCheckOut.tapId!!)
                    } else if ("paymentCancel".equals(request?.url?.lastPathSegment)) {
                        // Finishing without setResult hands RESULT_CANCELED to the caller.
                        finish()
                    } else if ("paymentFailed".equals(request?.url?.lastPathSegment)) {
                        finish()
                    }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Shows progress and posts the payment id and the gateway for verification. Progress stays
     * visible on the success path, because placeOrder's callbacks are what hide it.
     */
    private fun checkPaymentStatus(payment_id: String) {
        showProgress()
        val hashMap = hashMapOf<String, String>()
        hashMap["payment_id"] = payment_id
        // Throws if the activity was started without the "selected_payment_gateway" extra.
        hashMap["selected_payment_gateway"] = intent.getStringExtra("selected_payment_gateway")!!
        Log.d("TAG", "checkPaymentStatus: $hashMap}")

        val retrofitHelper = RetrofitHelper(activity)
        val call = retrofitHelper.api().checkPaymentStatus(
            ConstantValues.API_TOKEN,
            hashMap
        )
        retrofitHelper.callApi(activity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(t: Response<ResponseBody>) {
                val responseBodyString = t.body()?.string()
                Timber.tag("TAG").d("checkPaymentStatus onSuccess: $responseBodyString")
                val jsonObject = JSONObject(responseBodyString)
                // A body with no "success" key, or with success false, closes the activity without
                // a result, the same as a cancelled payment.
                if (jsonObject.has("success")) {
                    val success = jsonObject.getBoolean("success")
                    if (success) {
                        placeOrder()
                    } else {
                        finish()
                    }
                }else{
                    finish()
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                hideProgress()
                try {
                    val jsonObject = JSONObject(errorMessage)
                    // For the body {"errors":[{"message":"Declined"}]} this shows "Declined". Any
                    // parsing or shape mismatch falls back to showing the raw error text.
                    showAlert(jsonObject.getJSONArray("errors").getJSONObject(0).getString("message"))
                } catch (e: Exception) {
                    showAlert(errorMessage)
                }
            }
        })
    }

    /**
     * Progress was shown by checkPaymentStatus, and each callback below hides it.
     */
    private fun placeOrder() {
        val retrofitHelper = RetrofitHelper(activity)

        var call: Call<ResponseBody>
        // The reorder call sends the token and postCheckOut only. The native call also sends the
        // device id and sets merchant_id again before sending.
        if (ConstantValues.isreorder) {
            call = retrofitHelper.api().reOrder(
                "Bearer " + ConstantValues.API_TOKEN,
                postCheckOut
            )
            retrofitHelper.callApi(activity, call, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(t: Response<ResponseBody>) {
                    val responseBodyString = t.body()!!.string()
                    Log.d("TAG", "onSuccess: response checkout $responseBodyString")
                    hideProgress()

                    val confirmOrderResponse = Gson().fromJson<ConfirmOrderResponse>(
                        responseBodyString,
                        ConfirmOrderResponse::class.java
                    )
                    // Cleared only after a successful reorder, so the next checkout takes the
                    // native path unless the flag is set again. On error the flag stays set.
                    ConstantValues.isreorder =false

                    val dialog = LocalizedCustomDialog(activity)
                    // The result is set only when OK is pressed. Cancelling the dialog leaves the
                    // activity open with no result set.
                    dialog.setCancelable(true)
                    dialog.show()
                    dialog.setMessage( getTranslateFromBackend("your_can_order_successfully_placed", "your can order successfully placed"),)
                    dialog.setPositiveButton(getTranslateFromBackend("ok_button", "OK").toString()) {
                            dialog.dismiss()
                            val bundle = Bundle()
                        bundle.putInt("type", 1)
                        bundle.putString("orderId", confirmOrderResponse.orderDetail.orderId)
                        bundle.putSerializable("ConfirmOrderResponse", confirmOrderResponse)
                        // The confirmation is also pushed to the shared view model, along with
                        // being returned in the result intent.
                        sharedViewModel.setComfirmOrderShared(confirmOrderResponse)
                        Intent().let { intent ->
                            intent.putExtra("type", 1)
                            // orderId goes into the result both through the bundle and as a direct
                            // extra. Both carry the same value, and type is always 1.
                            intent.putExtras(bundle)
                            intent.putExtra("orderId", confirmOrderResponse.orderDetail.orderId)
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    hideProgress()
                        try {
                            val jsonObject = JSONObject(errorMessage)
                            showAlert(jsonObject.getJSONArray("errors").getJSONObject(0).getString("message"))
                        } catch (e: Exception) {
                            showAlert(errorMessage)
                        }
                }
            })
        } else {
            postCheckOut.merchant_id = "186"
            call = retrofitHelper.api()
                .placeOrderNative(
                    "Bearer " + ConstantValues.API_TOKEN,
                    ConstantValues.deviceId(activity),
                    postCheckOut
                )
            retrofitHelper.callApi(activity, call, object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(t: Response<ResponseBody>) {
                    // The non-null assertion throws if the success response has no body.
                    val responseBodyString = t.body()!!.string()
                    Timber.tag("placeOrder onSuccess:responseBodyString  ").d(responseBodyString)
                    hideProgress()
                    isCheckout = false
                    val confirmOrderResponse = Gson().fromJson<ConfirmOrderResponse>(
                        responseBodyString,
                        ConfirmOrderResponse::class.java
                    )
                    val bundle1 = Bundle()
                    bundle1.putSerializable("ConfirmOrderResponse", confirmOrderResponse)
                    sharedViewModel.setComfirmOrderShared(confirmOrderResponse)
                    // The native path returns its result right away, without the confirmation
                    // dialog used for reorders.
                    Intent().let { intent ->
                        intent.putExtra("type", 1)
                        intent.putExtra("orderId", confirmOrderResponse.orderDetail.orderId)
                        intent.putExtras(bundle1)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    hideProgress()
                    try {
                        val jsonObject = JSONObject(errorMessage)
                        // Uses the same error extraction as the other callbacks: the first message
                        // in "errors", or otherwise the raw text.
                        showAlert(jsonObject.getJSONArray("errors").getJSONObject(0).getString("message"))
                    } catch (e: Exception) {
                        showAlert(errorMessage)
                    }
                }
            })
        }


    }

}
