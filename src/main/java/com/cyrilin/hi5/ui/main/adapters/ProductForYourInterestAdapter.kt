/*
 * Shows each product as a circular image and, when a row is tapped, opens the product-details
 * fragment through the activity's supportFragmentManager. The tapped product travels as a
 * Serializable under the key "Product".
 */
package com.cyrilin.hi5.ui.main.adapters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowItemNewArrivalBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class ProductForYourInterestAdapter(
    private val context: FragmentActivity,
    private val mActivity: Activity,
    private val arrayList: ArrayList<Product>
) : RecyclerView.Adapter<ProductForYourInterestAdapter.NewArrivalViewHolder>() {

    /**
     * Only holds the inflated row binding, so onBindViewHolder can reach the image view without
     * calling findViewById.
     */
    class NewArrivalViewHolder(val binding: RowItemNewArrivalBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewArrivalViewHolder {
        val v = RowItemNewArrivalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewArrivalViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: NewArrivalViewHolder, position: Int) {
        val data = arrayList.get(position)
        // Uses the first gallery image when productImages has entries and falls back to
        // productImage otherwise. For example, images [a, b] show a, while an empty list shows
        // productImage.
        Utils.loadCircleImage(holder.binding.image, if (data.productImages.size>0) data.productImages.get(0).imagePath else data.productImage)

        // The listener captures the Product bound at this position, so a tap sends that product
        // rather than looking it up in the list again.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("Product", data)
            ConstantValues.gotoFragmentWithArgument(
                context.supportFragmentManager,
                Utils.productDetails(),
                bundle, true
            )
        }
    }
}
