/*
 * Binds each CategoryData in the list to a row with its name and an image loaded by Coil, and
 * reports image taps to the OnMakeupListener. The constructor also adds a scroll listener to the
 * given RecyclerView. When the user nears the end of the list, that listener asks an
 * OnLoadMoreListener for more data. A loading flag shared with setLoaded limits this to one
 * request at a time: the caller appends items, notifies the adapter and then calls setLoaded so
 * the next request can fire.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cyrilin.hi5.data.model.CategoryData
import com.cyrilin.hi5.databinding.RowCategoryBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

class HomeCategoryAdapter(val context: Context, private val arrayList: ArrayList<CategoryData>, var onMakeupListener: OnMakeupListener, recyclerView: RecyclerView) : RecyclerView.Adapter<HomeCategoryAdapter.CategoryViewHolder>() {

    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    /**
     * True from the moment a load-more is triggered until setLoaded is called, so further
     * scrolling fires at most one request per batch.
     */
    private var isLoading = false
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    init {
        // The RecyclerView must already have a LinearLayoutManager; otherwise the cast yields null
        // and the first scroll event throws at the !! below.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // With 20 items and position 15 last visible, 20 <= 15 + 5 triggers a load; at
                // position 14 it does not.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    mOnLoadMoreListener?.onLoadMore()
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

    class CategoryViewHolder(val binding: RowCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(RowCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.title.text = data.name

        holder.binding.image.load(data.image)

        holder.binding.image.setOnClickListener {
            onMakeupListener.onMakeup(data.id, data.name.toString(), false, 0)
        }

        holder.binding.image.background =
            Shapes().bgWhiteStrokeAccentRadius(context, 15.0f, Utils.dynamicStrColor())
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
