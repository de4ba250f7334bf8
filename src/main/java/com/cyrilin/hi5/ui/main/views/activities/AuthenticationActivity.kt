/*
 * Shows the login and signup pages in a two-tab pager and reacts to Google, Facebook and guest
 * login flags that the view model exposes as observable values. onCreate must build the Google
 * sign-in client before handleSocialLogin registers its observers, because the Google observer
 * launches that client's sign-in intent. That intent's result comes back through onActivityResult,
 * which sends the account data to the server with googleLogin. The guest and Google success paths
 * both store the returned token and user in preferences and in ConstantValues.API_TOKEN, then open
 * HomeActivity, while failures are shown as toasts.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.tabs.TabLayout
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.databinding.ActivityAuthenticationBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.adapters.ViewPagerAdapter
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.fragments.SignInFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils

class AuthenticationActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding : ActivityAuthenticationBinding
    lateinit var name : String
    private lateinit var toasty: Toasty
    /**
     * Array order sets the tab positions: index 0 is login and index 1 is signup. onTabSelected
     * depends on this order when it picks the subtitle. Both labels are translated once, when the
     * activity instance is constructed.
     */
    private val sortValues = arrayOf(TranslationUtils.getStringByKey("login_button","LOGIN"), TranslationUtils.getStringByKey("signup_button","SIGNUP"))
    private lateinit var myPagerAdapter: ViewPagerAdapter
    lateinit var authViewModel: AuthViewModel
    private lateinit var mGoogleSignInClient : GoogleSignInClient
    /**
     * Name sent to the server when the Google account has no display, given or family name. A
     * later Google result that has one of these names overwrites it.
     */
    var displayName = "Username"

    companion object {
        private val timberLog = TimberLog(AuthenticationActivity::class.java.simpleName)
        private const val TAG = "AuthenticationActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashActivity.threadPolicy()
        setActivity(this)
        toasty = Toasty(this)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        initGoogleSignIn()

        for (i in sortValues.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(sortValues[i]))
        }
        // The page count of 2 matches the two entries in sortValues, so each tab position maps to
        // one page.
        myPagerAdapter = ViewPagerAdapter(this, 2)
        binding.viewPager.adapter = myPagerAdapter
        // With swiping off, the page changes only through tab selection, which keeps the visible
        // page and the subtitle in step.
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                // For example, tapping the second tab gives position 1, so the pager shows page 1
                // and the subtitle switches to the signup text.
                if (tab.position == 0) {
                    binding.subTitle.text = TranslationUtils.getStringByKey("login_to_continue","Login to Continue")
                } else {
                    binding.subTitle.text = TranslationUtils.getStringByKey("signup_to_continue","Signup to Continue")
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        handleSocialLogin()
        binding.backArrow.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == binding.backArrow) {
            onBackPressed()
            ConstantValues.preventDoubleClick(v)
        }
    }

    private fun handleSocialLogin() {
        // All three observers are tied to this activity's lifecycle and ignore null or false
        // values, so only true triggers an action. Here, true clears the menu and starts the
        // Google sign-in intent with RC_SIGN_IN, which onActivityResult then matches.
        authViewModel.watchGoogleLogin().observe(this) { aBoolean: Boolean? ->
            aBoolean?.let {
                if (aBoolean) {
                    App.getMenu.clear()
                    timberLog.d("$aBoolean")
                    val signInIntent = mGoogleSignInClient.signInIntent
                    startActivityForResult(signInIntent, ConstantValues.RC_SIGN_IN)
                }
            }
        }
        authViewModel.watchFacebookLogin().observe(this) { aBoolean: Boolean? ->
            if (aBoolean != null && aBoolean) {
                App.getMenu.clear()
                timberLog.d("$aBoolean")
            }
        }
        // For a guest, the device type, FCM token and device id are sent through skipLogin.
        // Success goes to the lambda below, and errors go to ToastMessageErrorView.
        authViewModel.doLoginAsGuest.observe(this) { aBoolean: Boolean? ->
            if (aBoolean != null && aBoolean) {
                App.getMenu.clear()
                val map = HashMap<String, String>()
                map["device_type"] = ConstantValues.DEVICE_OS
                map["device_token"] = ConstantValues.FCM_TOKEN
                map["device_uid"] = ConstantValues.deviceId(this)
                authViewModel.skipLogin(map).observe(this, ResourceObserver.decorateWithErrorHandling({ response ->
                    ConstantValues.prefs.userLogin = true
                    ConstantValues.prefs.apiToken = response.token
                    // The token is read back from prefs just after being written from
                    // response.token, so the preference and the global API token hold the same
                    // value.
                    ConstantValues.API_TOKEN = ConstantValues.prefs.apiToken!!
                    ConstantValues.prefs.currentUser = response.user
                    // This path opens HomeActivity without calling finishAffinity, unlike the
                    // Google path.
                    startActivity(ConstantValues.goIntent(this, HomeActivity::class.java))
                }, ToastMessageErrorView(this@AuthenticationActivity)))
            }
        }
    }

    private fun initGoogleSignIn() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == ConstantValues.RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, and the catch
                // block below handles that case.
                val account = task.getResult(ApiException::class.java)
                account?.let {
                    val map = HashMap<String, String>()
                    // Converting a null id gives the text "null".
                    map["google_id"] = it.id.toString() + ""
                    // Keep the current display name when the account has no name at all
                    displayName = if (it.displayName != null) {
                        it.displayName!!
                    } else if (it.givenName != null) {
                        it.givenName!!
                    } else if (it.familyName != null) {
                        it.familyName!!
                    } else {
                        displayName
                    }
                    map["name"] = displayName
                    // An absent email becomes the text "null" through toString.
                    map["email"] = it.email.toString()
                    map["device_type"] = ConstantValues.DEVICE_OS
                    map["device_token"] = ConstantValues.FCM_TOKEN
                    map["device_uid"] = ConstantValues.deviceId(this)
                    authViewModel.googleLogin(map).observe(this, ResourceObserver.decorateWithErrorHandling({ response ->
                        SignInFragment.timberLog.d(App.gson.toJson(response.user.toString()))
                        ConstantValues.prefs.userLogin = true
                        ConstantValues.prefs.apiToken = response.token
                        ConstantValues.prefs.currentUser = response.user
                        ConstantValues.API_TOKEN = ConstantValues.prefs.apiToken!!
                        App.changedLangFlag = true
                        startActivity(ConstantValues.goIntent(this, HomeActivity::class.java))
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so pressing back from HomeActivity does not return to the login screen.
                        finishAffinity()
                    }, ToastMessageErrorView(this)))
                }
            } catch (e: ApiException) {
                toasty.showErrorToasty("Google sign in failed")
                // On failure the Google client is also signed out. The success toast appears only
                // if that sign-out task completes successfully.
                mGoogleSignInClient.signOut()?.addOnCompleteListener(this) {
                    if (it.isSuccessful) {
                        toasty.showSuccessToasty("SignOut")
                    }
                }
            }
        }
    }
}
