/*
 * Shows notifications as a paged list through a PagingDataAdapter. DataDifferentiator matches
 * items by id and compares their contents by equality. onBindViewHolder fills each row from its
 * loaded item and wires a tap to readNotification. readNotification sends the item's id to the
 * read-notification API call, subscribing on a new background thread and observing on the main
 * thread.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.notification.Notification
import com.cyrilin.hi5.databinding.RowNotificationBinding
import com.cyrilin.hi5.utils.custom_control.ViewBinderHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class NotificationAdapter(context: Context) :
    PagingDataAdapter<Notification, NotificationAdapter.CategoryViewHolder>(DataDifferentiator) {

    var context: Context
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    init {
        this.context = context
        // The helper is configured once at construction, before any row is bound.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    class CategoryViewHolder(val binding: RowNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Lets paging work out inserts, moves and changes. The id decides whether two entries are the
     * same notification, and == on the whole object decides whether its row must be rebound.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<Notification>() {

        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            binding = RowNotificationBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = getItem(position)
        // A null item is a placeholder that is still loading, and its row is shown empty.
        if (data != null) {
            holder.binding.tvNotifyTitle.text = data.title
            holder.binding.tvNotifyMessage.text = data.body
            holder.binding.tvNotifyTime.text = data.time
            // The listener captures this item, so each bind replaces it with one for the row's
            // current notification.
            holder.itemView.setOnClickListener { readNotification(data) }
        } else {
            holder.binding.tvNotifyTitle.text = null
            holder.binding.tvNotifyMessage.text = null
            holder.binding.tvNotifyTime.text = null
            // Clearing the listener stops a recycled placeholder row from marking a previous
            // notification as read while it waits for data.
            holder.itemView.setOnClickListener(null)
        }
    }

    private fun readNotification(data: Notification) {
        // Each tap makes a fresh request, so repeated taps on the same row send the same id again.
        RetrofitClient.api.readNotification(data.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<GeneralResponse>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Response<GeneralResponse>) {

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

}
