/*
 * Shows a salon browsing screen with three lists: a top-pick merchant category strip, a top-pick
 * service category strip, and a paged merchant list. The merchant list is filtered by the chosen
 * category, service category, search text and device location. onViewCreated checks permissions
 * and loads the first page of each list. The merchant list reloads on the first location fix, when
 * a category is picked, and 1.5 s after search typing stops. Each adapter's load-more callback
 * fetches the next page into a shared ArrayList; page 1 replaces the list and adapter.
 * listGeneration stops a superseded page-1 merchant load from overwriting a newer one.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.BestSpecialist
import com.cyrilin.hi5.data.model.MerchantData
import com.cyrilin.hi5.data.model.MerchantList
import com.cyrilin.hi5.data.model.ServiceCategory
import com.cyrilin.hi5.databinding.FragmentMySalonBinding
import com.cyrilin.hi5.ui.main.adapters.AllSalonMerchantProductsAdapter
import com.cyrilin.hi5.ui.main.adapters.MySalonMerchantListAdapter
import com.cyrilin.hi5.ui.main.adapters.ServiceCategoryAdapter
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.HomeCategoryBottomFragment
import com.cyrilin.hi5.ui.main.views.dialogs.ReviewListDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnLocationFound
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener
import com.cyrilin.hi5.utils.interfaces.OnRatingListener
import com.cyrilin.hi5.utils.interfaces.OnSelectMerchantCategory
import com.cyrilin.hi5.utils.location.GPSTracker
import com.cyrilin.hi5.utils.location.GpsUtils
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.Locale
import androidx.fragment.app.FragmentManager

/**
 * Host activity must be a HomeActivity, since onResume casts mActivity to it; the page counters
 * and backing lists below persist for the fragment's lifetime.
 */
class MySalonFragment : BaseFragment() {
    /**
     * Replaced by a new instance on every page-1 merchant load; load-more registration and
     * setLoaded calls always go through this field, so only the latest adapter gets them.
     */
    var adapterMerchantList: MySalonMerchantListAdapter?= null
    var adapterServiceCategory: ServiceCategoryAdapter?= null
    var adapterMerchantServiceCategory: AllSalonMerchantProductsAdapter?= null

    companion object {
        const val TAG = "MySalonFragment"
        private val timberLog = TimberLog(TAG)
    }


    /**
     * Assigned in onChildCreateView, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMySalonBinding
    /**
     * Set to childFragmentManager in onViewCreated; onRatingListener shows the review dialog on
     * it.
     */
    lateinit var fm: FragmentManager
    /**
     * Flipped by the first location fix so only that fix triggers a merchant reload; later fixes
     * only update latitude and longitude.
     */
    var isFirst = false
    /**
     * Stays 0.0 until a fix arrives, so the first merchant request in onViewCreated sends "0.0"
     * coordinates; these values are also handed to MakeupFragment.
     */
    var latitude = 0.0
    var longitude = 0.0
    var isShop = -1
    var is_Salon = -1
    /**
     * Merchant list paging: load-more increments page while page < totalPage, so with totalPage 3
     * pages 2 and 3 are fetched and then scrolling stops requesting.
     */
    var page = 1
    var totalPage = 1
    /**
     * Category id last picked through onSelectCategory, "" for none; reused by the location reload
     * and by onMerchantCategoryProduct.
     */
    var selectCategory = ""
    /**
     * Incremented for each page-1 merchant request; callbacks compare the value they captured and
     * return early once a newer page-1 request has started.
     */
    private var listGeneration = 0
    /**
     * Service category id sent with every merchant request; onMerchantCategoryProduct sets it with
     * id.toString(), so a null id becomes the text "null".
     */
    var merchantServiceCategory = ""
    /**
     * The same instance is passed to MySalonMerchantListAdapter, so clearing or appending here
     * plus notifyDataSetChanged updates the list on screen.
     */
    var merchantList: ArrayList<MerchantData> = ArrayList()
    var filterType = 1
    var merchantCategoryArr=ArrayList<ServiceCategory>()
    var merchantServiceCategoryArr=ArrayList<ServiceCategory>()
    var merchantCategoryTotalPage = 1
    var merchantCategoryPage = 1

