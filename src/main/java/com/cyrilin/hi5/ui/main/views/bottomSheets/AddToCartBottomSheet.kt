/*
 * Shows a bottom sheet where the user picks one entry of the product's variant list, optionally
 * one of that entry's children, sets a quantity bounded by stock and sends an add-to-cart request.
 * onCreate sets the style and view model, onCreateView inflates the binding, and onViewCreated
 * fills the title, price and image and wires both RecyclerView adapters. Each click callback
 * updates selectedColorPosition or selectedSizePosition and then calls checkStock, which
 * recomputes maxValue, value, the variant and child ids and the button label from those indices.
 * On a successful request the returned cart quantity is written back into the Product, which is
 * handed to param before the sheet dismisses itself.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.BottomSheetFragmentAddToCartBinding
import com.cyrilin.hi5.ui.main.adapters.VariantAdapter
import com.cyrilin.hi5.ui.main.adapters.VariantChildrenAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import timber.log.Timber

/**
 * data is changed in place (quantities and isSelectedInCart flags), so the caller sees these
 * changes through param and through its own reference; fm is only passed on to the add-to-cart
 * request helper.
 */
class AddToCartBottomSheet(
    val fm: FragmentManager,
    val data: Product,
    val param: OnCompletedListenerDynamic<Product>
) : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetFragmentAddToCartBinding
    private lateinit var mContext: Activity
    private lateinit var toasty: Toasty

    /**
     * Zero means no id chosen; the add-to-cart request sends each id only when it is nonzero.
     */
    private var product_variant_id = 0
    private var product_variant_child_id = 0
    /**
     * Indices into data.productVariants and into sizeVariants; a new variant selection resets the
     * child index to 0.
     */
    var selectedColorPosition: Int = 0
    var selectedSizePosition: Int = 0
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * The children of the selected variant, refilled in place rather than reassigned, and then
     * shown through sizeAdapter.
     */
    var sizeVariants: ArrayList<Children> = ArrayList()
    /**
     * value is the stepper quantity and maxValue its upper bound; checkStock sets both from the
     * selected variant's or child's stock and cart quantity.
     */
    var value: Int = 1
    private lateinit var sizeAdapter: VariantChildrenAdapter
    var maxValue: Int = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.isDraggable = true
        return dialog
    }

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(object : FragmentManager() {}, Product(), object : OnCompletedListenerDynamic<Product> { override fun onCompleted(model: Product) {} })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismiss only queues the close, so the rest of onCreate still runs and sets up the style,
        // context, toast helper and view model.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        mContext = requireActivity()
        toasty = Toasty(mContext)
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Opening fully expanded and skipping the collapsed state means a downward drag
                // hides the sheet directly instead of stopping half-open.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true // skips collapsed state
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = data.name
        // A product not yet in the cart starts at 1, e.g. productInCartQuantity 0 gives 1 and 3
        // gives 3.
        value = if (data.productInCartQuantity == 0) 1 else data.productInCartQuantity
        binding.value.text = "" + value
        themeColorChange()
        // checkStock resets value and recomputes it from the selected variant or child, so the
        // quantity set just above lasts only until this call.
        checkStock()

        val currencyCode =
            ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code

        // With a nonzero timeLeft and discountedPrice "0" only the plain price shows; with any
        // other discount the discounted price is the main figure and the regular price goes in the
        // second field, e.g. price 100 and discount 80 show 80 with 100 beside it.
        if (data.timeLeft != 0L){
            if (data.productVariants[0].discountedPrice == "0"){
                binding.currencyWithValue.text = currencyCode + " " + Utils.formatPrice(
                    data.productVariants[0].price.toString()
                )
                binding.oldCurrencyWithValue.visibility = View.INVISIBLE
            } else {
                binding.currencyWithValue.text = currencyCode + " " + Utils.formatPrice(
                    data.productVariants[0].discountedPrice.toString()
                )
                binding.oldCurrencyWithValue.text = currencyCode + " " + Utils.formatPrice(
                    data.productVariants[0].price.toString()
                )
            }
        } else {
            binding.currencyWithValue.text = ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                data.productVariants[0].price.toString()
            )
            binding.oldCurrencyWithValue.visibility = View.INVISIBLE
        }


        // Uses the first gallery image when the product has one and falls back to productImage
        // otherwise.
        val image: ImageView = binding.image
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(if (data.productImages.isNotEmpty()) data.productImages[0].imagePath else data.productImage)
                .target(image)
                .build()
        )
        // The first variant's children are loaded here to match the initial selectedColorPosition
        // of 0.
        sizeVariants.clear()
        sizeVariants.addAll(data.productVariants[0].children)
        binding.selectColor.text = "" + data.productVariants[0].variantName

        binding.apply {
            // Both listeners read the selection indices when clicked, so the chart shown follows
            // the current selection.
            llColorSizeChart.setOnClickListener {
                showProductSizeChartDialog(
                    mContext,
                    data.productVariants[selectedColorPosition].variantChart,
                    selectColor.text.toString()
                )
            }

            llSizeChart.setOnClickListener {
                showProductSizeChartDialog(
                    mContext,
                    sizeVariants[selectedSizePosition].variantChart,
                    selectSize.text.toString()
                )
            }
        }

        // The chart row is shown only when the selected variant has a chart and the
        // "show_variant_chart" setting is exactly "1".
        if (data.productVariants[selectedColorPosition].variantChart.isEmpty() || Utils.getValueByKey(
                "show_variant_chart"
            ) != "1"
        )
            binding.llColorSizeChart.visibility = View.GONE
        else binding.llColorSizeChart.visibility = View.VISIBLE

        binding.colorRecyclerView.hasFixedSize()
        binding.colorRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Marks the initial variant and the first child of every variant as selected before the
        // adapter is created.
        defaultSelector(selectedColorPosition)
        binding.colorRecyclerView.adapter =
            VariantAdapter(data.productVariants) { v, pos ->
                binding.selectSize.visibility =
                    if (data.productVariants[pos].children.size > 0) View.VISIBLE
                    else View.GONE
                binding.sizeRecyclerView.visibility =
                    if (data.productVariants[pos].children.size > 0) View.VISIBLE
                    else View.GONE
                // Three price cases: no timeLeft and no discount shows the plain price with the
                // second field GONE; a nonzero timeLeft follows the same rule as the initial
                // display but makes the second field VISIBLE when discounted; no timeLeft with a
                // discount also shows only the plain price.
                if (data.timeLeft == 0L && data.productVariants[pos].discountedPrice.isNullOrEmpty()) {

                    binding.currencyWithValue.text =
                        ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                            data.productVariants[pos].price.toString()
                        )
                    binding.oldCurrencyWithValue.visibility = View.GONE
                }
                else if (data.timeLeft != 0L) {
                    if (data.productVariants[pos].discountedPrice == "0") {

                        binding.currencyWithValue.text =
                            ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                                data.productVariants[pos].price.toString()
                            )

                        binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                    }
                    else {
                        binding.currencyWithValue.text =
                            ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                                data.productVariants[pos].discountedPrice.toString()
                            )

                        binding.oldCurrencyWithValue.text =
                            ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                                data.productVariants[pos].price.toString()
                            )
                        binding.oldCurrencyWithValue.visibility = View.VISIBLE

                    }

                } else {
                    binding.currencyWithValue.text =
                        ConstantValues.prefs!!.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                            data.productVariants[pos].price.toString()
                        )
                    binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                }

                // The child index is reset and sizeVariants refilled before checkStock, so
                // checkStock reads child 0 of the new variant; sizeAdapter is notified only after
                // the list is refilled.
                selectedColorPosition = pos
                selectedSizePosition = 0
                sizeVariants.clear()
                sizeVariants.addAll(data.productVariants[selectedColorPosition].children)
                product_variant_id = data.productVariants[pos].id
                defaultSelector(selectedColorPosition)
                checkStock()
                sizeAdapter.notifyDataSetChanged()

                if (data.productVariants[selectedColorPosition].variantChart.isEmpty() || Utils.getValueByKey(
                        "show_variant_chart"
                    ) != "1"
                )
                    binding.llColorSizeChart.visibility = View.GONE
                else binding.llColorSizeChart.visibility = View.VISIBLE
            }
        // The child click marks only the tapped child as selected in the model, updates the chart
        // row and lets checkStock recompute the quantity bound for that child.
        sizeAdapter = VariantChildrenAdapter(sizeVariants) { v, pos ->
            selectedSizePosition = pos
            // checkStock at the end of this callback recomputes value anyway, so this only covers
            // the steps in between.
            if (value == 0) value = 1
            product_variant_child_id = sizeVariants[pos].id

            data.productVariants[selectedColorPosition].children[pos].isSelectedInCart = true

            // Inside this loop, value is the child element and shadows the quantity field; only
            // index is used to set the flags.
            for ((index, value) in data.productVariants[selectedColorPosition].children.withIndex()) {
                data.productVariants[selectedColorPosition].children[index].isSelectedInCart =
                    index == pos
            }

            if (sizeVariants[selectedSizePosition].variantChart.isEmpty() || Utils.getValueByKey(
                    "show_variant_chart"
                ) != "1"
            )
                binding.llSizeChart.visibility = View.GONE
            else binding.llSizeChart.visibility = View.VISIBLE

            checkStock()
        }


        binding.sizeRecyclerView.hasFixedSize()
        binding.sizeRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.sizeRecyclerView.adapter = sizeAdapter
        sizeAdapter.notifyDataSetChanged()
        // The button is briefly disabled for 500 ms; the quantity rises only while it is below
        // maxValue, e.g. with maxValue 3 a tap at 3 shows the out-of-stock toast instead.
        binding.add.setOnClickListener {
            Utils.enableDisableView(binding.add,500)
            if (value < maxValue) {
                value++
                binding.value.text = "" + value
                data.cartQuantity = value
                data.productInCartQuantity = value
            } else {
                toasty.showErrorToasty(ConstantValues.getTranslateFromBackend("product_is_out_of_stock", "This product is out of stock on the store"))
            }
        }

        binding.addToCart.setOnClickListener {
            Utils.enableDisableView(binding.addToCart,500)
            // A maxValue of 0 or less means no stock, so the tap sends nothing.
            if (maxValue > 0) {
                ConstantValues.preventDoubleClick(binding.addToCart, 1000L)
                val queries = HashMap<String, String>()
                queries["product_id"] = "" + data.id
                queries["device_id"] = ConstantValues.deviceId(mContext)
                // The displayed stepper value is sent as the cart quantity.
                queries["customers_cart_quantity"] =
                    "" + value
                if (product_variant_id != 0) {
                    queries["product_variant_id"] = "$product_variant_id"
                }

                if (product_variant_child_id != 0) {
                    queries["product_variant_child_id"] = "$product_variant_child_id"
                }


                ConstantValues.addToCartWithHaveVariantsRequest(
                    fm,
                    mContext,
                    queries,
                    data,
                    binding.progressBar,
                    object : OnCompletedListenerDynamic<AddToCart> {
                        // The server's cart quantity replaces the local one; for products with
                        // variants, the matching variant and child are found by id and given that
                        // quantity, and an id not in the lists (index -1) is skipped.
                        override fun onCompleted(model: AddToCart) {

                            data.productInCartQuantity = model.cart.customersCartQuantity
                            data.cartQuantity = model.cart.customersCartQuantity

                            data.cartQuantity = model.cart.customersCartQuantity
                            binding.progressBar.visibility = View.GONE

                            if (data.productHaveVariants == true) {

                                val productVariantId = model.cart.product_variant_id
                                val productVariantChildId = model.cart.product_variant_child_id

                                if (productVariantId != null) {
                                    val variantIndex = data.productVariants.indexOfFirst { variant ->
                                        variant.id == productVariantId
                                    }

                                    if (variantIndex != -1) {
                                        val variant = data.productVariants[variantIndex]
                                        variant.isSelectedInCart = true
                                        variant.product_in_cart_qty = model.cart.customersCartQuantity

                                        if (productVariantChildId != null) {
                                            val childIndex =
                                                variant.children.indexOfFirst { child ->
                                                    child.id == productVariantChildId
                                                }
                                            if (childIndex != -1) {
                                                variant.children[childIndex].product_in_cart_qty =
                                                    model.cart.customersCartQuantity
                                            }
                                        } else {
                                            Timber.d("checkStock onCompleted: ${variant.product_in_cart_qty}")
                                        }
                                    }
                                }
                            }

                            // The caller is notified with the updated product before the sheet
                            // closes.
                            param.onCompleted(data)
                            dismiss()
                        }

                        // The request helper can ask for the sheet to close without a completed
                        // result.
                        override fun ondismiss() {
                            dismiss()
                        }
                    })

            }
        }

        // The quantity never goes below 1 through this button; at 1 a tap does nothing.
        binding.minus.setOnClickListener {
            if (value >= 2) {
                value--
                binding.value.text = "$value"
                data.cartQuantity = value
                data.productInCartQuantity = value
            }
        }
    }

    /**
     * Sets the flag only on the variant at index color and, within every variant, only on child 0;
     * e.g. color 1 of three variants gives false, true, false.
     */
    private fun defaultSelector(color: Int) {
        for ((index, value) in data.productVariants.withIndex()) {
            data.productVariants[index].isSelectedInCart = index == color
            value.children.indices.forEach { value.children[it].isSelectedInCart = it == 0 }

        }
    }

    /**
     * Derives the quantity bound and default quantity from the selected child, or from the variant
     * when it has no child at that index. When the variant index is out of range it returns early,
     * leaving value at 1 and the child id at 0 while maxValue, labels and product_variant_id keep
     * their previous values. Example: child stock 5 with 2 already in the cart gives maxValue 5
     * and value 2; stock 5 with none in the cart gives value 1; stock 0 gives value 0.
     */
    private fun checkStock() {

        Log.d(TAG, "checkStock:productVariants ${Gson().toJson(data.productVariants)}")
        // These resets run first so that a variant without children sends no leftover child id.
        value = 1
        product_variant_child_id = 0
        val selectedVariant = data.productVariants.getOrNull(selectedColorPosition) ?: return
        val isVariantWithOutChild = selectedVariant.children.isEmpty()
        val selectedChild = selectedVariant.children.getOrNull(selectedSizePosition)

        binding.selectSize.visibility = if (isVariantWithOutChild) View.GONE else View.VISIBLE
        binding.sizeRecyclerView.visibility =
            if (isVariantWithOutChild) View.GONE else View.VISIBLE
        binding.llChildTitle.visibility = if (isVariantWithOutChild) View.GONE else View.VISIBLE


        if (!isVariantWithOutChild && selectedChild != null) {
            maxValue = selectedChild.stock
            product_variant_child_id = selectedChild.id
            binding.selectSize.text = selectedChild.variantName.orEmpty()
            value =
                when {
                    selectedChild.product_in_cart_qty > 0 -> selectedChild.product_in_cart_qty
                    selectedChild.stock > 0 -> 1
                    else -> 0
                }
        } else {
            maxValue = selectedVariant.stock
            value =
                when {
                    selectedVariant.product_in_cart_qty > 0 -> selectedVariant.product_in_cart_qty
                    selectedVariant.stock > 0 -> 1
                    else -> 0
                }
        }

        product_variant_id = selectedVariant.id

        binding.value.text = "$value"

        // With no selected child the null-safe check is true, so the child chart row is hidden.
        binding.llSizeChart.visibility = if (
            selectedChild?.variantChart.isNullOrEmpty() ||
            Utils.getValueByKey("show_variant_chart") != "1"
        )
            View.GONE
        else
            View.VISIBLE

        // A bound of 0 or less swaps the button text for the out-of-stock label; the click handler
        // also refuses to send in that case.
        binding.addToCart.text = if (maxValue <= 0)
            Utils.getValueByKey("out_of_stock_label")
        else
            TranslationUtils.getStringByKey("add_to_cart", "Add to Cart")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated and the click callbacks read it.
        binding = BottomSheetFragmentAddToCartBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Tints the progress bar, stepper buttons, quantity box and add-to-cart button with the colour
     * from Utils.dynamicColor and Utils.dynamicStrColor.
     */
    private fun themeColorChange() {
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
        binding.addToCart.background = Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(), 10F, requireContext()
        )
        binding.value.background =
            Shapes().bgWhiteStrokeAccentRadius(requireContext(), 5F, Utils.dynamicStrColor())
        Utils.imageViewColorChange(binding.minus)
        Utils.imageViewColorChange(binding.add)
    }

    companion object {
        /**
         * TAG labels the checkStock log line and the shared TimberLog instance created with the
         * companion object.
         */
        private const val TAG = "AddToCartBottomSheet"
        var timberLog: TimberLog = TimberLog(TAG)
    }
}
