/*
 * Binds paged products into shop rows whose layout follows the mobile_shop_pages_theme setting.
 * Each bind reads the theme, shows one of four containers, fills that container's views, and then
 * wires the favourite, row and add-to-cart clicks. Favourite and add-to-cart taps go through
 * ConstantValues requests; when a request completes, the Product is mutated and the row is rebound
 * through notifyItemChanged. In the theme 1, 3 and default layouts, each holder owns a discount
 * CountDownTimer, which is cancelled on every bind before a new one starts. DataDifferentiator
 * matches products by id and compares the shown fields when a new page arrives.
 */
package com.cyrilin.hi5.ui.main.adapters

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

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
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
 * fm is used to open the details fragment and the variant bottom sheet, context to show toasts and
 * start the login activity, and sharedViewModel to update the cart badge after an add.
 */
class PagingProductAdapter(
    private val fm: FragmentManager,
    private val context: FragmentActivity,
    private val sharedViewModel: SharedViewModel
) : PagingDataAdapter<Product, PagingProductAdapter.ProductViewHolder>(DataDifferentiator) {

    companion object {

        private const val TAG = "PagingProductAdapter"
    }


    /**
     * Every holder inflates the same row layout, which holds the containers for all themes, so
     * viewType is ignored and any holder can show any theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = RowItemProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The !! requires the item at this position to be loaded, because PagingDataAdapter
        // returns null for placeholders. The value is a var so the add-to-cart callback can swap
        // in the updated product for the click listeners captured below.
        var currentItem = getItem(position)!!
        // Determine the current layout based on the theme
        val currentTheme = Utils.getValueByKey("mobile_shop_pages_theme")
        // Hiding and showing the containers first means the branch below only fills the views of
        // the container that is visible.
        setupLayoutVisibility(holder, currentTheme)
        // A recycled holder may still hold the timer of the product it showed before. Without
        // cancelling it, that timer would keep writing the old product's time, and its finish
        // handler would keep writing the old product's price, into this row.
        holder.countdownTimer?.cancel()
        holder.countdownTimer = null

        // Update the layout based on the theme
        when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "2" -> {
                Utils.productLabel(context, holder.binding.tvLabel2, currentItem)
                Utils.setSkuDetails(holder.binding.tvSkuDetails2, currentItem.sku)
                holder.binding.tvProductName2.text = currentItem.name
                holder.binding.tvProductDescription2.text = currentItem.descriptions
                holder.binding.descriptions.text = currentItem.descriptions
                Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart2 ,currentItem)

                // A positive timeLeft marks an active discount, so the discounted price is shown
                // with the regular price beside it. Otherwise only the regular price is shown and
                // the old-price view keeps its space as INVISIBLE.
                if (currentItem.timeLeft > 0.0) {

                    holder.binding.currencyWithValue2.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(currentItem.discountedPrice.toString())
                    holder.binding.oldCurrencyWithValue2.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(currentItem.price.toString())
                    holder.binding.oldCurrencyWithValue2.visibility = View.VISIBLE
                } else {
                    holder.binding.currencyWithValue2.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(currentItem.price.toString())
                    holder.binding.oldCurrencyWithValue2.visibility = View.INVISIBLE
                }

                // The favourite icon is made visible only when the app control ShowIsSaved equals
                // 1. Its visibility later decides which favourite view and spinner are wired.
                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav2.visibility = View.VISIBLE
                }

                Utils.loadCircleImage(holder.binding.image2 , currentItem.productImage)

                holder.binding.progressBar2.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
                Utils.variantProduct(context , holder.binding.rvVariant2 , currentItem)
            }

            "4" -> {
                Utils.setSkuDetails(holder.binding.tvSkuDetails4, currentItem.sku)
                holder.binding.progressBar4.indeterminateTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())
                Utils.setTextColorAccent(holder.binding.tvPrice4)
                holder.binding.titleViewType4.text = "" + currentItem.name
                holder.binding.tvPrice4.text = "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${Utils.formatPrice(currentItem.price.toString())}"
                Utils.loadCircleImage(holder.binding.imageViewTpe4, currentItem.productImage)

                // Handle cart quantity display for view type 4
                if (currentItem.productInCartQuantity > 0) {
                    // The translation's {} placeholder is filled with the cart count; with a text
                    // of "Add to cart ({})" and a quantity of 3, this gives "Add to cart (3)".
                    // With no items in the cart, the whole "({})" is removed instead. A missing
                    // key falls back to an empty string.
                    holder.binding.addToCart4.text = "${TranslationUtils.getStringByKey("product_detail_add_to_cart_button","")?.replace("{}", currentItem.productInCartQuantity.toString())}"
                } else {
                    holder.binding.addToCart4.text = "${TranslationUtils.getStringByKey("product_detail_add_to_cart_button","")?.replace("({})", "")}"
                }

                Utils.productLabel(context, holder.binding.tvLabel4, currentItem)
                Utils.variantProduct(context , holder.binding.rvVariant4 , currentItem)
                Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart4 ,currentItem)

            }

            "5" -> {
                val currency = ConstantValues.prefs.currentUser!!.defaultCurrency.code
                Utils.setTextColorAccent(holder.binding.tvRivaSellingPrice)
                Utils.setSkuDetails(holder.binding.tvSkuDetails5, currentItem.sku)
                Utils.productLabel(context, holder.binding.tvLabel5, currentItem)
                holder.binding.tvRivaProductName.text = currentItem.name


                holder.binding.tvRivaSellingPrice.text = currentItem.price

                // The original price is hidden when there is no discount, meaning the discounted
                // price prints as "0", or when the discount time has run out. Either way the
                // selling price is set to the regular price.
                if(currentItem.discountedPrice.toString() == "0" || currentItem.timeLeft<=0.0) {
                    holder.binding.tvRivaOriginalPrice.visibility = View.GONE
                    holder.binding.tvRivaSellingPrice.text = currency + " " + Utils.formatPrice(currentItem.price.toString())
                }
                else {
                    holder.binding.tvRivaOriginalPrice.visibility = View.VISIBLE
                    holder.binding.tvRivaSellingPrice.text = currency + " " + Utils.formatPrice(currentItem.discountedPrice.toString())
                    holder.binding.tvRivaOriginalPrice.text = currency + " " + Utils.formatPrice(currentItem.price.toString())
                }

                Utils.variantProduct(context , holder.binding.rvVariant , currentItem)

                Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart5 , currentItem)
                Utils.loadCircleImage(holder.binding.ivRivaProduct, currentItem.productImage)
            }

            "1", "3" -> {
                holder.binding.title.text = currentItem.name
                holder.binding.descriptions.text = currentItem.descriptions
                // Themes 1 and 3 share this branch. The description and the placeholder strip are
                // shown only for theme 3.
                holder.binding.descriptions.visibility = if (Utils.getValueByKey("mobile_shop_pages_theme") == "3") View.VISIBLE else View.GONE
                holder.binding.viewPlaceHolder.visibility = if (Utils.getValueByKey("mobile_shop_pages_theme") == "3") View.VISIBLE else View.GONE

                Utils.setSkuDetails(holder.binding.tvSkuDetails1, currentItem.sku)


                Utils.variantProduct(context , holder.binding.rvVariant13 , currentItem)
                Utils.productLabel(context, holder.binding.tvLabel1, currentItem)

                // Both the off-price badge and the out-of-stock label use a rectangle with a
                // 6-pixel-radius corner in the dynamic colour.
                holder.binding.offPrice.background = getDrawable(6f)
                holder.binding.viewPlaceHolder.setBackgroundColor(Utils.dynamicColor(50))

                holder.binding.tvOutOfStock13.text = "${Utils.getValueByKey("out_of_stock_label")}"


                // The cart count is taken from productInCartQuantity first, then from
                // productInUserCartCount, and "+" is shown when both are zero or less.
                if(currentItem.productInCartQuantity > 0) {
                    holder.binding.addToCart1.text = "${currentItem.productInCartQuantity}"
                }
                else if(currentItem.productInUserCartCount > 0){
                    holder.binding.addToCart1.text = "${currentItem.productInUserCartCount}"
                }
                else{
                    holder.binding.addToCart1.text = "+"
                }


                holder.binding.tvOutOfStock13.background = getDrawable(6f)

                // Exactly one of the out-of-stock label and the add button is visible, switching
                // at an availableStock of zero or less.
                holder.binding.tvOutOfStock13.visibility = if (currentItem.availableStock <= 0) View.VISIBLE else View.GONE

                holder.binding.addToCart1.visibility = if (currentItem.availableStock <= 0) View.GONE else View.VISIBLE

                holder.binding.addToCart1.background = createOvalDrawable(25f)


                // This sets the starting price and discount views. The timer's finish handler then
                // switches the row to the no-discount state when the countdown ends.
                updatePriceAndTimerViews(currentItem, holder)

                holder.binding.offPrice.text = "${currentItem.percentOff}% ${ConstantValues.getTranslateFromBackend("off_percentage", "off")}"

                // For a timeLeft of zero or less, the Android timer finishes on start, so the
                // finish handler runs right away and the timer views stay hidden.
                holder.countdownTimer = startCountdownTimer(currentItem.timeLeft, { formattedTime ->
                    holder.binding.timeLeft.text = formattedTime
                }, {
                    holder.binding.timeLeft.visibility = View.INVISIBLE
                    holder.binding.imgTimeLeft.visibility = View.INVISIBLE
                    holder.binding.offPrice.visibility = View.INVISIBLE
                    holder.binding.currencyWithValue.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(currentItem.price.toString())
                    holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                })


                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav.visibility = View.VISIBLE
                }

                if (currentItem.productImage?.isNotEmpty() == true)
                    Utils.loadCircleImage(holder.binding.image, currentItem.productImage)
                holder.binding.progressBar1.indeterminateTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())


                Utils.productLabel(context, holder.binding.tvLabel1, currentItem)
            }

            else -> {
                // For any theme outside 1 to 5, setupLayoutVisibility hides every container, so
                // this branch shows llProduct again and fills it like themes 1 and 3. Here the
                // description depends on mobile_home_page_theme instead.
                holder.binding.llProduct.visibility = View.VISIBLE
                holder.binding.llViewType2.visibility = View.GONE

                holder.binding.title.text = currentItem.name
                Utils.setSkuDetails(holder.binding.tvSkuDetails1, currentItem.sku)

                holder.binding.descriptions.text = currentItem.descriptions
                holder.binding.descriptions.visibility = if (Utils.getValueByKey("mobile_home_page_theme") == "1") View.VISIBLE else View.GONE
                holder.binding.viewPlaceHolder.visibility = if (Utils.getValueByKey("mobile_home_page_theme") == "1") View.VISIBLE else View.GONE

                holder.binding.offPrice.background = getDrawable(6f)
                holder.binding.viewPlaceHolder.setBackgroundColor(Utils.dynamicColor(50))

                Utils.productLabel(context, holder.binding.tvLabel1, currentItem)

                holder.binding.tvOutOfStock13.background = getDrawable(6f)
                holder.binding.tvOutOfStock13.text = "${Utils.getValueByKey("out_of_stock_label")}"

                holder.binding.tvOutOfStock13.visibility = if (currentItem.availableStock <= 0) View.VISIBLE else View.GONE
                holder.binding.addToCart1.visibility = if (currentItem.availableStock <= 0) View.GONE else View.VISIBLE
                holder.binding.addToCart1.background = createOvalDrawable(25f)

                // Unlike the theme 1 and 3 branch, this branch reads only cartQuantity.
                // handleAddToCart writes the same value to all three count fields.
                if (currentItem.cartQuantity > 0) {
                    holder.binding.addToCart1.text = "${currentItem.cartQuantity}"
                } else {
                    holder.binding.addToCart1.text = "+"
                }


                updatePriceAndTimerViews(currentItem, holder)
                holder.binding.offPrice.text = "${currentItem.percentOff}% ${ConstantValues.getTranslateFromBackend("off_percentage", "off")}"
                holder.countdownTimer = startCountdownTimer(currentItem.timeLeft, { formattedTime ->
                    holder.binding.timeLeft.text = formattedTime

                }, {

                    holder.binding.timeLeft.visibility = View.INVISIBLE
                    holder.binding.imgTimeLeft.visibility = View.INVISIBLE
                    holder.binding.offPrice.visibility = View.INVISIBLE
                    holder.binding.currencyWithValue.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(currentItem.price.toString())
                    holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                })


                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav.visibility = View.VISIBLE
                }
                Utils.loadCircleImage(holder.binding.image, currentItem.productImage)
                holder.binding.progressBar1.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
            }
        }


        val element = currentItem
        // The favourite view is picked by which one is visible, checking fav, then fav2, then
        // falling back to ivfav4.
        val favView = when {
            holder.binding.fav.visibility == View.VISIBLE -> holder.binding.fav
            holder.binding.fav2.visibility == View.VISIBLE -> holder.binding.fav2
            else -> holder.binding.ivfav4
        }
        // The spinner is chosen by the same visibility tests as the favourite view, so each icon
        // is paired with the spinner from its own container.
        val progressBar = when {
            holder.binding.fav.visibility == View.VISIBLE -> holder.binding.progressBar1
            holder.binding.fav2.visibility == View.VISIBLE -> holder.binding.progressBar2
            else -> holder.binding.progressBar4
        }
        // The guest test ignores case. A null current user makes the nullable equals return false,
        // so that user is treated as signed in.
        setupFavoriteIcon(element, favView, progressBar,ConstantValues.prefs.currentUser?.userType.equals("guest", true)){
            // The position is read when the request completes rather than captured at bind time,
            // because the row may have moved or been unbound. At NO_POSITION, no refresh is
            // requested.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos)
        }


        // The lambda captures the var currentItem rather than its value at bind time, so after an
        // add-to-cart update, opening details passes the updated product.
        holder.itemView.setOnClickListener {
            gotoDetailsScree(currentItem)
        }

        // The button is picked by theme, matching the container shown by setupLayoutVisibility.
        // Any theme other than "2", "4" or "5" uses addToCart1 in llProduct.
        val addToCart: View = when (currentTheme) {
            "2" -> holder.binding.addToCart2
            "4" -> holder.binding.addToCart4
            "5" -> holder.binding.addToCart5
            else -> holder.binding.addToCart1
        }

        // The position argument is the bind-time index; the callback ignores it and refreshes the
        // holder's current position.
        setupAddToCartClickListener(addToCart, currentItem, position, holder) { newData ->
            currentItem = newData
            val pos = holder.bindingAdapterPosition
            // newData is sent as a payload, but the adapter overrides only the two-argument
            // onBindViewHolder, so the row is fully rebound from getItem.
            if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos, newData)
        }


    }

    /**
     * Shows exactly one container for themes 1 to 5, with 1 and 3 sharing llProduct. Every other
     * value hides all four containers.
     */
    private fun setupLayoutVisibility(holder: ProductViewHolder, theme: String) {
        holder.binding.llProduct.visibility = if (theme == "1" || theme == "3") View.VISIBLE else View.GONE
        holder.binding.llViewType2.visibility = if (theme == "2") View.VISIBLE else View.GONE
        holder.binding.llViewType4.visibility = if (theme == "4") View.VISIBLE else View.GONE
        holder.binding.llRivaViewType.visibility = if (theme == "5") View.VISIBLE else View.GONE
    }

    /**
     * Sets the heart icon from productSaved and wires the tap. A guest is sent to the login
     * screen. Anyone else sees the spinner while the save request runs, and productSaved is
     * flipped and the icon redrawn only when the request reports completion. onCompleted then lets
     * the caller rebind the row.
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
                // The early return keeps a guest tap from sending the save request.
                context.startActivity(ConstantValues.goIntentWithOutClear(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            progressBar.visibility = View.VISIBLE
            ConstantValues.savedProductRequest(data, progressBar, object : OnCompletedListener {
                override fun onCompleted() {
                    data.productSaved = !data.productSaved
                    favView.setImageResource(if (data.productSaved) R.drawable.ic_fav else R.drawable.ic_like)
                    progressBar.visibility = View.GONE
                    onCompleted.invoke()
                }
            })
        }
    }

    /**
     * Opens the product details fragment with the whole product stored under the "Product" key.
     * This requires Product to be Serializable.
     */
    private fun gotoDetailsScree(data: Product) {
        val arguments = Bundle()
        arguments.putSerializable("Product", data)
        ConstantValues.gotoFragmentWithArgument(fm, Utils.productDetails(), arguments, true)
    }

    /**
     * Out-of-stock products get a toast and nothing else. Products with variants open
     * AddToCartBottomSheet, which reports back the updated model. Other products are added
     * directly only when the app control addToCart equals 1; otherwise the tap does nothing.
     * Results go through the notifyItemChanged and showSnackBar callbacks, so the caller decides
     * how the row refreshes and how the snack bar looks.
     */
    fun handleAddToCart(
        context: FragmentActivity,
        fm: FragmentManager,
        data: Product,
        position: Int,
        holder: ProductViewHolder,
        sharedViewModel: SharedViewModel,
        notifyItemChanged: (position: Int, data: Product) -> Unit,
        showSnackBar: (view: View, cartSize: Int) -> Unit
    ) {
        if (data.availableStock <= 0) {
            Toast.makeText(context, TranslationUtils.getStringByKey("product_is_out_of_stock","This product is out of stock on the store"), Toast.LENGTH_SHORT).show()
            return
        }

        if (data.productHaveVariants) {
            // The quantity before the sheet opens decides the snack bar. Going from 2 to 3 or
            // staying at 2 shows it, while dropping from 2 to 1 does not.
            val oldQuantity = data.productInCartQuantity
            AddToCartBottomSheet(fm, data, object : OnCompletedListenerDynamic<Product> {
                override fun onCompleted(updatedModel: Product) {
                    notifyItemChanged(position, updatedModel)
                    if (updatedModel.productInCartQuantity >= oldQuantity) {
                        showSnackBar(holder.binding.addToCart1, updatedModel.cartQuantity)
                    }
                }
            }).show(fm, "AddToCart")
        } else if (ConstantValues.getAppControlByKey("addToCart") == 1) {
            // The spinner from the llProduct container is shown for every theme while the request
            // runs.
            val progress = holder.binding.progressBar1
            progress.visibility = View.VISIBLE
            ConstantValues.addToCartRequest(sharedViewModel, fm, context, data, progress, object : OnCompletedListenerDynamic<AddToCart> {
                override fun onCompleted(model: AddToCart) {

                    // All three count fields get the server's quantity for this product, so each
                    // theme branch shows the new count whichever field it reads.
                    data.productInCartQuantity = model.cart.customersCartQuantity
                    data.cartQuantity = model.cart.customersCartQuantity
                    data.productInUserCartCount = model.cart.customersCartQuantity
                    progress.visibility = View.GONE

                    // The badge is updated with cartItemsCount from the response, not with this
                    // product's quantity.
                    sharedViewModel.updateBadgeCount(context, model.cartItemsCount)

                    // data is the same object the adapter holds, so the mutation above is what the
                    // rebind displays.
                    notifyItemChanged(position, data)

                    showSnackBar(holder.binding.root, model.cartItemsCount)
                }
            })
        }
    }


    /**
     * Counts down timeLeftInSeconds, ticking once a second and passing the remaining time as
     * hours, minutes and seconds. For 3725 seconds, the first tick shows 01h:02m:05s. Hours do not
     * wrap at 24, so 90000 seconds shows 25h:00m:00s. The timer is returned already started so the
     * holder can cancel it on the next bind.
     */
    fun startCountdownTimer(timeLeftInSeconds: Long, onTick: (String) -> Unit, onFinish: () -> Unit): CountDownTimer {
        val timerTask = object : CountDownTimer(timeLeftInSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining milliseconds are truncated to whole seconds before they are split
                // into hours, minutes and seconds.
                val formattedTime = String.format("%02dh:%02dm:%02ds", millisUntilFinished / 1000 / 3600, (millisUntilFinished / 1000 % 3600) / 60, (millisUntilFinished / 1000 % 60))
                onTick(formattedTime)
            }

            override fun onFinish() {
                onFinish()
            }
        }.start()
        return timerTask
    }


    /**
     * Sets the same views as the timer's finish handler. A positive timeLeft shows the discounted
     * price, the old price, the off badge and the timer. Otherwise it shows only the regular price
     * and hides the other views while keeping their space.
     */
    private fun updatePriceAndTimerViews(data: Product , holder: ProductViewHolder) {
        if (data.timeLeft > 0.0) {
            holder.binding.timeLeft.visibility = View.VISIBLE
            holder.binding.imgTimeLeft.visibility = View.VISIBLE
            holder.binding.offPrice.visibility = View.VISIBLE
            holder.binding.currencyWithValue.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(data.discountedPrice.toString())
            holder.binding.oldCurrencyWithValue.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(data.price.toString())
            holder.binding.oldCurrencyWithValue.visibility = View.VISIBLE
        } else {
            holder.binding.timeLeft.visibility = View.INVISIBLE
            holder.binding.imgTimeLeft.visibility = View.INVISIBLE
            holder.binding.offPrice.visibility = View.INVISIBLE
            holder.binding.currencyWithValue.text = ConstantValues.prefs.currentUser!!.defaultCurrency.code  + " " +  Utils.formatPrice(data.price.toString())
            holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds a rectangle with the given corner radius in the dynamic string colour, using the
     * activity as context.
     */
    private fun getDrawable(radius: Float): GradientDrawable {
        return Shapes().createRectangleDrawable(Utils.dynamicStrColor(), radius, context)
    }

    /**
     * Builds the oval button background in the same dynamic colour, using the application instance
     * as context.
     */
    private fun createOvalDrawable(radius: Float): GradientDrawable {
        return Shapes().createOvalDrawable(App.getInstance(), Utils.dynamicStrColor(), radius)
    }

    /**
     * Each bind replaces the click listener, so a recycled button acts only on the product bound
     * last. The snack bar callback shows the added-to-cart message with the cart size passed by
     * handleAddToCart.
     */
    private fun setupAddToCartClickListener(addToCart: View, data: Product, position: Int, holder: ProductViewHolder, notifyItemChanged: (Product) -> Unit) {
        addToCart.setOnClickListener {
            Utils.enableDisableView(addToCart)
            // The position from handleAddToCart is dropped, and the row's current position is
            // looked up in the notifyItemChanged lambda instead.
            handleAddToCart(context, fm, data, position, holder, sharedViewModel, { pos, newData -> notifyItemChanged(newData) }, { view, cartSize -> Utils.showAddedToCartSnackBar(context, view, cartSize) })
        }
    }


    /**
     * The binding holds every theme's container, so one holder type serves all layouts.
     */
    class ProductViewHolder(val binding: RowItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set only by the theme 1, 3 and default branches. It is cancelled and cleared at the
         * start of every bind.
         */
        var countdownTimer: CountDownTimer? = null
    }

    /**
     * Paging uses this to diff a new page against the current list.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<Product>() {
        /**
         * Rows are the same product when their ids match, so an updated copy of a product keeps
         * its row.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Contents compare the fields the row shows, so a refreshed page with the same ids but
            // new prices, stock, saved state or counts rebinds. Changes made here reach the row
            // through explicit notifyItemChanged calls.
            return oldItem.id == newItem.id &&
                oldItem.price == newItem.price &&
                oldItem.discountedPrice == newItem.discountedPrice &&
                oldItem.timeLeft == newItem.timeLeft &&
                oldItem.availableStock == newItem.availableStock &&
                oldItem.productSaved == newItem.productSaved &&
                oldItem.productInCartQuantity == newItem.productInCartQuantity &&
                oldItem.cartQuantity == newItem.cartQuantity &&
                oldItem.productInUserCartCount == newItem.productInUserCartCount
        }
    }

}
