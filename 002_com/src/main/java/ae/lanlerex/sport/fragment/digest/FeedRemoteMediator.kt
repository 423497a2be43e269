/*
 * Loads a user's feed one page at a time from FeedRepository, converts the items to
 * NewsAdapterItem and writes them into a shared LiveData. It returns a Page key that holds the
 * next page index for the following call.
 */
package ae.lanlerex.sport.fragment.digest

import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.sport.data.model.FeedItem
import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.repository.FeedRepository
import androidx.lifecycle.MutableLiveData

class FeedRemoteMediator(
    private val userId: String,
    private val feedRepository: FeedRepository,
    private val data: MutableLiveData<List<NewsAdapterItem>>
) : RemoteMediator {
    data class Page(val nextPageIndex: Int?)

    /**
     * A null key fetches page 0 and replaces the list, while a non-null Page appends to it. For
     * example, Page(2) fetches page 2, up to 30 items, and adds them after the current ones.
     * Assigning data.value calls setValue, so this must run on the main thread.
     */
    override suspend fun load(key: Any?): LoadResult { val currentPage = key as Page?
        val nextPageIndex = currentPage?.nextPageIndex ?: 0
        val feedResponse = feedRepository.loadNextPage(
            query = userId,
            pageIndex = nextPageIndex,
            pageSize = 30,
        )
        val adapterItems = feedResponse.items.map { (it as FeedItem).toNewsAdapterItem() }

        if (currentPage != null) {
            data.value = (data.value ?: listOf()).plus(adapterItems)
        } else {
            data.value = adapterItems
        }

        return LoadResult.Success(
            page = Page(feedResponse.nextPageIndex),
            pageIsEmpty = feedResponse.items.isEmpty(),
            moreAvailable = feedResponse.nextPageIndex != null
        )
    }
}
