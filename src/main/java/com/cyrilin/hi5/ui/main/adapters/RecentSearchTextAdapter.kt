/*
 * Lists search suggestions by name and highlights every case-insensitive occurrence of the current
 * query in yellow. The query is stored in the adapter and applied on each bind. Calling
 * `setCustomQuery` redraws all rows with the new highlight. Tapping a row opens a results fragment
 * for that product.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.data.model.getAutoSuggestedTabs.Product
import com.cyrilin.hi5.databinding.RowItemRecentTextBinding
import com.cyrilin.hi5.ui.main.views.fragments.ResultByProductsFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

import java.util.ArrayList
import java.util.regex.Pattern

class RecentSearchTextAdapter(
    private val fm: FragmentManager,
    private val arrayList: ArrayList<Product>
) : RecyclerView.Adapter<RecentSearchTextAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowItemRecentTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowItemRecentTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.title.text = data.name
        // The highlight reads `searchQuery` at bind time, so rows already on screen change only
        // after `setCustomQuery` triggers a rebind.
        holder.binding.title.setHighLightedText(searchQuery)

        // The product is passed to `ResultByProductsFragment` as a Serializable under the key
        // "Product".
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("Product", data)
            ConstantValues.gotoFragmentWithArgument(fm, ResultByProductsFragment(), bundle, true)
        }


    }

    /**
     * Spans each match found in the text already set, e.g. query "sho" on "Shoes" highlights
     * characters 0 to 3; an empty query yields only zero-length matches, so nothing is visibly
     * marked.
     */
    private fun TextView.setHighLightedText(textToHighlight: String) {
        val shownText = this.text
        val wordToSpan = SpannableStringBuilder(shownText)
        // Case-insensitive match of the query taken as literal text
        val matcher = Pattern.compile(Pattern.quote(textToHighlight), Pattern.CASE_INSENSITIVE).matcher(shownText)
        while (matcher.find()) {
            wordToSpan.setSpan(
                BackgroundColorSpan(Color.YELLOW),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        this.text = wordToSpan
    }


    var searchQuery = ""


    override fun getItemCount() = arrayList.size

    /**
     * This replaces the query and redraws every row, because the highlight is applied only during
     * binding.
     */
    fun setCustomQuery(queryString: String) {
        this.searchQuery = queryString
        notifyDataSetChanged()
    }

}
