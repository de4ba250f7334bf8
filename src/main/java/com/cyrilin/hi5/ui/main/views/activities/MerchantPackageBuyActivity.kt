/*
 * Opens a merchant's membership web page in a WebView with JavaScript enabled. The viewPackage
 * extra chooses between the purchase page and the purchased-membership page, and the trimmed
 * merchantId is appended as the query value. MyWebViewClient watches link navigations. When the
 * last path segment matches either of two names, it shows a dialog that cannot be cancelled, whose
 * yes button opens HomeActivity with cmd 4 and closes this screen. While a date-selection page is
 * showing, each loaded resource hides the keyboard.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.ActivityMerchantPackageBuyBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class MerchantPackageBuyActivity : BaseActivity() {
    lateinit var binding: ActivityMerchantPackageBuyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivity(this)
        binding= ActivityMerchantPackageBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before loadUrl, so later link navigations inside the page pass through the client's
        // checks.
        binding.merchantWebPage.webViewClient = MyWebViewClient()
        binding.merchantWebPage.settings.javaScriptEnabled=true


        var strUrl = "https://merchant.portal.vendorhub.example/merchant/webview?merchant_id="
        // Missing extras default to empty strings, so a missing merchantId leaves the query
        // parameter with no value.
        val merchantId = intent.getStringExtra("merchantId") ?: ""
        val viewPackage = intent.getStringExtra("viewPackage") ?: ""
        Utils.setTheme(activity)
        // Example: viewPackage "-1" loads the purchased-membership page. Any other value,
        // including empty, loads the default page with the merchantId appended.
        if (viewPackage.equals("-1", true)) {
            strUrl =
                "https://merchant.portal.vendorhub.example/merchant/purchasedMembershipWebview?merchant_id=" + merchantId.trim()
        } else {
            strUrl += merchantId.trim()
        }

        binding.merchantWebPage.loadUrl(strUrl)

    }

    private inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // lastPathSegment can be null; the nullable equals then returns false, so neither
            // branch runs.
            if (request?.url?.lastPathSegment.equals("webviewMembershipSuccess", ignoreCase = true)) {
                val alertDialog = AlertDialog.Builder(activity,R.style.AlertDialogTheme).setCancelable(false)
                    .setMessage(ConstantValues.getTranslateFromBackend("profile_merchant_payment_successfull","Payment Successful"))

                alertDialog.setPositiveButton("yes") { dialog : DialogInterface, which : Int ->
                    val intent=Intent(activity, HomeActivity::class.java).putExtra("cmd",4)
                    startActivity(intent)
                    finish()
                }

                alertDialog.show()
            } else if (request?.url?.lastPathSegment.equals("webviewMembershipCancel", ignoreCase = true)) {
                val alertDialog = AlertDialog.Builder(activity,R.style.AlertDialogTheme).setCancelable(false)
                    .setMessage(
                        ConstantValues.getTranslateFromBackend("profile_merchant_payment_successfull","Payment Successful")
                    )

                alertDialog.setPositiveButton("yes") { _: DialogInterface?, which: Int ->
                    val i = Intent(activity, HomeActivity ::class.java).putExtra("cmd", 4)
                    startActivity(i)
                    finish()
                }

                alertDialog.show()
            }
            // The default result is false, so the WebView still navigates to the matched URL while
            // the dialog is showing.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            // Tests the page's current URL, not the resource being loaded. The `!!` throws if the
            // WebView has no URL yet.
            val currentUrl = view?.url
            if (currentUrl!!.contains("https://merchant.portal.vendorhub.example/merchant/webviewmerchant/webviewDateSelectionMembership")) {
                Utils.hideKB(activity,binding.merchantWebPage)
            }
            super.onLoadResource(view, url)
        }
    }
}
