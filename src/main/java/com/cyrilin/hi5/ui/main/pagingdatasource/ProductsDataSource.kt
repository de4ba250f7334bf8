/*
 * Pages search results from searchProducts using a filter map that the caller supplies. Every load
 * sets that map's page entry and sends the whole map, and the response's pagination decides the
 * previous and next keys. getRefreshKey returns the key of the page nearest the last accessed
 * item.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.products.Product

class ProductsDataSource(
    private val mapString: HashMap<String, String>
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        try {
            val currentPage = params.key ?: 1
            // The constructor's map is shared by every load; only "page" changes.
            mapString["page"] = currentPage.toString()
            val response = RetrofitClient.getApi().searchProducts(mapString)
            // The keys follow the page the server reports, not the one requested. If the server
            // answers currentPage 2 with lastPage 5, nextKey is 3 whatever page was asked for.
            return LoadResult.Page(
                data = response.products,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
