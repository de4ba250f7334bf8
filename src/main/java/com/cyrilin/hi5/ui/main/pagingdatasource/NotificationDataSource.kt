/*
 * Feeds notifications from getNotification to the Paging library. Each load writes the wanted page
 * into the caller's filter map and fetches it, then turns the server's pagination into
 * neighbouring keys. getRefreshKey picks the page to reload around the user's position.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.notification.Notification

class NotificationDataSource(
    private val mapString: HashMap<String, String>
) : PagingSource<Int, Notification>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        try {
            val currentPage = params.key ?: 1
            // This writes into the map given to the constructor, so the caller sees "page" change
            // and any "page" it set is overwritten.
            mapString["page"] = currentPage.toString()
            val response = RetrofitClient.getApi().getNotification(mapString)
            // The keys come from the server's currentPage. Page 1 of 3 gives prevKey null and
            // nextKey 2; page 3 of 3 gives nextKey null, which ends appending.
            return LoadResult.Page(
                data = response.notifications,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
