/*
 * Binds each cart entry to a RecyclerView row: the row shows the name, image, variant names,
 * add-on names, taxes and a price that combines the add-on totals with the unit price times the
 * quantity. The row's buttons start server-side cart changes through ConstantValues. These are
 * add, subtract, delete, and move-to-saved-list. Their completion callbacks replace or shrink the
 * shared arrayList, notify the adapter and pass the server model to emptyListener so the host
 * screen can react. A quantity of one turns the minus button into the delete flow. Every cart
 * action first checks that the "addToCart" app control equals 1.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.addQuantityToCart.AddSubQuantityToCart
import com.cyrilin.hi5.data.model.getCarts.Cart
import com.cyrilin.hi5.databinding.RowItemCartBinding
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.EmptyListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import org.json.JSONArray
import timber.log.Timber

/**
 * Holds the cart rows in arrayList, which callbacks reassign to the server's latest cart list. fm
 * is used for navigation to product details, and context is used for dialogs, toasts and network
 * helpers.
 */
class CartAdapter(private val fm: FragmentManager, private val context: FragmentActivity, var arrayList: ArrayList<Cart>, private val emptyListener: EmptyListener<AddSubQuantityToCart>) : RecyclerView.Adapter<CartAdapter.CategoryViewHolder>() {
    /**
     * This field is shared by all rows and overwritten on every bind, so a click handler must not
     * read it later. That is why onBindViewHolder copies it into rowMax first.
     */
    var maxValue: Int = 1

