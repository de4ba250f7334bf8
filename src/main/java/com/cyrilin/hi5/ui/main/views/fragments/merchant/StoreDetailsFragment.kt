/*
 * Collects a merchant's store details (name, picked location, store type, branch count and an
 * optional web link), checks them and submits them as a merchant request. Both view models are
 * scoped to the host activity, so the form can be prefilled from a merchant model held there, and
 * the entered values are written back into the shared CreateMerchant map. A bottom-sheet picker
 * supplies the store type, and a place-autocomplete sheet builds the StoreLocation. On a valid
 * Next click, the map is stored and sent. Success shows a dialog whose OK marks the current user
 * as applied and finishes the activity, while errors are shown as toasts. One shared TextWatcher
 * toggles each field's error label live, and map and storelocation must both be set before a valid
 * Next click reaches the submit branch.
 */
package com.cyrilin.hi5.ui.main.views.fragments.merchant

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.countries.Countries
import com.cyrilin.hi5.data.model.errorResponse.ErrorResponse
import com.cyrilin.hi5.data.model.errorResponse.MerchantError
import com.cyrilin.hi5.data.model.merchant.CreateMerchant
import com.cyrilin.hi5.data.model.merchant.StoreLocation
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.data.model.user.User
import com.cyrilin.hi5.databinding.FragmentStoreDetailsBinding
import com.cyrilin.hi5.ui.main.viewmodels.MerchantViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.GooglePlaceAutocompleteBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionModelForMerchantContractBottomSheet
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.ui.main.views.fragments.BaseFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.sdsmdg.tastytoast.TastyToast
import java.util.ArrayList

class StoreDetailsFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var merchantViewModel: MerchantViewModel
    private lateinit var sharedViewModel: SharedViewModel
    lateinit var binding: FragmentStoreDetailsBinding
    /**
     * Holds the CreateMerchant from merchantViewModel.getMerchantHashMap(). The Next handler
     * writes the form into it, so it must have been delivered before a valid click, or the
     * lateinit access throws.
     */
    private lateinit var map: CreateMerchant
    var toasty : Toasty? = null
    /**
     * Set in three ways: automatically when there is only one store type, by the picker, or by a
     * loaded merchant model. Its id becomes storeTypeId and also marks the picker's checked row.
     */
    lateinit var selectedStoreOption: SelectionModelForMerchantItem
    /**
     * Set only by a loaded merchant model or by the place picker. Typing into the storeLocation
     * field never updates it.
     */
    lateinit var storelocation: StoreLocation
    private lateinit var manager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mActivity is assigned before the providers use it, so both view models are scoped to the
        // activity and shared with its other fragments.
        mActivity = requireActivity()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        manager = mActivity.supportFragmentManager
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)
        merchantViewModel =
            ViewModelProvider(mActivity).get(MerchantViewModel::class.java)

    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated from the fragment's own layoutInflater and is not attached to
        // container. The caller receives the root.
        binding = FragmentStoreDetailsBinding.inflate(layoutInflater)
        // When IS_RTL is exactly 1, the inputs and their error labels are right-aligned. Any other
        // value left-aligns all ten views.
        if (ConstantValues.IS_RTL == 1) {
            binding.storeName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.storeLocation.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.storeType.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.noOfBranches.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.webLink.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.tvValidLink.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.tvValidType.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.tvValidBranch.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.tvValidStoreLocation.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            binding.tvValidStoreName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            binding.storeName.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.storeLocation.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.storeType.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.noOfBranches.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.webLink.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.tvValidLink.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.tvValidType.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.tvValidBranch.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.tvValidStoreLocation.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            binding.tvValidStoreName.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the picker's checked position to -1, so no option shows as checked until a store
        // type is known.
        ConstantValues.setLastCheckedPositionUpgrade(-1)
        binding.storeName.addTextChangedListener(watcher)
        binding.storeLocation.addTextChangedListener(watcher)
        binding.storeType.addTextChangedListener(watcher)
        binding.noOfBranches.addTextChangedListener(watcher)
        binding.webLink.addTextChangedListener(watcher)
        // Needs App.selectionModelForMerchant and its storeType list to be non-null, or the !!
        // throws. When exactly one type exists, it is preselected and the user never needs the
        // picker.
        if (App.selectionModelForMerchant?.storeType!!.size == 1) {
            selectedStoreOption = App.selectionModelForMerchant?.storeType!![0]
            binding.storeType.setText(selectedStoreOption.name)
        }
        binding.storeType.setOnClickListener {
            if (isAdded) {
                // Passes the current choice's id before showing the sheet, so the sheet can mark
                // it as checked. With no choice yet, the position stays at -1.
                if (::selectedStoreOption.isInitialized) ConstantValues.setLastCheckedPositionUpgrade(
                    selectedStoreOption.id
                )
                SelectionModelForMerchantContractBottomSheet(
                    binding.storeType.hint.toString(),
                    App.selectionModelForMerchant?.storeType!!,
                    object : OnClickListenerDynamic<SelectionModelForMerchantItem> {
                        override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                            selectedStoreOption = model
                            binding.storeType.setText(selectedStoreOption.name)
                        }
                    }
                ).show(manager, TAG)
            }
        }
        // Each emission replaces map. A null emission throws because of the !!.
        merchantViewModel.getMerchantHashMap().observe(viewLifecycleOwner) {
            map = it!!
        }

        // The country list is cached in App. It is observed with the activity as owner, so it
        // outlives this view. An exception while subscribing is swallowed.
        try {
            sharedViewModel.countries()
                .observe(mActivity) {
                    if (it.successData != null) App.setCountriesList(it.successData as Countries)
                }
        } catch (ignore: Exception) {
        }
        // Prefills the form from an existing merchant model. This also sets storelocation and
        // selectedStoreOption, so a later submit reuses them unless the user picks again. The web
        // link is only filled when websiteSocialMedia is non-empty.
        merchantViewModel.merchantModel.observe(viewLifecycleOwner) {
            storelocation = it!!.storeLocation
            binding.storeName.setText(it!!.storeName)
            selectedStoreOption = it!!.storeTypeId
            binding.storeType.setText("" + selectedStoreOption.name)
            binding.storeLocation.setText("" + it!!.storeLocation!!.address)
            binding.noOfBranches.setText("" + it!!.numberOfBranches)
            ConstantValues.setLastCheckedPositionUpgrade(selectedStoreOption.id)
            if (!it!!.websiteSocialMedia.isNullOrEmpty())
                binding.webLink.setText("" + it!!.websiteSocialMedia)

        }
        binding.storeLocation.setOnClickListener {
            GooglePlaceAutocompleteBottomSheet(
                binding.storeLocation.hint.toString(),
                object : OnClickListenerDynamic<Place> {
                    override fun onItemClickListener(model: Place) {
                        // Builds the location from the Place: its address, country and locality
                        // resolved from latLng by the geocoder, its name, the user's country id,
                        // latitude and longitude as strings, and two empty trailing values.
                        storelocation = StoreLocation(
                            model!!.address.toString(),
                            ConstantValues.geocoderUtils.getCountryFromLatLng(model!!.latLng)
                                .toString(),
                            ConstantValues.geocoderUtils.getLocalityFromLatLng(model!!.latLng)
                                .toString(),
                            model!!.name.toString(),
                            ConstantValues.countryIdUser,
                            model!!.latLng?.latitude.toString(),
                            model!!.latLng?.longitude.toString(), "", ""
                        )
                        binding.storeLocation.setText(model!!.address)
                    }
                }).show(manager, TAG)
        }
        // Checks run in order and stop at the first empty or invalid field, so one click shows at
        // most one new error. The web link is optional but must be a valid link when given.
        binding.next.setOnClickListener {
            // Example: when the name is filled but the location is empty, only
            // tvValidStoreLocation is shown and nothing is sent.
            if (Utils.isEmpty(binding.storeName)) {
                binding.tvValidStoreName.visibility = View.VISIBLE

            } else if(Utils.isEmpty(binding.storeLocation)){
                binding.tvValidStoreLocation.visibility = View.VISIBLE

            }
           else if(Utils.isEmpty(binding.storeType)){
                binding.tvValidStoreLocation.visibility = View.GONE
                binding.tvValidType.visibility = View.VISIBLE

            }
           else if(Utils.isEmpty(binding.noOfBranches)){
                binding.tvValidType.visibility = View.GONE
                binding.tvValidStoreLocation.visibility = View.GONE
                binding.tvValidBranch.visibility = View.VISIBLE

            } else if (!Utils.isEmpty(binding.webLink) && !Patterns.WEB_URL.matcher(binding.webLink.text.toString()).matches()) {
                binding.tvValidLink.visibility = View.VISIBLE

            } else{
                // On success, only the location and type labels are hidden. The name, branch and
                // link labels are left to the watcher.
                binding.tvValidStoreLocation.visibility = View.GONE
                binding.tvValidType.visibility = View.GONE
            // Copies the form into the shared map. The branch count goes in as raw text and the
            // store type as its id in string form.
            map.storeName = binding.storeName.text.toString()
            map.storeLocation = storelocation
            map.numberOfBranches = binding.noOfBranches.text.toString()
            map.storeTypeId = selectedStoreOption.id.toString()
            map.websiteSocialMedia = binding.webLink.text.toString()
            timberLog.e(map.toString())
            ConstantValues.preventDoubleClick(it)
            // The map is stored in the view model before the request, so the entered values stay
            // shared even if the request fails.
            merchantViewModel.updateMerchantHashMap(map)
            // Each valid click observes a new LiveData from merchant(map).
            // decorateWithErrorHandling sends success data to the first lambda and errors to the
            // ErrorView.
            merchantViewModel.merchant(map)
                .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
                    merchantViewModel.setMerchantModel(it)
                    // Title, text and button come from backend translations, with English
                    // fallbacks. The empty fourth argument is the second button's label.
                    GenericDialogues.showDialogue(
                        context,
                        getTranslateFromBackend(
                            "thank_you_validation_title",
                            "Thank You"
                        ),
                        getTranslateFromBackend(
                            "received_your_request_validation_text",
                            "Received your request, one of our representative will contact you soon to verify your Business account"
                        ),
                        getTranslateFromBackend("ok_button", "OK"),
                        "",
                        object : OnYesNoClickListener {
                            override fun onYesClick() {
                                // Needs a non-null current user in prefs. The updated user is
                                // written to prefs first and then handed to App, so both hold
                                // isAppliedMerchant = true before the host activity is finished.
                                var user: User = ConstantValues.prefs.currentUser!!
                                user.isAppliedMerchant = true
                                ConstantValues.prefs.currentUser = user
                                App.setUser(ConstantValues.prefs.currentUser)
                                requireActivity().finish()
                            }

                            // The dialog's second button does nothing.
                            override fun onNoClick() {

                            }
                        }
                    )

                }, object : ErrorView {
                    override fun showError(message: ApiErrorResponse) {
                        // The error body is tried first as a MerchantError, whose errors is a list
                        // of lists, and each inner message is toasted. If that parse or loop
                        // throws, it falls back to ErrorResponse's flat list. Toasts shown before
                        // the throw stay, and a failure in both is ignored.
                        var errorResponse = message?.errorData.toString()
                        try {
                            val model =
                                Gson().fromJson(errorResponse, MerchantError::class.java)
                            for (i in model.errors.indices) {
                                for (j in model.errors[i].indices) {

                                    TastyToast.makeText(
                                        context,
                                        "" + model.errors[i][j].message,
                                        TastyToast.LENGTH_SHORT,
                                        TastyToast.WARNING
                                    ).show()
                                }
                            }
                        } catch (ignore: Exception) {

                            try {
                                val model =
                                    Gson().fromJson(errorResponse, ErrorResponse::class.java)
                                // An empty list gives the range 0..-1, so no toast is shown.
                                for (i in 0..(model?.errors!!.size - 1))
                                    TastyToast.makeText(context, "" + model.errors!![i].message, TastyToast.LENGTH_SHORT, TastyToast.WARNING).show()
                            } catch (e: Exception) {

                            }
                        }
                    }

                }))

        }}
        // Ties the progress bar to merchantViewModel's loading state through BaseFragment.
        showOrHideProgressBar(merchantViewModel)
    }


    /**
     * Shared by five fields. afterTextChanged does not say which field changed, so each field's
     * label is only updated while that field has focus. setText calls made while another view
     * holds focus leave these labels as they are.
     */
    val watcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (binding!!.storeName.hasFocus()) if (!Utils.isEmpty(binding!!.storeName)) {
                binding!!.tvValidStoreName.visibility = View.GONE
            } else {
                binding!!.tvValidStoreName.visibility = View.VISIBLE
            }
            if (binding!!.storeLocation.hasFocus()) if (!Utils.isEmpty(binding!!.storeLocation)) {
                binding!!.tvValidStoreLocation.visibility = View.GONE
            } else {
                binding!!.tvValidStoreLocation.visibility = View.VISIBLE
            }
            if (binding!!.noOfBranches.hasFocus()) if (!Utils.isEmpty(binding!!.noOfBranches)) {
                binding!!.tvValidBranch.visibility = View.GONE
            } else {
                binding!!.tvValidBranch.visibility = View.VISIBLE
            }
            if (binding!!.storeType.hasFocus()) if (!Utils.isEmpty(binding!!.storeType)) {
                binding!!.tvValidType.visibility = View.GONE
            } else {
                binding!!.tvValidType.visibility = View.VISIBLE
            }
            // An empty web link hides its label because the link is optional. Any other text is
            // checked against Patterns.WEB_URL on every change.
            if (binding!!.webLink.hasFocus()) if (!Utils.isEmpty(binding!!.webLink)) {
                // The link error label shows while the text is not a valid link
                binding!!.tvValidLink.visibility =
                    if (Patterns.WEB_URL.matcher(binding!!.webLink.text.toString()).matches()) View.GONE else View.VISIBLE
            } else {
                binding!!.tvValidLink.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TAG = "StoreDetailsFragment"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Bundles the two strings under the keys that onCreate reads back into param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StoreDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        /**
         * Lives in the companion object, so every instance shares it under the TAG name. The Next
         * handler logs the map with it before sending.
         */
        var timberLog = TimberLog(TAG)
    }
}
