/*
 * Fills each Cart line of one order into a row showing the product name, chosen variant options,
 * quantity, price with any discount, and the current user's rating state. Tapping either rating
 * control opens a DoRatingBottomSheet and passes it the setProductReviews callback. When the sheet
 * calls back, the review map is posted through ConstantValues.productReview, and on success
 * onReviews.setIsReviews(true) tells the order screen a review exists. The
 * "review_feature_enabled" setting decides whether any rating UI appears at all.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.checkOut.Cart
import com.cyrilin.hi5.data.model.my_orders.ActiveOrder
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowItemOrderProductBinding
import com.cyrilin.hi5.ui.main.views.bottomSheets.DoRatingBottomSheet
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import java.util.HashMap

class ProductTextAdapter(
    private val orderId: String,
     private val manager: FragmentManager,
     private val arrayList: ArrayList<Cart>,
     private val activeOrder: ActiveOrder,
     val mActivity: FragmentActivity,
     onReviews: OrderDetailsFragment.OnReviews
) : RecyclerView.Adapter<ProductTextAdapter.CategoryViewHolder>() {

    companion object {
        private const val TAG = "ProductTextAdapter"
    }

 var   setProductReviews:OnProductReviews

    init {
        setProductReviews = object : OnProductReviews {
            override fun  setProductReviews(
                map: HashMap<String, String>,
                progressBar: ProgressBar,
                position: Int,
                data: Product,
                toDouble: Double,
                binding: RowItemOrderProductBinding
            ) {
                // Only the success path is handled here; this adapter does not react to failure.
                ConstantValues.productReview(mActivity, map, progressBar,
                    object : OnCompletedListenerDynamic<GeneralResponse> {
                        override fun onCompleted(model: GeneralResponse) {
                            onReviews.setIsReviews(isReviews = true)

                        }
                    })

            }

        }
    }

    /**
     * This is the contract the rating bottom sheet calls when the user submits a review.
     */
    interface OnProductReviews{
        fun  setProductReviews(
            map: HashMap<String, String>,
            progressBar: ProgressBar,
            position: Int, data: Product, toDouble: Double, binding: RowItemOrderProductBinding
        )

    }

    class CategoryViewHolder(val binding: RowItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowItemOrderProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

     override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
         // Accent colours and the grey discount divider are re-applied on every bind, so recycled
         // rows always get them.
         Utils.setTextColorAccent(holder.binding.ratedValue)
         Utils.setTextColorAccent(holder.binding.price)
         Utils.setTextColorAccent(holder.binding.rateUs)
         Utils.imageViewColorChange(holder.binding.ivRate)
         Utils.imageViewColorChange(holder.binding.ivResRate)
        holder.binding.viewDiscount.background = ColorDrawable(ContextCompat.getColor(mActivity, R.color.grey_2))
        val product = data.product
        // This throws if a cart line has no product; every row needs one.
        product!!
        Utils.setSkuDetails(holder.binding.tvSkuDetails, product.sku)
        // Rows always use the general product layout and hide the restaurant layout.
        holder.binding.llOtherAppProduct.visibility = View.VISIBLE
        holder.binding.llResOrder.visibility = View.GONE
       if ( product.productHaveVariants){
            val productVariant = data.productVariant
            if (productVariant != null){
                holder.binding.tvTitleVariant.visibility = View.VISIBLE
                val productVariantChild = data.productVariantChild
                if (productVariantChild!= null){
                    // For example, variant "Red" with child "XL" gives the translated "Variations"
                    // label followed by " Red XL"; without a child, only " Red" is added.
                    holder.binding.tvTitleVariant.text = ConstantValues.getTranslateFromBackend("Variations","Variations") + ' ' + data.productVariant?.variantOptionValueName+' '+data.productVariantChild?.variantOptionValueName
                } else {
                    holder.binding.tvTitleVariant.text = ConstantValues.getTranslateFromBackend("Variations","Variations") + ' ' + data.productVariant?.variantOptionValueName
                }

            } else {
           holder.binding.tvTitleVariant.visibility = View.GONE
            holder.binding.tvTitle.text = product.name
            }} else {
           holder.binding.tvTitleVariant.visibility = View.GONE
            holder.binding.tvTitle.text = product.name
        }
        // A missing price or discount defaults to 0. A discount string of exactly "0" selects the
        // plain-price branch.
        val dis = (data.discounted_price ?: 0).toString()
        val price = (data.price ?: 0).toString()
        if (dis != "0") {
            // Commas are removed before parsing, and a non-numeric value would throw. For example,
            // price "1,200", discount "1,000" and purchaseQty 2 put "2400.0" in tvDiscountPrice
            // and "2000.0" in price, so the regular total appears in the discount view and the
            // discounted total in the main price.
            val offerPrice = (price.toString().replace(",","").toDouble()*data.purchaseQty).toString()
            val originPrice = (dis.toString().replace(",","").toDouble()*data.purchaseQty).toString()
            holder.binding.llDiscount.visibility = View.VISIBLE
            holder.binding.tvDiscountPrice.text = Utils.priceFormat(offerPrice)
            holder.binding.price.text = Utils.priceFormat(originPrice)
        } else {
            // Without a discount, the unit price is shown without multiplying by the quantity.
            holder.binding.price.text = Utils.priceFormat(price)
            holder.binding.llDiscount.visibility = View.GONE
        }

        // This sets the title again for every branch, overriding the variant-specific assignments
        // above.
        holder.binding.tvTitle.text = product.name
        // The quantity label uses customersCartQuantity, while the totals above multiply by
        // purchaseQty.
        holder.binding.qty.text = "${data.customersCartQuantity}x"
        // rated(true) is called only for a review by the current user on this order; if none
        // matches, the row keeps rated(false).
        if (product.isRated ) {
            rated(false, holder.binding)
            holder.binding.rateUs.text = ConstantValues.getTranslateFromBackend("rate_our_product","Rate Us")
            product.productReviews.forEach {
                // This throws if no current user is stored. If several reviews match, the last
                // one's rating is shown.
                if (ConstantValues.prefs.currentUser!!.id == it.user.id) {
                    if (it.order_trx_id == orderId) {
                        holder.binding.ratedValue.text = "${it.rating}"
                        rated(true, holder.binding)
                    }
                }
            }

        } else {
            rated(false, holder.binding)
           holder.binding.rateUs.text = ConstantValues.getTranslateFromBackend("rate_our_product","Rate Us")
        }

        // The button and the already-rated layout both open the same sheet, so a user can rate
        // again or edit.
        holder.binding.rateUs.setOnClickListener {
            navigateBottomSheet(product, position, holder.binding)
        }




        holder.binding.isRatedLayout.setOnClickListener {
            navigateBottomSheet(product, position, holder.binding)
        }

    }




    /**
     * A new sheet is created on each tap. It gets the row position and binding so the callback can
     * refer back to this row.
     */
    private fun navigateBottomSheet(data: Product, position: Int, binding: RowItemOrderProductBinding) {
        val doRatingBottomSheet =
            DoRatingBottomSheet(orderId, data, setProductReviews,position,binding)
        doRatingBottomSheet.show(manager, TAG)
    }

    private fun rated(isRated: Boolean, binding: RowItemOrderProductBinding) {

        // When the feature flag is not "1", all three rating views are hidden, whatever the value
        // of isRated.
        if (isRated && Utils.getValueByKey("review_feature_enabled") == "1") {
            binding.isRatedLayout.visibility = View.VISIBLE
            binding.llResRatedLayout.visibility = View.VISIBLE
            binding.rateUs.visibility = View.GONE
        } else {
            binding.llResRatedLayout.visibility = View.GONE
            binding.isRatedLayout.visibility = View.GONE
            binding.rateUs.visibility =
                if (Utils.getValueByKey("review_feature_enabled") == "1") View.VISIBLE else View.GONE
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
