/*
 * Feed data source limited to one channel's stored news, queried by its id.
 */
package ae.lanlerex.news.shared.feed

import ae.lanlerex.news.repo.NewsRepository

class ChannelNewsDataSource(
        private val newsRepository: NewsRepository,
        private val channelId: String
) : BaseFeedDataSource({ newsRepository.getNewsForChannel(channelId) })
