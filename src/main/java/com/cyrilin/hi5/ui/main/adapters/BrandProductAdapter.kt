/*
 * Shows brand products as cards with a name, a circular image and a border in Utils.dynamicColor.
 * Tapping a card opens BrandDetailsFragment through fm, passing the tapped item and its position
 * in a Bundle.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.databinding.RowItemInfluncerBinding
import com.cyrilin.hi5.ui.main.views.fragments.brands.BrandDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class BrandProductAdapter(
    private val fm: FragmentManager,
    private val mActivity: FragmentActivity,
    private val arrayList: ArrayList<BrandsProductData>
) : RecyclerView.Adapter<BrandProductAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowItemInfluncerBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.title.text = data.name
        // The border color is applied on every bind, so each card follows the current dynamic
        // color.
        holder.binding.llCardView.strokeColor = Utils.dynamicColor()
        Utils.loadCircleImage(holder.binding.ivBrand, data.image)
        holder.itemView.setOnClickListener {
            val extras = Bundle()
            // The position is captured when the row is bound, not when it is tapped.
            extras.putInt("position", position)
            // putSerializable sends the whole item, so BrandsProductData must be Serializable.
            extras.putSerializable("BrandsProductData", data)
            ConstantValues.gotoFragmentWithArgument(fm, BrandDetailsFragment(), extras, true)
        }
    }

    class CategoryViewHolder(val binding :RowItemInfluncerBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
