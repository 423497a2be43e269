/*
 * Gives the base data source a loader that fetches the recommended feed of this type for the
 * container's user id, which is read each time the loader runs.
 */
package ae.lanlerex.news.fragment.feed

import ae.lanlerex.news.db.FeedType
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.repo.FeedRepository
import ae.lanlerex.news.shared.feed.BaseFeedDataSource

class RecommendedFeedDataSource(private val feedRepository: FeedRepository, private val feedType: FeedType) :
    BaseFeedDataSource(feedSource = {
        val container = AppContainer.requireLibContainer()
        feedRepository.getRecommendedFeed(container.userId, feedType)
    })
