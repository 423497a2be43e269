/*
 * Fetches news feeds from the API, caches them through the database's DAOs and exposes the cached
 * feeds as LiveData. The load methods write the returned news, their source and topic channels,
 * and per-user link rows in one transaction, so getFeed and getRecommendedFeed can show the loaded
 * pages. The search variants only return the API results and write nothing. Page 1 clears the
 * user's links first, so pages should be loaded in order from 1. Each load reports the next page
 * number, or null when the API's paging has no next page.
 */
package ae.lanlerex.news.repo

import ae.lanlerex.news.data.api.NewsApiService
import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.db.FeedType
import ae.lanlerex.news.db.LibDatabase
import ae.lanlerex.news.db.UserFeed
import ae.lanlerex.news.db.UserSourceFeed
import ae.lanlerex.news.db.channel.responseToChannelMapper
import ae.lanlerex.news.db.channel.responseTopicToChannelMapper
import ae.lanlerex.news.db.news.News
import ae.lanlerex.news.db.news.NewsWithChannel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class FeedRepository(
    private val database: LibDatabase,
    private val newsApiService: NewsApiService
) {
    private val newsDao = database.newsDao()
    private val channelDao = database.channelDao()
    private val userFeedDao = database.userFeedDao()
    private val userSourceFeedDao = database.userSourceFeedDao()

    /**
     * Maps the responses once, upserts news and channels, then passes the mapped news to
     * onSuccess. An empty list writes nothing and never calls onSuccess.
     */
    private fun saveIntoDB(response: List<FeedResponse>, onSuccess: (List<News>)->Unit) {
        if (response.isNotEmpty()) {
            val news = response.map(feedResponseToNews)
            val sources = response.map { responseToChannelMapper(it.source) }
            val topics = response.mapNotNull { it.topic?.let(responseTopicToChannelMapper) }

            newsDao.insertReplace(news)
            channelDao.insertReplace(sources + topics)
            onSuccess(news)
        }
    }

    fun getFeed(userId: String, channelId: String?) =
        userFeedDao.getNewsLiveData(userId, channelId)

    /**
     * The cast gives the when, whose branches come from two different DAO queries, one declared
     * type, LiveData of NewsWithChannel lists.
     */
    fun getRecommendedFeed(userId: String, type: FeedType) = when(type) {
        FeedType.TOPICS -> userSourceFeedDao.getNewsTopicsLiveData(userId)
        FeedType.MEDIA -> userSourceFeedDao.getNewsMediaLiveData(userId)
    } as LiveData<List<NewsWithChannel>>

    /**
     * Runs on the IO dispatcher. A network error is rethrown to the caller, and nothing is written
     * in that case.
     */
    suspend fun loadFeed(
        userId: String,
        channelId: String?,
        page: Int,
        count: Int
    ) = withContext(Dispatchers.IO) {
        when (val response = newsApiService.fetchFeed(userId, channelId, page, count)) {
            is NetworkResponse.Success -> {
                val paging = response.result.paging
                val feeds = response.result.result

                // The page 1 delete and the new rows are applied together, so a failed insert
                // cannot leave the user's feed emptied.
                database.runInTransaction {
                    // The first page replaces whatever was cached for this user and filter
                    if (page == 1) {
                        userFeedDao.delete(userId, channelId)
                    }

                    if (feeds.isNotEmpty()) {
                        val news = feeds.map(feedResponseToNews)
                        val sources = feeds.map { responseToChannelMapper(it.source) }
                        val topics = feeds.mapNotNull { it.topic?.let(responseTopicToChannelMapper) }

                        newsDao.insertReplace(news)
                        channelDao.insertReplace(sources + topics)
                        // filterId takes channelId as given, null included, so these rows match
                        // the key that the page 1 delete uses.
                        userFeedDao.insertAll(news.map {
                            UserFeed(userId = userId, newsId = it.id, filterId = channelId)
                        })
                    }
                }
                // Example: loading page 2 when paging.next is non-null yields nextPage 3. When
                // paging.next is null, nextPage is null and paging stops.
                LoadResult(
                    nextPage = if (paging.next != null) page + 1 else null,
                    loadedCount = feeds.size
                )
            }
            is NetworkResponse.Error -> throw response.error
        }
    }

    /**
     * This runs on the caller's dispatcher and leaves the cache alone. The query goes to the API,
     * and the raw responses are returned in data.
     */
    suspend fun loadFeedWithSearch(
        userId: String,
        channelId: String?,
        page: Int,
        count: Int,
        query: String?
    ) = when (val response = newsApiService.fetchFeed(userId, channelId, page, count, query)) {
            is NetworkResponse.Success -> {
                val paging = response.result.paging
                val feeds = response.result.result
                LoadListResult(
                    nextPage = if (paging.next != null) page + 1 else null,
                    loadedCount = feeds.size,
                    data = feeds
                )
            }
            is NetworkResponse.Error -> throw response.error
        }

    suspend fun loadRecommendedFeed(userId: String, type: FeedType, page: Int, count: Int) =
        withContext(Dispatchers.IO) {
            val response = when(type) {
                FeedType.MEDIA -> newsApiService.fetchRecommendedMedia(userId, page, count)
                FeedType.TOPICS -> newsApiService.fetchRecommendedTopics(userId, page, count)
            }
            // A null response becomes a thrown Error. Error is not an Exception subclass, so a
            // catch of Exception does not catch it.
            response ?: throw Error("Cannot fetch ${type.name} feed")

            database.runInTransaction {
                // The first page replaces whatever was cached for this user and feed type
                if (page == 1) {
                    // This clears only the links for this user and feed type. The news and channel
                    // rows stay in place.
                    userSourceFeedDao.delete(userId, type)
                }

                val feeds = response.result
                if (feeds.isNotEmpty()) {
                    val news = feeds.map(feedResponseToNews)
                    val sources = feeds.map { responseToChannelMapper(it.source) }
                    val topics = feeds.mapNotNull { it.topic?.let(responseTopicToChannelMapper) }

                    newsDao.insertReplace(news)
                    channelDao.insertReplace(sources + topics)
                    // Each news item is linked to the user under the requested type, which is the
                    // key that getRecommendedFeed reads through the DAO.
                    userSourceFeedDao.insertAll(news.map {
                        UserSourceFeed(newsId = it.id, type = type, userId = userId)
                    })
                }
            }
            LoadResult(
                nextPage = if (response.paging.next != null) page + 1 else null,
                loadedCount = response.result.size
            )
        }

    /**
     * Like loadFeedWithSearch, this does not switch dispatcher and writes nothing. It treats a
     * null API response the same way loadRecommendedFeed does.
     */
    suspend fun loadRecommendedFeedWithSearch(
        userId: String,
        type: FeedType,
        page: Int,
        count: Int,
        query: String?
    ): LoadListResult {
        val response = when(type) {
            FeedType.MEDIA -> newsApiService.fetchRecommendedMedia(userId, page, count, query)
            FeedType.TOPICS -> newsApiService.fetchRecommendedTopics(userId, page, count, query)
        }

        if (response == null) throw Error("Cannot fetch ${type.name} feed")
        return LoadListResult(
            nextPage = if (response.paging.next != null) page + 1 else null,
            loadedCount = response.result.size,
            data = response.result
        )
    }

    /**
     * nextPage is null when there are no more pages. loadedCount is the number of items on the
     * fetched page, which may be fewer than the count requested.
     */
    data class LoadResult(val nextPage: Int?, val loadedCount: Int)
    data class LoadListResult(val nextPage: Int?, val loadedCount: Int, val data: List<FeedResponse>)
}

/**
 * pk becomes the string id of the News item. The timestamps are multiplied by 1000 because Date
 * takes milliseconds, so publishedAt 60 gives one minute after the epoch.
 */
val feedResponseToNews: (FeedResponse) -> News = { it ->
    News(
        it.pk.toString(),
        it.source.id,
        it.topic?.id,
        it.title,
        it.content,
        it.description,
        it.imageUrl,
        it.views,
        it.url,
        Date(it.publishedAt * 1000),
        Date(it.lastUpdated * 1000),
        Date(it.created * 1000)
    )
}
