/*
 * Shows one product's details in one of three layout variants, chosen by the backend setting
 * mobile_product_pages_theme, and lets the user pick variants, save the product, share it and add
 * it to the cart. The product comes from the fragment arguments or is fetched by id through the
 * activity-scoped SharedViewModel, and setUpData then fills all three layouts from it. Picking a
 * variant, by tapping the list or by paging the image slider, updates product_variant_id,
 * product_variant_child_id, selectedColorPosition and selectedSizePosition. checkStock reads those
 * fields to redraw stock, quantity and prices, and addToCart reads them to build the cart request.
 * Cart responses write quantities back into product and its variants before checkStock runs again,
 * so the screen always redraws from the local product.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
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
import com.cyrilin.hi5.data.model.products.ProductSizeChat
import com.cyrilin.hi5.databinding.FragmentSingleProductDetailsBinding
import com.cyrilin.hi5.ui.main.adapters.BannersProductAdapter
import com.cyrilin.hi5.ui.main.adapters.ChildProductVariantDetailsAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductSectionAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductSliderAdapter
import com.cyrilin.hi5.ui.main.adapters.ProductVariantDetailsAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.ReviewsBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.showProductSizeChartDialog
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Acts as its own click listener only for backArrow and scrollingContent.viewAll, which onClick
 * tells apart by view identity. Every other view gets an inline lambda listener in setUpData or
 * projectSectionTab.
 */
class SingleProductDetailsFragment : BaseFragment(), View.OnClickListener {

        /**
         * Assigned in onChildCreateView, so any method that touches it must run after the view is
         * created, and setUpData must not be reached from onCreate.
         */
        lateinit var binding: FragmentSingleProductDetailsBinding

        private lateinit var sharedViewModel: SharedViewModel
        /**
         * The activity's supportFragmentManager, not the child manager, so CartFragment and the
         * reviews bottom sheet open at the activity level.
         */
        lateinit var fm: FragmentManager

        /**
         * Holds the numeric id parsed from the isBundleId or position argument. When the current
         * product has id 0, the fetch in onViewCreated uses this value instead. Example:
         * product.id 0 and isProductBundle 57 request "57".
         */
        var isProductBundle = 0

        private var isCameFromNotificationScreen = false

        private var isResume = false

        /**
         * Id of the selected color variant, where 0 means none is selected. addToCart refuses
         * products with variants while this is 0 or less, and it sends the id only when it is
         * non-zero.
         */
        private var product_variant_id = 0
        /**
         * Id of the chosen child (size) of the selected color, where 0 means none is chosen. It is
         * reset to 0 every time the color changes, and checkStock maps it back to
         * selectedSizePosition.
         */
        private var product_variant_child_id = 0
        /**
         * Backing list shared by one BannersProductAdapter across three recyclers. relatedProduct
         * clears and refills it in place so that the single adapter sees the new items after
         * notifyDataSetChanged.
         */
        var relatedProductsList = ArrayList<Product>()
        /**
         * Backing list of the one ProductSliderAdapter used by all three pagers. setUpData fills
         * it with the product images and then appends one entry per color variant whose id equals
         * that variant's id, which is how registerVariantSync maps a page back to a variant.
         */
        val images = ArrayList<ProductImage>()
        /**
         * Stays null unless the product has variants and show_variant_in_list_products is "1".
         * registerVariantSync checks it to decide whether paging may change the selected variant.
         */
        var variantAdapter: ProductVariantDetailsAdapter? = null
        private var toasty: Toasty? = null

        /**
         * Index into product.productVariants of the selected color. Several listeners index with
         * it directly, so it must stay within that list.
         */
        var selectedColorPosition: Int = 0
        /**
         * Index into the children of the selected color. checkStock recomputes it from
         * product_variant_child_id, falling back to 0.
         */
        var selectedSizePosition: Int = 0

        lateinit var productAdapter: BannersProductAdapter

        /**
         * checkStock sets value to 1 when the current stock is positive and to 0 otherwise, and it
         * sets maxValue to that stock. Example: a stock of 5 gives maxValue 5 and value 1.
         */
        var value = 1
        var maxValue = 1

        /**
         * Holds the one running offer countdown. setUpData cancels the previous timer before
         * storing a new one, and onDestroy cancels it so that no tick writes to the views
         * afterwards.
         */
        private var offerTimer: CountDownTimer? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // mActivity is set here, before any other step, because the view model lookup, the
            // fragment manager and the many Context casts below all depend on it.
            mActivity = requireActivity()

            // Starts with an empty Product so that reads of the lateinit field before any data
            // arrives do not throw, and so that the emptiness checks in onViewCreated see empty
            // lists.
            product = Product()

            // Scoped to the activity, so the view model instance, with its badge count and product
            // LiveData, is shared with other fragments of the same activity.
            sharedViewModel = ViewModelProvider(mActivity as ViewModelStoreOwner).get(
                SharedViewModel::class.java
            )

            toasty = Toasty(mActivity as Context)

            fm = mActivity.supportFragmentManager

