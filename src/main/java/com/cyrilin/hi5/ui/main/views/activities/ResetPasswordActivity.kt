/*
 * Lets the user set a new password and submit it through AuthViewModel.resetPassword, along with
 * whatever string map the launching intent supplied under this class's TAG key. The view model's
 * isLoading state shows and hides a LoadingDialog for as long as the activity observes it. Each
 * tap on the reset button adds both password fields to the map and observes a fresh result. A
 * success shows a translated confirmation dialog whose OK button goes back; failures go to a toast
 * error view.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.databinding.ActivityResetPasswordBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener

class ResetPasswordActivity :BaseActivity(), View.OnClickListener {

    lateinit var loadingDialog: LoadingDialog
    lateinit var binding : ActivityResetPasswordBinding
    lateinit var authViewModel: AuthViewModel
    /**
     * Starts empty so a request can still be built when the intent carries no extra; if the extra
     * is present it replaces this map, and the password keys are added on top.
     */
    private var map : HashMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        setContentView(binding.root)
        activity = this

        // The extra is read under TAG and cast unchecked to HashMap<String, String>; any other
        // serializable type would fail at this cast.
        if (intent.getSerializableExtra(TAG) != null) {
            map = intent.getSerializableExtra(TAG) as HashMap<String, String>
        }

        loadingDialog = LoadingDialog(this, false)

        binding.resetPasswordButton.setOnClickListener(this)
        binding.backArrow.setOnClickListener(this)

        Utils.setTheme(this.getActivity())


        // Bound to this activity's lifecycle, so the loading dialog follows every request this
        // view model flags as loading, not only the reset.
        authViewModel.isLoading.observe(this, Observer {
            if (it) loadingDialog.showProgressDialog() else loadingDialog.hideProgressDialog()
        })

    }


    override fun onClick(v: View) {

        if (v == binding.backArrow) onBackPressed()
        if (v == binding.resetPasswordButton) {
            // Double taps are blocked and the keyboard is closed before the fields are read.
            ConstantValues.preventDoubleClick(v);ConstantValues.hideKeyBoard(this, v)

            // These overwrite any "password" or "password_confirmation" entries from the intent
            // map, and the values are sent exactly as typed.
            map["password"] = binding.newPassword.text.toString()
            map["password_confirmation"] = binding.confirmPassword.text.toString()

            // Each tap subscribes to a new LiveData from resetPassword. The success block runs
            // through ResourceObserver's error-handling wrapper, which sends failures to a
            // ToastMessageErrorView.
            authViewModel.resetPassword(map).observe(this, ResourceObserver.decorateWithErrorHandling({

                GenericDialogues.showDialogue(this, "", getTranslateFromBackend("your_passwor_is_updated_successfully", "Your Password is updated successfully"), getTranslateFromBackend("ok_button", "OK"), "", object : OnYesNoClickListener {
                    override fun onYesClick() {
                        // Inside the object expression, plain this would be the listener, so the
                        // qualified form is needed to reach the activity.
                        this@ResetPasswordActivity.onBackPressed()
                    }
                    override fun onNoClick() {}
                })
            }, ToastMessageErrorView(this@ResetPasswordActivity)))
        }
    }

    private fun validation() {}

    companion object{
        private const val TAG = "ResetPasswordActivity"
        private val timberLog = TimberLog(TAG)
    }
}
