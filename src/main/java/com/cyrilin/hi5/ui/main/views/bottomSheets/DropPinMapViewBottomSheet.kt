/*
 * Lets the user choose a drop-off point on a map shown in a sheet and hands that point back as an
 * address. The point can come from four sources: dragging the map under a fixed pin, tapping a
 * point of interest, picking a place from the autocomplete sheet, or using the device's last known
 * location. Each source writes the shared latLng, markerTitle, city and country fields and then
 * calls loadMarker, which animates the camera. The isIdle flag decides whether a camera stop
 * counts as a new pick. Next either stores the result in ConstantValues or posts it through
 * AccountViewModel, then dismisses and calls the OnDismissListener.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.shippingAddress.DropOffAddress
import com.cyrilin.hi5.databinding.FragmentDropPinMapViewBinding
import com.cyrilin.hi5.ui.main.viewmodels.AccountViewModel
import com.cyrilin.hi5.ui.main.viewmodels.BaseViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.GeocoderUtils
import com.cyrilin.hi5.utils.PermissionUtils
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnDismissListener
import com.cyrilin.hi5.utils.interfaces.OnPermissionListener
import com.google.android.gms.tasks.Task
import kotlin.collections.firstOrNull
import java.util.HashMap

/**
 * Map setup runs in a fixed order: onCreateView inflates the binding and calls inIt, which
 * requests the map, and onMapReady follows later. Because of this order, binding already exists
 * whenever a map callback calls loadMarker or writes the search bar.
 */
