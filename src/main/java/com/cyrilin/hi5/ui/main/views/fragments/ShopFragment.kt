/*
 * Builds the shop home screen. It wires the toolbar icons, then uses the "mobile_home_page_theme"
 * setting to pick one of three layout groups and sends one network request per section: slider,
 * categories, new arrivals, top categories, products of interest, featured collections and
 * banners, first-to-grab products, and the Riva category list. Each section shows a shimmer
 * placeholder until its callback replaces it with data or hides it. All callbacks write into the
 * single `binding` inflated in onChildCreateView, and some fill shared lists (cateArr,
 * newArrivalArr, App.sliderList) that their adapters read. The lifecycle sets the order: onCreate
 * captures mActivity and manager, onViewCreated starts loading, onStart asks for the notification
 * permission, and onResume syncs the toolbar, bottom tab and cart badge.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.RivaProductPojo
import com.cyrilin.hi5.data.model.ShopHomePojo
import com.cyrilin.hi5.data.model.SliderPojo
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.data.model.categories.PaginatedCategories
import com.cyrilin.hi5.data.model.grab.BeTheFirstToGrab
import com.cyrilin.hi5.data.model.newArrival.NewArrial
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.FragmentShopBinding
import com.cyrilin.hi5.ui.main.adapters.BeTheFirstToGrabAdapter
import com.cyrilin.hi5.ui.main.adapters.CategoryAdapter
import com.cyrilin.hi5.ui.main.adapters.CategoryOfTheMonthAdapterNew
import com.cyrilin.hi5.ui.main.adapters.CollectionCategoryAndProductAdapter
import com.cyrilin.hi5.ui.main.adapters.HomeBannerAdapter
import com.cyrilin.hi5.ui.main.adapters.NewArrivalProductAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductInterestAdapter
import com.cyrilin.hi5.ui.main.adapters.RivaCategoryAdapter
import com.cyrilin.hi5.ui.main.adapters.SliderAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.AppContactSupportBottomFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.ui.main.views.fragments.notification.NotificationFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.gotoFragmentWithArgument
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.gotoFragmentWithNoArgument
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import timber.log.Timber
import kotlin.math.abs

/**
 * Every section loader below is started from onViewCreated and finishes in an asynchronous
 * callback. Those callbacks assume `binding` still refers to the live view hierarchy when they
 * run.
 */
class ShopFragment : BaseFragment() {


    /**
     * Rebuilt on every categories response and always backed by cateArr, so code that reads it
     * between requests may see a stale adapter or null.
     */
    var adapter: CategoryAdapter? = null
    /**
     * Created once per getNewArrival call over newArrivalArr before the request is sent. The
     * response then mutates that same list in place, so the adapter must keep the list reference
     * rather than a copy.
     */
    var newArrivalArrAdapter: NewArrivalProductAdapter? = null
    /**
     * Assigned only in onChildCreateView. Each click handler and network callback dereferences it,
     * so touching it before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopBinding
    /**
     * Captured in onCreate from the host activity. It is the same FragmentManager as
     * mActivity.supportFragmentManager, which other handlers use directly, so either may be used
     * for navigation here.
     */
    private lateinit var manager: FragmentManager

    /**
     * Created in onCreate from requireContext(), so it is only usable after the fragment is
     * attached.
     */
    private lateinit var toasty: Toasty

