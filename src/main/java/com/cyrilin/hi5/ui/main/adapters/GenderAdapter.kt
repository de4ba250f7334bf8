/*
 * Lists GenderData rows and marks the one whose id matches the id stored in
 * ConstantValues.prefs.lastSelectedGenderId. Every bind recomputes selectedPos from that
 * preference and reports the matching entry to onSelectGender. A tap reports the tapped entry and
 * redraws all rows.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.databinding.RowGenderBinding
import com.cyrilin.hi5.ui.main.views.activities.HomeFilterActivity
import com.cyrilin.hi5.utils.constants.ConstantValues

class GenderAdapter(
    var context: Context,
    private val arrayList: ArrayList<GenderData>,
    var onSelectGender: HomeFilterActivity.OnSelect,
) : RecyclerView.Adapter<GenderAdapter.CategoryViewHolder>() {

    // Track the selected position
    var selectedPos: Int = -1

    class CategoryViewHolder(val binding: RowGenderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = RowGenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]

        with(holder.binding) {
            tvGender.text = data.name
        }

         // Recomputed on every bind; for a stored id of "3" and list ids 1, 2, 3 this gives 2, and
         // with no match indexOfFirst gives -1, so no row is checked.
         selectedPos =
             (arrayList.indexOfFirst { it.id.toString() == ConstantValues.prefs.lastSelectedGenderId })

        // Runs once per bound row whenever a match exists, so the callback can receive the same
        // selection many times.
        if (selectedPos != -1) {
            onSelectGender.OnSelectGender(arrayList[selectedPos].name, arrayList[selectedPos].id.toString())
        }
        
        with(holder.binding){
            if (selectedPos == position) {
                ivCheckGender.visibility = View.VISIBLE
            } else {
                ivCheckGender.visibility = View.GONE
            }
        }
      
        // The check is shown at once, but notifyDataSetChanged rebinds every row, and after that
        // the marks again follow lastSelectedGenderId.
        holder.itemView.setOnClickListener {
            onSelectGender.OnSelectGender(data.name, data.id.toString())
            holder.binding.ivCheckGender.visibility = View.VISIBLE
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }
}
