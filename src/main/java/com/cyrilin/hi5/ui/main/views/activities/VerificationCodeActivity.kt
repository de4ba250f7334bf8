/*
 * Handles the one-time-code step of sign-in, for either a phone number or an email passed in the
 * launching intent. The code comes from one of two sources. Phone numbers use Firebase phone auth
 * when the app control "is_firebase_otp_active" is "1"; otherwise the backend sends an OTP and
 * returns it. A completed entry in the OTP view is checked against that source, and a match leads
 * to login(). login() posts the identifier to the backend and then either stores the session or
 * forwards to SignUpActivity. A two-minute countdown gates "try again" and the back button.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityVerificationCodeBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.utils.BetterActivityResult
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.API_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.shapes.BorderColorDrawable
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * Shared state: verificationId, sendOtp and countDownTimer are written by the async callbacks and
 * read later by the OTP listener and login().
 */
class VerificationCodeActivity : BaseActivity() {

    lateinit var viewModel: AuthViewModel
    lateinit var binding: ActivityVerificationCodeBinding
    private lateinit var mAuth: FirebaseAuth
    /**
     * Overwritten in onCreate from the "verificationId" extra, and again by onCodeSent. verifyCode
     * sends it to Firebase.
     */
    private var verificationId = "1"
    /**
     * True from the first timer tick until onFinish. While it is true, onBackPressed refuses to
     * leave.
     */
    private var timerTickAvailable = false
    /**
     * Kept as a string and compared to "1" ignoring case. Any other value, including a missing
     * control, selects the backend OTP path.
     */
    private var isLoginFromFirebase = "0"

    var useFirebaseOTP = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * OTP value from the backend's getOtp response. It stays "0" until sentMenualyOtp succeeds in
     * parsing the response.
     */
    private var sendOtp = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setActivity(this)
        // The `!!` means the intent must exist. A missing extra gives false.
        useFirebaseOTP = intent!!.getBooleanExtra("useFirebaseOTP", false);
        isLoginFromFirebase = ConstantValues.getAppControlByKey("is_firebase_otp_active")
                .toString()

        mAuth = FirebaseAuth.getInstance()
        Utils.setTheme(getActivity())
        // Resending disables the button, shows progress and cancels any running countdown. It then
        // requests a new code through the same phone-versus-email branch used at startup.
        binding.tryAgain.setOnClickListener {
            enableDisableView(binding.tryAgain)
            binding.progressBar.visibility = View.VISIBLE
            countDownTimer?.cancel()
            if (isLoginFromFirebase.equals("1", ignoreCase = true)
                && !intent!!.getBooleanExtra("isEmail", false)
            ) {
                // Country code and number are joined with no separator, so "+1" and "5550100"
                // become "+15550100".
                sendVerificationCode(
                    intent!!.getStringExtra("country_code") + intent!!.getStringExtra(
                        "mobile_no"
                    )
                )
            } else {
                sentMenualyOtp()
            }
        }

        // Translations store line breaks as a literal backslash-n. Replacing it with `<br/>` lets
        // Html.fromHtml render the break.
        binding.tvTitle.setText(
            Html.fromHtml(
                TranslationUtils.getStringByKey(
                    "verify_otp_hey_verify_your_number",
                    "Hey,\nVerify your Number"
                )!!.replace("\\n", "<br/>")
            )
        )

        viewModel = ViewModelProvider(getActivity() as ViewModelStoreOwner).get(AuthViewModel::class.java)

        isLoginFromFirebase = ConstantValues.getAppControlByKey("is_firebase_otp_active")
                .toString()

        // A non-empty id means a code was already requested before this screen, so only the
        // countdown starts here. Otherwise a code is requested now, through Firebase or the
        // backend.
        verificationId = intent!!.getStringExtra("verificationId")!!
        if (verificationId?.isNotEmpty()!!) {
            checkTryAgainTimeOut()
            binding.progressBar.visibility = View.INVISIBLE
        } else if (isLoginFromFirebase.equals("1", ignoreCase = true)
            && !intent!!.getBooleanExtra("isEmail", false)
        ) {
            sendVerificationCode(
                intent!!.getStringExtra("country_code") + intent!!.getStringExtra(
                    "mobile_no"
                )
            )
            binding.tvTitle.setText(
                Html.fromHtml(
                    TranslationUtils.getStringByKey(
                        "verify_otp_hey_verify_your_email",
                        "Hey,\nVerify your Email"
                    )!!.replace("\\n", "<br/>")
                )
            )
            binding.verificationTxt.setText(
                Html.fromHtml(
                    TranslationUtils.getStringByKey(
                        "verify_otp_we_have_sent_email",
                        "We have sent verification code (OTP) to your Email"
                    )!!
                )
            )
        } else {
            sentMenualyOtp()
        }

