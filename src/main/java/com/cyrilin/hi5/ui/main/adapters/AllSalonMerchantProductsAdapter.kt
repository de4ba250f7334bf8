/*
 * Shows service categories as image-and-name tiles and keeps at most one tile checked. It also
 * asks for more data when the list is scrolled near its end. The constructor adds a scroll
 * listener to the given RecyclerView. When the last visible position comes within 5 of the item
 * count, it calls onLoadMore once and sets isLoading. The caller must call setLoaded when loading
 * finishes, so the next page can be requested. Tapping a tile reports its id and name to
 * OnSelectMerchantCategory; outside home mode it also moves the check mark to that tile and
 * rebinds every row.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.cyrilin.hi5.data.model.ServiceCategory
import com.cyrilin.hi5.databinding.RowMerchantProductBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnSelectMerchantCategory
import com.cyrilin.hi5.utils.shapes.Shapes

import java.util.ArrayList

class AllSalonMerchantProductsAdapter(
    val context: Context,
    private val arrayList: ArrayList<ServiceCategory>,
    var onSelectCategory: OnSelectMerchantCategory,
    var ishome: Boolean,
    recyclerView: RecyclerView
) :
    RecyclerView.Adapter<AllSalonMerchantProductsAdapter.CategoryViewHolder>() {


    private var VIEW_TYPE_ITEM = 0
    /**
     * While true, scrolling triggers no further onLoadMore calls; only setLoaded clears it.
     */
    private var isLoading: Boolean = false
    private var mOnLoadMoreListener: OnLoadMoreListener? = null

    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private val visibleThreshold = 5
    private val VIEW_TYPE_LOADING = 1

    /**
     * Adapter position of the checked tile, or -1 when none is checked.
     */
    var selected = -1


    init {
        // The RecyclerView must already have a LinearLayoutManager. A null manager is accepted
        // here but fails on the first scroll event.
        val linearLayoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // For example, with 20 items and last visible position 15, 20 <= 20 triggers a
                // load; at position 14, 20 <= 19 does not. isLoading becomes true even when no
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

    /**
     * Call this after a page has been added, to re-enable the load trigger.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowMerchantProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = arrayList[position]
        holder.binding.title.text = category.name
        holder.binding.tvTitle.text = category.name
        val image: ImageView = holder.binding.image
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context).data(category.image).target(image).build()
        )


        // Each tile gets a white background with 20f corner radius and a stroke in the dynamic
        // colour.
        holder.binding.fmCategory
            .background = Shapes().bgWhiteStrokeAccentRadius(
            context,
            20f, Utils.dynamicStrColor()
        )

        // The image-and-title layout is always shown and tvTitle is always hidden, so its click
        // listener below only runs if other code makes tvTitle visible.
        holder.binding.llImgTitle.visibility = View.VISIBLE
        holder.binding.tvTitle.visibility = View.GONE

        // Rows are rebound after every selection change, so only the selected row shows flCheck.
        if (selected == position) {
            holder.binding.flCheck.visibility = View.VISIBLE
        } else {
            holder.binding.flCheck.visibility = View.GONE
        }
        holder.binding.image.setOnClickListener {
            // In home mode a tap only reports the category; selected and the check mark stay
            // unchanged.
            if (ishome) {
                onSelectCategory.onMerchantCategoryProduct(category.id.toString(), category.name)
            } else {
                selected = position
                onSelectCategory.onMerchantCategoryProduct(category.id.toString(), category.name)
                notifyDataSetChanged()
            }
        }
        // Tapping the check mark clears the selection and reports an empty id with the category
        // name.
        holder.binding.flCheck.setOnClickListener {
            selected = -1
            onSelectCategory.onMerchantCategoryProduct("", category.name)
            notifyDataSetChanged()
        }
        holder.binding.tvTitle.setOnClickListener {
            selected = position
            onSelectCategory.onMerchantCategoryProduct(category.id.toString(), category.name)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    class CategoryViewHolder(val binding: RowMerchantProductBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Implemented by the screen that loads the next page; it is called from the scroll listener.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

}
