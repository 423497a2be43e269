/*
 * Loads one feed page for a user and optional filter, using a plain request when search is blank
 * and a search request otherwise. The caller's page object carries the next page number, and each
 * result reports emptiness and whether more pages exist. Search results are also pushed to
 * feedData. Any thrown error is logged and returned as LoadResult.Error.
 */
package ae.lanlerex.news.shared.feed

import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.repo.FeedRepository
import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator

import android.util.Log

import androidx.lifecycle.MutableLiveData

class FeedRemoteMediator(
    private val feedRepository: FeedRepository,
    private val filterId: String?,
    private val userId: String,
    private val pageSize: Int = 20
) : RemoteMediator {
    var search: String = ""
    var feedData = MutableLiveData<List<FeedResponse>>()

    override suspend fun load(currentPage: Any?): LoadResult {
        return try {
            // Page 1 is used when currentPage is null or holds no next number.
            val pageNumber = (currentPage as FeedPage?)?.nextPageNumber ?: 1

            if (search.isBlank()) {
                val result = feedRepository.loadFeed(userId, filterId, pageNumber, pageSize)
                LoadResult.Success(
                    page = FeedPage(result.nextPage),
                    pageIsEmpty = result.loadedCount == 0,
                    moreAvailable = result.nextPage != null
                )
            } else {
                val result =
                    feedRepository.loadFeedWithSearch(userId, filterId, pageNumber, pageSize, search)

                // Search results are published through feedData; later pages are appended
                if (currentPage != null) {
                    // postValue delivers later on the main thread, so value may not yet include a
                    // page posted just before.
                    val existingList = feedData.value ?: arrayListOf()
                    feedData.postValue(existingList + result.data)
                } else {
                    feedData.postValue(result.data)
                }

                LoadResult.Success(
                    page = FeedPage(result.nextPage),
                    pageIsEmpty = result.loadedCount == 0,
                    moreAvailable = result.nextPage != null
                )
            }
        } catch (t: Throwable) {
            Log.e(FeedRemoteMediator::class.java.canonicalName, "throw load", t)
            LoadResult.Error(t)
        }
    }
}
