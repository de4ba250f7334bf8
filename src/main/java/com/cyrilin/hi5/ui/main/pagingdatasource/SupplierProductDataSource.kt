/*
 * Loads a supplier's products page by page for the Paging library. Each load writes the page
 * number into the query map passed in, so the caller's map is changed too. It then calls the
 * supplier products endpoint and builds the neighbour keys from the reply's own pagination data.
 * Any exception becomes an error result.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.products.Product

class SupplierProductDataSource(
    private val id: Int,
    private val paramMap: HashMap<String, String>
) : PagingSource<Int, Product>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {

        return try {

            val currentPage = params.key ?: 1
            paramMap.put("page", currentPage.toString())
            val response = RetrofitClient.getApi().supplierBProducts(id.toString(), paramMap)

            LoadResult.Page(
                data = response.products,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Example: an anchor page with prevKey 2 refreshes at page 3, and a first page with no prevKey
     * and nextKey 2 refreshes at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) }
    }
}
