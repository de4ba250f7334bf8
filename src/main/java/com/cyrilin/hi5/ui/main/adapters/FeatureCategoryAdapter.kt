/*
 * Lists category name strings and marks one as selected. The selected row gets the dynamic accent
 * color on its text and indicator view. Other rows get the secondary text color and a transparent
 * indicator. Because selectPos starts at 0, the first category is highlighted before any click. A
 * click moves selectPos, rebinds all rows, and then passes the clicked index to the listener.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.RowShopCategoryView2Binding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import java.util.ArrayList

class FeatureCategoryAdapter (private val context: FragmentActivity, private val arrayList: ArrayList<String>, private val listener: OnClickListenerDynamic<Int>): RecyclerView.Adapter<FeatureCategoryAdapter.FeatureViewHolder>() {
    var selectPos = 0

    class FeatureViewHolder(val binding: RowShopCategoryView2Binding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding = RowShopCategoryView2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
       return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = arrayList[position]

        holder.binding.tvCategory.text = item

        // Both branches set the text and indicator colors, because a recycled holder would
        // otherwise keep the highlight from another row.
        if (selectPos == position){
            holder.binding.tvCategory.setTextColor(Utils.dynamicColor())
            holder.binding.viewCategory.setBackgroundColor(Utils.dynamicColor())
        }else {
            holder.binding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.secondary))
            holder.binding.viewCategory.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        }

        holder.itemView.setOnClickListener {
            // The selection is updated and a redraw is requested before the listener runs, so
            // selectPos already points at the clicked index when the listener is called.
            selectPos = position
            notifyDataSetChanged()
            listener.onItemClickListener(position)
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
