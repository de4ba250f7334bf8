/*
 * Shows a paged list of merchant reviews, with a loader row wherever the list holds a null entry.
 * A scroll listener, attached to the given RecyclerView in the constructor, fires onLoadMore when
 * the last visible row comes within five rows of the end. It then sets isLoading so it does not
 * fire again until the caller invokes setLoaded. The RecyclerView must already have a
 * LinearLayoutManager before this adapter is built, because the manager is captured once at
 * construction and force-unwrapped on each scroll.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.MerchantReviewData
import com.cyrilin.hi5.databinding.RowMakeupBottomBinding
import com.cyrilin.hi5.utils.Utils
import java.util.ArrayList

class MerchantReviewAdapter(
    val context: Context,
    var recyclerView: RecyclerView,
    private val arrayList: ArrayList<MerchantReviewData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    var selected: Int = -1

    private var isLoading = false
    /**
     * Example: with 20 items and last visible row 15, 20 <= 15 + 5 holds, so the next page is
     * requested.
     */
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount: Int = 0
    /**
     * This is optional; if it is unset, scrolling still sets isLoading, and no later load is
     * attempted until setLoaded.
     */
    private var mOnLoadMoreListener: OnLoadMoreListener? = null

    init {
        // The cast happens once here, so a layout manager swapped in later is not seen by the
        // listener.
        val linearLayoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // The isLoading guard keeps repeated scroll events from requesting the same page
                // more than once.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (mOnLoadMoreListener != null)
                        mOnLoadMoreListener!!.onLoadMore()
                    // This is set whether or not a listener exists; only setLoaded clears it.
                    isLoading = true
                }
            }
        })
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * Must be called once the requested page has been added, or onLoadMore is never called again.
     */
    fun setLoaded() {
        isLoading = false
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // The view type comes from getItemViewType, where a null entry maps to VIEW_TYPE_LOADING
        // and gets the loader layout.
        return if (viewType == VIEW_TYPE_ITEM) {
            val views = RowMakeupBottomBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            ReviewViewHolder(views)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.loader_layout, parent, false)
            LoadingViewHolder(view)
        }
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

    // ReviewListDialog adds a null entry as the loading row while the next page is asked for.
    override fun getItemViewType(position: Int): Int =
        if ((arrayList as List<MerchantReviewData?>)[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A loading row has no data to bind, so only review holders are filled in.
        if (holder is ReviewViewHolder) {
            val data = arrayList[position]
            holder.binding.apply {

                tvUser.text = data.user

                tvCreated.text = data.created_at

                tvRating.text = data.rating.toString()

                // The !! requires every review row to have a non-null rating; the line above would
                // instead show the text "null".
                ratingBar.rating = data.rating?.toFloat()!!

                ratingBar.progressTintList = ColorStateList.valueOf(Utils.dynamicColor())

                // An empty or null review hides the description view entirely rather than showing
                // a blank line.
                if (data.review.isNullOrEmpty()) {
                    desc.visibility = View.GONE
                } else {
                    desc.visibility = View.VISIBLE
                    desc.text = data.review
                }


            }
        }

    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ReviewViewHolder(var binding: RowMakeupBottomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // RecyclerView will not reuse these holders, so each review row is bound into a
            // freshly created view.
            setIsRecyclable(false)
        }
    }

    /**
     * The owner implements this to fetch the next page of reviews.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

}
