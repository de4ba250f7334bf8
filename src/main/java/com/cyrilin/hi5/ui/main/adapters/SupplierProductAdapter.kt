/*
 * Shows a brand's products as rows with a name and an image, and opens a supplier detail screen
 * for the tapped product. Images load asynchronously through Coil's shared image loader into each
 * row's ImageView. On tap, the product is packed into a Bundle and passed, together with a new
 * SupplierDetailsFragment, to ConstantValues.gotoFragmentWithArgument using the FragmentManager
 * given to the constructor.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.databinding.RowItemInfluncerBinding
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierDetailsFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

class SupplierProductAdapter(private val fm: FragmentManager,
                             private val mActivity: Activity,
                             private val arrayList: ArrayList<BrandsProductData>,
                             var isShopHome : Boolean) :
    RecyclerView.Adapter<SupplierProductAdapter.CategoryViewHolder>() {



    class CategoryViewHolder(val binding: RowItemInfluncerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowItemInfluncerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val data = arrayList[position]
            holder.binding.title.text = data.name
            val ivBrand: ImageView = holder.binding.ivBrand
            // The request targets the row's ImageView, so the image appears whenever loading
            // finishes. The view's context is used for both the loader and the request.
            Coil.imageLoader(ivBrand.context)
                .enqueue(ImageRequest.Builder(ivBrand.context).data(data.image).target(ivBrand).build())


        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The detail screen has to read the product back under this exact key. putSerializable
            // requires BrandsProductData to be Serializable.
            bundle.putSerializable("BrandsProductData", data)
            // A fresh fragment is created on each tap, and the final true is passed to the helper
            // unchanged.
            ConstantValues.gotoFragmentWithArgument(fm, SupplierDetailsFragment(), bundle, true)
        }


    }
}
