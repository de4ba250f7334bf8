/*
 * Collects a new delivery address and posts it through the AccountViewModel shared with the host
 * activity. The picked place is kept in ConstantValues.dropOffAddress, not in this fragment:
 * onCreate empties it, the place search and map-pin sheets fill it, and showDropOffAddress and
 * saveAddress read it back. In manual mode countryId and areaList link the two pickers, so a
 * country must be chosen before its areas are fetched, and choosing a new country drops the cached
 * areas. onChildCreateView records whether the host toolbar was visible before restyling it, and
 * onDestroyView uses that record. saveAddress checks the form, builds a flat string map whose keys
 * depend on the address type and the mode, and pops back on success.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.data.model.GenderPojo
import com.cyrilin.hi5.data.model.shippingAddress.DropOffAddress
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.ActivityDropOffDetailBinding
import com.cyrilin.hi5.ui.main.viewmodels.AccountViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.DropPinMapViewBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.GooglePlaceAutocompleteBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionAreaBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionCountryBottomSheet
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import com.cyrilin.hi5.utils.interfaces.OnDismissListener
import com.cyrilin.hi5.utils.shapes.Shapes
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.HashMap

/**
 * Form for a new delivery address: its type (house, apartment, office), block, street and the
 * type's own fields, then either the place found on the map (is_google_map_enabled "1") or a
 * country, area and post code typed in. It is posted to newShippingAddress, then the screen goes
 * back to the address list, which loads again.
 */
class DropOffDetailFragment : BaseFragment() {

    lateinit var binding: ActivityDropOffDetailBinding
    /**
     * Scoped to the host activity, so this fragment works on the same AccountViewModel instance as
     * the activity's other fragments.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Set in onViewCreated; every bottom sheet opened from the click listeners is shown on it.
     */
    private lateinit var manager: FragmentManager
    private lateinit var toastyMsg: Toasty
    /**
     * "house", "apartment" or "office", the values the address list and checkout read back.
     */
    var addressType = "house"
    /**
     * Read once in onViewCreated from the is_google_map_enabled setting; only the exact value "1"
     * turns it on. It picks which fields are visible and which keys saveAddress sends.
     */
    var isGoogleMap = false
    /**
     * Empty means no country has been picked, and the area picker refuses to open until one is.
     */
    var countryId = ""
    /**
     * Areas of countryId, fetched at most once per country; empty means the next area tap fetches
     * them.
     */
    private val areaList = ArrayList<GenderData>()
    /**
     * Starts true, so if onChildCreateView never records a value, onDestroyView leaves the toolbar
     * alone.
     */
    private var hostToolbarShown = true

