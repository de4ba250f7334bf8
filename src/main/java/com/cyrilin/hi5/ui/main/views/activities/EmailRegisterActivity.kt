/*
 * Runs the sign-up entry screen: the user types an email or a phone number, the backend reports
 * whether it is already registered, and unregistered users are sent on to SignUpActivity with what
 * they typed. onCreate wires every control and uses app-control flags from getValueByKey to pick
 * which input is shown. The visibility of emailTextInputLayout is the shared state that later
 * decides which fields checkEmailNumber sends, which toast appears and whether the send button is
 * enabled. Two other paths end in a stored login: guest skip (skipLogin, then defaultSetting) and
 * Google sign-in. Google sign-in reads the ID token claims locally and posts them to
 * googleLoginNative. Each successful path writes the token to prefs and API_TOKEN before leaving
 * the screen.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.LayoutDirection
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton

import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.hbb20.CountryCodePicker.CustomDialogTextProvider
import com.hbb20.CountryCodePicker.Language
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityEmailRegisterBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.PageDescriptionWebViewBottomSheet
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utilities
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.dynamicColor
import com.cyrilin.hi5.utils.Utils.dynamicStrColor
import com.cyrilin.hi5.utils.Utils.getValueByKey
import com.cyrilin.hi5.utils.Utils.isValidEmail
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.API_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.DEVICE_OS
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.FCM_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.IS_RTL
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.deviceId
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.getAppControlByKey
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

import java.util.HashMap

import kotlin.text.Charsets

class EmailRegisterActivity : BaseActivity() {
    private lateinit var manager: FragmentManager
    lateinit var authViewModel: AuthViewModel
    /**
     * Phone validity as last reported by the country-code picker listener in generalSettings;
     * enableDisableSubmitButton only counts it while the phone row is visible.
     */
    private var mobileBoolean = false
    private var mAuth: FirebaseAuth? = null
    lateinit var app: App
    var dynamicBackend = TranslationUtils
    /**
     * Filled in onCreate with the string form of the "is_firebase_otp_active" app control.
     */
    private var isLoginFromFirebase: String = "0"

    lateinit var binding: ActivityEmailRegisterBinding

    /**
     * The binding is inflated and set as content before any view is touched, and activity is
     * assigned before the listeners below pass it to observers, helpers and intents.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEmailRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        activity = this
        app = App.getInstance()

        Utils.setTheme(getActivity())
        // With IS_RTL equal to 1, the title and number field align to the end and the
        // code-plus-number row is laid out right to left; any other value gives the left-to-right
        // layout.
        if (IS_RTL == 1) {
            binding.tvTitle.setGravity(Gravity.END)
            binding.mobileEditTxt.setGravity(Gravity.END)
            binding.phoneNoWithCode.setLayoutDirection(LayoutDirection.RTL);
        } else {
            binding.tvTitle.setGravity(Gravity.START)
            binding.mobileEditTxt.setGravity(Gravity.START)
            binding.phoneNoWithCode.setLayoutDirection(LayoutDirection.LTR);
        }
        app.getFcm()

        mAuth = FirebaseAuth.getInstance()
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        manager = getActivity().supportFragmentManager
        isLoginFromFirebase = getAppControlByKey("is_firebase_otp_active").toString()

        setStrings()

        // The picker detects the country itself and is bound to the number field, so it can judge
        // that field's validity for the country chosen; changing country moves focus back to the
        // number.
        binding.ccp.setAutoDetectedCountry(true)
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt)
        binding.ccp.setOnCountryChangeListener {
            binding.mobileEditTxt.requestFocus()
        }
        // checkEmailNumber decides between email and phone by which input is currently visible,
        // not by the switch state.
        binding.sendButton.setOnClickListener {
            Utils.enableDisableView(binding.sendButton)
            checkEmailNumber()
        }

        // Guest path: skipLogin registers this device, and its response token and user are stored
        // as a logged-in session. defaultSetting then fills the guest user's gender and country
        // and the lastSelected* preferences before HomeActivity opens. On failure tvSkip is
        // enabled again so the user can retry.
        binding.tvSkip.setOnClickListener {
            Utils.enableDisableView(binding.tvSkip)
            val hashMap = HashMap<String, String>()
            hashMap["device_type"] = DEVICE_OS
            hashMap["device_token"] = FCM_TOKEN
            hashMap["device_uid"] = deviceId(activity)
            authViewModel.skipLogin(hashMap).observe(
                activity,
                ResourceObserver.decorateWithErrorHandling({ response: Auth ->
                    prefs.userLogin = (true)
                    prefs.apiToken = response.token
                    // Later API calls read API_TOKEN, so it is copied from prefs right after
                    // saving; a null token throws here and the settings call is never made.
                    API_TOKEN = prefs.apiToken!!
                    prefs.currentUser = (response.user)

                    showProgress()
                    val retrofitHelper: RetrofitHelper = RetrofitHelper(getActivity())

                    val call = retrofitHelper.api().defaultSetting()
                    retrofitHelper.callApi(
                        getActivity(),
                        call,
                        object : RetrofitHelper.ConnectionCallBack {
                            override fun onSuccess(response: Response<ResponseBody>) {
                                // body() must be non-null here, and string() consumes the body, so
                                // it is read once into a local.
                                val responseBodyString = response.body()!!.string()
                                Timber.i("onNext user:$responseBodyString ")

                                val jsonObject = JSONObject(responseBodyString)
                                // Each key is read with getString and then parsed; a missing key
                                // throws a JSONException and a non-numeric value throws a
                                // NumberFormatException, so hideProgress and the navigation below
                                // are not reached.
                                prefs.currentUser!!.gender_id =
                                    Integer.parseInt(jsonObject.getString("default_gender"))

                                prefs.currentUser!!.gender =
                                    jsonObject.getString("gender_name")


                                // The user returned by skipLogin must already hold a country
                                // object, since these assignments dereference it with !!.
                                prefs.currentUser!!.country!!.name =
                                    jsonObject.getString("country_name")
                                prefs.currentUser!!.country!!.id =
                                    Integer.parseInt(jsonObject.getString("country_id"))
                                prefs.currentUser!!.country!!.countryCode =
                                    jsonObject.getString("country_code")


                                // Parsing before toString normalises the stored id, so a
                                // "default_gender" of "07" is saved as "7".
                                prefs.lastSelectedGenderId =
                                    Integer.parseInt(jsonObject.getString("default_gender"))
                                        .toString()
                                prefs.lastSelectedCountryId =
                                    Integer.parseInt(jsonObject.getString("country_id"))
                                        .toString()
                                prefs.lastSelectedGender =
                                    jsonObject.getString("gender_name")
                                prefs.lastSelectedCountry =
                                    jsonObject.getString("country_name")
                                hideProgress()
                                startActivity(ConstantValues.goIntent(activity, HomeActivity::class.java))
                            }

                            // A JSON error body such as {"message":"Invalid"} shows "Invalid";
                            // text that does not parse as JSON is shown as it is.
                            override fun onError(errorCode: Int, responseError: String) {
                                hideProgress()
                                binding.tvSkip.isEnabled = true
                                try {
                                    val jsonObject = JSONObject(responseError)
                                    showAlert(jsonObject.getString("message"))
                                } catch (e: Exception) {
                                    showAlert(responseError.toString())
                                }
                                Log.i("error", responseError)
                                Log.i("code", errorCode.toString())
                            }
                        })
                }, ToastMessageErrorView(activity))
            )
        }


        //---------------------ccp settings ----------------------
        binding.mobileEditTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int,
                i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {

                if (binding.mobileEditTxt.text.toString() != "") {
                    generalSettings()
                }
            }
        })


        // The picker dialog takes its title and search hint from backend translations with English
        // fallbacks; the no-result text is always empty.
        val textProvider: CustomDialogTextProvider =
            object : CustomDialogTextProvider {
                override fun getCCPDialogTitle(lang: Language?, defaultValue: String?): String {
                    return ConstantValues.getTranslateFromBackend(
                        "select_country_title",
                        "Select a country"
                    )
                }

                override fun getCCPDialogSearchHintText(
                    lang: Language?,
                    defaultValue: String?
                ): String {
                    return ConstantValues.getTranslateFromBackend("search_country", "Search...")
                }

                override fun getCCPDialogNoResultACK(lang: Language?, defaultValue: String?): String {
                    return ""
                }
            }

        binding.ccp.setCustomDialogTextProvider(textProvider)

        // Toggles between the two inputs by reading the phone row's visibility. Changing
        // switchLoginType.isChecked here also fires the switch listener below, which repeats the
        // same view changes and recolours the switch.
        binding.llChangeType.setOnClickListener {
            if (binding.phoneNoWithCode.visibility == View.VISIBLE) {
                binding.emailTextInputLayout.visibility = View.VISIBLE
                binding.phoneNoWithCode.visibility = View.GONE
                binding.switchLoginType.isChecked = true

                binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                    "signup_email",
                    "Mobile number"
                )

                // Translations mark line breaks with "{{}}", which is replaced case-insensitively
                // with "<br>" before the HTML is parsed.
                binding.tvTitle.text = fromHtml(
                    TranslationUtils.getStringByKey(
                        "signup_whats_your_email",
                        "What’s your\\nMobile number"
                    )
                        ?.replace("{{}}", "<br>", true)
                )
            } else {
                binding.switchLoginType.isChecked = false

                binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                    "signup_mobile_number",
                    "Mobile number"
                )
                binding.emailTextInputLayout.visibility = View.GONE
                binding.phoneNoWithCode.visibility = View.VISIBLE

                binding.tvTitle.text = fromHtml(
                    TranslationUtils.getStringByKey(
                        "signup_whats_your_mobile_number",
                        "What’s your\\nMobile number"
                    )?.replace("{{}}", "<br>", true)
                )
            }
        }
        //---------------------OTP-EMAIL-LOGIN----------------------------------

        binding.switchLoginType.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                // Checked means email mode. Assigning the value the switch already holds does not
                // call this listener again, so the assignment inside it does not recurse.
                binding.emailTextInputLayout.visibility = View.VISIBLE
                binding.phoneNoWithCode.visibility = View.GONE
                binding.switchLoginType.isChecked = true

                binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                    "signup_email",
                    "Mobile number"
                )

                binding.tvTitle.text = fromHtml(
                    TranslationUtils.getStringByKey(
                        "signup_whats_your_email",
                        "What’s your\\nMobile number"
                    )
                        ?.replace("{{}}", "<br>", true)
                )
            } else {
                binding.switchLoginType.isChecked = false

                binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                    "login_mobile_number",
                    "Mobile number"
                )
                binding.emailTextInputLayout.visibility = View.GONE
                binding.phoneNoWithCode.visibility = View.VISIBLE

                binding.tvTitle.text = fromHtml(
                    TranslationUtils.getStringByKey(
                        "signup_whats_your_mobile_number",
                        "What’s your\\nMobile number"
                    )?.replace("{{}}", "<br>", true)
                )
            }
            // The thumb is always white; the track takes the dynamic theme colour when email mode
            // is on and cool grey when it is off.
            if (binding.switchLoginType.isChecked) {
                binding.switchLoginType.thumbTintList =
                    ColorStateList.valueOf(Color.WHITE)
                binding.switchLoginType.trackTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())
            } else {
                binding.switchLoginType.thumbTintList =
                    ColorStateList.valueOf(Color.WHITE)
                binding.switchLoginType.trackTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(getActivity(), R.color.coolGray)
                    )
            }
        }

        // The server client id lets the returned ID token be issued for the backend;
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // ones used here before. One request is shared by the button and the auto-start below.
        val googleIdOption  = GetGoogleIdOption.Builder()
            .setServerClientId(getString(R.string.google_client_id))
            .setFilterByAuthorizedAccounts(false)
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        binding.google.setOnClickListener {
            signInWithGoogle(getActivity(), request)
        }
        // A launching intent carrying "google" = true starts Google sign-in as soon as the screen
        // opens.
        if (intent.getBooleanExtra("google", false)) signInWithGoogle(getActivity(), request)

        binding.tvSignIn.setOnClickListener {
            finish()
        }
        // All app-control checks compare with the string "1" or "0", so a missing or differently
        // spelled value counts as off.
        binding.llSocialLogin.visibility =
            if (getValueByKey("is_social_login").equals("1")) View.VISIBLE else View.GONE
        binding.llChangeType.visibility =
            if (getValueByKey("is_email_login").equals("1") && getValueByKey("is_mobile_otp_login")
                    .equals("1")
            ) VISIBLE else GONE
        // The sign-up block is shown only when "is_otp_login" is exactly "0".
        binding.llSignUp.visibility =
            if (getValueByKey("is_otp_login").equals("0")) VISIBLE else GONE
        // Picks the opening input from the login flags: both enabled or mobile only gives the
        // phone input, and email only gives the email layout. The default_login block further down
        // sets both visibilities again, so it decides which input actually ends up shown.
        if (getValueByKey("is_mobile_otp_login").equals("1") && getValueByKey("is_email_login")
                .equals("1")
        ) {
            binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                "login_mobile_number",
                "Mobile number"
            )

            binding.emailTextInputLayout.visibility = View.GONE
            binding.phoneNoWithCode.visibility = View.VISIBLE

            binding.tvTitle.text = fromHtml(
                (TranslationUtils.getStringByKey(
                    "signup_whats_your_mobile_number",
                    "What’s your\\nMobile number"
                )?.replace("{{}}", "<br>", true))
            )

        } else if (getValueByKey("is_mobile_otp_login").equals("1")) {
            binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                "login_mobile_number",
                "Mobile number"
            )

            binding.emailTextInputLayout.visibility = View.GONE
            binding.phoneNoWithCode.visibility = View.VISIBLE

            binding.tvTitle.text = fromHtml(
                (TranslationUtils.getStringByKey(
                    "signup_whats_your_mobile_number",
                    "What’s your\\nMobile number"
                )?.replace("{{}}", "<br>", true))
            )


        } else if (getValueByKey("is_email_login").equals("1")) {
            binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                "signup_email",
                "Mobile number"
            )

            binding.emailTextInputLayout.visibility = View.VISIBLE
            binding.phoneNoWithCode.visibility = View.VISIBLE


            binding.tvTitle.text = fromHtml(
                (TranslationUtils.getStringByKey(
                    "signup_whats_your_email",
                    "What’s your\\nMobile number"
                )?.replace("{{}}", "<br>", true))
            )

        }
        // Every email edit re-evaluates the send button. The field error only tracks emptiness:
        // any text clears it and empty text shows it, while the format itself is judged by
        // isValidEmail inside enableDisableSubmitButton.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int,
                i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                enableDisableSubmitButton()
                if (binding.etEmail.text.toString() != "") {
                    binding.emailTextInputLayout.error = null

                } else {
                    binding.emailTextInputLayout.error = TranslationUtils.getStringByKey(
                        "signup_enter_a_valid_email_validation",
                        "Please enter valid email"
                    )

                }
            }
        })


        // Only the exact value "mobile" opens in phone mode; any other value, including a missing
        // one, opens in email mode. If the isChecked assignment changes the switch state, the
        // switch listener runs as well.
        if (getValueByKey("default_login").equals("mobile")) {
            binding.switchLoginType.isChecked = false
            binding.emailTextInputLayout.isErrorEnabled = false


            binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                "login_mobile_number",
                "Mobile number"
            )
            binding.emailTextInputLayout.visibility = View.GONE
            binding.phoneNoWithCode.visibility = View.VISIBLE
        } else {
            binding.emailTextInputLayout.visibility = View.VISIBLE
            binding.phoneNoWithCode.visibility = View.GONE
            binding.tvLoginTitle.text = TranslationUtils.getStringByKey(
                "login_email",
                "Email"
            )

            binding.switchLoginType.isChecked = true
            binding.emailTextInputLayout.isErrorEnabled = true
            // The email error is set 100 ms later on the main looper, so email mode opens with the
            // validation message already showing before anything is typed.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.emailTextInputLayout.error =
                    TranslationUtils.getStringByKey(
                        "login_enter_a_valid_email_validation",
                        "Please enter a valid email"
                    )
            }, 100)
        }

        // When neither login flag is "1", the email/phone block is hidden and the social
        // placeholder shown only if both flags are exactly "0"; other values leave the layout's
        // own visibility.
        if (!getValueByKey("is_email_login").equals("1") && !getValueByKey("is_mobile_otp_login")
                .equals("1")
        ) {
            if (getValueByKey("is_email_login").equals("0") && getValueByKey("is_mobile_otp_login")
                    .equals("0")
            ) {
                binding.llEmailAndPhone.visibility = GONE
                binding.viewPlaceSocial.visibility = VISIBLE
            }
        } else {
            binding.llEmailAndPhone.visibility = VISIBLE
        }

        // The subtitle appears only when "is_otp_login" is "1".
        if (getValueByKey("is_otp_login").equals("1")) {
            binding.tvSubTitle.visibility = View.VISIBLE
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }
        themeColorChange()
    }

    /**
     * Sends either the email or the country code, number and flag code, always adds the device
     * fields, and reads the result. A response carrying a token means the identifier is already
     * registered, so an error toast is shown. An HTTP 403 means it is free, and SignUpActivity
     * opens with the entered values. A success without a token only hides the progress.
     */
    private fun checkEmailNumber() {
        showProgress()
        val hashMap = HashMap<String, String?>()
        if (binding.emailTextInputLayout.visibility == View.VISIBLE) {
            hashMap["email"] = binding.etEmail.text.toString()
        } else {
            // The picker supplies the dialling code with a plus and the ISO region code, for
            // example "+44" and "GB" for the United Kingdom.
            hashMap["country_code"] =
                binding.ccp.selectedCountryCodeWithPlus
            hashMap["mobile_no"] = binding.mobileEditTxt.text.toString()
            hashMap["flag_country_code"] =
                binding.ccp.selectedCountryNameCode
        }
        hashMap["device_type"] = DEVICE_OS
        hashMap["device_token"] = FCM_TOKEN
        hashMap["device_uid"] = deviceId(getActivity())

        TimberLog("checkEmailNumber").d(hashMap.toString())

        val retrofitHelper: RetrofitHelper = RetrofitHelper(getActivity())
        val call = retrofitHelper.api().loginWithMobile(hashMap)
        retrofitHelper.callApi(
            getActivity(),
            call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    hideProgress()
                    val responseStringString = response.body()!!.string()
                    Timber.d("onSuccess: response received")

                    val gsonObject = Gson().fromJson(
                        responseStringString, Auth::class.java
                    )

                    if (!gsonObject.token.isNullOrEmpty()) {
                        if (binding.emailTextInputLayout.visibility == View.VISIBLE)
                            Toasty(getActivity()).showErrorToasty(
                                TranslationUtils.getStringByKey(
                                    "this_email_is_already_register",
                                    "Email is Already register"
                                )!!
                            )
                        else
                            Toasty(getActivity()).showErrorToasty(
                                TranslationUtils.getStringByKey(
                                    "this_mobile_number_is_used_in_another_user",
                                    "This mobile number is already taken by another user"
                                )!!
                            )
                    }
                }

                override fun onError(errorCode: Int, responseError: String) {
                    hideProgress()
                    Timber.tag("TAG").d("onError: $responseError")
                    // Both email and phone values are passed whatever the mode; the "isEmail"
                    // extra tells SignUpActivity which one the user chose.
                    if (errorCode == 403) {
                        val intent = Intent(getActivity(), SignUpActivity::class.java)
                        intent.putExtra("country_code", binding.ccp.selectedCountryCodeWithPlus)
                        intent.putExtra("flag_country_code", binding.ccp.selectedCountryNameCode)
                        intent.putExtra(
                            "isEmail",
                            binding.emailTextInputLayout.visibility == View.VISIBLE
                        )
                        intent.putExtra("email", binding.etEmail.text.toString())
                        intent.putExtra("mobile_no", binding.mobileEditTxt.text.toString())
                        startActivity(intent)
                    } else {
                        validJson(responseError)
                    }
                }
            })
    }

    /**
     * getCredential is a suspend call, so it runs in a new IO-dispatcher coroutine and
     * handleSignIn is called on that background thread. Any exception, including the user
     * dismissing the account picker, ends in the same generic alert posted to the main thread.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun signInWithGoogle(context: Context, request: GetCredentialRequest) {
        val credentialManager : CredentialManager = CredentialManager.create(context)

        CoroutineScope(Dispatchers.IO).launch {
            try {

                val result = credentialManager.getCredential(
                    context = context,
                    request = request
                )
                handleSignIn(result.credential)
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    showAlert("Something went wrong.")
                }
            }
        }
    }

    /**
     * The first value is the phone path: it reads the mobileBoolean field, because the local of
     * the same name is declared after it. The second value is the email path and is true only
     * while the email input is visible and isValidEmail passes. Either one enables the button.
     */
    private fun enableDisableSubmitButton() {
        val emailBoolean = binding.phoneNoWithCode.visibility == View.VISIBLE && mobileBoolean
        val mobileBoolean =
            if (binding.emailTextInputLayout.visibility == View.VISIBLE) {
                isValidEmail(binding.etEmail)
            } else
                false

        if (emailBoolean || mobileBoolean) {
            // Enabled state: a rectangle in the dynamic theme colour with a corner radius of 10.
            // Disabled state: the grey background. The text stays white in both.
            binding.sendButton.background =
                (Shapes().createRectangleDrawable(
                    dynamicStrColor(),
                    10F,
                    getActivity()
                ) as Drawable)
            binding.sendButton.setTextColor(getColor(R.color.white))
            binding.sendButton.isEnabled = true
        } else {
            binding.sendButton.setBackgroundResource(R.drawable.bg_grey_10)
            binding.sendButton.setTextColor(getColor(R.color.white))
            binding.sendButton.isEnabled = false
        }
    }

    /**
     * Runs on each non-empty edit of the number field; the validity listener it registers sets
     * mobileBoolean and re-evaluates the send button whenever the picker's verdict changes.
     */
    private fun generalSettings() {
        enableDisableSubmitButton()
        // A number counts as valid only if the picker accepts it and it has at least 3 characters,
        // so a 2-digit entry stays invalid even when the picker reports it valid.
        binding.ccp.setPhoneNumberValidityChangeListener { isValidNumber ->
            if (isValidNumber && binding.mobileEditTxt.text.toString().length >= 3) {
                binding.mobileEditTxt.error = null
                mobileBoolean = true
                enableDisableSubmitButton()
            } else {
                mobileBoolean = false
                enableDisableSubmitButton()
                binding.mobileEditTxt.error =
                    "Enter a valid phone number"
            }
        }
    }

    /**
     * Runs on the IO thread, so any UI work is posted to the main looper. Only a CustomCredential
     * of the Google ID token type is handled; other credential types are only logged. The claims
     * are read locally, and just sub, email and name are sent on. A decode failure or a missing
     * payload shows an alert; a payload without "sub" does nothing.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun handleSignIn(credential: Credential) {
        if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            val googleUser = GoogleIdTokenCredential.createFrom(credential.data)

            val idToken = googleUser.idToken
            val jwInfo = decodeJwtManually(idToken)

            if (jwInfo != null) {
                if (jwInfo.has("payload") && !jwInfo.isNull("payload")) {
                    val payload = jwInfo.getJSONObject("payload")

                    if (payload.has("sub") && !payload.isNull("sub")) {
                        Handler(Looper.getMainLooper()).post {
                            val id = payload.optString("sub", "")
                            // Missing email or name claims become empty strings; "sub" is already
                            // known to be present.
                            val email = payload.optString("email", "")
                            val name = payload.optString("name", "")

                            socialLogin(id, email, name)
                        }
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        showAlert("Something went wrong.")
                    }
                    return
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    showAlert("Something went wrong.")
                }
                return
            }
        } else {
            Timber.tag("TAG").w("Credential is not of type Google ID!")
        }
    }

    /**
     * Splits the token on "." and Base64-decodes the first two segments with the URL-safe
     * alphabet, parsing each as JSON into "header" and "payload". A token with one segment, such
     * as "abc", returns null without decoding, and any decode or parse error also returns null.
     * For "a.b.c", only "a" and "b" are decoded.
     */
    fun decodeJwtManually(token: String): JSONObject? {
        try {
            val parts = token.split(".")

            if (parts.size < 2) return null

            val result = JSONObject()

            val header = String(Base64.decode(parts[0], Base64.URL_SAFE), Charsets.UTF_8)
            result.put("header", JSONObject(header))

            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
            result.put("payload", JSONObject(payload))

            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the consent sentence from four translated pieces and makes the terms and the privacy
     * phrases clickable. Each phrase opens a bottom sheet with its page slug and 1. The phrases
     * must appear in the assembled sentence, because their positions come from searching that same
     * text.
     */
    private fun setStrings() {
        val privacyPolicy =
            dynamicBackend.getStringByKey(
                "signup_by_using_my_salon",
                "By using My Salon you agree to the"
            ) +
                    "\n " +
                    dynamicBackend.getStringByKey(
                        "signup_terms_and_conditions",
                        "Terms and Conditions"
                    ) +
                    " " +
                    dynamicBackend.getStringByKey("signup_and", "and") +
                    " " +
                    dynamicBackend.getStringByKey("signup_privacy_policy", "Privacy Policy")
        // A span runs from the first occurrence of its phrase to the end of the last one; for a
        // phrase that appears once, that is exactly the phrase. A phrase that is not found makes
        // indexOf return -1, and setSpan throws.
        val spannablePrivacyPolicy: Spannable = SpannableString(privacyPolicy)
        val termsCondition: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight removes the tap tint that LinkMovementMethod would
                // otherwise draw over the span.
                binding.privacyPolicy.highlightColor = Color.TRANSPARENT
                Utilities.preventDoubleClick(binding.privacyPolicy, false)
                val pageDescriptionWebViewBottomSheet =
                    PageDescriptionWebViewBottomSheet("terms-conditions", 1)
                pageDescriptionWebViewBottomSheet.show(
                    manager,
                    "PageDescriptionWebViewBottomSheet"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = dynamicColor()
                // 12 times the display density gives 12 dp in pixels, for example 24 px at density
                // 2.0. Because this uses density, not the font scale, the user's text-size setting
                // does not change it.
                ds.textSize = 12 * resources.displayMetrics.density
                ds.isUnderlineText = true
            }
        }

        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                Utilities.preventDoubleClick(binding.privacyPolicy, false)
                binding.privacyPolicy.highlightColor = Color.TRANSPARENT
                val pageDescriptionWebViewBottomSheet =
                    PageDescriptionWebViewBottomSheet("privacy-policy", 1)
                pageDescriptionWebViewBottomSheet.show(
                    manager,
                    "PageDescriptionWebViewBottomSheet"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = dynamicColor()
                ds.textSize = 12 * resources.displayMetrics.density
                ds.isUnderlineText = true
            }
        }
        spannablePrivacyPolicy.setSpan(
            termsCondition,
            privacyPolicy.indexOf(
                dynamicBackend.getStringByKey(
                    "signup_terms_and_conditions",
                    "Terms and Conditions"
                )!!
            ),
            privacyPolicy.lastIndexOf(
                dynamicBackend.getStringByKey(
                    "signup_terms_and_conditions",
                    "Terms and Conditions"
                )!!
            ) + dynamicBackend.getStringByKey(
                "signup_terms_and_conditions",
                "Terms and Conditions"
            )!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannablePrivacyPolicy.setSpan(
            privacyPolicyClick,
            privacyPolicy.indexOf(
                dynamicBackend.getStringByKey("signup_privacy_policy", "Privacy Policy")!!
            ),
            privacyPolicy.lastIndexOf(
                dynamicBackend.getStringByKey(
                    "signup_privacy_policy",
                    "Privacy Policy"
                )!!
            ) + dynamicBackend.getStringByKey("signup_privacy_policy", "Privacy Policy")!!
                .length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.privacyPolicy.text = spannablePrivacyPolicy
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Uses the API 24+ overload; legacy mode separates block-level elements with blank lines.
     */
    fun fromHtml(source: String?): Spanned? {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Posts the Google id, email and name with the device fields. With a token and a stored mobile
     * number, it saves the session and the user's country and gender preferences, then leaves the
     * screen. With a token but no mobile number, it opens CompleteProfileActivity with the raw
     * response. A response without a token only hides the progress.
     */
    @SuppressLint("TimberTagLength")
    private fun socialLogin(googleId: String, email: String, name: String) {
        showProgress()
        val hashMap = HashMap<String, String>()
        hashMap["email"] = email
        hashMap["google_id"] = googleId
        hashMap["name"] = name
        hashMap["device_type"] = ConstantValues.DEVICE_OS
        hashMap["device_token"] = ConstantValues.FCM_TOKEN
        hashMap["device_uid"] = ConstantValues.deviceId(getActivity())
        Log.d("TAG", "loginWithEmail: $hashMap")
        val retrofitHelper = RetrofitHelper(getActivity())
        val call = retrofitHelper.api().googleLoginNative(hashMap)
        retrofitHelper.callApi(
            getActivity(),
            call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {

                    hideProgress()
                    val responseStringString = response.body()?.string()
                    val gsonObject = Gson().fromJson(
                        responseStringString, Auth::class.java
                    )
                    Timber.tag("TAG").d("loginWithEmail onSuccess")

                    if (!gsonObject.token.isNullOrEmpty()) {
                        if (gsonObject.user.mobileNo != null && gsonObject.user.mobileNo!!.isNotEmpty()) {
                            prefs.userLogin = (true)
                            prefs.apiToken = gsonObject.token
                            prefs.currentUser = (gsonObject.user)
                            API_TOKEN = prefs.apiToken!!
                            // Nationality takes precedence over country for the preselected
                            // country; a null id or name is stored as the text "null".
                            if (gsonObject.user.nationality != null) {
                                prefs.lastSelectedCountryId = gsonObject.user.nationality?.id.toString()
                                prefs.lastSelectedCountry = gsonObject.user.nationality?.name.toString()
                            } else {
                                prefs.lastSelectedCountryId = gsonObject.user.country?.id?.toString()
                                prefs.lastSelectedCountry = gsonObject.user.country?.name.toString()
                            }
                            // A gender_id of 0 or less leaves the previous lastSelectedGenderId in
                            // place, while the gender name falls back to "".
                            if (gsonObject.user.gender_id > 0)
                                prefs.lastSelectedGenderId = gsonObject.user.gender_id.toString()
                            if (!gsonObject.user.gender.isNullOrEmpty()) {
                                if (gsonObject.user.gender!!.isNotEmpty()) {
                                    prefs.lastSelectedGender =
                                        gsonObject.user.gender.toString()
                                } else {
                                    prefs.lastSelectedGender = ""
                                }
                            } else {
                                prefs.lastSelectedGender = ""
                            }

                            // App.changedLangFlag is set and App.getMenu is cleared before leaving
                            // the screen after login.
                            App.changedLangFlag = true
                            App.getMenu.clear()
                            // Launches flagged "fromGuest", "fromGuestCart" or "fromGuestShop"
                            // return RESULT_OK to the caller. Every other launch opens
                            // HomeActivity as a fresh task, so no earlier screen stays on the back
                            // stack.
                            if (intent.getBooleanExtra("fromGuest", false)) {
                                val returnIntent = Intent()
                                setResult(RESULT_OK, returnIntent)
                                finish()
                            } else if (intent.getBooleanExtra("fromGuestCart", false)) {
                                val returnIntent = Intent()
                                setResult(RESULT_OK, returnIntent)
                                finish()
                            } else if (intent.getBooleanExtra("fromGuestShop", false)) {

                                val resultIntent = Intent()
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            } else {
                                startActivity(
                                    (
                                            ConstantValues.goIntent(
                                                getActivity(),
                                                HomeActivity::class.java
                                            )
                                            ).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                )
                            }
                            finish()
                        } else {
                            // The profile screen receives the unparsed response body, plus the
                            // name and email from the Google claims, so it can finish the account.
                            val intent = Intent(getActivity(), CompleteProfileActivity::class.java)
                            intent.putExtra("responseBodyString", responseStringString)
                            intent.putExtra("name", name)
                            intent.putExtra("email", email)
                            startActivity(intent)
                        }
                    }
                }

                override fun onError(errorCode: Int, responseError: String) {
                    hideProgress()
                    Timber.tag("TAG").d("loginWithEmail onError: %s", responseError)
                    validJson(responseError)
                }
            })
    }

    /**
     * Gives the skip and sign-in links the accent colour and the picker's text the dynamic theme
     * colour; onCreate calls it last, after every view has been configured.
     */
    private fun themeColorChange() {
        Utils.setTextColorAccent(binding.tvSkip)
        Utils.setTextColorAccent(binding.tvSignIn)
        binding.ccp.setContentColor(dynamicColor())
    }
}