    /**
     * Scoped to the host activity, so the badge count and the first-to-grab data it serves are
     * shared with other fragments of the same activity and survive this fragment's view being
     * recreated.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Backing list for the browse-categories grid. Under theme "3" it holds only the categories
     * after the first three, because those three go into fixed slots.
     */
    val cateArr = ArrayList<Category>()
    /**
     * Backing list for the new-arrival grid. It follows the same rule as cateArr: under theme "3"
     * the first three products are shown in fixed slots and left out of this list.
     */
    val newArrivalArr = ArrayList<Product>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. The callback ignores the returned grant map and checks
     * POST_NOTIFICATIONS again itself. On Android 13 and later a denial shows showCustomDialog; on
     * older versions the callback does nothing.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Reads the live permission state instead of the `permissions` map, so the result is
            // the same whether or not the system actually showed a prompt.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                showCustomDialog()

            }
        }
    }


    /**
     * This method is called when the fragment is first created.
     * It initializes the Toasty utility and the FragmentManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // mActivity must be set here, before onChildCreateView and onViewCreated, because every
        // click handler, Shapes call and RetrofitHelper below is built from it.
        super.onCreate(savedInstanceState)

        mActivity = requireActivity()
        toasty = Toasty(requireContext())

        // Kept so adapters and slot click handlers can navigate without reading the activity
        // again.
        manager = mActivity.supportFragmentManager

    }


    /**
     * Runs on every start, so while the notification permission stays denied the request is
     * relaunched each time the screen returns to the foreground. When the system no longer shows
     * its prompt, the callback still sees a denial and the settings dialog appears instead.
     */
    override fun onStart() {
        super.onStart()
        checkLocPermissions()
    }

    /**
     * This method inflates the fragment's layout and sets up the toolbar
     * icons and their click listeners.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and without a parent, and returns the
        // root for the caller to attach; the passed inflater and container are not used.
        binding = FragmentShopBinding.inflate(layoutInflater)

        // Open the notifications screen
        binding.ivNotification.setOnClickListener {
            // The tapped icon is passed to Utils.enableDisableView before the notifications screen
            // is pushed.
            Utils.enableDisableView(binding.ivNotification)
            gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager, NotificationFragment(), true
            )
        }

        binding.ivCart.setOnClickListener {
            Utils.enableDisableView(binding.ivCart)
            gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager, CartFragment(), true
            )
        }

        // Shop-only mode requires is_shop to be exactly "1" and is_service exactly "0". In that
        // mode the notification and cart icons give way to the logo, favorite and phone icons. Any
        // other combination, including missing values, takes the else branch, which hides only
        // favorite and phone and leaves the logo as the layout defines it.
        if (Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "0") {
            binding.ivNotification.visibility = View.GONE
            binding.ivCart.visibility = View.GONE
            binding.ivAppLogo.visibility = View.VISIBLE
            binding.ivFavorite.visibility = View.VISIBLE
            binding.ivPhone.visibility = View.VISIBLE
        } else {
            binding.ivFavorite.visibility = View.GONE
            binding.ivPhone.visibility = View.GONE
        }


        // The favorite and phone handlers are always attached but can only be tapped in shop-only
        // mode, because the branch above hides those icons otherwise.
        binding.ivFavorite.setOnClickListener {
            Utils.enableDisableView(binding.ivFavorite)
            gotoFragmentWithNoArgument(
                mActivity.supportFragmentManager, SavedFragment(), true
            )
        }

        binding.ivPhone.setOnClickListener {
            // Opened as a bottom sheet on the activity's FragmentManager with a fixed tag, so each
            // tap adds a new sheet under the same tag.
            AppContactSupportBottomFragment().show(mActivity.supportFragmentManager, "AppContactSupportBottomFragment")
        }

        return binding.root
    }

    /**
     * Any progress dialog still showing is dismissed before the fragment is torn down;
     * dialogLoader is nullable, so the call is skipped when none was created.
     */
    override fun onDestroy() {
        dialogLoader?.hideProgressDialog()
        super.onDestroy()
    }

    /**
     * A first_grab_product_show value of exactly "1" hides the three headings and the list and
     * sends no request. Any other value, including a missing one, loads the section.
     */
    private fun getBeTheFirstGrab() {

        if (Utils.getValueByKey("first_grab_product_show") == "1") {

            binding.tvBeTheFirstToGrabit.visibility = View.GONE
            binding.tvBeTheFirstToGrabIt2.visibility = View.GONE
            binding.tvBeTheFirstToGrabIt3.visibility = View.GONE
            binding.singlePostViewPager.visibility = View.GONE
        } else {

            // Sent as an empty parameter map; the request carries no filters.
            val params = HashMap<String, String>()

            // Three copies of the same translated heading exist, one for each home-page layout
            // group, so whichever group is visible gets the text.
            binding.tvBeTheFirstToGrabit.text =
                getTranslateFromBackend("be_the_first_to_grab_it!", "Be the first to grab it!")
            binding.tvBeTheFirstToGrabIt2.text =
                getTranslateFromBackend("be_the_first_to_grab_it!", "Be the first to grab it!")
            binding.tvBeTheFirstToGrabIt3.text =
                getTranslateFromBackend("be_the_first_to_grab_it!", "Be the first to grab it!")

            // Each heading gets a rounded rectangle with radius 8 in the dynamic theme color. A
            // new drawable is made for each view rather than shared.
            binding.tvBeTheFirstToGrabit.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
            binding.tvBeTheFirstToGrabIt2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
            binding.tvBeTheFirstToGrabIt3.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)


            // Observed with viewLifecycleOwner so the observer is dropped when the view is
            // destroyed. decorateWithErrorHandling runs the lambda on a response and sends errors
            // to a ToastMessageErrorView.
            sharedViewModel.getBeTheFirstGrab(params).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({ response ->

                if (response.success) {

                    binding.singlePostViewPager.hasFixedSize()
                    binding.rvBeTheFirstGrab2.hasFixedSize()

                    // A successful response shows only the headings; singlePostViewPager keeps the
                    // visibility it has in the layout.
                    binding.tvBeTheFirstToGrabit.visibility = View.VISIBLE
                    binding.tvBeTheFirstToGrabIt2.visibility = View.VISIBLE
                    binding.tvBeTheFirstToGrabIt3.visibility = View.VISIBLE

                    // singlePostViewPager is a RecyclerView here, given a vertical list layout.
                    // The other two lists scroll horizontally.
                    binding.singlePostViewPager.setLayoutManager(LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false))
                    binding.rvBeTheFirstGrab2.setLayoutManager(LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false))
                    binding.rvBeTheFirstGrab3.setLayoutManager(LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false))

                    // One adapter instance is set on all three lists, so any change notification
                    // it sends reaches every list that shows it.
                    val grabAdapter = BeTheFirstToGrabAdapter(mActivity, response.product)
                    binding.singlePostViewPager.adapter = grabAdapter
                    binding.rvBeTheFirstGrab2.adapter = grabAdapter
                    binding.rvBeTheFirstGrab3.adapter = grabAdapter

                    // A PagerSnapHelper serves one RecyclerView at a time, so each horizontal list
                    // gets its own helper. The helper makes a fling settle on a single item.
                    val pagerSnapHelper3 = PagerSnapHelper()
                    binding.rvBeTheFirstGrab3.let { pagerSnapHelper3.attachToRecyclerView(it) }

                    val pagerSnapHelper = PagerSnapHelper()
                    binding.rvBeTheFirstGrab2.let { pagerSnapHelper.attachToRecyclerView(it) }

                } else {
                    // Reached when the response arrives but success is false; the section is
                    // hidden just as when the setting turns it off.
                    binding.tvBeTheFirstToGrabit.visibility = View.GONE
                    binding.tvBeTheFirstToGrabIt2.visibility = View.GONE
                    binding.tvBeTheFirstToGrabIt3.visibility = View.GONE
                    binding.singlePostViewPager.visibility = View.GONE
                }
            }, ToastMessageErrorView(mActivity)))
        }
    }

    /**
     * Starts the section loaders after the view exists, because their callbacks write into
     * binding.
     */
    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchBar.setOnClickListener {
            gotoFragmentWithNoArgument(mActivity.supportFragmentManager, RecentSearchFragment(), true)
        }

        themeColorChange()

        // Theme "4" shows the second layout group but starts no theme-specific loader, so only the
        // three shared sections below fill it. Theme "5" shows the Riva group and loads its
        // product list. Every other value, including "1" to "3" and a missing one, shows the first
        // group and starts four loaders, each of which reads the theme again to choose its
        // sub-layout.
        if (Utils.getValueByKey("mobile_home_page_theme") == "4") {

            binding.llViewType1.visibility = View.GONE
            binding.llViewType2.visibility = View.VISIBLE
            binding.llRivaViewType.visibility = View.GONE

        } else if (Utils.getValueByKey("mobile_home_page_theme") == "5") {
            binding.llViewType1.visibility = View.GONE
            binding.llViewType2.visibility = View.GONE
            binding.llRivaViewType.visibility = View.VISIBLE

            rivaProduct()

        } else {

            binding.llViewType1.visibility = View.VISIBLE
            binding.llViewType2.visibility = View.GONE
            binding.llRivaViewType.visibility = View.GONE

            getCategoryNative()
            getNewArrival()
            topLeadingCategory()
            productInterest()

        }

        // These three run for every theme and fill the matching views in all layout groups; the
        // slider, for example, fills three pagers. Whichever group is visible therefore shows the
        // data.
        featureProduct()
        slider()
        getBeTheFirstGrab()
    }

    /**
     * The slider loads only when app_slider_show is exactly "1". Any other value hides every
     * pager, indicator and shimmer across all layout groups without sending a request.
     */
    private fun slider() {

        if (Utils.getValueByKey("app_slider_show") != "1") {

            binding.llShimmerSlider2.visibility = View.GONE
            binding.llShimmerSlider2.stopShimmer()
            binding.llRivaShimmerSlider.visibility = View.GONE
            binding.llRivaShimmerSlider.stopShimmer()

            binding.viewPager.visibility = View.GONE
            binding.viewPager2.visibility = View.GONE
            binding.viewPagerRiva.visibility = View.GONE
            binding.dotsIndicator.visibility = View.GONE
            binding.dotsIndicator2.visibility = View.GONE
            binding.dotsIndicatorRiva.visibility = View.GONE

        } else {
            binding.llShimmerSlider2.visibility = View.VISIBLE
            binding.llShimmerSlider2.startShimmer()
            binding.llRivaShimmerSlider.visibility = View.VISIBLE
            binding.llRivaShimmerSlider.startShimmer()

            // A new RetrofitHelper is made for each request. The call sends a bearer token from
            // ConstantValues.API_TOKEN and asks for the "shop" slider set.
            val retrofitHelper = RetrofitHelper(mActivity)

            retrofitHelper.callApi(mActivity, retrofitHelper.api().getSlider(
                "Bearer ${ConstantValues.API_TOKEN}", "shop"),object : RetrofitHelper.ConnectionCallBack {
                    override fun onSuccess(response: retrofit2.Response<ResponseBody>) {

                        // The response body is read into a string once; a ResponseBody cannot be
                        // read twice, so the same string feeds both Gson and the log line.
                        val string = response.body()!!.string()

                        val json = Gson().fromJson(
                            string, SliderPojo::class.java
                        )

                        Timber.d("onSuccess:  slider $string")

                        // Both shimmers are stopped before the data is examined, so they end
                        // whether the slider turns out empty or not.
                        binding.llShimmerSlider2.visibility = View.GONE
                        binding.llShimmerSlider2.stopShimmer()
                        binding.llRivaShimmerSlider.visibility = View.GONE
                        binding.llRivaShimmerSlider.stopShimmer()

                        // An empty data list hides all three pagers and indicators instead of
                        // showing empty pages.
                        if (json.data.isNotEmpty()) {

                            binding.viewPager.visibility = View.VISIBLE
                            binding.viewPager2.visibility = View.VISIBLE
                            binding.viewPagerRiva.visibility = View.VISIBLE
                            binding.dotsIndicator.visibility = View.VISIBLE
                            binding.dotsIndicator2.visibility = View.VISIBLE
                            binding.dotsIndicatorRiva.visibility = View.VISIBLE

                            // App.sliderList is app-wide state. It is cleared before refilling so
                            // a repeat response does not append duplicates, and SliderAdapter
                            // receives this same list.
                            App.sliderList.clear()
                            App.sliderList.addAll(json.data)

                            // One adapter is shared by the three ViewPager2 instances, one per
                            // layout group.
                            val sliderAdapter = SliderAdapter(
                                mActivity, App.sliderList
                            )

                            binding.viewPager.adapter = sliderAdapter
                            binding.viewPager2.adapter = sliderAdapter
                            binding.viewPagerRiva.adapter = sliderAdapter

                            // Keeping one page laid out on each side lets neighbouring slides be
                            // drawn next to the current one, which the transformer below depends
                            // on.
                            binding.viewPager.offscreenPageLimit = 1
                            binding.viewPager2.offscreenPageLimit = 1
                            binding.viewPagerRiva.offscreenPageLimit = 1

                            // Every off-centre page is pulled toward the centre by the margin plus
                            // the offset, so the edges of its neighbours show. With margin m and
                            // offset o, the page at position 1 moves left by m+o and the page at
                            // -1 moves right by m+o.
                            val pageMarginPx = mActivity.resources.getDimension(R.dimen._7_dp)
                            val offsetPx = mActivity.resources.getDimension(R.dimen._16_dp)
                            val pageTranslationX = pageMarginPx + offsetPx
                            val setTransformer = ViewPager2.PageTransformer { page, position ->
                                page.translationX = -pageTranslationX * position
                                // Height shrinks by a quarter per page of distance. At position 0
                                // scaleY is 1, at 0.5 it is 0.875, and at ±1 it is 0.75, so side
                                // pages look smaller than the centred one.
                                page.scaleY = 1 - 0.25f * abs(position)
                            }


                            binding.viewPager.setPageTransformer(setTransformer)
                            binding.viewPager2.setPageTransformer(setTransformer)
                            binding.viewPagerRiva.setPageTransformer(setTransformer)

                            // A single decoration object built from the _16_dp dimension is added
                            // to all three pagers.
                            val itemDecoration = HorizontalMarginItemDecoration(mActivity, R.dimen._16_dp)

                            binding.viewPager.addItemDecoration(itemDecoration)
                            binding.viewPager2.addItemDecoration(itemDecoration)
                            binding.viewPagerRiva.addItemDecoration(itemDecoration)

                            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            binding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                            binding.viewPagerRiva.orientation = ViewPager2.ORIENTATION_HORIZONTAL


                            // Each dots indicator is bound to its own pager after the adapter is
                            // set.
                            binding.dotsIndicator.attachTo(binding.viewPager)
                            binding.dotsIndicator2.attachTo(binding.viewPager2)
                            binding.dotsIndicatorRiva.attachTo(binding.viewPagerRiva)


                            // Dots appear only when there is more than one slide: with one slide
                            // both indicators are hidden, with two or more they are shown. This
                            // overrides the VISIBLE set a few lines above.
                            if (App.sliderList.size > 1) {
                                binding.dotsIndicator.visibility = View.VISIBLE
                                binding.dotsIndicator2.visibility = View.VISIBLE
                            } else {
                                binding.dotsIndicator.visibility = View.GONE
                                binding.dotsIndicator2.visibility = View.GONE
                            }

                            if (App.sliderList.size > 1) {
                                binding.dotsIndicatorRiva.visibility = View.VISIBLE
                            } else {
                                binding.dotsIndicatorRiva.visibility = View.GONE
                            }

                        } else {

                            binding.viewPager.visibility = View.GONE
                            binding.viewPager2.visibility = View.GONE
                            binding.viewPagerRiva.visibility = View.GONE
                            binding.dotsIndicator.visibility = View.GONE
                            binding.dotsIndicator2.visibility = View.GONE
                            binding.dotsIndicatorRiva.visibility = View.GONE
                        }
                    }

                    // On failure only the shimmers are hidden; the pagers keep the visibility they
                    // had before the call. The error text is then passed to validJson and logged.
                    override fun onError(code: Int, error: String) {
                        binding.llShimmerSlider2.visibility = View.GONE
                        binding.llShimmerSlider2.stopShimmer()
                        binding.llRivaShimmerSlider.visibility = View.GONE
                        binding.llRivaShimmerSlider.stopShimmer()
                        validJson(error)
                        Timber.d("onError: error $error")
                    }
                })
        }
    }

    /**
     * Runs each time the screen returns. It hides the activity toolbar, highlights the bottom-bar
     * tab, and brings the cart badge up to date.
     */
    @SuppressLint("WrongConstant")
    override fun onResume() {
        super.onResume()

        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException.
        val activity = mActivity as HomeActivity
        activity.binding.toolbarLayout.visibility = View.GONE

        // Utils.viewHideShow("is_service") chooses which bottom tab pair (ivShop/tvShop or
        // ivHomeShop/tvHomeShop) is marked as current.
        if (Utils.viewHideShow("is_service")) {
            activity.changeViews(activity.binding.ivShop, activity.binding.tvShop)
        } else {
            activity.changeViews(activity.binding.ivHomeShop, activity.binding.tvHomeShop)
        }

        // Requires a stored current user; getCurrentUser() returning null throws here. The stored
        // cart count becomes the global badge and is pushed into the shared view model.
        App.badgeCount = ConstantValues.prefs.getCurrentUser()!!.userCartCount
        sharedViewModel.updateBadgeCount(mActivity, App.badgeCount)

        // viewLifecycleOwner outlives pause and resume, so without removing the old observers each
        // resume would stack another one on updatedBadgeCount.
        sharedViewModel.updatedBadgeCount.removeObservers(viewLifecycleOwner)
        sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) {
            // Every emitted count replaces the global badge, and the options menu is invalidated
            // so it redraws with the new value.
            App.badgeCount = it!!
            requireActivity().invalidateOptionsMenu()
        }

        // A stored count of zero clears the badge text and hides it with INVISIBLE, which keeps
        // its space in the layout.
        if (ConstantValues.prefs.getCurrentUser()!!.userCartCount.toString() == "0") {
            binding.lFmCartCount.visibility = View.INVISIBLE
            binding.tvCartCount.text = ""
            App.badgeCount = 0
        } else {
            App.badgeCount = ConstantValues.prefs.getCurrentUser()!!.userCartCount
        }

        // The badge shows only when the count is non-zero and both is_shop and is_service are "1".
        // For example, a count of 3 with is_service "0" stays hidden, which fits shop-only mode
        // hiding the cart icon.
        if (App.badgeCount != 0 && Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "1") {
            binding.lFmCartCount.visibility = View.VISIBLE
            binding.tvCartCount.text = App.badgeCount.toString()
        } else {
            binding.lFmCartCount.visibility = View.INVISIBLE
            binding.tvCartCount.text = ""
        }
    }

    /**
     * Applies the dynamic theme colour to the toolbar icons and the selected dots of all three
     * indicators, and loads the app logo as a circle. onViewCreated calls it before any section is
     * filled.
     */
    private fun themeColorChange() {

        Utils.imageViewColorChange(binding.ivCart)
        Utils.imageViewColorChange(binding.ivNotification)
        Utils.imageViewColorChange(binding.ivFavorite)
        Utils.imageViewColorChange(binding.ivPhone)
        Utils.loadCircleImage(binding.ivAppLogo, Utils.dynamicAppLogo())

        binding.dotsIndicator.selectedDotColor = Utils.dynamicColor()
        binding.dotsIndicator2.selectedDotColor = Utils.dynamicColor()
        binding.dotsIndicatorRiva.selectedDotColor = Utils.dynamicColor()

    }

    /**
     * Loads the categories with a shimmer effect and sets up the
     * browse-categories section for the current home page theme.
     */
    private fun getCategoryNative() {

        // Both title/see-all pairs are translated up front because the theme decides below which
        // pair is shown.
        binding.rvBrowserCategory.hasFixedSize()

        binding.llBrowserLayoutType.visibility = View.VISIBLE
        binding.shimmerViewContainer.startShimmer()
        binding.shimmerViewContainer.visibility = View.VISIBLE

        binding.tvBrowserTitle.text = TranslationUtils.getStringByKey("browse_categories", "Browse Categories")
        binding.tvBrowserSeeAll.text = TranslationUtils.getStringByKey("browse_category_supplier_see_all_button", "See All")

        binding.tvBrowserTitle2.text = TranslationUtils.getStringByKey("browse_categories", "Browse Categories")
        binding.tvBrowserSellAll2.text = TranslationUtils.getStringByKey("browse_category_supplier_see_all_button", "See All")


        // Theme "1" uses a coloured rounded card with white text and a 3-column vertical grid.
        // Theme "2" goes through setupThemeViews with its default of 2 columns, and theme "3" with
        // 3 columns. Any other value uses accent-coloured text and the horizontal list from
        // setupThemeViews.
        when (Utils.getValueByKey("mobile_home_page_theme")) {
            "1" -> {

                binding.llBrowserLayoutType.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)

                binding.tvBrowserTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                binding.tvBrowserSeeAll.setTextColor(ContextCompat.getColor(mActivity, R.color.white))

                binding.llBrowserLayoutType.visibility = View.VISIBLE
                binding.tvBrowserTitle2.visibility = View.GONE
                binding.llBrowserSeeAll2.visibility = View.GONE
                binding.rvBrowserCategory.layoutManager = GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false)
            }

            "2" -> {
                binding.llBrowserLayoutType.setBackgroundColor(Utils.dynamicColor())
                binding.tvBrowserTitle2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
                setupThemeViews(
                    Utils.getValueByKey("mobile_home_page_theme"), binding.llBrowserLayoutType, binding.tvBrowserTitle2, binding.llBrowserSeeAll2, binding.rvBrowserCategory
                )
            }

            "3" -> {
                binding.llBrowserLayoutType.setBackgroundColor(Utils.dynamicColor())
                binding.tvBrowserTitle2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
                setupThemeViews(
                    Utils.getValueByKey("mobile_home_page_theme"), binding.llBrowserLayoutType, binding.tvBrowserTitle2, binding.llBrowserSeeAll2, binding.rvBrowserCategory, 3
                )
            }

            else -> {
                binding.llBrowserLayoutType.setBackgroundColor(Utils.dynamicColor())
                Utils.setTextColorAccent(binding.tvBrowserTitle)
                Utils.setTextColorAccent(binding.tvBrowserSeeAll)

                setupThemeViews(
                    Utils.getValueByKey("mobile_home_page_theme"), binding.llBrowserLayoutType, binding.tvBrowserTitle2, binding.llBrowserSeeAll2, binding.rvBrowserCategory
                )
            }
        }

        // Both see-all controls open CategoryFragment through HomeActivity.changeFragment, so the
        // screen must be hosted by HomeActivity.
        binding.tvBrowserSellAll2.setOnClickListener { (mActivity as HomeActivity).changeFragment(CategoryFragment(), "Category", null, true) }
        binding.tvBrowserSeeAll.setOnClickListener { (mActivity as HomeActivity).changeFragment(CategoryFragment(), "Category", null, true) }

        Utils.setTextColorAccent(binding.tvBrowserSellAll2)
        Utils.imageViewColorChange(binding.ivBrowserMore2)

        // The categories request is sent with an empty body.
        val body = HashMap<String, Any>()
        val retrofitHelper = RetrofitHelper(mActivity)
        retrofitHelper.callApi(mActivity, retrofitHelper.api().getCategoryNative(
            "Bearer ${ConstantValues.API_TOKEN}", body), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {

                    val string = response.body()!!.string()
                    Log.d(TAG, "onSuccess: getCategoryNative$string")
                    val productCategory = Gson().fromJson(
                        string, PaginatedCategories::class.java
                    )

                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE

                    // Cleared before refilling so a later response replaces the grid contents
                    // instead of appending to them.
                    cateArr.clear()

                    // Theme "3" puts the first three categories in fixed slots and only the rest
                    // in the grid. With five categories, slots get indices 0 to 2 and the grid
                    // gets 3 and 4. With three or fewer, the grid stays empty.
                    if (Utils.getValueByKey("mobile_home_page_theme") == "3") {

                        val size = productCategory.categories.size
                        if (3 < size) {
                            cateArr.addAll(productCategory.categories.subList(3, size))
                        }

                        binding.llBrowserCategory.visibility = if (productCategory.categories.isNotEmpty()) View.VISIBLE else View.GONE

                        if (productCategory.categories.size > 0) {

                            binding.llBrowserThemeView3.visibility = View.VISIBLE
                            // Each slot's tap opens CategoryDetailsFragment with the Category as a
                            // serializable and its id as the "cat_id" string.
                            binding.tvBrowser1.text = "" + productCategory.categories[0].name
                            Utils.loadCircleImage(binding.ivBrowser1, productCategory.categories[0].image)
                            binding.llBrowserView1.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putSerializable("Category", productCategory.categories[0])
                                bundle.putString("cat_id", productCategory.categories[0].id.toString())
                                gotoFragmentWithArgument(mActivity.supportFragmentManager, CategoryDetailsFragment(), bundle, true)
                            }

                        }

                        if (productCategory.categories.size > 1) {
                            binding.llBrowserView2.visibility = View.VISIBLE
                            binding.tvBrowser2.text = "" + productCategory.categories[1].name
                            Utils.loadCircleImage(binding.ivBrowser2, productCategory.categories[1].image)
                            binding.llBrowserView2.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putSerializable("Category", productCategory.categories[1])
                                bundle.putString("cat_id", productCategory.categories[1].id.toString())
                                gotoFragmentWithArgument(mActivity.supportFragmentManager, CategoryDetailsFragment(), bundle, true)
                            }
                        } else {
                            // Slots beyond the number of categories are hidden; with two
                            // categories, only the third slot goes.
                            binding.llBrowserView2.visibility = View.GONE
                        }

                        if (productCategory.categories.size > 2) {
                            binding.llBrowserView3.visibility = View.VISIBLE
                            binding.tvBrowser3.text = "" + productCategory.categories[2].name
                            Utils.loadCircleImage(binding.ivBrowser3, productCategory.categories[2].image)
                            binding.llBrowserView3.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putSerializable("Category", productCategory.categories[2])
                                bundle.putString("cat_id", productCategory.categories[2].id.toString())
                                // manager refers to the same FragmentManager the first two slots
                                // get from mActivity, so all three slots navigate the same stack.
                                gotoFragmentWithArgument(manager, CategoryDetailsFragment(), bundle, true)
                            }
                        } else {
                            binding.llBrowserView3.visibility = View.GONE
                        }

                    } else {

                        // Outside theme "3" every category goes to the grid, and the section hides
                        // when the response has none.
                        cateArr.addAll(productCategory.categories)
                        binding.llBrowserCategory.visibility = if (cateArr.isEmpty()) View.GONE else View.VISIBLE

                    }

                    // A fresh adapter over cateArr is set on each response, so the grid always
                    // reflects the refilled list.
                    adapter = CategoryAdapter(mActivity, cateArr)
                    binding.rvBrowserCategory.adapter = adapter

                    adapter?.notifyDataSetChanged()
                }

                // On failure the whole browse card is hidden along with its shimmer.
                override fun onError(code: Int, error: String) {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.llBrowserLayoutType.visibility = View.GONE
                }

            })
    }

    /**
     * Picks the new-arrival layout per theme; theme "3" passes 2 columns explicitly, which matches
     * the setupThemeViews default.
     */
    private fun getNewArrival() {

        when (Utils.getValueByKey("mobile_home_page_theme")) {
            "1" -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llNewArrivalType, binding.tvNewArrivalTitle2, binding.llNewArrivalSeeAll2, binding.rvNewArrival)
            "2" -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llNewArrivalType, binding.tvNewArrivalTitle2, binding.llNewArrivalSeeAll2, binding.rvNewArrival)
            "3" -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llNewArrivalType, binding.tvNewArrivalTitle2, binding.llNewArrivalSeeAll2, binding.rvNewArrival, 2)
            else -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llNewArrivalType, binding.tvNewArrivalTitle2, binding.llNewArrivalSeeAll2, binding.rvNewArrival)
        }

        binding.tvNewArrivalTitle2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
        binding.llNewArrivalType.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)

        binding.tvNewArrivalTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        binding.tvNewArrivalSeeAll.setTextColor(ContextCompat.getColor(mActivity, R.color.white))

        // The adapter wraps newArrivalArr before the request goes out. The callback later fills
        // that list and then refreshes or re-sets the adapter.
        newArrivalArrAdapter = NewArrivalProductAdapter(manager, newArrivalArr)
        Utils.imageViewColorChange(binding.ivNewArrivalMore2)

        binding.rvNewArrival.adapter = newArrivalArrAdapter

        binding.tvNewArrivalTitle.text = getTranslateFromBackend("new_arrival_items", "New Arrival Items")
        binding.tvNewArrivalSeeAll.text = getTranslateFromBackend("new_arrival_item_supplier_see_all_button", "See All")

        binding.tvNewArrivalTitle2.text = getTranslateFromBackend("new_arrival_items", "New Arrival Items")
        binding.tvNewArrivalSellAll2.text = getTranslateFromBackend("new_arrival_item_supplier_see_all_button", "See All")

        binding.rvNewArrival.hasFixedSize()

        binding.tvNewArrivalSellAll2.setOnClickListener { gotoFragmentWithNoArgument(mActivity.supportFragmentManager, SeeAllNewArrivalProductsFragment(), true) }
        binding.tvNewArrivalSeeAll.setOnClickListener { gotoFragmentWithNoArgument(mActivity.supportFragmentManager, SeeAllNewArrivalProductsFragment(), true) }

        Utils.setTextColorAccent(binding.tvNewArrivalSellAll2)

        binding.shimmerViewContainerNewArrival.startShimmer()
        binding.shimmerViewContainerNewArrival.visibility = View.VISIBLE

        val retrofitHelper = RetrofitHelper(mActivity)
        retrofitHelper.callApi(mActivity, retrofitHelper.api().getNewArrival(), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {

                    // The body may be null here, in which case Gson receives null input.
                    var json = response.body()?.string()
                    Timber.tag(TAG).d("getNewArrival onSuccess: $json")

                    val newArrial = Gson().fromJson(json, NewArrial::class.java)

                    binding.shimmerViewContainerNewArrival.stopShimmer()
                    binding.shimmerViewContainerNewArrival.visibility = View.GONE

                    // Cleared so each response replaces earlier arrivals rather than adding to
                    // them.
                    newArrivalArr.clear()

                    // Theme "3" fills three fixed slots with the first products (label, name,
                    // image, SKU) and puts the rest in the grid. With five products, the grid gets
                    // indices 3 and 4.
                    if (Utils.getValueByKey("mobile_home_page_theme") == "3") {

                        binding.llNewArrivalViewType3.visibility = if (newArrial.products.size > 0) View.VISIBLE else View.GONE

                        val size = newArrial.products.size
                        if (3 < size) {
                            newArrivalArr.addAll(newArrial.products.subList(3, size))
                        }

                        if (newArrial.products.isNotEmpty()) {

                            if (newArrial.products.size > 0) {
                                Utils.productLabel(mActivity, binding.tvNewArrivalLabel1, newArrial.products[0])
                                binding.tvNewArrival1.text = newArrial.products[0].name
                                // The slot image is the first entry of productImages when that
                                // list has any, otherwise the single productImage field.
                                Utils.loadCircleImage(binding.ivNewArrival1, if (newArrial.products[0].productImages.isNotEmpty()) newArrial.products[0].productImages[0].imagePath else newArrial.products[0].productImage)

                                Utils.setSkuDetails(binding.tvSkuDetails1NewArrival, newArrial.products[0].sku)

                                binding.llNewArrival1.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Product", newArrial.products[0])
                                    // Utils.productDetails() supplies the details screen. The
                                    // product travels in the bundle under the "Product" key.
                                    gotoFragmentWithArgument(manager, Utils.productDetails(), bundle, true)
                                }
                            } else {
                                binding.llNewArrival1.visibility = View.GONE
                            }

                            if (newArrial.products.size > 1) {
                                Utils.productLabel(mActivity, binding.tvNewArrivalLabel2, newArrial.products[1])
                                Utils.setSkuDetails(binding.tvSkuDetails2NewArrival, newArrial.products[1].sku)
                                binding.tvNewArrival2.text = newArrial.products[1].name
                                Utils.loadCircleImage(binding.ivNewArrival2, if (newArrial.products[1].productImages.isNotEmpty()) newArrial.products[1].productImages[0].imagePath else newArrial.products[1].productImage)
                                binding.llNewArrival2.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Product", newArrial.products[1])
                                    gotoFragmentWithArgument(manager, Utils.productDetails(), bundle, true)
                                }
                            } else {
                                binding.llNewArrival2.visibility = View.GONE
                            }

                            if (newArrial.products.size > 2) {

                                Utils.productLabel(mActivity, binding.tvNewArrivalLabel3, newArrial.products[2])
                                Utils.setSkuDetails(binding.tvSkuDetails3NewArrival, newArrial.products[2].sku)
                                binding.tvNewArrival3.text = newArrial.products[2].name
                                Utils.loadCircleImage(binding.ivNewArrival3, if (newArrial.products[2].productImages.isNotEmpty()) newArrial.products[2].productImages[0].imagePath else newArrial.products[2].productImage)

                                binding.llNewArrival3.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Product", newArrial.products[2])
                                    gotoFragmentWithArgument(manager, Utils.productDetails(), bundle, true)
                                }
                            } else {
                                binding.llNewArrival3.visibility = View.GONE
                            }
                        } else {
                            binding.llNewArrivalViewType3.visibility = View.GONE
                        }

                        // The adapter is notified after newArrivalArr has been refilled so the
                        // grid rebinds to the trimmed list.
                        binding.rvNewArrival.adapter = newArrivalArrAdapter
                        newArrivalArrAdapter?.notifyDataSetChanged()

                        // With exactly three products every slot fills but newArrivalArr stays
                        // empty, so llNewArrival is hidden while the slots remain.
                        binding.llNewArrival.visibility = if (newArrivalArr.isEmpty()) View.GONE else View.VISIBLE

                    } else {
                        // Re-setting the same adapter makes the RecyclerView discard its views and
                        // rebind from the refilled newArrivalArr.
                        newArrivalArr.addAll(newArrial.products)
                        binding.rvNewArrival.adapter = newArrivalArrAdapter
                    }

                    // An empty response hides llNewArrival for every theme, after any
                    // theme-specific handling above.
                    if (newArrial.products.isEmpty()) binding.llNewArrival.visibility = View.GONE

                }

                // On failure the shimmer stops and the whole new-arrival block is hidden.
                override fun onError(code: Int, error: String) {
                    binding.shimmerViewContainerNewArrival.stopShimmer()
                    binding.shimmerViewContainerNewArrival.visibility = View.GONE
                    binding.llNewArrival.visibility = View.GONE
                }
            })
    }

    /**
     * llCategoryLeadingViewType3 is passed as the see-all view, so setupThemeViews shows the
     * fixed-slot block for themes "2" and "3" and hides it for "1" and any other value.
     */
    private fun topLeadingCategory() {

        when (Utils.getValueByKey("mobile_home_page_theme")) {
            "1" -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llCategoryLeadingType, binding.tvCategoryLeading2, binding.llCategoryLeadingViewType3, binding.rvCategoryLeading)
            "2" -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llCategoryLeadingType, binding.tvCategoryLeading2, binding.llCategoryLeadingViewType3, binding.rvCategoryLeading)
            "3" -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llCategoryLeadingType, binding.tvCategoryLeading2, binding.llCategoryLeadingViewType3, binding.rvCategoryLeading, 3)
            else -> setupThemeViews(Utils.getValueByKey("mobile_home_page_theme"), binding.llCategoryLeadingType, binding.tvCategoryLeading2, binding.llCategoryLeadingViewType3, binding.rvCategoryLeading)
        }

        binding.tvCategoryLeadingTitle2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
        binding.llCategoryLeadingType.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)

        binding.tvCategoryLeadingTitle.text = getTranslateFromBackend("top_leading_categories_of_month", "Top categories of the month")
        binding.tvCategoryLeadingTitle2.text = getTranslateFromBackend("top_leading_categories_of_month", "Top categories of the month")

        binding.rvCategoryLeading.hasFixedSize()

        Utils.setTextColorAccent(binding.tvNewArrivalSellAll2)

        binding.shimmerViewContainerCategoryLeading.startShimmer()
        binding.shimmerViewContainerCategoryLeading.visibility = View.VISIBLE

        val retrofitHelper = RetrofitHelper(mActivity)
        retrofitHelper.callApi(mActivity, retrofitHelper.api().getCategoryMonthLeadingNative(), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
                    val json = response.body()?.string()
                    Timber.tag(TAG).d("topLeadingCategory onSuccess: $json")

                    val categoryMonth = Gson().fromJson(json, PaginatedCategories::class.java)

                    binding.shimmerViewContainerCategoryLeading.stopShimmer()
                    binding.shimmerViewContainerCategoryLeading.visibility = View.GONE

                    // The block is shown only when the response has at least one category.
                    binding.llCategoryLeading.visibility = if (categoryMonth.categories.isNotEmpty()) View.VISIBLE else View.GONE

                    // Under theme "1" the second-style title is always hidden, since that theme
                    // uses the card heading.
                    if (Utils.getValueByKey("mobile_home_page_theme") == "1") {
                        binding.tvCategoryLeadingTitle2.visibility = View.GONE
                    } else {
                        binding.tvCategoryLeadingTitle2.visibility = if (categoryMonth.categories.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    Timber.d("getCategoryMonthLeadingNative onSuccess: ${categoryMonth.categories.size}")

                    // Theme "3" splits the list the same way: the first three categories go into
                    // fixed slots and the rest into the grid. With three or fewer categories no
                    // grid adapter is set here.
                    if (Utils.getValueByKey("mobile_home_page_theme") == "3") {

                        val size = categoryMonth.categories.size
                        if (3 < size) {
                            // This local list shadows the cateArr field, so the browse-categories
                            // data is not touched.
                            val cateArr = ArrayList<Category>()
                            cateArr.addAll(categoryMonth.categories.subList(3, size))
                            binding.rvCategoryLeading.adapter = CategoryOfTheMonthAdapterNew(manager, cateArr)
                        }

                        if (categoryMonth.categories.size > 0) {

                            if (categoryMonth.categories.size > 0) {

                                binding.llCategoryLeadingView1.visibility = View.VISIBLE
                                // Slot taps open CategoryDetailsFragment with only the
                                // serializable Category; unlike the browse slots, no "cat_id"
                                // string is added.
                                binding.tvCategoryLeading1.text = categoryMonth.categories[0].name
                                Utils.loadCircleImage(binding.ivCategoryLeading1, categoryMonth.categories[0].image)

                                binding.llCategoryLeadingView1.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Category", categoryMonth.categories[0])
                                    gotoFragmentWithArgument(manager, CategoryDetailsFragment(), bundle, true)
                                }

                            } else {
                                binding.llCategoryLeadingView1.visibility = View.VISIBLE
                            }

                            if (categoryMonth.categories.size > 1) {
                                binding.llCategoryLeadingView2.visibility = View.VISIBLE
                                binding.tvCategoryLeading2.text = categoryMonth.categories[1].name
                                Utils.loadCircleImage(binding.ivCategoryLeading2, categoryMonth.categories[1].image)
                                binding.llCategoryLeadingView2.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Category", categoryMonth.categories[1])
                                    gotoFragmentWithArgument(manager, CategoryDetailsFragment(), bundle, true)
                                }

                            } else {
                                binding.llCategoryLeadingView2.visibility = View.GONE
                            }

                            if (categoryMonth.categories.size > 2) {
                                binding.llCategoryLeadingView3.visibility = View.VISIBLE
                                binding.tvCategoryLeading3.text = categoryMonth.categories[2].name
                                Utils.loadCircleImage(binding.ivCategoryLeading3, categoryMonth.categories[2].image)

                                binding.llCategoryLeadingView3.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Category", categoryMonth.categories[2])
                                    gotoFragmentWithArgument(manager, CategoryDetailsFragment(), bundle, true)
                                }
                            } else {
                                binding.llCategoryLeadingView3.visibility = View.GONE
                            }
                        } else {
                            binding.llCategoryLeadingViewType3.visibility = View.GONE
                        }

                    } else
                        binding.rvCategoryLeading.adapter = CategoryOfTheMonthAdapterNew(manager, categoryMonth.categories)


                }

                // On failure both the block and its second-style title are hidden.
                override fun onError(code: Int, error: String) {
                    binding.shimmerViewContainerCategoryLeading.stopShimmer()
                    binding.shimmerViewContainerCategoryLeading.visibility = View.GONE
                    binding.llCategoryLeading.visibility = View.GONE
                    binding.tvCategoryLeadingTitle2.visibility = View.GONE
                }
            })
    }

    /**
     * Sets the layout itself rather than calling setupThemeViews. Theme "1" and any unknown value
     * use the card and a horizontal list. Theme "2" uses a 2-column grid and theme "3" a 3-column
     * grid plus the fixed-slot block.
     */
    private fun productInterest() {

        when (Utils.getValueByKey("mobile_home_page_theme")) {
            "1" -> {
                binding.llProductForInterestType.visibility = View.VISIBLE
                binding.tvProductForInterestTitle2.visibility = View.GONE

                binding.llProductForInterestType.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)
                binding.rvProductForInterest.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            }

            "2" -> {
                binding.llProductForInterestType.visibility = View.GONE
                binding.tvProductForInterestTitle2.visibility = View.VISIBLE
                binding.rvProductForInterest.layoutManager = GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false)
            }

            "3" -> {
                binding.llProductForInterestType.visibility = View.GONE
                binding.tvProductForInterestTitle2.visibility = View.VISIBLE
                binding.llProductForInterestView3.visibility = View.VISIBLE
                binding.rvProductForInterest.layoutManager = GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false)
            }

            else -> {
                binding.llProductForInterestType.visibility = View.VISIBLE
                binding.tvProductForInterestTitle2.visibility = View.GONE
                binding.rvProductForInterest.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

            }

        }

        // The second-style title is always styled, whether or not the theme shows it.
        binding.tvProductForInterestTitle2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8F, mActivity)

        binding.tvProductForInterestTitle.text = getTranslateFromBackend("products_for_your_interest", "Products for your interest")
        binding.tvProductForInterestTitle2.text = getTranslateFromBackend("products_for_your_interest", "Products for your interest")

        binding.rvProductForInterest.hasFixedSize()

        Utils.setTextColorAccent(binding.tvNewArrivalSellAll2)

        binding.shimmerViewContainerProductForInterest.startShimmer()
        binding.shimmerViewContainerProductForInterest.visibility = View.VISIBLE

        val retrofitHelper = RetrofitHelper(mActivity)
        retrofitHelper.callApi(mActivity, retrofitHelper.api().getProductForYourInterest(), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
                    var json = response.body()?.string()
                    Timber.tag(TAG).d("getProductForYourInterest onSuccess $json")

                    // The response is parsed with the BeTheFirstToGrab model, whose product list
                    // feeds this section.
                    val beTheFirstToGrab = Gson().fromJson(json, BeTheFirstToGrab::class.java)

                    binding.shimmerViewContainerProductForInterest.stopShimmer()
                    binding.shimmerViewContainerProductForInterest.visibility = View.GONE

                    // Only the container the current theme uses is shown or hidden: the
                    // second-style title for "2", the slot block for "3", the card otherwise. Each
                    // is shown only when products exist.
                    if (Utils.getValueByKey("mobile_home_page_theme") == "2") {
                        binding.tvProductForInterestTitle2.visibility = if (beTheFirstToGrab.product.isNotEmpty()) View.VISIBLE else View.GONE
                    } else if (Utils.getValueByKey("mobile_home_page_theme") == "3") {
                        binding.llProductForInterestView3.visibility = if (beTheFirstToGrab.product.isNotEmpty()) View.VISIBLE else View.GONE
                    } else {
                        binding.llProductForInterestType.visibility = if (beTheFirstToGrab.product.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    // Theme "3" fills the first three products into fixed slots and puts the rest
                    // in a new list for the grid. A response of three or fewer sets no grid
                    // adapter.
                    if (Utils.getValueByKey("mobile_home_page_theme") == "3") {

                        val size = beTheFirstToGrab.product.size
                        if (3 < size) {
                            val productForYOurInterestArr = ArrayList<Product>()
                            productForYOurInterestArr.addAll(beTheFirstToGrab.product.subList(3, size))
                            binding.rvProductForInterest.adapter = ProductInterestAdapter(manager, productForYOurInterestArr)
                        }


                        if (beTheFirstToGrab.product.isNotEmpty()) {

                            if (!beTheFirstToGrab.product.isEmpty()) {

                                // The slot image is the first entry of productImages when present;
                                // otherwise productImage, which must be non-null or the !! throws.
                                if (beTheFirstToGrab.product[0].productImages.isNotEmpty()) {
                                    Utils.loadCircleImage(binding.ivProductForInterest1, beTheFirstToGrab.product[0].productImages[0].imagePath)
                                } else {
                                    Utils.loadCircleImage(binding.ivProductForInterest1, beTheFirstToGrab.product[0].productImage!!)
                                }

                                binding.tvProductForInterest1.text = beTheFirstToGrab.product[0].name

                                // The label badge shows only for a non-null label. The text is set
                                // regardless, because the badge is hidden when there is nothing to
                                // show.
                                binding.tvProductLabel1.visibility = if (beTheFirstToGrab.product[0].label != null) View.VISIBLE else View.GONE
                                binding.tvProductLabel1.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, App.instance)
                                binding.tvProductLabel1.text = "${beTheFirstToGrab.product[0].label}"
                                // The out-of-stock badge shows when availableStock is zero or
                                // negative: stock 0 or -1 shows it, stock 1 hides it. Its text is
                                // read from the out_of_stock_label setting.
                                binding.tvProductOutStock1.visibility = if (beTheFirstToGrab.product[0].availableStock <= 0) View.VISIBLE else View.GONE
                                binding.tvProductOutStock1.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, App.instance)
                                binding.tvProductOutStock1.text = "${Utils.getValueByKey("out_of_stock_label")}"

                                binding.llProductForInterest1.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Product", beTheFirstToGrab.product[0])
                                    gotoFragmentWithArgument(manager, Utils.productDetails(), bundle, true)
                                }

                            } else {
                                binding.llProductForInterest1.visibility = View.GONE
                            }

                            if (beTheFirstToGrab.product.size > 1) {

                                if (beTheFirstToGrab.product[1].productImages.isNotEmpty()) {
                                    Utils.loadCircleImage(binding.ivProductForInterest2, beTheFirstToGrab.product[1].productImages[0].imagePath)
                                } else {
                                    Utils.loadCircleImage(binding.ivProductForInterest2, beTheFirstToGrab.product[1].productImage!!)
                                }
                                binding.tvProductForInterest2.text = beTheFirstToGrab.product[1].name
                                binding.llProductForInterest2.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Product", beTheFirstToGrab.product[1])
                                    gotoFragmentWithArgument(manager, Utils.productDetails(), bundle, true)
                                }

                                binding.tvProductLabel2.visibility = if (beTheFirstToGrab.product[1].label != null) View.VISIBLE else View.GONE
                                binding.tvProductLabel2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, App.instance)
                                binding.tvProductLabel2.text = "${beTheFirstToGrab.product[1].label}"
                                binding.tvProductOutStock2.visibility = if (beTheFirstToGrab.product[1].availableStock <= 0) View.VISIBLE else View.GONE
                                binding.tvProductOutStock2.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, App.instance)
                                binding.tvProductOutStock2.text = "${Utils.getValueByKey("out_of_stock_label")}"
                            } else {
                                binding.llProductForInterest2.visibility = View.GONE
                            }

                            if (beTheFirstToGrab.product.size > 2) {
                                binding.tvProductForInterest3.text = beTheFirstToGrab.product[2].name

                                if (beTheFirstToGrab.product[2].productImages.size > 0) {
                                    Utils.loadCircleImage(binding.ivProductForInterest3, beTheFirstToGrab.product[2].productImages[0].imagePath)
                                } else {
                                    Utils.loadCircleImage(binding.ivProductForInterest3, beTheFirstToGrab.product[2].productImage!!)
                                }

                                binding.llProductForInterest3.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putSerializable("Product", beTheFirstToGrab.product[2])
                                    gotoFragmentWithArgument(manager, Utils.productDetails(), bundle, true)
                                }

                                binding.tvProductLabel3.visibility = if (beTheFirstToGrab.product[2].label != null) View.VISIBLE else View.GONE
                                binding.tvProductLabel3.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, App.instance)
                                binding.tvProductLabel3.text = "${beTheFirstToGrab.product[2].label}"
                                // Same rule as the other slots written the other way round: stock
                                // above zero hides the badge, anything else shows it.
                                binding.tvProductOutStock3.visibility = if (beTheFirstToGrab.product[2].availableStock > 0) View.GONE else View.VISIBLE
                                binding.tvProductOutStock3.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F, App.instance)
                                binding.tvProductOutStock3.text = "${Utils.getValueByKey("out_of_stock_label")}"

                            } else {
                                binding.llProductForInterest3.visibility = View.GONE
                            }
                        } else {
                            binding.llProductForInterestView3.visibility = View.GONE
                        }

                    } else
                        binding.rvProductForInterest.adapter = ProductInterestAdapter(manager, beTheFirstToGrab.product)

                }

                // On failure every container this section might use is hidden, whatever the theme.
                override fun onError(code: Int, error: String) {
                    binding.shimmerViewContainerProductForInterest.stopShimmer()
                    binding.shimmerViewContainerProductForInterest.visibility = View.GONE
                    binding.llProductForInterestView3.visibility = View.GONE
                    binding.tvProductForInterestTitle2.visibility = View.GONE
                    binding.llProductForInterestType.visibility = View.GONE
                }
            })
    }

    /**
     * Loads the shop home settings that drive the top banners and the featured collections.
     * onViewCreated starts it for every theme.
     */
    @SuppressLint("WrongConstant")
    private fun featureProduct() {

        binding.llFeatureShimmer.startShimmer()
        binding.llFeatureShimmer.visibility = View.VISIBLE
        binding.llTopBannerShimmer.startShimmer()
        binding.llTopBannerShimmer.visibility = View.VISIBLE

        val retrofitHelper = RetrofitHelper(mActivity)
        retrofitHelper.callApi(mActivity, retrofitHelper.api().getShopHomeSettings(), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
                    val json = response.body()?.string()
                    Timber.tag(TAG).d("featureProduct onSuccess: $json")

                    // The response can arrive after the activity starts finishing. Returning here
                    // leaves the views alone once the screen is going away.
                    if (mActivity.isFinishing || mActivity.isDestroyed) return

                    val homeInfo = Gson().fromJson(json, ShopHomePojo::class.java).data

                    binding.llFeatureShimmer.stopShimmer()
                    binding.llFeatureShimmer.visibility = View.GONE
                    binding.llTopBannerShimmer.stopShimmer()
                    binding.llTopBannerShimmer.visibility = View.GONE


                    // Banners show only when is_banner_show is exactly "1"; any other value hides
                    // all three banner lists.
                    binding.llTopBanner.visibility = if (homeInfo.is_banner_show == "1") View.VISIBLE else View.GONE

                    binding.rvBanner2.visibility = if (homeInfo.is_banner_show == "1") View.VISIBLE else View.GONE
                    binding.rvBanner3.visibility = if (homeInfo.is_banner_show == "1") View.VISIBLE else View.GONE

                    // Only collections with is_display "1" are shown. If three come back and one
                    // has "0", the adapter gets two.
                    val collectionProducts = homeInfo.collection_products.filter { it.is_display == "1" }

                    binding.rvFeatureProduct.adapter = CollectionCategoryAndProductAdapter(mActivity, sharedViewModel, collectionProducts)

                    // With a null banner list no banner adapter is set. Otherwise each banner list
                    // gets its own adapter over the same data, unlike the slider, which shares one
                    // adapter.
                    homeInfo.banners?.let {

                        binding.rvBanner1.adapter = HomeBannerAdapter(mActivity, it)
                        binding.rvBanner2.adapter = HomeBannerAdapter(mActivity, it)
                        binding.rvBanner3.adapter = HomeBannerAdapter(mActivity, it)
                    }
                }

                override fun onError(code: Int, error: String) {
                    Timber.tag(TAG).d("onError: featureProduct$error")
                    binding.llFeatureShimmer.stopShimmer()
                    binding.llFeatureShimmer.visibility = View.GONE
                    binding.llTopBannerShimmer.stopShimmer()
                    binding.llTopBannerShimmer.visibility = View.GONE
                }
            })
    }

    /**
     * Called only for theme "5". It loads the category-with-products list into a vertical
     * RecyclerView, and the adapter receives the shared view model.
     */
    private fun rivaProduct() {
        binding.shimmerRivaProduct.visibility = View.VISIBLE
        binding.shimmerRivaProduct.startShimmer()

        val retrofitHelper = RetrofitHelper(mActivity)
        retrofitHelper.callApi(mActivity, retrofitHelper.api().getCategoryProducts(), object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
                    val json = response.body()?.string()
                    Timber.tag(TAG).d("rivaProduct onSuccess: $json")

                    val data = Gson().fromJson(json, RivaProductPojo::class.java).data

                    binding.shimmerRivaProduct.visibility = View.GONE
                    binding.shimmerRivaProduct.stopShimmer()

                    // The layout manager is set inside the callback, just before the adapter, so
                    // the list has none until data arrives.
                    val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                    binding.rvRivaProduct.layoutManager = layoutManager

                    binding.rvRivaProduct.adapter = RivaCategoryAdapter(sharedViewModel, mActivity, data)
                }

                // On failure the shimmer is removed and the list stays empty.
                override fun onError(code: Int, error: String) {
                    binding.shimmerRivaProduct.visibility = View.GONE
                    binding.shimmerRivaProduct.stopShimmer()

                }
            })

    }

    /**
     * Applies one section's theme layout. "1" shows the card heading, hides the second-style title
     * and see-all, and uses a horizontal list. "2" and "3" hide the card, show both title and
     * see-all, and use a vertical grid of gridColumns. Any other value shows the card and title,
     * hides see-all, and uses a horizontal list. gridColumns only matters for "2" and "3".
     */
    private fun setupThemeViews(
        theme: String?, linearLayout: ViewGroup, titleView: TextView, seeAllView: ViewGroup, rv: RecyclerView, gridColumns: Int = 2,
    ) {
        when (theme) {
            "1" -> {
                linearLayout.visibility = View.VISIBLE
                titleView.visibility = View.GONE
                seeAllView.visibility = View.GONE
                rv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            }

            "2" -> {
                linearLayout.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                seeAllView.visibility = View.VISIBLE
                rv.layoutManager = GridLayoutManager(mActivity, gridColumns, GridLayoutManager.VERTICAL, false)
            }

            "3" -> {
                linearLayout.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                seeAllView.visibility = View.VISIBLE
                rv.layoutManager = GridLayoutManager(mActivity, gridColumns, GridLayoutManager.VERTICAL, false)
            }

            else -> {
                linearLayout.visibility = View.VISIBLE
                titleView.visibility = View.VISIBLE
                seeAllView.visibility = View.GONE
                rv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            }
        }
    }

    /**
     * Works only when the list uses a LinearLayoutManager or a subclass such as GridLayoutManager;
     * otherwise it returns without scrolling.
     */
    fun RecyclerView.smoothScrollToPositionCustom(targetPosition: Int, speedPerPixel: Float = 100F) {
        val layoutManager = this.layoutManager as? LinearLayoutManager ?: return
        // Scroller whose speed is driven by speedPerPixel
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            // LinearSmoothScroller treats the returned value as milliseconds per pixel. The
            // default speedPerPixel of 100 at 480 dpi gives about 0.21 ms per pixel, so 1000 px
            // takes about 208 ms. That is four times slower than the library's default of 25 per
            // inch.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                speedPerPixel / displayMetrics.densityDpi
        }
        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Auto-scrolls a list forward one item every three seconds on the main thread, wrapping back
     * to the start. With five items and the first visible at index 4, the next target is (4+1)%5 =
     * 0. The loop ends only if its coroutine is cancelled or the layout manager is not a
     * LinearLayoutManager.
     */
    fun rvAnimation(rvFeatureProduct: RecyclerView) {
        CoroutineScope(Dispatchers.Main).launch {
            // Advances the list one item at a time, wrapping back to the start
            while (isActive) {
                delay(3000)
                // The item count is read on every pass, so the wrap point follows adapter changes;
                // with no adapter or no items the step is skipped.
                val itemCount = rvFeatureProduct.adapter?.itemCount ?: 0
                val layoutManager = rvFeatureProduct.layoutManager as? LinearLayoutManager ?: return@launch
                if (itemCount > 0) {
                    // When no item is visible, findFirstVisibleItemPosition returns -1, so the
                    // target becomes 0.
                    val nextPosition = (layoutManager.findFirstVisibleItemPosition() + 1) % itemCount
                    rvFeatureProduct.smoothScrollToPositionCustom(nextPosition)
                }
            }
        }
    }

    /**
     * Collects POST_NOTIFICATIONS only on Android 13 and later and only if not yet granted. When
     * nothing is collected, no request is made and the launcher callback never runs.
     */
    private fun checkLocPermissions() {
        val permissionsNeeded = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (permissionsNeeded.isNotEmpty()) {
            requestPermissionLauncher.launch(permissionsNeeded.toTypedArray())
        }
    }

    /**
     * Explains the need for permissions and opens this app's system details page from the positive
     * button, where the user can grant them by hand.
     */
    private fun showCustomDialog() {
        // Builds from the fragment's activity. The message is fixed English while the button text
        // comes from the translation table.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("You need to allow some permission for better usage of app.")
        builder.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) { dialog, _ ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package" URI with this app's package name points the settings screen at this
            // app's details rather than the general app list.
            val uri = Uri.fromParts("package", mActivity.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * TAG labels the log lines written by the section loaders.
     */
    companion object {
        const val TAG = "ShopFragment"
        private val timberLog = TimberLog(TAG)

    }


}
