/*
 * Same single-highlight chip list as the categories version, but for the SubCategory type from the
 * beTheFirstGrab model package. Binding colours the chip at lastIndex. The click listener records
 * the tapped position, forwards the item to the callback and redraws all rows.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.beTheFirstGrab.SubCategory
import com.cyrilin.hi5.databinding.RowItemSubCategoryBinding
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class SubCategoryGetAdapter(private val context: Context, private val arrayList: ArrayList<SubCategory>, private val  param : OnClickListenerDynamic<SubCategory>) :
    RecyclerView.Adapter<SubCategoryGetAdapter.SubCategoryViewHolder>() {
    /**
     * Private and starting at 0, so the first chip is highlighted initially and only a tap can
     * move the highlight.
     */
    private var lastIndex: Int = 0

    class SubCategoryViewHolder(val binding: RowItemSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val binding =
            RowItemSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holderSub: SubCategoryViewHolder, position: Int) {
        val value = arrayList[position]
        // The safe call sets null text if an element is null, which a TextView shows as empty. The
        // click handler below asserts the item is non-null before forwarding it.
        holderSub.binding.title.text = value?.name

        if(lastIndex == position){
            holderSub.binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
            holderSub.binding.root.setBackgroundResource(R.drawable.black_rounded_border)
        }else{
            holderSub.binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
            holderSub.binding.root.setBackgroundResource(R.drawable.black_outline_border)
        }

        holderSub.itemView.setOnClickListener {
            lastIndex = position
            param.onItemClickListener(value!!)
            // Rebinds every row so the old highlight is cleared and the tapped chip is drawn
            // selected.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size;
    }
}