        // Fires once every OTP cell is filled. Firebase checks the code on the Firebase path; on
        // the backend path it is compared locally, ignoring case, with sendOtp.
        binding.otpView.setOtpCompletionListener { otpString ->
            if (isLoginFromFirebase.equals("1", ignoreCase = true)
                && !intent!!.getBooleanExtra("isEmail", false)
            ) {
                verifyCode(verificationId, otpString!!)
            } else {
                // Without Firebase the entered code is compared with the OTP returned by the server
                if (sendOtp.equals(otpString, ignoreCase = true)) {
                    login()
                } else {
                    Toast.makeText(
                        getActivity(), TranslationUtils.getStringByKey(
                            "verification_code_does_not_match",
                            "OTP not a valid"
                        )!!, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        themeColorChange()
    }

    // callback method is call on Phone auth provider.
    private val mCallBack: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Reached when Firebase verifies without manual entry. The SMS code, when it is
            // present, is written into the OTP view.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                val code = phoneAuthCredential.smsCode
                if (code != null) {
                    binding.otpView.setText(code);
                }
                binding.progressBar.visibility = View.INVISIBLE
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // The "too short" case is detected by searching the exception message text. Every
                // other failure shows the raw message.
                if (e.message.toString().contains("TOO_SHORT")) {
                    showAlert(
                        "" + TranslationUtils.getStringByKey(
                            "general_the_phone_number_you_entered_is_too_short",
                            "general_the_phone_number_you_entered_is_too_short"
                        )
                    );
                } else {
                    Toast.makeText(getActivity(), e.message, Toast.LENGTH_LONG).show()
                }

                binding.progressBar.visibility = View.INVISIBLE
            }

            // Saves the id that verifyCode needs and starts the countdown. The resend token is not
            // kept, so "try again" begins a fresh verification.
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                verificationId = s
                checkTryAgainTimeOut()
                binding.progressBar.visibility = View.INVISIBLE
            }
        }

