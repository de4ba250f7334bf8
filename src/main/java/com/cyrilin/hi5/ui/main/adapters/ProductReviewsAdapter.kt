/*
 * Binds each ProductReview in the supplied list to one review row, showing the reviewer's name and
 * photo, the rating as stars and as text, the review body and its posted time. The row count is
 * the list size, and each bind reads the item at the bound position.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.products.ProductReview
import com.cyrilin.hi5.databinding.RowItemProductReviewBinding
import com.cyrilin.hi5.utils.Utils
import java.util.ArrayList

class ProductReviewsAdapter(private val context: Context,private val arrayList: ArrayList<ProductReview>):RecyclerView.Adapter<ProductReviewsAdapter.CategoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowItemProductReviewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CategoryViewHolder(binding)
    }
    class CategoryViewHolder(val binding: RowItemProductReviewBinding):RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        /**
         * The row count comes from the same list, so every position passed in here is a valid
         * index into it.
         */
        val reviews = arrayList[position]
        holder.binding.apply {
            userName.text = reviews.user.name
            rating.rating = reviews.rating.toFloat()
            tvRatingText.text = "" + reviews.rating.toFloat()
            reviewsMsg.text = reviews.review
            // Concatenating onto an empty string turns the time value into its string form,
            // whatever its type.
            postedTime.text = "" + reviews.time
            // The photo loads asynchronously through Coil's shared loader. Because the request
            // targets this ImageView, the result is drawn there once the load finishes.
            Coil.imageLoader(image.context).enqueue(
                ImageRequest.Builder(image.context).data(reviews.user.image).target(image).build()
            )
            // The star tint is read from Utils.dynamicColor() on every bind, so a recycled row
            // always gets the current accent colour.
            rating.progressTintList = ColorStateList.valueOf(Utils.dynamicColor())
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
