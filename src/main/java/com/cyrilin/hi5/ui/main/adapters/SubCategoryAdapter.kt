/*
 * Lists sub-categories as chips, with only the chip at lastIndex drawn highlighted. A tap stores
 * that row's position, reports the item through the OnClickListenerDynamic callback, and redraws
 * every row so the previous highlight is cleared.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.categories.SubCategory
import com.cyrilin.hi5.databinding.RowItemSubCategoryBinding
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class SubCategoryAdapter(private val context: Context, private val arrayList: ArrayList<SubCategory>, private val  param : OnClickListenerDynamic<SubCategory>) :
    RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {
    /**
     * Starts at 0, so the first chip is highlighted before any tap. It is public, so a caller that
     * changes it must refresh the adapter for the change to show.
     */
    var lastIndex: Int = 0

    class SubCategoryViewHolder(val binding: RowItemSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val binding =
            RowItemSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holderSub: SubCategoryViewHolder, position: Int) {
        val value = arrayList[position]
        holderSub.binding.title.text = value.name

        // The selected row gets white text on a filled black rounded background. Every other row
        // gets black text on an outline background.
        if(lastIndex == position){
            holderSub.binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
            holderSub.binding.root.setBackgroundResource(R.drawable.black_rounded_border)
        }else{
            holderSub.binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
            holderSub.binding.root.setBackgroundResource(R.drawable.black_outline_border)
        }

        holderSub.itemView.setOnClickListener {
            lastIndex = position
            param.onItemClickListener(value)
            // A full refresh is needed because the previously highlighted position is overwritten
            // above. For example, tapping row 3 after row 0 rebinds both, moving the highlight.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size;
    }
}
