/*
 * Lets the user pick a gender or a country from a two-tab list, and writes each pick straight to
 * preferences through the onSelectCountry callback that both adapters share. The "slug" extra
 * chooses the opening tab. Tapping a tab clears the list, restyles the tabs and observes the
 * matching SharedViewModel data, which is also cached in App.genderList or App.countriesList.
 * Country search filters App.countriesList into countryList, the list CountryAdapter holds. The
 * change button only returns RESULT_OK and sets HomeFragment.isHome, because the choice is already
 * saved by then.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.ActivityHomeFilterBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.adapters.CountryAdapter
import com.cyrilin.hi5.ui.main.adapters.GenderAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.HomeFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import android.content.Intent

class HomeFilterActivity : BaseActivity() {

    lateinit var binding: ActivityHomeFilterBinding
    private lateinit var sharedViewModel: SharedViewModel
    var slug = "Gender";
    var country = "";
    var countryId = "";
    var gender = "";
    var genderId = "";
    /**
     * This same instance backs CountryAdapter, so it is cleared and refilled in place and
     * notifyDataSetChanged is enough to redraw it.
     */
    var countryList = ArrayList<SelectionModelForMerchantItem>()
    lateinit var countryAdapter :CountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivity(this)
        binding = ActivityHomeFilterBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        Utils.setTheme(activity)
        // IS_RTL equal to 1 aligns the search text to the end; any other value aligns it to the
        // start.
        if (ConstantValues.IS_RTL==1){
            binding.etCountry.gravity = Gravity.END
        }else{
            binding.etCountry.gravity = Gravity.START
        }
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        if (activity.isDestroyed || activity.isFinishing) {
            // Activity is already destroyed or finishing, do not proceed with UI operations
            return
        }

        binding.etCountry.hint = TranslationUtils.getStringByKey("filter_search_country","Search Country")
        countryAdapter = CountryAdapter(activity,countryList,onSelectCountry)

        binding.rvFilterList.adapter = countryAdapter

        binding.ivBack.setOnClickListener {
            finish()
        }
        // The caller must pass "slug", or the !! throws; GenderNotFoundActivity passes "Gender".
        slug = intent.getStringExtra("slug")!!

        binding.llGender.setOnClickListener {
            // The adapter is removed so rows from the previous tab vanish while loading; the
            // observers reattach one only if slug still names their tab, so a late reply cannot
            // fill the wrong tab.
            binding.rvFilterList.adapter = null
            binding.etCountry.visibility = View.GONE
            slug = "Gender"


            binding.llGender.setBackgroundResource(R.drawable.bg_pink_6)
            binding.llCountry.setBackgroundResource(R.drawable.tab_bg_right_radius_booking_selected)
            binding.tvGender.setTextColor(Color.parseColor("#ffffff"))
            binding.tvCountry.setTextColor(Color.parseColor("#c7c7cc"))
            binding.tvTextChange.text = TranslationUtils.getStringByKey("filter_change_gender_btn","CHANGE GENDER")

            getGender_2()
        }

        binding.llCountry.setOnClickListener {
            binding.rvFilterList.adapter = null
            binding.etCountry.visibility = View.VISIBLE
            slug = "Country"

            binding.llGender.setBackgroundResource(R.drawable.tab_bg_left_radius_booking_selected)
            binding.llCountry.setBackgroundResource(R.drawable.bg_pink_6)
            binding.tvGender.setTextColor(Color.parseColor("#c7c7cc"))
            binding.tvCountry.setTextColor(Color.parseColor("#ffffff"))
            binding.tvTextChange.text = TranslationUtils.getStringByKey("filter_change_country_btn","CHANGE COUNTRY")

            getCountry_2()
        }

        // performClick runs the tab listener, so the opening tab loads its data as if tapped; any
        // slug other than "Gender" opens the Country tab.
        if (slug == "Gender"){
            binding.llGender.performClick()
        }else{
            binding.llCountry.performClick()
        }

        binding.tvTextChange.setOnClickListener {
            // Picks are saved the moment a row is tapped; pressing this without a pick still
            // returns RESULT_OK with the earlier preferences.
            setResult(RESULT_OK, Intent())
            HomeFragment.isHome = true
            finish()
        }

        binding.etCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A non-empty query keeps each country whose name contains it in any case, so "an"
                // keeps every name containing "an" or "AN". An empty query restores the full list.
                // Before the countries load, App.countriesList yields no matches.
                if (binding.etCountry.text.toString() != "") {
                    countryList.clear()
                    for (i in App.countriesList.indices) {
                        if (App.countriesList[i].name.contains(binding.etCountry.text.toString(), ignoreCase = true)) {
                            countryList.add(App.countriesList[i])
                        }
                    }
                } else {
                   countryList.clear()
                   countryList.addAll(App.countriesList)
                }
                countryAdapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Both adapters receive this object, and each pick overwrites the stored id and name that
     * GenderNotFoundActivity later sends to the server.
     */
    var onSelectCountry: OnSelect = object : OnSelect {
        override fun onSelectCountry(countryCode: String, countryName: String) {
             ConstantValues.prefs.lastSelectedCountryId = countryCode
             ConstantValues.prefs.lastSelectedCountry = countryName
        }

        // Parameters come name first and id second, the reverse of onSelectCountry's code and name
        // order.
        override fun OnSelectGender(genderName: String, genderId: String) {
             ConstantValues.prefs.lastSelectedGenderId = genderId
             ConstantValues.prefs.lastSelectedGender = genderName
        }

    }

    interface OnSelect {
        fun onSelectCountry(countryCode: String,countryName : String)
        fun OnSelectGender(genderName: String, genderId: String)
    }
    private fun getGender_2() {
        showProgress()
        // Successful data is cached in App.genderList; hideProgress runs whether or not
        // successData arrived.
        sharedViewModel.gender.observe(activity) {
            if (it.successData != null) {
                App.genderList = it.successData!!.data!!
                if (slug == "Gender") {
                    binding.rvFilterList.adapter = GenderAdapter(activity, App.genderList,onSelectCountry)
                }
            }
            hideProgress()
        }
    }


    private fun getCountry_2() {
        showProgress()
        // Emptied before the request so no stale countries show until the response refills it.
        countryList.clear()
        sharedViewModel.countries().observe(activity) {
            if (it.successData != null) {
              App.countriesList =  it.successData!!
                countryList.clear()
                countryList.addAll(App.countriesList)
                countryAdapter.notifyDataSetChanged()
                if (slug == "Country") {
                    binding.rvFilterList.adapter = countryAdapter
                }
            }
            hideProgress()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        // Set on every exit, including back and the arrow, not only the change button, so
        // HomeFragment sees the flag however this screen closes.
        HomeFragment.isHome = true
        super.onDestroy()
    }
}
