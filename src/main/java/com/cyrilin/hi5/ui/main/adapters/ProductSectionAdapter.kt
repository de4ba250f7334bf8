/*
 * Lists product detail sections, each a title with a description, in one of two row layouts chosen
 * by the "mobile_product_pages_theme" setting. Theme "2" and any unlisted value use a tab-like
 * row: selectPos marks the selected section, and a tap reports its position through
 * onItemClickListener. Themes "1", "3", "4" and "5" share a second layout, and binding shows only
 * the block that matches the active theme. Theme 4 stores expanded positions in expandedTheme4 so
 * rows keep their state across rebinds, while theme 3 resets to collapsed on every bind. Sections
 * lacking a title or description are hidden but still counted.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.ProductSections
import com.cyrilin.hi5.databinding.RowProductSectionLayoutBinding
import com.cyrilin.hi5.databinding.RowProductSectionLayoutViewTheme4Binding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.globalInterfaces.OnItemClickListener
import com.cyrilin.hi5.utils.shapes.Shapes
import java.util.ArrayList

/**
 * selectPos defaults to 0, so the first section is highlighted until the caller passes or sets
 * another index. Taps on tab-like rows also update it.
 */
class ProductSectionAdapter(private val context: FragmentActivity, private val arrayList: ArrayList<ProductSections>, var selectPos: Int = 0, private val onItemClickListener: OnItemClickListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ProductSectionViewHolder(val binding: RowProductSectionLayoutBinding):RecyclerView.ViewHolder(binding.root)
    class ProductSectionTheme4ViewHolder(val binding: RowProductSectionLayoutViewTheme4Binding):RecyclerView.ViewHolder(binding.root)

    /**
     * Holds adapter positions, not items, whose theme-4 description is open. Only the theme-4
     * branch reads or writes it.
     */
    private val expandedTheme4 = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The viewType argument is ignored. The theme value alone picks the holder class, so every
         * row in one adapter uses the same layout. For example, "2" or "" gives
         * ProductSectionViewHolder and "3" gives ProductSectionTheme4ViewHolder.
         */
        return when(Utils.getValueByKey("mobile_product_pages_theme")) {
            "1" -> {
                val binding = RowProductSectionLayoutViewTheme4Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductSectionTheme4ViewHolder(binding)
            }
            "2" -> {
                val binding = RowProductSectionLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductSectionViewHolder(binding)
            }
            "3" -> {
                val binding = RowProductSectionLayoutViewTheme4Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductSectionTheme4ViewHolder(binding)
            }
            "4" -> {
                val binding = RowProductSectionLayoutViewTheme4Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductSectionTheme4ViewHolder(binding)
            }
            "5" -> {
                val binding = RowProductSectionLayoutViewTheme4Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductSectionTheme4ViewHolder(binding)
            }
            else -> {
                val binding = RowProductSectionLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductSectionViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reviews = arrayList[position]
        if (holder is ProductSectionViewHolder) {
            // Boolean.or evaluates both sides, and a null on either side hides the row. A hidden
            // row still occupies its position in getItemCount.
            holder.itemView.visibility = if ((reviews.title == null).or(reviews.description == null)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.binding.apply {
                tvTitle.text = "" + reviews.title
                // Only the row at selectPos gets the accent title and a coloured underline. Every
                // other row gets grey text and the colour from Utils.dynamicColor(0).
                if (selectPos == position) {
                    Utils.setTextColorAccent(tvTitle)
                    viewBottomLine.background = ColorDrawable(Utils.dynamicColor())
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(context,R.color.coolGray))
                    viewBottomLine.background = ColorDrawable(Utils.dynamicColor(0))
                }
                // The listener captures the position it was bound with. After selectPos changes,
                // notifyDataSetChanged rebinds every row, so the previously selected row drops its
                // highlight.
                llViewType2.setOnClickListener {
                    Utils.enableDisableView(llViewType2)
                    selectPos = position
                    onItemClickListener.onItemClickListener(viewBottomLine,position)
                    notifyDataSetChanged()
                }
            }
        }
        if (holder is ProductSectionTheme4ViewHolder) {
            holder.itemView.visibility = if ((reviews.title == null).or(reviews.description == null)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.binding.apply {
                // Only the block for the active theme is made visible, and each later branch fills
                // in just that block.
                llViewType4.visibility = if (Utils.getValueByKey("mobile_product_pages_theme") == "4") View.VISIBLE else View.GONE
                llViewType3.visibility = if (Utils.getValueByKey("mobile_product_pages_theme") == "3") View.VISIBLE else View.GONE
                llViewType1.visibility = if (Utils.getValueByKey("mobile_product_pages_theme") == "1") View.VISIBLE else View.GONE
                if (Utils.getValueByKey("mobile_product_pages_theme") == "4") {
                    Utils.setTextColorAccent(tvTitle4)
                    tvTitle4.text = "" + reviews.title
                    tvDescription4.text = "" + reviews.description
                    Utils.imageViewColorChange(ivArrow4)
                    // Visibility and arrow rotation are rebuilt from expandedTheme4 on each bind,
                    // so a recycled view does not carry another row's expanded state. A rotation
                    // of 360 draws the same as 0.
                    tvDescription4.visibility = if (position in expandedTheme4) View.VISIBLE else View.GONE
                    ivArrow4.rotation = if (position in expandedTheme4) 180F else 360F
                    llViewType4.setOnClickListener {
                        Utils.enableDisableView(llViewType4)
                        tvDescription4.visibility = if (tvDescription4.isVisible) View.GONE else View.VISIBLE
                        // The set is updated after the toggle and before notifyDataSetChanged. The
                        // rebind that follows then reads the set and redraws this row with the
                        // same state.
                        if (tvDescription4.isVisible) expandedTheme4.add(position) else expandedTheme4.remove(position)
                        if (tvDescription4.visibility == View.VISIBLE) ivArrow4.rotation = 180F else ivArrow4.rotation = 360F
                        notifyDataSetChanged()
                    }
                }
                if (Utils.getValueByKey("mobile_product_pages_theme") == "1") {
                    viewPlace.visibility = View.GONE
                    tvTitle1.text = "" + reviews.title
                    tvDescription1.text = "" + reviews.description
                }
                if (Utils.getValueByKey("mobile_product_pages_theme") == "3") {
                    // The theme-3 block gets a stroked background in the dynamic accent colour
                    // with a corner radius of 0.
                    llViewType3.background = Shapes().bgWhiteStrokeAccentRadius(context,0F,Utils.dynamicStrColor())
                    viewPlace.visibility = View.GONE
                    tvTitle3.text = "" + reviews.title
                    tvDescription3.text = "" + reviews.description
                    tvTitle3.setTextColor(ContextCompat.getColor(context,R.color.coolGray))
                    // Theme 3 keeps no expansion state, so every bind collapses the description
                    // and resets the icon to the add drawable. A row opened earlier therefore
                    // closes when it is rebound.
                    tvDescription3.visibility = View.GONE
                    btnDescription3.setImageResource(R.drawable.ic_shipping_address_add)
                    Utils.imageViewColorChange(btnDescription3)
                    // This click toggles only this row's views and never calls
                    // notifyDataSetChanged. The title colour and the add/remove icon follow the
                    // new description visibility.
                    llViewType3.setOnClickListener {
                        Utils.enableDisableView(llViewType3)
                        tvDescription3.visibility = if (tvDescription3.isVisible) View.GONE else View.VISIBLE
                        if (tvDescription3.visibility == View.VISIBLE) {
                            Utils.setTextColorAccent(tvTitle3)
                            btnDescription3.setImageResource(R.drawable.ic_remove_border_less)
                        } else {
                            tvTitle3.setTextColor(ContextCompat.getColor(context,R.color.coolGray))
                            btnDescription3.setImageResource(R.drawable.ic_shipping_address_add)
                        }
                    }
                    tvDescription3.text = "" + reviews.description
                }
            }
        }
    }

    /**
     * The count includes rows hidden for a missing title or description.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

}
