/*
 * Shows one salon category's products as rows with name, description, service time, a price in the
 * current user's default currency, and an image loaded through Coil. On each bind, a row counts as
 * selected when its product id is in the shared ConstantValues.selectedProduct list; selected rows
 * show the checked icon and quantity controls, and the others show the unchecked icon and a grey
 * price. Taps go to the OnCheckProducts callback, and then notifyItemChanged rebinds the row, so
 * the row shows whatever selectedProduct holds after the callback returns. Each tapped control is
 * disabled for two seconds to block repeated taps.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.cyrilin.hi5.data.model.CategoriesProducts
import com.cyrilin.hi5.data.model.Products
import com.cyrilin.hi5.databinding.RowSalonDetailsBinding
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.imageViewColorChange
import com.cyrilin.hi5.utils.Utils.setTextColorAccent
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils

import java.util.ArrayList

/**
 * The category's id and name are sent with every quantity change, and arrayList is read by
 * position on every bind and every click.
 */
class MySalonOfferAdapter(
    var context: Context,
    var category: CategoriesProducts,
    private val arrayList: ArrayList<Products>,
    var onCheckProducts: MySalonDetailsFragment.OnCheckProducts
) : RecyclerView.Adapter<MySalonOfferAdapter.CategoryViewHolder>() {
    class CategoryViewHolder(val binding: RowSalonDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowSalonDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.apply {
            tvTitle.text = item.name
            tvDescription.text = item.description

            tvTime.setTextColorAccent()
            // The translated word uses "minutes" as its default text, so a service_time of 30
            // reads as "30 minutes".
            tvTime.text = item.service_time + " " + TranslationUtils.getStringByKey("minutes", "minutes")

            // With no current user or no currency code, only an empty string comes before the
            // space, so the text starts with a space and then the formatted price.
            tvKD.text = "${ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: ""} ${Utils.formatPrice(item.price.toString())}"
            flServiceImage.background = Shapes().bgWhiteStrokeAccentRadius(context, 15f, Utils.dynamicStrColor())

            Coil.imageLoader(image.context).enqueue(
                ImageRequest.Builder(image.context).data(item.image).target(image).build()
            )

            ccCheckOn.imageViewColorChange()
            btnPlus.imageViewColorChange()
            btnMinus.imageViewColorChange()


            // Selection is matched by product id rather than by object, so a copy of the product
            // in selectedProduct still counts as selected.
            val product = ConstantValues.selectedProduct.find { it.id == arrayList[position].id }
            if (product != null) {
                tvKD.setTextColorAccent()
                ccCheckOn.visibility = View.VISIBLE
                ccCheckOff.visibility = View.GONE
                llCount.visibility = View.VISIBLE
                etQty.text = (ConstantValues.selectedProduct.find { it.id == arrayList[position].id }?.quantity).toString()
                etQty.setTextColorAccent()
            }else{
                ccCheckOff.visibility = View.VISIBLE
                ccCheckOn.visibility = View.GONE
                llCount.visibility = View.INVISIBLE
                tvKD.setTextColor(Color.parseColor("#aeaeb2"))
            }
            // The row, the unchecked icon and the checked icon all toggle the product in the same
            // way. Each handler uses the position captured when the row was bound.
            llMain.setOnClickListener {
                enableDisableView(llMain)
                onCheckProducts.onCheck(arrayList[position])
                notifyItemChanged(position)
            }
            ccCheckOff.setOnClickListener {
                enableDisableView(ccCheckOff)
                onCheckProducts.onCheck(arrayList[position])
                notifyItemChanged(position)
            }
            ccCheckOn.setOnClickListener {
                enableDisableView(ccCheckOn)
                onCheckProducts.onCheck(arrayList[position])
                notifyItemChanged(position)
            }
            btnMinus.setOnClickListener {
                enableDisableView(btnMinus)
                val selectedProduct = ConstantValues.selectedProduct.find { it.id == arrayList[position].id }
                // The decrease is refused only when the stored quantity exactly equals min_qty.
                // For example, with min_qty 1 and a quantity of 1, the toast is shown and the
                // callback is not called.
                if (selectedProduct?.quantity == item.min_qty) {
                    Toast.makeText(context, "Minimum Quantity selected.", Toast.LENGTH_SHORT).show()
                } else {
                    onCheckProducts.onQuantityDecrease(
                        category.id,
                        category.name,
                        arrayList[position]
                    )
                    notifyItemChanged(position)
                }
            }
            btnPlus.setOnClickListener {
                enableDisableView(btnPlus)
                val selectedProduct = ConstantValues.selectedProduct.find { it.id == arrayList[position].id }
                // The increase is refused only when the stored quantity exactly equals max_qty.
                // For example, with max_qty 5 and a quantity of 5, the toast is shown and nothing
                // changes.
                if (selectedProduct?.quantity == item.max_qty) {
                    Toast.makeText(context, "Maximum Quantity selected.", Toast.LENGTH_SHORT).show()
                } else {
                    onCheckProducts.onQuantityIncrease(
                        category.id,
                        category.name,
                        arrayList[position]
                    )

                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    // Briefly disables the view to prevent repeated taps
    fun enableDisableView(view: View) {
        view.isEnabled = false

        // The re-enable runs on the main thread 2000 ms later even if the view has been rebound or
        // recycled in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            view.isEnabled = true
        }, 2000)
    }
}
