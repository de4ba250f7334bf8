/*
 * Shows the child variants of a product and allows at most one to be chosen. The choice is tracked
 * by the adapter's own selectedPos index, not by a data field. A tap on an in-stock row stores its
 * position, passes the Children item to onSelectGender and redraws all rows, which drops the
 * highlight from the previous choice. Rows whose stock is exactly zero are dimmed, show an
 * out-of-stock ribbon and ignore taps.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.databinding.RowRestaurantChildVariantLayoutBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

class RestaurantChildVariantAdapter(
    var context: Context,
    private val arrayList: java.util.ArrayList<Children>,
    var onSelectGender: OnClickListenerDynamic<Children>
) :
    RecyclerView.Adapter<RestaurantChildVariantAdapter.RestaurantVariantViewHolder>() {
    class RestaurantVariantViewHolder(val binding: RowRestaurantChildVariantLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantVariantViewHolder {
        return RestaurantVariantViewHolder(
            RowRestaurantChildVariantLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Starts at -1, which matches no position, so no row is highlighted until the first tap.
     */
    var selectedPos = -1
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RestaurantVariantViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.tvVariantName.text = item.variantOptionValueName
        Utils.loadCircleImage(holder.binding.ivVariant, item.image)
        // The check icon is tinted black on every bind; its visibility alone decides whether it
        // shows.
        Utils.imageViewColorChange(
            holder.binding.ivSelect,
            0,
            false,
            ContextCompat.getColor(context, R.color.black)
        )
        // In degrees, 340 equals -20, and RTL uses -340, which is +20, to mirror the ribbon's
        // tilt.
        if (ConstantValues.IS_RTL == 1) {
            holder.binding.tvOutOfStock.rotation = -340f
        } else {
            holder.binding.tvOutOfStock.rotation = 340f
        }
        holder.binding.tvOutOfStock.text = "${Utils.getValueByKey("out_of_stock_label")}"
        holder.binding.tvOutOfStock.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 0f, App.instance)

        holder.binding.tvOutOfStock.visibility =
            if (item.stock == 0) View.VISIBLE else View.GONE

        // A zero-stock row always gets the plain, dimmed look with a hidden check, whatever
        // selectedPos holds.
        if (item.stock == 0) {
            holder.binding.llDataMain.alpha = 0.4f
            holder.binding.llMain.strokeWidth = 3
            holder.binding.llMain.setStrokeColor(ContextCompat.getColor(context, R.color.dim))
            holder.binding.ivSelect.visibility = View.GONE
        } else {
            holder.binding.llDataMain.alpha = 1f

            // The chosen row gets a black stroke of width 5 and a visible check. Every other row
            // is reset to a dim stroke of width 3, because holders are reused.
            if (selectedPos == position) {
                holder.binding.ivSelect.visibility = View.VISIBLE
                holder.binding.llMain.setStrokeColor(ContextCompat.getColor(context, R.color.black))
                holder.binding.llMain.strokeWidth = 5
            } else {

                holder.binding.llMain.strokeWidth = 3
                holder.binding.llMain.setStrokeColor(ContextCompat.getColor(context, R.color.dim))
                holder.binding.ivSelect.visibility = View.GONE
            }
        }
        holder.itemView.setOnClickListener {
            // Only stock of exactly zero blocks the tap, so selectedPos can never point at a
            // zero-stock row from here.
            if (item.stock == 0) {
                return@setOnClickListener
            }

            // Stores the position this row was bound with. The notifyDataSetChanged call below
            // then rebinds every row, so only this index keeps the highlight.
            selectedPos = position
            onSelectGender.onItemClickListener(item)
            notifyDataSetChanged()

        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
