/*
 * Shows one merchant's detail page, where the user picks a home service, browses that merchant's
 * product categories, ticks products and moves on to booking. onViewCreated builds the views and
 * adapters, clears the shared ConstantValues.selectedProduct list and calls getHomeService.
 * getHomeService calls merchantProductList on both success and error. merchantProductList refills
 * categoryList, mySalonOffer and listviewPager, then refreshes the adapters. The callback objects
 * handed to the adapters change serviceId, categoryIds or the selection, and each ends either in a
 * product reload or in totalCalculation, which redraws the price shown on the book-now bar.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.load

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.CategoriesProducts
import com.cyrilin.hi5.data.model.HomeServicePojo
import com.cyrilin.hi5.data.model.Merchant
import com.cyrilin.hi5.data.model.MerchantCategoryProductList
import com.cyrilin.hi5.data.model.Products
import com.cyrilin.hi5.data.model.Slider
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.databinding.ActivityMySalonDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.HomeServiceAdapter
import com.cyrilin.hi5.ui.main.adapters.MerchantProductsAdapter
import com.cyrilin.hi5.ui.main.adapters.MySalonCategoryProductAdapter
import com.cyrilin.hi5.ui.main.adapters.SalonViewPagerAdapter
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.MerchantContactSalonBottomFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.imageViewColorChange
import com.cyrilin.hi5.utils.Utils.setTextColorAccent
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.math.abs

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds the page state in plain fields. The adapters get references to categoryList, mySalonOffer
 * and categoryIds, so those lists are always changed in place and never reassigned.
 */
class MySalonDetailsFragment : BaseFragment() {
    /**
     * Mirrors the merchant's saved flag from the product response and is flipped only after
     * saveSalon completes.
     */
    var isSaved = false
    var totalPrice = 0.0
    /**
     * Set to 1 when the app bar is fully collapsed and to 0 when it is fully expanded, then copied
     * into merchantProductsAdapter.
     */
    var offset = 0
    /**
     * Number of home services from the last successful service call. A value of 0, together with
     * no categories and no products, hides the category card.
     */
    var serviceListCount = 0
    val listviewPager = ArrayList<Slider>()
    /**
     * Categories for the horizontal strip, refilled on every product load.
     */
    val categoryList = ArrayList<CategoriesProducts>()
    /**
     * Stays -1 until a service is loaded, chosen or passed in the arguments. It is sent as text in
     * the product request.
     */
    var serviceId = -1
    var serviceName = ""
    /**
     * Product groups per category for the vertical list. List positions map one-to-one to indexes
     * here, which the scroll listener and onSelectCategory depend on.
     */
    val mySalonOffer = ArrayList<CategoriesProducts>()
    var merchantId = ""
    var merchantName = ""
    var addressRequire = false
    /**
     * Category filter sent with the product request, and also the set of categories
     * merchantProductsAdapter highlights. Taps and scrolling leave it with at most one id, but the
     * arguments can add several.
     */
    val categoryIds = ArrayList<Int>()
    lateinit var linearLayoutHorizinotal: LinearLayoutManager
    var merchant: Merchant = Merchant()
    lateinit var merchantProductCategoryLayoutManager: LinearLayoutManager
    var homeServiceAdapter: HomeServiceAdapter? = null
    /**
     * Handles a tap on a service. It scrolls the service strip to that item 70 pixels from the
     * edge, then drops the product selection, the category filter and the book-now bar. It then
     * highlights the new service, rewrites the description and reloads products for that service.
     */
    var onSelectService: OnSelectService = object : OnSelectService {
        override fun onSelectService(homeServiceId: Int, isAddress: Int, name: String, categoryIndex: Int) {
            linearLayoutHorizinotal.scrollToPositionWithOffset(categoryIndex, 70)
            ConstantValues.selectedProduct.clear()
            categoryIds.clear()
            binding.llBookNow.visibility = View.GONE
            serviceId = homeServiceId
            serviceName = name
            homeServiceAdapter?.serviceId = serviceId
            homeServiceAdapter?.notifyDataSetChanged()

            var descStr = TranslationUtils.getStringByKey("you_are_booking_in_salon_service", "YOU ARE BOOKING IN").toString()
            // The translated template carries a {{location_name}} placeholder that is swapped for
            // the service name before the result is parsed as HTML.
            descStr = descStr.replace("{{location_name}}", name)
            binding.tvDescService.text = Html.fromHtml(descStr,Html.FROM_HTML_MODE_COMPACT)

            // The service's address flag counts only when it equals 1. The result is later passed
            // on to the booking screen.
            addressRequire = isAddress == 1
            merchantProductList()
        }
    }

