/*
 * Binds a list of Product items into RecyclerView rows, each with a circular image, name, SKU,
 * price, a stock label and a save toggle. onBindViewHolder reads the signed-in user from
 * ConstantValues.prefs twice: once for the currency code, and again on each save tap to choose
 * between the login screen and ConstantValues.savedProductRequest. The save callback flips
 * productSaved on the same Product object held in arrayList, so the list itself carries the saved
 * state across rebinds. Tapping a row passes that Product to the product details fragment in a
 * Bundle.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowRivaProductLayoutBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener

/**
 * arrayList is only read by index and size, and the adapter never adds or removes items, so
 * whoever changes the list must notify the adapter.
 */
class RivaProductAdapter (private var sharedViewModel: SharedViewModel ,private val activity: FragmentActivity, private val arrayList: ArrayList<Product>) :
    RecyclerView.Adapter<RivaProductAdapter.FeatureViewHolder>() {

    class FeatureViewHolder(val binding: RowRivaProductLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder (
            RowRivaProductLayoutBinding.inflate (
                LayoutInflater.from (parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val product = arrayList[position]
        with(holder.binding) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
            Utils.setTextColorAccent(tvRivaPriceSelling)
            Utils.setSkuDetails(tvSkuDetails,product.sku)
            tvTitleRivaProduct.text = ""+product.name
            val currentUser = ConstantValues.prefs.getCurrentUser()
            // A user must be stored in prefs, or the non-null assertion throws a
            // NullPointerException during binding.
            tvRivaPriceSelling.text = currentUser!!.defaultCurrency.code + " " + Utils.formatPrice(product.price.toString())
            // The first entry of productImages is used; when that list is empty the code falls
            // back to productImage, which must then be non-null or the !! throws.
            if (product.productImages.isNotEmpty()) {
                var image = product.productImages[0].imagePath
                Utils.loadCircleImage(ivHomeRivaProduct, image)
            }else{
                var image = product.productImage!!
                Utils.loadCircleImage(ivHomeRivaProduct, image)
            }

            Utils.productLabel(activity, tvLabel, product)
            tvAddToCartRivaProduct.setBackgroundColor(Utils.dynamicColor())
            // The button shows only when availableStock is zero or below, and it then carries the
            // out-of-stock label; with availableStock 3 it is hidden.
            tvAddToCartRivaProduct.visibility = if(product.availableStock<=0) View.VISIBLE else View.GONE
            tvAddToCartRivaProduct.text = ""+Utils.getValueByKey("out_of_stock_label")
            progressBar.indeterminateTintList = ColorStateList.valueOf(Utils.dynamicColor())
            // This only ever sets VISIBLE, so when the control is not 1 the icon keeps whatever
            // visibility the layout or a recycled row gave it.
            if (ConstantValues.getAppControlByKey("ShowIsSaved") == 1) {
                tvFavRiva.visibility = View.VISIBLE
            }
            // At bind time the icon mirrors productSaved: ic_fav when saved, ic_like otherwise.
            if (product.productSaved) {
                tvFavRiva.setImageResource(
                    R.drawable.ic_fav
                )
            } else {
                tvFavRiva.setImageResource(
                    R.drawable.ic_like
                )
            }

            tvFavRiva.setOnClickListener {

                val currentUser = ConstantValues.prefs.getCurrentUser()
                // Matching ignores case, so "Guest" also counts. A null user gives a null
                // userType, which Kotlin's String?.equals treats as unequal, so that case takes
                // the save branch.
                if(currentUser?.userType.equals("guest",true)){
                    activity.startActivity(ConstantValues.goIntentWithOutClear(activity, LoginActivity::class.java))
                }else{
                    ConstantValues.savedProductRequest(product, progressBar, object :
                        OnCompletedListener {
                        // This runs only after the request reports completion. It toggles the
                        // stored flag instead of reading a server value, so the icon flips once
                        // per completed request, and then the progress bar is hidden.
                        override fun onCompleted() {
                            product.productSaved = !product.productSaved
                            if (product.productSaved) {
                                tvFavRiva.setImageResource(
                                    R.drawable.ic_fav
                                )
                            } else {
                                tvFavRiva.setImageResource(
                                    R.drawable.ic_like
                                )
                            }
                            progressBar.visibility = View.GONE
                        }
                    })
                }



                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putSerializable("Product", product)
                    ConstantValues.gotoFragmentWithArgument(
                        activity.supportFragmentManager,
                        Utils.productDetails(),
                        bundle,true
                    )
                }
            }

            // An active timer shows the discounted price as selling price beside the original. For
            // example, discountedPrice 80 and price 100 show "80" and "100". With no timer only the
            // regular price is shown and the original-price view is hidden.
            if (product.timeLeft>0L){
                tvRivaPriceOriginal.visibility = View.VISIBLE
                tvRivaPriceSelling.text = Utils.priceFormat(product.discountedPrice.toString())
                tvRivaPriceOriginal.text = Utils.priceFormat(product.price.toString())
            }else{
                tvRivaPriceOriginal.visibility = View.GONE
                tvRivaPriceSelling.text = Utils.priceFormat(product.price.toString())
            }

            // Each bind replaces the row's click handler, so a tap opens product details for the
            // Product bound most recently, stored under the key "Product".
            holder.itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("Product", product)
                ConstantValues.gotoFragmentWithArgument(
                    activity.supportFragmentManager,
                    Utils.productDetails(),
                    bundle,true
                )
            }

        }


    }
    override fun getItemCount(): Int {
        return arrayList.size
    }

}
