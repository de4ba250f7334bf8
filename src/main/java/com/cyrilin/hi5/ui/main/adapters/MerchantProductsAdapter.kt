/*
 * Binds a list of categories or products into selectable tiles, each showing the item's name and
 * an image that Coil loads asynchronously. The `offset` flag picks one of two layouts: a plain
 * text title, or an image with its title. On every bind, the row's selected look is worked out
 * from whether the item's id is in `categoryArr`. A tap only hands the id to `onSelectCategory`,
 * and nothing in this adapter adds to or removes from `categoryArr`. `setSelectedCategoryPosition`
 * stores a position and refreshes the old and new rows, but binding never reads that position.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.CategoriesProducts
import com.cyrilin.hi5.databinding.RowMerchantProductBinding
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes
import java.util.ArrayList

class MerchantProductsAdapter(
    val context: Context,
    private val arrayList: ArrayList<CategoriesProducts>,
    var onSelectCategory: MySalonDetailsFragment.OnSelectCategory,
    var categoryArr: ArrayList<Int> = arrayListOf(),
    var offset: Int = 0 // 1 shows only the text title, anything else shows the image layout.
) :
    RecyclerView.Adapter<MerchantProductsAdapter.CategoryViewHolder>() {

    /**
     * Starts at 0, so a first call to setSelectedCategoryPosition(0) changes nothing and refreshes
     * no rows.
     */
    private var selectedCategoryPosition: Int = 0

    /**
     * Written only by setSelectedCategoryPosition, where it is kept equal to
     * selectedCategoryPosition.
     */
    var isSelectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = RowMerchantProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]

        holder.binding.apply {

            title.text = data.name
            tvTitle.text = data.name
            // The image is requested on every bind, even when offset is 1 and the image layout is
            // hidden.
            Coil.imageLoader(image.context).enqueue(
                ImageRequest.Builder(image.context).data(data.image).target(image).build()
            )

            // For example, offset 1 shows only tvTitle, while offset 0 or 2 hides tvTitle and
            // shows the image-and-title block.
            if (offset == 1) {
                tvTitle.visibility = View.VISIBLE
                llImgTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.GONE
                llImgTitle.visibility = View.VISIBLE
            }

            // A new stroked background is built on every bind, with a 15F corner radius and the
            // dynamic accent colour.
            fmCategory.background =
                Shapes().bgWhiteStrokeAccentRadius(
                    context,
                    15F,
                    Utils.dynamicStrColor()
                )

            // Selection is matched by item id, not by row position, so the check survives
            // reordering and a duplicated id still counts once.
            if (categoryArr.contains(data.id)) {
                flCheck.visibility = View.VISIBLE

                tvTitle.background = (Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(), 5F, context
                ))

                // White text sits on the accent-filled title background drawn just above.
                tvTitle.setTextColor(Color.parseColor("#ffffff"))

                flCheck.background = (Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(128), 15F, context
                ))
            } else {
                flCheck.visibility = View.GONE

                // The else branch resets the views the selected branch changed, so a recycled
                // holder that last showed a selected item does not keep its check overlay or white
                // text.
                tvTitle.setBackgroundResource(R.drawable.bg_border_black_5)

                tvTitle.setTextColor(Color.parseColor("#000000"))
            }

            // The listener is set again on each bind, so it captures this row's item and reports
            // its id rather than its position.
            holder.itemView.setOnClickListener {
                onSelectCategory.onSelectCategory(
                    data.id
                )
            }
        }

    }

    class CategoryViewHolder(val binding: RowMerchantProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Refreshes both the old and the new position. For example, moving from 2 to 5 rebinds rows 2
     * and 5, and passing the current position does nothing.
     */
    fun setSelectedCategoryPosition(position: Int) {
        if (selectedCategoryPosition != position) {
            val previousSelectedPosition = selectedCategoryPosition
            selectedCategoryPosition = position
            isSelectedPos = position
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedCategoryPosition)
        }
    }

}
