/*
 * Binds a list of products into rows whose layout depends on the "mobile_home_page_theme" setting.
 * "2" and "3" each choose their own layout, and any other value falls back to the first.
 * onCreateViewHolder reads the setting and inflates the matching holder. onBindViewHolder then
 * checks which holder class it received and fills it, so that class check is the only thing
 * keeping the two methods consistent. Every theme shows the image, SKU, label and out-of-stock
 * badge; themes 2 and 3 also show the name and prices, while the first hides the title. Tapping
 * any row passes the product to the details screen through the given FragmentManager.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowItemNewArrival1Binding
import com.cyrilin.hi5.databinding.RowItemNewArrivalView2Binding
import com.cyrilin.hi5.databinding.RowItemNewArrivalView3Binding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

/**
 * The caller's list is held as given, and item count and positions read it directly, so the caller
 * must notify the adapter after changing it.
 */
class NewArrivalProductAdapter(
    private val fm: FragmentManager,
    private val arrayList: ArrayList<Product>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Holder for the default layout, used for any theme value other than "2" or "3".
     */
    class CategoryViewHolder(val binding: RowItemNewArrival1Binding) :
        RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolderType2(val binding: RowItemNewArrivalView2Binding) :
        RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolderType3(val binding: RowItemNewArrivalView3Binding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * viewType is not consulted here. The layout comes from the theme value read when each holder
     * is created, so a theme change only affects holders created after it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (Utils.getValueByKey("mobile_home_page_theme")) {
            "2" -> {
                CategoryViewHolderType2(
                    binding = RowItemNewArrivalView2Binding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            "3" -> {
                CategoryViewHolderType3(
                    binding = RowItemNewArrivalView3Binding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                CategoryViewHolder(
                    binding = RowItemNewArrival1Binding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Each branch sets every view it touches on each bind, including visibility in both
     * directions, because recycled holders would otherwise keep a previous product's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = arrayList[position]
        when (holder) {
            is CategoryViewHolder -> {
                // Uses the first entry of productImages, and falls back to productImage only when
                // that list is empty.
                Utils.loadCircleImage(holder.binding.image,
                    if (data.productImages.isNotEmpty()) data.productImages[0].imagePath else data.productImage)
                holder.binding.tvLabel.visibility =
                    if (data.label != null) View.VISIBLE else View.GONE
                Utils.setSkuDetails(holder.binding.tvSkuDetails1, data.sku)
                holder.binding.tvLabel.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, App.instance)
                holder.binding.tvLabel.text = "${data.label}"
                // The badge shows when availableStock is zero or negative: 0 shows it, while 3
                // hides it.
                holder.binding.tvOutOfStock1.visibility =
                    if (data.availableStock > 0) View.GONE else View.VISIBLE
                holder.binding.tvOutOfStock1.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, App.instance)
                holder.binding.tvOutOfStock1.text = "${Utils.getValueByKey("out_of_stock_label")}"
                // The title stays hidden in the default layout, though its accent color is still
                // applied.
                holder.binding.title.visibility = View.GONE
                Utils.setTextColorAccent(holder.binding.title)
            }
            is CategoryViewHolderType2 -> {
                holder.binding.tvOutOfStock2.visibility =
                    if (data.availableStock > 0) View.GONE else View.VISIBLE
                holder.binding.tvOutOfStock2.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, App.instance)
                Utils.setSkuDetails(holder.binding.tvSkuDetails2, data.sku)
                holder.binding.tvOutOfStock2.text = "${Utils.getValueByKey("out_of_stock_label")}"
                holder.binding.tvLabel.visibility =
                    if (data.label != null) View.VISIBLE else View.GONE
                holder.binding.tvLabel.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, App.instance)
                holder.binding.tvLabel.text = "${data.label}"
                holder.binding.title.text = data.name
                Utils.loadCircleImage(
                    holder.binding.image,
                    if (data.productImages.isNotEmpty()) data.productImages[0].imagePath else data.productImage)
                // The test compares text: discountedPrice must not print as "0" and timeLeft
                // must be positive for both prices to be written. Otherwise only price goes into
                // currencyWithValue.
                if (data.discountedPrice.toString() != "0" && data.timeLeft > 0) {
                    // Example: price 100, a discount printing as "80" and timeLeft 3600 give an
                    // old price of 100 and a current price of 80. With timeLeft 0, only 100 is
                    // written.
                    holder.binding.oldCurrencyWithValue.text = Utils.priceFormat("${data.price}")
                    holder.binding.currencyWithValue.text = Utils.priceFormat("${data.discountedPrice}")
                } else {
                    holder.binding.currencyWithValue.text = Utils.priceFormat("${data.price}")
                }
                // The old price shows only when the discounted branch above ran.
                holder.binding.oldCurrencyWithValue.visibility =
                    if (data.discountedPrice.toString() != "0" && data.timeLeft > 0) View.VISIBLE else View.GONE
            }
            is CategoryViewHolderType3 -> {
                holder.binding.tvOutOfStock3.visibility =
                    if (data.availableStock > 0) View.GONE else View.VISIBLE
                holder.binding.tvOutOfStock3.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, App.instance)
                Utils.setSkuDetails(holder.binding.tvSkuDetails3, data.sku)
                holder.binding.tvOutOfStock3.text = "${Utils.getValueByKey("out_of_stock_label")}"
                // Theme 3 repeats the theme 2 binding with its own view ids, so a change to the
                // label or price rules has to be made in both branches.
                holder.binding.tvLabe3.visibility =
                    if (data.label != null) View.VISIBLE else View.GONE
                holder.binding.tvLabe3.background =
                    Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5f, App.instance)
                holder.binding.tvLabe3.text = "${data.label}"
                holder.binding.title.text = data.name
                Utils.loadCircleImage(
                    holder.binding.image,
                    if (data.productImages.isNotEmpty()) data.productImages[0].imagePath else data.productImage)
                if (data.discountedPrice.toString() != "0" && data.timeLeft > 0) {
                    holder.binding.oldCurrencyWithValue.text = Utils.priceFormat("${data.price}")
                    holder.binding.currencyWithValue.text = Utils.priceFormat("${data.discountedPrice}")
                } else {
                    holder.binding.currencyWithValue.text = Utils.priceFormat("${data.price}")
                }
                holder.binding.oldCurrencyWithValue.visibility =
                    if (data.discountedPrice.toString() != "0" && data.timeLeft > 0) View.VISIBLE else View.GONE
            }
        }

        /** Opens the product details screen for the tapped item. */
        holder.itemView.setOnClickListener {
            // The product travels as a Serializable under the key "Product", and the details
            // screen must read that same key.
            val bundle = Bundle()
            bundle.putSerializable("Product", data)
            ConstantValues.gotoFragmentWithArgument(
                fm,
                Utils.productDetails(),
                bundle, true
            )
        }

    }

}
