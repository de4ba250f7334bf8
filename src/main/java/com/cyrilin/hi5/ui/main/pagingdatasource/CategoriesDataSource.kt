/*
 * Loads all categories page by page for the Paging library, asking for each page number in a new
 * query map. The response's current and last page numbers set the neighbour keys, and any
 * exception becomes an error result.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.categories.Category

class CategoriesDataSource() :
    PagingSource<Int, Category>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Category> {
        try {
            val currentPage = params.key ?: 1


            // A new map on each call, so the page number is the only query parameter sent.
            val paramMap = HashMap<String, String>()
            paramMap["page"]= currentPage.toString()

            val response = RetrofitClient.getApi().allCategories1(paramMap)
            // Page 2 of 2 gives previous key 1 and next key null, so paging stops after it.
            return LoadResult.Page(
                data = response.categories,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Previous key 4 gives refresh key 5, and with only next key 2 the refresh key is 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Category>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
