/*
 * Binds a list of shop products into rows whose layout depends on the shop theme setting read from
 * Utils.getValueByKey("mobile_shop_pages_theme"). Every row inflates one binding that holds a view
 * group for each theme; onBindViewHolder shows one group, then fills its name, SKU, price, label,
 * variant and image views. It also wires a favourite toggle, an add-to-cart button and a tap that
 * opens the product details screen. Favourite and cart results are written back into the Product
 * objects of the shared list, then the row is rebound through notifyItemChanged. Each view holder
 * keeps its own countdown timer, which is cancelled at the start of every bind.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowItemProductBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.AddToCartBottomSheet
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

/**
 * The adapter keeps arrayList by reference and changes its Product items in place (productSaved
 * and the cart counts), so the caller's list reflects favourite and cart actions without being
 * replaced.
 */
class BannersProductAdapter(
    private var sharedViewModel: SharedViewModel,
    private val activity: FragmentActivity,
    private val arrayList: ArrayList<Product>
) :
    RecyclerView.Adapter<BannersProductAdapter.BannerViewHolder>() {

    /**
     * There is only one view type, so every row inflates the full layout with all theme groups,
     * and the bind step hides the groups it doesn't use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = RowItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The theme is looked up again on each use rather than cached, so a setting that changes
     * between rows takes effect on the next bind. data is a var so the add-to-cart callback below
     * can swap in the updated product that the details click then opens.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, @SuppressLint("RecyclerView") position: Int) {
        var data = arrayList[position]
        // A recycled holder may still own a running timer from the product it showed before;
        // cancelling it first stops that timer from writing another product's countdown into this
        // row.
        holder.countdownTimer?.cancel()
        // A theme outside "1" to "5", or a null theme, hides every group here; the else branch
        // below then shows llProduct itself.
        setupLayoutVisibility(holder, Utils.getValueByKey("mobile_shop_pages_theme"))

        when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "1", "3" -> {
                holder.binding.title.text = data.name
                holder.binding.descriptions.text = data.descriptions
                // Themes 1 and 3 share one layout, and only theme 3 shows the description and the
                // coloured placeholder behind it.
                holder.binding.descriptions.isVisible = Utils.getValueByKey("mobile_shop_pages_theme") == "3"
                holder.binding.viewPlaceHolder.isVisible = Utils.getValueByKey("mobile_shop_pages_theme") == "3"
                Utils.setSkuDetails(holder.binding.tvSkuDetails1, data.sku)
                Utils.variantProduct(activity, holder.binding.rvVariant13, data)
                Utils.productLabel(activity, holder.binding.tvLabel1, data)

                holder.binding.offPrice.background = getDrawable(6f)
                holder.binding.viewPlaceHolder.setBackgroundColor(Utils.dynamicColor(50))
                holder.binding.tvOutOfStock13.text = "" + Utils.getValueByKey("out_of_stock_label")

                // The first positive count wins: with productInCartQuantity 0 and
                // productInUserCartCount 2 the button shows "2", and with both at 0 it shows "+".
                when {
                    data.productInCartQuantity > 0 ->
                        holder.binding.addToCart1.text = data.productInCartQuantity.toString()
                    data.productInUserCartCount > 0 ->
                        holder.binding.addToCart1.text = data.productInUserCartCount.toString()
                    else ->
                        holder.binding.addToCart1.text = "+"
                }

                holder.binding.tvOutOfStock13.background = getDrawable(6f)
                // Stock of zero or below shows the out-of-stock label in place of the add button,
                // so exactly one of the two is visible.
                holder.binding.tvOutOfStock13.isVisible = data.availableStock <= 0
                holder.binding.addToCart1.isVisible = data.availableStock > 0
                holder.binding.addToCart1.background = createOvalDrawable(25f)

                // Sets the static price state first; the countdown's onFinish below switches the
                // row to the full price once the offer ends.
                updatePriceAndTimerViews(data, holder)
                holder.binding.offPrice.text = "${data.percentOff}% " + ConstantValues.getTranslateFromBackend("off_percentage", "off")

                // startCountdownTimer returns a timer that is already running. For timeLeft of
                // zero or below, Android's CountDownTimer calls onFinish at once on start, so the
                // row goes straight to the full-price state.
                val timer = startCountdownTimer(data.timeLeft, { holder.binding.timeLeft.text = it }, {
                    holder.binding.timeLeft.visibility = View.INVISIBLE
                    holder.binding.imgTimeLeft.visibility = View.INVISIBLE
                    holder.binding.offPrice.visibility = View.INVISIBLE
                    holder.binding.currencyWithValue.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"
                    holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                })
                // Cancelling and starting again restarts the countdown from its full length before
                // the holder stores it, so the next bind can cancel it.
                timer.cancel()
                timer.start()
                holder.countdownTimer = timer

                // The favourite icon is only made visible when the app control is exactly 1; it is
                // never hidden here, so a recycled row keeps whatever visibility it had before.
                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1)
                    holder.binding.fav.visibility = View.VISIBLE

                if (!data.productImage.isNullOrEmpty()) {
                    Utils.loadCircleImage(holder.binding.image, data.productImage)
                }

                holder.binding.progressBar1.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
                Utils.productLabel(activity, holder.binding.tvLabel1, data)
            }

            "2" -> {
                // Theme 2 uses its own views (the "2" suffixed ones) and starts no countdown
                // timer.
                Utils.productLabel(activity, holder.binding.tvLabel2, data)
                Utils.setSkuDetails(holder.binding.tvSkuDetails2, data.sku)
                holder.binding.tvProductName2.text = data.name
                holder.binding.tvProductDescription2.text = data.descriptions
                holder.binding.descriptions.text = data.descriptions

                // Chooses between the add-to-cart and out-of-stock state of the button from the
                // product's data.
                Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart2, data)

                // A positive timeLeft means an active offer: the discounted price is shown as
                // current and the regular price as the old price.
                if (data.timeLeft > 0) {
                    holder.binding.timeLeft.visibility = View.VISIBLE
                    holder.binding.imgTimeLeft.visibility = View.VISIBLE
                    holder.binding.offPrice.visibility = View.VISIBLE

                    holder.binding.currencyWithValue2.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.discountedPrice.toString())}"
                    holder.binding.oldCurrencyWithValue2.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"
                    holder.binding.oldCurrencyWithValue2.visibility = View.VISIBLE
                } else {
                    holder.binding.currencyWithValue2.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"
                    holder.binding.oldCurrencyWithValue2.visibility = View.INVISIBLE
                }

                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1)
                    holder.binding.fav2.visibility = View.VISIBLE

                if (!data.productImage.isNullOrEmpty()) {
                    Utils.loadCircleImage(holder.binding.image2, data.productImage)
                }

                holder.binding.progressBar2.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
                Utils.variantProduct(activity, holder.binding.rvVariant2, data)
            }

            "4" -> {
                Utils.setSkuDetails(holder.binding.tvSkuDetails4, data.sku)
                holder.binding.progressBar4.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
                Utils.setTextColorAccent(holder.binding.tvPrice4)

                holder.binding.titleViewType4.text = "" + data.name
                holder.binding.tvPrice4.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"

                Utils.loadCircleImage(holder.binding.imageViewTpe4, data.productImage)

                // The translated button text carries a {} placeholder. With quantity 3 every {}
                // becomes "3"; with 0 only the exact text "({})" is removed, parentheses included.
                if (data.productInCartQuantity > 0) {
                    holder.binding.addToCart4.text = "${TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("{}", data.productInCartQuantity.toString())}"
                } else {
                    holder.binding.addToCart4.text = "${TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")?.replace("({})", "")}"
                }

                Utils.productLabel(activity, holder.binding.tvLabel4, data)
                Utils.variantProduct(activity, holder.binding.rvVariant4, data)
                Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart4, data)
            }

            "5" -> {
                // The non-null assertion on currentUser throws if no user is stored, so binding
                // this theme needs a logged-in or guest user in prefs.
                val currency = ConstantValues.prefs.currentUser!!.defaultCurrency.code
                Utils.setTextColorAccent(holder.binding.tvRivaSellingPrice)
                Utils.setSkuDetails(holder.binding.tvSkuDetails5, data.sku)
                Utils.productLabel(activity, holder.binding.tvLabel5, data)

                holder.binding.tvRivaProductName.text = data.name
                // This raw price is overwritten in both branches below with the formatted,
                // currency-prefixed value.
                holder.binding.tvRivaSellingPrice.text = data.price

                // The discount is shown only when both hold, e.g. discountedPrice "0" with
                // timeLeft 600 still shows only the regular price.
                if (data.discountedPrice != "0" && data.timeLeft > 0) {
                    holder.binding.tvRivaOriginalPrice.visibility = View.VISIBLE
                    holder.binding.tvRivaSellingPrice.text = "$currency ${Utils.formatPrice(data.discountedPrice.toString())}"
                    holder.binding.tvRivaOriginalPrice.text = "$currency ${Utils.formatPrice(data.price.toString())}"
                } else {
                    holder.binding.tvRivaOriginalPrice.visibility = View.GONE
                    holder.binding.tvRivaSellingPrice.text = "$currency ${Utils.formatPrice(data.price.toString())}"
                }

                Utils.variantProduct(activity, holder.binding.rvVariant, data)
                Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart5, data)
                Utils.loadCircleImage(holder.binding.ivRivaProduct, data.productImage)
            }

            else -> {
                // Fallback layout: it reuses the theme 1/3 views but decides the description's
                // visibility from the home page theme instead.
                holder.binding.llProduct.visibility = View.VISIBLE
                holder.binding.llViewType2.visibility = View.GONE
                holder.binding.title.text = data.name
                holder.binding.descriptions.text = data.descriptions
                holder.binding.descriptions.isVisible = Utils.getValueByKey("mobile_home_page_theme") == "1"
                holder.binding.viewPlaceHolder.isVisible = Utils.getValueByKey("mobile_home_page_theme") == "1"
                holder.binding.offPrice.background = getDrawable(6f)
                Utils.setSkuDetails(holder.binding.tvSkuDetails1, data.sku)
                holder.binding.viewPlaceHolder.setBackgroundColor(Utils.dynamicColor(50))
                Utils.productLabel(activity, holder.binding.tvLabel1, data)

                holder.binding.tvOutOfStock13.background = getDrawable(6f)
                holder.binding.tvOutOfStock13.text = "" + Utils.getValueByKey("out_of_stock_label")
                holder.binding.tvOutOfStock13.isVisible = data.availableStock <= 0
                holder.binding.addToCart1.isVisible = data.availableStock > 0
                holder.binding.addToCart1.background = createOvalDrawable(25f)

                // Unlike themes 1 and 3, only cartQuantity is consulted here; handleAddToCart
                // writes the same value into all three count fields, so after an add they agree.
                if (data.cartQuantity > 0) {
                    holder.binding.addToCart1.text = data.cartQuantity.toString()
                } else {
                    holder.binding.addToCart1.text = "+"
                }

                updatePriceAndTimerViews(data, holder)

                holder.binding.offPrice.text = "${data.percentOff}% " + ConstantValues.getTranslateFromBackend("off_percentage", "off")

                holder.countdownTimer = startCountdownTimer(data.timeLeft, { holder.binding.timeLeft.text = it }, {
                    holder.binding.timeLeft.visibility = View.INVISIBLE
                    holder.binding.imgTimeLeft.visibility = View.INVISIBLE
                    holder.binding.offPrice.visibility = View.INVISIBLE
                    holder.binding.currencyWithValue.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"
                    holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                })

                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav.visibility = View.VISIBLE
                }

                if (!data.productImage.isNullOrEmpty()) {
                    Utils.loadCircleImage(holder.binding.image, data.productImage)
                    Utils.loadCircleImage(holder.binding.image, data.productImage!!)
                }

                holder.binding.progressBar1.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
            }
        }

        // All three favourite views are wired whatever the theme, so each layout's heart gets its
        // icon and listener. A null user gives a null userType, and Kotlin's nullable equals then
        // returns false, so the user is treated as not a guest.
        setupFavoriteIcon(data, holder.binding.fav, holder.binding.progressBar1, ConstantValues.prefs.currentUser?.userType.equals("guest", true)) {
            notifyItemChanged(position)
        }
        setupFavoriteIcon(data, holder.binding.fav2, holder.binding.progressBar2, ConstantValues.prefs.currentUser?.userType.equals("guest", true)) {
            notifyItemChanged(position)
        }
        setupFavoriteIcon(data, holder.binding.ivfav4, holder.binding.progressBar4, ConstantValues.prefs.currentUser?.userType.equals("guest", true)) {
            notifyItemChanged(position)
        }


        // Set up the "Add to Cart" action for one of the buttons
        val addToCartButton: View = when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "2" -> holder.binding.addToCart2
            "4" -> holder.binding.addToCart4
            "5" -> holder.binding.addToCart5
            else -> holder.binding.addToCart1
        }

        // The callback replaces the captured data with the updated product so a later tap on the
        // row opens the new state. The payload goes to the default payload bind, which calls the
        // full onBindViewHolder.
        setupAddToCartClickListener(addToCartButton, data, position, holder) {
            data = it
            notifyItemChanged(position, it)
        }

        // Set up the "Go to Details Screen" action
        holder.itemView.setOnClickListener {
            // Uses the current value of data at tap time, not the one at bind time.
            gotoDetailsScree(data)
        }
    }

    /**
     * Each group shows only for its own theme value, so at most one group is visible after this
     * call.
     */
    private fun setupLayoutVisibility(holder: BannerViewHolder, theme: String?) {
        holder.binding.llProduct.isVisible = theme == "1" || theme == "3"
        holder.binding.llViewType2.isVisible = theme == "2"
        holder.binding.llViewType4.isVisible = theme == "4"
        holder.binding.llRivaViewType.isVisible = theme == "5"
    }

    /**
     * Draws the saved state, then on tap sends guests to the login screen, while other users send
     * a save request. When the request completes the flag is flipped, the icon redrawn, the
     * spinner hidden and onCompleted called so the adapter rebinds the row.
     */
    private fun setupFavoriteIcon(
        data: Product,
        favView: ImageView,
        progressBar: ProgressBar,
        isGuest: Boolean,
        onCompleted: () -> Unit
    ) {
        favView.setImageResource(if (data.productSaved) R.drawable.ic_fav else R.drawable.ic_like)
        favView.setOnClickListener {
            if (isGuest) {
                activity.startActivity(ConstantValues.goIntentWithOutClear(activity, LoginActivity::class.java))
            } else {
                progressBar.visibility = View.VISIBLE
                ConstantValues.savedProductRequest(data, progressBar, object : OnCompletedListener {
                    override fun onCompleted() {
                        // The saved flag is flipped locally rather than read from a response, so
                        // it stays correct only if each completed request toggles the saved state
                        // on the server.
                        data.productSaved = !data.productSaved
                        favView.setImageResource(if (data.productSaved) R.drawable.ic_fav else R.drawable.ic_like)
                        progressBar.visibility = View.GONE
                        onCompleted()
                    }
                })
            }
        }
    }

    /**
     * The product goes into the bundle under the key "Product" as a Serializable, so the details
     * fragment has to read it back with that same key.
     */
    private fun gotoDetailsScree(data: Product) {
        val bundle = Bundle()
        bundle.putSerializable("Product", data)
        ConstantValues.gotoFragmentWithArgument(activity.supportFragmentManager, Utils.productDetails(), bundle, true)
    }

    /**
     * Out-of-stock products only get a toast. Products with variants open a bottom sheet. Others
     * are added straight away, but only when the "addToCart" app control is 1; otherwise the tap
     * does nothing. The lambdas let the caller choose how to refresh the row and show the
     * snackbar.
     */
    fun handleAddToCart(
        context: FragmentActivity,
        fm: FragmentManager,
        data: Product,
        position: Int,
        holder: BannerViewHolder,
        sharedViewModel: SharedViewModel,
        notifyItemChanged: (Int, Product) -> Unit,
        showSnackBar: (View, Int) -> Unit
    ) {
        if (data.availableStock <= 0) {
            Toast.makeText(context, TranslationUtils.getStringByKey("product_is_out_of_stock", "This product is out of stock on the store"), Toast.LENGTH_SHORT).show()
            return
        }

        if (data.productHaveVariants) {
            // The quantity is captured before the sheet opens so the result can be compared with
            // it afterwards.
            val productInCartQuantity = data.productInCartQuantity

            AddToCartBottomSheet(fm, data, object : OnCompletedListenerDynamic<Product> {
                override fun onCompleted(updatedModel: Product) {
                    notifyItemChanged(position, updatedModel)
                    // The snackbar appears when the quantity did not drop: from 2 to 3 or from 2
                    // to 2 it shows, from 2 to 1 it does not. It is anchored to addToCart1
                    // whatever the theme.
                    if (updatedModel.productInCartQuantity >= productInCartQuantity) {
                        showSnackBar(holder.binding.addToCart1, updatedModel.cartQuantity)
                    }
                }
            }).show(fm, "AddToCart")
        } else {
            if (ConstantValues.getAppControlByKey("addToCart") == 1) {
                // progressBar1 is used for the spinner in every theme, including those whose rows
                // show a different progress bar.
                val progressBar = holder.binding.progressBar1
                progressBar.visibility = View.VISIBLE
                ConstantValues.addToCartRequest(sharedViewModel, fm, context, data, progressBar, object :
                    OnCompletedListenerDynamic<AddToCart> {
                    override fun onCompleted(model: AddToCart) {
                        // The same server quantity goes into all three count fields, because
                        // different theme branches read different fields when the row is rebound.
                        data.productInCartQuantity = model.cart.customersCartQuantity
                        data.cartQuantity = model.cart.customersCartQuantity
                        data.productInUserCartCount = model.cart.customersCartQuantity
                        progressBar.visibility = View.GONE
                        // The badge and the snackbar use cartItemsCount, the cart's total item
                        // count, rather than this product's quantity.
                        sharedViewModel.updateBadgeCount(context, model.cartItemsCount)
                        notifyItemChanged(position, data)
                        showSnackBar(holder.binding.root, model.cartItemsCount)
                    }
                })
            }
        }
    }


    /**
     * The returned timer is already started. Callers must keep it and cancel it when the row is
     * rebound, or it keeps writing into views that now belong to another product.
     */
    fun startCountdownTimer(timeLeftInSeconds: Long, onTick: (String) -> Unit, onFinish: () -> Unit): CountDownTimer {
        // The total length is the seconds value times 1000, and the timer ticks every 1000 ms.
        return object : CountDownTimer(timeLeftInSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3725000 ms left gives 3725 seconds, which is 1 h, 2 m and 5 s,
                // shown as "01h:02m:05s". Hours are not wrapped at 24, so 90000 seconds shows
                // "25h:00m:00s".
                val totalSeconds = millisUntilFinished / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                // Format the remaining time as hours, minutes and seconds
                val formattedTime = String.format("%02dh:%02dm:%02ds", hours, minutes, seconds)
                onTick(formattedTime)
            }

            /**
             * The inner onFinish() and onTick(formattedTime) calls resolve to the lambda
             * parameters, not to these overrides, because Kotlin looks up the enclosing function's
             * parameters before the object's own members.
             */
            override fun onFinish() {
                onFinish()
            }
        }.start()
    }

    /**
     * Sets the theme 1/3 and fallback price views to either the discounted state (offer views
     * shown, discounted price current, regular price as old) or the plain state. Both states set
     * every one of these views, so a recycled row carries none over.
     */
    private fun updatePriceAndTimerViews(data: Product, holder: BannerViewHolder) {
        if (data.timeLeft > 0) {
            holder.binding.timeLeft.visibility = View.VISIBLE
            holder.binding.imgTimeLeft.visibility = View.VISIBLE
            holder.binding.offPrice.visibility = View.VISIBLE
            holder.binding.currencyWithValue.text =
                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.discountedPrice.toString())}"
            holder.binding.oldCurrencyWithValue.text =
                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"
            holder.binding.oldCurrencyWithValue.visibility = View.VISIBLE
        } else {
            holder.binding.timeLeft.visibility = View.INVISIBLE
            holder.binding.imgTimeLeft.visibility = View.INVISIBLE
            holder.binding.offPrice.visibility = View.INVISIBLE
            holder.binding.currencyWithValue.text =
                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(data.price.toString())}"
            holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds a rounded rectangle in the dynamic theme colour with the given corner radius, used
     * behind the discount and out-of-stock labels.
     */
    private fun getDrawable(radius: Float): GradientDrawable {
        return Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(), radius, activity
        )
    }

    /**
     * Builds the oval background of the add button in the dynamic theme colour; it takes the
     * application instance as context rather than the activity.
     */
    private fun createOvalDrawable(radius: Float): GradientDrawable {
        return Shapes().createOvalDrawable(App.instance, Utils.dynamicStrColor(), radius)
    }

    /**
     * The lambda passed to handleAddToCart ignores the position it receives and only forwards the
     * product; the position used for the refresh is the one the bind step captured.
     */
    private fun setupAddToCartClickListener(
        addToCartButton: View,
        data: Product,
        position: Int,
        holder: BannerViewHolder,
        notifyChanged: (Product) -> Unit
    ) {
        addToCartButton.setOnClickListener {


            // Utils.enableDisableView is applied to the button before each add-to-cart request
            // starts.
            Utils.enableDisableView(addToCartButton)

            handleAddToCart(
                activity,
                activity.supportFragmentManager,
                data,
                position,
                holder,
                sharedViewModel,
                notifyItemChanged = { _, updatedData ->
                    notifyChanged(updatedData)
                },
                showSnackBar = { view, quantity ->
                    Utils.showAddedToCartSnackBar(
                        activity,
                        view,
                        quantity
                    )
                }
            )

        }
    }

    /**
     * Holds the row's binding and the countdown timer currently attached to it.
     */
    class BannerViewHolder(val binding: RowItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the row is first bound; afterwards it holds the last timer started for this
         * row, which the next bind cancels.
         */
        var countdownTimer: CountDownTimer? = null
    }
}
