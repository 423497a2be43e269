/*
 * Backs a recommended feed screen for one feed type with a pager, and shares one remote mediator
 * between plain paging and search paging.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.db.FeedType
import ae.lanlerex.news.fragment.feed.common.BaseFeedViewModel
import ae.lanlerex.news.shared.feed.SearchFeedDataSource
import ae.lanlerex.shared.utils.paging.PagerImpl

class RecommendedFeedFragmentVM(private val feedType: FeedType) : BaseFeedViewModel() {

    private lateinit var remoteMediator: RecommendedFeedRemoteMediator


    /**
     * remoteMediator is assigned before setupPager because createPager reads it, and reading a
     * lateinit before it is assigned throws.
     */
    init {
        remoteMediator = RecommendedFeedRemoteMediator(libContainer.feedRepository, feedType)
        setupPager(filterId = filterId, search = search)
    }


    override fun createPager(filterId: String?, search: String): PagerImpl {
        // Clears earlier search results so a new pager starts without rows from the previous
        // query.
        remoteMediator.feedData.value = emptyList()

        // With non-blank text, the search source reads the feedData that the mediator fills. With
        // blank text, rows are paged from the repository.
        if (search.isNotBlank()) {
            remoteMediator.search = search
            return PagerImpl(SearchFeedDataSource { remoteMediator.feedData }, remoteMediator, viewModelScope)
        }

        return PagerImpl(
            RecommendedFeedDataSource(libContainer.feedRepository, feedType),
            remoteMediator,
            viewModelScope
        )
    }

    /**
     * Only the mediator's text changes here; no new pager is built.
     */
    override fun updateSearch(search: String) {
        remoteMediator.search = search
    }

}
