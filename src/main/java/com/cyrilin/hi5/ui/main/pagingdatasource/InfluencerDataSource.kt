/*
 * Loads influencers page by page for the Paging library, but only while the stored preferences say
 * a user is logged in. Otherwise every load returns an error and sends no request. Response page
 * numbers set the neighbour keys, and any exception becomes an error result.
 */
package com.cyrilin.hi5.ui.main.pagingdatasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.influencers.Influencer
import com.cyrilin.hi5.utils.constants.ConstantValues

class InfluencerDataSource : PagingSource<Int, Influencer>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Influencer> {
        try {

          // The login check runs on every load, so if the user logs out during scrolling, the next
          // page fails instead of being requested.
          if (ConstantValues.prefs.isUserLogin()){

              val currentPage = params.key ?: 1

              val paramMap = HashMap<String, String>()
              paramMap["page"] = currentPage.toString()

              val response = RetrofitClient.getApi().getInfluencers(paramMap)
              return LoadResult.Page(
                  data = response.influencers,
                  prevKey = if (response.paginationUrls.currentPage <= 1) null else response.paginationUrls.currentPage - 1,
                  nextKey = (if (response.paginationUrls.currentPage < response.paginationUrls.lastPage) response.paginationUrls.currentPage + 1 else null)
              )
          }else{
              // Not logged in leads to an error result with a fixed message, and the API is not
              // called.
              return LoadResult.Error(Throwable("Something went wrong"))
          }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Previous key 1 gives refresh key 2, and a first page with next key 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Influencer>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
