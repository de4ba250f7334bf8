/*
 * Builds a non-cancellable bottom sheet that shows a booking's contact details: address, phone
 * number, social links and a small map centred on the merchant's coordinates. onViewCreated
 * chooses between two layouts. A merchant viewing a "business" booking gets user_mobile_number and
 * translated labels, and the map is shown only when there is an address. Everyone else gets
 * merchant_mobile_number, the address, the map and the social row. It then wires clicks to
 * external view intents and embeds a child SupportMapFragment, whose onMapReady animates the
 * camera to the latLng computed beforehand. isIdle is shared between that animation and the camera
 * and click listeners.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.BookingDetail
import com.cyrilin.hi5.databinding.FragmentContactSalonBottomBinding
import com.cyrilin.hi5.utils.GeocoderUtils
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils

/**
 * The booking passed in is read in onViewCreated and by the click listeners. The class registers
 * itself for map readiness, load, click and camera-move callbacks.
 */
class ContactSalonBottomFragment(var data: BookingDetail) : BottomSheetDialogFragment(),
    OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener {

    lateinit var binding: FragmentContactSalonBottomBinding
    private lateinit var locationManager: LocationManager
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    lateinit var mActivity: FragmentActivity
    /**
     * Derived once in onViewCreated from the merchant coordinates and read by loadMarker. It stays
     * null unless both coordinates are present.
     */
    private var latLng: LatLng? = null
    private var mMap: GoogleMap? = null

    /**
     * Set to false when loadMarker starts its camera animation. Set back to true when the user
     * moves the camera by gesture or when onMapClick runs.
     */
    var isIdle = true


    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(BookingDetail())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the sheet was re-created after being shown. It is dismissed
        // because its booking data now comes from the empty BookingDetail().
        if (savedInstanceState != null) dismiss()
        GeocoderUtils(App.instance)
        // setStyle has to run here, before DialogFragment builds its dialog, for the custom
        // bottom-sheet theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Back presses and taps outside do not close the sheet. The close icon's dismiss() is the
        // user's way out.
        isCancelable = false
        binding = FragmentContactSalonBottomBinding.inflate(layoutInflater)

        locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the binding inflated in onCreate. Every view set up in onViewCreated belongs to
        // this second inflation, which is the one returned as the root.
        binding = FragmentContactSalonBottomBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded. With skipCollapsed, hiding it skips the
        // collapsed height instead of stopping there first.
        if (Utils.isTabletDevice(mActivity)) {
            if (dialog != null) {
                val bottomSheet = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing coordinate leaves latLng null, and loadMarker then does not move the camera.
        // This is set before getMapAsync is requested, so it is ready before onMapReady can run.
        val lat = data.data.merchant_latitude
        val lng = data.data.merchant_longitude
        latLng = if (lat != null && lng != null) LatLng(lat, lng) else null

        // The !! requires a current user to be stored in prefs; if none is stored, this line
        // throws. Both checks are case-sensitive equals on the exact strings "merchant" and
        // "business".
        if (ConstantValues.prefs.getCurrentUser()!!.userType.equals("merchant") && data.data.booking_tag.equals(
                "business"
            )
        ) {
            // A null or empty address hides the map container, the location row and the address,
            // and shows viewEmpty in their place.
            if (!data.data.address.isNullOrEmpty()) {
                binding.mapFragmentContainer.visibility = View.VISIBLE
                binding.llLocation.visibility = View.VISIBLE
                binding.viewEmpty.visibility = View.GONE
                binding.tvAddress.visibility = View.VISIBLE
                binding.tvAddress.text = data.data.address
            } else {
                binding.mapFragmentContainer.visibility = View.GONE
                binding.llLocation.visibility = View.GONE
                binding.tvAddress.visibility = View.GONE
                binding.viewEmpty.visibility = View.VISIBLE
            }
            binding.llSocialIcons.visibility = View.GONE
            // A "+" is prepended only when the number exists and lacks one. For example,
            // "971500000000" becomes "+971500000000", while "+44..." stays as it is. A null number
            // makes the check null != false, which is true, so null is assigned unchanged.
            if (data.data.user_mobile_number?.contains("+") != false) {
                binding.salonNumber.text = data.data.user_mobile_number
            } else {
                binding.salonNumber.text =
                    "+" + data.data.user_mobile_number
            }

            // Each label is looked up by translation key, with the English text as the fallback
            // passed in.
            binding.txtContactSaloon.text =
                TranslationUtils.getStringByKey("merchant_contact_person_bottomsheet_contact_person", "Contact Person")
            binding.txtContactNumberLable.text =
                TranslationUtils.getStringByKey("merchant_contact_person_bottomsheet_contact_number", "Contact number")
            binding.tvLocationLabel.text =
                TranslationUtils.getStringByKey("merchant_contact_person_bottomsheet_location", "Location")
        } else {
            binding.mapFragmentContainer.visibility = View.VISIBLE
            binding.llLocation.visibility = View.VISIBLE
            binding.tvAddress.visibility = View.VISIBLE
            binding.llSocialIcons.visibility = View.VISIBLE
            binding.tvAddress.text = data.data.address
           // Same "+" rule as the merchant branch, applied to merchant_mobile_number.
           if( data.data.merchant_mobile_number?.contains("+")!= false){
            binding.salonNumber.text = data.data.merchant_mobile_number
           }else{
            binding.salonNumber.text =
            "+" + data.data.merchant_mobile_number
           }
        }

        // Icons whose link is null or empty are hidden here. Because of this, their click
        // listeners below only fire when the field has a value.
        if (data.data.whatsapp_no.isNullOrEmpty()) {
            binding.ivWhatsApp.visibility = View.GONE
        }
        if (data.data.instagram_url.isNullOrEmpty()) {
            binding.ivInstagram.visibility = View.GONE
        }
        if (data.data.facebook_url.isNullOrEmpty()) {
            binding.ivFaceBook.visibility = View.GONE
        }
        if (data.data.twitter_url.isNullOrEmpty()) {
            binding.ivTwitter.visibility = View.GONE
        }
        if (data.data.youtube_url.isNullOrEmpty()) {
            binding.ivYouTube.visibility = View.GONE
        }

        themeColorChange()

        binding.salonNumber.setOnClickListener {
            // Opens a second sheet for the same booking. It is shown on the activity's fragment
            // manager rather than childFragmentManager, so it is not nested inside this sheet.
            val contactSupportBottomFragment = ContactSupportBottomFragment(data)
            contactSupportBottomFragment.show(
                mActivity.supportFragmentManager,
                "ContactSupportBottomFragment"
            )

        }
        binding.ivInstagram.setOnClickListener {
            var url: String = data.data.instagram_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            // If no installed app can handle ACTION_VIEW for the URI, the user sees a long toast
            // and the activity is not started.
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request."
                            + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }
        binding.ivFaceBook.setOnClickListener {
            // Same scheme normalisation and fallback toast as the Instagram icon.
            var url: String = data.data.facebook_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request."
                            + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }
        binding.ivTwitter.setOnClickListener {
            // Same scheme normalisation and fallback toast as the Instagram icon.
            var url: String = data.data.twitter_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request."
                            + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }
        binding.ivYouTube.setOnClickListener {
            // Same scheme normalisation and fallback toast as the Instagram icon.
            var url: String = data.data.youtube_url.toString()
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://$url"
            }
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    mActivity,
                    "No application can handle this request."
                            + " Please install a web browser or check your URL.",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }
        binding.ivWhatsApp.setOnClickListener {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            // The stored whatsapp_no is appended to the query string as it is, with no "+"
            // handling or encoding.
            marketIntent.data =
                Uri.parse("https://api.whatsapp.com/send?phone=" + data.data.whatsapp_no)
            startActivity(marketIntent)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // map fragment
        var mapFragment =
            childFragmentManager.findFragmentByTag("mapFragment") as SupportMapFragment?
        if (mapFragment == null) {
            // The tag lookup means a map fragment that is already attached is reused instead of a
            // second one being added to the container.
            mapFragment = SupportMapFragment()

            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.mapFragmentContainer,
                mapFragment,
                "mapFragment"
            )
            fragmentTransaction.commit()

            // Runs the add right away instead of later on the main loop, so the child map fragment
            // is attached before getMapAsync is requested.
            childFragmentManager.executePendingTransactions()
        }
        (mapFragment as SupportMapFragment?)!!.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // mMap is assigned before loadMarker runs, which is what lets loadMarker's mMap!! read the
        // camera position.
        mMap = googleMap
        mMap?.uiSettings?.isAllGesturesEnabled = true
        mMap?.uiSettings?.isRotateGesturesEnabled = true
        mMap?.uiSettings?.isScrollGesturesEnabled = true
        mMap?.uiSettings?.isTiltGesturesEnabled = true
        mMap?.uiSettings?.isZoomControlsEnabled = true
        mMap?.setOnMapLoadedCallback(this)
        mMap?.setOnMapClickListener(this)
        mMap?.setOnCameraMoveStartedListener(this)
        loadMarker()

        // Registering a listener here replaces the one set with setOnMapClickListener(this) a few
        // lines above, since the map holds a single click listener.
        mMap?.setOnMapClickListener {
            // The external map opens only when neither coordinate is missing or exactly 0.0.
            // Otherwise the values are just logged.
            if ((data.data.merchant_latitude ?: 0.0) != 0.0 && (data.data.merchant_longitude ?: 0.0) != 0.0) {
                // The values are passed as strings. A null merchant_address would become the text
                // "null".
                Utils.openMap(
                    data.data.merchant_address.toString(),
                    data.data.merchant_latitude.toString(),
                    data.data.merchant_longitude.toString(),
                    mActivity
                )
            } else {
                Log.i("TAG", "merchant_latitude: ${data.data.merchant_latitude}")
                Log.i("TAG", "merchant_longitude: ${data.data.merchant_longitude}")
            }

        }
    }

    private fun loadMarker() {
        // With no coordinates, the camera is left untouched and isIdle keeps its value.
        val target = latLng ?: return
        isIdle = false
        // Removes any markers and overlays before moving, so repeated calls do not stack.
        mMap?.clear()
        // The builder starts from the current camera position, so bearing and tilt carry over.
        // Only the target and the zoom level of 17 change.
        mMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder(mMap!!.cameraPosition)
                    .target(target)
                    .zoom(
                        17f
                    )
                    .build()
            )
        )

    }

    override fun onMapLoaded() {
    }

    override fun onMapClick(p0: LatLng) {
        isIdle = true
    }

    override fun onCameraMoveStarted(reason: Int) {
        // 1 = REASON_GESTURE: the user moved the camera
        if (reason == 1) {
            isIdle = true
        }
    }

    /**
     * Called on every view creation. Icons that were hidden are still tinted, so whichever ones
     * are visible share the same look.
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

}
