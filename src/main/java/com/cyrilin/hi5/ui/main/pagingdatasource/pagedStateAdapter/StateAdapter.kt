/*
 * Builds the header or footer row that a Paging list shows while pages load. Each bind sets which
 * of the spinner, the error text and the retry button are visible, based on the current load
 * state. Tapping retry calls the lambda given to the constructor.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource.pagedStateAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.databinding.LoadStateViewBinding

class StateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<StateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.loadStateViewBinding.apply {

            val progressBar = loadStateProgress
            val errorButton = loadStateRetry
            val errorMessage = loadStateErrorMessage

            // Only the Loading state hides the button and the message and shows the spinner, so
            // any other state shows the button and the message.
            val isLoading = loadState is LoadState.Loading
            errorButton.isGone = isLoading
            errorMessage.isGone = isLoading
            progressBar.isGone = !isLoading

            // The text is set only on Error; while loading, the message view is hidden, so text
            // left from an earlier error does not show.
            if (loadState is LoadState.Error) {
                errorMessage.text = loadState.error.localizedMessage
            }

            // The listener is set again on every bind, so a recycled holder always calls this
            // adapter's retry lambda.
            errorButton.setOnClickListener { retry.invoke() }
        }
    }

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches the holder's
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            LoadStateViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class LoadStateViewHolder(val loadStateViewBinding: LoadStateViewBinding) :
        RecyclerView.ViewHolder(loadStateViewBinding.root)

}
