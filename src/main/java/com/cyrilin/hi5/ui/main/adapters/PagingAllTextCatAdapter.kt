/*
 * Shows paged categories as rows with a circular image and a name, and opens the category's
 * details screen when a row is tapped. The stored "mobile_home_page_theme" value picks the layout
 * for each row: the value "5" shows the card layout with title1, and any other value shows the
 * plain title. DataDifferentiator lets the paging library match rows by id and rebind a row only
 * when its id, name or image changes. The FragmentManager passed in is the one used for
 * navigation.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.RowItemAllTextCatBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.enableDisableView
import com.cyrilin.hi5.utils.Utils.loadCircleImage
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.gotoFragmentWithArgument

class PagingAllTextCatAdapter(private val fm: FragmentManager) :
    PagingDataAdapter<Category, PagingAllTextCatAdapter.CategoryViewHolder>(DataDifferentiator) {


    companion object {
        private const val TAG = "PagingProductAdapter"
    }

    /**
     *  View For XML
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowItemAllTextCatBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryViewHolder(binding)
    }

    /**
     *  Set Data
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // getItem returns null for placeholder positions. The assertion therefore needs a paging
        // source that shows no placeholders, or binding a placeholder throws.
        val data = getItem(position)!!
        // The theme setting is read on every bind, so a change to the stored value applies to rows
        // as they are bound again. Both titles are filled below, so either layout has its text
        // ready.
        holder.binding.llCardView1.visibility =
            if (Utils.getValueByKey("mobile_home_page_theme") == "5") View.VISIBLE else View.GONE
        holder.binding.title.visibility =
            if (Utils.getValueByKey("mobile_home_page_theme") == "5") View.GONE else View.VISIBLE
        holder.binding.title.text = data.name
        holder.binding.title1.text = data.name
        holder.binding.ivCategory.loadCircleImage(data.image)
        holder.binding.ivCategory.loadCircleImage(data.image)

        // The tap listener captures this row's category. The bundle carries the whole Category as
        // a Serializable plus its id as a string under "cat_id", and the flag passed to
        // gotoFragmentWithArgument is true.
        holder.itemView.setOnClickListener {
            holder.itemView.enableDisableView()
            val b = Bundle()
            b.putSerializable("Category", data)
            b.putString("cat_id", data.id.toString())
            gotoFragmentWithArgument(fm, CategoryDetailsFragment(), b, true)
        }
    }


    /**
     *  View Holder Class For XML
     */
    class CategoryViewHolder(val binding: RowItemAllTextCatBinding) : RecyclerView.ViewHolder(binding.root)

    object DataDifferentiator : DiffUtil.ItemCallback<Category>() {
        /**
         * Identity is the id alone, so a category that keeps its id is treated as the same row
         * even if its other fields change.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared by id, name and image, so a changed name or image under the same
         * id is rebound by the diff.
         */
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.image == newItem.image
        }
    }

}