    /**
     * Clears stale input before requesting. The 120-second Firebase timeout matches the length of
     * the countdown.
     */
    private fun sendVerificationCode(number: String) {
        binding.otpView.setText("")
        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(number) // Phone number to verify
            .setTimeout(120L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(mCallBack) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Back navigation is blocked only while the countdown is ticking.
     */
    override fun onBackPressed() {
        if (timerTickAvailable) {
            Toasty(getActivity()!!).showErrorToasty("Waiting for OTP")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stops the timer so its callbacks no longer write to views after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun verifyCode(verificationId: String, code: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        signInWithCredential(credential)
    }

    /**
     * A successful Firebase sign-in only confirms the code. The backend session is still created
     * by login().
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                login()
            } else {
                Toast.makeText(
                    getActivity(), TranslationUtils.getStringByKey(
                        "verification_code_does_not_match",
                        "OTP not a valid"
                    )!!, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Runs for 2 * 60000 = 120000 ms with a tick every 1000 ms. "Try again" stays disabled and the
     * bottom button hidden until onFinish re-enables them.
     */
    private fun checkTryAgainTimeOut() {
        binding.tryAgain.isEnabled = false
        countDownTimer = object : CountDownTimer(2 * 60000.toLong(), 1000) {
            override fun onTick(l: Long) {
                // Example: l = 95000 gives 95 s, so minutes = 1, seconds = 35, and the timer shows
                // "01:35".
                val minutes = l / 1000 / 60
                val seconds = l / 1000 % 60
                binding.timer.text = String.format("%02d:%02d", minutes, seconds)
                timerTickAvailable = true
            }

            override fun onFinish() {
                binding.timer.text = "00:00"
                timerTickAvailable = false
                binding.tryAgain.isEnabled = true
                binding.bottomButton.visibility = View.VISIBLE
            }
        }
        binding.progressBar.visibility = View.INVISIBLE
        // Starts the timer just assigned above. Any earlier timer is not cancelled here, and
        // callers cancel it first.
        if (countDownTimer != null) {
            (countDownTimer as CountDownTimer).start()
        }
        binding.bottomButton.visibility = View.GONE
    }

    private fun login() {
        // Sends either the email, or country code, number and flag country code, depending on
        // "isEmail". Device type, FCM token and device id are added in every case.
        val map: MutableMap<String, String> = HashMap()
        if (intent!!.getBooleanExtra("isEmail", false)) {
            map["email"] = intent!!.getStringExtra("email").toString()
        } else {
            map["country_code"] = intent!!.getStringExtra("country_code").toString()
            map["mobile_no"] = intent!!.getStringExtra("mobile_no").toString()
            map["flag_country_code"] = intent!!.getStringExtra("flag_country_code").toString()
        }
        map["device_type"] = ConstantValues.DEVICE_OS
        map["device_token"] = ConstantValues.FCM_TOKEN
        map["device_uid"] = ConstantValues.deviceId(getActivity()!!)
        Log.d("TAG", "login map -> $map")
        val helper = RetrofitHelper(getActivity())
        val call = helper.api().loginWithMobile(map)
        helper.callApi(getActivity(), call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                val responseString = response.body()!!.string()
                Log.d("TAG", "onSuccess: login response received")
                val authResponse = Gson().fromJson(responseString, Auth::class.java)
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                // A non-empty token means the account exists. The token, user and login flag go
                // into prefs, and the global API_TOKEN is reloaded from prefs.
                if (authResponse.token?.isNotEmpty() == true) {
                    //User Success
                    prefs!!.setUserLogin(true)
                    prefs!!.setApiToken(authResponse.token)
                    prefs!!.setCurrentUser(authResponse.user)

                    API_TOKEN = prefs!!.getApiToken()!!
                    // Nationality takes priority over country for the remembered country. If both
                    // are null, the string "null" is stored.
                    if (authResponse.user!!.nationality != null) {
                        prefs!!.setLastSelectedCountryId(authResponse.user!!.nationality?.id.toString())
                        prefs!!.setLastSelectedCountry(authResponse.user!!.nationality?.name.toString())
                    } else {
                        prefs!!.setLastSelectedCountryId(authResponse.user!!.country?.id.toString())
                        prefs!!.setLastSelectedCountry(authResponse.user!!.country?.name.toString())
                    }

                    // The gender id is stored only when it is positive, so a previously saved
                    // value is kept otherwise.
                    if (authResponse.user!!.gender_id > 0) {
                        prefs!!.setLastSelectedGenderId(authResponse.user!!.gender_id.toString())
                    }
                    if (authResponse.user!!.gender != null && authResponse.user!!.gender!!.isNotEmpty()) {
                        if (authResponse.user!!.gender.isNotEmpty()) {
                            prefs!!.setLastSelectedGender(
                                authResponse.user!!.gender?.toString() ?: "".toString()
                            )
                        } else {
                            prefs!!.setLastSelectedGender("")
                        }
                    } else {
                        prefs!!.setLastSelectedGender("")
                    }

                    // The language flag is set and the cached menu cleared on every successful
                    // login, before navigating.
                    App.changedLangFlag = true
                    App.getMenu.clear()
                    // Each of the three guest flags ends the screen with RESULT_OK so the caller
                    // can resume. Without any of them, HomeActivity is opened instead.
                    if (intent!!.getBooleanExtra("fromGuest", false)) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    } else if (getIntent().getBooleanExtra("fromGuestCart", false)) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    } else if (getIntent().getBooleanExtra("fromGuestShop", false)) {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        startActivity(ConstantValues.goIntent(getActivity(), HomeActivity::class.java))
                        finish()
                    }
                } else {
                    // No token means the user must register. The identifiers and guest flags are
                    // forwarded to SignUpActivity with FLAG_ACTIVITY_CLEAR_TOP.
                    val intent = Intent(getActivity(), SignUpActivity::class.java)
                    intent
                        .putExtra("country_code", getIntent().getStringExtra("country_code"))
                        .putExtra("isEmail", getIntent().getBooleanExtra("isEmail", false))
                        .putExtra("flag_country_code", getIntent().getStringExtra("flag_country_code"))
                        .putExtra("mobile_no", getIntent().getStringExtra("mobile_no"))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("fromGuest", getIntent().getBooleanExtra("fromGuest", false))
                        .putExtra("fromGuestCart", getIntent().getBooleanExtra("fromGuestCart", false))
                        .putExtra("fromGuestShop", getIntent().getBooleanExtra("fromGuestShop", false))
                        .putExtra("email", getIntent().getStringExtra("email").toString())
                    // This screen finishes whatever the sign-up result is. RESULT_OK is passed
                    // back only when sign-up returned it.
                    getActivityLauncher().launch(intent, BetterActivityResult.OnActivityResult<ActivityResult> { result1: ActivityResult? ->
                        if (result1?.resultCode == RESULT_OK) setResult(RESULT_OK)
                        this@VerificationCodeActivity.finish()
                    })
                }
            }

            override fun onError(code: Int, error: String) {
                Log.d("TAG", "onError: $error")
                // A 403 also routes to sign-up, but without guest flags. The screen finishes on
                // any result and sets none of its own.
                if (code == 403) {
                    val intent = Intent(getActivity(), SignUpActivity::class.java)
                    intent
                        .putExtra("country_code", getIntent().getStringExtra("country_code"))
                        .putExtra("flag_country_code", getIntent().getStringExtra("flag_country_code"))
                        .putExtra("isEmail", getIntent().getBooleanExtra("isEmail", false))
                        .putExtra("email", getIntent().getStringExtra("email")?.toString())
                        .putExtra("mobile_no", getIntent().getStringExtra("mobile_no"))
                    getActivityLauncher().launch(intent, BetterActivityResult.OnActivityResult<ActivityResult> { result1: ActivityResult? ->
                        finish()
                    })
                } else {
                    validJson(error)
                }
            }
        })
    }