    /**
     * Paging state for the service category strip loaded by getServiceItemCategoryList.
     */
    var merchantServiceCategoryTotalPage = 1
    var merchantServiceCategoryPage = 1
    /**
     * Paging state for the merchant category strip loaded by serviceCategory; only load-more
     * changes bestspicialistPage.
     */
    var bestspicialistTotalPage=1
    var bestspicialistPage = 1
    /**
     * Backing list handed to ServiceCategoryAdapter; page 1 refills it, later pages append.
     */
    val listbestSpicialist = ArrayList<ServiceCategory>()

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, so the root is not
        // attached here; mActivity is stored for the calls below.
        binding = FragmentMySalonBinding.inflate(layoutInflater)
        mActivity = requireActivity()
        return binding.root
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, as registerForActivityResult requires. The callback ignores the result map and
     * re-checks the permissions directly.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13+ a missing notification permission alone also opens the settings
                // dialog, and location is then not read even if it was granted.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    showCustomDialog()
                } else if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                }
            } else {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showCustomDialog()
                } else if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                }
            }
        }

    /**
     * Collects only the permissions not yet granted; notification permission is asked only on API
     * 33+. With nothing missing it skips the prompt and reads location at once.
     */
    private fun checkLocPermissions() {
        val ACCESS_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        val POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS

        val permissionRequest: MutableList<String> = ArrayList()
        if (ContextCompat.checkSelfPermission(
                mActivity,
                ACCESS_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequest.add(ACCESS_LOCATION)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionRequest.add(POST_NOTIFICATIONS)
            }
        }
        if (permissionRequest.isNotEmpty()) {
            requestPermissionLauncher.launch(permissionRequest.toTypedArray())
        } else {
            getLocation()
        }
        binding.imgFilter.setOnClickListener {
        }
    }

    /**
     * The only button opens this app's system settings page, where the user can grant what was
     * refused; the OK label comes from translations with "Ok" as fallback.
     */
    private fun showCustomDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("You need to allow some permission for better usage of app.")
        builder.setPositiveButton(
            TranslationUtils.getStringByKey(
                "ok_button",
                "Ok"
            )!!
        ) { dialog, _ ->
            dialog.dismiss()
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The details-settings action needs a package: URI naming this app to open the right
            // page.
            val uri =
                Uri.fromParts("package", mActivity.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        builder.create().show()
    }

    /**
     * Receives coordinates from GPSTracker; stores them every time but reloads page 1 of
     * merchants, with the current category, only on the first call.
     */
    private var onLocationFound: OnLocationFound = object : OnLocationFound {
        override fun locationFound(lat: Double, lng: Double) {
            latitude = lat
            longitude = lng
            if (!isFirst) {
                isFirst = true
                page = 1
                merchantList(selectCategory)
            }
        }
    }

    /**
     * GPSTracker starts only inside the turnGPSOn callback, so location is requested after
     * GpsUtils has handled enabling GPS.
     */
    private fun getLocation() {
        GpsUtils(mActivity).turnGPSOn {
            GPSTracker(mActivity, onLocationFound).getLocation()
        }
    }

    /**
     * Starts the permission flow, then immediately loads both strips and page 1 of merchants; that
     * merchant request uses whatever coordinates are stored, and the first fix reloads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themeColorChange()
        checkLocPermissions()
        fm=childFragmentManager
        serviceCategory()

        page=1
        merchantList("")
        merchantServiceCategoryPage=1
        getServiceItemCategoryList()
        // Search is debounced: the first page is reloaded 1.5 s after typing stops
        var handler = Handler(Looper.getMainLooper())

        // Resetting page to 1 makes merchantList start a new generation and replace the list with
        // results for the current search text.
        var runnable = Runnable {
            page = 1
            merchantList("")
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Remove any pending handler messages to reset the timer
                handler.removeCallbacks(runnable)
            }

            override fun afterTextChanged(s: Editable?) {
                // Reset the handler and runnable, then restart the timer
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(runnable, 1500)
            }
        })

         // The bottom sheet is shown on the activity's fragment manager with the filterType field;
         // its pick comes back through onMakeupListener.
         binding.ivFilters.setOnClickListener {
            enableDisableView(binding.ivFilters)
            HomeCategoryBottomFragment(filterType, onMakeupListener).show(
                mActivity.supportFragmentManager,
                "HomeCategoryBottomFragment"
            )
        }

    }

    /**
     * Loads the bestspicialistPage page of merchant categories for the saved gender and country;
     * when the app control is 0 both views are hidden and no request is made.
     */
    private fun serviceCategory() {
        if(ConstantValues.getAppControlByKey("top_pick_merchant_category_show_in_app") == 0){
            binding.tvServiceCategory.visibility = View.GONE
            binding.rvBestSpecialist.visibility = View.GONE
            return
        }


        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().getMerchantCategoryList(
            "Bearer " + ConstantValues.API_TOKEN,
            ConstantValues.prefs.lastSelectedGenderId.toString(),
            ConstantValues.prefs.lastSelectedCountryId.toString(),
            "",
            bestspicialistPage.toString()

            )
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(returnValue: Response<ResponseBody>) {
                // body()!! throws if the successful response has no body.
                val responseString = returnValue.body()!!.string()
                Log.d(TAG, "onSuccess: serviceCategory $responseString")
                val merchantCategory = Gson().fromJson(responseString, BestSpecialist::class.java)
                // Stored before branching so the load-more check compares against the latest
                // total.
                bestspicialistTotalPage = merchantCategory.total_page

                // The app control is checked again on response, so views are shown only if it is 1
                // at that moment.
                if(ConstantValues.getAppControlByKey("top_pick_merchant_category_show_in_app") == 1){
                    binding.tvServiceCategory.visibility = View.VISIBLE
                    binding.rvBestSpecialist.visibility = View.VISIBLE
                    // Page 1 clears the list and builds a new adapter with its load-more listener;
                    // later pages just append to the same list.
                    if (bestspicialistPage==1){
                        listbestSpicialist.clear()

                        listbestSpicialist.addAll(merchantCategory.data)
                        binding.tvServiceCategory.visibility = View.VISIBLE
                        adapterServiceCategory =
                            ServiceCategoryAdapter(mActivity, listbestSpicialist, onSelectCategory,binding.rvBestSpecialist)
                        binding.rvBestSpecialist.adapter = adapterServiceCategory
                        adapterServiceCategory?.setOnLoadMoreListener (object : ServiceCategoryAdapter.OnLoadMoreListener {
                            override fun onLoadMore() {
                                // Recurses into serviceCategory for the next page; with
                                // bestspicialistTotalPage 2, one scroll fetches page 2 and further
                                // scrolls do nothing.
                                if (bestspicialistPage < bestspicialistTotalPage) {
                                    bestspicialistPage++
                                    serviceCategory()
                                }
                            }
                        })
                    }
                    else{
                        listbestSpicialist.addAll(merchantCategory.data)
                        adapterServiceCategory?.notifyDataSetChanged()
                    }
                }
                else{
                    binding.tvServiceCategory.visibility = View.GONE
                    binding.rvBestSpecialist.visibility = View.GONE
                }
            }

            // A failed load hides only the title; the strip keeps any items already shown.
            override fun onError(code: Int, `object`: String) {
               binding.tvServiceCategory.visibility = View.GONE
            }
        })
    }


    /**
     * Passed to each merchant adapter; opens the review list for the tapped merchant on the child
     * fragment manager.
     */
    var onRatingListener: OnRatingListener = object : OnRatingListener {
        override fun onRating(merchantId: Int) {
            ReviewListDialog(mActivity, merchantId).show(fm, "tag")
        }
    }
    /**
     * Shared by both category adapters: merchant category taps arrive in onSelectCategory, service
     * category taps in onMerchantCategoryProduct.
     */
    var onSelectCategory: OnSelectMerchantCategory = object : OnSelectMerchantCategory {
        override fun onSelectCategory(categoryId: String?) {
            // Page reset first so merchantList treats the request as a fresh page 1 and replaces
            // the list.
            page = 1

            if(categoryId!=null) {
                selectCategory = categoryId
                merchantList(categoryId)
            }
            else{
                selectCategory = ""
                merchantList("")
            }
        }

        // Keeps the current selectCategory, sets the service category filter and reloads merchants
        // from page 1.
        override fun onMerchantCategoryProduct(id: String?, name: String) {
            page = 1
            merchantServiceCategoryPage = 1
            merchantServiceCategory = id.toString()
            merchantList(selectCategory)

        }
    }

    /**
     * Opens MakeupFragment for the picked service category, passing coordinates and the saved
     * country and gender; filterType here is the callback parameter, not the field.
     */
    private var onMakeupListener: OnMakeupListener = object : OnMakeupListener {
        override fun onMakeup(
            makeupId: Int,
            makeupName: String,
            moveTo: Boolean,
            filterType: Int

        ) {

            val bundle = Bundle()
            bundle.putString("service_category_id", makeupId.toString())
            bundle.putString("categoryId", "")
            bundle.putBoolean("filterApply", false)
            bundle.putInt("filterType", filterType)
            bundle.putString("name", makeupName)
            bundle.putDouble("latitude",latitude)
            bundle.putDouble("longitude", longitude)
            bundle.putString("country_id", ConstantValues.prefs.lastSelectedCountryId)
            bundle.putString("gender_id", ConstantValues.prefs.lastSelectedGenderId)

            ConstantValues.gotoFragmentWithArgument(
                mActivity.supportFragmentManager, MakeupFragment(),
                bundle, true
            )

        }

    }

    /**
     * Loads one page of merchants. Only page 1 shows progress and starts a new generation. Search
     * text is lowercased with Locale.ROOT before sending.
     */
    private fun merchantList(selectCategory:String) {
         if(page==1)
        showProgress()
        // Captured because the page field can change before the response arrives, e.g. a new
        // search resets it to 1.
        val requestPage = page
        // Example: typing "ab" then "abc" starts generations 1 and 2; if the "ab" response lands
        // last it returns early and cannot replace the "abc" results.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api()
            .merchantListPage(page.toString(), "Bearer "+ConstantValues.API_TOKEN,selectCategory, latitude.toString(), longitude.toString(),
                ConstantValues.prefs.lastSelectedCountryId.toString(),ConstantValues.prefs.lastSelectedGenderId.toString(),binding.etSearch.text.toString().lowercase(Locale.ROOT),merchantServiceCategory,"")

        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(returnValue: Response<ResponseBody>) {
                // Later pages reuse the generation of their page 1, so a page-2 response arriving
                // after a new page-1 request is also dropped.
                if (generation != listGeneration) return
                hideProgress()
                val responseString = returnValue.body()!!.string()
                val merchant = Gson().fromJson(responseString, MerchantList::class.java)
                Log.d(TAG, "onSuccess: responseString $responseString")
                totalPage = merchant.total_page
                // Branches on requestPage, not page, so a response is applied as the page it was
                // asked for.
                if (requestPage == 1) {
                    merchantList.clear()
                    merchantList.addAll(merchant.data)
                    adapterMerchantList =
                        MySalonMerchantListAdapter(mActivity, merchantList, onRatingListener,binding.rvBestSalon)
                    binding.rvBestSalon.adapter = adapterMerchantList
                    adapterMerchantList?.notifyDataSetChanged()
                    adapterMerchantList?.setOnLoadMoreListener (object : MySalonMerchantListAdapter.OnLoadMoreListener {
                        override fun onLoadMore() {
                            // The listener captures this call's selectCategory argument, so later
                            // pages use the same category as the page 1 that created the adapter.
                            if (page < totalPage) {
                                page++
                                merchantList(selectCategory)
                            }
                        }
                    })
                    adapterMerchantList?.setLoaded()
                } else {
                    merchantList.addAll(merchant.data)
                    adapterMerchantList?.notifyDataSetChanged()
                }

                adapterMerchantList?.setLoaded()
                binding.tvNoDataFound.visibility=View.GONE
            }

            // Page 1 failure removes the adapter and shows the no-data text; a later page rolls
            // page back so the next scroll retries it, e.g. failing page 3 sets page to 2 and
            // re-requests 3.
            override fun onError(code: Int, `object`: String) {
                if (generation != listGeneration) return
                if (requestPage == 1){
                    binding.rvBestSalon.adapter = null
                    binding.tvNoDataFound.visibility=View.VISIBLE
                } else {
                    page = requestPage - 1
                    adapterMerchantList?.setLoaded()
                }
                hideProgress()
            }
        })
    }

    /**
     * Hides the activity toolbar and marks the My Salon tab each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()



        (mActivity as HomeActivity).binding.toolbarLayout.visibility=View.GONE
        (mActivity as HomeActivity).changeViews((mActivity as HomeActivity).binding.ivMySalon, (mActivity as HomeActivity).binding.tvMySalon)
    }


/**
 * Same paging pattern as serviceCategory, for service categories: page 1 rebuilds adapter and
 * listener, later pages append, and the app control is checked before and after the request.
 */
