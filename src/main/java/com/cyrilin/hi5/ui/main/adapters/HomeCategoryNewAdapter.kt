/*
 * Binds each CategoryData to a row showing its name, a circular image loaded through Utils and a
 * card stroke in the color Utils.dynamicColor returns. Image taps are sent to the OnMakeupListener
 * with the category id and name. The constructor adds a scroll listener to the given RecyclerView.
 * It calls the OnLoadMoreListener once the last visible row is within five positions of the end,
 * then blocks further calls until setLoaded clears the loading flag. Callers therefore append
 * items, notify the adapter and call setLoaded, in that order, before the next request can fire.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.data.model.CategoryData
import com.cyrilin.hi5.databinding.RowCategoryNewBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener

import java.util.ArrayList

class HomeCategoryNewAdapter(val context: Context, private val arrayList: ArrayList<CategoryData>, var onMakeupListener: OnMakeupListener, recyclerView: RecyclerView) : RecyclerView.Adapter<HomeCategoryNewAdapter.CategoryViewHolder>() {

    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var isLoading = false
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    init {
        // The RecyclerView must already have a LinearLayoutManager attached, or the !! in
        // onScrolled throws on the first scroll.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    mOnLoadMoreListener?.onLoadMore()
                    // The flag is set even when no listener is registered, so a listener added
                    // later gets no call until setLoaded runs.
                    isLoading = true
                }
            }
        })
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    fun setLoaded() {
        isLoading = false
    }

    class CategoryViewHolder(val binding: RowCategoryNewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(RowCategoryNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.title.text = data.name

        Utils.loadCircleImage(holder.binding.image,data.image)

        holder.binding.llCardView.setStrokeColor(Utils.dynamicColor())

        holder.binding.image.setOnClickListener {
            onMakeupListener.onMakeup(data.id, data.name.toString(), false, 0)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
