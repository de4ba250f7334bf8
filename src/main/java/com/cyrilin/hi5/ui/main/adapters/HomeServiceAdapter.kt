/*
 * Shows a merchant's services as tappable tiles, each with a name and a circular logo. The tile
 * whose id equals serviceId is highlighted with the dynamic color and white text and icon tint.
 * Tapping a tile first disables it for two seconds. It then either opens SupplierDetailsFragment
 * for shop-type services or reports the service to the OnSelectService callback. The supplier
 * screen receives a BrandsProductData built from merchantId and ConstantValues.supplierName, not
 * from the tapped service. serviceId is public and mutable, so the highlight follows whatever
 * value is stored there when rows are bound.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.HomeService
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.databinding.RowHomeServiceBinding
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

class HomeServiceAdapter(
    val context: FragmentActivity, var arrayList: ArrayList<HomeService>, var onSelectService: MySalonDetailsFragment.OnSelectService
    , var merchantId:String,var merchantName:String,var serviceId:Int) :
    RecyclerView.Adapter<HomeServiceAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowHomeServiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowHomeServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.tvName.text = data.name


        Utils.loadCircleImage(holder.binding.ivLogo, arrayList[position].image)

        // The highlight is matched by service id, not by position, so it survives reordering of
        // arrayList; no tile is highlighted when serviceId matches none.
        if (serviceId == data.id) {
            holder.binding.llMainService.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 5F,context)
            holder.binding.tvName.setTextColor(Color.parseColor("#ffffff"))
            holder.binding.ivLogo.setColorFilter(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.binding.llMainService.setBackgroundResource(R.drawable.bg_white_gray_corner_5)
            holder.binding.tvName.setTextColor(Color.parseColor("#c7c7cc"))
            holder.binding.ivLogo.setColorFilter(ContextCompat.getColor(context, R.color.silver))
        }

        holder.binding.llMainService.setOnClickListener {
            enableDisableView(holder.binding.llMainService)
            // An is_shop value of 1 selects the supplier screen; any other value, including 0,
            // goes to the callback.
            if (data.is_shop == 1) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "BrandsProductData", BrandsProductData(
                        merchantId.toInt(),
                        ConstantValues.supplierName, ""
                    )
                )
                ConstantValues.gotoFragmentWithArgument(context.supportFragmentManager,
                    SupplierDetailsFragment(), bundle, true
                )
            } else {
                onSelectService.onSelectService(data.id, data.is_address, data.name, position)
                // Rebinds every tile after the callback, so any change to serviceId made during
                // the callback shows up in the highlight.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    // Disables the view for two seconds to ignore repeated taps.
    fun enableDisableView(view: View) {
        view.isEnabled = false
        // The re-enable runs on the main thread after 2000 ms, even if the view has meanwhile been
        // rebound to another item.
        Handler(Looper.getMainLooper()).postDelayed({
            view.isEnabled = true
        }, 2000)
    }
}
