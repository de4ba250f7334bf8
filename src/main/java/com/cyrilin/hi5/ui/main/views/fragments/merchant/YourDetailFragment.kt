/*
 * Collects a merchant's name, email, mobile number with country code, and contact role, and shows
 * a validation hint under each field. The Next button checks the fields in order. If the number is
 * already verified, it builds a CreateMerchant and passes it to MerchantViewModel. Otherwise it
 * starts Firebase phone verification, whose code-sent callback opens a verification screen and, on
 * success, pushes the same merchant. The flags isMobileVerify, isMobileNumberValid and
 * previousMobile, and the chosen role, are shared state read by the watchers, the listeners in
 * this package and the Next handler. When the view model emits an existing merchant, the form is
 * prefilled and treated as verified.
 */
package com.cyrilin.hi5.ui.main.views.fragments.merchant

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.hbb20.CountryCodePicker
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.merchant.CreateMerchant
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.FragmentYourDetailBinding
import com.cyrilin.hi5.ui.main.viewmodels.MerchantViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.MerchantPackageBuyActivity
import com.cyrilin.hi5.ui.main.views.activities.MerchantUpgradeActivity
import com.cyrilin.hi5.ui.main.views.activities.UpdateMobileNumberVerifyActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionModelForMerchantContractBottomSheet
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.BetterActivityResult
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.util.concurrent.TimeUnit

class YourDetailFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    var toasty: Toasty? = null
    private var mAuth: FirebaseAuth? = null
    private lateinit var merchantViewModel: MerchantViewModel
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var manager: FragmentManager
    /**
     * Read without an isInitialized check at the merchant-building steps, so it must first be set
     * by the single-role default, ContactRoleItemClickListener or the merchant observer; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var selectedContactRoleOption: SelectionModelForMerchantItem
    /**
     * Mobile number loaded from the merchant model; the mobile field's watcher compares against it
     * to decide whether a new verification is needed.
     */
    var previousMobile = ""
    /**
     * When true, Next skips Firebase verification and advances at once; edits to the mobile field
     * and successful verification change it.
     */
    var isMobileVerify = false
    /**
     * Set by the picker's validity listeners and read by Next and by the mobile hint logic.
     */
    var isMobileNumberValid = false
    var verificationId = ""
    /**
     * Public so ContactRoleItemClickListener and MobileNumberValidityListener can reach the views;
     * it is only usable after onChildCreateView has run.
     */
    lateinit var binding: FragmentYourDetailBinding

    /**
     * Any broadcast with the action registered in onViewCreated reveals the hints of all empty
     * fields at once.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            notDataFillUp()
        }
    }


    /**
     * Shared by the name, email and role fields. Only the focused field's hint is updated, so
     * typing in one field never reveals hints under the others.
     */
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (binding.fullName.hasFocus()) {
                if (!Utils.isEmpty(binding.fullName)) {
                    binding.tvValidName.visibility = View.GONE
                } else {
                    binding.tvValidName.visibility = View.VISIBLE
                }
            }
            if (binding.emailAddress.hasFocus()) {
                if (!Utils.isEmpty(binding.emailAddress) && Utils.isValidEmail(binding.emailAddress)) {
                    binding.tvValidEmail.visibility = View.GONE
                } else {
                    binding.tvValidEmail.visibility = View.VISIBLE
                }
            }
            if (binding.mobileEditTxt.hasFocus()) {
                // Depends on isMobileNumberValid as last set by the picker's validity listener,
                // not on the text alone.
                if (!Utils.isEmpty(binding.mobileEditTxt) && isMobileNumberValid) {
                    binding.tvValidNumber.visibility = View.GONE
                } else {
                    binding.tvValidNumber.visibility = View.VISIBLE
                }
            }
            if (binding.contactRole.hasFocus()) {
                if (!Utils.isEmpty(binding.contactRole)) {
                    binding.tvValidRole.visibility = View.GONE
                } else {
                    binding.tvValidRole.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Receives the outcome of sendVerificationCode; each path hides the progress shown there.
     */
    private val mCallBack: OnVerificationStateChangedCallbacks =
        object : OnVerificationStateChangedCallbacks() {
            // Only hides progress; it neither sets isMobileVerify nor advances the flow.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                hideProgress()
            }

            override fun onVerificationFailed(e: FirebaseException) {
                hideProgress()
                // A message containing TOO_SHORT gets a translated alert; every other failure
                // shows Firebase's raw message in a toast.
                if (e.message.toString().contains("TOO_SHORT")) {
                    showAlert("" + TranslationUtils.getStringByKey("general_the_phone_number_you_entered_is_too_short", "general_the_phone_number_you_entered_is_too_short"))
                } else {
                    Toast.makeText(mActivity, e.message, Toast.LENGTH_LONG).show()
                }
            }

            // Stores the verification id and opens UpdateMobileNumberVerifyActivity with the
            // country code, the id and the number with plain spaces removed.
            override fun onCodeSent(s: String, forceResendingToken: ForceResendingToken) {
                hideProgress()
                verificationId = s
                activityLauncher.launch(
                    Intent(mActivity, UpdateMobileNumberVerifyActivity::class.java)
                        .putExtra("country_code", binding.ccp.selectedCountryCodeWithPlus)
                        .putExtra("verificationId", verificationId)
                        .putExtra("mobile_no", binding.mobileEditTxt.text.toString().trim().replace(" ","")),
                    BetterActivityResult.OnActivityResult<ActivityResult> { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // Runs only on RESULT_OK and builds the same merchant as the verified
                            // branch of Next; any other result leaves the form as it was.
                            binding.tvValidRole.visibility = View.GONE
                            val merchant = CreateMerchant()
                            merchant.name = binding.fullName.text.toString()
                            merchant.email = binding.emailAddress.text.toString()
                            merchant.flagCountryCode = binding.ccp.selectedCountryNameCode
                            merchant.countryCode = binding.ccp.selectedCountryCodeWithPlus.toString()
                            // previousMobile is not updated here, so a later edit of the mobile
                            // field sets this back to false, even if the text returns to the
                            // number just verified.
                            isMobileVerify = true
                            // \s+ strips all whitespace, e.g. "555 01 00" becomes "5550100".
                            merchant.mobileNumber = binding.mobileEditTxt.text.toString().replace("\\s+".toRegex(), "")
                            merchant.contactRoleId = "${selectedContactRoleOption.id}"
                            ConstantValues.preventDoubleClick(binding.next)
                            // The merchant data is stored before nextButtonClick so the next step
                            // sees it.
                            merchantViewModel.updateMerchantHashMap(merchant)
                            merchantViewModel.nextButtonClick(true)
                        }
                    })
            }
        }

    /**
     * View models are obtained with the activity as scope, so this fragment shares the same
     * instances with its host activity. mAuth set here is required by sendVerificationCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        manager = mActivity.supportFragmentManager
        val firebaseAuth = FirebaseAuth.getInstance()
        mAuth = firebaseAuth
        sharedViewModel =
            ViewModelProvider(mActivity).get(SharedViewModel::class.java)
        merchantViewModel =
            ViewModelProvider(mActivity).get(MerchantViewModel::class.java)
        toasty = Toasty(requireContext())
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYourDetailBinding.inflate(layoutInflater)

        // IS_RTL equal to 1 aligns fields and hints to the end and forces RTL on the phone row;
        // any other value uses start alignment and LTR.
        if (ConstantValues.IS_RTL == 1) {
            binding.fullName.gravity = Gravity.END
            binding.phoneNoWithCode.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.mobileEditTxt.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.emailAddress.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.contactRole.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.tvValidRole.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.tvValidName.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.tvValidEmail.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.tvValidNumber.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            binding.fullName.gravity = Gravity.START
            binding.phoneNoWithCode.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.mobileEditTxt.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.emailAddress.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.contactRole.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.tvValidRole.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.tvValidName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.tvValidEmail.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.tvValidNumber.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the bottom sheet's preselection; the role click handler sets it again once a role
        // exists.
        ConstantValues.lastCheckedPositionUpgrade = -1
        requireActivity().registerReceiver(mMessageReceiver, IntentFilter("com.CUSTOM_INTENT"))

        binding.ccp.setCustomDialogTextProvider(object : CountryCodePicker.CustomDialogTextProvider {
            override fun getCCPDialogTitle(language: CountryCodePicker.Language?, defaultTitle: String?): String {
                return getTranslateFromBackend("select_country_title", "Select a country")
            }

            override fun getCCPDialogSearchHintText(language: CountryCodePicker.Language?, defaultSearchHintText: String?): String {
                return getTranslateFromBackend("search_country", "Search...")
            }

            override fun getCCPDialogNoResultACK(language: CountryCodePicker.Language?, defaultNoResultACK: String?): String {
                return ""
            }
        })

        // Binds the mobile field to the picker so the picker reports validity changes for the
        // number typed against the selected country.
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt)
        // Validity is by length alone, counting spaces in the raw text: "12" is invalid and "1 2"
        // is valid.
        binding.ccp.setPhoneNumberValidityChangeListener { isValidNumber ->
            if (binding.mobileEditTxt.text.toString().length >= 3) {
                isMobileNumberValid = true
            } else {
                isMobileNumberValid = false
            }
        }
        binding.fullName.addTextChangedListener(watcher)
        binding.emailAddress.addTextChangedListener(watcher)
        // The mobile field gets its own watcher because, besides the per-focus hints, it must also
        // recompute isMobileVerify on every edit.
        binding.mobileEditTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {

                // Replaces the picker's validity listener on each edit with
                // MobileNumberValidityListener, which applies the same three-character rule.
                binding.ccp.setPhoneNumberValidityChangeListener(MobileNumberValidityListener(this@YourDetailFragment))

                // Only the already verified number skips a new verification
                if (previousMobile == binding.mobileEditTxt.text.toString()) {
                    // The comparison uses the raw text, so "555 0100" does not match a stored
                    // "5550100" and forces verification.
                    isMobileVerify = true
                } else {
                    isMobileVerify = false
                }


                // These checks repeat the shared watcher's per-focus hint logic, since this field
                // does not use that watcher.
                if (binding.fullName.hasFocus()) {
                    if (!Utils.isEmpty(binding.fullName)) {
                        binding.tvValidName.visibility = View.GONE
                    } else {
                        binding.tvValidName.visibility = View.VISIBLE
                    }
                }
                if (binding.emailAddress.hasFocus()) {
                    if (!Utils.isEmpty(binding.emailAddress) && Utils.isValidEmail(binding.emailAddress)) {
                        binding.tvValidEmail.visibility = View.GONE
                    } else {
                        binding.tvValidEmail.visibility = View.VISIBLE
                    }
                }
                if (binding.mobileEditTxt.hasFocus()) {
                    if (!Utils.isEmpty(binding.mobileEditTxt) && isMobileNumberValid) {
                        binding.tvValidNumber.visibility = View.GONE
                    } else {
                        binding.tvValidNumber.visibility = View.VISIBLE
                    }
                }
                if (binding.contactRole.hasFocus()) {
                    if (!Utils.isEmpty(binding.contactRole)) {
                        binding.tvValidRole.visibility = View.GONE
                    } else {
                        binding.tvValidRole.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Exactly one role is preselected and shown; with zero or several roles the choice stays
        // unset until the user picks one. The !! throws if App.selectionModelForMerchant is null.
        if (App.selectionModelForMerchant!!.contactRole.size == 1) {
            selectedContactRoleOption = App.selectionModelForMerchant!!.contactRole[0]
            binding.contactRole.setText(selectedContactRoleOption.name)
            // The role text is set before the shared watcher is attached below, so this setText
            // does not run the watcher.
            if (!Utils.isEmpty(binding.contactRole)) {
                binding.tvValidRole.visibility = View.INVISIBLE
            } else {
                binding.tvValidRole.visibility = View.VISIBLE
            }
        }
        binding.contactRole.addTextChangedListener(watcher)


        binding.contactRole.setOnClickListener {
            if (isAdded) {
                // The check is needed because the role is lateinit. The current role id is passed
                // as the bottom sheet's preselected position.
                if (this::selectedContactRoleOption.isInitialized) {
                    ConstantValues.lastCheckedPositionUpgrade = selectedContactRoleOption.id
                }
                // The bottom sheet lists the app's contact roles and reports the choice to
                // ContactRoleItemClickListener, which updates this fragment.
                val merchantRoleBottomSheet = SelectionModelForMerchantContractBottomSheet(binding.contactRole.hint.toString(), App.selectionModelForMerchant!!.contactRole, ContactRoleItemClickListener(this))
                merchantRoleBottomSheet.show(manager, TAG)
            }
        }



        // Checks name, number validity, email and role in that order and stops at the first
        // failure, showing only that hint; e.g. an empty name with a bad email shows just the name
        // hint.
        binding.next.setOnClickListener {
            if (Utils.isEmpty(binding.fullName)) {
                binding.tvValidName.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Uses only the length-based flag; an empty field leaves the flag false as well.
            if (!isMobileNumberValid) {
                binding.tvValidNumber.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (Utils.isEmpty(binding.emailAddress) || !Utils.isValidEmail(binding.emailAddress)) {
                binding.tvValidEmail.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (Utils.isEmpty(binding.contactRole)) {
                binding.tvValidRole.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // A verified number advances at once; an unverified one starts phone verification and
            // advances later from onCodeSent's result callback.
            if (isMobileVerify) {
                binding.tvValidRole.visibility = View.GONE
                val merchant = CreateMerchant()
                merchant.name = binding.fullName.text.toString()
                merchant.email = binding.emailAddress.text.toString()
                merchant.flagCountryCode = binding.ccp.selectedCountryNameCode
                merchant.countryCode = binding.ccp.selectedCountryCodeWithPlus.toString()
                merchant.mobileNumber =
                    binding.mobileEditTxt.text.toString().replace("\\s+".toRegex(), "")
                merchant.contactRoleId = "${selectedContactRoleOption.id}"
                ConstantValues.preventDoubleClick(binding.next)
                merchantViewModel.updateMerchantHashMap(merchant)
                merchantViewModel.nextButtonClick(true)
            } else {
                // E.g. "+1" plus "555 0100" gives "+15550100"; only plain spaces are removed here.
                sendVerificationCode(
                    binding.ccp.selectedCountryCodeWithPlus + binding.mobileEditTxt.text.toString().trim().replace(" ","")
                )
            }
        }
        // When an existing merchant arrives, the form is prefilled, marked verified, and the
        // package buttons are shown.
        merchantViewModel.merchantModel.observe(mActivity, Observer { response ->
            selectedContactRoleOption = response.contactRoleId
            binding.btnPackage.visibility = View.VISIBLE
            binding.btnPackagePurchase.visibility = View.VISIBLE
            binding.btnPackage.setOnClickListener {
                // Each button disables itself to block repeated launches; onResume enables both
                // again.
                binding.btnPackage.setEnabled(false)
                // viewPackage is "-1" for this button and "1" for the purchase button; both pass
                // the merchant id.
                mActivity.startActivity(Intent(mActivity, MerchantPackageBuyActivity::class.java).putExtra("viewPackage", "-1").putExtra("merchantId", response.id.toString()))
            }
            binding.btnPackagePurchase.setOnClickListener {
                binding.btnPackagePurchase.setEnabled(false)

                mActivity.startActivity(Intent(mActivity, MerchantPackageBuyActivity::class.java).putExtra("viewPackage", "1").putExtra("merchantId", response.id.toString()))
            }
            binding.fullName.setText("" + response.name)
            binding.emailAddress.setText("" + response.email)
            binding.contactRole.setText("" + selectedContactRoleOption.name)
            // This setText runs the mobile watcher while previousMobile still holds its old value,
            // which may clear isMobileVerify; the assignments just below restore it.
            binding.mobileEditTxt.setText("" + response.mobileNumber)
            // The "+" is stripped before parsing, e.g. "+91" becomes 91; a non-numeric code makes
            // toInt throw NumberFormatException.
            binding.ccp.setCountryForPhoneCode(response.countryCode.replace("+", "").toInt())
            previousMobile = response.mobileNumber.toString()
            isMobileVerify = true
            // Mirrors the prefilled form into the view model without flagCountryCode and without
            // calling nextButtonClick.
            val merchant = CreateMerchant()
            merchant.name = binding.fullName.text.toString()
            merchant.email = binding.emailAddress.text.toString()
            merchant.countryCode = binding.ccp.selectedCountryCodeWithPlus.toString()
            merchant.mobileNumber = binding.mobileEditTxt.text.toString()
            merchant.contactRoleId = "${selectedContactRoleOption.id}"
            merchantViewModel.updateMerchantHashMap(merchant)
            (mActivity as MerchantUpgradeActivity).isNextButtonActive = true

            if (ConstantValues.prefs.currentUser!!.userType != "user") {
                if (ConstantValues.prefs.currentUser!!.userType == "merchant") {
                    selectedContactRoleOption = response.contactRoleId
                }
            } else {
                selectedContactRoleOption = response.contactRoleId
            }

        })
    }


    // Shows the validation hint of every empty field
    fun notDataFillUp() {
        // Only emptiness after trimming is checked, so unlike Next a malformed email or a
        // too-short number hides its hint here.
        if (binding.fullName.text.toString().trim().equals("", ignoreCase = true)) {
            binding.tvValidName.visibility = View.VISIBLE
        } else {
            binding.tvValidName.visibility = View.GONE
        }

        if (binding.mobileEditTxt.text.toString().trim().equals("", ignoreCase = true)
        ) {
            binding.tvValidNumber.visibility = View.VISIBLE
        } else {
            binding.tvValidNumber.visibility = View.GONE
        }

        if (binding.emailAddress.text.toString().trim().equals("", ignoreCase = true)
        ) {
            binding.tvValidEmail.visibility = View.VISIBLE
        } else {
            binding.tvValidEmail.visibility = View.GONE
        }

        if (binding.contactRole.text.toString().trim().equals("", ignoreCase = true)) {
            binding.tvValidRole.visibility = View.VISIBLE
        } else {
            binding.tvValidRole.visibility = View.GONE
        }
    }


    /**
     * Enables the package buttons again after returning from MerchantPackageBuyActivity, since
     * each one disables itself when clicked.
     */
    override fun onResume() {
        super.onResume()
        binding.btnPackagePurchase.setEnabled(true)
        binding.btnPackage.setEnabled(true)
    }


    /**
     * Requires onCreate to have set mAuth, or the !! throws. Firebase waits up to 120 seconds, and
     * the results reach mCallBack.
     */
    private fun sendVerificationCode(number: String) {
        showProgress()
        val options = PhoneAuthOptions.newBuilder(mAuth!!)
            .setPhoneNumber(number)
            .setTimeout(120L, TimeUnit.SECONDS)
            .setActivity(mActivity)
            .setCallbacks(mCallBack)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * newInstance stores both params in the arguments bundle, and onCreate reads them back with
     * the same keys. TAG names the role bottom sheet's transaction.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): YourDetailFragment {
            val fragment = YourDetailFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "YourDetailFragment"
    }
}
