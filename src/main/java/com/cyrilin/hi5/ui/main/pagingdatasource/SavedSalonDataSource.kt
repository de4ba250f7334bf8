/*
 * Pages the user's saved salons from getMySavedSalonPaging. The page number is written into the
 * supplied map, the response's salon list becomes the page, and the keys come from the response's
 * pagination.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.salon.Salon

class SavedSalonDataSource(
    private val paramMap: HashMap<String, String>
) : PagingSource<Int, Salon>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Salon> {
        try {
            // Paging passes no key on the first load, so that load asks for page 1.
            val currentPage = params.key ?: 1
            paramMap["page"] = currentPage.toString()
            val response = RetrofitClient.getApi().getMySavedSalonPaging(paramMap)
            return LoadResult.Page(
                data = response.salon,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Salon>): Int? {
        // Returns the key of the page around the anchor, or null when no item has been accessed
        // yet.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
