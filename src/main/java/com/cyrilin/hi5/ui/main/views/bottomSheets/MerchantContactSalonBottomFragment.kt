/*
 * Shows a merchant's contact details in a bottom sheet: phone number, links to social profiles and
 * a map centred on the merchant's coordinates. onCreate sets the sheet's style and makes it
 * non-cancellable, and onCreateView supplies the layout and keeps the host activity. onViewCreated
 * fills and hides views from the Merchant fields, wires the taps that open a browser, WhatsApp or
 * a second support sheet, and adds one SupportMapFragment to the child fragment manager. When that
 * map is ready, onMapReady sets gestures and listeners and loadMarker moves the camera to the
 * stored point; isIdle is cleared there and set again by user camera gestures.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.Merchant
import com.cyrilin.hi5.databinding.FragmentContactSalonBottomBinding
import com.cyrilin.hi5.utils.GeocoderUtils
import com.cyrilin.hi5.utils.Utils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The sheet shows the Merchant passed in; every view state and link below is read from this
 * object, so it must be filled before the sheet is shown.
 */
class MerchantContactSalonBottomFragment(var data: Merchant) : BottomSheetDialogFragment(), OnMapReadyCallback,
    OnMapLoadedCallback, OnMapClickListener, OnCameraMoveStartedListener {
    /**
     * Set to false by loadMarker when it starts its camera animation, and back to true by a map
     * tap or a camera move started by a user gesture.
     */
    var isIdle = true
    lateinit var binding: FragmentContactSalonBottomBinding
    lateinit var mActivity: FragmentActivity
    private var mMap: GoogleMap? = null
    /**
     * Filled in onViewCreated from the merchant's coordinates; loadMarker dereferences it with !!,
     * which holds because getMapAsync is only requested later in that same method.
     */
    private var latLng: LatLng? = null
    private var locationManager: LocationManager? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(Merchant())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rest of onCreate still runs after dismiss, so the style, binding and location
        // services are set up even for a sheet that is being closed.
        if (savedInstanceState != null) dismiss()
        GeocoderUtils(App.getInstance())
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // With the sheet non-cancellable, back presses and taps outside do not close it; ivClose
        // is the only close action wired here.
        setCancelable(false)
        // onCreateView inflates a new binding and overwrites this one, so the views wired in
        // onViewCreated belong to that second inflation.
        binding = FragmentContactSalonBottomBinding.inflate(
            layoutInflater
        )
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContactSalonBottomBinding.inflate(inflater)
        // Kept for onStart and the click handlers; onCreateView runs before onStart, so the
        // lateinit is set by the time onStart reads it.
        mActivity = requireActivity()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded and skips the collapsed state. This runs in
        // onStart because the dialog's design_bottom_sheet view only exists once the dialog is
        // shown.
        if (Utils.isTabletDevice(mActivity)) {
            val dialog = dialog
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior =
                        BottomSheetBehavior.from(
                            bottomSheet
                        )
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        latLng = LatLng(data.merchant_latitude, data.merchant_longitude)
        // A value of exactly 1 shows llBookingCancelled and hides llMsg; any other value,
        // including 0, does the reverse.
        if (1 == data.is_whatsapp) {
            binding.llBookingCancelled.visibility = View.VISIBLE
            binding.llMsg.visibility = View.GONE
        } else {
            binding.llBookingCancelled.visibility = View.GONE
            binding.llMsg.visibility = View.VISIBLE
        }
        themeColorChange()
        binding.mapFragmentContainer.visibility = View.VISIBLE
        binding.llLocation.visibility = View.VISIBLE
        binding.llSocialIcons.visibility = View.VISIBLE
        // A leading plus is added when the number has no plus anywhere, e.g. "441234" becomes
        // "+441234", while "+441234" is shown unchanged.
        if (data.merchant_mobile_number.contains("+")) {
            binding.salonNumber.setText(data.merchant_mobile_number)
        } else {
            binding.salonNumber.setText("+${data.merchant_mobile_number}")
        }
        // Each social icon is hidden when its link is null or empty, so the click handlers below
        // are only reachable for non-empty links.
        if (data.whatsapp_no == null || data.whatsapp_no?.isEmpty() == true) {
            binding.ivWhatsApp.visibility = View.GONE
        }
        if (data.instagram_url == null || data.instagram_url?.isEmpty() == true) {
            binding.ivInstagram.visibility = View.GONE
        }
        if (data.facebook_url == null || data.facebook_url?.isEmpty() == true) {
            binding.ivFaceBook.visibility = View.GONE
        }
        if (data.twitter_url == null || data.twitter_url?.isEmpty() == true) {
            binding.ivTwitter.visibility = View.GONE
        }
        if (data.youtube_url == null || data.youtube_url?.isEmpty() == true) {
            binding.ivYouTube.visibility = View.GONE
        }
        // Tapping the number opens SalonContactSupportBottomFragment for the same merchant on the
        // activity's fragment manager, on top of this sheet.
        binding.salonNumber.setOnClickListener { v ->
            SalonContactSupportBottomFragment(
                data
            ).show(
                mActivity.supportFragmentManager,
                "SalonContactSupportBottomFragment"
            )
        }
        binding.ivInstagram.setOnClickListener { v ->
            var url: String = data.instagram_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW
                // for the URI; the toast reports it instead of letting the tap crash the screen.
                Toast.makeText(
                    mActivity,
                    "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                anf.printStackTrace()
            }
        }
        // Same scheme check and browser launch as the Instagram handler, using facebook_url.
        binding.ivFaceBook.setOnClickListener { v ->
            var url: String = data.facebook_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                anf.printStackTrace()
            }
        }
        // Same scheme check and browser launch as the Instagram handler, using twitter_url.
        binding.ivTwitter.setOnClickListener { v ->
            var url: String = data.twitter_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                anf.printStackTrace()
            }
        }
        // Same scheme check and browser launch as the Instagram handler, using youtube_url.
        binding.ivYouTube.setOnClickListener { v ->
            var url: String = data.youtube_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request." + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                anf.printStackTrace()
            }
        }
        binding.ivWhatsApp.setOnClickListener { v ->
            val sendIntent = Intent(Intent.ACTION_VIEW)
            // The stored whatsapp_no is appended to the send link as it is, with no "+" added,
            // unlike the displayed phone number.
            sendIntent.data = Uri.parse("https://api.whatsapp.com/send?phone=" + data.whatsapp_no)
            startActivity(sendIntent)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        val fragmentManager: FragmentManager = childFragmentManager

        // Check whether the map fragment has already been added.
        if (fragmentManager.findFragmentByTag("mapFragment") == null) {
            // If not, create and add it.
            val mapFragment: SupportMapFragment = SupportMapFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.mapFragmentContainer, mapFragment, "mapFragment")
            transaction.commit()
            // Runs the add at once instead of on a later main-thread pass, so the map fragment is
            // attached to mapFragmentContainer before the map is requested.
            fragmentManager.executePendingTransactions()
            // onMapReady runs only through this call, so if the tagged fragment already exists
            // this branch is skipped and the map is not requested again.
            mapFragment.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Turning on all gestures already covers rotate, scroll and tilt; the zoom controls are
        // the on-screen buttons, which gestures do not cover.
        googleMap.getUiSettings().setAllGesturesEnabled(true)
        googleMap.getUiSettings().setRotateGesturesEnabled(true)
        googleMap.getUiSettings().setScrollGesturesEnabled(true)
        googleMap.getUiSettings().setTiltGesturesEnabled(true)
        googleMap.getUiSettings().setZoomControlsEnabled(true)
        googleMap.setOnMapLoadedCallback(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setOnCameraMoveStartedListener(this)
        loadMarker()
        googleMap.setOnMapClickListener {
            // If either coordinate equals 99.99 exactly, the tap only logs both values; otherwise
            // Utils.openMap receives the locality and both coordinates as strings, along with the
            // activity.
            if (data.merchant_latitude == 99.99 || data.merchant_longitude == 99.99) {
                Log.i("TAG","merchant_latitude: "+data.merchant_latitude)
                Log.i("TAG","merchant_longitude: "+data.merchant_longitude)
            } else {
                Utils.openMap(data.address_locality.toString(),data.merchant_latitude.toString(), data.merchant_longitude.toString(),mActivity)
            }
        }
    }

    /**
     * Clears the map, then animates to latLng at zoom 17. The builder starts from the current
     * camera position, so bearing and tilt stay as they were and only target and zoom change.
     */
    private fun loadMarker() {
        isIdle = false
        if (mMap != null) {
            mMap?.clear()
        }
        if (mMap != null) {
            mMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder(mMap!!.cameraPosition).target(
                        latLng!!
                    ).zoom(17.0f).build()
                )
            )
        }
    }

    override fun onMapClick(latLng: LatLng) {
        isIdle = true
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only REASON_GESTURE counts, so the camera animation that loadMarker starts itself leaves
        // isIdle false until the user drags, pinches or rotates.
        if (reason == OnCameraMoveStartedListener.REASON_GESTURE) {
            isIdle = true
        }
    }

    /**
     * Applies the app's tint to every icon and the accent colour to both labels, including icons
     * that onViewCreated may later hide.
     */
    private fun themeColorChange() {
        Utils.imageViewColorChange(binding.ivClose)
        Utils.imageViewColorChange(binding.ivLocation)
        Utils.imageViewColorChange(binding.ivInstagram)
        Utils.imageViewColorChange(binding.ivFaceBook)
        Utils.imageViewColorChange(binding.ivTwitter)
        Utils.imageViewColorChange(binding.ivYouTube)
        Utils.imageViewColorChange(binding.ivWhatsApp)
        Utils.imageViewColorChange(binding.ivPhone)
        Utils.setTextColorAccent(binding.tvLocationLabel)
        Utils.setTextColorAccent(binding.txtContactNumberLable)
    }

    override fun onMapLoaded() {}
}
