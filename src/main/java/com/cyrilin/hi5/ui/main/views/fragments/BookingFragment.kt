/*
 * Shows a paged list of bookings, split into Active and Past tabs and, for merchant users,
 * filtered into all, personal or business. Every tab or filter click resets paging to page 1 and
 * calls bookingList, which sends the status, coordinates, filter and page to the API, parses the
 * reply with Gson and replaces or extends the shared list the adapter draws. The adapter's
 * load-more callback fetches the next page while page is below totalPage. onResume asks for fine
 * location, and the first location fix stores the coordinates and reloads page 1 once.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.ActiveBookingData
import com.cyrilin.hi5.data.model.ActiveBookingList
import com.cyrilin.hi5.databinding.FragmentBookingBinding
import com.cyrilin.hi5.ui.main.adapters.BookingAdapter
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnLocationFound
import com.cyrilin.hi5.utils.location.GPSTracker
import com.cyrilin.hi5.utils.location.GpsUtils
import com.cyrilin.hi5.utils.shapes.Shapes
import okhttp3.ResponseBody
import retrofit2.Response

class BookingFragment : BaseFragment() {

    lateinit var binding: FragmentBookingBinding
    lateinit var bookingAdapter: BookingAdapter
    /**
     * Stays false until the first location fix, so only that fix reloads the list.
     */
    var isFirst = false
    /**
     * Both stay 0.0 until a fix arrives, so the loads started from onViewCreated send 0.0
     * coordinates.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * The same list instance is handed to each adapter, so clearing or adding here changes what
     * the adapter shows.
     */
    val bookingList = ArrayList<ActiveBookingData?>()
    /**
     * Taken from total_page in each successful response and used as the upper bound for load-more.
     */
    var totalPage = 1
    var page = 1
    /**
     * Either "Active" or "Past", set by the tab listeners and sent as the status argument of the
     * request.
     */
    var status = "Active"
    /**
     * One of "all", "personal" or "business"; sent with the request and passed to the adapter when
     * it is built.
     */
    var filterStatus = "all"

    companion object {
        const val TAG = "BookingFragment"
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBookingBinding.inflate(layoutInflater)
        // mActivity is set here because onViewCreated and every request use it as the context.
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // An adapter is created before any request so the lateinit property is set when onError
        // calls notifyDataSetChanged on page 1.
        bookingAdapter = BookingAdapter(mActivity, bookingList, binding.rvBookingList, filterStatus)
        binding.rvBookingList.adapter = bookingAdapter

        binding.llActive.setOnClickListener {
            enableDisableView(binding.llActive)
            status = "Active"
            filterStatus="all"
            // The selected tab gets a drawable built by Shapes in the dynamic color, and the other
            // tab goes back to a resource background.
            binding.llActive.background =
                Shapes().createRoundedRectangleDrawable(
                    Utils.dynamicStrColor(),
                    mActivity,
                    6f, 0f, 6f, 0f
                )
            binding.llPastBooking.setBackgroundResource(R.drawable.tab_bg_right_radius_booking_selected)
            binding.tvActive.setTextColor(Color.parseColor("#ffffff"))
            binding.tvPast.setTextColor(Color.parseColor("#c7c7cc"))
            page = 1
            // Clicking the all filter resets filterStatus to "all" and starts the load, so
            // changing tabs always drops any personal or business filter.
            binding.llAllSalon.performClick()
        }
        binding.llPastBooking.setOnClickListener {
            enableDisableView(binding.llPastBooking)
            status = "Past"
            filterStatus="all"
            binding.llActive.setBackgroundResource(R.drawable.tab_bg_left_radius_booking_selected)
            binding.llPastBooking.background = Shapes().createRoundedRectangleDrawable(
                Utils.dynamicStrColor(),
                mActivity,
                0f, 6f, 0f, 6f
            )
            binding.tvActive.setTextColor(Color.parseColor("#c7c7cc"))
            binding.tvPast.setTextColor(Color.parseColor("#ffffff"))
            page = 1
            binding.llAllSalon.performClick()
        }
        // This is also the load path for tab clicks, because both tab listeners end with
        // performClick on this view.
        binding.llAllSalon.setOnClickListener {
           enableDisableView(binding.llAllSalon)
            binding.tvName.setTextColor(Color.parseColor("#ffffff"))
            binding.llAllSalon.background =
                Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)
            filterStatus="all"

            binding.llPersonalSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvPersonalName.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llBusinessSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvBusinessName.setTextColor(Color.parseColor("#c7c7cc"))
            page = 1
            bookingList()

        }

        binding.llPersonalSalon.setOnClickListener {
            enableDisableView(binding.llPersonalSalon)
            filterStatus="personal"
            binding.tvPersonalName.setTextColor(Color.parseColor("#ffffff"))
            binding.llPersonalSalon.background =
                Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)

            binding.llAllSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvName.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llBusinessSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvBusinessName.setTextColor(Color.parseColor("#c7c7cc"))
            page = 1
            bookingList()

        }

        binding.llBusinessSalon.setOnClickListener {
            enableDisableView(binding.llBusinessSalon)
            filterStatus = "business"
            binding.tvBusinessName.setTextColor(Color.parseColor("#ffffff"))
            binding.llBusinessSalon.background =
                Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, mActivity)

            binding.llAllSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvName.setTextColor(Color.parseColor("#c7c7cc"))
            binding.llPersonalSalon.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            binding.tvPersonalName.setTextColor(Color.parseColor("#c7c7cc"))
            page = 1
            bookingList()

        }

        // currentUser is force-unwrapped, so a missing user throws here. Only merchants see the
        // filter row. For them the all filter is clicked first, and then the Active click below
        // runs a second page-1 load.
        if (ConstantValues.prefs.currentUser!!.userType == "merchant") {
            binding.llFilter.visibility = View.VISIBLE
            binding.llAllSalon.performClick()
        } else {
            binding.llFilter.visibility = View.GONE
        }
        // This always runs, so every user starts on Active with the all filter and page 1. The tab
        // click reaches bookingList through llAllSalon even when the filter row is GONE.
        binding.llActive.performClick()
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked. When it is missing, the launcher asks for it, and the
     * location lookup starts only after the user grants it.
     */
    private fun checkLocPermissions() {
        val accessFineLoc = ContextCompat.checkSelfPermission(
            mActivity, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (accessFineLoc != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            getLocation()
        }
    }

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * started. If the permission is denied, nothing happens and the coordinates keep their last
     * values.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                getLocation()
            }
        }

    private fun getLocation() {
        // The callback builds a GPSTracker without checking isGPSEnable, so the lookup runs even
        // when GPS stays off.
        GpsUtils(mActivity).turnGPSOn(object : GpsUtils.OnGpsListener {
            @SuppressLint("MissingPermission")
            override fun gpsStatus(isGPSEnable: Boolean) {
                val gpsTracker = GPSTracker(mActivity, onLocationFound)
                gpsTracker.getLocation()
            }
        })
    }


    private var onLocationFound: OnLocationFound = object : OnLocationFound {
        override fun locationFound(lat: Double, lng: Double) {
            latitude = lat
            longitude = lng
            // The coordinates are also saved as strings in ConstantValues, for code that reads
            // them outside this fragment.
            ConstantValues.longitute = longitude.toString()
            ConstantValues.latitude = latitude.toString()
            if (!isFirst) {
                isFirst = true
                page = 1
                bookingList()
            }
        }
    }

    internal fun bookingList() {
        // The blocking dialog is shown only for page 1. Later pages rely on progressBar, which the
        // load-more callback shows.
        if (page == 1) {
            dialogLoader?.showProgressDialog()
        }
        val helper = RetrofitHelper(mActivity)
        val call = helper.api()
            .bookingList(
                "Bearer ${ConstantValues.API_TOKEN}",
                status,
                latitude,
                longitude,
                filterStatus,
                page.toString()
            )
        helper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                if (page == 1) {
                    dialogLoader?.hideProgressDialog()
                }
                // body() is force-unwrapped, so a successful response with no body throws here.
                val strResponse = response.body()!!.string()
                val activeBookingList: ActiveBookingList =
                    Gson().fromJson(strResponse, ActiveBookingList::class.java)
                totalPage = activeBookingList.total_page
                // On page 1 the list is replaced and a new adapter is attached, carrying the
                // current filterStatus, with a fresh load-more listener. Later pages are appended
                // to the existing list.
                if (page == 1) {
                    bookingList.clear()
                    bookingList.addAll(activeBookingList.data)
                    bookingAdapter = BookingAdapter(
                        mActivity, bookingList, binding.rvBookingList, filterStatus
                    )
                    binding.rvBookingList.adapter = bookingAdapter
                    bookingAdapter.notifyDataSetChanged()
                    bookingAdapter.setOnLoadMoreListener(object :
                        BookingAdapter.OnLoadMoreListener {
                        override fun onLoadMore() {
                            // For example, with totalPage 3, scrolling loads page 2 and then page
                            // 3. At page 3 the check 3 < 3 fails, so no further requests are made.
                            if (page < totalPage) {
                                binding.progressBar.visibility = View.VISIBLE
                                page += 1
                                bookingList()
                            }
                        }
                    })
                } else {
                    binding.progressBar.visibility = View.GONE
                    bookingList.addAll(activeBookingList.data)
                    bookingAdapter.notifyDataSetChanged()
                }
                // This is called after both branches, so the adapter is told that the response
                // arrived whether the list was replaced or extended.
                bookingAdapter.setLoaded()
                // The empty view depends on the whole list, so an empty later page leaves earlier
                // rows visible.
                if (bookingList.isEmpty()) {
                    binding.llBookingEmpty.visibility = View.VISIBLE
                    binding.rvBookingList.visibility = View.GONE
                } else {
                    binding.llBookingEmpty.visibility = View.GONE
                    binding.rvBookingList.visibility = View.VISIBLE
                }
            }

            override fun onError(code: Int, error: String) {
                // A failed first page clears the list and shows the empty state, so the previous
                // tab's rows do not stay on screen.
                if (page == 1) {
                    dialogLoader?.hideProgressDialog()
                    bookingList.clear()
                    bookingAdapter.notifyDataSetChanged()
                    binding.llBookingEmpty.visibility = View.VISIBLE
                    binding.rvBookingList.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.GONE
                    // A failed later page rolls page back by one, so the next load-more asks for
                    // the same page again.
                    page -= 1
                    bookingAdapter.setLoaded()
                }
            }
        })
    }

    /**
     * The host is cast to HomeActivity to highlight the booking tab, so any other host activity
     * would throw here. The permission check runs again on every resume.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as HomeActivity).changeViews(
            (mActivity as HomeActivity).binding.ivBooking,
            (mActivity as HomeActivity).binding.tvBooking
        )
        // Paging is left as it is here; the first fix resets it to page 1 when it reloads the list.
        // Once isFirst is true, new fixes do not reload the list.
        checkLocPermissions()
    }
}
