/*
 * Lists services that can be picked for cancellation. Each row's check icon is tinted with the
 * dynamic colour when its id is in selectedIds and grey otherwise. The adapter never changes
 * selectedIds itself: a tap only passes the id to OnCheckReason, so the owner must update the list
 * and rebind the rows for the tint to change.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.ServiceProductData
import com.cyrilin.hi5.databinding.RowSelectServiceBinding
import com.cyrilin.hi5.ui.main.views.bottomSheets.CancelBookingBottomFragment
import com.cyrilin.hi5.utils.Utils

class ServiceToCancelAdapter(
  val context: Context,
  var arrayList: ArrayList<ServiceProductData>,
  var selectedIds: ArrayList<Int>,
  var onCheckReason: CancelBookingBottomFragment.OnCheckReason,
) :
  RecyclerView.Adapter<ServiceToCancelAdapter.CategoryViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
    val binding = RowSelectServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CategoryViewHolder(binding)
  }

  override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
    val data = arrayList[position]
    holder.binding.tvUnReasonName.text=data.name
    // contains scans selectedIds linearly for each bound row, and a duplicate id gives the same
    // result as a single one.
    if (selectedIds.contains(data.id)) {
      holder.binding.ivCheckUnCheck.setColorFilter(Utils.dynamicColor())
    } else {
      holder.binding.ivCheckUnCheck.setColorFilter(context.getColor(R.color.grey_2))
    }
    holder.binding.ivCheckUnCheck.setOnClickListener {
      // The same id is sent whether the row is selected or not, so toggling is left to the
      // callback.
      onCheckReason.onSelectService(data.id)
    }
  }

  override fun getItemCount(): Int {
    return arrayList.size
  }

  class CategoryViewHolder(val binding: RowSelectServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
