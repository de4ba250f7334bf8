/*
 * Shows one product's detail screen. The fragment arguments decide which product to use: either a
 * serialized product or an id that is loaded through SharedViewModel.productDetailById. setUpData
 * then fills the views, wires the favourite, share, review, size-chart and add-to-cart buttons,
 * and starts the offer countdown. The variant adapter callback, the image pager callback and the
 * child adapter callback all write a shared selection state (selectedColorPosition,
 * selectedSizePosition, product_variant_id, product_variant_child_id). checkStock reads that state
 * to recompute stock, the button label and the price. A successful add-to-cart copies the returned
 * cart quantity back into the product and its variant, reruns checkStock and refreshes the profile
 * for the badge count.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.products.ProductImage
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityRivaViewProductDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.BannersProductAdapter
import com.cyrilin.hi5.ui.main.adapters.ChildProductVariantDetailsAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductSectionAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductSliderAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductVariantDetailsAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.showProductSizeChartDialog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.enableDisableView
import com.cyrilin.hi5.utils.Utils.imageViewColorChange
import com.cyrilin.hi5.utils.Utils.setTextColorAccent
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.preventDoubleClick
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * Builds on BaseFragment. Its mActivity, showProgress, hideProgress and toolbar helper are used
 * here, and views are created through the onChildCreateView hook rather than onCreateView.
 */
class ProductDetailsRivaFragment : BaseFragment() {

    /**
     * Assigned in onChildCreateView. Being lateinit, any access before the view exists throws.
     */
    lateinit var binding: ActivityRivaViewProductDetailsBinding
    /**
     * Starts as an empty Product in onCreate and is replaced by the argument product or by each
     * loaded result. An id of 0 and an empty category list are what onViewCreated reads as "not
     * loaded yet".
     */
    lateinit var product: Product
    private lateinit var sharedViewModel: SharedViewModel
    lateinit var fm: FragmentManager

    /**
     * Created in relatedProduct over relatedProductsList, which the related-products result
     * refills in place before notifying this adapter.
     */
    lateinit var productAdapter: BannersProductAdapter
    var relatedProductsList = ArrayList<Product>()
    /**
     * Index into the children of the selected variant. checkStock recomputes it from
     * product_variant_child_id, and both variant-change paths reset it to 0.
     */
    var selectedSizePosition: Int = 0
    /**
     * Index into product.productVariants. It is written by a variant tap and by swiping to a color
     * image, and read by checkStock and both size-chart listeners.
     */
    var selectedColorPosition: Int = 0
    /**
     * Stays null unless the product has variants and show_variant_in_list_products is "1". The
     * pager callback uses null to skip all variant syncing.
     */
    var variantAdapter: ProductVariantDetailsAdapter? = null
    /**
     * Slider contents: the product's own images followed by one entry per color variant. Each
     * color entry carries the variant id as its image id, so a pager position can be mapped back
     * to a variant.
     */
    val images = ArrayList<ProductImage>()
    private lateinit var toasty: Toasty
    /**
     * 0 means no variant is selected. For variant products, add-to-cart refuses values of 0 or
     * below, and the request includes product_variant_id only when it is non-zero.
     */
    private var product_variant_id = 0
    /**
     * 0 means no child is selected. It is cleared on every variant change and set from the child
     * adapter callback.
     */
    private var product_variant_child_id = 0
    /**
     * Holds the id parsed from the isBundleId or position argument. It is used as the product id
     * to load while product.id is still 0.
     */
    var isProductBundle: Int = 0

    /**
     * value becomes 1 or 0 in checkStock depending on stock. maxValue holds the stock of the
     * current selection. maxValue starts at 1, so before any checkStock a variant product passes
     * the maxValue check and reaches the variant-selection toast.
     */
    var value = 1
    var maxValue = 1
    /**
     * Kept so that a later setUpData, or onDestroyView, can cancel the running offer countdown
     * before it writes to the views again.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cancels the countdown first, so onTick and onFinish stop touching binding once the view is
     * being released.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Uses the activity-scoped SharedViewModel, so its data outlives this fragment.
     * productDetailByIdLiveData is replaced with a fresh MutableLiveData on each creation of this
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        product = Product()
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)
        toasty = Toasty(mActivity)

        fm = mActivity.supportFragmentManager

        sharedViewModel.productDetailByIdLiveData = MutableLiveData()
    }


    /**
     * Hides the host activity's toolbar before inflating this screen's own layout, which has its
     * own back and share buttons.
     */
    override fun onChildCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        hideToolbarOfMainHostActivity()
        binding = ActivityRivaViewProductDetailsBinding.inflate(inflater!!, container, false)

