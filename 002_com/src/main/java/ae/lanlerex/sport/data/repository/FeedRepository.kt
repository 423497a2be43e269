/*
 * Turns a zero-based page index into an offset for Api.getFeed and returns the items with the next
 * index, or null when no page follows.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.model.FeedPage

class FeedRepository(private val api: Api) {
    data class LoadResult(val nextPageIndex: Int?, val items: List<*>)

    suspend fun loadNextPage(
        query: String,
        pageIndex: Int,
        pageSize: Int
    ): LoadResult {

        /**
         * For example, pageIndex 2 with pageSize 20 gives offset 40.
         */
        val offset = pageIndex * pageSize
        val feedPage: FeedPage = api.getFeed(query, offset, pageSize)

        val items = feedPage.result

        return LoadResult(
            nextPageIndex = if (feedPage.hasNext) pageIndex + 1 else null,
            items = items
        )
    }
}