    interface OnSelectService {
        fun onSelectService(homeServiceId: Int, isAddress: Int, name: String, categoryIndex: Int)
    }

    var onCheckProducts = object : OnCheckProducts {

        override fun onQuantityIncrease(
            categoryId: Int,
            categoryName: String,
            product: Products
        ) {
            // Only products already in the selection change quantity. Products that were never
            // checked are ignored.
            val selectItem = ConstantValues.selectedProduct.firstOrNull {
                it.id == product.id
            }

            if (selectItem != null) {
                val selected = ConstantValues.selectedProduct.firstOrNull {
                    it.id == product.id
                }!!
                // Raises the quantity on the stored selection entry by one and recomputes the
                // total.
                selected.quantity = selected.quantity + 1
                totalCalculation()
            }
        }

        override fun onQuantityDecrease(
            categoryId: Int,
            categoryName: String,
            product: Products
        ) {
            val selectItem = ConstantValues.selectedProduct.firstOrNull {
                it.id == product.id
            }
            if (selectItem != null) {
                val selected = ConstantValues.selectedProduct.firstOrNull {
                    it.id == product.id
                }!!
                // Lowers the stored quantity by one, then the total is redrawn from the new value.
                selected.quantity = selected.quantity - 1
                totalCalculation()
            }
        }

        // Toggles a product in or out of the selection by id. A newly added product starts at its
        // min_qty. For example, if product 7 is absent it is added with quantity min_qty (say 2),
        // and a second tap removes it.
        override fun onCheck(product: Products) {
            val selectItem = ConstantValues.selectedProduct.firstOrNull {
                it.id == product.id
            }
            if (selectItem != null) {
                val index = ConstantValues.selectedProduct.indexOfFirst {
                    it.id == product.id
                }
                ConstantValues.selectedProduct.removeAt(index)
            } else {
                // Adds the same Products instance that was passed in. The quantity set just below
                // is therefore written onto that instance.
                ConstantValues.selectedProduct.add(product)
                ConstantValues.selectedProduct.firstOrNull {
                    it.id == product.id
                }?.quantity = product.min_qty
            }

            // The book-now bar and its count badge show only while at least one product is
            // selected.
            if (ConstantValues.selectedProduct.size > 0) {
                binding.llBookNow.visibility = View.VISIBLE
                binding.tvProductSize.text = ConstantValues.selectedProduct.size.toString()
            } else {
                binding.llBookNow.visibility = View.GONE
            }

            totalCalculation()

        }

    }

    interface OnCheckProducts {
        fun onCheck(product: Products)
        fun onQuantityIncrease(
            categoryId: Int, categoryName: String, product: Products
        )

        fun onQuantityDecrease(
            categoryId: Int, categoryName: String, product: Products
        )
    }

