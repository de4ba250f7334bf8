/*
 * Lets a user request a password reset by email. Every edit of the address field checks it with
 * Utils.isValidEmail, and the send button is coloured and enabled only while that check passes.
 * Tapping send passes a one-entry map to AuthViewModel.forgotPassword and observes the returned
 * data through ResourceObserver. Its callback shows a Snacky message with an action that opens a
 * mail app, and errors go to a ToastMessageErrorView. The view model's isLoading flag shows and
 * hides the LoadingDialog, so onCreate must assign the view model and the dialog before the
 * listeners and observers that use them are registered.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.databinding.ActivityForgotPasswordBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

import de.mateware.snacky.Snacky

import java.util.HashMap

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var authViewModel: AuthViewModel
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)

        // Scoping the provider to this activity keeps the same AuthViewModel instance across
        // configuration changes, so an in-flight request and its isLoading value are not lost on
        // rotation.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        loadingDialog = LoadingDialog(this, false)


        //On click
        binding.backArrow.setOnClickListener(this)
        binding.sendMail.setOnClickListener(this)

        // The observer is bound to this activity's lifecycle, so dialog updates stop once the
        // activity is destroyed.
        authViewModel.isLoading.observe(this@ForgotPasswordActivity) { isLoading: Boolean ->
            if (isLoading) {
                loadingDialog.showProgressDialog()
            } else {
                loadingDialog.hideProgressDialog()
            }
        }

        Utils.setTheme(activity)
        themeColorChange()
        //Validation
        binding.emailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, including pastes and deletions, and reads the EditText
                // itself rather than s. Typing a valid address enables the button, and deleting
                // one character that makes it invalid disables it again.
                if (Utils.isValidEmail(binding.emailAddress)) {
                    val colorCode1 = Utils.dynamicStrColor()
                    val drawable1 = Shapes().createRectangleDrawable(
                        colorCode1, 5f, activity
                    )
                    binding.sendMail.background = drawable1 as Drawable
                    binding.sendMail.isEnabled = true
                } else {
                    // The invalid branch resets the background and text colour together. The valid
                    // branch changes only the background, so the text stays white.
                    binding.sendMail.setBackgroundResource(R.drawable.bg_grey_10)
                    binding.sendMail.setTextColor(
                        ContextCompat.getColor(
                            this@ForgotPasswordActivity, R.color.white
                        )
                    )
                    binding.sendMail.isEnabled = false
                }
            }
        })

        binding.emailAddress.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Posting defers the scroll until pending layout work has run, so
                // emailAddress.bottom is read after the field's position is up to date.
                binding.nestedScrollView.post {
                    binding.nestedScrollView.smoothScrollTo(
                        0, binding.emailAddress.bottom
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // These are two independent checks, and a click matches at most one of the two views.
        if (v == binding.backArrow) {
            ConstantValues.preventDoubleClick(v)
            finish()
        }
        if (v == binding.sendMail) {
            ConstantValues.preventDoubleClick(v)
            // The body holds the raw text under the single key "email". It is not trimmed, so
            // surrounding spaces are sent as typed.
            val body = HashMap<String, String>()
            body["email"] = binding.emailAddress.text.toString()
            TimberLog(TAG).d(body.toString())
            // Each tap calls forgotPassword again and adds a new observer for the data it returns,
            // bound to this activity's lifecycle.
            authViewModel.forgotPassword(body).observe(
                this@ForgotPasswordActivity,
                ResourceObserver.decorateWithErrorHandling(
                    {
                        // The Snacky message is built on the main thread, whichever thread
                        // delivers the callback.
                        runOnUiThread {
                            Snacky.builder().setActivity(this@ForgotPasswordActivity)
                                .setText(it.message)
                                .setBackgroundColor(Utils.dynamicColor())
                                .setActionText(
                                    "Open Mail"
                                ).setActionClickListener {
                                    try {
                                        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the main
                                        // screen of a mail app. If no app matches, startActivity
                                        // throws ActivityNotFoundException, which is only logged,
                                        // so the action does nothing.
                                        val i = Intent(Intent.ACTION_MAIN)
                                        i.addCategory(Intent.CATEGORY_APP_EMAIL)
                                        startActivity(i)
                                    } catch (e: ActivityNotFoundException) {
                                        timberLog.e("" + e)
                                    }
                                }.setDuration(Snacky.LENGTH_SHORT).info()
                                .show()
                        }
                    }, ToastMessageErrorView(this)
                )
            )
        }
    }

    fun themeColorChange() {
        binding.apply {
            Utils.imageViewColorChange(backArrow)
        }
    }

    companion object {
        /**
         * TAG is a const val inlined at compile time, so using it before its declaration still
         * yields "ForgotPasswordActivity".
         */
        private var timberLog = TimberLog(TAG)
        private const val TAG = "ForgotPasswordActivity"
    }
}
