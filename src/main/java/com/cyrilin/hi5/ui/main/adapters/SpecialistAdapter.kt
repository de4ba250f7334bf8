/*
 * Shows a paged list of specialists, each row holding its own nested time-slot list, with a
 * spinner row wherever the backing list holds null. The constructor attaches a scroll listener to
 * the given RecyclerView. When the user nears the end, that listener calls the registered
 * OnLoadMoreListener once and then stops firing until setLoaded() is called. So the caller appends
 * data, notifies the adapter, then calls setLoaded(). getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only specialist
 * rows.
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
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.SpecialistData
import com.cyrilin.hi5.databinding.RowSpecialistBinding
import com.cyrilin.hi5.ui.main.views.fragments.SalonBookingFragment
import com.cyrilin.hi5.utils.Utils

class SpecialistAdapter(val context: Context,
                        private val arrayList: ArrayList<SpecialistData?>,
                        var recyclerView: RecyclerView,
                        var onSelectSlot: SalonBookingFragment.OnSelectSlot,
                        var selectPos:Int=-1)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selected = -1
    private var isLoading = false
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    /**
     * Loading starts once the last visible row is within this many rows of the end of the list.
     */
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1


    init {
        // The RecyclerView must already have a LinearLayoutManager or a subclass attached. Any
        // other manager type fails this cast, and a missing manager makes the !! in onScrolled
        // throw.
        val linearLayoutManaget = recyclerView.layoutManager as LinearLayoutManager?
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                totalItemCount = linearLayoutManaget!!.itemCount
                lastVisibleItem = linearLayoutManaget.findLastVisibleItemPosition()
                // Example: with 20 items and the last visible position at 15, the check is 20 <=
                // 15 + 5, so loading fires; at position 14 it waits. isLoading is raised even when
                // no listener is set, so the trigger stays off until setLoaded().
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                }
            }
        })

    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    fun setLoaded() {
        isLoading = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = RowSpecialistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpecialistViewHolder(binding)
        } else {
            val v: View = LayoutInflater.from(context).inflate(R.layout.loader_layout, parent, false)
            return LoadingViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Loading positions hold null, but data is only dereferenced for specialist holders, so a
        // null entry never reaches the !! below.
        val data = arrayList[position]
        if (holder is SpecialistAdapter.SpecialistViewHolder) {
            holder.binding.SpecialistName.text=data!!.name
            val imgSpecialist: ImageView = holder.binding.imgSpecialist
            Coil.imageLoader(imgSpecialist.context)
                .enqueue(ImageRequest.Builder(imgSpecialist.context).data(data.image).target(imgSpecialist).build())

            holder.binding.imgSpecialist.setBorderColor(Utils.dynamicColor())
            Utils.setTextColorAccent(holder.binding.SpecialistName)

            // A new TimeSlotAdapter is built on every bind from this specialist's id, name and
            // slots, plus the shared slot callback and the selectPos given to this adapter.
            val adapter = TimeSlotAdapter(context,data.id,data.name,data.slot,onSelectSlot,selectPos)
            holder.binding.rvTimeSlot.adapter = adapter


        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (arrayList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }


    class SpecialistViewHolder(var binding: RowSpecialistBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Holders of this type are not returned to the recycled pool, so each specialist row
            // keeps its own inflated view and nested slot list.
            setIsRecyclable(false)
        }
    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