    lateinit var binding: ActivityMySalonDetailsBinding
    /**
     * Inflates the binding and keeps the host activity. Both must exist before onViewCreated
     * touches any view.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityMySalonDetailsBinding.inflate(layoutInflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties the shared selection so products picked on another screen do not carry into this
        // merchant's booking.
        ConstantValues.selectedProduct.clear()
        merchantId = arguments?.getString("merchant_id").toString()

        Utils.setTheme(mActivity)
        themeColor()

        // For right-to-left layouts, alignments are mirrored and the back arrow is turned 180
        // degrees.
        if (ConstantValues.IS_RTL == 1) {
            binding.salonName.gravity = Gravity.END
            binding.ivBack.rotation = 180f
            binding.llTotalProductPrice.gravity = Gravity.END
            binding.tvDescService.gravity = Gravity.END
            binding.btnBookNow.gravity = Gravity.START

        } else {
            binding.ivBack.rotation = 360f
            binding.salonName.gravity = Gravity.START
            binding.llTotalProductPrice.gravity = Gravity.START
            binding.tvDescService.gravity = Gravity.START
            binding.btnBookNow.gravity = Gravity.END

        }

        // Two separate managers are needed because a RecyclerView LayoutManager can serve only one
        // list. onSelectService uses linearLayoutHorizinotal to scroll the service strip.
        linearLayoutHorizinotal = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        merchantProductCategoryLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        binding.rvHomeService.apply {
            layoutManager = linearLayoutHorizinotal
        }



        // Opens the booking screen with the selection list itself, the service id and the address
        // flag. The total and position are sent as 0.
        binding.llBookNow.setOnClickListener {
            enableDisableView(binding.llBookNow)

            // Guests have to log in first; booking resumes once login succeeds
            if (ConstantValues.prefs.currentUser?.userType.equals("guest", true)) {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("fromGuest", true)
                activityLauncher.launch(intent) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Re-running the click after a successful login repeats this whole
                        // handler, this time for a non-guest user.
                        binding.llBookNow.performClick()
                    }
                }
                return@setOnClickListener
            }

            val bundle = Bundle()
            bundle.putString("merchantName", arguments?.getString("merchantName"))
            bundle.putString("merchantId", merchantId)
            bundle.putString("serviceId", serviceId.toString())
            // The shared selection list is put in the bundle as is, not a copy built here.
            bundle.putSerializable("productList", ConstantValues.selectedProduct)
            bundle.putBoolean("addressRequire", addressRequire)
            bundle.putDouble("totalPrice", 0.0)
            bundle.putInt("position", 0)
            ConstantValues.gotoFragmentWithArgument(
                mActivity.supportFragmentManager,
                SalonBookingFragment(),
                bundle,
                true
            )
        }

        // The scroll listener and onSelectCategory both use this manager, so it has to be set
        // before either can run.
        linearLayoutVertical = LinearLayoutManager(activity)
        binding.rvCategoryProduct.apply {
            layoutManager = linearLayoutVertical
        }


        binding.ivBack.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }
        binding.ivBackToolbar.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }

        binding.tvMoreInfo.setOnClickListener {
            enableDisableView(binding.tvMoreInfo)
            val bundle = Bundle()
            bundle.putString("id", merchantId)
            ConstantValues.gotoFragmentWithArgument(
                mActivity.supportFragmentManager,
                WebFragment(),
                bundle,
                true
            )
        }

        binding.btnMoreInfo.setOnClickListener {
            enableDisableView(binding.btnMoreInfo)
            val bundle = Bundle()
            bundle.putString("id", merchantId)
            ConstantValues.gotoFragmentWithArgument(
                mActivity.supportFragmentManager,
                WebFragment(),
                bundle,
                true
            )
        }

        // Both adapters are created before getHomeService is called further down, because
        // merchantProductList notifies them when its response arrives.
        productCategoryAdapter = MySalonCategoryProductAdapter(mActivity, mySalonOffer, onCheckProducts)
        binding.rvCategoryProduct.adapter = productCategoryAdapter

        // categoryIds is passed by reference, so in-place changes made here reach the adapter
        // after notifyDataSetChanged.
        merchantProductsAdapter = MerchantProductsAdapter(mActivity, categoryList, onSelectCategory, categoryIds, offset)

        binding.rvMerchantServiceCategory.apply {
            adapter = merchantProductsAdapter
            layoutManager = merchantProductCategoryLayoutManager
        }

        // Collapsed app bar shows the toolbar and lifts the category strip
        binding.appTireBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (abs(offset) >= appBarLayout.totalScrollRange) {
                // this.offset refers to the fragment field, because the lambda parameter named
                // offset hides it.
                this.offset = 1
                merchantProductsAdapter.offset = this.offset
                merchantProductsAdapter.notifyDataSetChanged()
                binding.llCategoryCard.elevation = 5f
                binding.toolbar.visibility = View.VISIBLE
            } else if (offset == 0) {
                this.offset = 0
                merchantProductsAdapter.offset = this.offset
                binding.toolbar.visibility = View.GONE

                merchantProductsAdapter.notifyDataSetChanged()
                binding.llCategoryCard.elevation = 0f
            }

            // The offset is zero or negative, so the alpha grows as the bar collapses. For
            // example, an offset of -150 over a scroll range of 300 gives 0.5, and full collapse
            // gives 1.
            binding.toolbar.alpha = -offset / appBarLayout.totalScrollRange.toFloat()
        })

        // Clears the selection once more just before the first request.
        ConstantValues.selectedProduct.clear()
        getHomeService()
        // Guests are sent to login. Other users send the current saved value to saveSalon. The
        // response body is ignored, and the heart icon flips only when the call completes.
        binding.fav.setOnClickListener {
            enableDisableView(binding.fav)

            if (ConstantValues.prefs.currentUser?.userType.equals("guest", true)) {
                startActivity(ConstantValues.goIntentWithOutClear(mActivity, LoginActivity::class.java))
            } else {
                showProgress()
                val map: MutableMap<String, Any?> = HashMap()
                map["merchant_id"] = merchantId.toString()
                map["saved"] = ConstantValues.getSavedValue(isSaved)
                RetrofitClient.api.saveSalon(map)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<GeneralResponse>> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: Response<GeneralResponse>) {}
                        override fun onError(e: Throwable) {
                            hideProgress()
                            // Shows the exception message, or the translated fallback when there
                            // is none.
                            validJson(e.message ?: getTranslateFromBackend("something_went_wrong", "Something went wrong"))
                        }
                        override fun onComplete() {
                            isSaved = !isSaved
                            if (isSaved) binding.fav.setImageResource(R.drawable.ic_like_round)
                            else binding.fav.setImageResource(R.drawable.ic_unfav)
                            hideProgress()

                        }
                    })
            }
        }

        binding.ivWhatsApp.setOnClickListener {
            enableDisableView(binding.ivWhatsApp)
            val bottomSheet = MerchantContactSalonBottomFragment(merchant)
            bottomSheet.show(mActivity.supportFragmentManager, "MerchantContactSalonBottomFragment")
        }

        // Keep the highlighted category in step with the first visible product group
        binding.rvCategoryProduct.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Syncs only while a category filter is active. The filter is then replaced by
                    // the category of the first visible product group, and the strip redraws.
                    if (categoryIds.isNotEmpty()) {
                        val visibleItemPosition =
                            linearLayoutVertical.findFirstVisibleItemPosition()
                        val category = mySalonOffer[visibleItemPosition]
                        categoryIds.clear()
                        categoryIds.add(category.id)
                        merchantProductsAdapter.notifyDataSetChanged()

                    }
                }
            }
        )

    }

    /**
     * Fetches the home services and uses the first one as the default. Success and error both end
     * in merchantProductList, so products still load when the service call fails.
     */
    private fun getHomeService() {
        val api = RetrofitHelper(mActivity)
        val call = api.api()
            .getHomeService("Bearer ${ConstantValues.API_TOKEN}")
        api.callApi(mActivity, call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {
                    // The body is read as one JSON string and parsed with Gson into
                    // HomeServicePojo.
                    val responseBody = response.body()!!.string()
                    Log.d(
                        "BaseFragment",
                        "getHomeService onSuccess: $responseBody"
                    )
                    val homeServicePojo = Gson().fromJson(
                        responseBody,
                        HomeServicePojo::class.java
                    )
                    // With no services, serviceId keeps its current value and products load
                    // without a service choice.
                    if (homeServicePojo.data.isEmpty()) {
                        serviceListCount = 0
                        merchantProductList()
                        return
                    }
                    serviceId = homeServicePojo.data[0].id
                    serviceName = homeServicePojo.data[0].name
                    serviceListCount = homeServicePojo.data.size
                    var descStr = TranslationUtils.getStringByKey("you_are_booking_in_salon_service", "").toString()
                    addressRequire = homeServicePojo.data[0].is_address == 1

                    // Inserts the default service name, padded with a space on each side, into the
                    // placeholder.
                    descStr =  descStr.replace("{{location_name}}", " $serviceName ")
                    binding.tvDescService.text = descStr
                    // The adapter receives the default serviceId so it can highlight that service
                    // first.
                    homeServiceAdapter = HomeServiceAdapter(mActivity,  homeServicePojo.data,onSelectService, merchantId, merchantName, serviceId)
                    binding.rvHomeService.adapter = homeServiceAdapter

                    merchantProductList()
                }

                override fun onError(
                    errorCode: Int,
                    errorResponse: String
                ) {
                    merchantProductList()
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()

        // Dismisses any progress dialog still open from a pending request.
        hideProgress()
    }

    private fun merchantProductList() {
        // Applies the caller's serviceId and categoryIds once. Removing serviceId from the
        // arguments makes later reloads use the user's own choices. The categoryIds argument must
        // be present whenever serviceId is.
        if (!arguments?.getString("serviceId").isNullOrEmpty()) {
            serviceId = arguments?.getString("serviceId").toString().toInt()
            categoryIds.addAll(arguments?.getIntegerArrayList("categoryIds")!!)
            arguments?.remove("serviceId")
        }
        // Progress is shown for each product request and hidden in both callbacks.
        showProgress()
        val api = RetrofitHelper(mActivity)
        val call = api.api()
            .merchantProductList(
                "Bearer ${ConstantValues.API_TOKEN}",
                merchantId,
                categoryIds,
                serviceId.toString()
            )
        api.callApi(mActivity, call,
            object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: retrofit2.Response<ResponseBody>) {

                    hideProgress()
                    val responseBody = response.body()!!.string()
                    val merchantCategoryProductList = Gson().fromJson(
                        responseBody,
                        MerchantCategoryProductList::class.java
                    )

                    // The merchant and the shared supplier name are stored before the lifecycle
                    // check, so they are set even when the UI update is skipped.
                    merchant = merchantCategoryProductList.data.merchant
                    ConstantValues.supplierName = merchantCategoryProductList.data.merchant.name.toString()
                    // Skips all view updates once the host activity is finishing or destroyed.
                    if (mActivity.isDestroyed || mActivity.isFinishing) return

                    isSaved = merchantCategoryProductList.data.merchant.saved
                    if (isSaved) binding.fav.setImageResource(R.drawable.ic_like_round)
                    else binding.fav.setImageResource(R.drawable.ic_unfav)

                    // From here on, merchantId holds the id returned by the server, which later
                    // requests and the booking bundle use.
                    merchantId = merchantCategoryProductList.data.merchant.id.toString()
                    merchantName = merchantCategoryProductList.data.merchant.name
                    binding.tvTireMainTitle.text = merchantCategoryProductList.data.merchant.name
                    binding.salonName.text = merchantCategoryProductList.data.merchant.name

                    binding.ivMerchant.load(merchantCategoryProductList.data.merchant.logo)

                    // All three lists are cleared before being refilled, so repeated loads replace
                    // the content instead of adding to it.
                    categoryList.clear()
                    mySalonOffer.clear()
                    listviewPager.clear()
                    categoryList.addAll(merchantCategoryProductList.data.categories)
                    merchantProductsAdapter.notifyDataSetChanged()

                    mySalonOffer.addAll(merchantCategoryProductList.data.category_product)
                    productCategoryAdapter.notifyDataSetChanged()
                    binding.tvCategoryProductNotFound.isVisible = merchantCategoryProductList.data.category_product.isEmpty()

                    // This block decides the final visibility and overrides the line above. The
                    // not-found text shows only when there are no services, no categories and no
                    // products. For example, with 2 services and no products the text is hidden
                    // and the card stays visible.
                    if (serviceListCount == 0 && merchantCategoryProductList.data.categories.isNullOrEmpty() && merchantCategoryProductList.data.category_product.isNullOrEmpty()) {
                        binding.tvCategoryProductNotFound.isVisible = true
                        binding.llCategoryCard.isVisible = false
                    } else {
                        binding.tvCategoryProductNotFound.isVisible = false
                        binding.llCategoryCard.isVisible = true
                    }

                    binding.tvCategoryProductNotFound.text = getTranslateFromBackend("no_data_found_salon_details", "No data found")
                    // Slider entries become the pager pages.
                    listviewPager.addAll(merchantCategoryProductList.data.merchant_slider)
                    // Without slider entries the merchant image is shown as the only page
                    if (listviewPager.isNullOrEmpty() && !merchantCategoryProductList.data.merchant.image.isNullOrEmpty()) listviewPager.add(Slider().apply {
                        id = 0
                        type = "image"
                        path = merchantCategoryProductList.data.merchant.image
                    })

                    binding.viewPager.apply {
                        adapter = SalonViewPagerAdapter(mActivity, listviewPager)
                        orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    }
                    // Page dots are attached only when there is more than one page to swipe.
                    if (listviewPager.size > 1) binding.dotsIndicator.attachTo(binding.viewPager)
                    // Recomputes the total, since a reload after choosing a service may follow a
                    // cleared selection.
                    totalCalculation()
                }

                override fun onError(
                    errorCode: Int,
                    errorResponse: String
                ) {
                    hideProgress()
                    // Only error code -1 produces a message here. Other codes just close the
                    // progress dialog.
                    if (errorCode == -1) {
                        validJson(errorResponse)
                    }
                }
            })

    }

