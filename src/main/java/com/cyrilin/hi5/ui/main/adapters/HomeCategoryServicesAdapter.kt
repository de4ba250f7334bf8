/*
 * Lists HomeCategoryData entries as selectable chips with a circular image and a name,
 * highlighting one at a time. selectPos holds the highlighted adapter position; it starts at 0, so
 * the first entry is highlighted before any tap. A tap moves selectPos, rebinds every row so the
 * old and new chips swap styles, and then hands the tapped item to the OnClickListenerDynamic
 * callback.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.HomeCategoryData
import com.cyrilin.hi5.databinding.RowHomeCategoryServicesBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

class HomeCategoryServicesAdapter(
    private val context: Context,
    private val arrayList: ArrayList<HomeCategoryData>,
    private val param: OnClickListenerDynamic<HomeCategoryData>
) :
    RecyclerView.Adapter<HomeCategoryServicesAdapter.HomeCategoryViewHolder>() {

    /**
     * An index into arrayList, not an id, so if the list changes the highlight stays on whatever
     * item lands at that index.
     */
    private var selectPos = 0

    class HomeCategoryViewHolder(val binding: RowHomeCategoryServicesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoryViewHolder {
        return HomeCategoryViewHolder(RowHomeCategoryServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: HomeCategoryViewHolder, position: Int) {
        val data = arrayList[position]

        Utils.loadCircleImage(holder.binding.ivHomeService, data.image)
        holder.binding.tvHomeService.text = data.name

        if (selectPos == position) {
            holder.binding.llHomeService.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F,context)
            holder.binding.tvHomeService.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.binding.llHomeService.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            holder.binding.tvHomeService.setTextColor(ContextCompat.getColor(context, R.color.silver))
        }

        holder.itemView.setOnClickListener {
            // position is captured at bind time; notifyDataSetChanged rebinds all rows, so each
            // click listener then holds a fresh position.
            selectPos = position
            notifyDataSetChanged()
            param.onItemClickListener(data)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
