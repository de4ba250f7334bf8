/*
 * Shows a list of Product entries as feature cards in a RecyclerView. onCreateViewHolder inflates
 * the row binding, and onBindViewHolder fills price, discount, stock label, image and saved-state
 * icon from the product at the bound position. The favourite icon sends guest users to
 * LoginActivity; for others it calls ConstantValues.savedProductRequest, whose completion flips
 * productSaved on the shared list item and rebinds that row. Tapping the row opens the
 * product-details fragment with the product passed in a Bundle.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowShopFeatureItemView2Binding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.loadCircleImage
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.shapes.Shapes

class FeatureProductAdapter(
    private var sharedViewModel: SharedViewModel,
    private val activity: FragmentActivity,
    private val arrayList: ArrayList<Product>
) :
    RecyclerView.Adapter<FeatureProductAdapter.FeatureViewHolder>() {

    class FeatureViewHolder(val binding: RowShopFeatureItemView2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding = RowShopFeatureItemView2Binding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {

        val product = arrayList[position]

        with(holder.binding) {

            progressBar.indeterminateTintList =  ColorStateList.valueOf(Utils.dynamicColor())

            Utils.setTextColorAccent(this.tvPrice)
            Utils.setSkuDetails(tvSkuDetails, product.sku)

            addToCart.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),
                0f, activity)

            // Zero or negative stock turns addToCart into a visible out-of-stock label; any
            // positive stock hides it, so a recycled row never keeps the label.
            if (product.availableStock <= 0) {

                addToCart.visibility = View.VISIBLE
                addToCart.text = "" + Utils.getValueByKey("out_of_stock_label")
            } else {
                addToCart.visibility = View.GONE
            }

            title.text = product.name.toString()

            tvPrice.text = "" + Utils.priceFormat(product.price.toString())

            // The discount branch runs when timeLeft is positive or discountedPrice is not equal
            // to "0"; for price 100 and discountedPrice 80, tvPrice shows 80 and tvDiscountPrice
            // shows the original 100.
            if (product.timeLeft > 0 || !product.discountedPrice.equals("0")) {

                tvDiscountPrice.visibility = View.VISIBLE
                tvPrice.text = "" + Utils.priceFormat(product.discountedPrice.toString())
                tvDiscountPrice.text = "" + Utils.priceFormat(product.price.toString())

            } else {
                tvDiscountPrice.visibility = View.GONE
                tvPrice.text = "" + Utils.priceFormat(product.price.toString())
            }

            Utils.productLabel(activity, tvLabel, product)

            // Prefers the first gallery image and falls back to the single productImage only when
            // productImages is empty.
            image.loadCircleImage(if (product.productImages.isNotEmpty()) product.productImages[0].imagePath else product.productImage)

            // Both branches set the icon, because a recycled holder may still show the previous
            // product's saved state.
            if (product.productSaved) {
                ivfav.setImageResource(R.drawable.ic_fav)
            } else {
                ivfav.setImageResource(R.drawable.ic_like)
            }

            ivfav.setOnClickListener {

                Utils.enableDisableView(ivfav)

                // A null currentUser makes the nullable equals return false, so that user takes
                // the save branch rather than the login screen.
                if (ConstantValues.prefs.currentUser?.userType.equals("guest", ignoreCase = true)) {
                    activity.startActivity(ConstantValues.goIntentWithOutClear(activity, LoginActivity::class.java))
                } else {
                    ConstantValues.savedProductRequest(product, progressBar, object : OnCompletedListener {
                        override fun onCompleted() {
                            // The local flag is flipped only after the request completes, and
                            // notifyItemChanged rebinds the row at the position captured when this
                            // listener was set, redrawing the icon.
                            product.productSaved = !product.productSaved
                            notifyItemChanged(position)
                            progressBar.visibility = View.GONE
                        }
                    })
                }

            }
            holder.itemView.setOnClickListener {
                val bundle = Bundle()
                // The whole product goes into the Bundle under the "Product" key, so Product must
                // implement Serializable.
                bundle.putSerializable("Product", product)
                ConstantValues.gotoFragmentWithArgument(activity.supportFragmentManager, Utils.productDetails(), bundle, true)
            }
        }
    }

    override fun getItemCount(): Int {
            return arrayList.size
    }
}
