/*
 * Collects the fields a new account lacks and submits them before the user is treated as logged
 * in. The Auth passed in as JSON supplies the token, and the intent prefills name and email.
 * SharedViewModel fills App's country and gender lists, and the bottom sheets set countryId and
 * genderId. Each edit or selection calls checkBtn to decide whether sign-up is enabled. On
 * success, completeProfile stores the returned user, the token and the last country and gender in
 * prefs before opening HomeActivity.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityComplatedProfileBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionCountryBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionModelForGendertBottomSheet
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.API_TOKEN
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils.Companion.getStringByKey
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Reached after a Google sign-in whose account has no mobile number. The Auth of that sign-in
 * arrives as "responseBodyString"; the name, email, mobile number, country and gender entered here
 * are saved with POST v2/updateProfile under its token, and only then is the user logged in.
 */
class CompleteProfileActivity : BaseActivity() {
    lateinit var binding: ActivityComplatedProfileBinding
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var auth: Auth
    /**
     * 0 and -1 mean nothing is picked yet. checkBtn needs both above 0, so the button stays
     * disabled until the sheets set real ids.
     */
    var countryId = 0
    var genderId = -1

    companion object {
        private const val TAG = "CompleteProfileActivity"
        var timberLog: TimberLog = TimberLog(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityComplatedProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)
        Utils.setTheme(activity)
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // Only this Auth's token is used later; its user is replaced by the one the update
        // returns.
        auth = Gson().fromJson(intent.getStringExtra("responseBodyString"), Auth::class.java)

        binding.txtTitle.text = getStringByKey("complete_profile", "Complete your profile")
        binding.tvCountry.hint = getStringByKey("resgiter_select_country", "Select Country")
        binding.tvGender.hint = getStringByKey("register_select_salon_type", "Select Salon Type")
        binding.btnSignUp.text = getStringByKey("signup_button", "SIGNUP")
        binding.etName.setText(intent.getStringExtra("name"))
        binding.etEmail.setText(intent.getStringExtra("email"))
        binding.ivBack.setOnClickListener { finish() }

        // The lists are stored in App and read when a sheet opens, so a sheet opened before a
        // response arrives shows whatever App already held.
        sharedViewModel.countries().observe(this) {
            if (it.successData != null) App.countriesList = it.successData!!
        }
        sharedViewModel.gender.observe(this) {
            if (it.successData != null) App.genderList = it.successData!!.data
        }

        binding.etName.doAfterTextChanged { checkBtn() }
        binding.etEmail.doAfterTextChanged { checkBtn() }
        binding.mobileEditTxt.doAfterTextChanged { checkBtn() }
        // Links the country picker to the number field. The selected code and country are read
        // from the picker when the form is sent.
        binding.ccp.registerCarrierNumberEditText(binding.mobileEditTxt)
        binding.ccp.setContentColor(Utils.dynamicColor())

        binding.llCountry.setOnClickListener {
            enableDisableView(binding.llCountry, 2000)
            SelectionCountryBottomSheet(
                getStringByKey("selecr_country_title", "Select Country")!!,
                App.countriesList,
                object : OnClickListenerDynamic<SelectionModelForMerchantItem> {
                    override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                        countryId = model.id
                        binding.tvCountry.text = model.name
                        binding.tvCountryError.visibility = View.GONE
                        checkBtn()
                    }
                }).show(supportFragmentManager, "tag")
        }
        binding.llGender.setOnClickListener {
            enableDisableView(binding.llGender, 2000)
            SelectionModelForGendertBottomSheet(
                getStringByKey("select_salon_type_title", "Select Gender Type")!!,
                App.genderList,
                object : OnClickListenerDynamicGender<GenderData> {
                    override fun onItemClickListenerGender(model: GenderData) {
                        genderId = model.id
                        binding.tvGender.text = model.name
                        binding.tvGenderError.visibility = View.GONE
                        checkBtn()
                    }
                }).show(supportFragmentManager, "tag")
        }
        binding.btnSignUp.setOnClickListener {
            enableDisableView(binding.btnSignUp)
            completeProfile()
        }
        // Sets the initial button state. With name and email prefilled from the intent, often only
        // the mobile number, country and gender remain.
        checkBtn()
    }

    /** Name, a valid email, a mobile number of 4+ digits, a country and a gender are needed. */
    private fun checkBtn() {
        val valid = "${binding.etName.text}".isNotBlank() && Utils.isValidEmail(binding.etEmail) &&
                "${binding.mobileEditTxt.text}".length > 3 && countryId > 0 && genderId > 0
        binding.btnSignUp.isEnabled = valid
        // When enabled, the button gets a rounded 10f rectangle in the dynamic colour; when
        // disabled, the grey drawable.
        if (valid) binding.btnSignUp.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 10f, activity)
        else binding.btnSignUp.setBackgroundResource(R.drawable.bg_grey_10)
    }

    private fun completeProfile() {
        showProgress()
        // This map becomes the update body. The mobile number and country codes come from the
        // picker, and the ids come from the sheet selections.
        val map = HashMap<String, String>()
        map["name"] = "${binding.etName.text}"
        map["email"] = "${binding.etEmail.text}"
        map["country_code"] = binding.ccp.selectedCountryCodeWithPlus
        map["flag_country_code"] = binding.ccp.selectedCountryNameCode
        map["mobile_no"] = "${binding.mobileEditTxt.text}"
        map["country_id"] = countryId.toString()
        map["gender_id"] = genderId.toString()
        timberLog.d(map.toString())
        // RetrofitHelper sends API_TOKEN as the Authorization header, so it must be this account's
        // token for the call; the previous one is put back if the call fails.
        API_TOKEN = auth.token
        val retrofitHelper = RetrofitHelper(activity)
        val call = retrofitHelper.api().complete("Bearer ${auth.token}", map)
        // The callback is the only continuation: success moves on to HomeActivity, and an error
        // leaves the user on this form.
        retrofitHelper.callApi(activity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                // The response body is parsed as an Auth and only its user is kept. The saved
                // token stays the one from the sign-in.
                val user = Gson().fromJson(response.body()!!.string(), Auth::class.java).user
                prefs.userLogin = true
                prefs.apiToken = auth.token
                prefs.currentUser = user
                // Nationality takes precedence over country. With nationality null and country id
                // 5, the saved id is "5". If both are null, the id is null and the name becomes
                // the string "null".
                prefs.lastSelectedCountryId = (user.nationality ?: user.country)?.id?.toString()
                prefs.lastSelectedCountry = (user.nationality ?: user.country)?.name.toString()
                // A gender_id of 0 or less leaves any previously saved gender id unchanged, while
                // the gender name is always overwritten.
                if (user.gender_id > 0) prefs.lastSelectedGenderId = user.gender_id.toString()
                prefs.lastSelectedGender = user.gender
                App.changedLangFlag = true
                App.getMenu.clear()
                startActivity(ConstantValues.goIntent(activity, HomeActivity::class.java))
                finish()
            }

            override fun onError(code: Int, error: String) {
                hideProgress()
                // When prefs hold no token, API_TOKEN becomes an empty string rather than keeping
                // this account's token.
                API_TOKEN = prefs.apiToken ?: ""
                validJson(error)
            }
        })
    }
}