class DropPinMapViewBottomSheet(private val param: OnDismissListener) : DialogFragment(),
    View.OnClickListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnPoiClickListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener {
    private lateinit var hostActivity: Activity
    lateinit var binding: FragmentDropPinMapViewBinding
    var dialogLoader: LoadingDialog? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * isGPSEnabled and isNetworkEnabled are read again at every permission grant. A location
     * lookup starts only when both providers are on.
     */
    var isGPSEnabled: Boolean = false
    var isNetworkEnabled: Boolean = false
    private lateinit var location: Location
    private lateinit var locationManager: LocationManager
    private var mMap: GoogleMap? = null
    private lateinit var manager: FragmentManager
    private lateinit var scale: ScaleAnimation
    private lateinit var toastyMsg: Toasty
    /**
     * This is the starting point and title, used by the first loadMarker in onMapReady. They stay
     * in use until a device location, a search result, a point-of-interest tap or a drag replaces
     * them.
     */
    private var latLng = LatLng(-34.0, 151.0)
    private var markerTitle = "Marker in Sydney"
    /**
     * When true, the next onCameraIdle takes the camera target as the chosen point. loadMarker
     * sets it back to false, so the camera animation it starts does not trigger another geocode
     * when it stops.
     */
    var isIdle = true
    private val accountViewModel by activityViewModels<AccountViewModel>()
    /**
     * city and country start as empty strings and are sent as is if no geocode ever fills them.
     */
    var city: String = ""
    var country: String = ""
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    /**
     * The LiveData is observed with the fragment itself as lifecycle owner, so the observer lives
     * from onCreate until the fragment is destroyed, not just while the view exists. Each emitted
     * value shows or hides the loading dialog.
     */
    fun showOrHideProgressBar(baseViewModel: BaseViewModel) {
        baseViewModel.isLoading.observe(this) { aBoolean ->
            if (aBoolean) {
                dialogLoader?.showProgressDialog()
            } else {
                dialogLoader?.hideProgressDialog()
            }
        }
    }

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(OnDismissListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()

        // The geocoding helper is built on the application instance, not on the activity.
        GeocoderUtils(App.Companion.getInstance())
        hostActivity = requireActivity()
        toastyMsg = Toasty(requireContext())
        manager = requireActivity().supportFragmentManager
        dialogLoader = LoadingDialog(hostActivity, false)
        showOrHideProgressBar(accountViewModel)
        // The cast throws if context is null. onCreate therefore relies on the fragment already
        // being attached.
        locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        scale = ScaleAnimation(0F, 1F, 0F, 1F, 1, 0.5F, 1, 0.5F)
        scale.duration = 300
        scale.interpolator = OvershootInterpolator()

        // 0.5f means Vertical or Horizontal anchor point is middle of the view.
    }

    override fun onStart() {
        super.onStart()
        // This only runs on tablets. It looks for the Material bottom-sheet container in the
        // dialog, opens it fully and sets skipCollapsed, so the sheet never rests half open. If
        // there is no dialog or no container, nothing happens.
        if (Utils.isTabletDevice(hostActivity)) {
            val dialog = dialog
            if (dialog != null) {
                val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    /**
     * lastLocation can succeed with a null result, for example when no fix is cached. In that case
     * nothing changes and the current pin stays.
     */
    private fun getDeviceLocation() {
        try {
            val locationResult = fusedLocationProviderClient.lastLocation
            locationResult.addOnCompleteListener { task: Task<Location> ->
                if (task.isSuccessful && task.result != null) {
                    // Set the map's camera position to the current location of the device.
                    location = task.result
                    latLng = LatLng(location.latitude, location.longitude)
                    // The address arrives through the callback. loadMarker below may run first
                    // with the old markerTitle, and the callback then overwrites the search bar
                    // once the address line is known.
                    Geocoder(hostActivity).getAddress(
                        latLng!!.latitude,
                        latLng!!.longitude
                    ) { list ->

                        if (list != null) {
                            markerTitle = list.getAddressLine(0).toString()
                            // The search bar is written through runOnUiThread, so the view is
                            // touched on the UI thread whichever thread delivers the geocoder
                            // callback.
                            hostActivity.runOnUiThread { binding.searchBar.setText(markerTitle) }
                            // adminArea is preferred over locality, and city becomes "" if both
                            // are null. country is replaced only by a non-empty name, so otherwise
                            // it keeps its previous value.
                            city = (if (!list.adminArea.isNullOrEmpty()) list.adminArea else list.locality) ?: ""
                            if (!list.countryName.isNullOrEmpty()) {
                                country = list.countryName
                            }
                        }
                    }

                    loadMarker()
                }
            }
        } catch (e: SecurityException) {
            timberLog.e("Exception: %s" + e.message + e)
        }
    }

    private fun inIt() {

        // The !! throws if the inflated layout has no SupportMapFragment under R.id.map.
        // getMapAsync later calls onMapReady on this sheet.
        val mapFragment = (childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?)!!
        mapFragment.getMapAsync(this)

        binding.run {
            searchBar.isSelected = true
            searchBar.setOnClickListener(this@DropPinMapViewBottomSheet)
            currentLocation.setOnClickListener(this@DropPinMapViewBottomSheet)
            next.setOnClickListener(this@DropPinMapViewBottomSheet)
        }
        binding.toolbar.setNavigationOnClickListener {
            this@DropPinMapViewBottomSheet.dismiss()
        }

        themeColor()
        
        Utils.bottomEdgeToEdge(binding.root)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDropPinMapViewBinding.inflate(layoutInflater)
        // For RTL layouts the search text is aligned to the end instead of the start.
        if (ConstantValues.IS_RTL == 1) {
            binding.searchBar.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            binding.searchBar.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        inIt()

        return binding.root
    }


    override fun onClick(v: View?) {

        // The HashMap is the body for postAddress. The DropOffAddress object carries the same
        // values for the local path, and its address and googleAddress both get markerTitle.
        if (v === binding.next) {
            ConstantValues.preventDoubleClick(v)

            val map = HashMap<String, String>()
            map["address"] = markerTitle
            map["city"] = city
            map["country"] = country
            map["latitude"] = latLng.latitude.toString()
            map["longitude"] = latLng.longitude.toString()

            val obj = DropOffAddress()
            obj.address = markerTitle
            obj.googleAddress = markerTitle
            obj.cityName = city
            obj.countryName = country
            obj.latitude = latLng.latitude
            obj.longitude = latLng.longitude

            // In the drop-off flow nothing is sent: the address is stored in ConstantValues and
            // the listener is told at once. Otherwise the listener is called only after
            // postAddress succeeds. Errors are shown as toasts through ToastMessageErrorView and
            // leave the sheet open.
            if (ConstantValues.isDropOffAddress()) {
                ConstantValues.setDropOffAddress(obj)
                dismiss()
                param.onDismiss()

            } else {
                accountViewModel.postAddress(map)
                    .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                        { response ->
                            toastyMsg.showSuccessToasty(response.message)
                            dismiss()
                            param.onDismiss()
                        }, ToastMessageErrorView(hostActivity)
                    )
                    )
            }
        }

        if (v === binding.currentLocation) {
            // Like onMapReady, this asks for both coarse and fine location. Unlike onMapReady, it
            // warns the user when either provider is off.
            PermissionUtils(requireActivity()).checkPermission(
                object : OnPermissionListener {
                    override fun onPermissionsGranted() {
                        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        if (isGPSEnabled && isNetworkEnabled) {
                            getDeviceLocation()
                        } else {
                            toastyMsg.ShowWarningToasty("Please turn on your GPS")

                        }
                    }

                    override fun onPermissionsDenied() {
                    }
                },
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        if (v === binding.searchBar) {
            // The search bar is disabled for two seconds, so a quick second tap cannot open a
            // second autocomplete sheet.
            enableDisableView(binding.searchBar)
            val sheetBottomDialog = GooglePlaceAutocompleteBottomSheet (binding.searchBar.hint.toString(),
                object : OnClickListenerDynamic<Place> {
                    override fun onItemClickListener(model: Place) {

                        // city and country are cleared first so values from the previous point
                        // cannot stick to the new place. markerTitle starts as the place name and
                        // is replaced by the geocoded address line if the lookup returns one.
                        city = ""
                        country = ""
                        latLng = model.latLng!!
                        markerTitle = model.name!!.toString()
                        val geocoder = Geocoder(hostActivity)

                        geocoder.getAddress(latLng!!.latitude, latLng!!.longitude) { list
                            ->

                            if (list != null) {
                                markerTitle = list.getAddressLine(0).toString()
                                hostActivity.runOnUiThread { binding.searchBar.setText(markerTitle) }
                                city = (if (!list.adminArea.isNullOrEmpty()) list.adminArea else list.locality) ?: ""
                                if (!list.countryName.isNullOrEmpty()) {
                                    country = list.countryName
                                }
                            }
                        }
                        loadMarker()

                    }
                })

            // The autocomplete sheet is shown on the activity's fragment manager, not on this
            // fragment's child manager.
            sheetBottomDialog.show(manager, "DropPinMapViewBottomSheet")
        }
    }

    /**
     * Uses the main looper, so re-enabling always happens on the UI thread 2000 ms later, even if
     * the sheet has been closed by then.
     */
    fun enableDisableView(view: View) {
        view.setEnabled(false)
        Handler(Looper.getMainLooper()).postDelayed(
            { view.setEnabled(true) },
            2000
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manager = requireActivity().supportFragmentManager
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        googleMap.uiSettings.isAllGesturesEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = true
        googleMap.uiSettings.isScrollGesturesEnabled = true
        googleMap.uiSettings.isTiltGesturesEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = true
        googleMap.setOnMapLoadedCallback(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setOnPoiClickListener(this)
        googleMap.setOnCameraMoveStartedListener(this)
        // The location lookup is asynchronous. loadMarker below first centres the map on the
        // current latLng, and getDeviceLocation moves it again if a location arrives.
        PermissionUtils(requireActivity()).checkPermission(
            object : OnPermissionListener {
                override fun onPermissionsGranted() {
                    isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    if (isGPSEnabled && isNetworkEnabled) {
                        getDeviceLocation()
                    }
                }

                override fun onPermissionsDenied() {
                }
            },
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        loadMarker()

    }


    /**
     * The map is cleared and the camera animates to latLng at zoom 17, keeping the current bearing
     * and tilt from the existing position. With mMap still null, only the search bar text is
     * updated.
     */
    private fun loadMarker() {
        isIdle = false
        binding.searchBar.setText(markerTitle)
        mMap?.clear()
        mMap?.run {
            val cameraPosition = this.cameraPosition
            this.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder(cameraPosition).target(latLng).zoom(17f).build()
                )
            )
        }

    }

    /**
     * Worked sequence: a drag fires onCameraMoveStarted with REASON_GESTURE, which sets isIdle to
     * true. When the drag stops, the target is geocoded and loadMarker animates to that same
     * target, setting isIdle to false. The idle that follows that animation does nothing.
     */
    override fun onCameraIdle() {
        if (isIdle) {
            binding.pin.setVisibility(View.VISIBLE)
            latLng = mMap!!.getCameraPosition().target
            Geocoder(hostActivity).getAddress(
                latLng!!.latitude,
                latLng!!.longitude
            ) { list ->

                if (list != null) {
                    markerTitle = list.getAddressLine(0).toString()
                    hostActivity.runOnUiThread { binding.searchBar.setText(markerTitle) }
                    city = (if (!list.adminArea.isNullOrEmpty()) list.adminArea else list.locality) ?: ""
                    if (!list.countryName.isNullOrEmpty()) {
                        country = list.countryName
                    }
                }
            }
            loadMarker()
        }
    }

    /**
     * A point of interest keeps its own name as the title and is not geocoded, so city and country
     * keep their earlier values.
     */
    override fun onPoiClick(poi: PointOfInterest) {
        isIdle = false
        latLng = poi.latLng
        markerTitle = poi.name

        loadMarker()

    }

    override fun onMapLoaded() {
    }

    /**
     * A tap does not move the camera. It only arms isIdle, so the next camera stop, from any
     * cause, is taken as a pick.
     */
    override fun onMapClick(latLng: LatLng) {
        isIdle = true
    }

    /**
     * Only user gestures arm isIdle. Animations and API-driven moves leave it unchanged.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            isIdle = true
        }
    }

    /**
     * The callback always receives at most one address. From API 33 the listener overload reports
     * the first result. Below that, getFromLocation runs synchronously on the calling thread, and
     * both a null or empty list and any thrown exception reach the callback as null.
     */
    fun Geocoder.getAddress(
        latitude: Double,
        longitude: Double,
        address: (Address?) -> Unit
    ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getFromLocation(latitude, longitude, 1) { list ->
                address(list.firstOrNull())
            }
        } else {
            try {
                getFromLocation(latitude, longitude, 1)?.firstOrNull().let {
                    address(it)
                }
            } catch (e: Exception) {
                address(null)
            }
        }

    }

    /**
     * The button tint and card background share the colour from Utils.dynamicColor, and the
     * location icon is recoloured by its own helper.
     */
    fun themeColor() {
        binding.run {
            next.backgroundTintList = ColorStateList.valueOf(Utils.dynamicColor())
            cardSearch.setCardBackgroundColor(Utils.dynamicColor())
            Utils.imageViewColorChange(currentLocation)
        }
    }


    companion object {
        private const val TAG = "DropPinMapViewBottomSheet"
        /**
         * Held in the companion object, so one logger tagged with TAG is shared by every instance
         * of this sheet.
         */
        var timberLog = TimberLog(TAG)
    }

}
