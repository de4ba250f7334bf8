/*
 * Shows one product's detail screen: it loads the product, its add-on categories and its related
 * products through SharedViewModel, binds them into the layout, and keeps a running total as the
 * user picks a variant, a child variant, add-ons and a quantity. onViewCreated builds the adapters
 * over lists the fragment owns, then either starts the three requests or, once a product has
 * arrived, only rebinds it through dataSet(). dataSet() fills the views, starts the sale countdown
 * for products without variants and wires the quantity, close, add-to-cart and favourite buttons.
 * Every selection change ends in calculate(), which reads product, selectVariant, selectAddOn and
 * qnt to rebuild the total and the add button's look. When the arguments mark the screen as opened
 * from the cart, the stored variant, quantity and add-ons are preselected.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.model.AddOnData
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.products.ProductImage
import com.cyrilin.hi5.data.model.products.ProductVariant
import com.cyrilin.hi5.databinding.FragmentRestaurantBinding
import com.cyrilin.hi5.ui.main.adapters.BannersProductAdapter
import com.cyrilin.hi5.ui.main.adapters.RestaurantAddonCategoryAdapter
import com.cyrilin.hi5.ui.main.adapters.RestaurantSliderAdapter
import com.cyrilin.hi5.ui.main.adapters.RestaurantVariantAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.RestaurantChildVariantBottomSheet
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

/**
 * Selection state lives in fields of the fragment instance rather than in the view, so a rebuilt
 * view picks up the same variant, add-ons and quantity.
 */
class RestaurantFragment : BaseFragment() {

    // variables of products
    lateinit var product: Product
    /**
     * Replaced on every inflation; the click handlers and observers read this field, so they
     * always write to the newest view.
     */
    lateinit var binding: FragmentRestaurantBinding
    /**
     * Scoped to the activity, so the same SharedViewModel instance is shared with other screens of
     * that activity.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Changed only by the scroll listener while the scroll position is between 251 and 500.
     */
    var isToolbarVisible = false
    /**
     * Stays 0 unless the arguments carry a "Product"; the three requests send this id as text.
     */
    var productId: Int = 0
    var variantAdapter: RestaurantVariantAdapter? = null
    /**
     * Null means no variant chosen yet; for a product with variants calculate() then uses a base
     * price of 0 and the add button refuses the request.
     */
    var selectVariant: ProductVariant? = null
    /**
     * Needed only when the chosen variant has isChildren set; cleared whenever a plain variant is
     * picked.
     */
    var childSelectVariant: Children? = null
    /**
     * The same list object is handed to the variant adapter, so filling it in dataSet() is what
     * the list shows; a non-empty list also makes a variant choice mandatory.
     */
    var variantList: ArrayList<ProductVariant> = arrayListOf()

    // variables for add ons
    var addOn1Arr: ArrayList<AddOnData> = arrayListOf()
    /**
     * Built over addOn1Arr and selectAddOn, so the adapter sees both the categories and the
     * current picks without copies.
     */
    var addOn1Adapter: RestaurantAddonCategoryAdapter? = null
    /**
     * Toggled by add-on clicks, priced in calculate() and sent as addon[i][product_id] fields when
     * adding to the cart.
     */
    var selectAddOn: ArrayList<Product> = arrayListOf()

    // variables for related products
    private var countDownTimer : CountDownTimer? = null
    /**
     * Kept at 1 or more by the minus button; overwritten by customersCartQuantity when opened from
     * the cart.
     */
    var qnt: Int = 1
    /**
     * Created in onViewCreated over relatedProductsList, which the related-products observer
     * refills in place.
     */
    lateinit var productAdapter: BannersProductAdapter
    var relatedProductsList: ArrayList<Product> = arrayListOf()

    /**
     * Result of calculate(): (base price + every selected add-on price) × qnt.
     */
    var finalTotal: Double = 0.0
    /**
     * Set only once the product detail response arrives; until then a rebuilt view sends all three
     * requests again.
     */
    var isApiCalled = false
    /** When the product arrived, so that a rebuilt view counts the sale down from the time left now. */
    private var loadedAt = 0L

