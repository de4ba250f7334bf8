/*
 * Binds one add-on product per row, with name, image, SKU, price and an out-of-stock ribbon, and
 * marks a row as chosen when selectArra contains that product. The adapter only reads selectArra.
 * A tap on an in-stock row hands the product to onSelectGender and then calls
 * notifyDataSetChanged, so every row is rebound against whatever selectArra holds once the
 * callback returns. Rows with zero or negative stock are dimmed and ignore taps.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.databinding.RowRestaurantAddOnLayoutBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

class RestaurantAddonAdapter(
    var context: Context,
    private val arrayList: java.util.ArrayList<com.cyrilin.hi5.data.model.products.Product>,
    var selectArra: ArrayList<com.cyrilin.hi5.data.model.products.Product>,
    var onSelectGender: OnClickListenerDynamic<com.cyrilin.hi5.data.model.products.Product>
) :
    RecyclerView.Adapter<RestaurantAddonAdapter.RestaurantVariantViewHolder>() {
    class RestaurantVariantViewHolder(val binding: RowRestaurantAddOnLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantVariantViewHolder {
        return RestaurantVariantViewHolder(
            RowRestaurantAddOnLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RestaurantVariantViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.tvVariantName.text = item.name

        // Uses the first entry of productImages, and falls back to productImage only when that
        // list is empty.
        Utils.loadCircleImage(holder.binding.ivAddOn, if (!item.productImages.isEmpty()) item.productImages[0].imagePath else item.productImage)
        holder.binding.tvOutOfStock.text = "${Utils.getValueByKey("out_of_stock_label")}"
        holder.binding.tvOutOfStock.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 0f, App.instance)
        // Rotation is in degrees: 330 equals -30, and RTL layouts use -330, which is +30, so the
        // ribbon tilts the mirrored way.
        if (ConstantValues.IS_RTL == 1) {
            holder.binding.tvOutOfStock.rotation = -330f
        } else {
            holder.binding.tvOutOfStock.rotation = 330f
        }
        Utils.setSkuDetails(holder.binding.tvSkuDetails, item.sku)
        // The ribbon appears only when stock is exactly zero.
        holder.binding.tvOutOfStock.visibility =
            if (item.availableStock == 0) View.VISIBLE else View.GONE


        // Each branch resets the icon, stroke and background it uses. Holders are reused, and a
        // look left over from an earlier row would otherwise stay on this one.
        if (item.availableStock > 0) {
            holder.binding.llPrice.visibility = View.VISIBLE
            // Selection is tested with contains, so it depends on how Product defines equality. A
            // chosen row gets the checkbox icon, a black stroke of width 5 and no circle
            // background.
            if (selectArra.contains(item)) {
                holder.binding.ivSelect.setImageResource(R.drawable.ic_icon_checkbox)
                holder.binding.llMain.setStrokeColor(ContextCompat.getColor(context, R.color.black))
                holder.binding.ivSelect.background = null
                holder.binding.llMain.strokeWidth = 5
                Utils.imageViewColorChange(
                    holder.binding.ivSelect,
                    0,
                    false,
                    ContextCompat.getColor(context, R.color.black)
                )
            } else {
                // An unselected row has no icon, a dim stroke of width 3 and a white circle with a
                // translucent dark outline.
                ImageViewCompat.setImageTintList(
                    holder.binding.ivSelect,
                    ColorStateList.valueOf(
                        Utils.dynamicColor(
                            0
                        )
                    )
                )
                holder.binding.ivSelect.setImageResource(0)
                holder.binding.llMain.setStrokeWidth(3)
                holder.binding.llMain.setStrokeColor(ContextCompat.getColor(context, R.color.dim))
                holder.binding.ivSelect.background =
                    Shapes().bgWhiteStrokeAccentRadius(
                        context,
                        0f,
                        "#4D000000",
                        2f
                    )
            }
            holder.binding.llData.alpha = 1f
        }
        else {
            // INVISIBLE rather than GONE, so the row keeps its height while the price is hidden.
            holder.binding.llPrice.visibility = View.INVISIBLE
            holder.binding.ivSelect.setImageResource(0)
            holder.binding.llMain.setStrokeWidth(3)
            holder.binding.llMain.setStrokeColor(ContextCompat.getColor(context, R.color.dim))
            holder.binding.ivSelect.background =
                Shapes().bgWhiteStrokeAccentRadius(
                    context,
                    0f,
                    "#4D000000",
                    2f
                )
            // Unavailable rows are drawn at 40% opacity.
            holder.binding.llData.alpha = .4f
        }
        // A discount shows only when both timeLeft is non-zero and discountedPrice is not the
        // string "0". For example, code USD, discountedPrice "5" and price "8" give "(+USD5)"
        // beside a struck-through "(+USD8)".
        if (item.timeLeft != 0L && item.discountedPrice != "0") {
            holder.binding.tvDiscountPrice.visibility = View.VISIBLE
            // prefs must be set here, since !! throws otherwise. A missing user or currency leaves
            // the code empty, giving for example "(+5)".
            holder.binding.tvDiscountPrice.text =
                "(+" + ConstantValues.prefs!!.currentUser
                    ?.defaultCurrency?.code.orEmpty() + item.discountedPrice + ")"
            holder.binding.tvPrice.visibility = View.VISIBLE
            holder.binding.tvPrice.background =
                ContextCompat.getDrawable(context, R.drawable.strike)
            holder.binding.tvPrice.text =
                "(+" + ConstantValues.prefs!!.currentUser
                    ?.defaultCurrency?.code.orEmpty() + item.price + ")"
        } else {

            // Clears the strike drawable that a recycled holder may still carry from a discounted
            // row.
            holder.binding.tvPrice.background = null
            holder.binding.tvDiscountPrice.visibility = View.GONE
            // A null or empty price hides the label but keeps its space.
            if (item.price != null && item.price!!.length != 0) {
                holder.binding.tvPrice.visibility = View.VISIBLE
                holder.binding.tvPrice.text =
                    "(+" + ConstantValues.prefs!!.currentUser
                        ?.defaultCurrency?.code.orEmpty() + item.price + ")"
            } else {
                holder.binding.tvPrice.visibility = View.INVISIBLE
            }
        }


        // The listener captures this bind's item, and it is replaced on every rebind.
        holder.itemView.setOnClickListener {
            // Rows with zero or negative stock ignore taps, so they can never be selected from here.
            if (item.availableStock <= 0) {
                return@setOnClickListener
            }
            onSelectGender.onItemClickListener(item)
            // Rebinds every row so the selection state after the callback is redrawn.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
