/*
 * Fetches one remote page of a channel's news, returning a FeedPage with the next page number.
 */
package ae.lanlerex.news.shared.feed

import ae.lanlerex.news.repo.NewsRepository
import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator

class ChannelNewsRemoteMediator(
        private val newsRepository: NewsRepository,
        private val channelId: String,
        private val pageSize: Int = 20
) : RemoteMediator {

    override suspend fun load(page: Any?): LoadResult = try {
        // A null key, or one with no next number, starts at page 1.
        val pageNumber = (page as FeedPage?)?.nextPageNumber ?: 1
        val result = newsRepository.fetchNewsForChannel(channelId, pageNumber, pageSize)
        LoadResult.Success(
                FeedPage(result.nextPage),
                result.loadedCount == 0,
                result.nextPage != null
        )
    } catch (t: Throwable) {
        // Any failure is printed and returned as an error result instead of being thrown.
        t.printStackTrace()
        LoadResult.Error(t)
    }
}