    /**
     * Runs once per fragment instance, before any view exists, so the view model and the
     * placeholder product are ready for the first onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        // Empty placeholder until the detail response replaces it, so code that touches product
        // before then has an object to read.
        product = Product()

        // ViewModel
        sharedViewModel = ViewModelProvider(mActivity).get(SharedViewModel::class.java)
        // Gives the shared view model a fresh holder for product details each time a new instance
        // of this fragment is created.
        sharedViewModel.productDetailByIdLiveData = MutableLiveData()
    }

    /**
     * Called for each view the fragment builds; the host activity's toolbar is hidden because this
     * layout has its own toolbar faded in by scrolling.
     */
    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mActivity = requireActivity()
        hideToolbarOfMainHostActivity()
        // Inflate the layout for this fragment
        binding = FragmentRestaurantBinding.inflate(inflater!!, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label chip takes the accent colour from Utils.dynamicStrColor() with 8-unit rounded
        // corners.
        binding.tvLabel.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),8f,mActivity)
        binding.tvRequired.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),8f,mActivity)
        binding.tvRequired.background = Shapes().createRectangleDrawable("#FF000000",8f,mActivity)
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?,
                                                             scrollX: Int,
                                                             scrollY: Int,
                                                             oldScrollX: Int,
                                                             oldScrollY: Int
            ->
            if (scrollY <= 250) {
                binding.toolbar.alpha = 0f // Fully transparent up to 250px
            } else if (scrollY in 251..500) {
                // Gradually increase opacity from 0 at 250px to 1 at 500px
                // when scrollY is 250, opacity = (250 -250 / 500-250) = 0
                // when scrollY is 375, opacity = (375 - 250 / 500-250) = 0.5
                // when scrollY is 500, opacity = (500 - 250 / 500-250) = 1
                val opacity = (scrollY - 250).toFloat() / (500 - 250).toFloat()
                binding.toolbar.alpha = opacity
                // Within this band opacity reaches 1 only at exactly 500, so that is the one
                // scroll position here that sets isToolbarVisible to true.
                isToolbarVisible = opacity >= 1f
            } else if (scrollY > 500) {
                // Set toolbar opacity to 1f when scrolled beyond 500px
                binding.toolbar.alpha = 1f
            }
        })

        // Initialize Product adapter with an empty list
        productAdapter = BannersProductAdapter(sharedViewModel,mActivity,relatedProductsList)

        // variants
        variantAdapter = RestaurantVariantAdapter(mActivity,variantList,object : OnClickListenerDynamic<ProductVariant> {
            // Variants with children open a bottom sheet and commit nothing until a child is
            // picked, so dismissing the sheet keeps the earlier selection; plain variants are
            // committed at once.
            override fun onItemClickListener(modelParent: ProductVariant) {
                if (modelParent.isChildren) {
                    val bottomSheet = RestaurantChildVariantBottomSheet(modelParent, object :
                        OnClickListenerDynamic<Children> {
                        override fun onItemClickListener(model: Children) {
                            selectVariant = modelParent
                            // Looks the variant up again by id text in the product's own variant
                            // list, so selectVariant points at the element later marked as in
                            // cart; it becomes null if no id matches.
                            selectVariant = product.productVariants.firstOrNull { "${it.id}" == "${selectVariant?.id}" }
                            // Index used for the highlighted row; -1 when the id is not in the
                            // list.
                            val pos = product.productVariants.indexOfFirst { it.id == selectVariant?.id }
                            variantAdapter?.selectedPos = pos
                            binding.tvVariantName.text = "${modelParent.variantName}"
                            variantAdapter?.notifyDataSetChanged()
                            // Set before calculate() so the button turns from dim grey to the
                            // accent colour in the same pass.
                            childSelectVariant = model
                            calculate()
                        }
                    })
                    bottomSheet.show(mActivity.supportFragmentManager, "RestaurantChildVariantBottomSheet")
                } else {
                    // A plain variant needs no sheet; its name is shown and the total recomputed
                    // straight away.
                    binding.tvVariantName.text = "${modelParent.variantName}"
                    selectVariant = modelParent
                    // A child chosen under another variant does not belong to this one.
                    childSelectVariant = null
                    calculate()
                }
            }
        })

        addOn1Adapter = RestaurantAddonCategoryAdapter(mActivity,addOn1Arr,selectAddOn ,object :
            OnClickListenerDynamic<Product> {
            override fun onItemClickListener(model: Product) {
                // A second tap on the same add-on removes it, so each add-on is counted at most
                // once; contains and remove match by Product equality. Example: with qnt 2,
                // tapping an add-on priced 5 raises the total by 10.
                if (selectAddOn.contains(model)) {
                    selectAddOn.remove(model)
                }else {
                    selectAddOn.add(model)
                }
                addOn1Adapter?.notifyDataSetChanged()
                calculate()
            }
        })

        // The fragment instance survives when its view is rebuilt, for example on return from the
        // back stack. The three requests therefore run once per instance once the product has
        // arrived, and a rebuilt view only rebinds the product already held. A view rebuilt before
        // that asks again, as its observers went with the old view.
        if (!isApiCalled) {
            // Fetch Bundle arguments
            val bundle = arguments
            // Only the id of the passed product is used; the full record comes from the detail
            // request below.
            bundle?.let {
                product.productCategories.clear()
                // get products here
                if (it.getSerializable("Product") != null) {
                    val data1 = it.getSerializable("Product") as? Product
                    productId = data1!!.id
                }
            }

            // Fetch product details from the backend
            showProgress()
            // Observed with viewLifecycleOwner, so results stop reaching this view once it is
            // destroyed.
            sharedViewModel.productDetailById(productId.toString()).observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { data ->
                        hideProgress()
                        arguments?.let{

                            // Opened from the cart: the cart's variant is matched by comparing ids
                            // as text, since variant_id arrives as a String, and the button label
                            // changes to the translated "Update item".
                            if (it.getBoolean("IsFromCart") == true) {
                                if (data.productHaveVariants) {
                                    val variant = data.productVariants.firstOrNull{
                                        "${it.id}"=="${arguments?.getString("variant_id")}" }
                                    // Taken from data, which becomes product just below, so it is
                                    // the same object dataSet() and calculate() later read.
                                    selectVariant = variant

                                    variantAdapter?.selectedPos = (
                                        data.productVariants.indexOfFirst { it.id == selectVariant?.id }
                                    )
                                    Timber.tag("BaseFragment").d("onItemClickListener-selectVariant: ${selectVariant?.id}")
                                    variantAdapter?.notifyDataSetChanged()
                                    binding.tvAddItemLabel.text = TranslationUtils.getStringByKey("product_detail_update_item_title","Update item")
                                }
                                // Falls back to 1 when the argument is missing.
                                qnt = arguments?.getInt("customersCartQuantity", 1)!!
                            }

                        }
                        // Order matters: product must hold the response and loadedAt the arrival
                        // time before dataSet() reads both for binding and for the countdown.
                        product = data
                        isApiCalled = true
                        loadedAt = SystemClock.elapsedRealtime()
                        dataSet()


                    },
                    object : ErrorView {
                        // On failure isApiCalled stays false, so a rebuilt view sends the requests
                        // again.
                        override fun showError(message: ApiErrorResponse) {
                            hideProgress()
                            ToastMessageErrorView(mActivity).showError(message)
                        }
                    }

                )
            )


            // Fetch add-ons from the backend
            sharedViewModel.productAddOnById(productId.toString()).observe(
                viewLifecycleOwner,
                ResourceObserver.decorateWithErrorHandling(
                    { data ->
                        addOn1Arr.clear()
                        // Refilled in place because the add-on adapter holds this list object.
                        addOn1Arr.addAll(data.categories)

                        // Cleared on each delivery so picks from an earlier response do not
                        // linger.
                        selectAddOn.clear()
                        arguments?.let {
                            if (it.getBoolean("IsFromCart") == true) {
                                val addonsString = arguments?.getString("addons")
                                if (addonsString != null) {
                                    try {
                                        // The addons argument is a JSON array of add-on product
                                        // ids; org.json's getString also returns numbers as text.
                                        // Example: [12, 15] selects every add-on in any category
                                        // whose id prints as "12" or "15".
                                        val addonsArray = JSONArray(addonsString)

                                        val productIds = mutableSetOf<String>()

                                        // Collect product IDs from the addonsArray
                                        for (i in 0 until addonsArray.length()) {
                                            val productId = addonsArray.getString(i)
                                            productIds.add(productId)
                                        }

                                        // Filter and add matching products to the list
                                        val matchingProducts = addOn1Arr.flatMap { it.products }
                                            .filter { productIds.contains(it.id.toString()) }

                                        selectAddOn.addAll(matchingProducts)
                                    } catch (e: JSONException) {
                                        // Malformed JSON leaves selectAddOn empty, so nothing is
                                        // preselected.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        // Redraws the categories and the checked state from selectAddOn.
                        addOn1Adapter?.notifyDataSetChanged()
                    },
                    object : ErrorView {
                        override fun showError(message: ApiErrorResponse) {
                            ToastMessageErrorView(mActivity).showError(message)
                        }
                    }

                )
            )
            // related products
            sharedViewModel.requestPaginatedRelatedProducts(productId.toString())
                .observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({

                    // Refilled in place because productAdapter holds this list object.
                    relatedProductsList.clear()
                    relatedProductsList.addAll(it.products)


                    // With no related products both the heading and the grid are hidden, so no
                    // empty section remains.
                    if (it.products.isEmpty()){
                        binding.relatedTxt.visibility = View.GONE
                        binding.rvRelatedProduct.visibility = View.GONE
                    }else {
                        binding.relatedTxt.visibility = View.VISIBLE
                        binding.rvRelatedProduct.visibility = View.VISIBLE

                    }

                    productAdapter.notifyDataSetChanged()

                }, ToastMessageErrorView(mActivity)))


        } else {
            // The product is already held, so only the view is rebound and no request is made.
            hideProgress()
            // Rebinding also restarts the countdown from the time left now and rewires the buttons
            // on the new view.
            dataSet()
        }

    }

    /**
     * Binds product into the current view and wires its listeners; it may run many times for one
     * product, once per view, so each step only sets state and does not stack up listeners.
     */
    private fun dataSet() {
        binding.tvItemTitle.text = product.name
        binding.tvToolbarTitle.text = product.name
        binding.tvLabel.text = product.label
        binding.tvItemDetails.text = product.descriptions

        // sales
        binding.priceDiv.isVisible = !product.productHaveVariants
        // The SKU line is formatted by Utils.setSkuDetails.
        binding.tvSkuDetails.let { Utils.setSkuDetails(it, product.sku) }
        // A timeLeft of 0 means no running sale: the plain price, no off badge. With a sale, a
        // discountedPrice of "0" shows the regular price plus the off badge with the old price
        // hidden; otherwise the discounted price is shown with the regular one as the old price.
        if (product.timeLeft == 0L) {
            // Price text is the user's default currency code, a space, then the formatted price.
            binding.currencyWithValue.text = ConstantValues.getPrefs().getCurrentUser()!!
                .defaultCurrency.code + " " + Utils.formatPrice(
                product.price.toString()
            )

            binding.offPrice.isVisible = false
        } else {

            if (product.discountedPrice.toString() == "0") {

                binding.currencyWithValue.text = ConstantValues.getPrefs().getCurrentUser()!!
                    .defaultCurrency.code + " " + Utils.formatPrice(
                    product.price.toString()
                )

                binding.offPrice.isVisible = true
                binding.oldCurrencyWithValue.isInvisible = true
            } else {

                binding.offPrice.isVisible = false

                binding.currencyWithValue.text = ConstantValues.getPrefs().getCurrentUser()!!
                    .defaultCurrency.code + " " + Utils.formatPrice(
                    product.discountedPrice.toString()
                )
                binding.oldCurrencyWithValue.text = ConstantValues.getPrefs().getCurrentUser()!!
                    .defaultCurrency.code + " " + Utils.formatPrice(
                    product.price.toString()
                )
            }

        }

        // count down timer

        if (!product.productHaveVariants) {
            // Cancels the timer of an earlier binding so only one timer writes to the clock.
            countDownTimer?.cancel()
            // Only products without variants get a countdown, from the time left less the seconds
            // since the product was loaded. A time left of 0 makes the timer finish at once, which
            // hides the clock and the off badge.
            countDownTimer = startCountdownTimer((product.timeLeft - (SystemClock.elapsedRealtime() - loadedAt) / 1000),{formattedTime ->
                binding.timeLeftTxt.text = formattedTime
            // The first tick reveals the clock, so it appears only once there is a value to show.
            if (!binding.imgTime.isVisible) {
                binding.imgTime.isVisible = true
                binding.timeLeftTxt.isVisible = true
            }
            },{
                // Invisible rather than gone, so the clock and badge keep their space in the
                // layout.
                binding.imgTime.isInvisible = true
                binding.timeLeftTxt.isInvisible = true
                binding.offPrice.isInvisible = true
            })
            countDownTimer?.start()

        }

        // Example: percentOff 20 with the default strings gives "20% off".
        binding.offPrice.text = "${product.percentOff}${getTranslateFromBackend("discountedPercentage","%")}" +
                " ${ConstantValues.getTranslateFromBackend("off_percentage","off")}"
        binding.offPrice.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 8f, mActivity)

        // varient

        if (product.productHaveVariants) {
            // The list is filled only for products with variants; the name slot shows the first
            // variant until the user picks one.
            if (product.productVariants.isNotEmpty()) {
                variantList.clear()
                variantList.addAll(product.productVariants)
                binding.tvVariantName.text = "${product.productVariants[0].variantName}"
            }

        }

        binding.rvVariant.adapter = variantAdapter
        binding.rvVariant.adapter = variantAdapter
        variantAdapter?.notifyDataSetChanged()
        // The variant section shows only when there are variants to choose from.
        binding.llVariant.isVisible = variantList.isNotEmpty()
        binding.tvLabel.isVisible = product.label!=null

        // product Image
        if (product.productImages.isEmpty()) {
            // With no gallery, a single entry built from productImage gives the slider one page;
            // since this adds to product's own list, a later rebind finds it non-empty and adds
            // nothing more.
            product.productImages.add(
                ProductImage(
                    0,
                    0,
                    "",
                    "${product.productImage ?: ""}",
                    "",
                    0
                )
            )
        }
        // image slider
        binding.viewImage.adapter = RestaurantSliderAdapter(mActivity, product.productImages)
        // Page dots show only when there is more than one image to swipe through.
        binding.intoTabLayout.isVisible = product.productImages.size > 1


        // Links the tab dots to the pager pages; the empty configuration leaves the tabs without
        // text.
        TabLayoutMediator(binding.intoTabLayout, binding.viewImage) { tab, position ->

        }.attach()

        // related Products
        binding.rvRelatedProduct.layoutManager =
            GridLayoutManager(mActivity, 2)
        binding.rvRelatedProduct.hasFixedSize()
        binding.rvRelatedProduct.adapter = productAdapter
        productAdapter.notifyDataSetChanged()

        // add on 1

        binding.rvAddOn1.adapter = addOn1Adapter
        addOn1Adapter?.notifyDataSetChanged()


        // The minus button stops at 1, so the quantity never reaches 0.
        binding.ivMinus.setOnClickListener {
            if (qnt > 1) {
                qnt = qnt.minus(1)
                calculate()
            }
        }
        // The plus button sets no upper bound here.
        binding.ivPlus.setOnClickListener {
            qnt = qnt.plus(1)
            calculate()
        }

        // Both close controls leave this screen by popping the activity's back stack.
        binding.ivClose.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }
        binding.llClose.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }

        // Builds the add-to-cart form fields from the product, device, quantity, variant, child
        // variant and add-ons, and refuses to send while a required variant or child is missing.
        binding.llAddItem.setOnClickListener {
            // Keeps the button from sending a second request within 2000 ms.
            ConstantValues.preventDoubleClick(binding.llAddItem, 2000)
            val jsonObject = HashMap<String, String>()
            jsonObject["product_id"] = product.id.toString()
            jsonObject["device_id"] = ConstantValues.deviceId(mActivity)
            jsonObject["customers_cart_quantity"] = qnt.toString()

            // These two checks match the dim grey button that calculate() shows in the same cases.
            if (variantList.isNotEmpty() && selectVariant==null) {
                Toasty(mActivity).showErrorToasty("Please select variant.")
                return@setOnClickListener
            }
            if (selectVariant?.isChildren == true && childSelectVariant==null) {
                Toasty(mActivity).showErrorToasty("Please select child variant.")
                return@setOnClickListener
            }
            if (selectVariant!=null) {
                jsonObject["product_variant_id"] = selectVariant?.id.toString()
            }
            if (childSelectVariant!=null) {
                jsonObject["product_variant_child_id"] = childSelectVariant?.id.toString()
            }

            // One field per add-on in selection order. Example: add-ons with ids 7 and 9 become
            // addon[0][product_id]=7 and addon[1][product_id]=9.
            selectAddOn.forEachIndexed { index, addon ->
                jsonObject["addon[$index][product_id]"] = addon.id.toString()
            }

            // The helper receives the progress bar along with the fields, and reports back through
            // onCompleted or ondismiss.
            ConstantValues.addToCartWithHaveVariantsRequest(
                mActivity.supportFragmentManager,
                mActivity,
                jsonObject,
                product,
                binding.progressBar,
                object :
                    OnCompletedListenerDynamic<AddToCart> {
                    override fun onCompleted(model: AddToCart) {
                        // Copies the cart's quantity onto the held product, so a rebind shows the
                        // updated cart state.
                        product.productInCartQuantity = model.cart.customersCartQuantity
                        product.cartQuantity = model.cart.customersCartQuantity
                        product.cartQuantity = (model.cart.customersCartQuantity)
                        binding.progressBar.isVisible = false
                        product.productInCartQuantity = model.cart.customersCartQuantity
                        // The cart badge shows the item count returned in the response.
                        sharedViewModel.updateBadgeCount(mActivity,model.cartItemsCount)

                        // Marks the variant, and its child if one was returned, as in the cart
                        // with the returned quantity; ids missing from the lists are ignored.
                        if (product.productHaveVariants) {
                            val selectedProductVariantId = model.cart.product_variant_id
                            val selectedProductVariantChildId =
                                model.cart.product_variant_child_id
                            selectedProductVariantId?.let {
                                val selIndex =
                                    product.productVariants.indexOfFirst { p1 -> p1.id == it }
                                if (selIndex != -1) {
                                    val variant = product.productVariants[selIndex]
                                    variant.isSelectedInCart = true
                                    variant.product_in_cart_qty = model.cart.customersCartQuantity
                                    if (selectedProductVariantChildId != null) {
                                        val childIndex = variant.children
                                            ?.indexOfFirst { p2 -> p2.id == selectedProductVariantChildId }
                                        childIndex?.let { childIndex1 ->
                                            if (childIndex1 != -1) {
                                                variant.children!![childIndex1].isSelectedInCart = (
                                                    true
                                                )
                                                variant.children!![childIndex1].product_in_cart_qty = (
                                                    model.cart.customersCartQuantity
                                                )
                                            }
                                        }
                                    } else {
                                        Timber.d("checkStock onCompleted: ${variant.product_in_cart_qty}")
                                    }
                                }
                            }
                        }


                        // The response can arrive after the fragment has left its activity, so the
                        // snackbar is shown only while it is still added.
                        if (isAdded) {
                            Utils.showAddedToCartSnackBar(
                                mActivity,
                                binding.llAddItem,
                                model.cartItemsCount
                            )

                        }

                    }

                    // Hides the spinner when the request ends without a completed result.
                    override fun ondismiss() {
                        binding.progressBar.isVisible = false
                    }
                }
            )

        }

        // reviews
        if ("0.00".equals(product.productRating,true) || Utils.getValueByKey("review_feature_enabled")=="0"){
            binding.llReviews.isVisible = false
        }else {
            binding.llReviews.isVisible = true
            binding.ratingValue.text = product.productRating

            // rating details
            binding.tvRatingDetails.text = "${product.productRating} ${ConstantValues.getTranslateFromBackend("ratings","Ratings")}"

            // Requires productRating to be numeric text here, since toFloat() parses it.
            binding.rating.rating = product.productRating.toFloat()
        }
        // The rating heading follows the reviews block, so neither appears without the other.
        binding.tvRatingLabel.isVisible = binding.llReviews.isVisible

        binding.llReviews.background = Shapes().bgWhiteStrokeAccentRadius(
            mActivity,10f,Utils.dynamicStrColor(),2f
        )
        Utils.setTextColorAccent(binding.ratingValue)
        Utils.setTextColorAccent(binding.tvRatingViewAll)
        Utils.setTextColorAccent(binding.tvRatingDetails)

        // favourite View
        setupFavoriteIcon(product, binding.ivFav,
            binding.progressBar,
            ConstantValues.getPrefs().getCurrentUser()
                ?.userType.equals("guest",true)
        ){}

        // The toolbar copy of the heart is wired the same way over the same product.
        setupFavoriteIcon(product, binding.ivToolbarFav,
            binding.progressBar,
            ConstantValues.getPrefs().getCurrentUser()
                ?.userType.equals("guest",true)
        ){}


        // calculate
        calculate()
        // The main layout stays hidden until the first full binding, so no half-filled screen is
        // shown.
        binding.llMain.isVisible = true

    }

    /**
     * Stops the countdown together with the view it writes to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown writes to this view; dataSet() starts a new one for a rebuilt view.
        countDownTimer?.cancel()
    }

    /**
     * Draws the heart from data.productSaved and sets its click: guests go to the login screen
     * with no request sent, other users send the save request and the icon flips only when it
     * completes.
     */
    private fun setupFavoriteIcon(data: Product,favView : ImageView,progressBar:ProgressBar,isGuest: Boolean,onCompleted:() -> Unit) {
        if (data.productSaved) {
            favView.setImageResource(R.drawable.ic_fav_white)
            Utils.imageViewColorChange(favView)
        } else {
            favView.setImageResource(R.drawable.baseline_favorite_border_24)
        }
        Utils.imageViewColorChange(favView)

        favView.setOnClickListener {

            if (isGuest) {
                mActivity.startActivity(
                    ConstantValues.goIntentWithOutClear(
                        mActivity, LoginActivity::class.java
                    )
                )
                return@setOnClickListener
            }
            progressBar.isVisible = true
            ConstantValues.savedProductRequest(
                data,
                progressBar,
                object : OnCompletedListener {
                    override fun onCompleted() {
                        // The saved flag is flipped locally only after the request completes, so a
                        // request that never completes leaves the icon unchanged.
                        data.productSaved = !data.productSaved
                        if (data.productSaved) {
                            favView.setImageResource(R.drawable.ic_fav_white)
                            Utils.imageViewColorChange(favView)
                        } else {
                            favView.setImageResource(R.drawable.baseline_favorite_border_24)
                        }
                        progressBar.isVisible = false
                        onCompleted()
                    }

                }
            )
        }
    }

    /**
     * Base is the product price, or for a variant product the chosen variant's discounted price,
     * or its price when the discounted text is "0", or 0 with no variant chosen; commas are
     * stripped before parsing. Example: "1,250" plus add-ons 50 and 25 gives 1325, times qnt 2 is
     * 2650.
     */
    fun calculate() {
        finalTotal = if (product.productHaveVariants) {
            when {
                selectVariant == null -> 0.0
                selectVariant?.discountedPrice.toString() != "0" -> selectVariant?.discountedPrice.toString()
                    .replace(",", "").toDouble()
                else -> {
                    selectVariant?.price.toString().replace(",", "").toDouble()
                }
            }
        } else {
            product.price.toString().replace(",", "").toDouble()
        }




        selectAddOn.forEach {
            finalTotal += it.price.toString().replace(",", "").toDouble()
        }

        finalTotal *= qnt

        binding.tvCount.text = "$qnt"
        // The total line hides at 0, for example a variant product with nothing chosen and no
        // add-ons.
        binding.tvTotal.isVisible = finalTotal > 0
        binding.tvTotal.text = "${
            Utils.priceFormat("$finalTotal")
        }"

        // The add button turns dim grey only while a chosen variant still needs a child, or while
        // a variant product has no variant and no add-on picked; otherwise it takes the accent
        // colour.
        if (variantList.isNotEmpty() && selectVariant!=null) {

            if (selectVariant?.isChildren == true && childSelectVariant == null) {
                binding.llAddItem.background = Shapes().createRectangleDrawable("#80BBBBBB",999f,mActivity)
                binding.tvAddItemLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.dim))
            } else {
                binding.llAddItem.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),999f,mActivity)
                binding.tvAddItemLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.white))
            }


        } else if (selectAddOn.isNotEmpty()){
            // Any picked add-on enables the button look even when no variant is chosen yet.
            binding.tvAddItemLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.white))
            binding.llAddItem.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),999f,mActivity)
        } else if (!product.productHaveVariants){
            // A product without variants always gets the accent colour.
            binding.llAddItem.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),999f,mActivity)
        }else {
            // Variant product with no choice and no add-ons: dim label and grey background.
            binding.tvAddItemLabel.setTextColor(ContextCompat.getColor(mActivity,R.color.dim))
            binding.llAddItem.background = Shapes().createRectangleDrawable("#80BBBBBB",999f,mActivity)
        }


        // Tints the plus and minus icons again on each recalculation.
        Utils.imageViewColorChange(binding.ivPlus)
        Utils.imageViewColorChange(binding.ivMinus)
    }

    /**
     * Builds but does not start a one-second countdown; the caller calls start(). Seconds become
     * milliseconds, so 3725 gives a first tick near 01h:02m:05s, and a zero or negative time makes
     * the timer finish as soon as it starts.
     */
    fun startCountdownTimer(
        timeLeftInSeconds: Long,
        onTick: (String) -> Unit,
        onFinish: () -> Unit
    ): CountDownTimer {
        val totalMillis = timeLeftInSeconds * 1000 // Convert seconds to milliseconds
        return object : CountDownTimer(totalMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Calculate hours, minutes, and seconds
                val hours = (millisUntilFinished / 1000) / 3600
                val minutes = ((millisUntilFinished / 1000) % 3600) / 60
                val seconds = (millisUntilFinished / 1000) % 60

                // Format as 00h:00m:00s
                val formattedTime = String.format("%02dh:%02dm:%02ds", hours, minutes, seconds)

                Log.d("BaseFragment", "startCountdownTimer-onTick: $formattedTime")
                // Call the onTick callback
                onTick(formattedTime)
            }

            override fun onFinish() {
                // Call the onFinish callback
                onFinish()
            }
        }
    }

}
