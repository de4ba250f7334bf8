/*
 * Shows and edits the signed-in user's profile (name, email, mobile number with a country picker,
 * birth date, nationality, area and gender) and sends changes to the server through
 * AuthViewModel.updateProfile. onCreate takes the user from ConstantValues.prefs. init fills the
 * views from it and wires watchers that enable the update button only when the form passes its
 * checks. A changed email or number can need a six-digit code first, sent by the app's own OTP
 * endpoint or by Firebase phone auth depending on app settings. A matched code sets
 * is_email_update or is_mobile_update, and those flags decide which fields the update sends.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ActionMode
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.places.api.model.Place
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.data.model.GenderPojo
import com.cyrilin.hi5.data.model.errorResponse.MerchantError
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.data.model.user.User
import com.cyrilin.hi5.databinding.FragmentMyProfileBinding
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.GooglePlaceAutocompleteBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionAreaBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionCountryBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionModelForGendertBottomSheet
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.DatePickerDialogFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import com.sdsmdg.tastytoast.TastyToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Acts as its own click listener. onClick dispatches on which view was tapped, so each clickable
 * view registered in init must also be matched there.
 */
class MyProfileFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentMyProfileBinding
    lateinit var sharedViewModel: SharedViewModel
    lateinit var authViewModel: AuthViewModel
    /**
     * Set to 1 once a new email is accepted, either by a matched code or by a change while
     * is_otp_login is "0". While it is 1, the update sends only the email fields instead of the
     * full profile. Reset to 0 after a successful update.
     */
    var is_email_update = 0
    /**
     * Set to 1 when a new number's code is confirmed, locally or through Firebase sign-in. While
     * it is 1, the update sends the number fields instead of the full profile. Reset to 0 after a
     * successful update.
     */
    var is_mobile_update = 0
    private var mAuth: FirebaseAuth? = null
    /**
     * Firebase verification id saved in onCodeSent. verifyCode pairs it with the six typed digits,
     * so it stays empty until a Firebase code has been sent.
     */
    var verificationId = ""
    /**
     * Two-minute resend timers, one per channel. Each is cancelled before a new one starts and
     * after a successful update, so only one ticks per code panel.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countDownTimerPhone: CountDownTimer? = null
    /**
     * Code returned by the app's OTP endpoint. The validate buttons compare the six boxes, joined
     * in order, against it as plain strings.
     */
    var sendOtp = ""
    lateinit var manager: FragmentManager
    /**
     * Cache of areas for the current country id. When it is empty, the next tap on the area field
     * fetches from the server. Choosing a new nationality clears it.
     */
    var areaList = ArrayList<GenderData>()
    lateinit var dialogLoaderNew: LoadingDialog


    /**
     * Stays uninitialized when the stored user has neither nationality nor country, so every
     * reader checks ::selectedNationality.isInitialized first.
     */
    lateinit var selectedNationality: SelectionModelForMerchantItem
    /**
     * -1 means no gender has been chosen. It is still sent as gender_id "-1" in that case.
     */
    var genderId = -1
    /**
     * Birth date in yyyy-MM-dd form for the API, or empty, in which case date_of_birth is left out
     * of the full-profile update.
     */
    var birthDateSendAPi = ""

    companion object {
        private const val TAG = "MyProfileFragment"
        val timberLog = TimberLog(TAG)
    }

    /**
     * Snapshot of the stored user taken in onCreate. A successful update replaces
     * ConstantValues.prefs.currentUser but does not reassign this field.
     */
    lateinit var user: User

    /**
     * Needs a stored current user, because the !! throws if none is saved. Both view models come
     * from the activity's ViewModelProvider, so they are shared with other fragments of the same
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        mActivity = requireActivity()
        user = ConstantValues.prefs.currentUser!!
        timberLog.d("User :" + Gson().toJson(user))
        manager = requireActivity().supportFragmentManager
        dialogLoaderNew = LoadingDialog(requireActivity(), false)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        authViewModel = ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    /**
     * Inflates the layout, styles the host toolbar and then runs init. init reads binding, so it
     * must come after the inflate.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyProfileBinding.inflate(layoutInflater)
        changeToolbarColorOfMainHostActivity(mActivity!!.getColor(R.color.white))
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend(
                "my_profile_title",
                "My Profile"
            ), R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        init()
        return binding.root
    }


    /**
     * Enables the update button only when the name is non-empty, the email is non-empty and valid,
     * isMobileNumberValid is true and the number has at least three characters. It then restyles
     * the button to match.
     */
    private fun validation() {
        binding.updateAccountBtn.isEnabled =
            !Utils.isEmpty(binding.fullName) && !Utils.isEmpty(binding.emailAddress)
                    && Utils.isValidEmail(binding.emailAddress)
                    && this.isMobileNumberValid
                    && binding.mobileEditTxt.text.toString().length >= 3

        themeColorChange()

    }


    /**
     * Shared by the name and email fields. It repeats the validation check after every edit so the
     * button follows the form.
     */
    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding.updateAccountBtn.isEnabled =
                !Utils.isEmpty(binding.fullName) && !Utils.isEmpty(binding.emailAddress)
                        && Utils.isValidEmail(binding.emailAddress)
                        && this@MyProfileFragment.isMobileNumberValid
                        && binding.mobileEditTxt.text.toString().length >= 3

            themeColorChange()
        }
    }

    /**
     * Returns the same watcher instance that init attaches, so a caller can detach exactly that
     * listener.
     */
    fun getWatcher(): TextWatcher {
        return watcher
    }


    /**
     * An enabled button gets a rounded rectangle in the dynamic accent colour with a 5 dp radius.
     * A disabled one gets plain gray. Call this after every change to isEnabled, because changing
     * the state alone does not change the look.
     */
    private fun themeColorChange() {
        if (binding.updateAccountBtn.isEnabled) {
            binding.updateAccountBtn.background = Shapes().createRectangleDrawable(
                accentColor = Utils.dynamicStrColor(),
                cornerRadiusDp = 5f,
                context = mActivity
            )
        } else {
            binding.updateAccountBtn.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_gray
                )
            )
        }
    }

    /**
     * Read by validation and the shared watcher. It is false until the country picker's validity
     * listener first fires.
     */
    var isMobileNumberValid = false

    /**
     * Order matters here. The name and email watchers are attached before the stored values are
     * set, so setText runs validation through them. The email-change watcher is attached later, so
     * loading the stored email does not show the verify link.
     */
    private fun init() {
        // The spacing shows and the complete-profile hint hides when the stored number has any
        // characters. The elvis binds before the comparison, so a null number counts as length 0.
        binding.viewSpacing.visibility =
            if (ConstantValues.prefs.currentUser!!.mobileNo?.toString()?.length ?: 0 > 0) {
                View.VISIBLE
            } else View.GONE
        binding.tvCompleteProfile.visibility =
            if (ConstantValues.prefs.currentUser!!.mobileNo?.toString()?.length ?: 0 == 0) {
                View.VISIBLE
            } else View.GONE
        binding.fullName.addTextChangedListener(watcher)
        binding.emailAddress.addTextChangedListener(watcher)

        otpThemeColorChange()
        // Shows the phone verify link only when the number differs from previousMobileNumber and
        // both is_mobile_otp_login and is_otp_login are "1".
        binding.mobileEditTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }


            override fun afterTextChanged(s: Editable?) {
                binding.tvPhoneVerify.visibility =
                    if ((previousMobileNumber == binding.mobileEditTxt.text.toString()).not() && Utils.getValueByKey(
                            "is_mobile_otp_login"
                        )
                            .equals("1")
                        && Utils.getValueByKey("is_otp_login") == "1"
                    ) {
                        View.VISIBLE
                    } else View.GONE

                // Recomputes the button state from name, email and number length, then restyles
                // it.
                binding.updateAccountBtn.isEnabled =
                    !Utils.isEmpty(binding.fullName) && !Utils.isEmpty(binding.emailAddress)
                            && Utils.isValidEmail(binding.emailAddress)
                            && binding.mobileEditTxt.text.toString().length >= 3
                themeColorChange()

            }

        })
        // Called by the picker when number validity changes. It records the three-character length
        // rule, not the validity flag the picker passes in.
        binding.ccp.setPhoneNumberValidityChangeListener {
            isMobileNumberValid = binding.mobileEditTxt.text.toString().length >= 3
        }


        // A gender id of 0 or below counts as unset. genderId then stays -1 and the saved last
        // gender is left as it was.
        if (user.gender_id > 0) {
            genderId = user.gender_id
            ConstantValues.prefs.lastSelectedGenderId = user.gender_id.toString()
        }
        binding.tvGender.setText(user.gender)

        // Nationality takes priority over country, and only a nationality also sets the global
        // country code.
        if (user.nationality != null) {
            selectedNationality = user.nationality!!
            ConstantValues.setCountryCode(selectedNationality.countryCode)
        } else if (user.country != null) {
            selectedNationality = user.country!!
        }

        showOrHideProgressBar(authViewModel)
        binding.fullName.setText(user.name)
        binding.emailAddress.setText(user.email)
        binding.mobileEditTxt.setText(user.mobileNo)
        binding.edLiveIn.setText(user.livesIn)
        // Baseline for the phone verify link. A null number becomes the text "null" here through
        // toString.
        previousMobileNumber = user.mobileNo.toString()

        // Expects the stored date as yyyy-MM-dd with at least ten characters and shows it as
        // dd-MM-yyyy. For example, "1990-04-23" is shown as "23-04-1990", while the raw value is
        // kept for the API.
        if (user.dateOfBirth != null && user.dateOfBirth!!.isNotEmpty()) {
            birthDateSendAPi = user.dateOfBirth.toString()
            val year = user.dateOfBirth?.substring(0, 4)
            val day = user.dateOfBirth?.substring(8, 10)
            val month = user.dateOfBirth?.substring(5, 7)
            binding.edDob.setText("$day-$month-$year")
        } else {
            binding.edDob.setText("")
        }

        binding.edNAtionality.setText(
            if (user.nationality != null) user.nationality!!.name else ""
        )
        // Set before the country-change listener is added below, so loading the saved flag does
        // not clear the number.
        binding.ccp.setCountryForNameCode(user.flagCountryCode)


        binding.edLiveIn.setOnClickListener(this)
        binding.edNAtionality.setOnClickListener(this)
        binding.edDob.setOnClickListener(this)
        binding.updateAccountBtn.setOnClickListener(this)
        binding.tvGender.setOnClickListener(this)
        binding.tvDeleteAccountBtn.setOnClickListener(this)

        // Keeps App.genderList current for the gender sheet. The activity is the lifecycle owner,
        // so the observer lives as long as the activity.
        sharedViewModel.gender.observe(requireActivity(), Observer {
            it.successData?.let { gender ->
                App.genderList = gender.data
            }
        })
        themeColorChange()
        // Aligns the number text to the end in right-to-left layouts and to the start otherwise.
        if (ConstantValues.IS_RTL == 1) {
            binding.mobileEditTxt.gravity = Gravity.END
        } else {
            binding.mobileEditTxt.gravity = Gravity.START
        }
        // Links the number field to the picker so the picker judges the number against the
        // selected country.
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt)

        // Switching country empties the number. That re-runs the number watcher, which disables
        // the button through its length check.
        binding.ccp.setOnCountryChangeListener {
            binding.mobileEditTxt.setText("")
        }

        // Sets the initial button state once all fields have been filled.
        validation()
        binding.emailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // If the email differs and is_otp_login is "1", the verify link shows. If it differs
            // and the flag is "0", the email is marked updated without a code. Otherwise the link
            // hides.
            override fun afterTextChanged(s: Editable?) {
                if (binding.emailAddress.text.toString() != ConstantValues.prefs.currentUser!!.email && Utils.getValueByKey(
                        "is_otp_login"
                    ) == "1"
                ) {
                    binding.tvEmailVerify.visibility = View.VISIBLE
                } else if (binding.emailAddress.text.toString() != ConstantValues.prefs.currentUser!!.email && Utils.getValueByKey(
                        "is_otp_login"
                    ) == "0"
                ) {
                    is_email_update = 1
                    binding.tvEmailVerify.visibility = View.GONE
                } else binding.tvEmailVerify.visibility = View.GONE
            }
        })
        // Requests an email code. On success, sendOtp opens the code panel and starts the timer.
        binding.tvEmailVerify.setOnClickListener {
            sendOtp(1)
        }
        // Nothing happens unless is_otp_login is "1". The is_firebase_otp_active switch then
        // chooses Firebase phone auth with the full +code number, or the app's own endpoint.
        binding.tvPhoneVerify.setOnClickListener {
            if (Utils.getValueByKey("is_otp_login") == "1") {
                if (ConstantValues.getAppControlByKey("is_firebase_otp_active")
                        .toString().equals("1", true)
                ) {
                    sendVerificationCode(binding.ccp.selectedCountryCodeWithPlus.toString() + binding.mobileEditTxt.text.toString())
                } else
                    sendOtp(2)
            }
        }
        // Compares the six email boxes, joined in order, with the server code. A match marks the
        // email updated and submits at once through the update button; otherwise a toast reports a
        // wrong code.
        binding.tvValidate.setOnClickListener {
            if (sendOtp == "${binding.edOne.text}${binding.edTwo.text}${binding.edThree.text}${binding.edFour.text}${binding.edFive.text}${binding.edSix.text}") {
                is_email_update = 1
                binding.updateAccountBtn.performClick()
            } else
                Toast.makeText(
                    activity,
                    TranslationUtils.getStringByKey(
                        "verification_code_does_not_match",
                        "OTP not a valid"
                    )!!,
                    Toast.LENGTH_LONG
                )
                    .show()
        }
        // All six phone boxes must be filled, otherwise the tap does nothing.
        binding.tvValidatePhone.setOnClickListener {
            if (binding.edOnePhone.text.toString().isNotEmpty() &&
                binding.edTwoPhone.text.toString().isNotEmpty() &&
                binding.edThreePhone.text.toString().isNotEmpty() &&
                binding.edFourPhone.text.toString().isNotEmpty() &&
                binding.edFivePhone.text.toString().isNotEmpty() &&
                binding.edSixPhone.text.toString().isNotEmpty()
            ) {
                // Firebase path: the code is checked against verificationId. Success only sets
                // is_mobile_update, so the user still has to tap update.
                if (ConstantValues.getAppControlByKey("is_firebase_otp_active")
                        .toString().equals("1", true)
                ) {
                    verifyCode(
                        verificationId,
                        "${binding.edOnePhone.text}" +
                                "${binding.edTwoPhone.text}" +
                                "${binding.edThreePhone.text}" +
                                "${binding.edFourPhone.text}" +
                                "${binding.edFivePhone.text}" +
                                "${binding.edSixPhone.text}"
                    )
                } else {
                    // Endpoint path mirrors the email check: a match submits through the update
                    // button, otherwise a toast appears.
                    if (sendOtp == "${binding.edOnePhone.text}" +
                        "${binding.edTwoPhone.text}" +
                        "${binding.edThreePhone.text}" +
                        "${binding.edFourPhone.text}" +
                        "${binding.edFivePhone.text}" +
                        "${binding.edSixPhone.text}"
                    ) {
                        is_mobile_update = 1
                        binding.updateAccountBtn.performClick()
                    } else
                        Toast.makeText(
                            activity,
                            TranslationUtils.getStringByKey(
                                "verification_code_does_not_match",
                                "OTP not a valid"
                            )!!,
                            Toast.LENGTH_LONG
                        )
                            .show()
                }
            }

        }

        // Long press and text selection are turned off because the area field is filled only from
        // the pickers that onClick opens.
        binding.edLiveIn.setLongClickable(false);
        binding.edLiveIn.setTextIsSelectable(false);

        // Keeps the text selection menu from opening on the area field
        binding.edLiveIn.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        })

        // Chains the twelve code boxes so focus moves forward when a digit is typed and back when
        // delete is pressed in an empty box.
        attachTextWatchers()

    }

    /**
     * Tests the tapped view against each clickable view in turn. Each branch guards on a different
     * view, so only one runs per tap.
     */
    override fun onClick(v: View?) {
        if (v == binding.edDob) {
            ConstantValues.preventDoubleClick(v)
            // Two calendars are passed to DatePickerDialogFragment as its maxDate and minDate
            // arguments, in that order: one set 100 years back and one set 10 years back.
            val maxDate = Calendar.getInstance()
            maxDate.add(Calendar.YEAR, -100)
            val minDate = Calendar.getInstance()
            minDate.add(Calendar.YEAR, -10)

            DatePickerDialogFragment(
                { _, year, monthOfYear, dayOfMonth ->
                    val c = Calendar.getInstance()
                    // Kotlin's indexed set calls Calendar.set(year, month, day), and the month is
                    // zero-based. Picking 5 March 2000 gives month 2, which is shown as
                    // "05-03-2000" and kept as "2000-03-05" for the API.
                    c[year, monthOfYear] = dayOfMonth

                    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    val selectedDateStr = dateFormat.format(c.time)
                    binding.edDob.setText(selectedDateStr)
                    val changeDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val finalYear = changeDate.format(c.time)
                    birthDateSendAPi = finalYear
                },
                mActivity!!,
                maxDate,
                minDate
            ).show(childFragmentManager, "MyProfileFragment")
        }
        // Builds the update request. The loader is shown before the double-click guard and hidden
        // in both result handlers.
        if (v == binding.updateAccountBtn) {

            val mobileNumb = binding.mobileEditTxt.text.toString().trim()
            dialogLoaderNew.showProgressDialog()
            ConstantValues.preventDoubleClick(v)
            val params = HashMap<String, String>()
            // Email-only group, used after email verification or after an email change made
            // without a code.
            if (is_email_update == 1) {
                params["email"] = binding.emailAddress.text.toString()
                params["is_email_update"] = is_email_update.toString()

            }
            if (is_mobile_update == 1) {
                params["country_code"] =
                    binding.ccp.selectedCountryCodeWithPlus.toString()
                params["flag_country_code"] =
                    binding.ccp.selectedCountryNameCode.toString()
                params["mobile_no"] = mobileNumb
                params["is_mobile_update"] = is_mobile_update.toString()

            }
            // Full-profile group, used when neither verification flag is set. The number comes
            // from the form only if is_mobile_otp_login is "1", otherwise from the stored user;
            // the email likewise depends on is_email_login. Both flags go out as "0". For example,
            // after an email code match the request holds email, is_email_update=1, lives_in,
            // gender_id and any nationality, but no name.
            if (is_email_update == 0 && is_mobile_update == 0) {
                params["name"] = binding.fullName.text.toString()
                if (birthDateSendAPi != "") {
                    params["date_of_birth"] = birthDateSendAPi
                }
                if (Utils.getValueByKey("is_mobile_otp_login") == "1") {
                    params["country_code"] =
                        binding.ccp.selectedCountryCodeWithPlus.toString()
                    params["flag_country_code"] =
                        binding.ccp.selectedCountryNameCode.toString()
                    params["mobile_no"] = mobileNumb
                } else {
                    params["country_code"] = ConstantValues.prefs.currentUser!!.countryCode
                    params["flag_country_code"] =
                        ConstantValues.prefs.currentUser!!.flagCountryCode
                    params["mobile_no"] = ConstantValues.prefs.currentUser!!.mobileNo
                }
                if (Utils.getValueByKey("is_email_login") == "1") {
                    params["email"] = binding.emailAddress.text.toString()
                } else {
                    params["email"] = ConstantValues.prefs.currentUser!!.email
                }
                params["is_mobile_update"] = is_mobile_update.toString()
                params["is_email_update"] = is_email_update.toString()
            }
            // lives_in and gender_id are sent whichever group was chosen above, and nationality is
            // added only when one is set.
            params["lives_in"] = binding.edLiveIn.text.toString().trim().trimStart()
            if (::selectedNationality.isInitialized) {
                params["nationality"] = selectedNationality.id.toString()
            }
            params["gender_id"] = "$genderId"

            // The result is observed with the view's lifecycle owner. decorateWithErrorHandling
            // receives the success lambda and an ErrorView for failures.
            authViewModel.updateProfile(params)
                .observe(
                    viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                        { supportResponse ->
                            timberLog.d("$supportResponse")
                            // Saves the server's user as the current user before the flags are
                            // cleared, so later reads of prefs see the updated profile.
                            ConstantValues.prefs.currentUser = supportResponse.user
                            dialogLoaderNew.hideProgressDialog()
                            // Closes the code panel and stops the resend timer for whichever
                            // channel was just confirmed.
                            if (is_email_update == 1) {
                                countDownTimer?.cancel()
                                binding.llValidateCode.visibility = View.GONE
                                binding.tvEmailVerify.visibility = View.GONE
                            }
                            if (is_mobile_update == 1) {
                                countDownTimerPhone?.cancel()
                                binding.llValidateCodePhone.visibility = View.GONE
                                binding.tvPhoneVerify.visibility = View.GONE
                            }
                            is_email_update = 0
                            is_mobile_update = 0
                            GenericDialogues.showDialogue(
                                context,
                                getTranslateFromBackend(
                                    "update_successfully_validation_title",
                                    "Update Successfully"
                                ),
                                getTranslateFromBackend(
                                    "profile_update_validation_text",
                                    "Profile updated, You can update details at any time"
                                ),
                                getTranslateFromBackend("ok_button", "OK"),
                                "", object : OnYesNoClickListener {
                                    override fun onYesClick() {
                                    }

                                    override fun onNoClick() {
                                    }
                                }
                            )
                            dialogLoaderNew.hideProgressDialog()
                        },
                        object : ErrorView {
                            // Server errors arrive as errorData. It is parsed as MerchantError,
                            // and each message in the nested lists is passed to TastyToast. If
                            // parsing throws, the raw text goes to validJson instead.
                            override fun showError(message: ApiErrorResponse) {
                                dialogLoaderNew.hideProgressDialog()
                                val data = message?.errorData.toString()
                                var errorResponse: MerchantError
                                try {
                                    errorResponse = Gson().fromJson(data, MerchantError::class.java)
                                    errorResponse.errors.forEach {
                                        it.forEach {
                                            TastyToast.makeText(
                                                context,
                                                "${it.message}",
                                                TastyToast.LENGTH_SHORT,
                                                TastyToast.WARNING
                                            )
                                            dialogLoaderNew.hideProgressDialog()
                                        }

                                    }
                                } catch (e: Exception) {
                                    dialogLoaderNew.hideProgressDialog()
                                    validJson(data)
                                }

                            }
                        }
                    )
                )

        }


        // Needs a country id; when none is set, the tap is ignored.
        if (v == binding.edLiveIn) {
            if (ConstantValues.countryIdUser == null || ConstantValues.countryIdUser?.isEmpty() == true) return
            ConstantValues.preventDoubleClick(v)
            // When is_google_map_enabled is "1", place search opens and receives the field's hint
            // text as its country code. Otherwise the cached area list is shown, or fetched first
            // when it is empty.
            if (Utils.getValueByKey("is_google_map_enabled").equals("1")) {
                val countryCode = binding.edLiveIn.hint.toString()
                GooglePlaceAutocompleteBottomSheet(countryCode,
                    object : OnClickListenerDynamic<Place> {
                        override fun onItemClickListener(model: Place) {
                            binding.edLiveIn.setText(model.name)
                        }
                    }).show(manager, "MyProfileFragment")
            } else {
                if (areaList.isEmpty()) {
                    getArea(true)
                } else
                    SelectionAreaBottomSheet(
                        mActivity!!,
                        TranslationUtils.getStringByKey(
                            "select_area_title",
                            "Select Area"
                        )!!,
                        areaList,
                        object : OnClickListenerDynamicGender<GenderData> {
                            override fun onItemClickListenerGender(model: GenderData) {
                                binding.edLiveIn.setText(model.name)
                            }
                        }).show(mActivity!!.supportFragmentManager, "tag")
            }
        }

        // Preselects the list entry that matches the stored user's nationality, then the one in
        // selectedNationality if set. The later call wins.
        if (v == binding.edNAtionality) {
            if (!App.countriesList.isNullOrEmpty()) {
                App.countriesList.forEachIndexed { index, categories ->
                    val nationality = ConstantValues.prefs.currentUser?.nationality
                    if (nationality != null && nationality.id == categories.id) {
                        ConstantValues.setLastCheckedPositionUpgrade(categories.id)
                    }
                }
            }
            if (::selectedNationality.isInitialized) {
                ConstantValues.setLastCheckedPositionUpgrade(selectedNationality.id)
            }
            ConstantValues.preventDoubleClick(v)
            if (App.countriesList.isNullOrEmpty().not())
                SelectionCountryBottomSheet(TranslationUtils.getStringByKey(
                    "nationality_title",
                    "Nationality"
                )!!, App.countriesList, object :
                    OnClickListenerDynamic<SelectionModelForMerchantItem> {
                    // A new nationality updates the global country code and country id, then
                    // clears the area text and cache so the next area tap loads areas for that
                    // country.
                    override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                        selectedNationality = model
                        ConstantValues.setCountryCode(model.countryCode)
                        ConstantValues.countryIdUser = model.id.toString()
                        binding.edNAtionality.setText(selectedNationality.name)

                        binding.edLiveIn.setText("")
                        areaList.clear()
                    }
                }
                ).show(manager, "MyProfileFragment")

        }
        // The gender sheet lists App.genderList as filled by the observer in init. The choice is
        // stored in genderId and saved to prefs as the last selected gender.
        if (v == binding.tvGender) {
            SelectionModelForGendertBottomSheet(
                TranslationUtils.getStringByKey(
                    "select_salon_type_title",
                    "Select Salon Type"
                )!!,
                App.genderList,
                object : OnClickListenerDynamicGender<GenderData> {
                    override fun onItemClickListenerGender(model: GenderData) {
                        genderId = model.id
                        binding.tvGender.setText(model.name)
                        ConstantValues.prefs.lastSelectedGenderId = genderId.toString()
                        ConstantValues.prefs.lastSelectedGender = model.name
                    }
                }
            )
                .show(manager, "tag")
        }
        if (v == binding.tvDeleteAccountBtn){
            deleteAccount()
        }
    }



    /**
     * Asks for confirmation, and only Yes calls the delete endpoint with the bearer token. Success
     * only hides the progress indicator here; errors go to validJson.
     */
    private fun deleteAccount() {
        GenericDialogues.showDialogue(
            this.activity,
            "",
            getTranslateFromBackend(
                "delete_account_user_alert",
                "Are you sure you want to delete this account ?"
            ),
            getTranslateFromBackend(
                "yes_button",
                "Yes"
            ),
            getTranslateFromBackend(
                "no_button",
                "No"
            ),
            object : OnYesNoClickListener {
                override fun onYesClick() {
                    showProgress()
                    val retrofitHelper = RetrofitHelper(mActivity!!)
                    val call =
                        retrofitHelper.api().deleteAccount(
                            "Bearer " + ConstantValues.API_TOKEN
                        )
                    retrofitHelper.callApi(
                        mActivity!!, call,
                        object : RetrofitHelper.ConnectionCallBack {
                            override fun onSuccess(body: Response<ResponseBody?>) {
                                hideProgress()
                            }

                            override fun onError(code: Int, error: String) {
                                hideProgress()
                                validJson(error)
                            }
                        }
                    )
                }

                override fun onNoClick() {
                }
            })

    }



    /**
     * Starts Firebase phone verification with a 120-second timeout. Results arrive in mCallBack,
     * whose onCodeSent or onVerificationFailed hides the loader shown here.
     */
    private fun sendVerificationCode(number: String) {
        dialogLoaderNew.showProgressDialog()
        val options = PhoneAuthOptions.newBuilder(mAuth!!)
            .setPhoneNumber(number)
            .setTimeout(120, TimeUnit.SECONDS)
            .setActivity(mActivity!!)
            .setCallbacks(mCallBack)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)

    }

    /**
     * Property created when the fragment is constructed, so it already exists before
     * sendVerificationCode passes it to the options builder.
     */
    private val mCallBack: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {


            // Keeps the verification id for verifyCode and opens the phone code panel. No resend
            // timer starts on this path.
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                dialogLoaderNew.hideProgressDialog()
                verificationId = s
                binding.llValidateCodePhone.visibility = View.VISIBLE
            }

            override fun onVerificationFailed(e: FirebaseException) {
                dialogLoaderNew.hideProgressDialog()

                // A case-sensitive match on the error text picks a translated too-short message.
                // Any other failure shows the raw message in a toast.
                if (e.message.toString().contains("TOO_SHORT", false)) {
                    showAlert(
                        "${
                            TranslationUtils.getStringByKey(
                                "general_the_phone_number_you_entered_is_too_short",
                                "general_the_phone_number_you_entered_is_too_short"
                            )
                        }"
                    )
                } else {
                    Toast.makeText(mActivity, e.message, Toast.LENGTH_LONG).show()
                }
            }

            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                dialogLoaderNew.hideProgressDialog()
                phoneAuthCredential.smsCode
            }
        }

    /**
     * Builds a credential from the stored id and the typed code and signs in with it. A failed
     * sign-in is reported as a wrong code.
     */
    private fun verifyCode(verificationId: String, code: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        signInWithCredential(credential)
    }

    /**
     * Completes asynchronously. Only the success branch sets is_mobile_update; it does not submit
     * the profile.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        mAuth!!.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                is_mobile_update = 1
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
     * Type 1 sends the email, and any other value sends country code, number and flag code. The
     * response must be JSON with message and otp; a missing key throws, and the exception text
     * goes to validJson. On success the code is stored in sendOtp, the matching panel opens and
     * its timer restarts.
     */
    private fun sendOtp(type: Int) {
        val params = java.util.HashMap<String, Any>()
        if (type == 1) {
            params["email"] = binding.emailAddress.text.toString()
        } else {
            params["country_code"] = binding.ccp.selectedCountryCodeWithPlus
            params["mobile_no"] = binding.mobileEditTxt.text.toString()
            params["flag_country_code"] = binding.ccp.selectedCountryNameCode
        }
        val retrofitHelper = RetrofitHelper(mActivity!!)
        val call = retrofitHelper.api().getOtp(params)
        retrofitHelper.callApi(
            mActivity!!,
            call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody?>) {
                    val responseString = response.body()?.string()
                    Log.d("TAG", "onSuccess: OTP")
                    try {
                        val obj = JSONObject("$responseString")
                        val message = obj.getString("message")
                        if (message.contains("Otp sent successfully", true)) {
                        }
                        sendOtp = obj.get("otp").toString()
                        if (type == 1) {
                            binding.llValidateCode.visibility = View.VISIBLE
                            countDownTimer?.cancel()
                            checkTryAgainTimeOut()
                        } else {
                            countDownTimerPhone?.cancel()
                            checkTryAgainTimeOutPhone()
                            binding.llValidateCodePhone.visibility = View.VISIBLE
                        }


                    } catch (e: java.lang.Exception) {
                        validJson("${e.message}")
                    }
                }

                override fun onError(errorCode: Int, error: String) {
                    validJson("$error")
                }
            })
    }

    /**
     * Gives the verify and validate buttons the accent outline and text colour, and gives the
     * twelve code boxes the off-white background. init calls it once.
     */
    private fun otpThemeColorChange() {
        binding.tvEmailVerify.background = Shapes().bgWhiteStrokeAccentRadius(
            this.mActivity!!,
            10f,
            Utils.dynamicStrColor()
        )
        binding.tvPhoneVerify.background = Shapes().bgWhiteStrokeAccentRadius(
            this.mActivity!!,
            10f,
            Utils.dynamicStrColor()
        )
        binding.tvValidate.background =
            Shapes().bgWhiteStrokeAccentRadius(this.mActivity!!, 10f, Utils.dynamicStrColor())
        binding.tvValidatePhone.background =
            Shapes().bgWhiteStrokeAccentRadius(this.mActivity!!, 10f, Utils.dynamicStrColor())
        Utils.setTextColorAccent(binding.tvEmailVerify)
        Utils.setTextColorAccent(binding.tvValidate)
        Utils.setTextColorAccent(binding.tvPhoneVerify)
        Utils.setTextColorAccent(binding.tvValidatePhone)
        Utils.setTextColorAccent(binding.tvOtpTimerPhone)
        Utils.setTextColorAccent(binding.tvOtpTimer)
        binding.edOne.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edTwo.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edThree.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edFour.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edFive.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edSix.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edOnePhone.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edTwoPhone.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edThreePhone.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edFourPhone.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edFivePhone.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
        binding.edSixPhone.background =
            ContextCompat.getDrawable(this.mActivity!!, R.drawable.bg_off_white_6)
    }

    /**
     * Disables the email verify link for two minutes and shows a countdown. A tick of 95000 ms
     * gives 95 seconds, printed as "01:35". When the timer finishes, the link is enabled again.
     */
    private fun checkTryAgainTimeOut() {
        binding.tvEmailVerify.isEnabled = false
        binding.tvOtpTimer.visibility = View.VISIBLE
        countDownTimer =
            object : CountDownTimer(
                120000,
                1000
            ) {
                override fun onTick(l: Long) {
                    val time = String.format(
                        "%02d:%02d",
                        l / 1000 / 60,
                        l / 1000 % 60
                    )
                    binding.tvOtpTimer.text = time
                }

                override fun onFinish() {
                    binding.tvOtpTimer.text = "00:00"
                    binding.tvEmailVerify.isEnabled = true
                }
            }
        countDownTimer?.start()

    }

    /**
     * Phone counterpart of checkTryAgainTimeOut, with its own timer and views, so both channels
     * can count down independently.
     */
    private fun checkTryAgainTimeOutPhone() {
        binding.tvPhoneVerify.isEnabled = false
        binding.tvOtpTimerPhone.visibility = View.VISIBLE
        countDownTimerPhone =
            object : CountDownTimer(
                120000,
                1000
            ) {
                override fun onTick(l: Long) {
                    val time = String.format(
                        "%02d:%02d",
                        l / 1000 / 60,
                        l / 1000 % 60
                    )
                    binding.tvOtpTimerPhone.text = time
                }

                override fun onFinish() {
                    binding.tvOtpTimerPhone.text = "00:00"
                    binding.tvPhoneVerify.isEnabled = true
                }
            }
        countDownTimerPhone?.start()

    }

    /**
     * The number the stored user had when the screen opened. The phone verify link stays hidden
     * while the field equals it.
     */
    var previousMobileNumber = ""


    /**
     * Forward watchers go on every box and backward delete handlers on boxes two to six. The first
     * box has no previous box and the last has no next box.
     */
    private fun attachTextWatchers() {
        GenericTextWatcher(binding.edOne, binding.edTwo)
        GenericTextWatcher(binding.edTwo, binding.edThree)
        GenericTextWatcher(binding.edThree, binding.edFour)
        GenericTextWatcher(binding.edFour, binding.edFive)
        GenericTextWatcher(binding.edFive, binding.edSix)
        GenericTextWatcher(binding.edSix, null)

        binding.edTwo.setOnKeyListener(GenericKeyEvent(binding.edTwo, binding.edOne))
        binding.edThree.setOnKeyListener(GenericKeyEvent(binding.edThree, binding.edTwo))
        binding.edFour.setOnKeyListener(GenericKeyEvent(binding.edFour, binding.edThree))
        binding.edFive.setOnKeyListener(GenericKeyEvent(binding.edFive, binding.edFour))
        binding.edSix.setOnKeyListener(GenericKeyEvent(binding.edSix, binding.edFive))

        PhoneGenericTextWatcher(binding.edOnePhone, binding.edTwoPhone)
        PhoneGenericTextWatcher(binding.edTwoPhone, binding.edThreePhone)
        PhoneGenericTextWatcher(binding.edThreePhone, binding.edFourPhone)
        PhoneGenericTextWatcher(binding.edFourPhone, binding.edFivePhone)
        PhoneGenericTextWatcher(binding.edFivePhone, binding.edSixPhone)
        PhoneGenericTextWatcher(binding.edSixPhone, null)

        binding.edTwoPhone.setOnKeyListener(GenericKeyEvent(binding.edTwoPhone, binding.edOnePhone))
        binding.edThreePhone.setOnKeyListener(
            GenericKeyEvent(
                binding.edThreePhone,
                binding.edTwoPhone
            )
        )
        binding.edFourPhone.setOnKeyListener(
            GenericKeyEvent(
                binding.edFourPhone,
                binding.edThreePhone
            )
        )
        binding.edFivePhone.setOnKeyListener(
            GenericKeyEvent(
                binding.edFivePhone,
                binding.edFourPhone
            )
        )
        binding.edSixPhone.setOnKeyListener(
            GenericKeyEvent(
                binding.edSixPhone,
                binding.edFivePhone
            )
        )

    }

    /**
     * Fetches areas for ConstantValues.countryIdUser and replaces the cache. When isEmpty is true,
     * it also opens the area sheet with the result. The loader is hidden on both outcomes.
     */
    private fun getArea(isEmpty: Boolean) {
        showProgress()
        val retrofitHelper = RetrofitHelper(mActivity!!)
        val call = retrofitHelper.api().getArea(
            "Bearer " + ConstantValues.API_TOKEN,
            ConstantValues.countryIdUser.toString()
        )
        retrofitHelper.callApi(
            mActivity!!,
            call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody?>) {
                    hideProgress()
                    val result = response.body()?.string()
                    val model: GenderPojo? =
                        Gson().fromJson(result, GenderPojo::class.java)
                    areaList.clear()
                    areaList.addAll(model?.data!!)
                    if (isEmpty)
                        SelectionAreaBottomSheet(
                            mActivity!!,
                            TranslationUtils.getStringByKey(
                                "select_area_title",
                                "Select Area"
                            )!!,
                            areaList,
                            object : OnClickListenerDynamicGender<GenderData> {
                                override fun onItemClickListenerGender(model: GenderData) {
                                    binding.edLiveIn.setText(model.name)
                                }
                            }
                        ).show(mActivity!!.supportFragmentManager, "tag")
                }

                override fun onError(errorCode: Int, error: String) {
                    hideProgress()
                    Timber.tag("BaseFragment").d("area onError: $error")
                    validJson(error)
                }
            })
    }

    /**
     * Attaches a watcher that moves focus forward once the box holds exactly one character. With a
     * null next view, the last box keeps focus.
     */
    private fun GenericTextWatcher(
        currentView: EditText,
        nextView: EditText? = null
    ) {
        currentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Move on to the next code box once a digit is entered
                if (currentView.text.toString().length == 1) {
                    nextView?.requestFocus()
                }
            }
        })
    }

    /**
     * Same forward step for the phone boxes, with the same behaviour as GenericTextWatcher.
     */
    private fun PhoneGenericTextWatcher(
        currentView: EditText,
        nextView: EditText? = null
    ) {
        currentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Move on to the next code box once a digit is entered
                if (currentView.text.toString().length == 1) {
                    nextView?.requestFocus()
                }
            }
        })
    }

    /**
     * Delete on an empty box is consumed and moves focus back. Any other key, or delete on a
     * filled box, returns false so the box handles it normally.
     */
    private class GenericKeyEvent(
        private val currentView: EditText,
        private val previousView: EditText?
    ) : View.OnKeyListener {

        override fun onKey(
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentView.text.toString().length == 0) {
                // Delete on an empty box moves focus back to the previous box
                previousView?.requestFocus()
                return true
            }
            return false
        }
    }


}
