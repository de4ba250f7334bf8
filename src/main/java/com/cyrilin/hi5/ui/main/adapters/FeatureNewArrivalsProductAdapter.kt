/*
 * Shows Product entries as rows with name, a price in the current user's default currency, a first
 * image, a label, a favorite toggle and an add-to-cart button. onCreateViewHolder inflates each
 * row into a FeatureViewHolder, and onBindViewHolder fills it and wires three click listeners. The
 * save request and the plain add-to-cart request run through ConstantValues helpers. Their
 * completion callbacks change the Product in place and call notifyItemChanged, so the row is bound
 * again from the updated model. Products with variants open AddToCartBottomSheet instead, and the
 * Product it returns replaces the list entry.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowShopNewArrivalView2Binding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.AddToCartBottomSheet
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.util.ArrayList

/**
 * Rows are read straight from arrayList, and entries may be changed or replaced while the list is
 * shown. sharedViewModel receives the cart badge count after a plain add-to-cart.
 */
class FeatureNewArrivalsProductAdapter(
    var sharedViewModel: SharedViewModel,
    val activity: FragmentActivity,
    private val arrayList: ArrayList<Product>,
) : RecyclerView.Adapter<FeatureNewArrivalsProductAdapter.FeatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding = RowShopNewArrivalView2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FeatureViewHolder(binding)
    }

    /**
     * Every listener set here captures this holder and this position, and its callback uses them
     * later to update and redraw the row.
     */
    override fun onBindViewHolder(holder: FeatureViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Declared as a var because the variant sheet callback replaces it, so the save, cart and
        // item-click listeners of this bind then use the returned model. The replacement is also
        // written back to arrayList, so a later rebind reads the new element.
        lateinit var product: Product
        product = arrayList[position]
        holder.binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())

        Utils.setTextColorAccent(holder.binding.tvPrice)

        holder.binding.title.text = "" + product.name
        // The !! throws if no current user is stored. Otherwise the currency code and the
        // formatted price are joined with a space.
        holder.binding.tvPrice.text =
            ConstantValues.prefs.getCurrentUser()!!.defaultCurrency.code + " " + Utils.formatPrice(
                product.price.toString()
            )

        // The first gallery image is used, falling back to productImage when productImages is
        // empty.
        val image = if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.productImage
        Utils.loadCircleImage(holder.binding.image, image)
        Utils.productLabel(activity, holder.binding.tvLabel, product)

        Utils.shopPageAddToCartOrOutOfStock(holder.binding.addToCart, product)
        // The save callback flips productSaved and rebinds the row, so this branch redraws the
        // icon in its new state.
        if (product.productSaved) {
            holder.binding.ivfav.setImageResource(R.drawable.ic_like_round)
        } else {
            holder.binding.ivfav.setImageResource(R.drawable.ic_unfav)
        }

        holder.binding.ivfav.setOnClickListener {
            Utils.enableDisableView(holder.binding.ivfav)
            val user = ConstantValues.prefs.currentUser
            // A user type of "guest" in any letter case goes to the login screen instead of
            // saving. A null user makes the comparison false, so the save request is sent.
            if (user?.userType.equals("guest", true)){
                activity.startActivity(ConstantValues.goIntentWithOutClear(activity, LoginActivity::class.java));
            }else {
                ConstantValues.savedProductRequest(
                    product,
                    holder.binding.progressBar,
                    object : OnCompletedListener {
                        override fun onCompleted() {
                            // The flag is flipped locally rather than fetched again, and
                            // notifyItemChanged rebinds the row so the icon follows it.
                            product.productSaved = !product.productSaved
                            notifyItemChanged(position)
                            holder.binding.progressBar.visibility = View.GONE
                        }
                    })
            }
        }
        holder.binding.addToCart.setOnClickListener {
            Utils.enableDisableView(holder.binding.addToCart)
            // A stock of zero or less skips both cart paths and shows the out-of-stock toast.
            if (product.availableStock > 0) {
                if (product.productHaveVariants) {
                    // Snapshot of the in-cart quantity from before the sheet opens. For example,
                    // with 2 before, a returned 3 or 2 shows the snackbar, while a returned 1 does
                    // not.
                    val productInCartQuantity = product.productInCartQuantity
                    val fm = activity.supportFragmentManager
                    val sheet = AddToCartBottomSheet(
                        fm,
                        product,
                        object : OnCompletedListenerDynamic<Product> {
                            override fun ondismiss() {
                                super.ondismiss()
                            }

                            override fun onCompleted(model: Product) {
                                // The captured variable and the list entry at this position
                                // both take the returned model.
                                product = model
                                arrayList[position] = model
                                // There is no payload-aware overload here, so this triggers a full
                                // rebind through onBindViewHolder.
                                notifyItemChanged(position, product)
                                if (product.productInCartQuantity >= productInCartQuantity)
                                    Utils.showAddedToCartSnackBar(
                                        activity,
                                        holder.binding.addToCart,
                                        model.cartQuantity
                                    )
                            }
                        })
                    // The sheet is shown on the same fragment manager it was built with.
                    sheet.show(sheet.fm, "TAG")
                } else {
                    // The request is sent only when the app control "addToCart" equals 1; any
                    // other value makes the tap do nothing.
                    if (ConstantValues.getAppControlByKey("addToCart") == 1) {
                        ConstantValues.addToCartRequest(
                            sharedViewModel,
                            activity.supportFragmentManager,
                            activity,
                            product,
                            holder.binding.progressBar,
                            object : OnCompletedListenerDynamic<AddToCart> {
                                override fun ondismiss() {
                                    super.ondismiss()
                                }

                                override fun onCompleted(model: AddToCart) {
                                    // All three counters take customersCartQuantity, so they
                                    // always agree after a successful add.
                                    product.productInCartQuantity = model.cart.customersCartQuantity
                                    product.cartQuantity = model.cart.customersCartQuantity
                                    product.productInUserCartCount = model.cart.customersCartQuantity

                                    // The three counters were just given the same value, so the
                                    // button shows "+" for zero or below and the count otherwise.
                                    // For example, a quantity of 3 shows "3".
                                    if (product.productInCartQuantity == 0 && product.productInUserCartCount == 0){
                                        holder.binding.addToCart.setText("+")
                                    }else{
                                        if (product.productInCartQuantity > 0){
                                            holder.binding.addToCart.setText(""+product.productInCartQuantity)
                                        }else if(product.productInUserCartCount > 0){
                                            holder.binding.addToCart.setText(""+product.productInUserCartCount)
                                        }else{
                                            holder.binding.addToCart.setText("+")
                                        }
                                    }
                                    holder.binding.progressBar.visibility = View.GONE
                                    // The badge uses cartItemsCount, the cart total, while the
                                    // button shows only this product's quantity.
                                    // invalidateOptionsMenu makes the menu redraw the badge.
                                    sharedViewModel.updateBadgeCount(activity, model.cartItemsCount)
                                    activity.invalidateOptionsMenu()
                                    // The rebind applies shopPageAddToCartOrOutOfStock again to
                                    // the mutated product.
                                    notifyItemChanged(position)
                                    Utils.showAddedToCartSnackBar(activity, holder.binding.addToCart, model.cartItemsCount)
                                }
                            })
                    }
                }
            } else {
                // The text is looked up by translation key, with the English sentence as the
                // fallback.
                Toast.makeText(
                    activity,
                    TranslationUtils.getStringByKey(
                        "product_is_out_of_stock",
                        "This product is out of stock on the store"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The product is serialized under the key "Product"; after a variant pick, this is the
            // model the sheet returned.
            bundle.putSerializable("Product", product)
            val fm = activity.supportFragmentManager
            ConstantValues.gotoFragmentWithArgument(
                fm,
                Utils.productDetails(),
                bundle,
                true
            )
        }
    }

    /**
     * Reads the live list size, so replaced entries do not change the count.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Keeping the generated binding gives onBindViewHolder direct access to the row's views.
     */
    class FeatureViewHolder(val binding: RowShopNewArrivalView2Binding) :
        RecyclerView.ViewHolder(binding.root)
}
