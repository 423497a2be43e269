/*
 * Loads paged news for a media or topic channel from the network and mirrors it into the local
 * database. It also serves stored news by id or by channel. The public fetch first resolves the
 * stored channel row. The private overload then picks the endpoint by channel type and, in one
 * transaction, writes the news, any missing channel details and the channel-news links, then
 * reports the next page. Reads go straight to the DAOs, while marking as read only calls the API.
 */
package ae.lanlerex.news.repo

import ae.lanlerex.news.data.api.MediaApiService
import ae.lanlerex.news.data.api.NewsApiService
import ae.lanlerex.news.db.LibDatabase
import ae.lanlerex.news.db.mapNewsToEntity
import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelNews
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.db.channel.responseToChannelMapper
import ae.lanlerex.news.db.channel.responseTopicToChannelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsRepository(
    private val database: LibDatabase,
    private val newsApiService: NewsApiService,
    private val channelApiService: MediaApiService
) {
    private val newsDao = database.newsDao()
    private val channelDao = database.channelDao()
    private val channelNewsDao = database.channelNewsDao()


    /**
     * Runs on the IO dispatcher. The result holds the next page number only when the response
     * paging has a next link (page 2 with a next link gives 3, otherwise null), plus the count of
     * items received.
     */
    private suspend fun fetchNewsForChannel(
        channel: Channel,
        pageNumber: Int,
        pageSize: Int
    ): LoadChannelResult = withContext(Dispatchers.IO) {

        val callResponse =
            when (channel.type) {
                // Only MEDIA uses the channel endpoint; every other type is fetched as a topic.
                ChannelType.MEDIA -> newsApiService.fetchForChannel(
                    channel.id,
                    pageNumber,
                    pageSize
                )
                else -> newsApiService.fetchForTopic(
                    channel.id,
                    pageNumber,
                    pageSize
                )
            }

        val response = callResponse
            ?: throw Error("cannot fetch news for ${channel.id} channel ")

        // Running inside a transaction means an exception partway through rolls back the link
        // deletion and inserts together.
        database.runInTransaction {

            // Page 1 acts as a refresh, dropping the channel's old links so news no longer
            // returned leave its list, while later pages only add.
            if (pageNumber == 1) {
                channelNewsDao.deleteChannelNews(channel.id)
            }

            val news = response.result.map(mapNewsToEntity)

            val channelNews = news.map {
                ChannelNews(channelId = channel.id, newsId = it.id)
            }

            val mediaList = news.map { it.channel }
            val topicList = news.mapNotNull { it.topic }

            // When contains returns null, the matching detail fetch below is skipped.
            val existingMedia = channelDao.contains(mediaList)
            val existingTopics = channelDao.contains(topicList)

            // fetch and store details of media and topics not yet known locally
            if (existingMedia != null && existingMedia.size != mediaList.size) {
                // Only ids not yet stored are requested, and a null response or null results leave
                // them unfetched without an error.
                val requiredMedia = mediaList.filterNot { it in existingMedia }
                channelApiService.getMediaDetails(requiredMedia)?.results?.map {
                    responseToChannelMapper(it)
                }?.let {
                    channelDao.insertReplace(it)
                }
            }

            if (existingTopics != null && existingTopics.size != topicList.size) {
                val requiredTopic = topicList.filterNot { it in existingTopics }
                channelApiService.getTopicDetails(requiredTopic)?.results?.map {
                    responseTopicToChannelMapper(it)
                }?.let {
                    channelDao.insertReplace(it)
                }
            }

            // News rows replace existing ones with the same key, whereas links use insertIgnore so
            // a link already stored from an earlier page is kept.
            newsDao.insertReplace(news)
            channelNewsDao.insertIgnore(channelNews)
        }
        LoadChannelResult(
            if (response.paging.next != null) pageNumber + 1 else null,
            response.result.size
        )
    }

    /**
     * Throws Error when the channel id is not stored, so the channel must be saved before its news
     * can be fetched.
     */
    suspend fun fetchNewsForChannel(channelId: String, pageNumber: Int, pageSize: Int) =
        withContext(Dispatchers.IO) {
            val channel = channelDao.getInfo(channelId) ?: throw Error(
                "cannot fetch news for $channelId, channel not found"
            )
            fetchNewsForChannel(channel, pageNumber, pageSize)
        }


    fun getNewsById(id: String) = newsDao.getNewsItem(id)

    fun getNewsForChannel(channelId: String) = channelNewsDao.getChannelNews(channelId)

    suspend fun markAsRead(newsId: String) = newsApiService.markAsRead(newsId)

}
