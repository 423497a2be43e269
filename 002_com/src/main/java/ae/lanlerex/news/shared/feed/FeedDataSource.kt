/*
 * Feed data source backed by a user's stored feed, optionally narrowed by a filter id.
 */
package ae.lanlerex.news.shared.feed

import ae.lanlerex.news.repo.FeedRepository

class FeedDataSource(
        private val feedRepository: FeedRepository,
        private val filterId: String?,
        private val userId: String
) : BaseFeedDataSource({ feedRepository.getFeed(userId, filterId) })
