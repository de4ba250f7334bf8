/*
 * Sign-up screen. `onCreate` builds the helpers from the host activity and takes the
 * activity-scoped `AuthViewModel`, and `onChildCreateView` inflates the layout and routes every
 * button click to this fragment. `onSetBindingString` builds the consent line from translated text
 * with two tagged clickable spans, and tapping one opens a web-view bottom sheet for that tag.
 * Guest, Google and Facebook taps only raise flags on the view model. Next collects the form and
 * device fields into a map and observes the sign-up call, and on success it stores the session and
 * closes every activity in the task.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan
import cn.iwgang.simplifyspan.other.OnClickableSpanListener
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.databinding.FragmentSignUpBinding
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.PageDescriptionWebViewBottomSheet
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils

/**
 * Bundle keys written by `newInstance` and read back in `onCreate`.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SignUpFragment : BaseFragment(), OnClickableSpanListener, View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentSignUpBinding
    lateinit var toasty: Toasty
    lateinit var loadingDialog: LoadingDialog
    lateinit var authViewModel: AuthViewModel
    private lateinit var manager: FragmentManager
    companion object {
        private const val TAG = "SignUpFragment"
        @JvmStatic
        fun newInstance(
                param1: String,
                param2: String
        ) =
                SignUpFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
        /**
         * Lives in the companion, so every instance of this fragment logs through the same
         * `TimberLog` tagged with `TAG`.
         */
        var timberLog = TimberLog(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set first, because the toast helper, view model, loading dialog and fragment
        // manager below are all built from it.
        mActivity = requireActivity()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        toasty= Toasty(mActivity)
        // Scoped to the activity rather than the fragment, so this is the same `AuthViewModel`
        // instance that anything else using the activity as owner gets.
        authViewModel = ViewModelProvider(mActivity).get(AuthViewModel::class.java)
        loadingDialog= LoadingDialog(mActivity,false)
        // The activity's manager, which `onClick` uses to show the terms or privacy bottom sheet.
        manager = mActivity.supportFragmentManager
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from the fragment's own `layoutInflater` with no parent, so the `inflater` and
        // `container` arguments go unused.
        binding= FragmentSignUpBinding.inflate(layoutInflater)
        validation()
        binding.next.setOnClickListener(this)
         binding.socialLogin.guest.setOnClickListener(this)
        binding.socialLogin.google.setOnClickListener(this)
        binding.socialLogin.icFacebook.setOnClickListener(this)
        // Wraps the translated label in `<u>` so it shows underlined; flag 0 is the legacy HTML
        // mode. The fallback is the key itself.
        binding.socialLogin.guest.text= Html.fromHtml("<p><u>${getTranslateFromBackend("start_browsing_as_a_guest","start_browsing_as_a_guest")}</u></p>", 0)
        initBinding()
        return binding.root
    }
    override fun initBinding() {
        super.initBinding()
        showOrHideProgressBar(authViewModel)
    }
    override fun onSetBindingString() {
        super.onSetBindingString()
        // Produces one line: lead-in text, a clickable " Terms of Use" tagged
        // `term_and_condition`, joining text, then a clickable "Privacy Statement" tagged
        // `privacy_policy`, both in `appColor`. Each tag later becomes the page key that the span
        // click passes on.
        binding.labeled.text= SimplifySpanBuild()
                .append(getTranslateFromBackend("by_clicking_an_option_below","By clicking an option below, I agree to the"))
                .append(SpecialTextUnit(" ${getTranslateFromBackend("terms_of_use","Terms of Use")}")
                        .setClickableUnit(SpecialClickableUnit(binding.labeled, this)
                                .setTag("term_and_condition"))
                        .setTextColor(mActivity.getColor(R.color.appColor)))
                .append(" ${getTranslateFromBackend("and_have_read_the","and have read the")} ")
                .append(SpecialTextUnit(getTranslateFromBackend("privacy_statements","Privacy Statement"))
                        .setClickableUnit(SpecialClickableUnit(binding.labeled, this)
                                .setTag("privacy_policy"))
                        .setTextColor(mActivity.getColor(R.color.appColor))).build()


    }
    override fun onClick(tv: TextView?, clickableSpan: CustomClickableSpan) {
        // The span's tag picks the page to show; tapping "Terms of Use", for example, opens the
        // sheet with `term_and_condition`.
        val pageDescriptionWebView = PageDescriptionWebViewBottomSheet(clickableSpan.tag.toString())
        pageDescriptionWebView.show(manager,"PageDescriptionWebViewBottomSheet")
     }
    private fun validation(){
        // Only sets helper text, for example "Password must have length 6"; no length check is
        // made here.
        binding.passwordTextInputLayout.helperText = "${TranslationUtils.getStringByKey("PasswordMustHaveLength","Password must have length")} 6"
     }
    override fun onClick(v: View?) {
        // Separate `if`s rather than `else if`; a clicked view matches at most one branch, so only
        // one action runs.
        if (v == binding.socialLogin.guest){
            authViewModel.doLoginAsGuestClick(true)
        }
        if (v == binding.socialLogin.google){
            authViewModel.googleLoginClick(true)
        }
        if (v == binding.socialLogin.icFacebook){
            authViewModel.facebookLoginClick(true)
        }

        if (v == binding.next){
            ConstantValues.preventDoubleClick(v)
            // These six keys (`name`, `email`, `password`, `device_type`, `device_token`,
            // `device_uid`) form the sign-up request sent to `signUp`.
            val map = hashMapOf<String,String>()
            map["name"]=binding.fullName.text.toString()
            map["email"]=binding.emailAddress.text.toString()
            map["password"]=binding.password.text.toString()
            map["device_type"]=ConstantValues.DEVICE_OS
            map["device_token"]=ConstantValues.FCM_TOKEN
            map["device_uid"]=ConstantValues.deviceId(requireActivity())
            // Observed with `viewLifecycleOwner`, so the result is delivered only while this
            // fragment's view exists. The lambda receives the signed-up result, and a
            // `ToastMessageErrorView` on the activity is passed as the error view.
            authViewModel.signUp(map).observe(viewLifecycleOwner,
                    com.cyrilin.hi5.data.api.ResourceObserver.decorateWithErrorHandling(
                            {
                                timberLog.d(it.toString())
                                ConstantValues.prefs.userLogin=true
                                // The token goes to prefs first, because `API_TOKEN` below is
                                // copied back out of prefs; the `!!` there throws if the response
                                // carried no token.
                                ConstantValues.prefs.apiToken =it.token
                                ConstantValues.prefs.currentUser = it.user
                                ConstantValues.API_TOKEN=ConstantValues.prefs.apiToken!!
                                App.setChangedLangFlag(true)
                                App.getMenu.clear()
                                // Closes this activity and every activity beneath it in the same
                                // task.
                                mActivity.finishAffinity()


                             },
                            ToastMessageErrorView(mActivity))
            )
         }
    }
  }
