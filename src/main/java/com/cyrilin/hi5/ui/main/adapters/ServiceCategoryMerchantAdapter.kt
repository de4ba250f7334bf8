/*
 * Shows service categories as image tiles on a rectangle background in the app's dynamic color,
 * with each image tinted white. It binds only the image and the background and sets no click
 * handlers. As in ServiceCategoryAdapter, init attaches a scroll listener that calls onLoadMore
 * when the last visible row comes within five rows of the end. It then waits for setLoaded before
 * asking again.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.ServiceCategory
import com.cyrilin.hi5.databinding.RowServiceCategoryMerchantBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

class ServiceCategoryMerchantAdapter(
    val context: Context,
    private val arrayList: ArrayList<ServiceCategory>,
    recyclerView: RecyclerView
) :
    RecyclerView.Adapter<ServiceCategoryMerchantAdapter.CategoryViewHolder>() {
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var isLoading = false
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    var selected = -1
    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * Clears the loading flag so the next scroll near the end can request more. Call it once the
     * new items are in the list.
     */
    fun setLoaded() {
        isLoading = false
    }

    class CategoryViewHolder(val binding: RowServiceCategoryMerchantBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * The RecyclerView must already hold a LinearLayoutManager when this adapter is created. A
         * null one would throw on the first scroll event.
         */
        val linearLayoutManager: LinearLayoutManager? =
            recyclerView.getLayoutManager() as LinearLayoutManager?

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This method will be called when RecyclerView is scrolled
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.getItemCount()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // With 12 items, a last visible position of 7 gives 12 <= 12 and starts a load,
                // while 6 gives 12 <= 11 and does not. The flag is raised whether or not a
                // listener is set.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                }


            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowServiceCategoryMerchantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = arrayList.get(position)
        holder.binding.image.load(data.image)
        // A new background drawable is built on every bind from the current dynamic color, so a
        // color change shows as rows rebind.
        holder.binding.llCategory.background = Shapes().createRectangleDrawable(
            `Utils`.dynamicStrColor(), 20f, context
        )
        // Tints the loaded image white against the colored background.
        holder.binding.image.setColorFilter(ContextCompat.getColor(context, R.color.white))
    }

    override fun getItemCount(): Int {
        // The count follows the shared list directly, so items added to it appear only after the
        // caller notifies the adapter.
        return arrayList.size
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
