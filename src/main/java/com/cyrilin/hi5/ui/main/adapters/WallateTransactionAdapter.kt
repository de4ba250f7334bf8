/*
 * Shows wallet transactions as rows with a date, an icon and a signed amount, and signals the host
 * to fetch more rows as the user scrolls. The scroll listener added in init reads the list's
 * LinearLayoutManager. Once it fires onLoadMore, it sets isLoading, so no further request is made
 * until the host calls setLoaded after appending data. The layout manager must be set on the
 * RecyclerView before this adapter is built, because it is read only once, in init.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.WalletTransactionData
import com.cyrilin.hi5.databinding.RowTransactionsBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes

class WallateTransactionAdapter(val context: Context, recyclerView: RecyclerView,
                                private val arrayList: ArrayList<WalletTransactionData>) :
    RecyclerView.Adapter<WallateTransactionAdapter.ViewHolder>() {

    /**
     * Number of rows from the end at which the next page is requested.
     */
    private val visibleThreshold = 5
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var isLoading = false
    private var mOnLoadMoreListener: OnLoadMoreListener? = null

    init {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

        // Requests the next page once the list is scrolled close to its end
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // For example, with 20 items and row 15 last visible, 20 <= 15 + 5 holds and a
                // load starts; with row 14 last visible it does not.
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

    /**
     * Must be called once new items are in place; otherwise isLoading stays true and scrolling
     * never requests another page.
     */
    fun setLoaded() {
        isLoading = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transactions = arrayList[position]
        holder.binding.tvDateTime.text = transactions.created_at

        holder.binding.logo.background = Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(), 17.toFloat(), context
        )

        // Only a type of exactly "credit" is shown as incoming, in green with a plus sign; every
        // other type, including null, is shown as outgoing, in red with a minus.
        if (transactions.type == "credit") {
            holder.binding.logo.setImageResource(R.drawable.receive)
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green_wallet))
            holder.binding.tvAmount.text =
                "+" + Utils.formatPrice(transactions.amount.toString()) + " " + transactions.currency
        } else {
            holder.binding.logo.setImageResource(R.drawable.send)
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.binding.tvAmount.text =
                "-" + Utils.formatPrice(transactions.amount.toString()) + " " + transactions.currency
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    interface OnLoadMoreListener {
        fun onLoadMore()
    }


    class ViewHolder(val binding: RowTransactionsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
