/*
 * Lets the user change their password. One watcher on all three fields enables the update button
 * only when every field has text and the new and confirmation entries match. A click sends the
 * three values to the shared AuthViewModel. The result is observed through ResourceObserver's
 * error-handling wrapper: success shows a dialogue whose confirm action pops the back stack, and
 * errors go to a ToastMessageErrorView. The binding is created in onChildCreateView before init
 * wires the listeners, so the watcher and click handler can always reach it.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.databinding.FragmentChangePasswordBinding
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener

class ChangePasswordFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding : FragmentChangePasswordBinding
    lateinit var authViewModel : AuthViewModel
    private var defaultButtonTint: ColorStateList? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        // The view model is taken from the host activity rather than from this fragment. It
        // therefore outlives the fragment and is the same instance other fragments in that
        // activity get.
        authViewModel = ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    override  fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(layoutInflater)
        showOrHideBackButtonOfMainHostActivity(true)
        // The title is looked up by key, with the English literal passed along as the alternative
        // text.
        setActionBarTitleAndColorOfMainHostActivity(getTranslateFromBackend("change_password_title", "CHANGE PASSWORD"), R.color.blackDim)
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        init()
        return binding.root
    }

    private fun init() {
        binding.currentPassword.addTextChangedListener(watcher)
        binding.newPassword.addTextChangedListener(watcher)
        binding.confirmPassword.addTextChangedListener(watcher)
        binding.updatePasswordButton.setOnClickListener(this)
        // This captures the layout's own tint before any text is typed, so the watcher can restore
        // it when the button drops back to disabled.
        defaultButtonTint = binding.updatePasswordButton.backgroundTintList

    }
    /**
     * A single instance is attached to all three fields, so an edit in any of them re-evaluates
     * the whole rule.
     */
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
        override fun afterTextChanged(s: Editable?) {
            // The comparison is exact string equality, so case and trailing spaces count. For
            // example, new "abc1" with confirm "abc" keeps the button disabled. It is enabled once
            // confirm becomes "abc1" and the current password is non-empty.
            binding.updatePasswordButton.isEnabled = !Utils.isEmpty(binding.currentPassword) && !Utils.isEmpty(binding.newPassword) && !Utils.isEmpty(binding.confirmPassword) && binding.confirmPassword.text.toString() == binding.newPassword.text.toString()
            // Enabling applies the active tint; disabling restores the layout's original tint.
            if(binding.updatePasswordButton.isEnabled)
                binding.updatePasswordButton.backgroundTintList = ColorStateList.valueOf(Utils.dynamicColor())
            else
                binding.updatePasswordButton.backgroundTintList = defaultButtonTint
        }
    }

    override fun onClick(v: View?) {
        if(v== binding.updatePasswordButton){
            ConstantValues.preventDoubleClick(v)
            // mActivity is assigned in onCreate, so it is set before any click can reach this
            // handler.
            ConstantValues.hideKeyBoard(mActivity!!, v!!)
            // These keys become the request fields passed to changePassword. The confirmation is
            // sent as well as checked locally.
            val hash: HashMap<String,String> = HashMap()
            hash["current_password"] = binding.currentPassword.text.toString()
            hash["password"] = binding.newPassword.text.toString()
            hash["password_confirmation"] = binding.confirmPassword.text.toString()
            // The fragment is the lifecycle owner, so the observation stops when the fragment is
            // destroyed. Each click observes the new result returned by changePassword.
            authViewModel.changePassword(hash).observe(this, ResourceObserver.decorateWithErrorHandling({
                GenericDialogues.showDialogue(context,
                    getTranslateFromBackend("change_password_update_title", "Updated"),
                    getTranslateFromBackend("your_password_is_updated_successfully", "Your password is updated successfully"),
                    getTranslateFromBackend("ok_button", "OK"), "", object : OnYesNoClickListener {
                        override fun onYesClick() {
                            // Confirming the success dialogue leaves this screen by popping the
                            // fragment back stack.
                            mActivity.supportFragmentManager.popBackStack()
                        }
                        override fun onNoClick() {

                        }
                    })

            },ToastMessageErrorView(mActivity)))

        }
    }

}
