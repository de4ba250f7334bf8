/*
 * Shows product variants as selectable rows: colour variants get an outlined colour swatch, and
 * all other types get a bordered size label. Each row loads the variant image with Coil and shows
 * the variant name only if that load fails. The mutable selectId is the only selection state. A
 * click reports the row to the listener, stores its position in selectId and rebinds every row, so
 * the highlight moves to the clicked row.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.databinding.RowProductVariantDetailsLayoutBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.globalInterfaces.OnItemClickListener
import com.cyrilin.hi5.utils.shapes.Shapes

/**
 * The default selectId of -1 matches no adapter position, so no row is highlighted until one is
 * clicked or the caller passes an index.
 */
class ChildProductVariantDetailsAdapter(
    private val activity: FragmentActivity,
    private val arrayList: ArrayList<Children>,
    private val onItemClick: OnItemClickListener,
    var selectId: Int = -1
) : RecyclerView.Adapter<ChildProductVariantDetailsAdapter.FeatureViewHolder>() {


    class FeatureViewHolder(val binding: RowProductVariantDetailsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            RowProductVariantDetailsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val product = arrayList[position]

        holder.binding.apply {

            tvVariantName.text = "${product.variantOptionValueName}"
            // The variantType check picks between swatch and label, so exactly one of the two is
            // visible; only the exact lowercase value "color" shows the swatch.
            llColor.isVisible = product.variantType == "color"
            tvVariantSize.isVisible = product.variantType != "color"
            tvVariantSize.text = "${product.variantOptionValueName}"
            // INVISIBLE keeps the sell price's space in the layout, while GONE collapses the
            // discount price entirely.
            tvVariantSellPrice.visibility = View.INVISIBLE
            tvVariantDiscountPrice.visibility = View.GONE

            // show the variant name when the image fails to load
            tvVariantName.visibility = View.GONE
            ivVariant.load(product.image) {
                crossfade(true)
                // Coil calls this asynchronously on a failed load, after binding has returned, so
                // the name replaces the missing image.
                listener(onError = { _, _ ->
                    tvVariantName.visibility = View.VISIBLE
                })
            }

            viewVariant.background = ColorDrawable(Utils.dynamicColor())

            ///   set text color dynamic
            Utils.setTextColorAccent(tvVariantName)
            Utils.setTextColorAccent(tvVariantSellPrice)
            Utils.setTextColorAccent(tvVariantSize)
            llColor.strokeColor = Utils.dynamicColor()


            // With selectId 2, row 2 gets stroke 7 and a 4f label border, and every other row gets
            // stroke 3 and 2f.
            if (selectId == position) {
                llColor.strokeWidth = 7
                tvVariantSize.background = Shapes().bgWhiteStrokeAccentRadius(
                    activity,
                    5f,
                    Utils.dynamicStrColor(),
                    4f
                )
            } else {
                tvVariantSize.background = Shapes().bgWhiteStrokeAccentRadius(
                    activity,
                    5f,
                    Utils.dynamicStrColor(),
                    2f
                )
                llColor.strokeWidth = 3
            }


            // The listener is called before selectId changes. notifyDataSetChanged then rebinds
            // all rows, which thins the previously selected row's border again.
            holder.itemView.setOnClickListener {
                onItemClick.onItemClickListener(holder.itemView, position)
                selectId = position
                notifyDataSetChanged()
            }


        }


    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
