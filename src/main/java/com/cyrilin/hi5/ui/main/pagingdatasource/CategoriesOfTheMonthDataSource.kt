/*
 * Loads the categories of the month page by page for the Paging library, with the page number as
 * the only query parameter. Unlike the other paging sources here, it allows a response without
 * pagination data, and then it returns that page with no neighbour keys. Any exception, including
 * one from reading the response, becomes an error result.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.categories.Category

class CategoriesOfTheMonthDataSource : PagingSource<Int, Category>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Category> {

        return try {

            // The page to load is params.key, or 1 on the first load.
            val hashMap = HashMap<String, String>()
            hashMap["page"] = (params.key ?: 1).toString()

            val response = RetrofitClient.getApi().getCategoryOfTheMonth(hashMap)
            // Logs the category count of each page received.
            Log.d("TAG", "load: categories ${response.categories.size}")
            val categoryList = response.categories
            val paginationlink = response.paginationUrls

            // With null pagination data both keys are null, so the list holds only this page; with
            // current page 1 of 3 the keys are null and 2.
            LoadResult.Page(
                data = categoryList,
                prevKey = if (paginationlink == null || paginationlink.currentPage <= 1) null else paginationlink.currentPage - 1,
                nextKey = (if (paginationlink != null && paginationlink.currentPage < paginationlink.lastPage) paginationlink.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Rebuilds the anchor's page number from its neighbour keys, so a refresh reloads around the
     * visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, Category>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }


}
