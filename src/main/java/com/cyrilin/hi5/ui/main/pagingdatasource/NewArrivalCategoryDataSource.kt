/*
 * Loads new-arrival products page by page for the Paging library, using the caller's query map
 * with a page number added. The response's current and last page numbers set the neighbour keys,
 * and any exception becomes an error result.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.products.Product

class NewArrivalCategoryDataSource(
    private val mapString: HashMap<String, String>
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        try {
            val currentPage = params.key ?: 1
            // Stores the page in the caller's map, replacing the previous page number, so the same
            // map carries all the filters on every request.
            mapString["page"]= currentPage.toString()

            val response = RetrofitClient.getApi().newArrivalProductsCate(mapString)
            // Current page 4 of 4 gives previous key 3 and no next key, so loading stops at the
            // end.
            return LoadResult.Page(
                data = response.products,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Takes the anchor's page as previous key plus one, or next key minus one when there is no
     * previous key.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