    /**
     * Sums price times quantity over the selection and shows the result with the user's currency
     * code in front. For example, 2 × 15.0 plus 1 × 20.0 gives 50.0.
     */
    fun totalCalculation() {
        totalPrice = 0.0
        for (i in ConstantValues.selectedProduct.indices) {
            totalPrice += ConstantValues.selectedProduct[i].price * ConstantValues.selectedProduct[i].quantity
        }
        binding.llTotalProductPrice.text = "${ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: ""} ${Utils.formatPrice(totalPrice.toString())}"
    }

    lateinit var productCategoryAdapter: MySalonCategoryProductAdapter
    lateinit var merchantProductsAdapter: MerchantProductsAdapter

    /**
     * Tapping the active category clears the filter, and tapping another makes it the only one.
     * The vertical list then scrolls to the first product group with that id. indexOfFirst returns
     * -1 when no group matches.
     */
    var onSelectCategory = object : OnSelectCategory {
        override fun onSelectCategory(id: Int) {
            if (categoryIds.contains(id)) categoryIds.remove(id)
            else {
                categoryIds.clear()
                categoryIds.add(id)
            }
            val selectedPosition = mySalonOffer.indexOfFirst {
                it.id == id
            }
            merchantProductsAdapter.setSelectedCategoryPosition(selectedPosition)
            linearLayoutVertical.scrollToPositionWithOffset(selectedPosition, 0)
            merchantProductsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Vertical manager for the product groups, assigned in onViewCreated.
     */
    lateinit var linearLayoutVertical: LinearLayoutManager

    interface OnSelectCategory {
        fun onSelectCategory(id: Int)
    }

    /**
     * Paints the book-now bar, contact button and back frame in the dynamic accent colour with
     * corner radii of 0, 8 and 17. It also tints the back icons and the more-info text.
     */
    private fun themeColor() {
        binding.apply {
            llBookNow.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),0f, mActivity)
            ivWhatsApp.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),8f, mActivity)
            fmBack.background = Shapes().bgWhiteStrokeAccentRadius(mActivity, 17f, Utils.dynamicStrColor())
            ivBack.imageViewColorChange()
            ivBackToolbar.imageViewColorChange()
            tvMoreInfo.setTextColorAccent()


        }
    }
}
