/*
 * Builds the home screen: a banner slider, four service tiles, two category rows, a
 * best-specialist row and a best-salon row, each filled by its own request through
 * RetrofitHelper.callApi. onViewCreated first settles the gender and country labels from stored
 * preferences, falling back to the current user. It then starts the slider, category, specialist
 * and tile requests, and last asks for location and notification permissions. The best-salon row
 * waits for a location fix, which arrives through onLocationFound and loads the first page once
 * per resume. Changing gender or country from the header runs checkServiceAvailable, which picks
 * the tabs HomeActivity shows and can replace this fragment with a new home or shop fragment.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.RetrofitHelper.ConnectionCallBack
import com.cyrilin.hi5.data.model.BestSalonData
import com.cyrilin.hi5.data.model.BestSalonPojo
import com.cyrilin.hi5.data.model.BestSpecialist
import com.cyrilin.hi5.data.model.BestSpecialistData
import com.cyrilin.hi5.data.model.BestSpecialistPojo
import com.cyrilin.hi5.data.model.CategoryData
import com.cyrilin.hi5.data.model.CategoryPojo
import com.cyrilin.hi5.data.model.HomeCategoryService
import com.cyrilin.hi5.data.model.ServiceCategory
import com.cyrilin.hi5.data.model.SliderPojo
import com.cyrilin.hi5.data.model.homeSlider.HomeSliderItem
import com.cyrilin.hi5.databinding.FragmentHomeBinding
import com.cyrilin.hi5.ui.main.adapters.AllSalonMerchantProductsAdapter
import com.cyrilin.hi5.ui.main.adapters.BestSalonAdapter
import com.cyrilin.hi5.ui.main.adapters.BestSpecialistAdapter
import com.cyrilin.hi5.ui.main.adapters.HomeCategoryAdapter
import com.cyrilin.hi5.ui.main.adapters.HomeViewPagerAdapter
import com.cyrilin.hi5.ui.main.views.activities.GenderNotFoundActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeFilterActivity
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.HomeCategoryServiceBottomFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.NotificationsBottomFragment
import com.cyrilin.hi5.ui.main.views.dialogs.ReviewListDialog
import com.cyrilin.hi5.utils.BetterActivityResult.OnActivityResult
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnLocationFound
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener
import com.cyrilin.hi5.utils.interfaces.OnSelectMerchantCategory
import com.cyrilin.hi5.utils.location.GPSTracker
import com.cyrilin.hi5.utils.location.GpsUtils
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class HomeFragment : BaseFragment() {
    /**
     * Assigned in onChildCreateView; themeColor and every loader and callback that touches views
     * read it, so they must not run before inflation.
     */
    lateinit var binding: FragmentHomeBinding
    private lateinit var toasty: Toasty

    /**
     * Each paged row gets a new adapter when page 1 arrives, and that same adapter is only
     * notified when later pages arrive; a null adapter makes those notifications no-ops.
     */
    var adapterBestSalon: BestSalonAdapter? = null
    var adapterMerchantServiceCategory: AllSalonMerchantProductsAdapter? = null
    var bestSpicialistAdapter: BestSpecialistAdapter? = null
    var homeCategoryAdapter: HomeCategoryAdapter? = null

    var isCountry = false
    var isGender = false
    /**
     * Stays 0.0 until onLocationFound runs. bestSalon and every bundle passed to MakeupFragment
     * read these, so a tap before the first fix sends 0.0, 0.0.
     */
    var latitude = 0.0
    var longitude = 0.0
    lateinit var fm: FragmentManager

    /**
     * These lists are the same instances handed to the adapters. They are cleared and refilled on
     * page 1 and appended to on later pages, so the adapters always see the current rows.
     */
    val listCate = ArrayList<CategoryData>()
    val listBestSpecialist = ArrayList<BestSpecialistData>()
    val listBestSalon = ArrayList<BestSalonData>()

    val listviewPager = ArrayList<HomeSliderItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cached here because the network callbacks and listeners below use mActivity rather than
        // calling requireActivity each time.
        mActivity = requireActivity()
        toasty = Toasty(mActivity)
    }

    /**
     * Both start at -1 and hold the is_shop and is_salon integers from the last
     * checkServiceAvailable response.
     */
    var isShop = -1
    var is_Salon = -1
    /**
     * Guards onLocationFound so only the first fix loads best salons. onResume sets it back to
     * false, so the next fix after a resume reloads from page 1.
     */
    var isFirst = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child manager hosts the notifications sheet and the review dialog; the
        // service-category sheets use the activity's manager instead.
        fm = childFragmentManager
        // Must follow inflation, since themeColor writes backgrounds onto bound views.
        themeColor()

        // The stored gender wins when a gender id is saved. Otherwise, if a user is logged in, the
        // user's gender and gender id are copied into preferences so later requests can send them.
        // With neither, the label is left unchanged.
        if (ConstantValues.prefs.lastSelectedGenderId != null) {

            binding.userGender.text = ConstantValues.prefs.lastSelectedGender
        } else if (ConstantValues.prefs.currentUser != null) {
            binding.userGender.text = ConstantValues.prefs.currentUser!!.gender
            ConstantValues.prefs.lastSelectedGender = ConstantValues.prefs.currentUser!!.gender
            ConstantValues.prefs.lastSelectedGenderId =
                ConstantValues.prefs.currentUser!!.gender_id.toString()

        }

        // The country follows the same order as the gender: a stored country id wins, then the
        // logged-in user's country.
        if (ConstantValues.prefs.lastSelectedCountryId != null) {
            binding.userCountry.text = ConstantValues.prefs.lastSelectedCountry


        } else if (ConstantValues.prefs.currentUser != null) {

            binding.userCountry.text = ConstantValues.prefs.currentUser!!.country?.name.toString()

            ConstantValues.prefs.lastSelectedCountry =
                ConstantValues.prefs.currentUser!!.country?.name.toString()
            // With no country on the user this stays null, so the user fallback runs again on the
            // next view creation.
            ConstantValues.prefs.lastSelectedCountryId = ConstantValues.prefs.currentUser!!.country?.id?.toString()
        }


        // the header's gender and country open the filter; availability is checked on return
        binding.llChangeGC.setOnClickListener {
            activityLauncher.launch(Intent(mActivity, HomeFilterActivity::class.java).putExtra("slug", "Country")) {
                checkServiceAvailable()
            }
        }

        // The notifications sheet goes on the child manager, so it is tied to this fragment's
        // lifetime.
        binding.ivNotification.setOnClickListener { view: View? ->
            val notificationsBottomFragment: NotificationsBottomFragment =
                NotificationsBottomFragment()
            notificationsBottomFragment.show(fm, "HomeFragment")
        }

        // The slider has no paging and no show flag, so it is requested unconditionally.
        getSlider()

        // Each page counter is reset before its loader runs, because the loader reads the counter
        // to choose between rebuilding the row (page 1) and appending.
        homeCategoryPage = 1
        getMerchantCategoryList()

        merchantServiceCategoryPage = 1
        getServiceItemCategoryList()

        bestSpicialistPage = 1
        getBestSpecialist()
        // Writes the labels again from preferences. After the blocks above this shows the same
        // values, or leaves blanks when nothing was stored.
        getCountryAndGender()
        getHomepageServices()
        // Runs last. It leads to getLocation and, through onLocationFound, to the best-salon
        // request, which therefore never starts before a location fix.
        checkLocPermissions()
    }

    fun getCountryAndGender() {
        binding.userGender.text = ConstantValues.prefs.lastSelectedGender
        binding.userCountry.text = ConstantValues.prefs.lastSelectedCountry
    }

    /**
     * Collects only the permissions still missing. If none are missing it goes straight to
     * getLocation; otherwise the launcher's callback decides what happens next.
     */
    private fun checkLocPermissions() {
        val lp = ContextCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionRequest: MutableList<String> = ArrayList()
        if (lp != PackageManager.PERMISSION_GRANTED) {
            permissionRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is
        // requested only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequest.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (permissionRequest.isNotEmpty()) {
            requestPermissionLauncher.launch(permissionRequest.toTypedArray())
        } else {
            getLocation()
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. The callback ignores the returned map
     * and re-checks each permission through ContextCompat.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, a denial of either notifications or fine location shows the
            // settings dialog, and getLocation is not called. For example, location granted with
            // notifications denied still leaves the best-salon row empty.
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showCustomDialog()
            } else if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager
                    .PERMISSION_GRANTED
            ) {
                getLocation()
            }
        } else {
            // Below API 33 only fine location matters: denied shows the settings dialog, granted
            // fetches the location.
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showCustomDialog()
            } else if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager
                    .PERMISSION_GRANTED
            ) {
                getLocation()
            }
        }
    }

    /**
     * Asks GpsUtils to switch GPS on. The callback ignores the isGPSEnable flag and creates a
     * GPSTracker with onLocationFound either way; coordinates reach this fragment only through
     * that listener.
     */
    private fun getLocation() {
        GpsUtils(
            mActivity
        ).turnGPSOn { isGPSEnable ->
            GPSTracker(mActivity, onLocationFound).location
        }
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent. The passed inflater and
        // container are not used.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * merchantCategoryArr, merchantCategoryTotalPage and merchantCategoryPage are not read
     * anywhere in this class; the top-pick category row pages with homeCategoryPage and
     * homeCategoryTotalPage instead.
     */
    var merchantCategoryArr = ArrayList<ServiceCategory>()
    var merchantServiceCategoryArr = ArrayList<ServiceCategory>()
    var merchantCategoryTotalPage = 1
    var merchantCategoryPage = 1
    var merchantServiceCategoryTotalPage = 1
    var merchantServiceCategoryPage = 1

    var homeCategoryTotalPage = 1
    var homeCategoryPage = 1
    /**
     * Loads one page of the top-pick merchant category row. An app-control value of 0 hides the
     * row and makes no request; value 1 shows the row when a response arrives; any other value
     * makes the request and then hides the row on success.
     */
    fun getMerchantCategoryList() {

        if (ConstantValues.getAppControlByKey("top_pick_merchant_category_show_in_app") == 0) {
            binding!!.rvCategory.visibility = View.GONE
            binding!!.tvCategory.visibility = View.GONE
            return
        }
        val retrofitHelper = RetrofitHelper(mActivity)
        // Gender id comes before country id here, while getBestSpecialist passes country first.
        // When no id is stored, toString on null sends the text "null".
        val call1: Call<ResponseBody> = retrofitHelper.api().getMerchantCategoryList(
            "Bearer " + ConstantValues.API_TOKEN,
            ConstantValues.prefs.lastSelectedGenderId.toString(),
            ConstantValues.prefs.lastSelectedCountryId.toString(),
            "",
            homeCategoryPage.toString()
        )

        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                val jsonObject = response.body()!!.string()
                val categoryPojo = Gson().fromJson(
                    jsonObject,
                    CategoryPojo::class.java
                )
                // Stored before the visibility check so the load-more listener knows where to
                // stop. Example: total_page 3 loads pages 2 and 3 on scroll, then 3 < 3 fails and
                // loading stops.
                homeCategoryTotalPage = categoryPojo.total_page
                if (ConstantValues.getAppControlByKey("top_pick_merchant_category_show_in_app") == 1) {
                    binding!!.rvCategory.visibility = View.VISIBLE
                    binding!!.tvCategory.visibility = View.VISIBLE

                    // Page 1 clears the list and builds a new adapter with its load-more listener.
                    // Pages above 1 only append, so calling this with page 1 again discards
                    // previously loaded pages.
                    if (homeCategoryPage == 1) {
                        listCate.clear()
                        listCate.addAll(categoryPojo.data)
                        homeCategoryAdapter = HomeCategoryAdapter(
                            mActivity, listCate, onMakeupListener, binding!!.rvCategory
                        )
                        binding!!.rvCategory.adapter = homeCategoryAdapter
                        homeCategoryAdapter?.setOnLoadMoreListener(object : HomeCategoryAdapter.OnLoadMoreListener {
                            override fun onLoadMore() {
                                // load the next page while more pages remain
                                if (homeCategoryPage < homeCategoryTotalPage) {
                                    homeCategoryPage++
                                    getMerchantCategoryList()
                                }
                            }
                        })
                    } else {
                        listCate.addAll(categoryPojo.data)
                        homeCategoryAdapter?.notifyDataSetChanged()
                    }
                } else {
                    binding!!.rvCategory.visibility = View.GONE
                    binding!!.tvCategory.visibility = View.GONE
                }
            }

            override fun onError(code: Int, error: String) {}
        })
    }

    var bestSpicialistTotalPage = 1
    var bestSpicialistPage = 1
    /**
     * Loads one page of the best-specialist row. It follows the same show-flag and paging pattern
     * as getMerchantCategoryList, under the specialist_show_in_home_app key.
     */
    fun getBestSpecialist() {

        if (ConstantValues.getAppControlByKey("specialist_show_in_home_app") == 0) {
            binding!!.tvBestSpecialist.visibility = View.GONE
            binding!!.rvBestSpecialist.visibility = View.GONE
            return
        }
        val retrofitHelper = RetrofitHelper(mActivity)
        val call1: Call<ResponseBody> = retrofitHelper.api().getBestSpecialist(
            "Bearer " + ConstantValues.API_TOKEN,
            ConstantValues.prefs.lastSelectedCountryId.toString(),
            ConstantValues.prefs.lastSelectedGenderId.toString(), bestSpicialistPage.toString()
        )

        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                val jsonObject = response.body()!!.string()
                val bestSpecialistPojo = Gson().fromJson(
                    jsonObject,
                    BestSpecialistPojo::class.java
                )
                // Updated before the show flag is checked, so paging limits stay current even when
                // the row ends up hidden.
                bestSpicialistTotalPage = bestSpecialistPojo.total_page
                if (ConstantValues.getAppControlByKey("specialist_show_in_home_app") == 1) {
                    binding!!.tvBestSpecialist.visibility = View.VISIBLE
                    binding!!.rvBestSpecialist.visibility = View.VISIBLE
                    if (bestSpicialistPage == 1) {
                        listBestSpecialist.clear()
                        listBestSpecialist.addAll(bestSpecialistPojo.data)
                        bestSpicialistAdapter = BestSpecialistAdapter(
                            mActivity, listBestSpecialist,
                            binding!!.rvBestSpecialist
                        )
                        binding!!.rvBestSpecialist.adapter = bestSpicialistAdapter
                        // The title follows whether page 1 returned anything, while the list
                        // itself stays visible even when empty.
                        binding!!.tvBestSpecialist.visibility =
                            if (listBestSpecialist.isNotEmpty()) View.VISIBLE else View.GONE
                        bestSpicialistAdapter?.setOnLoadMoreListener(
                            object : BestSpecialistAdapter.OnLoadMoreListener {
                                override fun onLoadMore() {
                                    // load the next page while more pages remain
                                    if (bestSpicialistPage < bestSpicialistTotalPage) {
                                        bestSpicialistPage++
                                        getBestSpecialist()
                                    }
                                }
                            }
                        )
                    } else {
                        // Later pages append to the list the adapter already holds and notify it.
                        // The listener set on page 1 keeps asking for more pages.
                        listBestSpecialist.addAll(bestSpecialistPojo.data)
                        bestSpicialistAdapter?.notifyDataSetChanged()
                    }
                } else {
                    binding!!.tvBestSpecialist.visibility = View.GONE
                    binding!!.rvBestSpecialist.visibility = View.GONE
                }
            }

            // On a failed request the adapter is dropped and the title hidden. The list view's
            // visibility is left as it was.
            override fun onError(code: Int, error: String) {
                binding!!.rvBestSpecialist.adapter = null
                binding!!.tvBestSpecialist.visibility = View.GONE
            }
        })
    }

    /**
     * Fills the four service tiles and their click handlers from a single request. There is no
     * app-control check and no paging.
     */
    private fun getHomepageServices() {

        val retrofitHelper = RetrofitHelper(mActivity)
        val call1: Call<ResponseBody> = retrofitHelper.api().getHomepageServices(
            "Bearer " + ConstantValues.API_TOKEN,
        )

        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                // Skips all view work when the host activity is finishing or already destroyed by
                // the time the response arrives.
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    val jsonObject = response.body()!!.string()
                    Timber.tag(TAG).d("getHomepageServices onSuccess: $jsonObject")
                    // The envelope is read with org.json, and only the "data" member is handed to
                    // Gson. A missing or null "data" falls through to the fallback title below.
                    val jsonObj = JSONObject(jsonObject)
                    if (jsonObj.has("data") && !jsonObj.isNull("data")) {
                        val homeCategoryService = Gson().fromJson(
                            jsonObj.optString("data"),
                            HomeCategoryService::class.java
                        )
                        Timber.tag(TAG).d("getHomepageServices onSuccess: $homeCategoryService")

                        // Titles, subtitles, button texts and images are copied one-for-one into
                        // tiles 1 to 4. Tile 1 has no subtitle or button, and tile 4 has no button
                        // text.
                        binding.apply {

                            tvSlider1.text = homeCategoryService.slider_1_title
                            Utils.loadCircleImage(ivSlider1, homeCategoryService.slider_1_image)

                            tvSlider2.text = homeCategoryService.slider_2_title
                            tvSubSlider2.text = homeCategoryService.slider_2_sub_title
                            tvBtnSlider2.text = homeCategoryService.slider_2_button_text
                            Utils.loadCircleImage(ivSlider2, homeCategoryService.slider_2_image)

                            tvSlider3.text = homeCategoryService.slider_3_title
                            tvSubSlider3.text = homeCategoryService.slider_3_sub_title
                            tvBtnSlider3.text = homeCategoryService.slider_3_button_text
                            Utils.loadCircleImage(ivSlider3, homeCategoryService.slider_3_image)

                            tvSlider4.text = homeCategoryService.slider_4_title
                            tvSubSlider4.text = homeCategoryService.slider_4_sub_title
                            Utils.loadCircleImage(ivSlider4, homeCategoryService.slider_4_image)

                            // Each tile first calls enableDisableView on itself, then opens the
                            // category sheet only when its category list is non-empty. An empty
                            // list means the tap does nothing more.
                            merchantService.setOnClickListener {
                                enableDisableView(merchantService)
                                if (homeCategoryService.service_categories_1.isNotEmpty()) {
                                    HomeCategoryServiceBottomFragment(
                                        1,
                                        homeCategoryService.service_categories_1,
                                        onMakeupListener
                                    ).show(
                                        mActivity.supportFragmentManager,
                                        "HomeCategoryServiceBottomFragment"
                                    )
                                }
                            }

                            llAtSalon.setOnClickListener {
                                enableDisableView(llAtSalon)
                                if (homeCategoryService.service_categories_2.isNotEmpty()) {
                                    HomeCategoryServiceBottomFragment(
                                        2,
                                        homeCategoryService.service_categories_2,
                                        onMakeupListener
                                    ).show(
                                        mActivity.supportFragmentManager,
                                        "HomeCategoryServiceBottomFragment"
                                    )
                                }
                            }

                            llHomeService.setOnClickListener {
                                enableDisableView(llHomeService)
                                if (homeCategoryService.service_categories_3.isNotEmpty()) {
                                    HomeCategoryServiceBottomFragment(
                                        3,
                                        homeCategoryService.service_categories_3,
                                        onMakeupListener
                                    ).show(
                                        mActivity.supportFragmentManager,
                                        "HomeCategoryServiceBottomFragment"
                                    )
                                }
                            }

                            llVideoConferance.setOnClickListener {
                                enableDisableView(llVideoConferance)
                                // The fourth tile passes 9 as the sheet's first argument, while
                                // the first three pass 1, 2 and 3 in order.
                                if (homeCategoryService.service_categories_4.isNotEmpty()) {
                                    HomeCategoryServiceBottomFragment(
                                        9,
                                        homeCategoryService.service_categories_4,
                                        onMakeupListener
                                    ).show(
                                        mActivity.supportFragmentManager,
                                        "HomeCategoryServiceBottomFragment"
                                    )
                                }
                            }

                        }
                    } else {
                        // Translations may hold a literal backslash followed by n, which is turned
                        // into a real line break here. The built-in default already contains one.
                        binding.tvSlider1.text =
                            TranslationUtils.getStringByKey(
                                "home_instant_video_consultation",
                                "Instant \nvideo consultation"
                            )?.replace("\\n", "\n")
                    }
                }
            }

            // A failed request leaves tiles 2 to 4 untouched and only sets tile 1's title from the
            // translation.
            override fun onError(code: Int, error: String) {
                binding.tvSlider1.text =
                    TranslationUtils.getStringByKey(
                        "home_instant_video_consultation",
                        "Instant \nvideo consultation"
                    )?.replace("\\n", "\n")
            }

        })
    }

    /**
     * Shared by the category adapter, the slider adapter and the service sheets; every path opens
     * MakeupFragment. filterType 0 treats id as a category: onMakeup(12, "Hair", false, 0) puts
     * categoryId "12" and an empty service_category_id.
     */
    var onMakeupListener: OnMakeupListener =
        object : OnMakeupListener {
            override fun onMakeup(id: Int, name: String, filter: Boolean, filterType: Int) {
                if (filterType == 0) {
                    val bundle = Bundle()
                    bundle.putString("service_category_id", "")
                    bundle.putString("categoryId", id.toString())
                    bundle.putBoolean("filterApply", filter)
                    bundle.putInt("filterType", filterType)
                    bundle.putString("name", name)
                    bundle.putDouble("latitude", latitude)
                    bundle.putDouble("longitude", longitude)
                    bundle.putString(
                        "country_id",
                        ConstantValues.prefs.lastSelectedCountryId
                    )
                    bundle.putString("gender_id", ConstantValues.prefs.lastSelectedGenderId)
                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        MakeupFragment(),
                        bundle, true
                    )
                } else {
                    // Any non-zero filterType treats id as a service category, so
                    // service_category_id gets the id and categoryId is left empty. Both branches
                    // put filterType, coordinates and the stored country and gender ids.
                    val bundle = Bundle()
                    bundle.putString("service_category_id", id.toString())
                    bundle.putString("categoryId", "")
                    bundle.putBoolean("filterApply", filter)
                    bundle.putInt("filterType", filterType)
                    bundle.putString("name", name)
                    bundle.putDouble("latitude", latitude)
                    bundle.putDouble("longitude", longitude)
                    bundle.putString(
                        "country_id",
                        ConstantValues.prefs.lastSelectedCountryId
                    )
                    bundle.putString("gender_id", ConstantValues.prefs.lastSelectedGenderId)

                    ConstantValues.gotoFragmentWithArgument(
                        mActivity.supportFragmentManager,
                        MakeupFragment(),
                        bundle, true
                    )
                }
            }
        }

    /**
     * Passed to BestSalonAdapter; the id it reports opens a review list dialog on the child
     * fragment manager.
     */
    var onRatingListener: OnRatingListener =
        object : OnRatingListener {
            override fun onRating(id: Int) {
                val rate = ReviewListDialog(mActivity, id)
                rate.show(fm, "tag")
            }
        }

    var bestSalonPage = 1
    var bestSalonTotalPage = 1
    /**
     * Loads one page of best salons near the current coordinates. It is reached only from
     * onLocationFound and from its own load-more listener, and has no app-control check.
     */
    fun bestSalon() {

        val retrofitHelper = RetrofitHelper(mActivity)

        // The stored ids are sent as text, as in the other home requests.
        val call1: Call<ResponseBody> = retrofitHelper.api().bestSalon(
            "Bearer " + ConstantValues.API_TOKEN, latitude, longitude,
            ConstantValues.prefs.lastSelectedGenderId.toString(),
            ConstantValues.prefs.lastSelectedCountryId.toString(), "",
            bestSalonPage.toString()
        )

        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                // Progress is hidden on both success and error, so a progress indicator shown
                // elsewhere is dismissed whatever the outcome.
                hideProgress()
                val jsonObject = response.body()!!.string()
                val packageList = Gson().fromJson(
                    jsonObject,
                    BestSalonPojo::class.java
                )
                bestSalonTotalPage = packageList.total_page
                // Page 1 replaces the list, adapter and listener, which is why onLocationFound
                // resets bestSalonPage to 1 before calling this.
                if (bestSalonPage == 1) {
                    listBestSalon.clear()
                    listBestSalon.addAll(packageList.data)

                    adapterBestSalon = BestSalonAdapter(
                        mActivity,
                        listBestSalon, onRatingListener, binding!!.rvBestSalon
                    )

                    binding!!.rvBestSalon.adapter = adapterBestSalon
                    // The title is shown only when page 1 returned at least one salon.
                    binding!!.bestSalonTitle.visibility =
                        if (listBestSalon.size > 0) View.VISIBLE else View.GONE

                    adapterBestSalon?.setOnLoadMoreListener(object : BestSalonAdapter.OnLoadMoreListener {
                        override fun onLoadMore() {
                            // load the next page while more pages remain
                            if (bestSalonPage < bestSalonTotalPage) {
                                bestSalonPage++
                                bestSalon()
                            }
                        }
                    })
                } else {
                    // Later pages append and notify the existing adapter.
                    listBestSalon.addAll(packageList.data)
                    adapterBestSalon?.notifyDataSetChanged()
                }
            }

            // On failure the row's adapter is cleared and the title hidden; the list view itself
            // keeps its visibility.
            override fun onError(code: Int, error: String) {
                hideProgress()
                binding!!.rvBestSalon.adapter = null
                binding!!.bestSalonTitle.visibility = View.GONE
            }
        })
    }

    /**
     * Fetches the banner slider for the "booking" type. The whole list is replaced and a new pager
     * adapter set on every call, so repeated calls do not stack items.
     */
    private fun getSlider() {

        val retrofitHelper = RetrofitHelper(mActivity)
        val call1: Call<ResponseBody> = retrofitHelper.api().getSlider(
            "Bearer " + ConstantValues.API_TOKEN,
            "booking"
        )


        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                val jsonObject = response.body()!!.string()
                Log.d("TAG", "onSuccess: data rtesponse$jsonObject")
                val bannelList = Gson().fromJson(
                    jsonObject,
                    SliderPojo::class.java
                )

                // Cleared before filling, so a second call, from checkServiceAvailable for
                // instance, shows only the latest banners.
                listviewPager.clear()
                listviewPager.addAll(bannelList.data)

                binding!!.viewPager.adapter = HomeViewPagerAdapter(
                    mActivity, listviewPager,
                    onMakeupListener
                )
                binding!!.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                // No banners shows the empty placeholder and hides the pager. One or more banners
                // shows the pager and attaches the dots indicator.
                if (listviewPager.size >= 1) {
                    binding!!.viewPager.visibility = View.VISIBLE
                    binding!!.llEmpty.visibility = View.GONE
                    binding!!.dotsIndicator.setViewPager2(binding!!.viewPager)
                } else {
                    binding!!.llEmpty.visibility = View.VISIBLE
                    binding!!.viewPager.visibility = View.GONE
                    binding!!.dotsIndicator.visibility = View.GONE
                }

                // Runs after the branch above and overrides its indicator visibility. Example: one
                // banner shows the pager but hides the dots, two banners show both.
                binding!!.dotsIndicator.visibility =
                    if (listviewPager.size > 1) View.VISIBLE else View.GONE
            }

            // On failure only the pager and dots are hidden; the empty placeholder keeps its
            // previous visibility.
            override fun onError(code: Int, error: String) {
                binding!!.viewPager.visibility = View.GONE
                binding!!.dotsIndicator.visibility = View.GONE
            }
        })
    }

    /**
     * Hides the activity toolbar and highlights the Home tab whenever this fragment resumes. The
     * casts require the host to be HomeActivity.
     */
    override fun onResume() {
        super.onResume()

        (mActivity as HomeActivity).binding.toolbarLayout.visibility = View.GONE
        (mActivity as HomeActivity).changeViews(
            (mActivity as HomeActivity).binding.ivHome,
            (mActivity as HomeActivity).binding.tvHome
        )
        // Allows the next location fix after each resume to reload best salons from page 1.
        isFirst = false
    }

    /**
     * Runs after the filter screen returns. It refreshes the header labels from preferences, then
     * asks the server whether salon and shop services exist for the stored country and gender, and
     * routes the app from the answer.
     */
    private fun checkServiceAvailable() {
        val params: MutableMap<String, String> = HashMap()
        // Nulls become the text "null" here as well, since the map holds strings.
        params["country_id"] = ConstantValues.prefs.lastSelectedCountryId.toString()
        params["gender_id"] = ConstantValues.prefs.lastSelectedGenderId.toString()

        Log.d(TAG, "checkServiceAvailable:map $params")

        val retrofitHelper = RetrofitHelper(mActivity)
        val call1: Call<ResponseBody> = retrofitHelper.api().checkServiceAvailable(
            "Bearer " + ConstantValues.API_TOKEN, params
        )
        // Updated before the request completes, so the header reflects the new choice even if the
        // call fails.
        binding.userGender.text = ConstantValues.prefs.lastSelectedGender
        binding.userCountry.text = ConstantValues.prefs.lastSelectedCountry

        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                val jsonObject = response.body()?.string()
                val jsonObj = JSONObject(jsonObject)
                // JSONObject.getInt throws if a key is missing or not numeric, so both is_salon
                // and is_shop must be present in the response.
                is_Salon = jsonObj.getInt("is_salon")
                isShop = jsonObj.getInt("is_shop")
                Log.d("TAG", "onSuccess: check response $jsonObj")


                // Four cases follow. 0/0 opens GenderNotFoundActivity and refreshes the labels
                // when it returns. 1/1 shows every tab and loads a new HomeFragment. Shop only
                // shows the shop and category tabs and loads ShopFragment. Salon only hides shop
                // and category and loads a new HomeFragment. Any other pair changes nothing.
                if (isShop == 0 && is_Salon == 0) {
                    val resultIntent =
                        Intent(mActivity, GenderNotFoundActivity::class.java)
                    activityLauncher.launch(resultIntent,
                        object : OnActivityResult<ActivityResult?> {
                            override fun onActivityResult(result: ActivityResult?) {
                                getCountryAndGender()
                            }
                        })
                } else if (isShop == 1 && is_Salon == 1) {
                    (mActivity as HomeActivity).binding.llHome.visibility = View.VISIBLE
                    (mActivity as HomeActivity).binding.llBooking.visibility = View.VISIBLE
                    (mActivity as HomeActivity).binding.llMySalon.visibility = View.VISIBLE
                    (mActivity as HomeActivity).binding.llCategory.visibility = View.GONE
                    getSlider()
                    (mActivity as HomeActivity).binding.llShop.visibility = View.VISIBLE
                    (mActivity as HomeActivity).changeFragment(
                        HomeFragment(),
                        "Home",
                        null,
                        false
                    )
                    (mActivity as HomeActivity).changeViews(
                        (mActivity as HomeActivity).binding.ivHome,
                        (mActivity as HomeActivity).binding.tvHome
                    )
                } else if (jsonObj.getInt("is_salon") == 0 && jsonObj.getInt(
                        "is_shop"
                    ) == 1
                ) {
                    (mActivity as HomeActivity).binding.llHome.visibility = View.GONE
                    (mActivity as HomeActivity).binding.llBooking.visibility = View.GONE
                    (mActivity as HomeActivity).binding.llMySalon.visibility = View.GONE
                    (mActivity as HomeActivity).binding.llCategory.visibility = View.VISIBLE


                    (mActivity as HomeActivity).binding.llShop.visibility = View.VISIBLE
                    (mActivity as HomeActivity).changeFragment(
                        ShopFragment(),
                        "Shop",
                        null,
                        false
                    )
                    (mActivity as HomeActivity).changeViews(
                        (mActivity as HomeActivity).binding.ivShop,
                        (mActivity as HomeActivity).binding.tvShop
                    )
                } else if (jsonObj.getInt("is_shop") == 0 && jsonObj.getInt(
                        "is_salon"
                    ) == 1
                ) {
                    (mActivity as HomeActivity).binding.llShop.visibility = View.GONE
                    (mActivity as HomeActivity).binding.llCategory.visibility = View.GONE
                    getSlider()
                    (mActivity as HomeActivity).binding.llHome.visibility = View.VISIBLE
                    (mActivity as HomeActivity).binding.llBooking.visibility = View.VISIBLE
                    (mActivity as HomeActivity).binding.llMySalon.visibility = View.VISIBLE
                    (mActivity as HomeActivity).changeFragment(
                        HomeFragment(),
                        "Home",
                        null,
                        false
                    )
                    (mActivity as HomeActivity).changeViews(
                        (mActivity as HomeActivity).binding.ivHome,
                        (mActivity as HomeActivity).binding.tvHome
                    )
                }
            }

            // Failure hides progress and hands the error body to validJson.
            override fun onError(code: Int, error: String) {
                hideProgress()
                validJson(error)
            }
        })
    }

    /**
     * Shown when a needed permission is still denied after the request. Its single button
     * dismisses the dialog and opens this app's system settings page; there is no cancel button.
     */
    private fun showCustomDialog() {

        val builder = AlertDialog.Builder(activity)
        builder.setMessage("You need to allow some permission for better usage of app.")
        builder.setPositiveButton(
            TranslationUtils.getStringByKey("ok_button", "Ok")!!
        ) { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI built from the app's package name selects this app's page in
            // ACTION_APPLICATION_DETAILS_SETTINGS.
            val uri = Uri.fromParts("package", mActivity.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        // Create the AlertDialog object and show it
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Loads one page of the top-pick service category row. An app-control value of 0 hides the row
     * without a request; only value 1 fills it from the response, and other values hide it on
     * success.
     */
    fun getServiceItemCategoryList() {
        if (ConstantValues.getAppControlByKey("top_pick_service_category_show_in_app") == 0) {
            binding!!.rvMerchantServiceCategory.visibility = View.GONE
            binding!!.tvMerchantCategory.visibility = View.GONE
            return
        }
        val retrofitHelper = RetrofitHelper(mActivity)
        // Sends an empty string and the page number. No country or gender id is sent, unlike the
        // other category row.
        var call1: Call<ResponseBody> = retrofitHelper.api().getServiceItemCategoryList(
            "Bearer " + ConstantValues.API_TOKEN, "", merchantServiceCategoryPage.toString()
        )

        retrofitHelper.callApi(mActivity, call1, object : ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody?>) {
                val jsonObject = response.body()?.string()
                // The body is parsed with the BestSpecialist model, and only its total_page and
                // data are used. The data list fills merchantServiceCategoryArr.
                val category = Gson()
                    .fromJson(jsonObject, BestSpecialist::class.java)
                merchantServiceCategoryTotalPage = category.total_page
                if (ConstantValues.getAppControlByKey("top_pick_service_category_show_in_app") == 1) {
                    merchantServiceCategoryTotalPage = category.total_page
                    // Page 1 first makes the row visible, then rebuilds the adapter, then re-sets
                    // visibility from whether any items arrived. So an empty first page ends
                    // hidden.
                    if (merchantServiceCategoryPage == 1) {

                        binding!!.rvMerchantServiceCategory.visibility = View.VISIBLE
                        binding!!.tvMerchantCategory.visibility = View.VISIBLE
                        merchantServiceCategoryArr.clear()
                        merchantServiceCategoryArr.addAll(category.data)
                        adapterMerchantServiceCategory = AllSalonMerchantProductsAdapter(
                            mActivity,
                            merchantServiceCategoryArr, onSelectCategory,
                            true, binding!!.rvMerchantServiceCategory
                        )
                        binding!!.rvMerchantServiceCategory.adapter =
                            adapterMerchantServiceCategory

                        adapterMerchantServiceCategory?.setOnLoadMoreListener(
                            object : AllSalonMerchantProductsAdapter.OnLoadMoreListener {
                                override fun onLoadMore() {
                                    // load the next page while more pages remain
                                    if (merchantServiceCategoryPage < merchantServiceCategoryTotalPage) {
                                        merchantServiceCategoryPage++
                                        getServiceItemCategoryList()
                                    }
                                }
                            }
                        )
                        if (merchantServiceCategoryArr.isEmpty()) {
                            binding!!.rvMerchantServiceCategory.visibility = View.GONE
                            binding!!.tvMerchantCategory.visibility = View.GONE
                        } else {
                            binding!!.rvMerchantServiceCategory.visibility = View.VISIBLE
                            binding!!.tvMerchantCategory.visibility = View.VISIBLE
                        }
                        adapterMerchantServiceCategory?.notifyDataSetChanged()
                    } else {
                        // Later pages append and notify the existing adapter; row visibility is
                        // not rechecked.
                        merchantServiceCategoryArr.addAll(category.data)
                        adapterMerchantServiceCategory?.notifyDataSetChanged()
                    }
                } else {
                    binding!!.rvMerchantServiceCategory.visibility = View.GONE
                    binding!!.tvMerchantCategory.visibility = View.GONE
                }
            }

            override fun onError(code: Int, error: String) {}
        })
    }

    /**
     * Callback type that BestSalonAdapter receives through onRatingListener.
     */
    fun interface OnRatingListener {
        fun onRating(id: Int)
    }

    /**
     * Handed to the service category adapter. Only onMerchantCategoryProduct acts;
     * onSelectCategory is empty.
     */
    var onSelectCategory: OnSelectMerchantCategory =
        object : OnSelectMerchantCategory {
            override fun onSelectCategory(id: String?) {}
            // Opens MakeupFragment with the id as service_category_id and filterApply false.
            // Unlike onMakeupListener, it puts no filterType.
            override fun onMerchantCategoryProduct(id: String, name: String) {
                val bundle = Bundle()
                bundle.putString("service_category_id", id.toString())
                bundle.putString("categoryId", "")
                bundle.putBoolean("filterApply", false)
                bundle.putString("name", name)
                bundle.putDouble("latitude", latitude)
                bundle.putDouble("longitude", longitude)
                bundle.putString(
                    "country_id",
                    ConstantValues.prefs.lastSelectedCountryId
                )
                bundle.putString("gender_id", ConstantValues.prefs.lastSelectedGenderId)
                ConstantValues.gotoFragmentWithArgument(
                    mActivity.supportFragmentManager,
                    MakeupFragment(), bundle, true
                )
            }
        }

    /**
     * Gives the first and fourth service tiles a rounded rectangle in dynamic colour 76 with
     * radius 10f. The other two tiles keep their layout backgrounds.
     */
    private fun themeColor() {
        binding.apply {
            merchantService.setBackground(
                Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(76),
                    10f,
                    mActivity
                )
            )
            llVideoConferance.setBackground(
                Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(76),
                    10f,
                    mActivity
                )
            )
        }
    }

    /**
     * Receives coordinates from GPSTracker and stores them for the requests and bundles above.
     */
    private var onLocationFound = object : OnLocationFound {
        override fun locationFound(lat: Double, lng: Double) {
            latitude = lat
            longitude = lng

            // Also published as strings on ConstantValues for other screens.
            ConstantValues.longitute = "" + longitude
            ConstantValues.latitude = "" + latitude


            // Only the first fix after creation or resume resets paging and loads best salons.
            // Later fixes update the coordinates without reloading.
            if (isFirst == false) {
                isFirst = true
                bestSalonPage = 1
                bestSalon()
            }
        }
    }

    /**
     * TAG labels the Log and Timber output written above.
     */
    companion object {
        const val TAG = "HomeFragment"
        var isHome = false;

        private val timberLog = TimberLog(TAG)
    }
}
