/*
 * Runs a wallet top-up through a payment page in a WebView and then records it with the backend.
 * onViewCreated builds the page URL from the amount and selectPaymentMethod arguments and the
 * current user id, then loads it. MyWebViewClient checks the last path segment of each navigation
 * to see whether the payment has ended. On a success or result segment it stores the payment id in
 * tapId and calls checkPaymentStatus, which calls addWallet when the backend reports success. Both
 * calls read tapId and amount from fields, so those must be set first; a cancel segment or a
 * failed check pops the fragment off the back stack.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.databinding.ActivityWallatePaymentBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

class WalletPaymentFragment : BaseFragment() {

    lateinit var binding: ActivityWallatePaymentBinding
    /**
     * Payment id taken from the redirect URL query; it stays empty until the page reaches a
     * success or result segment, then goes to both backend calls.
     */
    var tapId = ""
    /**
     * Top-up amount as text, filled from the fragment arguments in onViewCreated and sent again in
     * addWallet.
     */
    var amount = ""

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ActivityWallatePaymentBinding.inflate(layoutInflater)
        // Set here because onViewCreated, the WebView client and the API callbacks all use
        // mActivity.
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.selectMenu(mActivity,5)

        binding.ivBack.setOnClickListener { mActivity.supportFragmentManager.popBackStack() }

        // Calling toString on a nullable result turns a missing argument into the text null rather
        // than an empty string, and that text goes into the URL and the wallet call.
        amount = arguments?.getString("amount").toString()
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
        Timber.tag("TAG").d("onCreate: amount %s", amount)

        // Query values are joined as plain text; for example amount 50 and user id 7 give
        // ...paymentWebView?amount=50&user_id=7&type=wallet&..., with the id read from the saved
        // current user.
        val web_url =
            ConstantValues.BASE_URL + "paymentWebView?amount=" + amount + "&user_id=" + ConstantValues.prefs.currentUser?.id + "&type=wallet&merchant_id=186&selected_payment_gateway=" + arguments?.getString(
                "selectPaymentMethod"
            )


        // Script, automatic popup windows and DOM storage are switched on for the hosted payment
        // page.
        binding.webWallate.settings.javaScriptEnabled = true
        binding.webWallate.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webWallate.settings.setSupportMultipleWindows(true)

        binding.webWallate.settings.domStorageEnabled = true
        binding.webWallate.webChromeClient = object : WebChromeClient() {

            // The loading bar is hidden the first time progress reaches 100 and is never shown
            // again for later pages.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        binding.webWallate.webViewClient = MyWebViewClient()
        Timber.d("tempUrl $web_url")
        binding.webWallate.loadUrl(web_url)
    }


    private inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            Timber.tag("BaseFragment")
                .d("shouldOverrideUrlLoading: " + request?.url.toString())
            // Only the last path segment is compared, and a null request or URL makes every
            // comparison false, so other navigations fall through unchanged.
            if (request?.url?.lastPathSegment.equals("paymentSuccess")) {
                binding.webWallate.visibility = View.GONE
                // The query name depends on the redirect: tap_id here and paymentId on the Result
                // branch; a missing parameter becomes the text null.
                tapId = request?.url?.getQueryParameter("tap_id").toString()
                checkPaymentStatus()
            } else if (request?.url?.lastPathSegment.equals("Result")) {
                binding.webWallate.visibility = View.GONE
                tapId = request?.url?.getQueryParameter("paymentId").toString()
                checkPaymentStatus()
            } else if (request?.url?.lastPathSegment.equals("paymentCancel")) {
                val customDialog = LocalizedCustomDialog(mActivity)
                customDialog.setCancelable(false)
                customDialog.show()
                // The message is set after show, using the backend translation with an English
                // fallback.
                customDialog.setMessage(getTranslateFromBackend("your_payment_is_failed","Your payment is failed"))
                customDialog.setPositiveButton(
                    TranslationUtils.getStringByKey(
                        "ok_button",
                        "Ok"
                    )!!
                ) {
                    customDialog.dismiss()
                    mActivity.supportFragmentManager.popBackStack()
                }

            }
            // Returning the default lets the WebView go on loading the redirect URL, even after it
            // has been hidden.
            return super.shouldOverrideUrlLoading(view, request)
        }

    }

    /**
     * Asks the backend whether the payment stored in tapId went through for the chosen gateway;
     * the progress shown here is hidden in both callbacks.
     */
    private fun checkPaymentStatus() {
        showProgress()

        val params = HashMap<String, String>()
        params["payment_id"] = tapId
        params["selected_payment_gateway"]= arguments?.getString("selectPaymentMethod").toString()

        val connect = RetrofitHelper(mActivity)
        val call: Call<ResponseBody> = connect.api().checkPaymentStatus(
            ConstantValues.API_TOKEN,
            params
        )

        connect.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val responseString = response.body()?.string()
                Timber.tag("TAG").d("PaymentMethodActivity onSuccess: $responseString")
                // A null body throws here; a body without a success key counts as failure and
                // closes the screen.
                val jsonObject = JSONObject(responseString!!)
                if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                    addWallet()
                } else {
                    mActivity.supportFragmentManager.popBackStack()
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                hideProgress()
                try {
                    // Error bodies are read as JSON with an errors array and the first message is
                    // shown; any parse failure shows the raw text instead.
                    val jsonObject = JSONObject(errorMsg)
                    val jsonArray: JSONArray =
                        jsonObject.getJSONArray("errors")
                    val obj: JSONObject = jsonArray.getJSONObject(0)
                    showAlert(obj.getString("message"))
                } catch (e: Exception) {
                    showAlert(errorMsg)
                }
            }
        })

    }


    //add Wallet API ***********************
    fun addWallet() {

        // Credits the wallet with amount and tapId after the payment is confirmed; it shows no
        // progress of its own but still hides it on reply.
        val connect = RetrofitHelper(mActivity)
        val call: Call<ResponseBody> = connect.api().addUserWallet(
            "Bearer " + ConstantValues.API_TOKEN, amount, tapId, arguments?.getString("selectPaymentMethod").toString()
        )

        connect.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val responseString = response.body()!!.string()
                Log.d("TAG", "onSuccess: addamount response $responseString")
                val customDialog = LocalizedCustomDialog(mActivity)
                customDialog.setCancelable(false)
                customDialog.show()
                customDialog.setMessage(JSONObject(responseString).getString("message"))
                // If the yes translation is null, no button is set, so the dialog, which cannot be
                // cancelled, has no positive button to close it.
                getTranslateFromBackend("yes_button", "Yes")?.let {
                    customDialog.setPositiveButton(
                        it
                    ) {
                        customDialog.dismiss()
                        mActivity.supportFragmentManager.popBackStack()
                    }
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                hideProgress()
                Timber.tag("TAG").d("onSuccess: error {$errorMsg}} ")
                validJson(errorMsg)
            }
        })
    }

}
