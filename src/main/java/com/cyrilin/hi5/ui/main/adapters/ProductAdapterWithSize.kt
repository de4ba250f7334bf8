/*
 * Binds a fixed list of Product objects to rows showing name, price, discount, label, countdown,
 * variants, cart control and favorite icon. Several views appear only when app-control flags read
 * through ConstantValues equal 1, and prices require ConstantValues.prefs.currentUser to be
 * non-null. Tapping the cart area opens AddToCartBottomSheet for products with variants, or
 * otherwise sends an add-to-cart request whose success updates the product, the shared badge count
 * and the menu. Tapping the heart sends guests to LoginActivity and everyone else through a save
 * request that flips productSaved. Tapping the row opens the product details fragment with the
 * product and its position.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowItemProductWithSizeBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.AddToCartBottomSheet
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

class ProductAdapterWithSize constructor(
    private val fm: FragmentManager,
    val context: FragmentActivity,
    private val arrayList: ArrayList<Product>,
    val sharedViewModel: SharedViewModel
) :
    RecyclerView.Adapter<ProductAdapterWithSize.CategoryViewHolder>() {


    val toasty = Toasty(context)

    class CategoryViewHolder(val binding: RowItemProductWithSizeBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: RowItemProductWithSizeBinding = RowItemProductWithSizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Declared var so the bottom-sheet callback can swap in the updated model, which the
        // listeners created in this bind then use.
        var product = arrayList[position]
        holder.binding.title.text = product.name

        // percentOff is compared as text, so only the exact string "0" hides the badge; "10" shows
        // "10% " followed by the translated off word.
        if (product.percentOff == "0") holder.binding.offPrice.visibility = View.INVISIBLE else holder.binding.offPrice.visibility = View.VISIBLE
        Utils.variantProduct(context, holder.binding.rvVariant13, product)
        holder.binding.offPrice.text = "${product.percentOff}% " + ConstantValues.getTranslateFromBackend("off_percentage", "off")
        // Both price views show product.price with the user's default currency code in front and a
        // space between them.
        holder.binding.currencyWithValue.text =
            ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.price.toString())
        holder.binding.oldCurrencyWithValue.text =
            ConstantValues.prefs.currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.price.toString())

        // The label is shown only when non-empty; when label is null the text becomes "null", but
        // the view is GONE then.
        holder.binding.tvLabel1.visibility = if (!product.label.isNullOrEmpty() && product.label!!.length > 0) View.VISIBLE else View.GONE
        holder.binding.tvLabel1.text = "" + product.label
        holder.binding.tvLabel1.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context)
        ConstantValues.timerLeft(product.timeLeft, holder.binding.timeLeft, holder.binding.oldCurrencyWithValue, holder.binding.timeLeftTxt)

        // The heart is made visible only when ShowIsSaved equals 1; otherwise it keeps its layout
        // visibility.
        if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
            holder.binding.fav.visibility = View.VISIBLE
        }

        if (ConstantValues.getAppControlByKey("addToCart") == 1) {
            // With 0 in the cart the button shows "+"; with 3 it shows "3".
            if (product.productInCartQuantity == 0) {
                holder.binding.addToCart.text = "+"
            } else {
                holder.binding.addToCart.text = "" + product.productInCartQuantity
            }
        }

        holder.binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())

        val image: ImageView = holder.binding.image
        // Coil loads the first gallery image when there is one, otherwise the single productImage
        // field.
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context)
                .data(if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.productImage)
                .target(image)
                .build()
        )
        holder.binding.addToCart.backgroundTintList = ColorStateList.valueOf(Utils.dynamicColor())
        holder.binding.cartDiv.background = Shapes().bgWhiteStrokeAccentRadius(context, 5f, Utils.dynamicStrColor())
        holder.binding.addToCartTxt.setTextColor(Utils.dynamicColor())
        holder.binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(Utils.dynamicColor())


        holder.binding.cartDiv.setOnClickListener {
            // Variant products choose their options in the bottom sheet; its result replaces
            // product and rebinds the row with that product as payload.
            if (product.productHaveVariants) {
                val addToCartBottomSheet = AddToCartBottomSheet(fm, product, object : OnCompletedListenerDynamic<Product> {
                    override fun onCompleted(updatedModel: Product) {
                        product = updatedModel
                        notifyItemChanged(position, product)
                    }
                })
                addToCartBottomSheet.show(addToCartBottomSheet.fm, TAG)

            } else {
                // Without the addToCart flag equal to 1, a tap on a product without variants does
                // nothing.
                if (ConstantValues.getAppControlByKey("addToCart") == 1) ConstantValues.addToCartRequest(sharedViewModel, fm, context, product, holder.binding.progressBar, object : OnCompletedListenerDynamic<AddToCart> {
                    override fun onCompleted(model: AddToCart) {

                        // The local count goes up by one per successful request, while
                        // cartQuantity is taken from the server response.
                        product.productInCartQuantity = product.productInCartQuantity + 1
                        product.cartQuantity = model.cart.customersCartQuantity
                        holder.binding.progressBar.visibility = View.GONE
                        sharedViewModel.updateBadgeCount(context, model.cartItemsCount)
                        // Invalidating the options menu makes the activity rebuild it so the new
                        // badge count appears.
                        context.invalidateOptionsMenu()
                        // position is the value captured at bind time, so the rebind targets that
                        // slot.
                        notifyItemChanged(position)
                    }
                })
            }
        }
        if (product.productSaved) holder.binding.fav.setImageResource(R.drawable.ic_fav) else holder.binding.fav.setImageResource(R.drawable.ic_like)

        holder.binding.fav.setOnClickListener {
            // The check ignores case, and a null current user does not count as a guest, so that
            // case also goes to the save request.
            if (ConstantValues.prefs.currentUser?.userType.equals("guest", true)) {
                context.startActivity(ConstantValues.goIntentWithOutClear(context, LoginActivity::class.java))
            } else {
                ConstantValues.savedProductRequest(product, holder.binding.progressBar, object : OnCompletedListener {
                    override fun onCompleted() {
                        // productSaved is flipped only after the request completes, and the icon
                        // is refreshed right away before the row rebinds.
                        product.productSaved = !product.productSaved
                        if (product.productSaved) holder.binding.fav.setImageResource(R.drawable.ic_fav) else holder.binding.fav.setImageResource(R.drawable.ic_like)
                        holder.binding.progressBar.visibility = View.GONE
                        notifyItemChanged(position)
                    }

                })
            }
        }

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The position sent is the one captured when this row was bound.
            bundle.putInt("position", position)
            bundle.putSerializable("Product", product)
            ConstantValues.gotoFragmentWithArgument(fm, Utils.productDetails(), bundle, true)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    companion object {
        private const val TAG = "ProductAdapterWithSize"
    }

}