    /**
     * Requests a code from the backend for the same identifier that login() uses. The countdown
     * starts as soon as any success response arrives, before the body is parsed.
     */
    private fun sentMenualyOtp() {
        val map: MutableMap<String, String> = HashMap()
        if (intent!!.getBooleanExtra("isEmail", false)) {
            map["email"] = intent!!.getStringExtra("email").toString()
        } else {
            map["country_code"] = intent!!.getStringExtra("country_code").toString()
            map["mobile_no"] = intent!!.getStringExtra("mobile_no").toString()
            map["flag_country_code"] = intent!!.getStringExtra("flag_country_code").toString()
        }
        Log.d("TAG", "sentMenualyOtp: $map")
        val helper = RetrofitHelper(getActivity())
        val call = helper.api().getOtp(map)
        helper.callApi(getActivity(), call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                val responseString = response.body()?.string()
                checkTryAgainTimeOut()
                binding.progressBar.visibility = View.INVISIBLE

                Log.d("TAG", "onSuccess: OTP response received")
                try {
                    val object1 = JSONObject(responseString)
                    val message = object1.getString("message")
                    message.contains("Otp sent successfully", ignoreCase = true)
                    // The backend response carries the OTP itself. The completion listener
                    // compares the entered code against this value.
                    sendOtp = JSONObject(responseString).get("otp").toString()
                    Toasty(getActivity()!!).showSuccessToasty(
                        "Your OTP is sent successfully"
                    )
                } catch (e: java.lang.Exception) {
                    validJson(e.message.toString())
                }
            }

            override fun onError(code: Int, error: String) {
                Log.d("TAG", "sentMenualyOtp onError: $error")
                // Error output is skipped once the activity is finishing or destroyed.
                if (!getActivity()!!.isDestroyed && !getActivity()!!.isFinishing) {
                    validJson(error)
                }
            }
        })


    }

    private fun themeColorChange() {
        //themeColor
        Utils.setTextColorAccent(binding.timer)
        Utils.setTextColorAccent(binding.otpView)
        Utils.setTextColorAccent(binding.tryAgain)
        // The progress spinner takes the same dynamic color used for the accent text.
        binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Utils.dynamicColor()));

        // Gives each OTP cell a white fill and a border in the dynamic color. Only the last of the
        // four border widths is non-zero.
        val borderShape = BorderColorDrawable()
        borderShape.setBorderWidth(0, 0, 0, 8)
        borderShape.setBorderColor(Utils.dynamicColor())
        borderShape.setFillColor(Color.WHITE)
        binding.otpView.setItemBackground(borderShape)
    }


}
