/*
 * Pages the products for an id from productsByInfulencer, optionally limited to one category. Each
 * load sends the page number in a map made for that call; unless subCategories is "0", it also
 * sends a category_id. The response's currentPage and lastPage set the neighbouring keys.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.products.Product

class ProductsByInfulencerDataSource(
    private val id: Int,
    private val subCategories: String
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        try {
            val currentPage = params.key ?: 1
            val paramMap = HashMap<String, String>()
            paramMap["page"] = currentPage.toString()
            // "0" is the "All" entry, so no category_id is sent for it.
            if (!subCategories.equals("0", ignoreCase = true)) {
                paramMap["category_id"] = subCategories
            }
            // The Int id is sent as its decimal string, so 12 goes out as "12".
            val response = RetrofitClient.getApi().productsByInfulencer(id.toString(), paramMap)
            return LoadResult.Page(
                data = response.products,
                prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
            )
        } catch (e: Exception) {
            // Any failure, in the network call or in parsing, comes back as an error result
            // instead of being thrown to the Paging library.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // An anchor on page 4 with prevKey 3 gives 4. On page 1, with prevKey null and nextKey
            // 2, it gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
