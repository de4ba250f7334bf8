/*
 * Chooses the login method from server settings and runs it. The email/mobile switch appears only
 * when both are enabled, and showEmail swaps the fields the send button acts on. Email and guest
 * login go through AuthViewModel, whose isLoading drives the LoadingDialog, and their results go
 * through ResourceObserver with toast errors. Mobile login hands over to VerificationCodeActivity,
 * with or without Firebase phone verification depending on is_firebase_otp_active. Screens opened
 * through launch receive this screen's extras. A successful login saves the token and user in
 * prefs and sets API_TOKEN.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityLoginBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.dynamicColor
import com.cyrilin.hi5.utils.Utils.dynamicStrColor
import com.cyrilin.hi5.utils.Utils.getValueByKey
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.API_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.DEVICE_OS
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.FCM_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.deviceId
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.getAppControlByKey
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * Login by email and password (POST loginWithEmail) or by mobile number, whose OTP is checked in
 * VerificationCodeActivity; also Google (EmailRegisterActivity's flow), guest, forgot password and
 * sign up. Started with "fromGuest", "fromGuestCart" or "fromGuestShop", a successful login hands
 * RESULT_OK back to the caller instead of opening HomeActivity.
 */
class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginBinding
    lateinit var authViewModel: AuthViewModel
    private var mAuth: FirebaseAuth? = null
    /**
     * Holds the is_firebase_otp_active control as text. Only "1" turns on Firebase phone
     * verification; any other value uses the server OTP flow.
     */
    private var isLoginFromFirebase: String = "0"
    lateinit var loadingDialog: LoadingDialog

    companion object {
        private const val TAG = "LoginActivity"
        var timberLog: TimberLog = TimberLog(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)
        Utils.setTheme(activity)

        // Used only in the Firebase branch of loginWithMobile, which dereferences it with !!.
        mAuth = FirebaseAuth.getInstance()
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        isLoginFromFirebase = getAppControlByKey("is_firebase_otp_active").toString()
        loadingDialog = LoadingDialog(this, false)
        // Only the view model calls, email login and guest login, drive this dialog; the mobile
        // and default-setting steps use showProgress instead.
        authViewModel.isLoading.observe(this) {
            if (it) loadingDialog.showProgressDialog() else loadingDialog.hideProgressDialog()
        }

        binding.tvTitle.text = TranslationUtils.getStringByKey("login_to_continue", "Login to Continue")
        binding.tvSkip.text = TranslationUtils.getStringByKey("skip", "Skip")
        binding.sendButton.text = TranslationUtils.getStringByKey("login_button", "LOGIN")
        binding.tvSignUp.text = TranslationUtils.getStringByKey("signup_button", "SIGNUP")
        binding.forgotPassword.text = TranslationUtils.getStringByKey("forgot_password", "Forgot Password?")
        binding.passwordTextInputLayout.hint = TranslationUtils.getStringByKey("password", "Password")
        Utils.setTextColorAccent(binding.tvSkip)
        Utils.setTextColorAccent(binding.tvSignUp)
        Utils.setTextColorAccent(binding.forgotPassword)
        binding.ccp.setContentColor(dynamicColor())
        binding.sendButton.background = Shapes().createRectangleDrawable(dynamicStrColor(), 10F, activity)

        // Auto-detection sets the starting country, and the number field is tied to the picker so
        // its code and name code can be read later.
        binding.ccp.setAutoDetectedCountry(true)
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt)

        // Email and mobile login as the settings allow; the switch toggles when both are on.
        binding.llSocialLogin.visibility =
            if (getValueByKey("is_social_login") == "1") View.VISIBLE else View.GONE
        binding.llChangeType.visibility =
            if (getValueByKey("is_email_login") == "1" && getValueByKey("is_mobile_otp_login") == "1") View.VISIBLE else View.GONE
        if (getValueByKey("is_email_login") == "0" && getValueByKey("is_mobile_otp_login") == "0") {
            binding.llEmailAndPhone.visibility = View.GONE
            binding.viewPlaceSocial.visibility = View.VISIBLE
        }
        binding.switchLoginType.setOnCheckedChangeListener { _, isChecked -> showEmail(isChecked) }
        // Checked means email. With both enabled and default_login "mobile": false || (true &&
        // false) is false, so mobile shows. Email only gives true, and mobile only gives false.
        // Both off gives true, but the whole block is hidden.
        binding.switchLoginType.isChecked = getValueByKey("is_mobile_otp_login") != "1" ||
                (getValueByKey("is_email_login") == "1" && getValueByKey("default_login") != "mobile")
        // The listener runs only when the checked state changes, so the fields are also set
        // directly here in case the value did not change.
        showEmail(binding.switchLoginType.isChecked)

        binding.sendButton.setOnClickListener {
            enableDisableView(binding.sendButton)
            // Which login runs follows the visibility that showEmail last gave the phone field.
            if (binding.phoneNoWithCode.visibility == View.VISIBLE) loginWithMobile() else loginWithEmail()
        }
        binding.forgotPassword.setOnClickListener {
            enableDisableView(binding.forgotPassword)
            startActivity(ConstantValues.goIntentWithoutClear(activity, ForgotPasswordActivity::class.java))
        }
        binding.tvSignUp.setOnClickListener {
            enableDisableView(binding.tvSignUp)
            // Sign-up goes through launch, so a registration that ends with RESULT_OK closes this
            // screen as well.
            launch(Intent(activity, EmailRegisterActivity::class.java))
        }
        // EmailRegisterActivity runs its own Google sign-in when started with "google".
        binding.google.setOnClickListener {
            enableDisableView(binding.google)
            launch(Intent(activity, EmailRegisterActivity::class.java).putExtra("google", true))
        }
        binding.tvSkip.setOnClickListener {
            enableDisableView(binding.tvSkip)
            skipLogin()
        }
        // Opened from a password-reset link (FirstActivity): the reset screen comes over this one
        if (intent.hasExtra("ResetPasswordActivity")) startActivity(Intent(activity, ResetPasswordActivity::class.java).putExtras(intent))
    }

    /**
     * Email mode shows the email and password fields and hides the phone block; mobile mode does
     * the reverse, and the title follows the mode.
     */
    private fun showEmail(email: Boolean) {
        binding.emailTextInputLayout.visibility = if (email) View.VISIBLE else View.GONE
        binding.llPassword.visibility = if (email) View.VISIBLE else View.GONE
        binding.phoneNoWithCode.visibility = if (email) View.GONE else View.VISIBLE
        binding.tvLoginTitle.text = if (email) TranslationUtils.getStringByKey("login_email", "Email")
        else TranslationUtils.getStringByKey("login_mobile_number", "Mobile number")
    }

    /** Starts next with this screen's extras; a RESULT_OK from it is handed on to this screen's caller. */
    private fun launch(next: Intent) {
        // Copies this screen's intent extras onto next, so the guest flags reach the following
        // screen.
        getActivityLauncher().launch(next.putExtras(intent)) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Validates the email and then the password, stopping at the first failure. Each error is
     * cleared once its field passes, so no old message remains. The credentials are sent with
     * DEVICE_OS, FCM_TOKEN and the device id.
     */
    private fun loginWithEmail() {
        if (!Utils.isValidEmail(binding.etEmail)) {
            binding.emailTextInputLayout.error = TranslationUtils.getStringByKey(
                "login_enter_a_valid_email_validation", "Please enter a valid email")
            return
        }
        binding.emailTextInputLayout.error = null
        if (binding.etPassword.text.isNullOrEmpty()) {
            binding.passwordTextInputLayout.error = TranslationUtils.getStringByKey("complete_this_field", "Complete this field")
            return
        }
        binding.passwordTextInputLayout.error = null
        val params = HashMap<String, String>()
        params["email"] = binding.etEmail.text.toString()
        params["password"] = binding.etPassword.text.toString()
        params["device_type"] = DEVICE_OS
        params["device_token"] = FCM_TOKEN
        params["device_uid"] = deviceId(activity)
        authViewModel.loginWithEmail(params).observe(this, ResourceObserver.decorateWithErrorHandling({ auth: Auth ->
            prefs.userLogin = true
            prefs.apiToken = auth.token
            prefs.currentUser = auth.user
            // Read back from prefs so the in-memory token matches the stored one; the !! relies on
            // the assignment just above.
            API_TOKEN = prefs.apiToken!!
            // Nationality is preferred. With neither set, the saved id is null and the name is the
            // string "null".
            val country = auth.user.nationality ?: auth.user.country
            prefs.lastSelectedCountryId = country?.id?.toString()
            prefs.lastSelectedCountry = country?.name.toString()
            if (auth.user.gender_id > 0) prefs.lastSelectedGenderId = auth.user.gender_id.toString()
            prefs.lastSelectedGender = auth.user.gender
            App.changedLangFlag = true
            App.getMenu.clear()
            // With any of the three guest flags set, the caller receives RESULT_OK and no new
            // screen starts; otherwise HomeActivity opens. This screen finishes in both cases.
            if (intent.getBooleanExtra("fromGuest", false) || intent.getBooleanExtra("fromGuestCart", false)
                || intent.getBooleanExtra("fromGuestShop", false)) {
                setResult(RESULT_OK)
            } else {
                startActivity(ConstantValues.goIntent(activity, HomeActivity::class.java))
            }
            finish()
        }, ToastMessageErrorView(activity)))
    }

    /**
     * With Firebase OTP the code is sent here and its verification id passed on; otherwise
     * VerificationCodeActivity asks POST v2/sendOtp itself when the id is empty.
     */
    private fun loginWithMobile() {
        // Only the length is checked here: 0 to 2 characters are rejected, and 3 or more go on.
        if (binding.mobileEditTxt.text.toString().length < 3) {
            binding.mobileEditTxt.error = "Enter a valid phone number"
            return
        }
        // Built once with the number and country details and reused by both branches; only
        // verificationId differs.
        val next = Intent(activity, VerificationCodeActivity::class.java)
            .putExtra("country_code", binding.ccp.selectedCountryCodeWithPlus)
            .putExtra("flag_country_code", binding.ccp.selectedCountryNameCode)
            .putExtra("mobile_no", binding.mobileEditTxt.text.toString())
            .putExtra("isEmail", false)
            .putExtra("useFirebaseOTP", isLoginFromFirebase == "1")
        if (isLoginFromFirebase != "1") {
            launch(next.putExtra("verificationId", ""))
            return
        }
        showProgress()
        // The number is the picker's code with its plus followed by the typed digits, and the
        // request has a 120-second timeout.
        val options = PhoneAuthOptions.newBuilder(mAuth!!)
            .setPhoneNumber(binding.ccp.selectedCountryCodeWithPlus + binding.mobileEditTxt.text.toString())
            .setTimeout(120L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    hideProgress()
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    hideProgress()
                    // The Firebase error message is shown as it is, and the user stays on this
                    // screen.
                    showAlert(e.message.toString())
                }

                // Moving on happens here: the verification id s is passed to
                // VerificationCodeActivity through launch.
                override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                    hideProgress()
                    launch(next.putExtra("verificationId", s))
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /** Guest session (POST skipLogin), then the default gender and country (v2/getDefaultSetting). */
    private fun skipLogin() {
        val hashMap = HashMap<String, String>()
        hashMap["device_type"] = DEVICE_OS
        hashMap["device_token"] = FCM_TOKEN
        hashMap["device_uid"] = deviceId(activity)
        // Guest login stores the returned token and sets it as API_TOKEN before the follow-up
        // call, so RetrofitHelper sends it with defaultSetting.
        authViewModel.skipLogin(hashMap).observe(this, ResourceObserver.decorateWithErrorHandling({ response: Auth ->
            prefs.userLogin = true
            prefs.apiToken = response.token
            API_TOKEN = prefs.apiToken!!
            prefs.currentUser = response.user
            showProgress()
            val retrofitHelper = RetrofitHelper(activity)
            retrofitHelper.callApi(activity, retrofitHelper.api().defaultSetting(), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    // default_gender and country_id arrive as strings and are parsed to Int, so a
                    // non-numeric value throws NumberFormatException. The guest user must already
                    // have a country object for the !! lines.
                    val jsonObject = JSONObject(response.body()!!.string())
                    timberLog.d(jsonObject.toString())
                    val user = prefs.currentUser!!
                    user.gender_id = Integer.parseInt(jsonObject.getString("default_gender"))
                    user.gender = jsonObject.getString("gender_name")
                    user.country!!.name = jsonObject.getString("country_name")
                    user.country!!.id = Integer.parseInt(jsonObject.getString("country_id"))
                    user.country!!.countryCode = jsonObject.getString("country_code")
                    // The last selected gender and country are overwritten with the server's
                    // defaults, so the guest starts with them.
                    prefs.lastSelectedGenderId = user.gender_id.toString()
                    prefs.lastSelectedCountryId = user.country!!.id.toString()
                    prefs.lastSelectedGender = user.gender
                    prefs.lastSelectedCountry = user.country!!.name
                    hideProgress()
                    startActivity(ConstantValues.goIntent(activity, HomeActivity::class.java))
                }

                // On failure the guest session stays saved in prefs, but HomeActivity is not
                // opened.
                override fun onError(errorCode: Int, responseError: String) {
                    hideProgress()
                    validJson(responseError)
                }
            })
        }, ToastMessageErrorView(activity)))
    }
}
