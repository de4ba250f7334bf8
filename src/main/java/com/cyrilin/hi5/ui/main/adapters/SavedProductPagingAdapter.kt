/*
 * Binds saved products from a paging source into product rows whose layout is chosen at bind time
 * from the "mobile_shop_pages_theme" value. Each row uses one binding that holds every layout
 * group, and only the group for the current theme is shown. Each bind cancels the holder's old
 * countdown, fills the chosen group, and then attaches the favourite, add-to-cart and open-details
 * click handlers. The favourite and cart handlers change the bound Product in place and then ask
 * the adapter to rebind the row at its current position, so the next bind reads the updated
 * fields.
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
import com.cyrilin.hi5.ui.main.views.fragments.SavedFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

/**
 * Takes the fragment manager used to open product details and the cart bottom sheet, and the host
 * activity used for toasts, intents and drawables. It also takes the shared view model handed to
 * cart requests, and a callback that runs after each completed save toggle.
 */
class SavedProductPagingAdapter(
    private val fm: FragmentManager,
    private val context: FragmentActivity,
    private val sharedViewModel: SharedViewModel,
    var onClickFavorite: SavedFragment.OnClickFavorite
) :
    PagingDataAdapter<Product, SavedProductPagingAdapter.ProductViewHolder>(DataDifferentiator) {

    companion object {
        private const val TAG = "PagingProductAdapter"
    }


    /**
     * Rows are matched by product id. A refreshed page therefore keeps a row's holder while its id
     * survives and rebinds that row only when the contents differ.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // The rows show the same product fields as PagingProductAdapter's, so its comparison
            // serves here: price, stock, saved-state or count changes in a refreshed page rebind.
            return PagingProductAdapter.DataDifferentiator.areContentsTheSame(oldItem, newItem)
        }
    }

    /**
     * No view types are used: every row inflates the same binding, and onBindViewHolder decides
     * which layout group is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            RowItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getItem returns null for an unloaded placeholder, and the !! throws in that case. The
        // value is a var so that the cart callback can swap in the updated product.
        var product = getItem(position)!!
        // A recycled holder may still be running a timer for its previous product. Cancelling it
        // first stops the old ticks from writing into this row's timeLeft view.
        holder.countDownTimer?.cancel()
        holder.countDownTimer = null
        // Shows only the group for the current theme before the branch below fills it. Any value
        // outside 1 to 5, including null, hides all four groups here, and the fallback branch then
        // shows llProduct itself.
        setupLayoutVisibility(holder, Utils.getValueByKey("mobile_shop_pages_theme"))

        when (Utils.getValueByKey("mobile_shop_pages_theme")) {
            "2" -> {
                Utils.productLabel(context, holder.binding.tvLabel2, product)
                holder.binding.tvProductName2.text = product.name
                holder.binding.tvProductDescription2.text = product.descriptions
                holder.binding.descriptions.text = product.descriptions
                Utils.setSkuDetails(holder.binding.tvSkuDetails2, product.sku)
                Utils.shopPageAddToCartOrOutOfStock(
                    holder.binding.addToCart2, product
                )
                // This block only ever sets the view to VISIBLE. The visibility of fav2 also
                // decides which favourite view and spinner are wired further down.
                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav2.visibility = View.VISIBLE
                }
                // The image is loaded only for a non-null, non-empty URL; otherwise loading is
                // skipped.
                if (product.productImage?.isNotEmpty() == true) {
                    Utils.loadCircleImage(holder.binding.image2, product.productImage!!)
                }
                holder.binding.progressBar2.indeterminateTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())

                Utils.variantProduct(
                    context, holder.binding.rvVariant2, product
                )
            }

            "4" -> {
                with(holder.binding) {
                    Utils.setSkuDetails(holder.binding.tvSkuDetails4, product.sku)
                    holder.binding.progressBar4.indeterminateTintList =
                        ColorStateList.valueOf(Utils.dynamicColor())
                    Utils.setTextColorAccent(tvPrice4)
                    titleViewType4.text = "${product.name}"
                    // The price is the user's default currency code followed by the formatted
                    // regular price. This theme shows no discounted price.
                    tvPrice4.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                            Utils.formatPrice(
                                product.price.toString()
                            )
                        }"
                    Utils.loadCircleImage(imageViewTpe4, product.productImage!!)

                    // The label comes from a translated template. With items in the cart, its {}
                    // placeholder is replaced by the quantity, so "({})" with quantity 3 becomes
                    // "(3)". With no items, the whole "({})" is removed.
                    if (product.productInCartQuantity > 0) {
                        addToCart4.text =
                            "${TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")
                                ?.replace("{}", product.productInCartQuantity.toString())}"
                    } else {
                        addToCart4.text =
                            "${TranslationUtils.getStringByKey("product_detail_add_to_cart_button", "")
                                ?.replace("({})", "")}"
                    }

                    Utils.productLabel(context, tvLabel4, product)
                    Utils.variantProduct(context, rvVariant4, product)
                    Utils.shopPageAddToCartOrOutOfStock(addToCart4, product)

                }

            }

            "5" -> {
                with(holder.binding) {
                    val currency = ConstantValues.prefs.currentUser!!.defaultCurrency.code
                    Utils.setTextColorAccent(tvRivaSellingPrice)
                    Utils.productLabel(context, tvLabel5, product)
                    Utils.setSkuDetails(holder.binding.tvSkuDetails5, product.sku)
                    tvRivaProductName.text = product.name
                    // One of the two branches below always overwrites this raw price.
                    tvRivaSellingPrice.text = product.price


                    // A discount needs both a discountedPrice other than the string "0" and time
                    // left. For example, discountedPrice "80", price "100" and timeLeft 60 show
                    // the currency with 80 as the selling price and 100 as the original price.
                    // With timeLeft 0, only 100 is shown.
                    if (product.discountedPrice != "0" && product.timeLeft > 0) {
                        tvRivaOriginalPrice.visibility = View.VISIBLE
                        tvRivaSellingPrice.text =
                            currency + " " + Utils.formatPrice(product.discountedPrice.toString())
                        tvRivaOriginalPrice.text =
                            currency + " " + Utils.formatPrice(product.price.toString())
                    } else {
                        tvRivaOriginalPrice.visibility = View.GONE
                        tvRivaSellingPrice.text =
                            currency + " " + Utils.formatPrice(product.price.toString())
                    }

                    Utils.variantProduct(
                        context, rvVariant, product
                    )
                    Utils.shopPageAddToCartOrOutOfStock(addToCart5, product)
                    Utils.loadCircleImage(ivRivaProduct, product.productImage!!)
                }

            }

            "1", "3" -> {
                // Themes 1 and 3 share the llProduct group. Theme 3 also shows the description and
                // the tinted placeholder view.
                holder.binding.title.text = product.name
                holder.binding.descriptions.text = product.descriptions
                holder.binding.descriptions.visibility =
                    if (Utils.getValueByKey("mobile_shop_pages_theme") == "3") View.VISIBLE else View.GONE
                holder.binding.viewPlaceHolder.visibility =
                    if (Utils.getValueByKey("mobile_shop_pages_theme") == "3") View.VISIBLE else View.GONE

                Utils.setSkuDetails(holder.binding.tvSkuDetails1, product.sku)
                Utils.variantProduct(context, holder.binding.rvVariant13, product)
                Utils.productLabel(context, holder.binding.tvLabel1, product)
                holder.binding.offPrice.background = getDrawable(6f)
                holder.binding.viewPlaceHolder.setBackgroundColor(Utils.dynamicColor(50))
                holder.binding.tvOutOfStock13.text = Utils.getValueByKey(
                    "out_of_stock_label"
                ).toString()
                // The cart badge prefers productInCartQuantity, then productInUserCartCount, and
                // falls back to "+". For example, 0 and 2 give "2", and 0 and 0 give "+".
                if (product.productInCartQuantity > 0){
                    holder.binding.addToCart1.text = "${product.productInCartQuantity}"
                }else if(product.productInUserCartCount >0){
                    holder.binding.addToCart1.text = "${product.productInUserCartCount}"
                }else{
                    holder.binding.addToCart1.text = "+"
                }
                holder.binding.tvOutOfStock13.background = getDrawable(6f)
                // The two stock conditions are complementary, so exactly one of the out-of-stock
                // label and the cart button is visible.
                holder.binding.tvOutOfStock13.visibility =
                    if (product.availableStock <= 0) View.VISIBLE else View.GONE
                holder.binding.addToCart1.visibility =
                    if (product.availableStock > 0) View.VISIBLE else View.GONE


                holder.binding.addToCart1.background = createOvalDrawable(25f)
                // Sets the price views for the current timeLeft before the timer starts, so the
                // row is already correct before the first tick.
                updatePriceAndTimerViews(product, holder)
                holder.binding.offPrice.text = "${product.percentOff}% ${
                    ConstantValues.getTranslateFromBackend(
                        "off_percentage", "off"
                    )
                }"
                // The timer is stored on the holder so the next bind can cancel it. Its finish
                // callback switches the row to the regular price and hides the discount views,
                // which matches what updatePriceAndTimerViews shows for timeLeft 0.
                holder.countDownTimer = startCountdownTimer(product.timeLeft, { newTime ->
                    holder.binding.timeLeft.text = newTime
                }, {
                    holder.binding.timeLeft.visibility = View.INVISIBLE
                    holder.binding.imgTimeLeft.visibility = View.INVISIBLE
                    holder.binding.offPrice.visibility = View.INVISIBLE
                    holder.binding.currencyWithValue.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                            Utils.formatPrice(product.price.toString())
                        }"
                    holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                })

                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav.visibility = View.VISIBLE
                }

                if (product.productImage?.isNotEmpty() == true) {
                    Utils.loadCircleImage(holder.binding.image, product.productImage!!)
                }
                holder.binding.progressBar1.indeterminateTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())
                Utils.productLabel(context, holder.binding.tvLabel1, product)

            }


            else -> {
                // Fallback for any other or missing theme value. It uses the llProduct group like
                // themes 1 and 3, but shows the description and placeholder according to
                // "mobile_home_page_theme". Its cart badge reads cartQuantity alone.
                holder.binding.llProduct.visibility = View.VISIBLE
                holder.binding.llViewType2.visibility = View.GONE
                holder.binding.title.text = product.name
                holder.binding.descriptions.text = product.descriptions
                holder.binding.descriptions.visibility =
                    if (Utils.getValueByKey("mobile_home_page_theme") == "1") View.VISIBLE else View.GONE
                holder.binding.viewPlaceHolder.visibility =
                    if (Utils.getValueByKey("mobile_home_page_theme") == "1") View.VISIBLE else View.GONE

                holder.binding.offPrice.background = getDrawable(6f)
                holder.binding.viewPlaceHolder.setBackgroundColor(Utils.dynamicColor(50))

                Utils.setSkuDetails(holder.binding.tvSkuDetails1, product.sku)
                Utils.productLabel(context, holder.binding.tvLabel1, product)

                holder.binding.tvOutOfStock13.background = getDrawable(6f)
                holder.binding.tvOutOfStock13.text = Utils.getValueByKey(
                    "out_of_stock_label"
                ).toString()

                holder.binding.tvOutOfStock13.visibility =
                    if (product.availableStock <= 0) View.VISIBLE else View.GONE
                holder.binding.addToCart1.visibility =
                    if (product.availableStock > 0) View.VISIBLE else View.GONE
                holder.binding.addToCart1.background = createOvalDrawable(25f)
                // For example, cartQuantity 4 shows "4", while 0 or a negative value shows "+".
                if (product.cartQuantity > 0) {
                    holder.binding.addToCart1.text = "${product.cartQuantity}"
                } else {
                    holder.binding.addToCart1.text = "+"
                }
                updatePriceAndTimerViews(product, holder)
                holder.binding.offPrice.text = "${product.percentOff}% ${
                    ConstantValues.getTranslateFromBackend(
                        "off_percentage", "off"
                    )
                }"
                holder.countDownTimer = startCountdownTimer(product.timeLeft, { newTime ->
                    holder.binding.timeLeft.text = newTime
                }, {
                    holder.binding.timeLeft.visibility = View.INVISIBLE
                    holder.binding.imgTimeLeft.visibility = View.INVISIBLE
                    holder.binding.offPrice.visibility = View.INVISIBLE
                    holder.binding.currencyWithValue.text =
                        "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                            Utils.formatPrice(product.price.toString())
                        }"
                    holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
                })

                if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                    holder.binding.fav.visibility = View.VISIBLE
                }

                if (product.productImage?.isNotEmpty() == true) {
                    Utils.loadCircleImage(holder.binding.image, product.productImage!!)
                }
                holder.binding.progressBar1.indeterminateTintList =
                    ColorStateList.valueOf(Utils.dynamicColor())
            }

        }

        // The favourite view and spinner are picked by visibility. fav with progressBar1 is used
        // when fav is showing, fav2 with progressBar2 when fav2 is showing, and ivfav4 with
        // progressBar4 in every other case, including theme 5. A user whose type equals "guest",
        // ignoring case, is sent to login instead of saving.
        setupFavoriteIcon(
            product,
            when {
                holder.binding.fav.visibility == View.VISIBLE -> holder.binding.fav
                holder.binding.fav2.visibility == View.VISIBLE -> holder.binding.fav2
                else -> holder.binding.ivfav4
            },
            when {
                holder.binding.fav.visibility == View.VISIBLE -> holder.binding.progressBar1
                holder.binding.fav2.visibility == View.VISIBLE -> holder.binding.progressBar2
                else -> holder.binding.progressBar4
            },
            ConstantValues.prefs.currentUser?.userType.equals("guest", true),
            onCompleted = {
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
            })

        // The cart button is picked by visibility in the same way: addToCart1, then addToCart2,
        // else addToCart4. Theme 5 rows therefore attach their listener to addToCart4.
        val addToCartButton = when {
            holder.binding.addToCart1.visibility == View.VISIBLE -> holder.binding.addToCart1
            holder.binding.addToCart2.visibility == View.VISIBLE -> holder.binding.addToCart2
            else -> holder.binding.addToCart4
        }
        // The row's current position is read when the update arrives, and the payload form of
        // notifyItemChanged still falls through to this full bind, because no payload overload is
        // defined. The local product is replaced so the item click below opens the updated model.
        setupAddToCartClickListener(
            addToCartButton, product, position, holder, notifyChanged = { updatedProduct ->
            product = updatedProduct
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition, updatedProduct)
        })

        holder.itemView.setOnClickListener {
            gotoDetailsScree(product)
        }
    }

    /**
     * For themes 1 to 5, exactly one group is visible. Themes 1 and 3 share llProduct, and any
     * other value hides all four groups.
     */
    private fun setupLayoutVisibility(holder: ProductViewHolder, theme: String?) {
        holder.binding.llProduct.visibility =
            if (theme == "1" || theme == "3") View.VISIBLE else View.GONE
        holder.binding.llViewType2.visibility = if (theme == "2") View.VISIBLE else View.GONE
        holder.binding.llViewType4.visibility = if (theme == "4") View.VISIBLE else View.GONE
        holder.binding.llRivaViewType.visibility = if (theme == "5") View.VISIBLE else View.GONE
    }

    /**
     * The icon reflects productSaved on every bind. On a non-guest click, the save request runs
     * with the spinner shown. When it completes, productSaved is flipped locally rather than read
     * back, the icon and spinner are updated, the fragment callback fires, and onCompleted rebinds
     * the row.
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
                context.startActivity(ConstantValues.goIntentWithOutClear(context, LoginActivity::class.java))
            } else {
                progressBar.visibility = View.VISIBLE
                ConstantValues.savedProductRequest(data, progressBar, object : OnCompletedListener {
                    override fun onCompleted() {
                        // The flip happens before the rebind that onCompleted triggers, so the
                        // rebind sees the new saved state on the same Product instance.
                        data.productSaved = !data.productSaved
                        favView.setImageResource(if (data.productSaved) R.drawable.ic_fav else R.drawable.ic_like)
                        progressBar.visibility = View.GONE
                        onClickFavorite.onClickFavorite()
                        onCompleted() // Notify parent adapter to refresh
                    }
                })
            }
        }
    }

    /**
     * Passes the whole Product as a Serializable under the key "Product" to the fragment returned
     * by Utils.productDetails().
     */
    private fun gotoDetailsScree(model: Product) {
        val args = Bundle()
        args.putSerializable("Product", model)
        ConstantValues.gotoFragmentWithArgument(fm, Utils.productDetails(), args, true)
    }


    /**
     * Uses the collaborators passed in as parameters rather than the adapter's own fields, and
     * reports results only through the two lambdas. An out-of-stock product only shows a toast. A
     * product with variants opens a bottom sheet. A simple product posts an add request directly,
     * but only when the "addToCart" app control equals 1; otherwise the click does nothing.
     */
    fun handleAddToCart(
        context: FragmentActivity,
        fm: FragmentManager,
        data: Product,
        position: Int,
        holder: ProductViewHolder,
        sharedViewModel: SharedViewModel,
        notifyItemChanged: (Int, Product) -> Unit,
        showSnackBar: (View, Int) -> Unit
    ) {
        if (data.availableStock <= 0) {
            Toast.makeText(
                context,
                TranslationUtils.getStringByKey(
                    "product_is_out_of_stock",
                    "This product is out of stock on the store"
                ),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (data.productHaveVariants) {
            // This is the quantity before the sheet opens. The snack bar shows only if the
            // returned quantity did not drop: 2 to 3 and 2 to 2 show it, while 2 to 1 does not.
            val lastValue = data.productInCartQuantity
            val bottomSheet = AddToCartBottomSheet(fm, data, object :
                OnCompletedListenerDynamic<Product> {
                override fun ondismiss() {
                    super.ondismiss()
                }

                override fun onCompleted(updatedModel: Product) {
                    notifyItemChanged(position, updatedModel)
                    if (updatedModel.productInCartQuantity >= lastValue) {
                        showSnackBar(holder.binding.addToCart1, updatedModel.cartQuantity)
                    }
                }
            })
            bottomSheet.show(fm, "AddToCart")

        } else {
            if (ConstantValues.getAppControlByKey("addToCart") == 1) {
                // The spinner is progressBar1 from the llProduct group, whatever theme the row
                // uses.
                val progressBar = holder.binding.progressBar1
                progressBar.visibility = View.VISIBLE
                ConstantValues.addToCartRequest(
                    sharedViewModel,
                    fm,
                    context,
                    data,
                    progressBar,
                    object : OnCompletedListenerDynamic<AddToCart> {
                        override fun ondismiss() {
                            super.ondismiss()
                        }

                        override fun onCompleted(model: AddToCart) {
                            // The server's customer cart quantity is written into all three count
                            // fields. Whichever field a theme reads for its badge then shows the
                            // same number after the rebind.
                            data.productInCartQuantity = model.cart.customersCartQuantity
                            data.cartQuantity = model.cart.customersCartQuantity
                            data.productInUserCartCount = model.cart.customersCartQuantity
                            progressBar.visibility = View.GONE
                            // The badge and the snack bar both receive the total number of items
                            // in the cart, not this product's quantity.
                            sharedViewModel.updateBadgeCount(context, model.cartItemsCount)
                            notifyItemChanged(position, data)
                            showSnackBar(holder.binding.root, model.cartItemsCount)
                        }
                    })
            }
        }
    }


    /**
     * Holds the shared row binding plus the running sale countdown, if any.
     */
    class ProductViewHolder(val binding: RowItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is set only by the theme 1, theme 3 and fallback binds. It is cancelled and cleared
         * at the start of every bind.
         */
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Starts the timer immediately and returns it while it is running. Ticks arrive about once a
     * second with the remaining milliseconds, which are split into hours, minutes and seconds. For
     * example, 3,725,000 ms is 3725 s: 1 h, then 3725 % 3600 = 125 gives 2 m, and 125 % 60 = 5 s,
     * shown as "01h:02m:05s". Hours are not capped at 24, so 90,000 s shows "25h:00m:00s".
     */
    fun startCountdownTimer(
        timeLeftInSeconds: Long,
        onTick: (String) -> Unit,
        onFinish: () -> Unit
    ): CountDownTimer {
        // For a timeLeft of zero or less, CountDownTimer.start calls onFinish at once without any
        // tick.
        return object : CountDownTimer(timeLeftInSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = millisUntilFinished / 1000 / 3600
                val minutes = millisUntilFinished / 1000 % 3600 / 60
                val seconds = millisUntilFinished / 1000 % 3600 % 60
                onTick("${String.format("%02dh:%02dm:%02ds", hours, minutes, seconds)}")
            }

            override fun onFinish() {
                onFinish()
            }
        }.start()
    }

    /**
     * Chooses discount or regular pricing from timeLeft alone, not from discountedPrice. With time
     * left, the main price is the discounted one and the regular price appears as the old price;
     * otherwise only the regular price shows. The user's default currency code comes before both
     * prices.
     */
    private fun updatePriceAndTimerViews(data: Product, holder: ProductViewHolder) {
        if (data.timeLeft > 0) {
            holder.binding.timeLeft.visibility = View.VISIBLE
            holder.binding.imgTimeLeft.visibility = View.VISIBLE
            holder.binding.offPrice.visibility = View.VISIBLE
            holder.binding.currencyWithValue.text =
                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                    Utils.formatPrice(data.discountedPrice.toString())
                }"
            holder.binding.oldCurrencyWithValue.text =
                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                    Utils.formatPrice(data.price.toString())
                }"
            holder.binding.oldCurrencyWithValue.visibility = View.VISIBLE
        } else {
            holder.binding.timeLeft.visibility = View.INVISIBLE
            holder.binding.imgTimeLeft.visibility = View.INVISIBLE
            holder.binding.offPrice.visibility = View.INVISIBLE
            holder.binding.currencyWithValue.text =
                "${ConstantValues.prefs.currentUser!!.defaultCurrency.code} ${
                    Utils.formatPrice(data.price.toString())
                }"
            holder.binding.oldCurrencyWithValue.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds a rectangle background in the dynamic colour with the given corner radius. It is used
     * for the offPrice and out-of-stock labels.
     */
    private fun getDrawable(radius: Float): GradientDrawable {
        return Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(), radius,
            context
        )
    }

    /**
     * Builds an oval background in the dynamic colour for the cart button, using the application
     * instance rather than the activity.
     */
    private fun createOvalDrawable(radius: Float): GradientDrawable {
        return Shapes().createOvalDrawable(
            App.instance,
            Utils.dynamicStrColor(), radius
        )
    }

    /**
     * Each click first passes the button to Utils.enableDisableView and then delegates to
     * handleAddToCart. The position handed back by handleAddToCart is dropped, because
     * notifyChanged looks up the holder's current position itself. Snack bars go through Utils
     * with the view and quantity they are given.
     */
    private fun setupAddToCartClickListener(
        view: View, data: Product, position: Int, holder: ProductViewHolder, notifyChanged: (Product) -> Unit
    ) {
        view.setOnClickListener {
            Utils.enableDisableView(view)
            handleAddToCart(context, fm, data, position, holder, sharedViewModel, { pos, updatedData ->
                notifyChanged(updatedData)
            }, { v, quantity ->
                Utils.showAddedToCartSnackBar(context, v, quantity)
            })
        }
    }
}
