/*
 * Loads recommended feed pages from the repository for the paging layer, and switches to the
 * search call whenever the search text is non-blank. Plain pages only report paging state. Search
 * pages also collect their rows into feedData for the search data source to read. Failures are
 * logged and returned as an error result.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.db.FeedType
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.repo.FeedRepository
import ae.lanlerex.news.shared.feed.FeedPage
import ae.lanlerex.news.shared.feed.FeedRemoteMediator
import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator

import android.util.Log

import androidx.lifecycle.MutableLiveData

class RecommendedFeedRemoteMediator(
    private val feedRepository: FeedRepository,
    private val feedType: FeedType,
    private val pageSize: Int = 20,
) : RemoteMediator {

    var search: String = ""
    var feedData = MutableLiveData<List<FeedResponse>>()

    /**
     * page is a FeedPage or null. Null means the first load and requests page 1, while a previous
     * nextPageNumber of 3 requests page 3.
     */
    override suspend fun load(page: Any?): LoadResult {
        try {
            val container = AppContainer.requireLibContainer()
            if (search.isBlank()) {
                val loadResult = feedRepository.loadRecommendedFeed(
                    container.userId,
                    feedType,
                    (page as FeedPage?)?.nextPageNumber ?: 1,
                    pageSize,
                )
                // Paging stops once the repository returns a null nextPage.
                return LoadResult.Success(
                    page = FeedPage(nextPageNumber = loadResult.nextPage),
                    pageIsEmpty = loadResult.loadedCount == 0,
                    moreAvailable = loadResult.nextPage != null
                )
            }else{
                val loadResult = feedRepository.loadRecommendedFeedWithSearch(
                    container.userId,
                    feedType,
                    (page as FeedPage?)?.nextPageNumber ?: 1,
                    pageSize,
                    search,
                )
                // Search results are collected into feedData, appended for subsequent pages
                if(page != null){
                    // Later search pages add to the current rows: 20 shown plus 20 loaded posts
                    // 40.
                    val currentValue = feedData.value ?: arrayListOf()
                    feedData.postValue(currentValue + loadResult.data)
                }else{
                    // A first page replaces any earlier search results.
                    feedData.postValue(loadResult.data)
                }
                return LoadResult.Success(
                    page = FeedPage(nextPageNumber = loadResult.nextPage),
                    pageIsEmpty = loadResult.loadedCount == 0,
                    moreAvailable = loadResult.nextPage != null
                )
            }
        } catch (ex: Throwable) {
            Log.e(FeedRemoteMediator::class.java.canonicalName, "throw load", ex)
            return LoadResult.Error(ex)
        }
    }


}