    /**
     * Wraps the generated view binding so onBindViewHolder can reach every row view without
     * lookups.
     */
    class CategoryViewHolder(val binding: RowItemCartBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = RowItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Reflects the current arrayList, so reassignments in callbacks change the count only once a
     * notify call follows.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Every visibility is set in both branches of each condition, because recycled rows keep the
     * state from their previous cart entry.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val cart = arrayList[position]
        // Fails with a NullPointerException for a cart entry without a product.
        val product = cart.product!!
        holder.binding.title.text = product.name
        // The trash and save-for-later buttons get a fixed color string for stroke and text, while
        // add, minus, quantity and price use the app's dynamic accent color.
        holder.binding.trash.background = Shapes().bgWhiteStrokeAccentRadius(context, 5f, "#FF000000")
        holder.binding.tvSaveItForLater.background = Shapes().bgWhiteStrokeAccentRadius(context, 5f, "#FF000000")
        Utils.setTextColorAccent(holder.binding.trash, "#FF000000")
        Utils.setTextColorAccent(holder.binding.tvSaveItForLater, "#FF000000")
        Utils.imageViewColorChange(holder.binding.add)
        Utils.imageViewColorChange(holder.binding.minus)
        Utils.setTextColorAccent(holder.binding.currencyWithValue)
        Utils.setTextColorAccent(holder.binding.value)
        holder.binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
        holder.binding.offPrice.background = Shapes().createRectangleDrawable("#FF000000", 5f, context)
        holder.binding.value.background = Shapes().bgWhiteStrokeAccentRadius5(context, Utils.dynamicStrColor())
        // Shows, for example, "20% off" using the backend translation for "off_percentage".
        holder.binding.offPrice.text = product.percentOff.toString()+"% " + ConstantValues.getTranslateFromBackend("off_percentage","off")
        // A non-zero timeLeft is treated as an active discount, and only then is the
        // struck-through original price shown.
        val isDiscount = product.timeLeft != 0L
        // The first value of the add-on pair is used as the original add-on total and the second
        // as the discounted add-on total. Both are converted to Double for the sums below.
        val totalOriginalPrice = Utils.calculateAddOnPrice(cart.addons).first.toDouble()
        val totalDiscountedPrice = Utils.calculateAddOnPrice(cart.addons).second.toDouble()

        Utils.setSkuDetails(holder.binding.tvSkuDetails, product.sku)
        Log.d("TAG", "onBindViewHolder:-totalOriginalPrice  $totalOriginalPrice totalDiscountedPrice:- $totalDiscountedPrice")

        // The price comes from the variant when one is set, otherwise from the product, where a
        // null price counts as "0".
        if (cart.productVariant != null) {
            // Commas are stripped before parsing so a value such as "1,200" parses as 1200.0
            // instead of throwing NumberFormatException.
            val priceOfEach: Double =
                (cart.productVariant!!.discountedPrice.toString()).replace(",", "").toDouble()
            val priceOfEachActual: Double =
                (cart.productVariant!!.price.toString()).replace(",", "").toDouble()
            // Example: variant discounted price 1,200, quantity 2 and discounted add-on total 100
            // give 100 + 1200 × 2 = 2500.0.
            val price = totalDiscountedPrice + (priceOfEach * cart.customersCartQuantity)
            val priceActual = totalOriginalPrice + (priceOfEachActual * cart.customersCartQuantity)
            Log.d("TAG", "onBindViewHolder:123 $priceActual $price")
            // A discount is shown only when the discounted total is positive. A zero discounted
            // total falls back to showing only the original total, so the row never displays a
            // price of 0 next to a struck price.
            if (isDiscount && price > 0.0) {
                holder.binding.oldCurrencyWithValue.visibility = View.VISIBLE
                holder.binding.oldCurrencyWithValue.text =
                    (Utils.priceFormat(priceActual.toString().replace(",", "")))
                holder.binding.currencyWithValue.text = (Utils.priceFormat(price.toString().replace(",", "")))
                holder.binding.offPrice.visibility = View.VISIBLE
            } else {
                holder.binding.oldCurrencyWithValue.visibility = View.GONE
                holder.binding.offPrice.visibility = View.GONE
                holder.binding.currencyWithValue.text = (Utils.priceFormat(priceActual.toString().replace(",", "")))
            }
        } else {
            // Same computation as the variant branch, but missing product prices default to "0"
            // instead of failing.
            val priceOfEach: Double = (product.discountedPrice?.toString() ?: "0").replace(",", "").toDouble()
            val priceOfEachActual: Double = (product.price?.toString() ?: "0").replace(",", "").toDouble()
            val price = totalDiscountedPrice + (priceOfEach * cart.customersCartQuantity)
            val priceActual = totalOriginalPrice + (priceOfEachActual * cart.customersCartQuantity)
            if (isDiscount && price > 0.0) {
                holder.binding.oldCurrencyWithValue.visibility = View.VISIBLE
                holder.binding.oldCurrencyWithValue.text =
                    (Utils.priceFormat(priceActual.toString().replace(",", "")))
                holder.binding.currencyWithValue.text = (Utils.priceFormat(price.toString().replace(",", "")))
                holder.binding.offPrice.visibility = View.VISIBLE
            } else {
                holder.binding.currencyWithValue.text = (Utils.priceFormat(priceActual.toString().replace(",", "")))
                holder.binding.oldCurrencyWithValue.visibility = View.GONE
                holder.binding.offPrice.visibility = View.GONE
            }
        }
        // The quantity shown is the server's customersCartQuantity for this entry.
        holder.binding.value.text = cart.customersCartQuantity.toString()


        // Sets the stock ceiling for the add button. It uses the variant's stock, or the child
        // variant's stock when a child exists, where a null child stock gives 0. Without a variant
        // it uses the product's availableStock.
        if(cart.productVariant!=null){
            maxValue = cart.productVariant!!.stock
            if(cart.productVariantChild!=null){
                maxValue = cart.productVariantChild?.stock?:0
            }

            // Variant names show only for products flagged as having variants. When a child
            // exists, they are joined as "parent, child".
            if (product.productHaveVariants) {
                holder.binding.tvVariantName.visibility = View.VISIBLE
                holder.binding.tvVariantLabel.visibility = View.VISIBLE
                holder.binding.tvVariantName.text = cart.productVariant?.variantOptionValueName.toString()
                if(cart.productVariantChild!=null){
                    holder.binding.tvVariantName.text = cart.productVariant?.variantOptionValueName.toString()+", "+cart.productVariantChild?.variantOptionValueName.toString()
                }
            } else {
                holder.binding.tvVariantName.visibility = View.GONE
                holder.binding.tvVariantLabel.visibility = View.GONE
            }
        }else{
            holder.binding.tvVariantName.visibility = View.GONE
            holder.binding.tvVariantLabel.visibility = View.GONE
            maxValue = product.availableStock
        }


        // Uses the first gallery image when the list is not empty, else the single productImage
        // path.
        product.let {
            val imagePath = if (it.productImages.isNotEmpty()) {
                it.productImages[0].imagePath
            } else {
                it.productImage
            }
            Utils.loadCircleImage(holder.binding.image, imagePath)
        }

        // The server's per-entry message shows in the footer only when present.
        if(cart.message!=null) {
            holder.binding.footerLayoutTxtMessage.text = cart.message.toString()
            holder.binding.footerLayoutTxtMessage.visibility = View.VISIBLE
        }else{
            holder.binding.footerLayoutTxtMessage.visibility = View.GONE
        }

        // Captures this row's ceiling now, because maxValue will hold another row's value by the
        // time the click arrives.
        val rowMax = maxValue
        // Add flow: it checks stock first, then both limits, then the app control. Each failed
        // limit shows a translated toast, while a disabled app control does nothing.
        holder.binding.add.setOnClickListener(View.OnClickListener { view: View? ->
            if (product.availableStock > 0 ) {
                Timber.tag("TAG").d("availableStock: ${product.availableStock}")
                Timber.tag("TAG").d("productInCartQuantity: ${product.productInCartQuantity}")
                // Example: availableStock 5, productInCartQuantity 3, customersCartQuantity 3 and
                // rowMax 4 allow the increase. customersCartQuantity 4 would hit the
                // maximum-quantity toast.
                if (product.availableStock > product.productInCartQuantity && cart.customersCartQuantity < rowMax) {
                    // Applied only after the limits pass, so the toast paths are not throttled.
                    ConstantValues.preventDoubleClick(view!!)
                    if (ConstantValues.getAppControlByKey("addToCart") == 1) {
                        // Both branches make the same call with the same callback, so variant and
                        // plain products are added the same way.
                        if (cart.productVariant != null) {
                            ConstantValues.addQuantityToCart(context, cart, holder.binding.progressBar, object : OnCompletedListenerDynamic<AddSubQuantityToCart> {
                                override fun onCompleted(model: AddSubQuantityToCart) {
                                  // Replaces the whole list with the server's cart list and then
                                  // refreshes only this row's position. emptyListener receives the
                                  // model so the host can update totals.
                                  arrayList = model.carts
                                    notifyItemChanged(position)
                                    Timber.tag("BugErrorArrayList").d(App.gson.toJson(arrayList))
                                    emptyListener.onChange(model)
                                    Utils.showAddedToCartSnackBar(context,holder.itemView,model.message)
                                }

                                override fun ondismiss() {
                                    super.ondismiss()
                                }
                            })
                        } else {
                            ConstantValues.addQuantityToCart(context, cart, holder.binding.progressBar, object : OnCompletedListenerDynamic<AddSubQuantityToCart> {
                                override fun onCompleted(model: AddSubQuantityToCart) {
                                    arrayList = model.carts
                                    notifyItemChanged(position)
                                    Timber.tag("BugErrorArrayList").d(App.gson.toJson(arrayList))
                                    emptyListener.onChange(model)
                                    Utils.showAddedToCartSnackBar(context,holder.itemView,model.message)
                                }

                                override fun ondismiss() {
                                    super.ondismiss()
                                }
                            })
                        }
                    }
                } else {
                    Toast.makeText(context, TranslationUtils.getStringByKey("maximum_quantity_selected", "Maximum quantity selected"), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, TranslationUtils.getStringByKey("product_is_out_of_stock", "This product is out of stock on the store"), Toast.LENGTH_SHORT).show()
            }
        })
        // Minus flow: decrements through the server while the quantity is above 1. At 1 it routes
        // to the trash button so the user confirms a full delete.
        holder.binding.minus.setOnClickListener(View.OnClickListener { view: View? ->
            ConstantValues.preventDoubleClick(view!!)
            if (cart.customersCartQuantity > 1) {
                if (ConstantValues.getAppControlByKey("addToCart") == 1) {

                    ConstantValues.subQuantityToCart(context, cart, holder.binding.progressBar, object : OnCompletedListenerDynamic<AddSubQuantityToCart> {
                        override fun onCompleted(model: AddSubQuantityToCart) {
                            Utils.showAddedToCartSnackBar(context,holder.itemView,model.message)
                            // A non-empty list from the server replaces the local list. An empty
                            // list means the cart was emptied, so only this entry is removed from
                            // the current list.
                            if (model.carts.isNotEmpty()) {
                                arrayList = model.carts
                                // Checks the captured cart object, not the replaced list. A zero
                                // quantity there removes the entry and notifies the removal before
                                // passing the model on.
                                if (cart.customersCartQuantity == 0) {
                                    arrayList.remove(cart)
                                    notifyItemRemoved(position)
                                    notifyItemChanged(position)
                                    emptyListener.onChange(model)
                                } else {
                                    emptyListener.onChange(model)
                                    notifyItemChanged(position)
                                }
                            } else {
                                arrayList.remove(cart)
                                notifyItemRemoved(position)
                                notifyItemChanged(position)
                                emptyListener.onChange(model)
                            }
                        }

                        override fun ondismiss() {
                            super.ondismiss()
                        }
                    })
                }
            } else {
                // Reuses the trash click handler so the delete confirmation dialog and its request
                // run in one place.
                holder.binding.trash.performClick()
            }
        })
        // Delete flow: it shows a translated yes/no dialog, and only a yes with the addToCart
        // control enabled sends the delete request.
        holder.binding.trash.setOnClickListener({ view: View? ->
            ConstantValues.preventDoubleClick(view!!)
            GenericDialogues.showDialogue(
                context,
                ConstantValues.getTranslateFromBackend("are_you_sure_popup_title", "Are you Sure!"),
                ConstantValues.getTranslateFromBackend(
                    "are_you_sure_you_want_to_delete_this_item",
                    "Are you sure you want to delete this item?"
                ),
                ConstantValues.getTranslateFromBackend("yes_button", "Yes"),
                ConstantValues.getTranslateFromBackend("no_button", "No"),
                object : OnYesNoClickListener {
                    override fun onYesClick() {
                        if (ConstantValues.getAppControlByKey("addToCart") == 1) {

                            ConstantValues.deleteCart(
                                context,
                                cart,
                                holder.binding.progressBar,
                                object : OnCompletedListenerDynamic<AddSubQuantityToCart> {
                                    override fun onCompleted(model: AddSubQuantityToCart) {
                                        // Leaves a positive user cart count as it is and sets a
                                        // zero or negative count to 0.
                                        if (ConstantValues.prefs.currentUser!!.userCartCount > 0) ConstantValues.prefs.currentUser!!.userCartCount
                                        else ConstantValues.prefs.currentUser!!.userCartCount = 0
                                        // Refreshes shared app data before the local list changes.
                                        Utils.dataRefresh(context)
                                        // Removes the entry locally instead of reloading, then
                                        // notifies the removal. notifyDataSetChanged at the end
                                        // rebinds every row so each one's captured position
                                        // matches the shortened list.
                                        arrayList.remove(cart)
                                        notifyItemRemoved(position)
                                        notifyItemChanged(position)
                                        emptyListener.onChange(model)
                                        notifyDataSetChanged()
                                    }

                                    override fun ondismiss() {
                                        super.ondismiss()
                                    }
                                })
                        }
                    }

                    override fun onNoClick() {
                    }

                })
        })
        // Opens product details in cart mode, passing the add-on ids, the variant id, the quantity
        // and the product so that screen can show the current selection.
        holder.binding.image.setOnClickListener(View.OnClickListener { view: View? ->
            val jsonArray = JSONArray()
            var index = 0
            for (data in cart.addons) {
                // Fills the JSON array by explicit index, so two add-ons produce ids at positions
                // 0 and 1 in cart order.
                jsonArray.put(index++, data.product.id)
            }
            val arg = Bundle()
            arg.putBoolean("IsFromCart", true)
            arg.putString("addons", jsonArray.toString())
            // Passed through toString, so a null productVariantId arrives as the string "null".
            arg.putString("variant_id", cart.productVariantId.toString())
            arg.putInt("customersCartQuantity", cart.customersCartQuantity)
            Timber.d("productDetails -> $arg")
            // Added after the log line, so the logged bundle does not include the product.
            arg.putSerializable("Product", product)
            ConstantValues.gotoFragmentWithArgument(fm, Utils.productDetails(), arg, true)
        })


        // For Product Taxes
        holder.binding.rvTax.visibility = if (product.product_tax.isNotEmpty()) View.VISIBLE else View.GONE
        // A new adapter is created on every bind because each row has its own tax list. The list
        // stays hidden when the product has no taxes.
        holder.binding.rvTax.adapter = ProductTaxAdapter(context, product.product_tax, 1)


        // add item to saved list
        holder.binding.tvSaveItForLater.setOnClickListener({ view: View? ->
            val user = ConstantValues.prefs.currentUser
            // Guest users are sent to LoginActivity instead of saving. A null user does not equal
            // "guest", so it goes to the dialog branch.
            if (user?.userType.equals("guest", ignoreCase = true)) {
                context.startActivity(
                    ConstantValues.goIntentWithOutClear(
                        context,
                        LoginActivity::class.java
                    )
                )
            } else {
                GenericDialogues.showDialogue(context,
                    ConstantValues.getTranslateFromBackend("are_you_sure_popup_title", "Are you Sure!"),
                    ConstantValues.getTranslateFromBackend(
                        "would_you_like_to_move_this_item_to_your_saved_list",
                        "Would you like to move this item to your saved list"
                    ),
                    ConstantValues.getTranslateFromBackend("yes_button", "Yes"),
                    ConstantValues.getTranslateFromBackend("no_button", "No"),
                    object : OnYesNoClickListener {
                        override fun onYesClick() {
                            // add this item to saved product

                            product.productSaved = false

                            // The save request must complete before the cart delete starts. The
                            // entry leaves the cart only after it has been saved.
                            ConstantValues.savedProductRequest(product,  holder.binding.progressBar,object : OnCompletedListener {
                                override fun onCompleted() {
                                    product.productSaved = !product.productSaved
                                    // Hides the spinner between the two requests, since deleteCart
                                    // receives the same progress bar.
                                    holder.binding.progressBar.visibility = View.GONE

                                    ConstantValues.deleteCart(
                                        context,
                                        cart,
                                        holder.binding.progressBar,
                                        object : OnCompletedListenerDynamic<AddSubQuantityToCart> {
                                            override fun onCompleted(model: AddSubQuantityToCart) {
                                                // Same cart-count handling and list update as the
                                                // trash flow, so moving an item to the saved list
                                                // updates the host the same way a deletion does.
                                                if (ConstantValues.prefs.currentUser!!.userCartCount > 0) ConstantValues.prefs.currentUser!!.userCartCount
                                                else ConstantValues.prefs.currentUser!!.userCartCount = 0
                                                Utils.dataRefresh(context)
                                                arrayList.remove(cart)
                                                notifyItemRemoved(position)
                                                notifyItemChanged(position)
                                                emptyListener.onChange(model)
                                                notifyDataSetChanged()

                                            }
                                            override fun ondismiss() {
                                                super.ondismiss()
                                            }
                                        }
                                    )
                                }
                            })
                        }

                        override fun onNoClick() {
                        }
                    })
            }
        })



        // Both add-on views are hidden together when the entry has no add-ons, so a recycled row
        // shows no stale names.
        holder.binding.tvAddOnLabel.visibility = if (cart.addons.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.tvAddOnName.visibility = if (cart.addons.isNotEmpty()) View.VISIBLE else View.GONE
        if (cart.addons.isNotEmpty()) {
            val addonsBuilder = StringBuilder()
            var index1 = 0
            for (data in cart.addons) {
                // The "is_sku_display" setting adds an "SKU: <sku>-" prefix before each add-on
                // name.
                if(Utils.viewHideShow("is_sku_display")){
                    addonsBuilder.append("SKU: ${data.product.sku}").append("-")
                }

                addonsBuilder.append(data.product.name)
                // Adds ", \n" between names but not after the last one. For add-ons A and B the
                // text is "A, \nB", with each name on its own line.
                if (cart.addons.size - 1 != index1) {
                    addonsBuilder.append(", \n")
                }
                index1++
            }
            holder.binding.tvAddOnName.text = addonsBuilder.toString()
        }

    }


}
