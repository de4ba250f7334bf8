/*
 * Shows a product's variants as selectable rows, with colour variants as a swatch and the rest as
 * a size label. Each row's price and discount display depends on both the parent product's
 * `timeLeft` and the variant's `discountedPrice`. The adapter keeps the selected variant's id in
 * `selectId` and compares it on every bind to thicken that row's outline. A tap updates
 * `selectId`, rebinds every row and then reports the position to the caller's listener.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.products.ProductVariant
import com.cyrilin.hi5.databinding.RowProductVariantDetailsLayoutBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnItemClickListener
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

/**
 * `selectId` holds a variant id, not a list position; the default -1 leaves no row selected unless
 * a variant's id is itself -1.
 */
class ProductVariantDetailsAdapter(
    private val activity: FragmentActivity,
    private val arrayList: ArrayList<ProductVariant>,
    private val product: Product,
    private val onItemClick: OnItemClickListener,
    var selectId : Int = -1
) : RecyclerView.Adapter<ProductVariantDetailsAdapter.FeatureViewHolder>() {

    class FeatureViewHolder(val binding: RowProductVariantDetailsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            RowProductVariantDetailsLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Sets every view on each bind, because recycled holders keep the visibility, text and stroke
     * left by the row they last showed.
     */
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val data = arrayList[position]
        val binding = holder.binding
        binding.tvVariantName.text = "" + data.variantOptionValueName
        binding.tvVariantName.visibility = View.GONE
        // The two lines are exclusive: a `variantType` of exactly "color" shows the swatch and
        // hides the size text, and any other type does the reverse.
        binding.llColor.visibility = if (data.variantType == "color") View.VISIBLE else View.GONE
        binding.tvVariantSize.visibility = if (data.variantType == "color") View.GONE else View.VISIBLE
        binding.tvVariantSize.text = "" + data.variantOptionValueName
        // The swatch image is cropped to a circle; if loading fails, the error listener reveals
        // the variant name, which was hidden just above, as a text fallback.
        val request = ImageRequest.Builder(binding.ivVariant.context)
            .data(data.image)
            .target(binding.ivVariant)
            .crossfade(true)
            .transformations(CircleCropTransformation())
            .listener(onError = { _, _ ->
                binding.tvVariantName.visibility = View.VISIBLE
            })
            .build()
        Coil.imageLoader(binding.ivVariant.context).enqueue(request)
        when{
            // A non-zero `timeLeft` allows a discount to show; `discountedPrice` is compared as
            // the string "0", so a value such as "0.00" counts as discounted.
            product.timeLeft != 0L -> {
                when{
                    data.discountedPrice == "0" -> {
                        binding.llDiscount.visibility = View.INVISIBLE
                        // The currency code falls back to empty, so a price of 10 reads "USD 10"
                        // with a code and " 10" without.
                        binding.tvVariantSellPrice.text = "${(ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: "")} ${data.price}"
                        binding.tvVariantDiscountPrice.text = "${(ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: "")} ${data.discountedPrice}"
                    }
                    else -> {
                        binding.llDiscount.visibility = View.VISIBLE
                        // When discounted, the sell field shows the discounted price and the
                        // discount field shows the original price.
                        binding.tvVariantSellPrice.text = "${(ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: "")} ${data.discountedPrice}"
                        binding.tvVariantDiscountPrice.text = "${(ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: "")} ${data.price}"
                    }
                }
            }
            else -> {
                // With `timeLeft` equal to 0, the discount block is hidden even when
                // `discountedPrice` is non-zero.
                binding.llDiscount.visibility = View.INVISIBLE

                binding.tvVariantSellPrice.text = "${(ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: "")} ${data.price}"
                binding.tvVariantDiscountPrice.text = "${(ConstantValues.prefs.currentUser?.defaultCurrency?.code ?: "")} ${data.discountedPrice}"
            }
        }

            binding.viewVariant.background = ColorDrawable(Utils.dynamicColor())
            Utils.setTextColorAccent(binding.tvVariantName)
            Utils.setTextColorAccent(binding.tvVariantSellPrice)
            Utils.setTextColorAccent(binding.tvVariantSize)
            binding.llColor.strokeColor = Utils.dynamicColor()
            // The selected row gets a swatch stroke of 7 and a 2f size outline; other rows get 3
            // and 1f.
            if (selectId ==data.id){
                binding.llColor.strokeWidth = 7
                binding.tvVariantSize.background = Shapes().bgWhiteStrokeAccentRadius(activity, 5f, Utils.dynamicStrColor(), 2f)
            }else{
                binding.tvVariantSize.background = Shapes().bgWhiteStrokeAccentRadius(activity, 5f, Utils.dynamicStrColor(), 1f)
                binding.llColor.strokeWidth = 3
            }


        // `notifyDataSetChanged` rebinds all rows so the previously selected row loses its
        // highlight; the position passed on is the one captured when this row was bound.
        holder.itemView.setOnClickListener {
            selectId = data.id
            notifyDataSetChanged()
            onItemClick.onItemClickListener(holder.itemView , position)}
    }

    override fun getItemCount() = arrayList.size

}
