/*
 * Shows the sign-in screen and routes its taps to an AuthViewModel taken from the host activity.
 * Guest, Google and Facebook taps only pass a flag to it. The next button sends an email login and
 * observes the result. On success it stores the token and user in prefs and closes the activity
 * stack.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.app.App.Companion.changedLangFlag
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.FragmentSignInBinding
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.activities.ForgotPasswordActivity
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.API_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.deviceId
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.goIntentWithoutClear
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.preventDoubleClick
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.util.HashMap

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SignInFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SignInFragment : BaseFragment(), View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentSignInBinding
    lateinit var authViewModel: AuthViewModel
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cached host activity, used for the loading dialog, the forgot-password intent, the error
        // toast view and finishAffinity.
        mActivity = requireActivity()

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        loadingDialog = LoadingDialog(mActivity, false)
    }

    override fun onChildCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignInBinding.inflate(layoutInflater)

        // Scoped to the activity, not the fragment, so the same instance is shared with other
        // users in that activity and outlives this fragment's view.
        authViewModel = ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
        validation()
        binding.next.setOnClickListener(this)
        binding.socialLogin.guest.setOnClickListener(this)
        binding.socialLogin.google.setOnClickListener(this)
        binding.forgotPassword.setOnClickListener(this)
        binding.socialLogin.icFacebook.setOnClickListener(this)

        // The translated text is wrapped in underline tags and parsed as HTML so the guest link
        // renders underlined.
        binding.socialLogin.guest.text = Html.fromHtml(
            "<p><u>" + getTranslateFromBackend(
                "start_browsing_as_a_guest",
                "start_browsing_as_a_guest"
            ) + "</u></p>", Html.FROM_HTML_MODE_LEGACY
        )
        showOrHideProgressBar(authViewModel)
        return binding.root
    }

    private fun validation() {

        // The number is appended after the phrase, giving for example "Password must have length
        // 6"; the field's input itself is not checked here.
        binding.passwordTextInputLayout.helperText =
                "${
                    TranslationUtils.getStringByKey(
                        "PasswordMustHaveLength", "Password must have length"
                    )
                } 6"

    }

    /**
     * Independent ifs compare v with each bound view, so a view matching none does nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.socialLogin.guest) {
            authViewModel.doLoginAsGuestClick(true)
        }


        if (v == binding.socialLogin.google) {
            authViewModel.googleLoginClick(true)
        }
        if (v == binding.socialLogin.icFacebook) {
            authViewModel.facebookLoginClick(true)
        }
        if (v == binding.forgotPassword) {
            preventDoubleClick(v)
            startActivity(
                goIntentWithoutClear(
                    mActivity,
                    ForgotPasswordActivity::class.java
                )
            )

        }
        if (v == binding.next) {
            preventDoubleClick(v)
            // Request body: email and password exactly as typed, with no trimming, plus the device
            // type, token and device id.
            val params: HashMap<String, String> = HashMap()
            params["email"] = binding.emailAddress.text.toString()
            params["password"] = binding.password.text.toString()
            params["device_type"] = ConstantValues.DEVICE_OS
            params["device_token"] = ConstantValues.FCM_TOKEN
            params["device_uid"] = deviceId(requireActivity())

            // Observed with viewLifecycleOwner, so the observer is dropped when the view is
            // destroyed. Each tap on next starts a new request and a new observer. Failures go to
            // ToastMessageErrorView.
            authViewModel.loginWithEmail(
                    params
            ).observe(
                    viewLifecycleOwner,
                    ResourceObserver.decorateWithErrorHandling(
                            { user: Auth ->
                                timberLog.d(App.gson.toJson(user.user.toString()))
                                prefs.userLogin = true
                                prefs.apiToken = (user.token)
                                prefs.currentUser = (user.user)
                                // Read back from prefs right after being written; the !! throws if
                                // the stored token is null.
                                API_TOKEN = (prefs.apiToken!!)
                                changedLangFlag = (true)
                                App.getMenu.clear()
                                // Closes the host activity and the ones below it in the task that
                                // share its affinity; nothing here starts another screen.
                                mActivity.finishAffinity()
                            },
                            ToastMessageErrorView(mActivity)
                    )
            )
        }

    }

    companion object {
        private const val TAG = "SignInFragment"

        var timberLog = TimberLog(TAG)

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SignInFragment.
         */
        @JvmStatic
        fun newInstance(
                param1: String,
                param2: String
        ) = SignInFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}
