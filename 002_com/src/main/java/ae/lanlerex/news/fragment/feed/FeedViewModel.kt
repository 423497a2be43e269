/*
 * Builds the feed pager for a filter id and search text. Each build creates a new remote mediator,
 * and a search data source is chosen when the text is not blank.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.fragment.feed.common.BaseFeedViewModel
import ae.lanlerex.news.shared.feed.FeedDataSource
import ae.lanlerex.news.shared.feed.FeedRemoteMediator
import ae.lanlerex.news.shared.feed.SearchFeedDataSource
import ae.lanlerex.shared.utils.paging.PagerImpl

class FeedViewModel : BaseFeedViewModel() {

    private lateinit var remoteMediator: FeedRemoteMediator

    init {
        setupPager(filterId, search)
    }

    override fun createPager(filterId: String?, search: String): PagerImpl {
        // Each call replaces the mediator, so updateSearch writes to the latest one; calling
        // updateSearch before the first createPager throws because the field is lateinit.
        remoteMediator = FeedRemoteMediator(
            libContainer.feedRepository, filterId = filterId, userId = libContainer.userId
        )

        if (search.isNotBlank()) {
            remoteMediator.search = search
            return PagerImpl(
                SearchFeedDataSource { remoteMediator.feedData },
                remoteMediator,
                viewModelScope
            )
        }

        return PagerImpl(
            FeedDataSource(
                feedRepository = libContainer.feedRepository,
                filterId = filterId,
                userId = libContainer.userId
            ),
            remoteMediator,
            viewModelScope
        )
    }

    override fun updateSearch(search: String) {
        remoteMediator.search = search
    }
}