        return binding.root
    }

    /**
     * themeChanges runs first because it only styles views. The arguments then choose the product
     * source, and the block after them decides whether to load it or show it directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themeChanges()

        arguments?.let {
            // Keeps the placeholder's category list empty, which the check below reads as "not
            // loaded".
            product.productCategories.clear()
            showProgress()
            if (it.getSerializable("Product") != null) {
                // When isBundle equals 22, the serialized product is ignored and the id in
                // isBundleId is loaded instead.
                if (arguments?.getInt("isBundle") == 22) {
                    // toInt on the argument throws if the string is missing or not numeric.
                    isProductBundle = it.getString("isBundleId")!!.toInt()
                    getProductDetailNew(arguments?.getString("isBundleId").toString())
                } else {
                    product = Product()
                    product = (it.getSerializable("Product") as? Product)!!
                }
            } else {
                // Without a serialized product, the id comes from the position argument.
                isProductBundle = it.getString("position")!!.toInt()
                getProductDetailNew(arguments?.getString("position").toString())
            }
        }

        product.let {
            // A product with categories counts as complete, so the serialized argument is shown
            // without a request.
            if (it.productCategories.isNotEmpty()) {
                hideProgress()
                setUpData()
            } else
                if (product.id == 0) {
                    sharedViewModel.productDetailById(isProductBundle.toString())
                        .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
                            hideProgress()
                            product = it
                            setUpData()
                        }, object : ErrorView {
                            override fun showError(errorResponse: ApiErrorResponse) {
                                hideProgress()
                                ToastMessageErrorView(mActivity).showError(errorResponse)
                            }
                        }))
                } else {
                    // A serialized product without categories is refreshed by its own id before it
                    // is shown.
                    sharedViewModel.productDetailById(product.id.toString()).observe(
                        viewLifecycleOwner,
                        ResourceObserver.decorateWithErrorHandling({
                            hideProgress()
                            product = it
                            setUpData()
                        }, object : ErrorView {
                            override fun showError(errorResponse: ApiErrorResponse) {
                                hideProgress()
                                ToastMessageErrorView(mActivity).showError(errorResponse)
                            }
                        })
                    )
                }
        }

    }

    /**
     * Loads a product by id with progress shown. On success it replaces product and rebuilds the
     * screen through setUpData; errors go to a toast. Observing on viewLifecycleOwner stops
     * delivery once the view is destroyed.
     */
    private fun getProductDetailNew(ishomeId: String) {
        showProgress()
        sharedViewModel.productDetailById(ishomeId).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling({
                hideProgress()
                product = it
                setUpData()
            }, ToastMessageErrorView(mActivity))
        )
    }

    /**
     * Binds every view from the current product. It recreates listeners and adapters and restarts
     * the countdown, so each successful load fully refreshes the screen.
     */
    private fun setUpData() {
        checkFavUnFav()
        // Guests are sent to login with no toggle. For other users, savedProductRequest runs and,
        // on completion, the local productSaved flag is flipped and the icon redrawn.
        binding.fav.setOnClickListener {
            if (ConstantValues.prefs.getCurrentUser()?.userType.equals("guest", true)) {
                mActivity.startActivity(
                    ConstantValues.goIntentWithOutClear(
                        mActivity,
                        LoginActivity::class.java
                    )
                )
                return@setOnClickListener
            }

            ConstantValues.savedProductRequest(product, binding.progressBar, object :
                OnCompletedListener {
                override fun onCompleted() {
                    product.productSaved = !product.productSaved
                    binding.progressBar.visibility = View.GONE
                    checkFavUnFav()
                }

            })
        }
        // The favourite button becomes visible only when the ShowIsSaved app control is 1.
        // Otherwise it keeps its layout visibility.
        if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
            binding.fav.visibility = View.VISIBLE
        }
        // Rejects product-level stock of 0 or below with a toast. Variant products need a selected
        // variant, plus a child when the child list is shown. Products without variants are added
        // only when the addToCart app control is 1.
        binding.tvAddToCart.setOnClickListener {
            binding.tvAddToCart.enableDisableView()
            if (product.availableStock > 0) {
                /// feature product have variants
                if (product.productHaveVariants) {
                    // maxValue comes from checkStock. When the current selection has no stock, the
                    // click does nothing.
                    if (maxValue > 0) {
                        if (product_variant_id <= 0) {
                            Toasty(mActivity).showInfoToasty(
                                TranslationUtils.getStringByKey(
                                    "product_detail_please_select_variant",
                                    "product details please select variant"
                                )!!
                            )
                            return@setOnClickListener
                        }

                        // A child is required only while the child list is visible, which
                        // childVariant arranges when the selected variant has children.
                        if (binding.rvChildVariant5.visibility == View.VISIBLE && product_variant_child_id <= 0) {
                            Toasty(mActivity).showInfoToasty(
                                TranslationUtils.getStringByKey(
                                    "product_detail_please_select_child_variant",
                                    "product details please select child variant"
                                )!!
                            )
                            return@setOnClickListener
                        }
                        binding.tvAddToCart.preventDoubleClick(1000)

                        // Example: product 15 with variant 7 and no child gives product_id "15",
                        // the device id and product_variant_id "7", with no child key.
                        val hashMap: HashMap<String, String> =
                            hashMapOf(
                                "product_id" to product.id.toString(),
                                "device_id" to ConstantValues.deviceId(mActivity)
                            )

                        if (product_variant_id != 0) {
                            hashMap["product_variant_id"] = product_variant_id.toString()
                        }

                        if (product_variant_child_id != 0) {
                            hashMap["product_variant_child_id"] =
                                product_variant_child_id.toString()
                        }

                        ConstantValues.addToCartWithHaveVariantsRequest(fm,
                            mActivity,
                            hashMap,
                            product,
                            binding.progressBar,
                            object : OnCompletedListenerDynamic<AddToCart> {
                                override fun onCompleted(model: AddToCart) {
                                    // The returned cart quantity is written to both product-level
                                    // counters that the labels read.
                                    product.productInCartQuantity =
                                        model.cart.customersCartQuantity
                                    product.cartQuantity = model.cart.customersCartQuantity
                                    product.cartQuantity = model.cart.customersCartQuantity
                                    binding.progressBar.visibility = View.GONE
                                    product.productInCartQuantity =
                                        model.cart.customersCartQuantity
                                    sharedViewModel.updateBadgeCount(mActivity, model.cartItemsCount)
                                    if (product.productHaveVariants) {
                                        val productVariantId = model.cart.product_variant_id
                                        val productChildVariantId =
                                            model.cart.product_variant_child_id

                                        // The variant is located by the id the server returned,
                                        // not by selectedColorPosition, so the in-cart marks
                                        // follow the server response.
                                        if (productVariantId != null) {
                                            val productVariantIndex =
                                                product.productVariants.indexOfFirst {
                                                    it.id == productVariantId
                                                }

                                            if (productVariantIndex != -1){
                                                var productVariant = product.productVariants[productVariantIndex]

                                                productVariant.isSelectedInCart = true

                                                productVariant.product_in_cart_qty =
                                                    model.cart.customersCartQuantity

                                                // The variant always receives the returned quantity.
                                                // The matching child also receives it when the
                                                // response names a child. checkStock later reads the
                                                // child's count when the variant has children, and
                                                // the variant's count otherwise.
                                                if (productChildVariantId != null) {
                                                    val productVariantChildIndex =
                                                        productVariant.children.indexOfFirst {
                                                            it.id == productChildVariantId
                                                        }

                                                    if (productVariantChildIndex != -1) {
                                                        productVariant.children[productVariantChildIndex].isSelectedInCart = true

                                                        productVariant.children[productVariantChildIndex].product_in_cart_qty =
                                                            model.cart.customersCartQuantity
                                                    }
                                                } else {
                                                    Timber.d("checkStock onCompleted: ${productVariant.product_in_cart_qty}")
                                                }
                                            }

                                        }
                                    }
                                    // checkStock points selectedSizePosition at the selected child
                                    // and rebuilds the label from the counts set above.
                                    checkStock()
                                    // Refreshes the user profile, which updates the badge again
                                    // from the profile's cart count after the add response has set
                                    // it.
                                    getUserProfile(sharedViewModel)
                                    // The callback can arrive after the fragment is detached, so
                                    // the snackbar is shown only while it is still added.
                                    if (isAdded()) {
                                        Utils.showAddedToCartSnackBar(
                                            mActivity,
                                            binding.tvAddToCart,
                                            model.cartItemsCount
                                        )
                                    }
                                }

                                override fun ondismiss() {
                                    binding.progressBar.visibility = View.GONE
                                }

                            })
                    }
                } else {
                    // Products without variants are added only when this app control is 1;
                    // otherwise the click has no effect.
                    if (ConstantValues.getAppControlByKey("addToCart") == 1) {
                        ConstantValues.addToCartRequest(
                            sharedViewModel,
                            fm,
                            mActivity,
                            product,
                            binding.progressBar,
                            object : OnCompletedListenerDynamic<AddToCart> {
                                override fun onCompleted(model: AddToCart) {
                                    product.productInCartQuantity =
                                        model.cart.customersCartQuantity
                                    binding.progressBar.visibility = View.GONE
                                    sharedViewModel.updateBadgeCount(mActivity, model.cartItemsCount)
                                    checkStock()
                                    getUserProfile(sharedViewModel)
                                    if (isAdded()) {
                                        Utils.showAddedToCartSnackBar(
                                            mActivity,
                                            binding.tvAddToCart,
                                            model.cartItemsCount
                                        )
                                    }
                                }

                                override fun ondismiss() {
                                    super.ondismiss()
                                }

                            })
                    }
                }
            } else {
                // Reached whenever product-level availableStock is 0 or below, whatever stock
                // individual variants hold.
                Toast.makeText(
                    requireContext(),
                    "This product is out of stock on the store",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        // Shares a text made of the translated prompt, the product name and its share URL, each on
        // its own line, through the system chooser.
        binding.ivShare.setOnClickListener {
            binding.ivShare.enableDisableView(1000)
            val shareWith = Intent()
            shareWith.action = Intent.ACTION_SEND
            shareWith.putExtra(
                Intent.EXTRA_TEXT,
                TranslationUtils.getStringByKey("product_details_screen_share_prompt_msg", "Get Amazing Deal").plus("\n" + product.name + "\n" + product.shareUrl)
            )
            shareWith.type = "text/plain"
            context?.startActivity(Intent.createChooser(shareWith, "Share with"))
        }
        binding.ivReviews5.imageViewColorChange()
        binding.tvTitle.text = product.name
        // A null description hides both the label and the text. Any other value is shown as its
        // string form.
        if (product.descriptions != null) {
            binding.tvDetails.text = """${product.descriptions}"""
        } else {
            binding.tvDetailsLabel.visibility = View.GONE
            binding.tvDetails.visibility = View.GONE
        }
        // Only the first review is shown in the collapsed review header.
        if (product.productReviews.isNotEmpty()) {
            val productReview = product.productReviews[0]
            binding.tvUserName5.text = productReview.user.name
            binding.rating5.rating = productReview.rating.toFloat()
        }
        // The discount label and the timer row are shown only while the offer has time left.
        if (product.timeLeft > 0) {
            binding.offPrice4.visibility = View.VISIBLE
            binding.timeDiv.visibility = View.VISIBLE
        } else {
            binding.offPrice4.visibility = View.GONE
            binding.timeDiv.visibility = View.GONE
        }

        // timeLeft is treated as seconds, since it is multiplied by 1000 for the timer. Example:
        // at 3725 s left, hh=1, mm=2, ss=5 gives "01h:02m:05s". At 65 s it gives "01m:05s", and at
        // 0 the text is empty. onFinish hides the offer rows again.
        val cTimer =
            object : CountDownTimer(product.timeLeft * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    var timer = ""
                    val seconds = millisUntilFinished / 1000
                    val hh = seconds / 3600
                    val mm = (seconds % 3600) / 60
                    val ss = seconds % 60
                    if (hh > 0) {
                        val h = String.format("%02d", hh)
                        timer += "${h}h:"
                    }
                    if (hh > 0 || mm > 0) {
                        val m = String.format("%02d", mm)
                        timer += "${m}m:"
                    }
                    if (hh > 0 || mm > 0 || ss > 0) {
                        val s = String.format("%02d", ss)
                        timer += "${s}s"
                    }
                    binding.timeLeft.text = timer
                }

                override fun onFinish() {
                    binding.offPrice4.visibility = View.GONE
                    binding.timeDiv.visibility = View.GONE
                }
            }

        // Stops the timer from an earlier setUpData so that only the newest countdown writes to
        // timeLeft.
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {

        }

        countDownTimer = cTimer
        cTimer.start()

        // Built as percentOff, the translated percent sign, a space, then the translated "off".
        // With the default strings, 20 shows as "20% off".
        binding.offPrice4.text =
            "${product.percentOff}${
                getTranslateFromBackend(
                    "discountedPercentage",
                    "%"
                )
            } ${
                ConstantValues.getTranslateFromBackend(
                    "off_percentage",
                    "off"
                )
            }"


        binding.scrollView.setHeaderView(R.id.productHeader)


        // The review section appears only when review_feature_enabled is "1".
        binding.llReviews5.visibility =
            if (Utils.getValueByKey("review_feature_enabled") == "1") View.VISIBLE else View.GONE
        // With reviews, a tap toggles the review panel; without them, it toggles the no-data text.
        // The arrow turns to 180° while either is open and back to 360° when both are closed.
        binding.llReviews5.setOnClickListener {
            if (product.productReviews.isNotEmpty()) {
                binding.llReviewsData5.visibility =
                    if (binding.llReviewsData5.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.tvReviewsNoDataFound5.visibility = View.GONE
            } else {
                binding.tvReviewsNoDataFound5.visibility =
                    if (binding.tvReviewsNoDataFound5.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.llReviewsData5.visibility = View.GONE
            }
            if (binding.llReviewsData5.visibility == View.VISIBLE || binding.tvReviewsNoDataFound5.visibility == View.VISIBLE) {
                binding.ivReviews5.rotation = 180F
            } else {
                binding.ivReviews5.rotation = 360F
            }
        }
        // Back pops the activity's fragment back stack.
        binding.ivBackToolbar.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }
        // rvColor is hidden again just below and shown only in the variant branch.
        Utils.variantProduct(mActivity, binding.rvColor, product)
        // The slider list is rebuilt from the product's images on each setUpData. Page dots appear
        // only with more than one image and are rechecked once color images are appended.
        images.clear()
        images.addAll(product.productImages)
        binding.intoTabLayout.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        val sliderAdapter = ProductSliderAdapter(mActivity, images)
        binding.viewPager.adapter = sliderAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // No tab setup is done, so the mediator just creates one untitled tab per page. The tabs
        // are rotated in themeChanges to suit the vertical pager.
        TabLayoutMediator(binding.intoTabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.tvVariantName5.setTextColorAccent()
        binding.tvChildVariantName5.setTextColorAccent()
        binding.rvColor.visibility = View.GONE
        binding.tvVariantName5.visibility = View.GONE
        registerVariantSync(binding.viewPager)

        // The variant UI appears only for products with variants when
        // show_variant_in_list_products is "1". Every other product gets product-level pricing.
        if (product.productHaveVariants && Utils.getValueByKey("show_variant_in_list_products") == "1") {
            binding.llColorSizeChart.visibility =
                if (product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                        "show_variant_chart"
                    )
                ) View.VISIBLE else View.GONE
            binding.rvColor.visibility = View.VISIBLE
            binding.tvVariantName5.visibility = View.VISIBLE
            // The initial header shows only the first variant's name. A tap or swipe adds ":
            // option value".
            binding.tvVariantName5.text = """${product.productVariants[0].variantName}"""
            // A tap stores the variant id, clears any child choice and resets the size index. It
            // then jumps the pager without animation to the color image whose id equals the
            // variant id, rebuilds the child list and reruns checkStock.
            variantAdapter =
                ProductVariantDetailsAdapter(
                    mActivity, product.productVariants, product,
                    { view, position ->
                        product_variant_id = product.productVariants[position].id
                        product_variant_child_id = 0
                        selectedColorPosition = position
                        selectedSizePosition = 0
                        binding.tvVariantName5.text = product.productVariants[position].variantName + ": ${product.productVariants[position].variantOptionValueName}"
                        val index =
                            images.indexOfFirst { it.id == product.productVariants[position].id }
                        if (index != -1) {
                            binding.viewPager.setCurrentItem(index, false)
                        }
                        binding.llColorSizeChart.visibility =
                            if (product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                                    "show_variant_chart"
                                )
                            ) View.VISIBLE else View.GONE
                        childVariant(product.productVariants[position].children)
                        checkStock()
                    }
                )
            // Appends one slider image per color variant. Its first and last arguments are the
            // variant id, which lets a tap and a swipe find each other.
            product.productVariants.forEachIndexed { _, productVariant ->
                if (productVariant.variantType == "color") {
                    images.add(
                        ProductImage(
                            productVariant.id,
                            0,
                            "",
                            if (productVariant.variantType == "color") productVariant.image else "",
                            if (productVariant.variantType == "color") productVariant.image else "",
                            productVariant.id
                        )
                    )
                }
            }

            binding.intoTabLayout.visibility = if (images.size > 1) View.VISIBLE else View.GONE
            // The slider adapter was built before the color images were appended, so it is
            // notified of the changed list here.
            sliderAdapter.notifyDataSetChanged()
            binding.rvColor.adapter = variantAdapter

        } else {
            binding.tvVariantName5.visibility = View.GONE
            binding.tvChildVariantName5.visibility = View.GONE

            // Product-level price. Example: price 100, discountedPrice "80", timeLeft 3600 shows
            // 80 with 100 in the discount row. With timeLeft 0, or with discountedPrice "0", only
            // the price shows.
            if (product.timeLeft == 0L && product.discountedPrice.isNullOrEmpty()) {
                binding.tvPrice.text = Utils.priceFormat(product.price.toString())
                binding.llDiscount.visibility = View.GONE
            } else {
                if (product.timeLeft != 0L) {
                    if (product.discountedPrice == "0") {
                        binding.tvPrice.text = Utils.priceFormat(product.price.toString())
                        binding.llDiscount.visibility = View.GONE
                    } else {
                        binding.llDiscount.visibility = View.VISIBLE
                        binding.tvPrice.text =
                            Utils.priceFormat(product.discountedPrice.toString())
                        binding.tvDiscountPrice.text = Utils.priceFormat(product.price.toString())
                    }

                } else {
                    binding.tvPrice.text = Utils.priceFormat(product.price.toString())
                    binding.llDiscount.visibility = View.GONE
                }
            }

        }
        // Related products are requested again on every setUpData, for the current product id.
        relatedProduct()

        // Sets the initial button label from product-level stock and cart quantity. In a
        // translation such as "Add to Cart ({})", "({})" is removed when nothing is in the cart,
        // or "{}" becomes the quantity, e.g. "Add to Cart (2)". The default text has no
        // placeholder and stays as is.
        if (product.availableStock <= 0) {
            binding.tvAddToCart.text =
                "${Utils.getValueByKey("out_of_stock_label")}"
            // An out-of-stock product also has its button disabled.
            binding.tvAddToCart.isEnabled = false
        } else {
            if (product.productInCartQuantity <= 0) {
                binding.tvAddToCart.text = TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")?.replace("({})", "")
            } else {
                binding.tvAddToCart.text = TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")?.replace("{}", product.productInCartQuantity.toString())
            }
        }


        projectSectionTab()

        // Both size charts read the current selection indexes. selectedSizePosition is reset to 0
        // on every variant change and follows the selected child on each stock check.
        binding.llColorSizeChart.setOnClickListener {
            showProductSizeChartDialog(
                mActivity,
                product.productVariants[selectedColorPosition].variantChart,
                product.productVariants[selectedColorPosition].variantName
            )
        }
        // This row becomes visible only when a tapped child has a chart and show_variant_chart is
        // "1". childVariant hides it on every rebuild.
        binding.llSizeChart.setOnClickListener {
            showProductSizeChartDialog(
                mActivity,
                product.productVariants[selectedColorPosition].children[selectedSizePosition].variantChart,
                product.productVariants[selectedColorPosition].children[selectedSizePosition].variantName
            )
        }

        // After 200 ms, llMain is made visible unless it already is.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (binding.llMain.visibility == View.VISIBLE) return@postDelayed
                binding.llMain.visibility = View.VISIBLE
            }, 200
        )

        // SKU text is delegated to Utils.setSkuDetails.
        Utils.setSkuDetails(
            binding.tvSkuDetails4,
            product.sku
        )

    }

    /**
     * Maps each selected slider page back to a variant through the image id. A color image selects
     * that variant, resets the child choice, rebuilds the child list and reruns checkStock. A
     * product image clears the variant selection, hides the child list and shows product-level
     * pricing. Without a variant adapter, only the discount row is hidden.
     */
    private fun registerVariantSync(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (variantAdapter != null) {
                    // The selected id is handed to the adapter, which is redrawn at the end of
                    // this callback.
                    variantAdapter?.selectId = images[position].id
                    val index = product.productVariants.indexOfFirst { productVariant ->
                        productVariant.id == variantAdapter?.selectId
                    }
                    if (index != -1) {
                        binding.tvVariantName5.text =
                            product.productVariants[index].variantName + ": ${product.productVariants[index].variantOptionValueName}"
                        selectedColorPosition = index
                        product_variant_id = product.productVariants[selectedColorPosition].id
                        binding.llColorSizeChart.visibility =
                            if (product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                                    "show_variant_chart"
                                )
                            ) View.VISIBLE else View.GONE
                        selectedSizePosition = 0
                        childVariant(product.productVariants[index].children)
                        checkStock()
                    } else {
                        // Product image page: the color chart visibility still follows the last
                        // selected variant index.
                        binding.llColorSizeChart.visibility =
                            if (product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                                    "show_variant_chart"
                                )
                            ) View.VISIBLE else View.GONE
                        binding.tvChildVariantName5.visibility = View.GONE
                        binding.rvChildVariant5.visibility = View.GONE
                        binding.llDiscount.visibility = View.GONE
                        // Shows the discounted price with the original alongside only while the
                        // offer runs and discountedPrice is not "0".
                        if (product.timeLeft > 0 && product.discountedPrice.toString() != "0") {
                            binding.llDiscount.visibility = View.VISIBLE
                            binding.tvPrice.text =
                                "${Utils.priceFormat(product.discountedPrice.toString())}"
                            binding.tvDiscountPrice.text =
                                "${Utils.priceFormat(product.price.toString())}"
                        } else {
                            binding.llDiscount.visibility = View.GONE
                            binding.tvPrice.text =
                                "${Utils.priceFormat(product.price.toString())}"
                        }
                        // Clearing both ids makes add-to-cart ask for a variant again.
                        if (product.productHaveVariants) {
                            product_variant_id = 0
                            product_variant_child_id = 0
                        }
                    }
                    variantAdapter?.notifyDataSetChanged()
                } else {
                    binding.llDiscount.visibility = View.GONE

                }
            }
        })
    }

    /**
     * Rebuilds the child list for the selected variant and hides the size chart until a child is
     * tapped. The header uses the first child's variant name. A tap stores the child id and reruns
     * checkStock, which moves selectedSizePosition onto that child. An empty list hides the child
     * UI, so add-to-cart does not require a child.
     */
    private fun childVariant(childArr: ArrayList<Children>) {
        binding.llSizeChart.visibility = View.GONE
        if (childArr.isNotEmpty()) {
            val variantName = childArr.firstOrNull()?.variantName ?: ""
            binding.tvChildVariantName5.text = "$variantName:"
            binding.rvChildVariant5.adapter =
                ChildProductVariantDetailsAdapter(mActivity, childArr, { _, position ->
                    binding.llSizeChart.visibility =
                        if (childArr[position].variantChart.isNotEmpty() && Utils.getValueByKey(
                                "show_variant_chart"
                            ) == "1"
                        ) View.VISIBLE else View.GONE
                    product_variant_child_id = childArr[position].id
                    checkStock()
                })
            binding.tvChildVariantName5.setTextColorAccent()
            binding.tvChildVariantName5.visibility = View.VISIBLE
            binding.rvChildVariant5.visibility = View.VISIBLE
        } else {
            binding.tvChildVariantName5.visibility = View.GONE
            binding.rvChildVariant5.visibility = View.GONE

        }
    }


    /**
     * Only for logged-in users. It fetches the profile on a new thread and handles the result on
     * the main thread. A successful response stores the user in App and prefs and sets the badge
     * from userCartCount. Unsuccessful responses and errors leave everything unchanged.
     */
    fun getUserProfile(sharedViewModel: SharedViewModel) {
        if (ConstantValues.prefs.isUserLogin()) {
            RetrofitClient.api.getProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<Auth>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(it: Response<Auth>) {
                        if (it.isSuccessful) {
                            App.user = it.body()!!.user
                            ConstantValues.prefs.setCurrentUser(App.user)
                            App.badgeCount = App.user!!.userCartCount
                            sharedViewModel.updateBadgeCount(mActivity, App.user!!.userCartCount)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * A saved product shows the filled icon with a transparent filter; otherwise the outline icon
     * is tinted with the dynamic color.
     */
    fun checkFavUnFav() {
        if (product.productSaved) {
            binding.fav.setImageResource(R.drawable.ic_like_round)
            binding.fav.setColorFilter(mActivity.getColor(R.color.transparent))
        } else {
            binding.fav.setImageResource(R.drawable.ic_fav_white)
            binding.fav.setColorFilter(Utils.dynamicColor())

        }
    }

    /**
     * Applies the dynamic accent color to icons, texts and the rating bar, and gives add-to-cart a
     * rectangle background with 0 radius. The slider dots are rotated −90° in RTL and 90°
     * otherwise.
     */
    private fun themeChanges() {
        binding.ivBackToolbar.imageViewColorChange()
        binding.ivShare.imageViewColorChange()
        binding.ivCart.imageViewColorChange()

        binding.tvAddToCart.background = Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(), 0F, mActivity
        )

        binding.tvViewAllReviews5.setTextColorAccent()
        binding.tvRate5.setTextColorAccent()
        binding.tvRating5.setTextColorAccent()
        binding.timeLeft.setTextColorAccent()
        binding.timeLeftTxt.setTextColorAccent()
        binding.tvViewAllReviews5.setTextColorAccent()
        binding.rating5.progressTintList = ColorStateList.valueOf(Utils.dynamicColor())

        if (ConstantValues.IS_RTL == 1) {
            binding.intoTabLayout.setRotation(-90.0f)
        } else {
            binding.intoTabLayout.setRotation(90.0f)
        }
    }

    /**
     * Uses one column for shop theme "2" or "3" and two for any other value. The shared list is
     * cleared and refilled on each result, and the header and list hide when the result is empty.
     */
    private fun relatedProduct() {
        val shopPagesTheme = Utils.getValueByKey("mobile_shop_pages_theme")

        binding.rvRelatedProduct.layoutManager = when (shopPagesTheme) {
            "2",
            "3" -> GridLayoutManager(mActivity, 1)

            else -> GridLayoutManager(mActivity, 2)

        }
        binding.rvRelatedProduct.hasFixedSize()
        productAdapter = BannersProductAdapter(
            sharedViewModel,
            mActivity,
            relatedProductsList
        )
        binding.rvRelatedProduct.adapter = productAdapter
        sharedViewModel.requestPaginatedRelatedProducts(product.id.toString()).observe(
            viewLifecycleOwner,
            ResourceObserver.decorateWithErrorHandling({
                relatedProductsList.clear()
                relatedProductsList.addAll(it.products)
                if (it.products.isEmpty()) {
                    binding.relatedTxt.visibility = View.GONE
                    binding.rvRelatedProduct.visibility = View.GONE
                } else {
                    binding.relatedTxt.visibility = View.VISIBLE
                    binding.rvRelatedProduct.visibility = View.VISIBLE
                }
                productAdapter.notifyDataSetChanged()
            }, ToastMessageErrorView(mActivity))
        )

    }

    /**
     * Binds the product sections with a click handler that does nothing.
     */
    private fun projectSectionTab() {
        binding.rvProductSection4.adapter =
            ProductSectionAdapter(
                mActivity,
                product.product_sections
            ) { _, _ -> }
    }

    /**
     * Recomputes maxValue, the button label and the price for the current selection. It always
     * resets value to 1 and points selectedSizePosition at the selected child, or the first child
     * when none is selected.
     */
    fun checkStock() {
        value = 1
        // Example: variant children ids [11, 12, 13] with product_variant_child_id 12 gives index
        // 1. With no child selected (0), the lookup returns -1 and is coerced to 0. A variant
        // index out of range also gives 0.
        selectedSizePosition = product.productVariants.getOrNull(selectedColorPosition)
            ?.children?.indexOfFirst { it.id == product_variant_child_id }?.coerceAtLeast(0) ?: 0
        if (product.productHaveVariants && product.productVariants.isNotEmpty()) {
            val productVariant = product.productVariants.getOrNull(selectedColorPosition)
            productVariant?.let {
                val productChild = productVariant.children.getOrNull(selectedSizePosition)
                // Stock comes from the selected child when the variant has children, otherwise from
                // the variant. maxValue takes the stock as is, even zero or below, and value
                // becomes 0 when nothing is left.
                if (productVariant.children.isEmpty() || productChild == null) {
                    if (productVariant.stock > 0) {
                        maxValue = productVariant.stock
                        value = 1
                    } else {
                        maxValue = productVariant.stock
                        value = 0
                    }
                } else {
                    if (productChild.stock > 0) {
                        maxValue = productChild.stock
                        value = 1
                    } else {
                        maxValue = productChild.stock
                        value = 0
                    }
                }
                // This is the same variant as productVariant above, read by index again for the
                // label and price.
                val productVariantRes = product.productVariants[selectedColorPosition]
                // The cart count comes from the selected child when the variant has children, and
                // from the variant otherwise. It fills the same "({})" / "{}" placeholder rules as
                // setUpData.
                if (maxValue > 0) {
                    val qty =
                        if (productVariantRes.isChildren) {
                            val childProduct =
                                productVariantRes.children.getOrNull(selectedSizePosition)
                            childProduct?.product_in_cart_qty ?: 0
                        } else {
                            product.productVariants[selectedColorPosition].product_in_cart_qty
                        }
                    Timber.d("checkStock: cartQty $qty")
                    binding.tvAddToCart.text =
                        if (qty <= 0) TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")?.replace("({})", "") else TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")
                            ?.replace("{}", qty.toString())
                } else {
                    binding.tvAddToCart.text =
                        Utils.getValueByKey("out_of_stock_label")
                }
                // Variant-level price with the same rules as the product level. Example: timeLeft
                // 500, discountedPrice "90", price "120" shows 90 with 120 in the discount row.
                // With timeLeft 0 and an empty discountedPrice, only 120 shows.
                if (product.timeLeft == 0L && product.productHaveVariants && product.productVariants[selectedColorPosition].discountedPrice.isNullOrEmpty()) {
                    binding.tvPrice.text =
                        Utils.priceFormat(product.productVariants[selectedColorPosition].price)
                    binding.llDiscount.visibility = View.GONE
                } else {
                    if (product.timeLeft != 0L) {
                        if (product.productVariants[selectedColorPosition].discountedPrice == "0") {
                            binding.tvPrice.text =
                                Utils.priceFormat(product.productVariants[selectedColorPosition].price)
                            binding.llDiscount.visibility = View.GONE
                        } else {
                            binding.llDiscount.visibility = View.VISIBLE
                            binding.tvPrice.text =
                                Utils.priceFormat(product.productVariants[selectedColorPosition].discountedPrice)
                            binding.tvDiscountPrice.text =
                                Utils.priceFormat(product.productVariants[selectedColorPosition].price)
                        }
                    } else {
                        binding.tvPrice.text =
                            Utils.priceFormat(product.productVariants[selectedColorPosition].price)
                        binding.llDiscount.visibility = View.GONE
                    }
                }
            }
        } else {
            // maxValue is not recomputed on this branch, so it keeps its last value: 1 unless a
            // variant branch changed it.
            if (maxValue > 0) {
                binding.tvAddToCart.text =
                    if (product.productInCartQuantity <= 0) TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")?.replace("({})", "") else TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")
                        ?.replace("{}", product.productInCartQuantity.toString())
            } else {
                binding.tvAddToCart.text =
                    Utils.getValueByKey("out_of_stock_label")
            }
            if (product.timeLeft == 0L && product.discountedPrice.isNullOrEmpty()) {
                binding.tvPrice.text = Utils.priceFormat(product.price.toString())
                binding.llDiscount.visibility = View.GONE
            } else {
                if (product.timeLeft != 0L) {
                    if (product.discountedPrice == "0") {
                        binding.tvPrice.text = Utils.priceFormat(product.price.toString())
                        binding.llDiscount.visibility = View.GONE
                    } else {
                        binding.llDiscount.visibility = View.VISIBLE
                        binding.tvPrice.text =
                            Utils.priceFormat(product.discountedPrice.toString())
                        binding.tvDiscountPrice.text = Utils.priceFormat(product.price.toString())
                    }

                } else {
                    binding.tvPrice.text = Utils.priceFormat(product.price.toString())
                    binding.llDiscount.visibility = View.GONE
                }
            }
        }
    }

}
