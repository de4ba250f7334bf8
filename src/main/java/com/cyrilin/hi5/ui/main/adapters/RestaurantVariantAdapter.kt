package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.products.ProductVariant
import com.cyrilin.hi5.databinding.RowRestaurantVariantLayoutBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

/**
 * Lists product variants with at most one selected row, tracked by selectedPos. Clicks on in-stock
 * rows are passed to onSelectGender.
 */
class RestaurantVariantAdapter(
    // below variable for the getting the context
    var context: Context,
    // below variable for getting the arraylist
    private val arrayList: ArrayList<ProductVariant>,
    var onSelectGender: OnClickListenerDynamic<ProductVariant>
) : RecyclerView.Adapter<RestaurantVariantAdapter.RestaurantVariantViewHolder>() {

    // position of the selected variant, -1 when none is selected
    var selectedPos = -1

    // here in this method we will be creating our view holder class
    // and we will be passing our xml file for our item layout for our recycler view item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantVariantViewHolder {
        return RestaurantVariantViewHolder(
            RowRestaurantVariantLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    // on bind view holder method
    // in this we will be setting the data to our views on below line.
    override fun onBindViewHolder(holder: RestaurantVariantViewHolder, position: Int) {

        val pData: ProductVariant = arrayList[position]

        // show the variant option name
        holder.binding.tvVariantName.text = pData.variantOptionValueName

        // show the variant image, or a placeholder when there is none
        if (pData.image != null && pData.image!!.isNotEmpty()) {
            Utils.loadCircleImage(holder.binding.ivVariant, pData.image!!)
        } else {
            holder.binding.ivVariant.setImageResource(R.drawable.bg_splash_screen)
        }
        // The tilt of the out-of-stock label is mirrored in right-to-left layouts: -340 degrees
        // instead of +340.
        if (ConstantValues.IS_RTL == 1) {
            holder.binding.tvOutOfStock.rotation = -340f
        } else {
            holder.binding.tvOutOfStock.rotation = +340f
        }
        holder.binding.tvOutOfStock.text = "" + Utils.getValueByKey("out_of_stock_label")

        // Below line sets the rectangle background of the out of stock label
        holder.binding.tvOutOfStock.background = Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(),
            0f,
            App.instance
        )

        // The label appears only when stock is exactly 0. Negative stock is still dimmed by the
        // branch below, but without the label.
        holder.binding.tvOutOfStock.visibility =
            if (pData.stock == 0) View.VISIBLE else View.GONE

        // Every branch sets stroke width, stroke colour, tick visibility and alpha, so a recycled
        // row keeps nothing from its previous variant. Widths are 5 when selected, 2 when
        // unselected and 3 when out of stock.
        if (pData.stock > 0) {
            // check condition for the selecting item.
            if (selectedPos == position) {
                holder.binding.ivSelect.visibility = View.VISIBLE
                holder.binding.llMain.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                holder.binding.llMain.setStrokeWidth(5)

            } else {
                holder.binding.llMain.setStrokeWidth(2)
                holder.binding.llMain.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dim
                    )
                )

                holder.binding.ivSelect.visibility = View.GONE
            }
            holder.binding.llDataMain.alpha = 1.0f

        } else {
            holder.binding.llMain.setStrokeWidth(3)
            holder.binding.llMain.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.dim
                )
            )

            holder.binding.ivSelect.visibility = View.GONE
            holder.binding.llDataMain.alpha = 0.4f
        }


        Utils.imageViewColorChange(
            holder.binding.ivSelect,
            i = ContextCompat.getColor(context, R.color.black)
        )

        // This is an exact string match. A value such as "0" or "0.00" counts as a discount here.
        if (pData.discountedPrice != "0.000") {
            holder.binding.tvDiscountPrice.visibility = View.VISIBLE
            holder.binding.tvDiscountPrice.text =
                "(+" + ConstantValues.prefs.currentUser?.defaultCurrency?.code.orEmpty() + pData.discountedPrice + ")"
            holder.binding.tvPrice.visibility = View.VISIBLE
            holder.binding.tvPrice.background =
                ContextCompat.getDrawable(context, R.drawable.strike)
            holder.binding.tvPrice.text =
                "" + ConstantValues.prefs.currentUser?.defaultCurrency?.code.orEmpty() + pData.price
        } else {
            // Without a discount, only the price is shown, in the "(+code price)" form. If the
            // price is null or empty, no price text is visible.
            holder.binding.tvPrice.visibility = View.INVISIBLE
            holder.binding.tvPrice.background = null
            if (pData.price?.isNotEmpty() == true) {
                holder.binding.tvDiscountPrice.visibility = View.VISIBLE
                holder.binding.tvDiscountPrice.text =
                    "(+" + ConstantValues.prefs.currentUser?.defaultCurrency?.code.orEmpty() + pData.price + ")"
            } else {
                holder.binding.tvDiscountPrice.visibility = View.INVISIBLE
            }
        }

        // also add on click listener for item of recycler view.
        holder.itemView.setOnClickListener { // below line is use to pass on click listener for item.
            // Out-of-stock rows ignore taps, so they never become selected or reach the listener.
            if (pData.stock <= 0) {
                return@setOnClickListener
            }
            // on below line we are passing click
            if (!pData.isChildren) {
                selectedPos = position
            }
            onSelectGender.onItemClickListener(pData)
            // Every row is rebound so the previously selected row loses its stroke and tick.
            notifyDataSetChanged()
        }
    }


    // in get item count method we will
    // be returning the size of our list.
    override fun getItemCount(): Int {
        return arrayList.size
    }

    // in this class we will be initializing all our views of our item.
    class RestaurantVariantViewHolder(val binding: RowRestaurantVariantLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
