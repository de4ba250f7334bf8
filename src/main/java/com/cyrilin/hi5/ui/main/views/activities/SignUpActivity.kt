/*
 * Runs a sign-up form where the launching intent says whether the email or the phone number was
 * already collected, and the user supplies the other along with name, password, country and
 * gender. Each input sets a boolean flag: RxValidator streams cover name, email and password, and
 * text watchers cover country, gender and phone. Every change reruns checkBtn, which enables the
 * sign-up button only when all required flags hold. Country and gender lists arrive from
 * SharedViewModel into App, are picked through bottom sheets, and the chosen ids are written to
 * prefs. Tapping sign-up sends a string map to AuthViewModel.signUp; on success the token and user
 * are stored, and the screen either returns RESULT_OK to a guest caller or opens HomeActivity.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.github.phajduk.rxvalidator.RxValidationResult
import com.github.phajduk.rxvalidator.RxValidator
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.ActivitySignUpBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionCountryBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionModelForGendertBottomSheet
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.API_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.DEVICE_OS
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.FCM_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.IS_RTL
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.deviceId
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.goIntent
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.lastCheckedPositionUpgrade
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.preventDoubleClick
import com.cyrilin.hi5.utils.globalInterfaces.ValidationCallBack
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils.Companion.getStringByKey
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Serves as the click listener for btnSignUp, llCountry and llGender; onClick tells them apart by
 * comparing the clicked view with each binding view.
 */
class SignUpActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivitySignUpBinding
    lateinit var authViewModel: AuthViewModel
    /**
     * Id of the chosen country. It stays 0 until a country is picked or a single-entry list
     * preselects one, and it is sent as country_id.
     */
    var countryId = 0
    /**
     * Set by the name validator in rxValidation and read by checkBtn together with the other flags
     * below.
     */
    var edNameBoolean = false
    /**
     * Assigned at the start of rxValidation before any subscription, so every validator can call
     * it; it only forwards to checkBtn.
     */
    private var validationCallBack: ValidationCallBack? = null

    var edEmailBoolean = false

    var edPassBoolean = false
    /**
     * Translated message for a name or password shorter than its minimum, filled at the start of
     * rxValidation.
     */
    private var d_minimum_length_must_be: String? = null
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * -1 means no gender has been chosen, and it is sent to the server as "-1" in that case.
     */
    var genderId: Int = -1
    /**
     * Set by the text watchers on tvCountry and tvGender: true as soon as the field shows any
     * text.
     */
    var tvCountryBoolean = false
    var tvGenderBoolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)
        authViewModel = ViewModelProvider(activity as ViewModelStoreOwner)[AuthViewModel::class.java]
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // Cleared so the country sheet marks an entry only when the loop in onClick finds the
        // logged-in user's country.
        lastCheckedPositionUpgrade = -1


        // isEmail true means the email came in the intent, so the user types a phone number;
        // otherwise the phone number came in and the email is typed. This must run before
        // rxValidation, which wires the email validator only when llEmail is visible.
        if (intent.getBooleanExtra("isEmail", false)) {
            binding.llEmail.visibility = View.GONE
            binding.llPhoneNumber.visibility = View.VISIBLE
        } else {
            binding.llEmail.visibility = View.VISIBLE
            binding.llPhoneNumber.visibility = View.GONE
        }
        // Reset so the gender sheet starts with no remembered choice unless the loop in onClick or
        // a pick sets one.
        prefs.lastSelectedGenderId = "-1"
        binding.ivBack.setOnClickListener {
            finish()
        }
        rxValidation()
        if (IS_RTL == 1) {
            binding.etName.gravity = Gravity.END

            binding.etName.gravity = Gravity.END
            binding.etEmail.gravity = Gravity.END
            binding.etPassword.gravity = Gravity.END
            binding.tvCountry.gravity = Gravity.END
            binding.tvGender.gravity = Gravity.END
            binding.txtTitle.gravity = Gravity.END
        } else {
            binding.etName.gravity = Gravity.START
            binding.etEmail.gravity = Gravity.START
            binding.etPassword.gravity = Gravity.START
            binding.tvCountry.gravity = Gravity.START
            binding.tvGender.gravity = Gravity.START
            binding.txtTitle.gravity = Gravity.START
        }
        Utils.setTheme(activity as Activity)
        // The fetched list is kept in App, where the country branch of onClick reads it to build
        // the bottom sheet.
        sharedViewModel.countries().observe(activity as LifecycleOwner) {
            if(it.successData != null){
                App.countriesList = it.successData!!
                // A single available country is preselected
                if (App.countriesList.size == 1) {
                    App.countriesList.forEachIndexed { index, element ->
                        countryId = element.id
                        // Setting the text fires tvCountryWatcher, which sets tvCountryBoolean and
                        // reruns checkBtn, so a one-country list counts as filled without any tap.
                        binding.tvCountry.setText(element.name)
                        prefs.lastSelectedCountryId = "$countryId"
                        prefs.lastSelectedCountry = element.name

                        Log.i("TAG", "onItemClickListener: $countryId")
                    }
                }
            }
        }

        sharedViewModel.gender.observe(activity as LifecycleOwner, { resource ->
            if (resource.successData != null){
                // The gender response wraps its list in data; it is stored in App for the gender
                // branch of onClick.
                App.genderList = resource.successData!!.data
                // A single available gender type is preselected
                if(App.genderList.size== 1 ){
                    App.genderList.forEachIndexed { index, element ->
                        genderId = element.id
                        // As with country, the text change runs tvGenderWatcher, which marks the
                        // gender as filled and reruns checkBtn.
                        binding.tvGender.setText(element.name)
                        prefs.lastSelectedGenderId = genderId.toString()
                        prefs.lastSelectedGender = element.name

                        Log.i("TAG", "onItemClickListener: $countryId")
                    }
                }

            }

        })

        binding.btnSignUp.setOnClickListener(this)

        binding.llCountry.setOnClickListener(this)
        binding.llGender.setOnClickListener(this)

        binding.tvCountry.setHint(getStringByKey("resgiter_select_country", "Select Country"))
        binding.tvGender.setHint(getStringByKey("register_select_salon_type", "Select Salon Type"))
        val tvCountryWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // An empty country label clears the flag and shows the error; any text sets it. Every
            // selection path sets text, so all of them pass through here.
            override fun afterTextChanged(editable: Editable) {
                if (Utils.isEmpty(binding.tvCountry)) {
                    tvCountryBoolean = false
                    binding.tvCountryError.visibility = View.VISIBLE
                } else {
                    tvCountryBoolean = true
                    binding.tvCountryError.visibility = View.GONE
                }
                checkBtn()
            }
        }
        binding.tvCountry.addTextChangedListener(tvCountryWatcher)

        val tvGenderWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Same rule for gender: empty text shows tvGenderError and clears tvGenderBoolean,
                // any text hides it.
                if (Utils.isEmpty(binding.tvGender)) {
                    tvGenderBoolean = false
                    binding.tvGenderError.visibility = View.VISIBLE
                } else {
                    tvGenderBoolean = true
                    binding.tvGenderError.visibility = View.GONE
                }
                checkBtn()
            }
        }
        binding.tvGender.addTextChangedListener(tvGenderWatcher)

        binding.mobileEditTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button state is recomputed on every change, including when the field is
                // emptied.
                checkBtn()
            }
        })


    }

    /**
     * At most one branch runs per click, because each compares v with a different view.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnSignUp) {
            preventDoubleClick(v)

            // Every value is a string, so genderId and countryId are converted; an unchosen gender
            // is sent as "-1" and an unchosen country as "0".
            val map: HashMap<String, String> = HashMap()
            map["name"] = "${binding.etName.text}"
            if (intent.getBooleanExtra("isEmail", false)) {
                // Email flow: the email is read from the intent with !!, so a missing extra throws
                // here. The phone parts come from the country code picker and the typed number.
                map["email"] = intent.getStringExtra("email")!!
                map["country_code"] = binding.ccp.selectedCountryCodeWithPlus
                map["flag_country_code"] = binding.ccp.selectedCountryNameCode
                map["mobile_no"] = "${binding.mobileEditTxt.text}"

            } else {
                // Phone flow: string templates turn a missing extra into the text "null" instead
                // of throwing.
                map["country_code"] = "${intent.getStringExtra("country_code")}"
                map["flag_country_code"] = "${intent.getStringExtra("flag_country_code")}"
                map["mobile_no"] = "${intent.getStringExtra("mobile_no")}"
                map["email"] = "${binding.etEmail.text}"

            }
            map["password"] = "${binding.etPassword.text}"
            map["device_type"] = DEVICE_OS
            map["device_token"] = FCM_TOKEN
            map["device_uid"] = deviceId(activity as Activity)
            map["gender_id"] = genderId.toString()
            map["country_id"] = countryId.toString()

            // The success lambda runs with the response; errors are routed to
            // ToastMessageErrorView by decorateWithErrorHandling.
            authViewModel.signUp(map).observe(activity as LifecycleOwner,
                ResourceObserver.decorateWithErrorHandling({
                    // Login state is saved before any navigation. API_TOKEN is read back from
                    // prefs, and the !! throws if prefs holds no token.
                    prefs.userLogin = true
                    prefs.apiToken = it.token
                    prefs.currentUser = it.user
                    API_TOKEN = prefs.apiToken!!
                    App.changedLangFlag = true
                    // The three guest flags behave the same way: finish with RESULT_OK and an
                    // empty intent, handing control back to the screen that opened this one.
                    if(intent.getBooleanExtra("fromGuest",false)){
                        val returnIntent = Intent()
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }else if(intent.getBooleanExtra("fromGuestCart",false)){
                        val returnIntent = Intent()
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }else if(intent.getBooleanExtra("fromGuestShop",false)){
                        val returnIntent = Intent()
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    } else {
                        startActivity(goIntent(activity as Context, HomeActivity::class.java))
                        finish()
                        // Activities below this one in the same task are finished as well; the
                        // guest paths that set a result leave their caller running.
                        finishAffinity()
                    }
                }, ToastMessageErrorView(activity as Activity)))

        }

        if (v == binding.llCountry) {
            enableDisableView(binding.llCountry, 2000)
            var count = 0
            // Scans the countries for the logged-in user's country and stores its id, not its
            // index, in lastCheckedPositionUpgrade. With no user or no match, the value from
            // onCreate or an earlier match stays.
            while (count < App.countriesList.size) {
                val selectionModelForMerchantItem = App.countriesList[count]
                val currentUser = prefs.currentUser
                if (currentUser != null) {
                    val country = currentUser.country
                    if (country != null && country.id == selectionModelForMerchantItem.id){
                        lastCheckedPositionUpgrade = selectionModelForMerchantItem.id

                    }
                }


                count++
            }
            // The sheet shows App.countriesList, and the callback below receives the model the
            // user taps.
            val selectionCountryBottomSheet: SelectionCountryBottomSheet = SelectionCountryBottomSheet(
                getStringByKey("selecr_country_title", "Select Country")!!,
                App.countriesList,
                object  : OnClickListenerDynamic<SelectionModelForMerchantItem>{

                    override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                        countryId = model.id
                        // Setting the text also runs tvCountryWatcher, which calls checkBtn; the
                        // explicit call below repeats it after the prefs writes.
                        binding.tvCountry.setText(model.name)
                        prefs.lastSelectedCountryId = "$countryId"
                        prefs.lastSelectedCountry = model.name
                        Log.i("TAG", "onItemClickListener: $countryId")
                        checkBtn()
                    }

                })
            selectionCountryBottomSheet.show(supportFragmentManager, "tag")

        }

        if (v == binding.llGender) {
            enableDisableView(binding.llGender, 2000)
            var count = 0
            // Stores the id of the gender that matches the logged-in user in
            // prefs.lastSelectedGenderId; with no match, the "-1" from onCreate or an earlier pick
            // stays.
            while (count < App.genderList.size) {
                val data = App.genderList[count]
                prefs.isUserLogin
                val currentUser = prefs.currentUser
                if (currentUser != null && currentUser.gender_id == data.id) {
                    prefs.lastSelectedGenderId = "${data.id}"

                }


                count++
            }
            val selectionModelForGendertBottomSheet: SelectionModelForGendertBottomSheet = SelectionModelForGendertBottomSheet(
                getStringByKey("select_salon_type_title", "Select Gender Type")!!,
                App.genderList,
                object  : OnClickListenerDynamicGender<GenderData>{

                    override fun onItemClickListenerGender(model: GenderData) {
                        genderId = model.id
                        // The text change runs tvGenderWatcher, so tvGenderBoolean is already true
                        // when checkBtn runs below.
                        binding.tvGender.setText(model.name)
                        prefs.lastSelectedGenderId = "$genderId"
                        prefs.lastSelectedGender = model.name
                        Log.i("TAG", "onItemClickListener: $countryId")
                        checkBtn()
                    }

                })
            selectionModelForGendertBottomSheet.show(supportFragmentManager, "tag")

        }

    }
    /**
     * Derives the button state from the flags alone. Watchers, validators and pickers all call it,
     * so the order in which fields are filled does not matter.
     */
    fun checkBtn(){
        // Hidden phone or email sections count as valid
        var phoneNumberRegisteredBoolean = true

        if (binding.llPhoneNumber.visibility == View.VISIBLE){

            // The number needs more than three characters, so "1234" passes and "123" fails; no
            // other format check is made here.
            phoneNumberRegisteredBoolean = binding.llPhoneNumber.visibility == View.VISIBLE && "${binding.mobileEditTxt.text}".length > 3
        }

        var emailEnabledBoolean = true
        if (binding.llEmail.visibility == View.VISIBLE){
            // In the email flow, the flag from the email validator decides. In the phone flow,
            // llEmail is hidden, so edEmailBoolean is ignored even though it stays false.
            emailEnabledBoolean = binding.llEmail.visibility == View.VISIBLE && edEmailBoolean
        }

        // All six conditions must hold. The enabled button gets a rectangle drawable in the
        // dynamic theme colour, and the disabled one gets a grey background.
        if (edNameBoolean && emailEnabledBoolean  && edPassBoolean && tvCountryBoolean && tvGenderBoolean && phoneNumberRegisteredBoolean){
            binding.btnSignUp.setEnabled(true);
            binding.btnSignUp.setBackground(Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 10f, activity as Context));
        } else {
            binding.btnSignUp.setEnabled(false);
            binding.btnSignUp.setBackgroundResource(R.drawable.bg_grey_10);
        }
    }

    /**
     * @Function :- Rx Java Based Validations
     */
    private fun rxValidation() {
        // The translation falls back to the given English text; the same message serves the name
        // and password length rules.
        d_minimum_length_must_be = getTranslateFromBackend("complete_this_field", "Complete this field")
        validationCallBack = object : ValidationCallBack {
            override fun isValid() {
                checkBtn()
            }

        }
        // Name needs at least 2 characters: "A" gives an improper result with the minimum-length
        // message, and "Al" passes. Results are observed on the main thread because the action
        // updates views.
        val usernameObservable =
            RxValidator.createFor(binding.etName).nonEmpty().minLength(2, d_minimum_length_must_be).onValueChanged()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
        val usernameValidation = Action1 { result: RxValidationResult<EditText> ->
            if ((result.item as EditText).text.length != 0) {
                if (result.isProper) {
                    binding.usernameTextInputLayout.isErrorEnabled = false
                    binding.usernameTextInputLayout.error = null
                    edNameBoolean = true
                    // validationCallBack is assigned above before subscribing, so the !! holds for
                    // every result.
                    validationCallBack!!.isValid()
                } else {
                    edNameBoolean = false
                    validationCallBack!!.isValid()
                    binding.usernameTextInputLayout.setErrorTextColor(
                        ColorStateList.valueOf(
                            getResources().getColor(
                                R.color.red
                            )
                        )
                    )
                    // The message comes from RxValidator for whichever rule failed, which is the
                    // minimum-length text when the name is too short.
                    binding.usernameTextInputLayout.error = result.message
                }
            } else {
                edNameBoolean = false
                validationCallBack!!.isValid()
                binding.usernameTextInputLayout.isErrorEnabled = false
            }
        }
        // The error handler only logs. In RxJava 1 an error ends the stream, so no further name
        // results would update edNameBoolean after that.
        usernameObservable.subscribe(
            usernameValidation
        ) { e: Throwable? ->
            Log.i(
                "TAG",
                "rxValidation: Validation error$e "
            )
        }
        // The email stream exists only in the email-entry flow; in the phone flow, edEmailBoolean
        // is never set.
        if (binding.llEmail.visibility == View.VISIBLE) {
            val emailObservable =
                RxValidator.createFor(binding.etEmail).nonEmpty().email()
                    .onValueChanged().toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
            val emailValidation = Action1 { result: RxValidationResult<EditText> ->
                if ((result.item as EditText).text.length != 0) {
                    if (result.isProper) {
                        binding.emailTextInputLayout.isErrorEnabled = false
                        binding.emailTextInputLayout.error = null
                        edEmailBoolean = true
                        validationCallBack!!.isValid()
                    } else {
                        edEmailBoolean = false
                        validationCallBack!!.isValid()
                        binding.emailTextInputLayout.setErrorTextColor(
                            ColorStateList.valueOf(
                                getResources().getColor(
                                    R.color.red
                                )
                            )
                        )
                        // A non-empty but malformed address, such as "a@", shows this translated
                        // message instead of RxValidator's own text.
                        binding.emailTextInputLayout.error =
                            getTranslateFromBackend("register_invalid_email", "Please enter email")
                    }
                } else {
                    edEmailBoolean = false
                    validationCallBack!!.isValid()
                    binding.emailTextInputLayout.isErrorEnabled = false
                }
            }
            emailObservable.subscribe(
                emailValidation
            ) { e: Throwable ->
                Log.i(
                    "TAG",
                    "rxValidation: Validation error$e "
                )
            }
        }
        // Password needs at least 6 characters: "12345" fails with the translated invalid-password
        // text, and "123456" passes.
        val passwordObservable =
            RxValidator.createFor(binding.etPassword).nonEmpty().minLength(6, d_minimum_length_must_be)
                .onValueChanged()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
        val passwordValidation = Action1 { result: RxValidationResult<EditText> ->
            if ((result.item as EditText).text.length != 0) {
                if (result.isProper) {
                    binding.passwordTextInputLayout.isErrorEnabled = false
                    edPassBoolean = true
                    validationCallBack!!.isValid()
                } else {
                    edPassBoolean = false
                    validationCallBack!!.isValid()
                    binding.passwordTextInputLayout.setErrorTextColor(
                        ColorStateList.valueOf(
                            getResources().getColor(
                                R.color.red
                            )
                        )
                    )
                    // The library message is replaced by the translated password text, while the
                    // name field shows the minimum-length message instead.
                    binding.passwordTextInputLayout
                        .setError(getTranslateFromBackend("register_invalid_password", "Please enter password"))
                }
            } else {
                edPassBoolean = false
                validationCallBack!!.isValid()
                binding.passwordTextInputLayout.isErrorEnabled = false
            }
        }
        // As with the name stream, a thrown error is only logged and ends password validation for
        // this screen.
        passwordObservable.subscribe(
            passwordValidation
        ) { e: Throwable ->
            Log.i(
                "TAG",
                "rxValidation: Validation error$e "
            )
        }
    }
}