private fun getServiceItemCategoryList() {
    if (ConstantValues.getAppControlByKey("top_pick_service_category_show_in_app") == 0) {
        binding.rvMerchantServiceCategory.visibility = View.GONE
        binding.tvMerchantCategory.visibility = View.GONE
        return  // Exit the function if the app control value is 0
    }
    else {

        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().getServiceItemCategoryList(
            "Bearer " + ConstantValues.API_TOKEN,
            "",
            merchantServiceCategoryPage.toString()
        )
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(returnValue: Response<ResponseBody>) {
                // Safe call here, so an empty body gives a null string to Gson.
                val responseString = returnValue.body()?.string()
                Log.d(TAG, "onSuccess getServiceItemCategoryList : $responseString")
                if (ConstantValues.getAppControlByKey("top_pick_service_category_show_in_app") == 1) {
                    val merchantCategory: BestSpecialist =
                        Gson().fromJson(responseString, BestSpecialist::class.java)
                    merchantServiceCategoryTotalPage = merchantCategory.total_page
                    if (merchantServiceCategoryPage == 1) {
                        binding.rvMerchantServiceCategory.visibility = View.VISIBLE
                        binding.tvMerchantCategory.visibility = View.VISIBLE
                        merchantServiceCategoryArr.clear()
                        merchantServiceCategoryArr.addAll(merchantCategory.data)
                        adapterMerchantServiceCategory = AllSalonMerchantProductsAdapter(
                            mActivity, merchantServiceCategoryArr, onSelectCategory,
                            false, binding.rvMerchantServiceCategory
                        )
                        binding.rvMerchantServiceCategory.adapter =
                            adapterMerchantServiceCategory
                        adapterMerchantServiceCategory?.setOnLoadMoreListener(
                            object : AllSalonMerchantProductsAdapter.OnLoadMoreListener {
                                override fun onLoadMore() {
                                    if (merchantServiceCategoryPage < merchantServiceCategoryTotalPage) {
                                        merchantServiceCategoryPage++
                                        getServiceItemCategoryList()
                                    }
                                }
                            }
                        )

                        // On page 1 the strip and its title are shown only when the returned list
                        // has items.
                        if (merchantServiceCategoryArr.isEmpty()) {
                            binding.rvMerchantServiceCategory.visibility = View.GONE
                            binding.tvMerchantCategory.visibility = View.GONE
                        } else {
                            binding.rvMerchantServiceCategory.visibility = View.VISIBLE
                            binding.tvMerchantCategory.visibility = View.VISIBLE
                        }

                        adapterMerchantServiceCategory?.notifyDataSetChanged()
                    } else {
                        merchantServiceCategoryArr.addAll(merchantCategory.data)
                        adapterMerchantServiceCategory?.notifyDataSetChanged()
                    }
                } else {
                    binding.rvMerchantServiceCategory.visibility = View.GONE
                    binding.tvMerchantCategory.visibility = View.GONE
                }
            }


            // Errors leave the strip and its views as they were.
            override fun onError(code: Int, `object`: String) {
            }
        })
    }
}

    /**
     * Loads the app logo and tints the filter icon, then makes the logo INVISIBLE, which keeps its
     * space in the layout.
     */
    private fun themeColorChange() {
        Utils.loadCircleImage(binding.ivAppLogo, Utils.dynamicAppLogo())
        Utils.imageViewColorChange(binding.ivFilters)
        binding.ivAppLogo.visibility=View.INVISIBLE
    }

}
