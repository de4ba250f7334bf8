/*
 * Lists products in one of three row layouts. The layout is chosen from the
 * "mobile_home_page_theme" config value when each holder is created. Binding works out which
 * holder class it received and fills the title, an optional label badge, an out-of-stock badge and
 * a circular image. All three layouts share the same tap action, which opens product details
 * through the given FragmentManager. Badge backgrounds are rebuilt in the dynamic theme color on
 * every bind.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowItemNewArrival1Binding
import com.cyrilin.hi5.databinding.RowItemProductInterestView2Binding
import com.cyrilin.hi5.databinding.RowItemProductInterestView3Binding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

class ProductInterestAdapter(
    private val fm: FragmentManager,
    private val arrayList: ArrayList<Product>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default row holder, used when the theme value is neither "2" nor "3".
     */
    class CategoryViewHolder(val binding: RowItemNewArrival1Binding) : RecyclerView.ViewHolder(binding.root)

    // View holder for type 2 layout
    class CategoryViewHolderType2(val binding: RowItemProductInterestView2Binding) : RecyclerView.ViewHolder(binding.root)

    // View holder for type 3 layout
    class CategoryViewHolderType3(val binding: RowItemProductInterestView3Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Read on every holder creation. getItemViewType is not overridden, so viewType is ignored
         * and the layout depends only on this value.
         */
        val layoutType = Utils.getValueByKey("mobile_home_page_theme")

        /**
         * "2" and "3" select those layouts, and any other value takes the else branch.
         */
        return when (layoutType) {
            "2" -> {
                // Inflate the type 2 layout
                val binding = RowItemProductInterestView2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryViewHolderType2(binding)
            }
            "3" -> {
                // Inflate the type 3 layout
                val binding = RowItemProductInterestView3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryViewHolderType3(binding)
            }
            else -> {
                // Default layout (type 1)
                val binding = RowItemNewArrival1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = arrayList[position]

        when (holder) {
            is CategoryViewHolder -> {
                holder.binding.title.text = data.name
                // Unlike layouts 2 and 3, this layout always uses productImage, even when
                // productImages has entries.
                Utils.loadCircleImage(holder.binding.image, data.productImage)

                // A null label hides the badge, so the literal "null" that the template below
                // produces is never shown.
                holder.binding.tvLabel.isVisible = data.label != null
                // Creates a new drawable on every bind, using the current dynamic color and the
                // application context.
                holder.binding.tvLabel.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context = App.instance) as Drawable?
                holder.binding.tvLabel.text = "${data.label}"

                // The badge shows at zero or negative stock. For example, availableStock 0 shows
                // it and 3 hides it.
                holder.binding.tvOutOfStock1.isVisible = data.availableStock <= 0
                holder.binding.tvOutOfStock1.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context = App.instance) as Drawable?
                holder.binding.tvOutOfStock1.text = "${Utils.getValueByKey("out_of_stock_label")}"
            }

            is CategoryViewHolderType2 -> {
                holder.binding.title.text = data.name
                // Prefers the first gallery image and falls back to productImage when
                // productImages is empty.
                Utils.loadCircleImage(holder.binding.image, if (data.productImages.size>0) data.productImages.get(0).imagePath else data.productImage)

                holder.binding.tvLabel.isVisible = data.label != null
                holder.binding.tvLabel.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context = App.instance) as Drawable?
                holder.binding.tvLabel.text = "${data.label}"

                holder.binding.tvOutOfStock2.isVisible = data.availableStock <= 0
                holder.binding.tvOutOfStock2.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context = App.instance) as Drawable?
                holder.binding.tvOutOfStock2.text = "${Utils.getValueByKey("out_of_stock_label")}"
            }

            is CategoryViewHolderType3 -> {
                holder.binding.title.text = data.name

                holder.binding.tvLabel.isVisible = data.label != null
                holder.binding.tvLabel.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context = App.instance) as Drawable?
                holder.binding.tvLabel.text = "${data.label}"

                // Same stock rule as the other layouts, applied to this layout's own badge view.
                holder.binding.tvOutOfStock3.isVisible = data.availableStock <= 0
                holder.binding.tvOutOfStock3.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, context = App.instance) as Drawable?
                holder.binding.tvOutOfStock3.text = "${Utils.getValueByKey("out_of_stock_label")}"

                // Layout 3 loads its image last, using the same gallery-first choice as layout 2.
                Utils.loadCircleImage(holder.binding.image, if (data.productImages.size>0) data.productImages.get(0).imagePath else data.productImage)

            }
        }

        // Item click listener
        holder.itemView.setOnClickListener {
            // Set after the when block, so every holder class gets the same tap behaviour. The
            // bound product is passed under "Product" through fm.
            val bundle = Bundle()
            bundle.putSerializable("Product", data)
            ConstantValues.gotoFragmentWithArgument(fm, Utils.productDetails(), bundle, true)
        }
    }

}