    companion object {
        /**
         * Also used as the fragment tag of the country, area and place sheets shown from this
         * screen.
         */
        private const val TAG = "DropOffDetailFragment"
        private val timberLog: TimberLog = TimberLog(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new form starts without the place picked for an earlier one.
        ConstantValues.setDropOffAddress(DropOffAddress())
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityDropOffDetailBinding.inflate(inflater, container, false)
        mActivity = requireActivity()
        // The cast ties this fragment to HomeActivity: any other host throws ClassCastException
        // here. The value is taken before the calls below change the toolbar.
        hostToolbarShown = (mActivity as HomeActivity).binding.toolbar.isShown
        showOrHideBackButtonOfMainHostActivity(true)
        changeToolbarColorOfMainHostActivity(mActivity.getColor(R.color.white))
        setActionBarTitleAndColorOfMainHostActivity(
            getTranslateFromBackend("add_address_title", "Add Address"), R.color.black
        )
        changeNavIconOfMainHostActivity(R.drawable.ic_back_arrow)
        showOrHideProgressBar(accountViewModel)
        return binding.root
    }

    /** The screen below (the booking's address list) finds the host's toolbar as it left it. */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!hostToolbarShown) hideToolbarOfMainHostActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manager = mActivity.supportFragmentManager
        toastyMsg = Toasty(mActivity)
        // Any other value, including a missing setting, gives the manual country, area and post
        // code form.
        isGoogleMap = Utils.getValueByKey("is_google_map_enabled") == "1"
        if (isGoogleMap) {
            binding.llGoogleMap.visibility = View.VISIBLE
            binding.llManuelAddress.visibility = View.GONE
            binding.llArea.visibility = View.GONE
        } else {
            binding.llGoogleMap.visibility = View.GONE
            binding.llManuelAddress.visibility = View.VISIBLE
            binding.llArea.visibility = View.VISIBLE
        }
        initBinding()
        // The form always opens as a house. When the view is created again after a back-stack
        // return, onCreate does not run, so the place already picked stays and showDropOffAddress
        // shows it.
        selectType("house")
        showDropOffAddress()
    }

    override fun onSetBindingString() {
        binding.btnHome.text = getTranslateFromBackend("address_list_title_house", "House")
        binding.btnApartment.text = getTranslateFromBackend("address_list_title_aprtment", "Apartment")
        binding.btnOffice.text = getTranslateFromBackend("address_list_title_office", "Office")
        binding.tvArea.hint = getTranslateFromBackend("select_area_title", "Select Area")
        binding.etBlock.hint = getTranslateFromBackend("add_address_block", "Block")
        binding.etStreet.hint = getTranslateFromBackend("add_address_street", "Street")
        binding.etLandMark.hint = getTranslateFromBackend("add_address_landmark", "Landmark")
        binding.etHouse.hint = getTranslateFromBackend("add_address_house", "House No.")
        binding.etBuilding.hint = getTranslateFromBackend("add_address_building", "Building")
        binding.etStreetLane.hint = getTranslateFromBackend("add_address_street_lane", "Avenue")
        binding.etFloor.hint = getTranslateFromBackend("add_address_floor", "Floor")
        binding.etApartmentNo.hint = getTranslateFromBackend("add_address_apartment_no", "Apartment No.")
        binding.etOfficeNo.hint = getTranslateFromBackend("add_address_office_no", "Office No.")
        binding.tvCountry.hint = getTranslateFromBackend("add_address_country", "Country")
        binding.etPostCode.hint = getTranslateFromBackend("add_address_post_code", "Post Code")
        binding.tvAddress.hint = getTranslateFromBackend("add_address_search_location", "Search location")
        binding.tvAddressLine.hint = getTranslateFromBackend("add_address_drop_pin", "Drop a pin on the map")
        binding.confirmLocationBtn.text = getTranslateFromBackend("add_address_save", "Save Address")
    }

    override fun onSetThemeColor() {
        // Same drawable that selectType puts on the selected type button, so the save button
        // matches it.
        binding.confirmLocationBtn.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
        binding.confirmLocationBtn.setTextColor(mActivity.getColor(R.color.white))
    }

    override fun onSetClickListeners() {
        binding.btnHome.setOnClickListener { selectType("house") }
        binding.btnApartment.setOnClickListener { selectType("apartment") }
        binding.btnOffice.setOnClickListener { selectType("office") }

        // Place search: the picked place becomes the drop-off address.
        binding.tvAddress.setOnClickListener {
            enableDisableView(binding.tvAddress)
            GooglePlaceAutocompleteBottomSheet(binding.tvAddress.hint.toString(),
                object : OnClickListenerDynamic<Place> {
                    override fun onItemClickListener(model: Place) {
                        // A place without coordinates is ignored, and the address shown stays as
                        // it was.
                        val latLng = model.latLng ?: return
                        val obj = DropOffAddress()
                        // Falls back to the place name, then to "", so address is never null;
                        // googleAddress gets the same text, which is what saveAddress checks in
                        // map mode.
                        obj.address = model.address ?: model.name ?: ""
                        obj.googleAddress = obj.address
                        obj.cityName = ConstantValues.geocoderUtils.getLocalityFromLatLng(latLng)
                        obj.countryName = ConstantValues.geocoderUtils.getCountryFromLatLng(latLng)
                        obj.latitude = latLng.latitude
                        obj.longitude = latLng.longitude
                        // Replaces the whole shared address, so a pin dropped earlier is
                        // discarded.
                        ConstantValues.setDropOffAddress(obj)
                        showDropOffAddress()
                    }
                }).show(manager, TAG)
        }
        // Map pin: in drop-off mode the sheet only stores the place in ConstantValues.
        binding.mapClick.setOnClickListener {
            enableDisableView(binding.mapClick)
            ConstantValues.isDropOffAddress = true
            // Refreshes from ConstantValues whenever the sheet closes, whether or not a pin was
            // dropped.
            DropPinMapViewBottomSheet(OnDismissListener { showDropOffAddress() })
                .show(manager, "DropPinMapViewBottomSheet")
        }

        binding.tvCountry.setOnClickListener {
            enableDisableView(binding.tvCountry)
            SelectionCountryBottomSheet(
                getTranslateFromBackend("add_address_country", "Country"), App.countriesList,
                object : OnClickListenerDynamic<SelectionModelForMerchantItem> {
                    override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                        // A new country clears the chosen area and the cached list, so the next
                        // area tap fetches that country's areas.
                        countryId = model.id.toString()
                        binding.tvCountry.text = model.name
                        binding.tvArea.text = ""
                        areaList.clear()
                    }
                }).show(manager, TAG)
        }
        binding.tvArea.setOnClickListener {
            enableDisableView(binding.tvArea)
            // First tap after choosing a country fetches and then shows the areas; later taps
            // reopen the sheet from areaList with no request.
            if (countryId.isEmpty()) {
                toastyMsg.ShowWarningToasty(getTranslateFromBackend("add_address_select_country", "Please select country"))
            } else if (areaList.isEmpty()) {
                getArea()
            } else {
                showAreas()
            }
        }

        binding.confirmLocationBtn.setOnClickListener {
            enableDisableView(binding.confirmLocationBtn)
            saveAddress()
        }
    }

    /**
     * Shows the fields of the chosen type: house number for a house, building, avenue and floor
     * with the apartment or office number for the other two.
     */
    private fun selectType(type: String) {
        // saveAddress reads this to decide which type fields go into the request.
        addressType = type
        binding.etHouse.visibility = if (type == "house") View.VISIBLE else View.GONE
        binding.llApartment.visibility = if (type == "house") View.GONE else View.VISIBLE
        binding.etApartmentNo.visibility = if (type == "apartment") View.VISIBLE else View.GONE
        binding.etOfficeNo.visibility = if (type == "office") View.VISIBLE else View.GONE
        // The chosen button gets the theme color and white text; the other two get the
        // gray-cornered white background and black text.
        for ((button, value) in listOf(binding.btnHome to "house", binding.btnApartment to "apartment", binding.btnOffice to "office")) {
            if (value == type) {
                button.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
                button.setTextColor(mActivity.getColor(R.color.white))
            } else {
                button.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
                button.setTextColor(mActivity.getColor(R.color.black))
            }
        }
    }

    private fun showDropOffAddress() {
        val address = ConstantValues.dropOffAddress
        binding.tvAddress.text = address.googleAddress
        // Empty parts are skipped: city "Springfield" with an empty country shows "Springfield",
        // and both empty show nothing.
        binding.tvAddressLine.text =
            listOf(address.cityName, address.countryName).filter { it.isNotEmpty() }.joinToString(", ")
    }

    private fun getArea() {
        showProgress()
        val retrofitHelper = RetrofitHelper(mActivity)
        // countryId is the id saved by the country picker, sent as a string.
        val call = retrofitHelper.api().getArea("Bearer " + ConstantValues.API_TOKEN, countryId)
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                hideProgress()
                val model = Gson().fromJson(response.body()?.string(), GenderPojo::class.java)
                // Cleared before filling so a repeated fetch does not leave duplicate areas.
                areaList.clear()
                areaList.addAll(model.data)
                // Opens the picker as soon as the data arrives, so the user does not have to tap
                // again.
                showAreas()
            }

            override fun onError(code: Int, error: String) {
                hideProgress()
                timberLog.d("area onError: $error")
                validJson(error)
            }
        })
    }

    private fun showAreas() {
        SelectionAreaBottomSheet(
            mActivity, getTranslateFromBackend("select_area_title", "Select Area"), areaList,
            object : OnClickListenerDynamicGender<GenderData> {
                override fun onItemClickListenerGender(model: GenderData) {
                    // Only the area name is kept, and saveAddress sends it as the city; no area id
                    // is stored.
                    binding.tvArea.text = model.name
                }
            }).show(manager, TAG)
    }

    private fun saveAddress() {
        val dropOffAddress = ConstantValues.dropOffAddress
        // Block and street are required in both modes; text of only whitespace counts as empty.
        if (binding.etBlock.text.isNullOrBlank() || binding.etStreet.text.isNullOrBlank()) {
            toastyMsg.ShowWarningToasty(getTranslateFromBackend("add_address_enter_block_street", "Please enter block and street"))
            return
        }
        // Only map mode requires a place; in manual mode country, area and post code are sent as
        // typed, even when empty.
        if (isGoogleMap && dropOffAddress.googleAddress.isEmpty()) {
            toastyMsg.ShowWarningToasty(getTranslateFromBackend("add_address_select_location", "Please select your location"))
            return
        }
        // Example: an apartment in map mode sends address_type, block, street, landmark, building,
        // street_lane, floor, apartment_no, address, city, country, latitude and longitude.
        val map = HashMap<String, String>()
        map["address_type"] = addressType
        map["block"] = binding.etBlock.text.toString()
        map["street"] = binding.etStreet.text.toString()
        map["landmark"] = binding.etLandMark.text.toString()
        // Only the fields of the current type are sent; text typed into another type's hidden
        // fields is left out.
        when (addressType) {
            "house" -> map["house"] = binding.etHouse.text.toString()
            else -> {
                map["building"] = binding.etBuilding.text.toString()
                map["street_lane"] = binding.etStreetLane.text.toString()
                map["floor"] = binding.etFloor.text.toString()
                if (addressType == "apartment") map["apartment_no"] = binding.etApartmentNo.text.toString()
                else map["office_no"] = binding.etOfficeNo.text.toString()
            }
        }
        if (isGoogleMap) {
            map["address"] = dropOffAddress.googleAddress
            map["city"] = dropOffAddress.cityName
            map["country"] = dropOffAddress.countryName
            // Kotlin's Double.toString, so a latitude of 29.5 is sent as "29.5".
            map["latitude"] = dropOffAddress.latitude.toString()
            map["longitude"] = dropOffAddress.longitude.toString()
        } else {
            // Manual mode sends the shown names of the area and country, not countryId.
            map["city"] = binding.tvArea.text.toString()
            map["country"] = binding.tvCountry.text.toString()
            map["postal_code"] = binding.etPostCode.text.toString()
        }
        // Observed with viewLifecycleOwner, so a reply that arrives after the view is destroyed is
        // not delivered; each tap posts again. On success the message is toasted and the screen
        // pops back, and errors go to ToastMessageErrorView.
        accountViewModel.postAddress(map).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling(
                { response ->
                    toastyMsg.showSuccessToasty(response.message)
                    // Back to the list, whose view is created again and reloads the addresses.
                    mActivity.supportFragmentManager.popBackStack()
                },
                ToastMessageErrorView(mActivity)
            )
        )
    }
}
