/*
 * Lists services as rows with a check icon. The icon gets the accent tint when the service id is
 * in selectedIds and grey otherwise. Tapping the icon passes the id to
 * onCheckReason.onSelectService. The adapter never changes selectedIds itself, so a row's look
 * changes only when the caller updates that list and rebinds.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.ServiceProductData
import com.cyrilin.hi5.databinding.RowSelectServiceBinding
import com.cyrilin.hi5.ui.main.views.bottomSheets.MerchantBookingBottomFragment
import com.cyrilin.hi5.utils.Utils
import java.util.ArrayList

class MerchantServiceToCompletelAdapter(
    val context: Context,
    var arrayList: ArrayList<ServiceProductData>,
    var selectedIds: ArrayList<Int>,
    var onCheckReason: MerchantBookingBottomFragment.OnCheckReason
) :
    RecyclerView.Adapter<MerchantServiceToCompletelAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val view = RowSelectServiceBinding.inflate(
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

            tvUnReasonName.text = data.name

            // The check state is matched by service id, not by row position.
            if (selectedIds.contains(data.id)) {
                Utils.imageViewColorChange(ivCheckUnCheck)
            } else {
                // Setting grey explicitly clears any accent tint left on a recycled holder.
                ivCheckUnCheck.setColorFilter(context.getColor(R.color.grey_2))
            }

            // Only the icon takes clicks, not the whole row.
            ivCheckUnCheck.setOnClickListener {
                onCheckReason.onSelectService(data.id)
            }

        }

    }

    class CategoryViewHolder(val binding: RowSelectServiceBinding) :
        RecyclerView.ViewHolder(binding.root)

}
