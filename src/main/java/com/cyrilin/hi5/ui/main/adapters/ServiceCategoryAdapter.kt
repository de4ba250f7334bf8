/*
 * Shows service categories as image tiles, at most one of which can be selected, and watches the
 * RecyclerView's scrolling to ask for more data near the end. The selected index decides on each
 * bind which tile shows the check overlay. Tapping an image selects it and reports its id through
 * OnSelectMerchantCategory, while tapping the overlay clears the choice and reports an empty
 * string. The scroll listener set up in init calls onLoadMore once and then stays quiet until
 * setLoaded is called after new items arrive.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cyrilin.hi5.data.model.ServiceCategory
import com.cyrilin.hi5.databinding.RowMerchantProductBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnSelectMerchantCategory
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

class ServiceCategoryAdapter(
    val context: Context,
    var arrayList: ArrayList<ServiceCategory>,
    var onSelectCategory: OnSelectMerchantCategory,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<ServiceCategoryAdapter.CategoryViewHolder>() {
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var isLoading = false
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Adapter position of the selected tile, or -1 when none is selected.
     */
    var selected = -1
    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * Call this after appending items so the scroll listener can request the next page again.
     */
    fun setLoaded() {
        isLoading = false
    }

    init {
        // The RecyclerView must already have a LinearLayoutManager when the adapter is built. It
        // is read once here, and a null one would throw on the first scroll.
        val linearLayoutManager: LinearLayoutManager? =
            recyclerView.getLayoutManager() as LinearLayoutManager?

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This method will be called when RecyclerView is scrolled
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.getItemCount()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // Fires when the end of the list is within five rows of the last visible one. With
                // 20 items and the last visible at position 15, 20 <= 20 triggers a load.
                // isLoading is set even when no listener is registered.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                }


            }
        })
    }

    class CategoryViewHolder(val binding: RowMerchantProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowMerchantProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList.get(position)
        holder.binding.title.text = data.name
        holder.binding.tvTitle.visibility = View.GONE

        holder.binding.image.load(data.image)
        holder.binding.fmCategory.background = Shapes().bgWhiteStrokeAccentRadius(
            context,
            10f,
            `Utils`.dynamicStrColor()
        )

        // Only the tile whose position equals selected shows the overlay, so with -1 every overlay
        // is hidden.
        if (selected == position) {
            holder.binding.flCheck.visibility = View.VISIBLE
        } else {
            holder.binding.flCheck.visibility = View.GONE
        }
        holder.binding.flCheck.background = Shapes().createRectangleDrawable(
            `Utils`.dynamicStrColor(
                128
            ), 10f, context
        )

        holder.binding.image.setOnClickListener {
            selected = position
            onSelectCategory.onSelectCategory(data.id.toString())
            // Rebinding every row moves the check overlay from the previously selected tile to the
            // new one.
            notifyDataSetChanged()
        }

        holder.binding.flCheck.setOnClickListener {
            selected = -1
            onSelectCategory.onSelectCategory("")
            // Clearing also rebinds all rows so the overlay disappears from the tile that had it.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size!!
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
