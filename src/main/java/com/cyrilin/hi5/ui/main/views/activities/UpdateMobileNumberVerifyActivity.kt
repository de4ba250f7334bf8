/*
 * Verifies a one-time code sent to a new mobile number and returns RESULT_OK with an empty Intent
 * once the user enters a matching code. It has two paths. In one, Firebase phone auth sends the
 * code and checks it by signing in with a credential. In the other, a server API returns the code
 * in its response and the entry is compared locally. The app control "is_firebase_otp_active"
 * picks the path, but a non-empty verificationId from the caller forces the Firebase path. The OTP
 * completion listener reads verificationId, sendOtp and isLoginFromFirebase, and a two-minute
 * CountDownTimer keeps "try again" disabled after each send.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.databinding.ActivityUpdateMobileNumberVerifyBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit

class UpdateMobileNumberVerifyActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateMobileNumberVerifyBinding
    private lateinit var mAuth: FirebaseAuth
    /**
     * Holds the Firebase verification id: first the caller's extra, then whatever onCodeSent
     * delivers after a resend.
     */
    private var verificationId: String = "1"
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only "1", compared case-insensitively, selects the Firebase path; any other value selects
     * the server path.
     */
    private var isLoginFromFirebase:String ="0"
    /**
     * Filled from the server response's "otp" field and compared case-insensitively against the
     * entered code on the server path.
     */
    private var sendOtp: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateMobileNumberVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mAuth = FirebaseAuth.getInstance()
        activity = this
        isLoginFromFirebase =  ConstantValues.getAppControlByKey("is_firebase_otp_active").toString()
        Utils.setTheme(activity)
        // Cancels the running countdown before resending; a successful send starts a fresh one
        // through checkTryAgainTimeOut.
        binding.tryAgain.setOnClickListener {
            binding.progressBar.visibility=View.VISIBLE
            countDownTimer?.cancel()
            if (isLoginFromFirebase.equals("1",true)) {
                sendVerificationCode(intent.getStringExtra("country_code") + intent.getStringExtra("mobile_no"))
            } else {
                sentMenualyOtp()
            }
        }
        // The "verificationId" extra must be present or the non-null assertion throws; an empty
        // value means no code has been sent yet, so one is requested below.
        verificationId = intent.getStringExtra("verificationId")!!

        if (verificationId.isNotEmpty()) {
            // The caller's verification id comes from Firebase, which sent the code, so the code is checked there.
            isLoginFromFirebase = "1"
            // A code is already out, so the countdown starts at once and no new send is made.
            checkTryAgainTimeOut()
            binding.progressBar.visibility=View.INVISIBLE
        } else {
           // No code was sent by the caller, so one is requested now through the configured path.
           if (isLoginFromFirebase.equals("1",true)) {
                sendVerificationCode(intent.getStringExtra("country_code") + intent.getStringExtra("mobile_no"))
            } else {
                sentMenualyOtp()
            }

        }

        // Runs when the OTP view is complete. On the Firebase path the entry becomes a credential;
        // on the server path, for example, sendOtp "4821" and entry "4821" finish with RESULT_OK,
        // while any other entry shows the mismatch toast and keeps the screen open.
        binding.otpView.setOtpCompletionListener { s: String? ->
            if (isLoginFromFirebase.equals("1",true)) {
                verifyCode(verificationId, s!!)
            } else {
                if (sendOtp.equals(s,true)) {
                    setResult(RESULT_OK, Intent())
                    finish()
                } else {
                    Toast.makeText(
                        activity,
                        TranslationUtils.getStringByKey(
                            "verification_code_does_not_match",
                            "OTP not a valid"
                        )!!,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // The translated title may contain a literal backslash-n sequence, which is swapped for
        // <br/> so Html.fromHtml renders a line break.
        binding.tvTitle.text = Html.fromHtml(
            TranslationUtils.getStringByKey(
                "verify_otp_hey_verify_your_number",
                "Hey,\nVerify your Number"
            )!!.replace("\\n", "<br/>")
        )

        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Clears any earlier entry before requesting a new code; the 120-second Firebase timeout
     * matches the two-minute countdown.
     */
    private fun sendVerificationCode(number: String) {
        binding.otpView.setText("")
        val options = PhoneAuthOptions
            .newBuilder(mAuth)
            .setPhoneNumber(number) // First parameter is user's mobile number
            .setTimeout(120L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(mCallBack)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Firebase reports the outcome of verifyPhoneNumber through these callbacks, and each one
     * hides the progress bar.
     */
    private val mCallBack: OnVerificationStateChangedCallbacks =
        object : OnVerificationStateChangedCallbacks() {
            // Stores the id that verifyCode later pairs with the typed code, and starts the
            // countdown only once the code has actually been sent.
            override fun onCodeSent(s: String, forceResendingToken: ForceResendingToken) {
                verificationId = s
                checkTryAgainTimeOut()
                binding.progressBar.visibility=View.INVISIBLE
                Log.i("TAG", "onCodeSent")
            }

            // When Firebase retrieves the SMS itself, the code is written into the OTP view; a
            // null smsCode leaves the field for the user to type.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                val code = phoneAuthCredential.smsCode
                Log.i("TAG", "onVerificationCompleted")
                if (code != null) {
                    binding.otpView.setText(code)
                }
                binding.progressBar.visibility=View.INVISIBLE
            }

            // A message containing "TOO_SHORT" (case-sensitive) gets a translated alert; any other
            // failure shows Firebase's raw message in a toast.
            override fun onVerificationFailed(e: FirebaseException) {
                if (e.message.toString().contains("TOO_SHORT", false)) {
                    showAlert("" + TranslationUtils.getStringByKey("general_the_phone_number_you_entered_is_too_short",
                        "general_the_phone_number_you_entered_is_too_short"))

                } else {

                    Toast.makeText(this@UpdateMobileNumberVerifyActivity, e.message, Toast.LENGTH_LONG).show()
                }
                binding.progressBar.visibility=View.INVISIBLE

            }

        }

    /**
     * The parameter code is the verification id, and sms_code is the user's entry.
     */
    private fun verifyCode(code: String, sms_code: String) {
        val credential = PhoneAuthProvider.getCredential(code, sms_code)
        signInWithCredential(credential)
    }

    /**
     * Success finishes with RESULT_OK; failure shows the mismatch toast and leaves the activity
     * open so the user can retry or resend.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener { task: Task<AuthResult?> ->
                if (task.isSuccessful) {

                    setResult(RESULT_OK, Intent())
                    finish()

                } else {
                    Toast.makeText(
                        activity,
                        TranslationUtils.getStringByKey(
                            "verification_code_does_not_match",
                            "OTP not a valid"
                        )!!,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    /**
     * Disables "try again" and counts down 120000 ms in one-second ticks. For example, l = 95000
     * gives sec 95, shown as "01:35". The bottom button stays hidden until onFinish re-enables the
     * resend.
     */
    private fun checkTryAgainTimeOut() {
        binding.tryAgain.isEnabled = false
        countDownTimer = object : CountDownTimer(
            (2 * 60 * 1000).toLong(),
            1000
        ) {
            override fun onTick(l: Long) {
                val sec = l / 1000
                binding.timer.text =
                    String.format("%02d", sec / 60) + ":" + String.format("%02d", sec % 60)
                timerTickAvailable = true
            }

            override fun onFinish() {
                binding.timer.text = "00:00"
                timerTickAvailable = false
                binding.tryAgain.isEnabled = true
                binding.bottomButton.visibility = View.VISIBLE
            }
        }
        binding.progressBar.visibility=View.INVISIBLE

        (countDownTimer as CountDownTimer).start()
        binding.bottomButton.visibility = View.GONE
    }

    /**
     * Cancels the timer so that no tick or finish touches the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private var timerTickAvailable: Boolean = false
    /**
     * Asks the server for a code using the intent's country_code and mobile_no; on success the
     * returned code becomes the value the completion listener compares against.
     */
    private fun sentMenualyOtp() {
        val map = HashMap<String, String>()
        map["country_code"] = intent.getStringExtra("country_code").toString()
        map["mobile_no"] = intent.getStringExtra("mobile_no").toString()

        val retrofitHelper = RetrofitHelper(activity)
        val call = retrofitHelper.api().getOtp(map)
        retrofitHelper.callApi(
            activity,
            call,
            object : RetrofitHelper.ConnectionCallBack {
                // The body is read once with string(). The countdown starts before parsing, so it
                // runs even when the response proves invalid.
                override fun onSuccess(body: Response<ResponseBody?>) {
                    var response: String? = null
                    if (body.body() != null) {
                        response = body.body()!!.string()
                    }
                    checkTryAgainTimeOut()
                    binding.progressBar.visibility = View.INVISIBLE
                    try {
                        // A null or malformed response makes the JSONObject constructor or
                        // getString throw, and the catch passes the message to validJson.
                        val jsonObject = JSONObject(response)
                        val message = jsonObject.getString("message")

                        if (message.contains("Otp sent successfully", true)) {

                        }
                        // Re-parses the response and stores "otp" as text; if the field is missing
                        // the call throws and sendOtp keeps its earlier value.
                        sendOtp = JSONObject(response).get("otp").toString()
                    } catch (e: Exception) {
                        validJson(e.message.toString())
                    }
                }

                // API failures skip the countdown, so "try again" keeps its current enabled state.
                override fun onError(code: Int, message: String) {
                    validJson(message)
                }
            })

    }

}
