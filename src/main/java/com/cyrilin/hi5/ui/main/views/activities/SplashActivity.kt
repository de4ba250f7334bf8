/*
 * Startup screen that checks connectivity on every start, fetches the merchant settings, stores
 * them in ConstantValues.TEXTS and in prefs, and then opens FirstActivity. The "app_environment"
 * value in the settings decides the path. "live" points RetrofitClient at the live base URL and
 * continues at once. Any other value switches to the staging base URL and fetches the settings
 * again before continuing. An environment that differs from the one saved earlier is passed to
 * FirstActivity as extras. Request errors show a non-cancelable dialog whose Retry button repeats
 * the failed request.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.databinding.ActivitySplashBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import java.io.StringReader
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

class SplashActivity : BaseActivity() {
    /**
     * Holds the "app_environment" saved by an earlier launch, captured before this launch
     * overwrites it, and forwarded only when the environment changed.
     */
    var oldAppEnvironment: String =""
    /**
     * Set only in the live request and left as is by the staging request. It is true only when a
     * non-empty saved value differs from the fetched one.
     */
    var isEnvironmentChange = false
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var toasty: Toasty
    lateinit var binding: ActivitySplashBinding


    companion object {
        private const val TAG = "SplashActivity"
        fun threadPolicy() {}
        var timberLog = TimberLog(TAG)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        toasty = Toasty(getActivity()!!)
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        // The device id is computed once and cached in ConstantValues before any network call.
        ConstantValues.deviceId = ConstantValues.deviceId(this)
        Utils.setTheme(this.getActivity())
        threadPolicy()
    }


    override fun onStart() {
        super.onStart()
        // Running the check in onStart rather than onCreate means that returning to this activity
        // repeats the connectivity check and the settings request.
        checkInternetAndProceed()
    }

    private fun checkInternetAndProceed() {
        if (Utils.isInternetAvailable(this)) {
            handleSplashScreenExit()
            proceedAfterInternetAvailable()
        } else {
            // Offline there is no retry. The dialog cannot be cancelled, and its Ok button closes
            // every activity in the task through finishAffinity.
            val dialog = LocalizedCustomDialog(getActivity()!!)
            dialog.setCancelable(false)
            dialog.show()
            dialog.setMessage( "No Internet connection")
            dialog.setPositiveButton("Ok") { view ->
                dialog.dismiss()
                finishAffinity()
            }
        }

    }

    private fun handleSplashScreenExit() {
        // Below API 31 no splash screen is installed, and only this activity's own layout shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()

            // Fade the splash view out before removing it
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
                splashScreenViewProvider.view.animate().setDuration(500L).alpha(0f)
                    .withEndAction { splashScreenViewProvider.remove() }
            }
            // The splash stays visible until this activity finishes
            splashScreen.setKeepOnScreenCondition { true }
        }
    }

    private fun proceedAfterInternetAvailable() {
        ConstantValues.fCMToken

        getMerchantAppControl()

        // When a language is stored, its code and RTL flag are copied into ConstantValues for the
        // rest of the app.
        ConstantValues.prefs.currentLanguage?.let {
            ConstantValues.languageCode = it.languageCode
            ConstantValues.IS_RTL = it.isRtl
        }
    }


    private fun getMerchantAppControl() {
        val retrofitHelper = RetrofitHelper(this)
        // The settings are requested from the full Utils.apiUrl address, not from BASE_URL,
        // because BASE_URL is only chosen from this response.
        val call = retrofitHelper.api().getMerchantSetting(Utils.apiUrl.toString())
        retrofitHelper.callApi(getActivity()!!, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(responseBody: Response<ResponseBody>) {
                // Assumes a non-null body, and string() consumes it, so it is read only once here.
                var response = responseBody.body()!!.string()
                val json = JSONObject(response)
                Timber.tag("TAG").i("getMerchantAppControl $response")

                // If "data" is missing or null, nothing follows: no navigation and no dialog.
                if (json.has("data") && !json.isNull("data")) {
                    val data = json.getJSONObject("data")
                    // TEXTS is replaced by a Gson parse of the "data" object into the same runtime
                    // class that TEXTS already has, and then saved to prefs.
                    ConstantValues.TEXTS.clear()
                    ConstantValues.TEXTS = Gson().fromJson(StringReader(data.toString()), ConstantValues.TEXTS.javaClass)
                    ConstantValues.prefs.setMerchantAppControl("MERCHANT_SETTING_DATA", ConstantValues.TEXTS)
                    ConstantValues.prefs.setString("COLOR_ACCENT", Utils.getValueByKey("app_color"))
                    // Must be read before the setString below overwrites "app_environment";
                    // otherwise the old value would be lost.
                    oldAppEnvironment = ConstantValues.prefs.getString("app_environment")

                    // Example: saved "staging" and fetched "live" sets the flag, while an empty
                    // saved value (first run) leaves it false.
                    if (ConstantValues.prefs.getString("app_environment").isNotEmpty() && (ConstantValues.prefs.getString(
                            "app_environment") != Utils.getValueByKey(
                            "app_environment"))) {
                      isEnvironmentChange = true
                    }

                    ConstantValues.prefs.setString("app_environment", Utils.getValueByKey("app_environment"))

                    // The comparison ignores case, so "Live" and "LIVE" also take the live path;
                    // every other value, including an empty one, takes the staging path.
                    if (Utils.getValueByKey("app_environment").equals("live", true)) {
                        ConstantValues.prefs.setString("App_Logo", Utils.getValueByKey("app_logo"))
                        ConstantValues.URL = "https://live.storefront.example/"
                        ConstantValues.BASE_URL = ConstantValues.URL + "api/v2/"
                        Timber.d("onSuccess URL : ${ConstantValues.URL}")
                        // Later Retrofit calls use the new base, which is formed as URL plus
                        // "api/v2/".
                        RetrofitClient.updateBaseUrl(ConstantValues.BASE_URL)
                        var guest = ConstantValues.prefs.getString("guestUserClearCart")

                        // The inner if belongs to this braceless if. With no logged-in user and a
                        // blank marker, the marker is written first and the guest cart is cleared,
                        // so this runs once until the marker is removed.
                        if (ConstantValues.prefs.currentUser == null)
                            if (guest == null || guest.isBlank()) {
                                ConstantValues.prefs.setString("guestUserClearCart",
                                    "guestUserClearCart"
                                )
                                Utils.guestUserClearCart(getActivity()!!)
                            }

                        // The launching intent's data URI is forwarded, so a link that opened the
                        // app reaches FirstActivity.
                        val intent =  Intent(getActivity()!!,FirstActivity::class.java).setData(getIntent().getData())
                        if(isEnvironmentChange){
                            intent.putExtra("oldAppEnvironment",oldAppEnvironment)
                            intent.putExtra("isEnvironmentChange",true)
                        }

                        startActivity(intent)
                        // Finishing removes the splash from the back stack, which also ends the
                        // kept-on-screen splash.
                        finish()
                    } else {
                        ConstantValues.URL = "https://staging.storefront.example/"
                        ConstantValues.BASE_URL = ConstantValues.URL + "api/v2/"
                        Timber.d("onSuccess staging URL : ${ConstantValues.URL}")
                        RetrofitClient.updateBaseUrl(ConstantValues.BASE_URL)
                        // The staging path makes a second settings request against the staging
                        // base before any navigation.
                        getMerchantAppControlStaging()
                    }

                }
            }

            // Errors are logged and shown in a dialog whose button repeats the settings request.
            override fun onError(code: Int, error: String) {
                Log.i("TAG", "onError: $error")
                // Retry repeats the full live request, including the environment comparison.
                showRetryDialog(error) { getMerchantAppControl() }
            }
        })
    }

    /** A dialog with the error whose Retry button repeats the request. */
    private fun showRetryDialog(error: String, retry: () -> Unit) {
        val dialog = LocalizedCustomDialog(getActivity()!!)
        // Not cancelable, so Retry is the only way to dismiss it; each retry can open a new dialog
        // if it fails again.
        dialog.setCancelable(false)
        dialog.show()
        dialog.setMessage(error)
        dialog.setPositiveButton("Retry") { view ->
            dialog.dismiss()
            retry()
        }
    }

    private fun getMerchantAppControlStaging() {
        val retrofitHelper = RetrofitHelper(this)
        // The staging request targets the base URL set just before, plus "get-settings".
        val call = retrofitHelper.api().getMerchantSetting(ConstantValues.BASE_URL + "get-settings")
        retrofitHelper.callApi(getActivity()!!, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(responseBody: Response<ResponseBody>) {
                var response = responseBody.body()!!.string()
                val json = JSONObject(response)
                Timber.tag("TAG").i("getMerchantAppControlStaging $response")

                if (json.has("data") && !json.isNull("data")) {
                    val data = json.getJSONObject("data")
                    ConstantValues.TEXTS.clear()

                    ConstantValues.TEXTS = Gson().fromJson(data.toString(), ConstantValues.TEXTS.javaClass)
                    ConstantValues.prefs.setMerchantAppControl("MERCHANT_SETTING_DATA", ConstantValues.TEXTS)
                    ConstantValues.prefs.setString("COLOR_ACCENT", Utils.getValueByKey("app_color"))
                    // The app logo is stored here unconditionally, whereas the live path stores it
                    // only inside its "live" branch.
                    ConstantValues.prefs.setString("App_Logo", Utils.getValueByKey("app_logo"))
                        var guest = ConstantValues.prefs.getString("guestUserClearCart")
                        if (ConstantValues.prefs.currentUser == null)
                            if (guest == null || guest.isBlank()) {
                                ConstantValues.prefs.setString(
                                    "guestUserClearCart",
                                    "guestUserClearCart"
                                )
                                Utils.guestUserClearCart(getActivity()!!)
                            }

                        val intent =  Intent(getActivity()!!,FirstActivity::class.java).setData(getIntent().getData())
                        // isEnvironmentChange and oldAppEnvironment come from the first request;
                        // this response is never compared with the saved environment.
                        if(isEnvironmentChange){
                            intent.putExtra("oldAppEnvironment",oldAppEnvironment)
                            intent.putExtra("isEnvironmentChange",true)
                        }

                        startActivity(intent)
                        finish()

                }
            }

            override fun onError(code: Int, error: String) {
                Timber.tag("TAG").i("onError: $error")
                // Retry repeats only the staging request; BASE_URL keeps the staging value.
                showRetryDialog(error) { getMerchantAppControlStaging() }
            }
        })
    }

}
