/*
 * Starts the app from a splash screen and then routes to the first real screen once four start-up
 * tasks have finished: the logo image load, the languages list, the app controls list and the
 * language strings. Each task sets its own flag and calls navigate(), which does nothing until all
 * four flags are true, so the last task to finish triggers the routing. The image, languages and
 * app controls tasks set their flag whether they succeed or fail, while the language strings flag
 * is set only by its success callback. Fetched data goes into shared lists on App, and the strings
 * also go into prefs, before the flag is set. navigate() checks maintenance mode first, then an
 * environment change, and then splits on login state, using push extras or the app link URI.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.app_controls.AppControls
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.databinding.ActivityFirstBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class FirstActivity : BaseActivity() {

    lateinit var binding: ActivityFirstBinding
    /**
     * Set when the app controls request delivers a response or fails; one of the four gates
     * checked by navigate().
     */
    var isAppControlApi: Boolean = false
    /**
     * Set when the languages request delivers any response, including a 400, or fails.
     */
    var isLoadLanguageApi: Boolean = false
    /**
     * Set only when the language strings arrive successfully.
     */
    var isLoadLanguageStringScreen: Boolean = false
    /**
     * Set once the logo has loaded and 2000 ms have passed, or as soon as the load fails.
     */
    var isSplashImage: Boolean = false
    private lateinit var toasty: Toasty
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Deep link URI from the launching intent, null on a normal launch; navigate() picks routes
     * from its text and path.
     */
    private var appLinkData: Uri? = null
    private lateinit var appLinkIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setActivity(this)

        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        toasty = Toasty(getActivity())

        appLinkIntent = intent
        appLinkData = appLinkIntent.data

        TimberLog("appLinkData").d("appLinkData ${appLinkData}")

        val imageView = binding.ivLogo
        // Coil.imageLoader returns the app-wide image loader for this context.
        val imageLoader = Coil.imageLoader(imageView.context)
        // Tablets get a separate logo key; the value read from settings is used as the image URL.
        val url = Utils.getValueByKey(
            if (Utils.isTabletDevice(getActivity())) "splash_screen_app_logo_ipad_tab" else "splash_screen_app_logo"
        )

        // The listener drives the isSplashImage flag, so it decides when the splash may end.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .listener(object : ImageRequest.Listener {

                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, metadata: SuccessResult) {
                    // ✅ Image loaded successfully
                    // Delay 2000ms then continue
                    object : CountDownTimer(2000, 1000) {
                        /**
                         * Ticks every 1000 ms but does nothing; only onFinish matters.
                         */
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        /**
                         * Runs 2000 ms after a successful load, which keeps the logo on screen at
                         * least that long.
                         */
                        override fun onFinish() {
                            isSplashImage = true
                            navigate()
                        }
                    }.start()
                }

                override fun onError(request: ImageRequest, metadata: ErrorResult) {
                    // ❌ Image failed to load → continue anyway
                    isSplashImage = true
                    navigate()
                }

                // A cancelled load sets no flag, so isSplashImage stays false.
                override fun onCancel(request: ImageRequest) {
                }
            })
            .build()

        // enqueue returns at once, so the image load and the three loads below run side by side,
        // and their order does not matter.
        imageLoader.enqueue(request)

        loadLanguage()
        loadAppControlsList()
        loadLanguageStringScreen()
    }

    private fun loadLanguageStringScreen() {
        // Requests the strings for the current ConstantValues.languageCode and observes the result
        // with this activity's lifecycle.
        sharedViewModel.languagesString(ConstantValues.languageCode)
            .observe(
                this,
                ResourceObserver.decorateWithErrorHandling({
                    // Clearing first means each emission replaces the list rather than adding to
                    // it.
                    App.langStringArrayList.clear()
                    // The same strings are also cached as JSON in prefs under "lang_string_list".
                    ConstantValues.prefs.setString(
                        "lang_string_list",
                        Gson().toJson(it)
                    )
                    App.langStringArrayList.addAll(it)
                    isLoadLanguageStringScreen = true
                    navigate()
                }, object : ErrorView {
                    // On error the error data goes to validJson, and isLoadLanguageStringScreen is
                    // not set here.
                    override fun showError(message: ApiErrorResponse) {
                        validJson(message?.errorData.toString())
                    }
                })
            )
    }

    private fun loadLanguage() {
        // The request runs on a new thread and its results come back on the main thread, so App's
        // lists and this activity's flags are only changed there.
        RetrofitClient.getApi().languages()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<ArrayList<LanguagesListItem>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: Response<ArrayList<LanguagesListItem>>) {
                    if (response.isSuccessful) {
                        App.langArrayList.clear()
                        App.langArrayList.addAll(response.body()!!)
                    }
                    // A 400 is handled as a deleted account: the token, login state, current user
                    // and stored data are cleared before navigate() runs below, so navigate() then
                    // sees the user as logged out.
                    if (response.code() == 400) {
                        ConstantValues.API_TOKEN = ""
                        ConstantValues.prefs.setUserLogin(false)
                        ConstantValues.prefs.setCurrentUser(null)
                        ConstantValues.prefs.clearData()

                        // Not cancelable, so only the positive button closes it.
                        LocalizedCustomDialog(this@FirstActivity).apply {
                            setCancelable(false)
                            show()
                            setMessage("Your account is delete by Admin")
                            setPositiveButton(
                                TranslationUtils.getStringByKey(
                                    "ok_button",
                                    "Ok"
                                )!!
                            ) {
                                dismiss()
                                ConstantValues.API_TOKEN = ""
                                // Opens SplashActivity without finishing this activity.
                                this@FirstActivity.startActivity(
                                    Intent(
                                        App.instance.applicationContext,
                                        SplashActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                    // Any delivered response sets this flag, even a failed or 400 one. A stream
                    // error sets it too, in onError.
                    isLoadLanguageApi = true
                    navigate()
                }

                override fun onError(e: Throwable) {
                    isLoadLanguageApi = true
                    navigate()
                }

                override fun onComplete() {
                }

            })
    }

    private fun loadAppControlsList() {
        // Same pattern as loadLanguage(): fetch off the main thread, then store and flag on the
        // main thread.
        RetrofitClient.getApi().appControlsList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<AppControls>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: Response<AppControls>) {
                    if (response.isSuccessful) {
                        App.appControlsList.clear()
                        // Replaces the shared controls list only on a successful response; a
                        // failed one leaves the earlier contents.
                        App.appControlsList.addAll(response.body()!!)
                    }
                    // Any delivered response sets this flag, even a failed one, as does a stream
                    // error in onError, so the start goes on without the controls.
                    isAppControlApi = true
                    navigate()
                }

                override fun onError(e: Throwable) {
                    isAppControlApi = true
                    navigate()
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Called by each task callback; it routes only on the call that finds all four flags true.
     * Every branch that starts a screen calls finishAffinity(), so Back does not return to the
     * splash.
     */
    internal fun navigate() {
        // Custom animation ids of 0 mean no enter or exit animation when switching screens.
        val bundle = ActivityOptions.makeCustomAnimation(getActivity(), 0, 0).toBundle()
        if (isAppControlApi && isLoadLanguageApi && isLoadLanguageStringScreen && isSplashImage) {
            // While the merchant's setting is_maintenance_mode is "1", every start ends on the
            // maintenance screen, ahead of every other route.
            ConstantValues.isMaintenanceMode = Utils.getValueByKey("is_maintenance_mode") == "1"
            if (ConstantValues.isMaintenanceMode) {
                startActivity(ConstantValues.goIntent(this, MaintenanceActivity::class.java), bundle)
                finishAffinity()
                return
            }
            // Extra set by whoever started this activity after a change of environment.
            val isEnvironmentChange = intent.getBooleanExtra("isEnvironmentChange", false)
            if (isEnvironmentChange) {
                val dialog = LocalizedCustomDialog(getActivity())
                dialog.setCancelable(false)
                dialog.show()
                // Example: a subtitle "From {old} to {new}" with oldAppEnvironment "A" and
                // app_environment "B" reads "From A to B"; a missing old value becomes an empty
                // string.
                dialog.setTitle(getTranslateFromBackend("app_environment_change_title", "App environment change "))

                // Put old and new values directly in placeholders like {old} and {new}
                dialog.setMessage(
                    getTranslateFromBackend("app_environment_change_sub_title", "app_environment_change_sub_title")
                        ?.replace("{old}", intent.getStringExtra("oldAppEnvironment") ?: "")
                        ?.replace("{new}", Utils.getValueByKey("app_environment"))
                )

                dialog.setPositiveButton(
                    getTranslateFromBackend(
                        "ok_button",
                        "Yes"
                    )!!
                ) {
                    dialog.dismiss()
                    // The user is logged out before the login screen opens, because the session
                    // belongs to the old environment.
                    ConstantValues.prefs.logoutUser(getActivity())
                    startActivity(Intent(getActivity(), LoginActivity::class.java), bundle)
                    finishAffinity()
                }
                // Routing stops here until the user taps the button.
                return
            }
            if (ConstantValues.prefs.isUserLogin()) {
                // Push launch: type "booking" opens HomeActivity with cmd 6, the booking_id extra
                // as the id and isSplash true.
                if (intent.getStringExtra("type") == "booking") {
                    startActivity(
                        ConstantValues.goIntent(this, HomeActivity::class.java).putExtra(
                            "id", intent.getStringExtra("booking_id")
                        ).putExtra("cmd", 6).putExtra(
                            "isSplash", true
                        ), bundle
                    )
                    finishAffinity()
                } else if (appLinkData != null && appLinkData.toString()
                        .contains("//booking-details", true)
                ) {
                    // The "booking_id" query parameter is passed as the id. Without one, the id
                    // is empty.
                    startActivity(
                        ConstantValues.goIntent(getActivity(), HomeActivity::class.java).putExtra("cmd", 6)
                            .putExtra(
                                "id", appLinkData!!.getQueryParameter(
                                    "booking_id"
                                ) ?: ""
                            ), bundle
                    )
                    finishAffinity()
                } else if (appLinkData != null) {
                    // Any other link opens HomeActivity with cmd 3 and the last path segment as
                    // the id. For example, path "/item/42" gives "42", and a path ending in "/"
                    // gives an empty id.
                    startActivity(
                        Intent(getActivity(), HomeActivity::class.java).putExtra("cmd", 3)
                            .putExtra(
                                "id", appLinkData!!.path?.substringAfterLast("/") ?: ""
                            ), bundle
                    )
                    finishAffinity()
                } else {
                    // A plain launch by a logged-in user goes straight to HomeActivity.
                    startActivity(Intent(getActivity(), HomeActivity::class.java), bundle)
                    finishAffinity()
                }
            } else {
                // Logged out: a path containing "//product-share", in any case, opens the shared
                // product the same way as the logged-in link route.
                if (appLinkData != null && appLinkData!!.path!!.contains(
                        "//product-share", true
                    )
                ) {
                    startActivity(
                        Intent(getActivity(), HomeActivity::class.java).putExtra("cmd", 3)
                            .putExtra(
                                "id", appLinkData!!.path?.substringAfterLast("/") ?: ""
                            ), bundle
                    )
                    finishAffinity()
                } else if (appLinkData?.path?.contains("reset-password") == true) {
                    // The mailed password-reset link: the login screen opens the reset screen with its token and email
                    startActivity(Intent(getActivity(), LoginActivity::class.java).putExtra("ResetPasswordActivity", hashMapOf(
                        "token" to "${appLinkData!!.getQueryParameter("token")}", "email" to "${appLinkData!!.getQueryParameter("email")}")), bundle)
                    finishAffinity()
                } else {
                    // A setting of "1" skips onboarding and opens login; any other value shows
                    // OnBoardingActivity.
                    if (Utils.getValueByKey("is_skip_on_boarding") == "1") {
                        startActivity(Intent(getActivity(), LoginActivity::class.java), bundle)
                    } else {
                        startActivity(Intent(getActivity(), OnBoardingActivity::class.java), bundle)
                    }
                    finishAffinity()
                }
            }
        }
    }
}