            // Replaces the shared productDetailByIdLiveData with a new, empty holder before this
            // fragment observes anything, so it starts without a value left by an earlier screen.
            sharedViewModel.productDetailByIdLiveData = MutableLiveData()
        }

        /**
         * Replaced wholesale by the argument product or by each fetch result. setUpData always
         * redraws from whatever instance is held here at call time.
         */
        lateinit var product: Product

        /**
         * Fetches the product by the given id string and observes the result on
         * viewLifecycleOwner, so it may only be called once the view exists. On success it hides
         * the progress, replaces product and redraws everything through setUpData. Errors go to
         * ToastMessageErrorView.
         */
        private fun getProductDetailNew(s: String) {
            showProgress()
            sharedViewModel.productDetailById(s).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                decorated = { result ->
                    hideProgress()
                    product = result
                    setUpData()
                },
                errorView = ToastMessageErrorView(mActivity)
            ))
        }

        override fun onPause() {
            super.onPause()
            isResume = true
        }

        override fun onDestroy() {
            // Cancelling the timer first stops its onTick from writing to the binding during
            // teardown. The host toolbar hidden by onStart and onResume is shown again here.
            super.onDestroy()
            offerTimer?.cancel()
            relatedProductsList.clear()
            showToolbarOfMainHostActivity()
            // Resets the shared holder again so that the next product screen does not receive this
            // product's result.
            sharedViewModel.productDetailByIdLiveData = MutableLiveData()
            binding.scrollingContent.title.text = ""
            binding.scrollingContent.currencyWithValue.text = ""
            binding.scrollingContent.oldCurrencyWithValue.text = ""
            binding.scrollingContent.ratingValue.text = ""
            // Clears the lists of the product object in place, so they are also emptied for anyone
            // else who still holds the same instance.
            product.productImages.clear()
            product.productReviews.clear()
            product.productCategories.clear()
        }

        /**
         * The host toolbar is hidden in both onStart and onResume, so it stays hidden when the
         * user comes back from a screen that showed it.
         */
        override fun onStart() {
            super.onStart()
            hideToolbarOfMainHostActivity()
        }

        override fun onResume() {
            super.onResume()
            hideToolbarOfMainHostActivity()
        }

        /**
         * Inflates the binding without attaching it to the container, because the base fragment
         * receives the returned root view.
         */
        override fun onChildCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = FragmentSingleProductDetailsBinding.inflate(layoutInflater)

            // Blanks both price labels so that no layout text shows before setUpData writes real
            // prices.
            binding.scrollingContent.currencyWithValue.setText("" as CharSequence)
            binding.scrollingContent.oldCurrencyWithValue.setText("" as CharSequence)

            return binding.root
        }

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Empties the related list before any request runs, so items from an earlier view of
            // this fragment are not shown.
            relatedProductsList.clear()

            // Registered with viewLifecycleOwner, so the provider is removed when the view is
            // destroyed and the cart item is not added twice after returning from the back stack.
            mActivity.addMenuProvider(object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Add menu items here
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    // The notifications menu item is reused as the host for a custom cart view
                    // with a count badge.
                    val favItem = menu.findItem(R.id.action_notifications)


                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.menu_item_badge, null)

                    val iv = view.findViewById<ImageView>(R.id.ivCart)
                    val badge = view.findViewById<TextView>(R.id.badge)
                    iv.setImageResource(R.drawable.ic_cart)

                    Utils.imageViewColorChange(iv)

                    // The badge shows App.badgeCount and is hidden when the count is 0 or less.
                    badge?.text = App.badgeCount.toString()
                    badge?.visibility = if (App.badgeCount > 0) View.VISIBLE else View.GONE
                    badge?.background = Shapes().createOvalDrawable(
                        mActivity as Context,
                        Utils.dynamicStrColor(),
                        25f
                    )

                    // Tapping the custom action view opens CartFragment through the activity
                    // fragment manager, because a custom action view does not route its clicks to
                    // onMenuItemSelected.
                    view.setOnClickListener {
                        // Handle click for ivCart and llCart


                        Utils.enableDisableView(view)


                        ConstantValues.gotoFragmentWithNoArgument(
                            fm,
                            CartFragment(),
                            true
                        )


                    }
                    // Each value emitted by updatedBadgeCount, such as one sent by addToCart
                    // through updateBadgeCount, rewrites the badge text.
                    sharedViewModel.updatedBadgeCount.observe(viewLifecycleOwner) {
                        badge?.setText(it.toString())
                    }


                    favItem?.actionView = view
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Both cart ids open CartFragment and report the event as handled. Any other
                    // item returns false so that other menu handlers can take it.
                    return when (menuItem.itemId) {
                        R.id.cart, R.id.llCart -> {

                            ConstantValues.gotoFragmentWithNoArgument(
                                fm,
                                CartFragment(),
                                true
                            )

                            true
                        }

                        else -> false
                    }
                }
            }, viewLifecycleOwner)
            // Applies the dynamic theme colours to the views before any product data is bound.
            themeColorChange()
            var bundle = arguments
            // The arguments lead to one of three paths: a serialized product tagged as a bundle is
            // fetched by isBundleId, any other serialized product is used as is, and no product
            // means it is fetched by the position string.
            if (bundle != null) {

                // Clearing categories on the product held now means the check below falls through
                // to a fetch unless a product that has categories arrives from the arguments.
                product.productCategories.clear()
                isCameFromNotificationScreen = bundle.getBoolean("isCameFromNotificationScreen", false)

                showProgress()

                if (bundle.getSerializable("Product") != null) {
                    val isCheck = bundle.getInt("isBundle")
                    // The bundle path is taken only when the isBundle int is exactly 22.
                    // isBundleId must then be a numeric string, because the !! and toInt throw
                    // when it is missing or not a number.
                    if (isCheck == 22) {
                        isProductBundle = bundle.getString("isBundleId")!!.toInt()
                        val position = bundle.getString("isBundleId").toString()
                        getProductDetailNew(position)

                    } else {
                        product = Product()
                        // The !! throws if the Product key holds something other than a Product.
                        product = (bundle.getSerializable("Product") as? Product)!!
                    }
                } else {
                    // Arguments
                    isProductBundle = bundle.getString("position")!!.toInt()
                    val position = bundle.getString("position").toString()
                    getProductDetailNew(position)
                }
            }



            // A product whose categories are not empty counts as fully loaded and is drawn
            // immediately. Otherwise the product is requested by product.id, or by isProductBundle
            // when the id is 0.
            if (product != null) {
                if(!product.productCategories.isEmpty()) {
                    hideProgress()
                    setUpData()
                }
                else{
                    // get product detail
                    sharedViewModel.productDetailById(if(product.id != 0 )product.id.toString() else isProductBundle.toString()).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                        decorated = { result ->
                            hideProgress()


                            product = result
                            setUpData()
                        },
                        errorView = object : ErrorView {
                            // Hides the spinner before showing the toast, so a failed load does
                            // not leave the progress on screen.
                            override fun showError(message: ApiErrorResponse) {
                                // Show a Toast with the error message
                                hideProgress()
                                ToastMessageErrorView(mActivity).showError(message)
                            }
                        }
                    ))
                }
                // viewAll is handled in onClick, which opens the reviews bottom sheet.
                binding.scrollingContent.viewAll.setOnClickListener(this)

                // Only the first review is shown, and it comes from the product held at this
                // moment. Products that arrive later through a fetch do not pass through this
                // block.
                if (!product.productReviews.isEmpty()) {
                    val data = product.productReviews.get(0)
                    binding.scrollingContent.userName.text = data.user.name
                    binding.scrollingContent.ratingBar.setRating(data.rating.toFloat())
                    binding.scrollingContent.reviewsMsg.text = data.review
                    binding.scrollingContent.postedTime.text = "" + data.time
                    val image = binding.scrollingContent.image
                    // Coil loads the reviewer's image asynchronously straight into the image view.
                    Coil.imageLoader(image.context).enqueue(
                        ImageRequest.Builder(image.context).data(data.user.image).target(image).build()
                    )
                    // When the setting review_feature_enabled is "0", the review views of all
                    // three layouts are hidden.
                    if (Utils.getValueByKey("review_feature_enabled") == "0") {
                        binding.scrollingContent.rateReviewLayout.visibility = View.GONE
                        binding.llReviews2.visibility = View.GONE
                        binding.llMainReviews.visibility = View.GONE
                        binding.llReviewsData2.visibility = View.GONE
                        binding.tvReviewsNoDataFound2.visibility = View.GONE
                    }
                } else {

                    // With no reviews, only the rate-and-review block of the scrolling layout is
                    // hidden.
                    binding.scrollingContent.rateReviewLayout.visibility = View.GONE
                }


            }

            binding.backArrow.setOnClickListener(this)
        }

        /**
         * Binds the whole screen from product and is called again on every product change: initial
         * data, fetch results and favourite toggles. Each call rebinds all listeners and adapters,
         * restarts the countdown and requests related products again.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun setUpData() {

            // The theme value selects which of the three containers is visible. Any value other
            // than "1", "2" or "3" leaves the layout's own visibilities, but all three containers
            // are still filled below.
            when (Utils.getValueByKey("mobile_product_pages_theme")) {
                "1" -> {
                    binding.llViewType1.visibility = View.VISIBLE
                    binding.llViewType2.visibility = View.GONE
                    binding.llViewType3.visibility = View.GONE
                }

                "2" -> {
                    binding.llViewType1.visibility = View.GONE
                    binding.llViewType2.visibility = View.VISIBLE
                    binding.llViewType3.visibility = View.GONE
                }

                "3" -> {

                    binding.llViewType1.visibility = View.GONE
                    binding.llViewType2.visibility = View.GONE
                    binding.llViewType3.visibility = View.VISIBLE

                }
            }
            // Passing null makes updateCartButton use the product's own cart quantity rather than
            // a fresh cart response.
            updateCartButton(null)


            checkFavUnFav()

            // A timeLeft of 0 means there is no running offer, so the discount badges and timers
            // are hidden. Any other value is taken as seconds and counted down in one-second
            // ticks.
            if (product.timeLeft == 0L) {
                binding.scrollingContent.offPrice.visibility = View.GONE
                binding.scrollingContent.timeDiv.visibility = View.GONE
                binding.offPrice2.visibility = View.GONE
                binding.offPrice3.visibility = View.GONE
                binding.timeDiv3.visibility = View.GONE
                binding.timeDiv2.visibility = View.GONE
            } else {
                binding.scrollingContent.offPrice.visibility = View.VISIBLE
                binding.offPrice2.visibility = View.VISIBLE
                binding.offPrice3.visibility = View.VISIBLE
                binding.timeDiv3.visibility = View.VISIBLE
                binding.scrollingContent.timeDiv.visibility = View.VISIBLE
                binding.timeDiv2.visibility = View.VISIBLE
                // Each tick prints the remaining time as hours, minutes and seconds, with hours
                // not wrapped at 24. Example: 3725000 ms gives 1 hour, 62 − 60 = 2 minutes and
                // 3725 − 3720 = 5 seconds, shown as "01h:02m:05s"; 90000 seconds gives
                // "25h:00m:00s".
                val timer = object : CountDownTimer(product.timeLeft * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val text = String.format(
                            "%02dh:%02dm:%02ds",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(
                                            millisUntilFinished
                                        )
                                    ),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        binding.scrollingContent.timeLeft.setText(text)
                        binding.timeLeft2.setText(text)
                        binding.timeLeft3.setText(text)
                    }

                    // When the offer ends, the percent-off badges become INVISIBLE so they keep
                    // their space, and the timer rows of the scrolling layout and layout 2 are
                    // removed.
                    override fun onFinish() {
                        binding.scrollingContent.offPrice.visibility = View.INVISIBLE
                        binding.offPrice2.visibility = View.INVISIBLE
                        binding.offPrice3.visibility = View.INVISIBLE
                        binding.scrollingContent.timeDiv.visibility = View.GONE
                        binding.timeDiv2.visibility = View.GONE
                    }
                }

                // setUpData can run many times, so the earlier timer is cancelled before it is
                // replaced; otherwise two countdowns would write the same labels.
                try {
                    offerTimer?.cancel()
                } catch (e: Exception) {
                }
                offerTimer = timer
                timer.start()
            }


            // The rating string is compared with "0.00" exactly. Any other value is shown and
            // parsed with toFloat, which throws if it is not numeric.
            if (product.productRating == "0.00") {
                binding.scrollingContent.llReviews.visibility = View.GONE
            } else {
                binding.scrollingContent.llReviews.visibility = View.VISIBLE
                binding.scrollingContent.ratingValue.text = product.productRating
                binding.scrollingContent.tvRatingDetails.text =
                    product.productRating + " " + ConstantValues.getTranslateFromBackend(
                        "ratings",
                        "Ratings"
                    )
                binding.scrollingContent.rating.rating = product.productRating.toFloat()
            }

            // A guest user is sent to the login screen instead. For other users,
            // savedProductRequest is called, and on completion productSaved is flipped locally and
            // the whole screen is redrawn through setUpData.
            binding.icFav.setOnClickListener {
                Utils.enableDisableView(binding.icFav)

                val currentUser = ConstantValues.getPrefs().currentUser
                if (currentUser?.userType.equals("guest", true)) {
                    mActivity.startActivity(
                        ConstantValues.goIntentWithOutClear(
                            mActivity as Context,
                            LoginActivity::class.java
                        )
                    )
                } else {
                    ConstantValues.savedProductRequest(product, binding.progressBar,
                        object : OnCompletedListener {
                            override fun onCompleted() {
                                product.productSaved = !product.productSaved
                                setUpData()
                            }
                        })
                }
            }


            // icFav is made visible only when the app control ShowIsSaved is 1; otherwise it keeps
            // the layout's visibility.
            if (ConstantValues.getAppControlByKey(
                    "ShowIsSaved"
                ) == 1
            ) {
                binding.icFav.visibility = View.VISIBLE
            }

            binding.addToCart.setOnClickListener {
                addToCart()
            }


            // Builds the percent-off badge. Example: percentOff "20" becomes "20% off" when both
            // translation lookups fall back to their defaults. The same text goes to all three
            // layouts.
            binding.scrollingContent.offPrice.text =
                product.percentOff + getTranslateFromBackend(
                    "discountedPercentage",
                    "%"
                ) + " " + ConstantValues.getTranslateFromBackend("off_percentage", "off")
            binding.offPrice2.text =
                product.percentOff + getTranslateFromBackend(
                    "discountedPercentage",
                    "%"
                ) + " " + ConstantValues.getTranslateFromBackend("off_percentage", "off")
            binding.offPrice3.text =
                product.percentOff + getTranslateFromBackend(
                    "discountedPercentage",
                    "%"
                ) + " " + ConstantValues.getTranslateFromBackend("off_percentage", "off")

            // Prices are written only when a current user exists, because the currency code comes
            // from that user. With no running offer, or with a discountedPrice of "0", the regular
            // price is shown; otherwise the discounted price is shown with the regular price as
            // the old price.
            if (ConstantValues.getPrefs().currentUser != null) {
                if (product.timeLeft == 0L) {
                    binding.scrollingContent.currencyWithValue.setText(ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.price.toString()))
                } else if (product.discountedPrice.toString() == "0") {
                    binding.scrollingContent.currencyWithValue.setText(ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.price.toString()))
                    binding.scrollingContent.oldCurrencyWithValue.visibility = View.INVISIBLE
                } else {
                    binding.scrollingContent.currencyWithValue.setText(ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.discountedPrice.toString()))
                    binding.scrollingContent.oldCurrencyWithValue.setText(ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.price.toString()))
                }
            }
            binding.scrollingContent.title.text = product.name


            // Shares plain text made of the translated prompt, the product name and shareUrl on
            // separate lines, through the system chooser.
            binding.shareArrow.setOnClickListener {
                Utils.enableDisableView(binding.shareArrow)
                val sharingIntent = Intent(Intent.ACTION_SEND)

                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    TranslationUtils.getStringByKey("product_details_screen_share_prompt_msg", "Get Amazing Deal") + "\n" + product.name + "\n" + product.shareUrl
                )
                sharingIntent.setType("text/plain")
                context?.startActivity(Intent.createChooser(sharingIntent, "Share with"))


            }


            // Binds layout 3: title, description, the first review, prices and its accordion
            // sections.
            with(binding) {

                tvTitle3.text = product.name
                tvDetailsDescription.text = product.descriptions
                // The dots start hidden here and are shown later only when there is more than one
                // image.
                dotsIndicator3.visibility = View.GONE
                dotsIndicator3.selectedDotColor = Utils.dynamicColor()


                if (!product.productReviews.isEmpty()) {
                    val reviews = product.productReviews.get(0)
                    tvUserName3.text = reviews.user.name
                    rating3.setRating(reviews.rating.toFloat())
                }


                // Applies the same three price cases as the scrolling layout. For products with
                // variants, updatePriceUI later overwrites these labels with the variant's prices.
                if (ConstantValues.getPrefs().currentUser != null) {
                    if (product.timeLeft == 0L) {
                        tvSellingPrice3.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.price.toString()
                            )
                        tvOriginalPrice3.visibility = View.INVISIBLE
                    } else if (product.discountedPrice.toString() == "0") {
                        tvSellingPrice3.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.price.toString()
                            )
                        tvOriginalPrice3.visibility = View.INVISIBLE
                    } else {
                        tvSellingPrice3.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.discountedPrice.toString()
                            )
                        tvOriginalPrice3.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.price.toString()
                            )
                    }
                }





                binding.btnPlus3.setOnClickListener {
                    addToCart()
                }

                // Opens or closes the reviews section. With no reviews it toggles the no-data
                // text, otherwise the review list. The header turns accent-coloured with a remove
                // icon while either one is visible, and grey with an add icon otherwise.
                llMainReviews.setOnClickListener {
                    Utils.enableDisableView(it)
                    if (product.productReviews.isEmpty()) {
                        binding.tvReviewsNoDataFound.visibility =
                            if (binding.tvReviewsNoDataFound.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.llReviewsData.visibility = View.GONE
                    } else {
                        binding.llReviewsData.visibility =
                            if (binding.llReviewsData.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        binding.tvReviewsNoDataFound.visibility = View.GONE
                    }

                    if (binding.llReviewsData.visibility != View.VISIBLE && binding.tvReviewsNoDataFound.visibility != View.VISIBLE) {
                        binding.tvReviewsTitle3.setTextColor(
                            ContextCompat.getColor(
                                mActivity as Context,
                                R.color.coolGray
                            )
                        )
                        binding.btnReviews.setImageResource(R.drawable.ic_shipping_address_add)
                    } else {
                        Utils.setTextColorAccent(binding.tvReviewsTitle3)
                        binding.btnReviews.setImageResource(R.drawable.ic_remove_border_less)
                    }
                }

                // Both section headers are reset to grey on every setUpData call, regardless of
                // which section was open.
                binding.tvReviewsTitle3.setTextColor(
                    ContextCompat.getColor(
                        mActivity as Context,
                        R.color.coolGray
                    )
                )
                binding.tvDetailsTitle3.setTextColor(
                    ContextCompat.getColor(
                        mActivity as Context,
                        R.color.coolGray
                    )
                )

                // The description toggles only when descriptions is not null. The header colour
                // and icon then follow the description's visibility.
                llMainDetails.setOnClickListener {
                    Utils.enableDisableView(it)
                    if (product.descriptions != null) {
                        binding.tvDetailsDescription.visibility =
                            if (binding.tvDetailsDescription.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }


                    if (binding.tvDetailsDescription.visibility == View.VISIBLE) {
                        Utils.setTextColorAccent(binding.tvDetailsTitle3)
                        binding.btnDetails.setImageResource(R.drawable.ic_remove_border_less)
                    } else {
                        // show arrow up
                        binding.tvDetailsTitle3.setTextColor(
                            ContextCompat.getColor(
                                mActivity as Context,
                                R.color.coolGray
                            )
                        )
                        binding.btnDetails.setImageResource(R.drawable.ic_shipping_address_add)
                    }
                }


                ivBack3.setOnClickListener {
                    Utils.enableDisableView(it)
                    mActivity.supportFragmentManager.popBackStack()
                }
                // The wishlist and share rows of layout 3 trigger icFav and shareArrow, so the
                // guest check, the save request and the share text all come from those listeners.
                llWishlist3.setOnClickListener {
                    Utils.enableDisableView(it)
                    binding.icFav.performClick()
                }

                llShare3.setOnClickListener {
                    Utils.enableDisableView(it)
                    binding.shareArrow.performClick()
                }


            } // End of binding 3rd one

            with(binding) {

                tvTitle2.text = product.name
                // In the scrolling layout, the details title is shown only when the product has a
                // description.
                scrollingContent.tvDetailsTitle1.visibility =
                    if (product.descriptions != null) View.VISIBLE else View.GONE
                tvDescription2.text = product.descriptions
                scrollingContent.tvDetails1.text = product.descriptions
                dotsIndicator2.visibility = View.GONE



                if (!product.productReviews.isEmpty()) {
                    val reviews = product.productReviews.get(0)
                    tvUserName2.text = reviews.user.name
                    rating2.setRating(reviews.rating.toFloat())
                }

                // Applies the same three price cases for layout 2.
                if (ConstantValues.getPrefs().currentUser != null) {
                    if (product.timeLeft == 0L) {
                        tvSellingPrice2.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.price.toString()
                            )
                        tvOriginalPrice2.visibility = View.INVISIBLE
                    } else if (product.discountedPrice.toString() == "0") {
                        tvSellingPrice2.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.price.toString()
                            )
                        tvOriginalPrice2.visibility = View.INVISIBLE
                    } else {
                        tvSellingPrice2.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.discountedPrice.toString()
                            )
                        tvOriginalPrice2.text =
                            ConstantValues.getPrefs().currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(
                                product.price.toString()
                            )
                    }
                }


                // Layout 2's buy button shares the addToCart path and its variant checks.
                tvBuyNow.setOnClickListener {

                    addToCart()
                }
                ivBack2.setOnClickListener { mActivity.supportFragmentManager.popBackStack() }
                // The wishlist and share views of layout 2 also reuse the icFav and shareArrow
                // listeners.
                ivWishlist2.setOnClickListener {

                    binding.icFav.performClick()
                }

                llShare2.setOnClickListener { binding.shareArrow.performClick() }

            }




            // Clearing before refilling keeps repeated setUpData calls from stacking duplicate
            // images.
            images.clear()
            images.addAll(product.productImages)

            // A single adapter serves all three pagers, so one notifyDataSetChanged on it
            // refreshes every slider.
            var adapter = ProductSliderAdapter(mActivity as Context, images)
            with(binding) {
                viewPager2.adapter = adapter
                viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                dotsIndicator2.attachTo(viewPager2)
                dotsIndicator2.selectedDotColor = Utils.dynamicColor()



                viewPager3.adapter = adapter
                viewPager3.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                dotsIndicator3.attachTo(viewPager3)




                viewPager.adapter = adapter
                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                dotsIndicator.attachTo(viewPager)
                dotsIndicator.selectedDotColor = Utils.dynamicColor()





                Utils.setTextColorAccent(tvVariantName2)
                Utils.setTextColorAccent(tvVariantName3)
                Utils.setTextColorAccent(scrollingContent.tvVariantName1)



                // Each pager gets its own callback, so a page change in whichever layout is
                // visible can change the selected variant.
                registerVariantSync(viewPager)
                registerVariantSync(viewPager2)
                registerVariantSync(viewPager3)



                // The child (size) rows start hidden, and childVariant shows them once a color
                // that has children is selected.
                tvChildVariantName2.visibility = View.GONE
                rvChildVariant2.visibility = View.GONE

                tvChildVariantName3.visibility = View.GONE
                rvChildVariant3.visibility = View.GONE

                binding.scrollingContent.tvChildVariantName1.visibility = View.GONE
                binding.scrollingContent.rvChildVariant1.visibility = View.GONE

                // The variant pickers appear only for products with variants when
                // show_variant_in_list_products is "1". The indexing below assumes productVariants
                // is not empty whenever productHaveVariants is true.
                if (product.productHaveVariants && Utils.getValueByKey("show_variant_in_list_products") == "1") {
                    val showingVariant =
                        product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                            "show_variant_chart"
                        )
                    binding.llColorSizeChart2.visibility = if (showingVariant) View.VISIBLE else View.GONE
                    binding.llColorSizeChart3.visibility = if (showingVariant) View.VISIBLE else View.GONE
                    binding.scrollingContent.llColorSizeChart1.visibility =
                        if (showingVariant) View.VISIBLE else View.GONE
                    // A tap selects the color at that position and clears any chosen child. If an
                    // appended image carries that variant's id, all three pagers jump to it
                    // without animation, the labels read "name: option" and the chart buttons
                    // follow the variant's chart. Moving the pagers also fires the
                    // registerVariantSync callbacks for the same variant. The tap then recomputes
                    // stock and rebuilds the child list.
                    variantAdapter = ProductVariantDetailsAdapter(
                        mActivity,
                        product.productVariants,
                        product,
                        onItemClick = { view, position ->


                            product_variant_id = product.productVariants[position].id
                            product_variant_child_id = 0
                            selectedColorPosition = position
                            selectedSizePosition = 0
                            val index = images.indexOfFirst {
                                it.id == product.productVariants[position].id
                            }

                            if (index != -1) {
                                viewPager2.setCurrentItem(index, false)
                                viewPager3.setCurrentItem(index, false)
                                viewPager.setCurrentItem(index, false)


                                tvVariantName2.text =
                                    product.productVariants[position].variantName + ": " + product.productVariants[position].variantOptionValueName
                                tvVariantName3.text =
                                    product.productVariants[position].variantName + ": " + product.productVariants[position].variantOptionValueName
                                scrollingContent.tvVariantName1.text =
                                    product.productVariants[position].variantName + ": " + product.productVariants[position].variantOptionValueName


                                val showingVariant =
                                    product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                                        "show_variant_chart"
                                    )

                                binding.llColorSizeChart2.visibility =
                                    if (showingVariant) View.VISIBLE else View.GONE
                                binding.llColorSizeChart3.visibility =
                                    if (showingVariant) View.VISIBLE else View.GONE
                                binding.scrollingContent.llColorSizeChart1.visibility =
                                    if (showingVariant) View.VISIBLE else View.GONE
                            }
                            checkStock()


                            childVariant(product.productVariants[position].children)
                        }
                    )

                    // Appends one slider image per color variant, using the variant id as both
                    // ids. Example: 3 product images and colors with ids 11 and 12 give 5 pages,
                    // where page 4 has id 12 and selects that color.
                    product.productVariants.forEach {
                        if (it.variantType == "color") {
                            images.add(
                                ProductImage(
                                    it.id,
                                    0,
                                    "",
                                    it.image,
                                    "",
                                    it.id
                                )
                            )
                        }
                    }

                    // Tells the shared slider adapter about the appended color images.
                    adapter.notifyDataSetChanged()

                    // Before any selection, the labels show only the variant name, without an
                    // option value.
                    tvVariantName2.text = "" + product.productVariants[0].variantName
                    tvVariantName3.text = "" + product.productVariants[0].variantName
                    scrollingContent.tvVariantName1.text =
                        "" + product.productVariants[0].variantName

                    binding.scrollingContent.rvVariant.adapter = variantAdapter
                    binding.rvVariant2.adapter = variantAdapter
                    binding.rvVariant3.adapter = variantAdapter
                } else {

                    // Products without variants, or with variants hidden by the setting, hide the
                    // variant labels.
                    tvVariantName2.visibility = View.GONE
                    tvVariantName3.visibility = View.GONE
                    scrollingContent.tvVariantName1.visibility = View.GONE
                }



                // The dots show only with two or more images. Example: one image plus no colors
                // leaves them hidden, while one image plus two colors shows them.
                dotsIndicator2.visibility = if (images.size <= 1) View.GONE else View.VISIBLE
                dotsIndicator3.visibility = if (images.size <= 1) View.GONE else View.VISIBLE
                dotsIndicator.visibility = if (images.size <= 1) View.GONE else View.VISIBLE

                // Applies the review_feature_enabled switch again after the data has been bound,
                // so the review tabs stay hidden when the setting is "0".
                if (Utils.getValueByKey("review_feature_enabled") == "0") {
                    binding.scrollingContent.rateReviewLayout.visibility = View.GONE
                    binding.llReviews2.visibility = View.GONE

                    binding.llMainReviews.visibility = View.GONE
                    binding.llReviewsData2.visibility = View.GONE
                    binding.tvReviewsNoDataFound2.visibility = View.GONE
                }





                // The color chart buttons of layouts 1 and 2 open the chart of the color at
                // selectedColorPosition.
                binding.llColorSizeChart2.setOnClickListener {
                    showChartDialog(
                        product.productVariants[selectedColorPosition].variantChart,
                        product.productVariants[selectedColorPosition].variantName
                    )
                }


                binding.llSizeChart2.setOnClickListener {
                    showChartDialog(
                        product.productVariants[selectedColorPosition].variantChart,
                        product.productVariants[selectedColorPosition].variantName
                    )
                }


                // Layout 3 shows the chart of the child at selectedSizePosition, which checkStock
                // sets from the chosen child, or 0 when none is chosen, and a color with no
                // children throws here.
                binding.llColorSizeChart3.setOnClickListener {
                    showChartDialog(
                        product.productVariants[selectedColorPosition].children[selectedSizePosition].variantChart,
                        product.productVariants[selectedColorPosition].children[selectedSizePosition].variantName
                    )

                }

                binding.llSizeChart3.setOnClickListener {
                    showChartDialog(
                        product.productVariants[selectedColorPosition].children[selectedSizePosition].variantChart,
                        product.productVariants[selectedColorPosition].children[selectedSizePosition].variantName
                    )
                }

                binding.scrollingContent.llColorSizeChart1.setOnClickListener {
                    showChartDialog(
                        product.productVariants[selectedColorPosition].variantChart,
                        product.productVariants[selectedColorPosition].variantName
                    )
                }
                binding.scrollingContent.llSizeChart1.setOnClickListener {
                }


                // Writes the same SKU into the SKU view of each of the three layouts.
                Utils.setSkuDetails(binding.scrollingContent.tvSkuDetails1, product.sku)
                Utils.setSkuDetails(binding.tvSkuDetails2, product.sku)
                Utils.setSkuDetails(binding.tvSkuDetails3, product.sku)
            }


            // Both calls run at the end of every setUpData, so related products are requested
            // again and the section adapters rebuilt each time the product is redrawn.
            relatedProduct()
            projectSectionTab()
        }

        /**
         * Keeps the variant selection in step with the slider. A page whose image id matches a
         * variant selects that variant; any other page clears the chart buttons and child rows
         * and, for products with variants, resets both ids so that addToCart asks for a selection.
         * Without a variantAdapter it only hides the child rows.
         */
        private fun registerVariantSync(viewPager: ViewPager2) {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (variantAdapter != null) {
                        // The page's image id becomes the adapter's selectId, and the
                        // notifyDataSetChanged below redraws the variant list with it.
                        variantAdapter?.selectId = images[position].id

                        // Converts the image id into an index into productVariants. Example:
                        // images with ids [3, 4, 11, 12] and colors [11, 12] map page 3 to variant
                        // index 1, while pages 0 and 1 give -1.
                        val position =
                            product.productVariants.indexOfFirst { it.id == variantAdapter?.selectId }

                        if (position != -1) {

                            product_variant_id = product.productVariants[position].id
                            product_variant_child_id = 0
                            selectedColorPosition = position
                            selectedSizePosition = 0
                            setVariantName(position)
                            // Get The Sizes Method (Nested Variant)
                            selectedSizePosition = 0
                            // childVariant rebuilds the size lists before checkStock runs, and
                            // checkStock then finds child id 0 and reads stock from the first
                            // child.
                            childVariant(product.productVariants[position].children)


                            checkStock()
                            val showingVariant =
                                product.productVariants[selectedColorPosition].variantChart.isNotEmpty() && Utils.viewHideShow(
                                    "show_variant_chart"
                                )

                            binding.llColorSizeChart2.visibility =
                                if (showingVariant) View.VISIBLE else View.GONE
                            binding.llColorSizeChart3.visibility =
                                if (showingVariant) View.VISIBLE else View.GONE
                            binding.scrollingContent.llColorSizeChart1.visibility =
                                if (showingVariant) View.VISIBLE else View.GONE

                        } else {
                            binding.scrollingContent.llSizeChart1.visibility = View.GONE
                            binding.llSizeChart2.visibility = View.GONE
                            binding.llSizeChart3.visibility = View.GONE

                            binding.llColorSizeChart2.visibility = View.GONE
                            binding.llColorSizeChart3.visibility = View.GONE
                            binding.scrollingContent.llColorSizeChart1.visibility = View.GONE

                            binding.tvChildVariantName2.visibility = View.GONE
                            binding.rvChildVariant2.visibility = View.GONE

                            binding.tvChildVariantName3.visibility = View.GONE
                            binding.rvChildVariant3.visibility = View.GONE

                            binding.scrollingContent.tvChildVariantName1.visibility = View.GONE
                            binding.scrollingContent.rvChildVariant1.visibility = View.GONE

                            // The ids are reset only for products with variants, since products
                            // without them never set these ids.
                            if (product.productHaveVariants) {
                                product_variant_id = 0
                                product_variant_child_id = 0
                            }
                        }
                        variantAdapter?.notifyDataSetChanged()
                    } else {
                        binding.tvChildVariantName2.visibility = View.GONE
                        binding.rvChildVariant2.visibility = View.GONE

                        binding.tvChildVariantName3.visibility = View.GONE
                        binding.rvChildVariant3.visibility = View.GONE

                        binding.scrollingContent.tvChildVariantName1.visibility = View.GONE
                        binding.scrollingContent.rvChildVariant1.visibility = View.GONE

                    }


                }
            })
        }

        /**
         * Builds the size lists of all three layouts from the children of the selected color, or
         * hides them when there are none. The size chart buttons are hidden first and reappear
         * only after a child is tapped.
         */
        private fun childVariant(childArr: ArrayList<Children>) {
            Timber.d("childVariant: size " + childArr.size)
            binding.scrollingContent.llSizeChart1.visibility = View.GONE
            binding.llSizeChart2.visibility = View.GONE
            binding.llSizeChart3.visibility = View.GONE

            if (childArr.isNotEmpty()) {
                // The section label uses the first child's variantName, which is taken to be
                // shared by all children.
                val child_variant_name = childArr.firstOrNull()?.variantName ?: ""

                binding.tvChildVariantName2.text = "" + child_variant_name
                binding.tvChildVariantName3.text = "" + child_variant_name
                binding.scrollingContent.tvChildVariantName1.text = "" + child_variant_name

                // Each layout gets its own adapter over the same list. A tap shows that layout's
                // size chart button only when the child has a chart and show_variant_chart is "1",
                // stores the child id and lets checkStock derive the new size position and stock.
                binding.rvChildVariant2.adapter = ChildProductVariantDetailsAdapter(
                    mActivity,
                    childArr,
                    onItemClick = { view, position ->

                        binding.llSizeChart2.visibility = if (!childArr[position].variantChart.isNullOrEmpty() && Utils.getValueByKey(
                                "show_variant_chart"
                            ) == "1"
                        ) View.VISIBLE else View.GONE
                        product_variant_child_id = childArr[position].id


                        checkStock()

                    }
                )
                binding.rvChildVariant3.adapter = ChildProductVariantDetailsAdapter(
                    mActivity,
                    childArr,
                    onItemClick = { view, position ->

                        binding.llSizeChart3.visibility = if (!childArr[position].variantChart.isNullOrEmpty() && Utils.getValueByKey(
                                "show_variant_chart"
                            ) == "1"
                        ) View.VISIBLE else View.GONE
                        product_variant_child_id = childArr[position].id


                        checkStock()

                    }
                )
                binding.scrollingContent.rvChildVariant1.adapter = ChildProductVariantDetailsAdapter(
                    mActivity,
                    childArr,
                    onItemClick = { view, position ->

                        binding.scrollingContent.llSizeChart1.visibility = if (!childArr[position].variantChart.isNullOrEmpty() && Utils.getValueByKey(
                                "show_variant_chart"
                            ) == "1"
                        ) View.VISIBLE else View.GONE
                        product_variant_child_id = childArr[position].id


                        checkStock()

                    }
                )
                Utils.setTextColorAccent(binding.tvChildVariantName3)
                Utils.setTextColorAccent(binding.tvChildVariantName2)
                Utils.setTextColorAccent(binding.scrollingContent.tvChildVariantName1)

                binding.tvChildVariantName2.visibility = View.VISIBLE
                binding.rvChildVariant2.visibility = View.VISIBLE

                binding.tvChildVariantName3.visibility = View.VISIBLE
                binding.rvChildVariant3.visibility = View.VISIBLE

                binding.scrollingContent.tvChildVariantName1.visibility = View.VISIBLE
                binding.scrollingContent.rvChildVariant1.visibility = View.VISIBLE


            } else {

                binding.tvChildVariantName2.visibility = View.GONE
                binding.rvChildVariant2.visibility = View.GONE

                binding.tvChildVariantName3.visibility = View.GONE
                binding.rvChildVariant3.visibility = View.GONE

                binding.scrollingContent.tvChildVariantName1.visibility = View.GONE
                binding.scrollingContent.rvChildVariant1.visibility = View.GONE

            }
        }

        /**
         * Scrolls the three variant lists to the given index and labels them as "name: option".
         * Example: a variant named Color with option Red shows "Color: Red".
         */
        private fun setVariantName(pos: Int) {
            with(binding) {
                rvVariant2.scrollToPosition(pos)
                rvVariant3.scrollToPosition(pos)
                scrollingContent.rvVariant.scrollToPosition(pos)

                tvVariantName2.text =
                    product.productVariants[pos].variantName + ": " + product.productVariants[pos].variantOptionValueName
                tvVariantName3.text =
                    product.productVariants[pos].variantName + ": " + product.productVariants[pos].variantOptionValueName
                scrollingContent.tvVariantName1.text =
                    product.productVariants[pos].variantName + ": " + product.productVariants[pos].variantOptionValueName

            }

        }

        /**
         * Refreshes the profile, then shows a long snackbar on the add button whose action reads,
         * for example, "View cart (3)" when count is 3 and the translation falls back. The action
         * sets the host title and opens CartFragment.
         */
        private fun showAddedToCartSnackBar(count: Int) {
            getUserProfile(sharedViewModel)
            Snackbar
                .make(
                    binding.addToCart,
                    TranslationUtils.getStringByKey("item_is_add_to_cart", "Item is add to cart")!!,

                    Snackbar.LENGTH_LONG
                )
                .setAction(
                    TranslationUtils.getStringByKey("cart_view_cart", "View cart") + " (" + count + ")",
                ) {
                    setActionBarTitleAndColorOfMainHostActivity(
                        getTranslateFromBackend("my_cart_title", "My Cart"), // title
                        R.color.black // color
                    )
                    gotoFragmentWithNoArgument(CartFragment())
                }
                .setActionTextColor(
                    ContextCompat.getColor(mActivity as Context, R.color.white)
                )
                .show()
        }

        /**
         * The profile is requested only when the prefs report a logged-in user. The request runs
         * on a new thread and its events arrive on the main thread.
         */
        fun getUserProfile(sharedViewModel: SharedViewModel) {
            if (ConstantValues.getPrefs().isUserLogin) {
                RetrofitClient.api.getProfile()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Any> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Any) {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }


        /**
         * A saved product gets the filled icon on icFav and ivWishlist2 and the themed colour on
         * ivWishlist3. An unsaved one gets the outline icons and a grey tint on ivWishlist3.
         */
        internal fun checkFavUnFav() {
            if (product.productSaved) {
                binding.icFav.setImageResource(R.drawable.ic_like_round)
                binding.ivWishlist2.setImageResource(R.drawable.ic_like_round)
                Utils.imageViewColorChange(binding.ivWishlist3)
            } else {

                binding.ivWishlist2.setImageResource(R.drawable.ic_unfav)
                binding.icFav.setImageResource(R.drawable.ic_unfav)
                ImageViewCompat.setImageTintList(
                    binding.ivWishlist3,
                    ColorStateList.valueOf(mActivity.getColor(R.color.brownish_grey_two))
                )
            }
        }

        /**
         * Works only when the app control addToCart is 1. The quantity comes from the cart
         * response when there is one, otherwise from the product, and it is written back to the
         * product. Products with variants then go through checkStock, which replaces these
         * product-level states with the selected variant's.
         */
        private fun updateCartButton(addToCart: AddToCart?) {
            if (ConstantValues.getAppControlByKey(
                    "addToCart"
                ) == 1
            ) {
                val qty =
                    addToCart?.cart?.customersCartQuantity ?: product.productInCartQuantity
                product.productInCartQuantity = qty
                // Negative quantities show as 0. Example: -1 gives a field of 0 and a "+" button.
                val validQty = if (qty > 0) qty else 0

                // The out-of-stock state here depends only on the product's total stock, not on
                // the selected variant.
                if (product.availableStock  <= 0) {
                    binding.addToCart.background =
                        Shapes().createRectangleDrawable(
                            Utils.dynamicStrColor(),
                            5F,
                            App.instance as Context
                        )

                    binding.tvOutOfStock1.background =
                        Shapes().createRectangleDrawable(
                            Utils.dynamicStrColor(),
                            5F,
                            App.instance as Context
                        )

                    binding.llQnt.visibility = View.GONE
                    binding.tvOutOfStock3.visibility = View.VISIBLE
                    binding.tvOutOfStock1.visibility = View.VISIBLE
                    binding.tvOutOfStock3.text = "" + Utils.getValueByKey("out_of_stock_label")
                    binding.tvOutOfStock1.text = "" + Utils.getValueByKey("out_of_stock_label")
                    binding.tvBuyNow.text = "" + Utils.getValueByKey("out_of_stock_label")
                    binding.tvOutOfStock3.background =
                        Shapes().createRectangleDrawable(
                            Utils.dynamicStrColor(),
                            5F,
                            mActivity as Context
                        )
                    binding.tvBuyNow.isEnabled = false
                    binding.tvOutOfStock1.isEnabled = true

                } else {

                    binding.etQty.setText(validQty.toString())

                    // Fills the translated button template. Example: with "Add to cart ({})", a
                    // quantity of 2 gives "Add to cart (2)" and a quantity of 0 gives "Add to cart
                    // ". A missing key falls back to an empty template.
                    binding.tvBuyNow.text =
                        if(qty <= 0) "" + TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("({})","")
                        else "" + TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("{}",validQty.toString())


                    binding.tvBuyNow.isEnabled = true
                    binding.addToCart.isEnabled = true
                    binding.tvOutOfStock3.visibility = View.GONE
                    binding.llQnt.visibility = View.VISIBLE

                    binding.addToCart.background =
                        Shapes().createOvalDrawable(
                            App.instance as Context,
                            Utils.dynamicStrColor(), 25f
                        )
                    binding.addToCart.text = if (validQty <= 0) "+" else validQty.toString()
                }

                // Check Stock For The Variant
                if (product.productHaveVariants) {
                    checkStock()
                }
            }

        }


        override fun onClick(view: View?) {
            if (view == binding.backArrow) {
                mActivity.supportFragmentManager.popBackStack()
            }
            // The bottom sheet gets the product's review list as it stands at the moment of the
            // click.
            if(view == binding.scrollingContent.viewAll){

                val productBottomSheet = ReviewsBottomSheet(product.productReviews)

                productBottomSheet.show(fm,"SingleProductDetailsFragment")
            }

        }




        /**
         * Applies the dynamic theme colours to the indicators, progress bar, section borders,
         * buttons and accent texts across all three layouts. It runs once per view, before any
         * data is bound.
         */
        private fun themeColorChange() {
            with(binding) {
                dotsIndicator.selectedDotColor = Utils.dynamicColor()
                progressBar.indeterminateTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())

                llMainReviews.background =
                    Shapes().bgWhiteStrokeAccentRadius(
                        mActivity as Context,
                        0F,
                        Utils.dynamicStrColor()
                    )
                llMainDetails.background =
                    Shapes().bgWhiteStrokeAccentRadius(
                        mActivity as Context,
                        0F,
                        Utils.dynamicStrColor()
                    )
                llWishlist3.background =
                    Shapes().bgWhiteStrokeAccentRadius(
                        mActivity as Context,
                        0F,
                        Utils.dynamicStrColor()
                    )
                llShare3.background =
                    Shapes().bgWhiteStrokeAccentRadius(
                        mActivity as Context,
                        0F,
                        Utils.dynamicStrColor()
                    )
                llShare2.background =
                    Shapes().bgWhiteStrokeAccentRadius(
                        mActivity as Context,
                        5F,
                        Utils.dynamicStrColor()
                    )
                tvBuyNow.background = Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(),
                    5F,
                    mActivity as Context
                )

                rating3.progressTintList =
                    ColorStateList.valueOf(
                        Utils.dynamicColor()
                    )

                scrollingContent.rating.progressTintList =
                    ColorStateList.valueOf(
                        Utils.dynamicColor()
                    )


                Utils.imageViewColorChange(ivShare3)
                Utils.imageViewColorChange(ivShare2)
                Utils.imageViewColorChange(btnMinus3)
                Utils.imageViewColorChange(btnPlus3)
                Utils.imageViewColorChange(btnReviews)
                Utils.imageViewColorChange(btnDetails)

                Utils.setTextColorAccent(etQty)
                Utils.setTextColorAccent(tvReviewsTitle3)
                Utils.setTextColorAccent(tvDetailsTitle3)

                Utils.setTextColorAccent(tvShare)
                binding.dotsIndicator3.selectedDotColor = Utils.dynamicColor()

                binding.scrollingContent.viewAll.background = Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(), 0F, mActivity as Context
                )

                Utils.setTextColorAccent(binding.scrollingContent.ratingValue)
                Utils.setTextColorAccent(binding.scrollingContent.tvRatingDetails)
            }
        }


        private fun relatedProduct() {
            with(binding) {
                // The shop theme sets the column count: "1" and "4" give two columns, "2" and "3"
                // give one column, and any other value gives two.
                when (Utils.getValueByKey("mobile_shop_pages_theme")) {
                    "1" -> {
                        scrollingContent.relatedRecyclerView.layoutManager =
                            GridLayoutManager(mActivity as Context, 2)
                        rvRelatedProduct2.layoutManager =
                            GridLayoutManager(mActivity as Context, 2)
                    }

                    "2" -> {
                        rvRelatedProduct.layoutManager =
                            GridLayoutManager(mActivity as Context, 1)
                        rvRelatedProduct2.layoutManager =
                            GridLayoutManager(mActivity as Context, 1)
                    }

                    "4" -> {
                        scrollingContent.relatedRecyclerView.layoutManager =
                            GridLayoutManager(mActivity as Context, 2)
                        rvRelatedProduct2.layoutManager =
                            GridLayoutManager(mActivity as Context, 2)
                    }

                    "3" -> {
                        rvRelatedProduct.layoutManager =
                            GridLayoutManager(mActivity as Context, 1)
                        rvRelatedProduct2.layoutManager =
                            GridLayoutManager(mActivity as Context, 1)
                    }

                    else -> {
                        rvRelatedProduct.layoutManager =
                            GridLayoutManager(mActivity as Context, 2)
                        rvRelatedProduct2.layoutManager =
                            GridLayoutManager(mActivity as Context, 2)
                    }
                }
                rvRelatedProduct.hasFixedSize()
                rvRelatedProduct2.hasFixedSize()


                // One adapter over relatedProductsList is set on all three related lists, so the
                // in-place update below reaches every layout.
                productAdapter =
                    BannersProductAdapter(sharedViewModel, mActivity, relatedProductsList)
                rvRelatedProduct.adapter = productAdapter
                rvRelatedProduct2.adapter = productAdapter
                // Add Related Products List
                scrollingContent.relatedRecyclerView.adapter = productAdapter

                // Requests related products by product.id. The result replaces the list contents
                // in place; an empty result hides the related headers and lists in every layout,
                // otherwise they are shown. Errors are shown as a toast.
                sharedViewModel.requestPaginatedRelatedProducts(product.id.toString())
                    .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                        decorated = { result ->

                            relatedProductsList.clear()
                            relatedProductsList.addAll(result.products)
                            if (result.products.isEmpty()) {
                                scrollingContent.relatedTxt.visibility = View.GONE
                                binding.relatedTxt2.visibility = View.GONE
                                binding.relatedTxt3.visibility = View.GONE
                                rvRelatedProduct.visibility = View.GONE
                                rvRelatedProduct2.visibility = View.GONE
                                scrollingContent.relatedRecyclerView.visibility = View.GONE
                            } else {
                                scrollingContent.relatedTxt.visibility = View.VISIBLE
                                binding.relatedTxt2.visibility = View.VISIBLE
                                binding.relatedTxt3.visibility = View.VISIBLE
                                rvRelatedProduct.visibility = View.VISIBLE
                                rvRelatedProduct2.visibility = View.VISIBLE
                                scrollingContent.relatedRecyclerView.visibility = View.VISIBLE
                            }
                            productAdapter.notifyDataSetChanged()

                        },
                        errorView = ToastMessageErrorView(mActivity)
                    ))

            }
        }


        /**
         * Builds layout 2's tab strip of Description, Reviews and product sections, and fills the
         * section lists of layouts 1 and 3. Tapping a section greys both tab labels, hides both
         * underlines and shows that section's text in tvDescription2.
         */
        private fun projectSectionTab() {
            with(binding) {

                // With no description but with sections, the text area opens on the first
                // section's description.
                if (product.descriptions == null && !product.product_sections.isEmpty()) {
                    tvDescription2.text = "" + product.product_sections[0].description
                    rvProductSection2.adapter =
                        ProductSectionAdapter(
                            mActivity,
                            product.product_sections
                        ) { view, position ->
                            viewReviews.visibility = View.GONE
                            viewDescription.visibility = View.GONE
                            tvReviews2.setTextColor(
                                ContextCompat.getColor(
                                    mActivity as Context,
                                    R.color.coolGray
                                )
                            )
                            tvDescriptionLabel2.setTextColor(
                                ContextCompat.getColor(
                                    mActivity as Context,
                                    R.color.coolGray
                                )
                            )
                            tvDescription2.text =
                                "" + product.product_sections[position].description
                        }
                } else {
                    // The same -1 value is passed as the selected position each time the section
                    // adapter is rebuilt, here and in both tab listeners.
                    val selectedProductPosition = -1
                    rvProductSection2.adapter = ProductSectionAdapter(
                        mActivity,
                        product.product_sections,
                        selectedProductPosition
                    ) { view, position ->
                        viewReviews.visibility = View.GONE
                        viewDescription.visibility = View.GONE
                        tvReviews2.setTextColor(
                            ContextCompat.getColor(
                                mActivity as Context,
                                R.color.coolGray
                            )
                        )
                        tvDescriptionLabel2.setTextColor(
                            ContextCompat.getColor(
                                mActivity as Context,
                                R.color.coolGray
                            )
                        )
                        tvDescription2.text =
                            "" + product.product_sections[position].description
                    }
                    llDescription2.performClick()
                }

                // Change tabs color
                llReviews2.setOnClickListener {
                    tvDescription2.visibility = View.GONE
                    viewReviews.setBackgroundColor(Utils.dynamicColor())
                    viewReviews.visibility = View.VISIBLE
                    binding.llReviewsData2.visibility =
                        if (product.productReviews.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvReviewsNoDataFound2.visibility =
                        if (product.productReviews.isEmpty()) View.VISIBLE else View.GONE
                    Utils.setTextColorAccent(tvReviews2)
                    viewDescription.visibility = View.GONE
                    tvDescriptionLabel2.setTextColor(
                        ContextCompat.getColor(
                            mActivity as Context,
                            R.color.coolGray
                        )
                    )


                    rvProductSection2.adapter =
                        ProductSectionAdapter(
                            mActivity,
                            product.product_sections,
                            -1
                        ) { view, position ->
                            viewReviews.visibility = View.GONE
                            viewDescription.visibility = View.GONE
                            tvReviews2.setTextColor(
                                ContextCompat.getColor(
                                    mActivity as Context,
                                    R.color.coolGray
                                )
                            )
                            tvDescriptionLabel2.setTextColor(
                                ContextCompat.getColor(
                                    mActivity as Context,
                                    R.color.coolGray
                                )
                            )
                            tvDescription2.text =
                                "" + product.product_sections[position].description
                        }
                }

                // The Description tab shows the description with its underline, hides every review
                // view and rebuilds the section list with -1.
                llDescription2.setOnClickListener {
                    tvDescription2.visibility = View.VISIBLE
                    viewDescription.setBackgroundColor(Utils.dynamicColor())
                    viewDescription.visibility = View.VISIBLE
                    Utils.setTextColorAccent(tvDescriptionLabel2)
                    llReviewsData2.visibility = View.GONE
                    tvReviewsNoDataFound2.visibility = View.GONE
                    viewReviews.visibility = View.GONE
                    tvReviews2.setTextColor(
                        ContextCompat.getColor(
                            mActivity as Context,
                            R.color.coolGray
                        )
                    )


                    rvProductSection2.adapter =
                        ProductSectionAdapter(
                            mActivity,
                            product.product_sections,
                            -1
                        ) { view, position ->
                            viewReviews.visibility = View.GONE
                            viewDescription.visibility = View.GONE
                            tvReviews2.setTextColor(
                                ContextCompat.getColor(
                                    mActivity as Context,
                                    R.color.coolGray
                                )
                            )
                            tvDescriptionLabel2.setTextColor(
                                ContextCompat.getColor(
                                    mActivity as Context,
                                    R.color.coolGray
                                )
                            )
                            tvDescription2.text =
                                "" + product.product_sections[position].description
                        }
                }


                // A non-empty description opens the Description tab through the listener set just
                // above, while an empty or null description hides that tab.
                if (product.descriptions != null) {
                    if (product.descriptions!!.isNotEmpty()) llDescription2.performClick() else llDescription2.visibility =
                        View.GONE
                } else {
                    llDescription2.visibility = View.GONE
                }


                // The section lists of layouts 1 and 3 ignore taps.
                rvProductSection3.adapter =
                    ProductSectionAdapter(mActivity, product.product_sections) { view, position ->
                    }
                scrollingContent.rvProductSection1.adapter =
                    ProductSectionAdapter(mActivity, product.product_sections) { view, position ->
                    }
            }

        }

        /**
         * Recomputes the stock, quantity limits and in-cart count for the current selection, then
         * redraws the stock and price views. It sets selectedSizePosition to the child in
         * product_variant_child_id, or to 0 when none is chosen, so stock and cart count are read
         * from that child of the selected color. Stock comes from the first source that applies: that child,
         * then the selected variant, then product.availableStock. Example: if that child has
         * stock 5, maxValue becomes 5 and value becomes 1; with stock 0 both become 0.
         */
        private fun checkStock() {

            // Initialize values
            value = 1
            // Example: children with ids [7, 9] and product_variant_child_id 9 give index 1, while
            // an id of 0 or one not in the list gives 0.
            selectedSizePosition = product.productVariants.getOrNull(selectedColorPosition)?.children
                ?.indexOfFirst { it.id == product_variant_child_id }?.takeIf { it >= 0 } ?: 0

            // Safely extract product and variants
            val hasVariants = product.productHaveVariants && product.productVariants.isNotEmpty()
            val selectedVariant = product.productVariants.getOrNull(selectedColorPosition)
            val selectedChild = selectedVariant?.children?.getOrNull(selectedSizePosition)
            // True only when the selected color has at least one child.
            val hasChildren = selectedVariant?.children?.isNotEmpty() == true && selectedVariant != null

            // Determine stock
            val stock = when {
                // Because selectedSizePosition falls back to 0, a color with children reads the
                // first child's stock until another child is picked.
                hasVariants && hasChildren && selectedChild != null -> selectedChild.stock
                hasVariants && selectedVariant != null -> selectedVariant.stock
                else -> product.availableStock
            }.also {
                maxValue = it
                value = if (it > 0) 1 else 0
            }

            // Determine current quantity
            val qty = if (stock > 0) {
                // Out of stock always shows 0. Otherwise the in-cart count comes from the chosen
                // child when the variant's isChildren flag is true, from the variant for other
                // variant products, and from the product itself when there are no variants.
                when {
                    hasVariants && selectedVariant?.isChildren == true -> selectedChild?.product_in_cart_qty ?: 0
                    hasVariants -> selectedVariant?.product_in_cart_qty ?: 0
                    else -> product.productInCartQuantity
                }
            } else {
                0
            }

            // Update UI based on stock status
            if (stock > 0) {
                showInStockState(qty)
            } else {
                showOutOfStockState()
            }

            // Update price UI if variants exist
            updatePriceUI()
        }

        /**
         * Enables and shows the cart controls for a positive stock. The add button shows "+" for a
         * count of 0 or less and the count otherwise, for example "3".
         */
        private fun showInStockState(cartQty: Int) {
            // Enable main action views
            binding.tvBuyNow.isEnabled = true
            binding.addToCart.isEnabled = true

            // Show UI for in-stock state
            binding.addToCart.visibility = View.VISIBLE
            binding.llQnt.visibility = View.VISIBLE
            binding.tvOutOfStock3.visibility = View.GONE
            binding.tvOutOfStock1.visibility = View.GONE


            // Apply themed background and update button text
            val themedBackground = Shapes().createOvalDrawable(
                App.instance as Context,
                Utils.dynamicStrColor(), 25f
            )

            binding.addToCart.background = themedBackground
            binding.addToCart.text = if (cartQty <= 0) "+" else cartQty.toString()

            // Update quantity field
            binding.etQty.setText(cartQty.toString())


            // The buy-now text fills the "{}" of the add_to_bag template with the count, or
            // removes "({})" when the count is 0. The fallback "Add to Cart" contains neither, so
            // it stays unchanged.
            val cartTxt = TranslationUtils.getStringByKey("product_detail_add_to_bag_button", "Add to Cart")
            // Set Buy Now button text
            binding.tvBuyNow.text =
                if (cartQty > 0) {
                    cartTxt?.replace("{}", cartQty.toString())
                } else {
                    cartTxt?.replace("({})", "")
                }


        }

        /**
         * Hides the add button and quantity row, shows the out_of_stock_label text in both labels
         * and on the disabled buy-now button, and keeps tvOutOfStock1 enabled.
         */
        private fun showOutOfStockState() {
            val borderColor = Utils.dynamicStrColor()
            val outOfStockText = Utils.getValueByKey("out_of_stock_label")

            // Prepare backgrounds
            val outOfStockTop = Shapes().createRectangleDrawable(
                borderColor,
                5F,
                App.instance as Context
            )

            val outOfStockBottom = Shapes().createRectangleDrawable(
                borderColor,
                5F,
                mActivity as Context
            )

            // Set background and text for out-of-stock views
            binding.tvOutOfStock1.background = outOfStockTop
            binding.tvOutOfStock3.background = outOfStockBottom

            binding.tvOutOfStock1.text = outOfStockText
            binding.tvOutOfStock3.text = outOfStockText
            binding.tvBuyNow.text = outOfStockText

            // Control visibility and interactivity
            binding.tvBuyNow.isEnabled = false
            binding.tvOutOfStock1.isEnabled = true

            binding.llQnt.visibility = View.GONE
            binding.addToCart.visibility = View.GONE
            binding.tvOutOfStock1.visibility = View.VISIBLE
            binding.tvOutOfStock3.visibility = View.VISIBLE
        }

        /**
         * Only products with variants are repriced, from the selected color. If
         * selectedColorPosition is out of range it returns and leaves the product-level prices in
         * place.
         */
        private fun updatePriceUI() {
            if (product.productHaveVariants) {
                val variant = product.productVariants.getOrNull(selectedColorPosition) ?: return

                // Ensure variant pricing is valid
                val originalPrice = Utils.priceFormat(variant.price)
                // A discountedPrice of "0" becomes null, so it counts the same as having no
                // discount.
                val discountedPrice = variant.discountedPrice.takeIf { it != "0" }
                val hasTimeLeft = product.timeLeft != 0L

                // The discount is shown only while an offer is running. Example: price "50",
                // discounted "40" and timeLeft 120 show 40 with 50 as the old price; a discounted
                // value of "0" shows only 50 and hides the old prices.
                if (hasTimeLeft && !discountedPrice.isNullOrEmpty()) {
                    val finalPriceDiscounted = Utils.priceFormat(discountedPrice.toString())
                    with(binding) {
                        tvSellingPrice2.text = finalPriceDiscounted
                        tvSellingPrice3.text = finalPriceDiscounted
                        scrollingContent.currencyWithValue.text = finalPriceDiscounted

                        tvOriginalPrice2.apply {
                            text = originalPrice
                            visibility = View.VISIBLE
                        }
                        tvOriginalPrice3.apply {
                            text = originalPrice
                            visibility = View.VISIBLE
                        }
                        scrollingContent.oldCurrencyWithValue.apply {
                            text = originalPrice
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    // No time left or no variant discount: Show base price only
                    with(binding) {
                        tvSellingPrice2.text = originalPrice
                        tvSellingPrice3.text = originalPrice
                        scrollingContent.currencyWithValue.text = originalPrice

                        tvOriginalPrice2.visibility = View.GONE
                        tvOriginalPrice3.visibility = View.GONE
                        scrollingContent.oldCurrencyWithValue.visibility = View.GONE
                    }
                }
            }

        }

        /**
         * Starts only when the product's total stock is positive. Products with variants need a
         * selected color and, while the child list is visible, a selected child, before the
         * variant request is sent; products without variants go through the plain request when the
         * addToCart control is 1.
         */
        private fun addToCart() {
            if (product.availableStock > 0) {
                if (product.productHaveVariants) {
                    if (product_variant_id <= 0) {
                        Toasty(mActivity as Context).showInfoToasty(
                            TranslationUtils.getStringByKey(
                                "product_detail_please_select_variant",
                                "product details please select variant"
                            )!!
                        )
                    } else if (binding.rvChildVariant2.visibility == View.VISIBLE && product_variant_child_id <= 0) {

                            Toasty(mActivity as Context).showInfoToasty(
                                TranslationUtils.getStringByKey(
                                    "product_detail_please_select_child_variant",
                                    "product details please select child variant"
                                )!!
                            )
                        } else {

                        ConstantValues.preventDoubleClick(binding.tvBuyNow, 1000L)
                        // Example: product 42 with variant 11 and no child sends product_id "42",
                        // device_id and product_variant_id "11", with no product_variant_child_id
                        // key.
                        val params: HashMap<String, String> = HashMap()
                        params["product_id"] = product.id.toString()
                        params["device_id"] = ConstantValues.deviceId(mActivity)
                        if (product_variant_id != 0) params["product_variant_id"] =
                            product_variant_id.toString()
                        if (product_variant_child_id != 0) params["product_variant_child_id"] =
                            product_variant_child_id.toString()

                        ConstantValues.addToCartWithHaveVariantsRequest(
                            fm, mActivity, params, product, binding.progressBar,
                            object : OnCompletedListenerDynamic<AddToCart> {
                                // Stores the new cart quantity on the product, hides the progress
                                // and updates the shared badge count. It then marks the matching
                                // variant and child as in the cart with that quantity, so that
                                // checkStock reads the new count for the current selection.
                                override fun onCompleted(model: AddToCart) {

                                    product.productInCartQuantity =
                                        model.cart.customersCartQuantity
                                    product.cartQuantity = model.cart.customersCartQuantity
                                    product.cartQuantity = model.cart.customersCartQuantity

                                    binding.progressBar.visibility = View.GONE
                                    product.productInCartQuantity =
                                        model.cart.customersCartQuantity
                                    sharedViewModel.updateBadgeCount(
                                        mActivity,
                                        model.cartItemsCount
                                    )
                                    // Update stock qty in the local product data

                                    if (product.productHaveVariants) {
                                        // Get the variant and child information from the model
                                        val variantId = model.cart.product_variant_id
                                        val childId = model.cart.product_variant_child_id

                                        // If the response carries no variant id, or one not in the
                                        // list, the local variants are left unchanged.
                                        if (variantId != null) {
                                            // Find index of variant with this ID
                                            val variantIndex =
                                                product.productVariants.indexOfFirst { it.id == variantId }

                                            if (variantIndex != -1) {

                                                val oldData =
                                                    product.productVariants[variantIndex]

                                                oldData.isSelectedInCart = true
                                                oldData.product_in_cart_qty =
                                                    model.cart.customersCartQuantity

                                                if (childId != null) {
                                                    // Find index of child with this ID
                                                    val childIndex =
                                                        oldData.children.indexOfFirst { it.id == childId }

                                                    if (childIndex != -1) {

                                                        oldData.children[childIndex].isSelectedInCart =
                                                            true
                                                        oldData.children[childIndex].product_in_cart_qty =
                                                            model.cart.customersCartQuantity
                                                    }
                                                } else {
                                                    Timber.d("checkStock onCompleted: ${oldData.product_in_cart_qty}")
                                                }
                                            }
                                        }
                                    }

                                    // Check the stock based on our updated data
                                    checkStock()

                                    // The snackbar is shown only while the fragment is still
                                    // attached, since the response can arrive after the user has
                                    // left.
                                    if (isAdded) showAddedToCartSnackBar(model.cartItemsCount)
                                }

                                // Hides the progress when the request ends without a completed
                                // response.
                                override fun ondismiss() {
                                    binding.progressBar.visibility = View.GONE

                                }

                            })
                    }
                } else {

                    // Products without variants go through the plain cart request only when the
                    // addToCart app control is 1; otherwise the tap does nothing.
                    if (ConstantValues.getAppControlByKey(
                            "addToCart"
                        ) == 1
                    ) {
                        ConstantValues.addToCartRequest(
                            sharedViewModel,
                            fm,
                            mActivity,
                            product,
                            binding.progressBar,
                            object : OnCompletedListenerDynamic<AddToCart> {
                                override fun ondismiss() {
                                    super.ondismiss()
                                }

                                // Writes the returned quantity through updateCartButton and onto
                                // the product, updates the badge, refreshes the profile and
                                // redraws the in-stock controls with the new count.
                                override fun onCompleted(model: AddToCart) {
                                    updateCartButton(model) // Update Cart Button
                                    product.productInCartQuantity =
                                        model.cart.customersCartQuantity // Set Product Qty
                                    binding.progressBar.visibility = View.GONE

                                    sharedViewModel.updateBadgeCount(
                                        mActivity,
                                        model.cartItemsCount
                                    )

                                    updateCartButton(model)
                                    getUserProfile(sharedViewModel)

                                    showInStockState(product.productInCartQuantity)

                                    if (isAdded) showAddedToCartSnackBar(model.cartItemsCount)
                                }
                            })
                    }
                }
            } else {
                // A product whose total stock is 0 or less only gets a fixed English toast.
                Toast.makeText(
                    requireContext(),
                    "This product is out of stock on the store",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Opens the chart dialog with the activity as its context.
         */
        private fun showChartDialog(data: ArrayList<ProductSizeChat>, title: String) {
            showProductSizeChartDialog(mActivity as Context, data, title)
        }


        companion object {
            /**
             * A fixed tag string for this fragment class.
             */
            const val TAG: String = "SingleProductDetailsFragment"
        }

    }
