/*
 * Connects a remote media service to the local database for channels (media and topics), a user's
 * favorites and the user's recommendations. Write methods call the service first and turn each
 * response into channel rows with the two mapper functions. They then store the channels plus
 * favorite or recommended link rows. Loads of page one replace the old link rows inside one
 * transaction, while later pages only add rows. The non-suspending getters hand back DAO queries,
 * so callers read the stored rows rather than the network results.
 */
package ae.lanlerex.news.repo

import ae.lanlerex.news.data.api.MediaApiService
import ae.lanlerex.news.db.Favorite
import ae.lanlerex.news.db.FavoriteDao
import ae.lanlerex.news.db.LibDatabase
import ae.lanlerex.news.db.channel.ChannelDao
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.db.channel.responseToChannelMapper
import ae.lanlerex.news.db.channel.responseTopicToChannelMapper
import ae.lanlerex.news.db.recommended.Recommended
import ae.lanlerex.news.db.recommended.RecommendedDao
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor userId is read only by the list overload of addToFavorite; every other method
 * that needs a user takes its own userId parameter.
 */
class ChannelRepository(
    private val database: LibDatabase,
    private val mediaApiService: MediaApiService,
    private val userId: String
) {

    /**
     * The DAOs are taken from the database once, at construction, and are shared by all methods.
     */
    private val channelDao: ChannelDao = database.channelDao()
    private val favoriteDao: FavoriteDao = database.favoriteDao()
    private val recommendedDao: RecommendedDao = database.recommendedDao()

    /**
     * Returns true only when the subscribe call returns 200. Any other value leaves the favorite
     * table untouched and returns false, so local state changes only after the service accepts the
     * subscription.
     */
    suspend fun addToFavorite(userId: String, channelId: String, channelType: ChannelType) =
        withContext(Dispatchers.IO) {
            val fav = when (channelType) {
                ChannelType.MEDIA -> mediaApiService.subscribeMedia(userId, channelId)
                ChannelType.TOPIC -> mediaApiService.subscribeTopic(userId, channelId)
            }
            if (fav != 200) return@withContext false
            favoriteDao.insert(Favorite(channelId = channelId, userId = userId))
            return@withContext true
        }

    /**
     * Only ids already present in the channel table are handled, because the channel type comes
     * from the stored row. Each channel found gets a favorite row for the constructor user
     * whatever the subscribe call returned.
     */
    suspend fun addToFavorite(ids: List<String>) = withContext(Dispatchers.IO) {
        val entries = channelDao.getAllById(ids)
        val favs = mutableListOf<Favorite>()
        entries.forEach { channel ->
            when (channel.type) {
                ChannelType.MEDIA -> mediaApiService.subscribeMedia(userId, channel.id)
                ChannelType.TOPIC -> mediaApiService.subscribeTopic(userId, channel.id)
            }
            favs.add(
                Favorite(
                    channelId = channel.id,
                    userId = userId
                )
            )
        }

        // All rows go in one batch after the loop, so a subscribe call that throws part-way leaves
        // nothing inserted.
        favoriteDao.insertAll(favs)
    }

    /**
     * Mirrors addToFavorite: the local favorite row is deleted only after a 200 from the
     * unsubscribe call.
     */
    suspend fun removeFromFavorite(
        userId: String, channelId: String,
        channelType: ChannelType
    ) = withContext(Dispatchers.IO) {
        val fav = when (channelType) {
            ChannelType.MEDIA -> mediaApiService.unsubscribeMedia(userId, channelId)
            ChannelType.TOPIC -> mediaApiService.unsubscribeTopic(userId, channelId)
        }
        if (fav != 200) return@withContext false
        favoriteDao.delete(channelId, userId)
        return@withContext true
    }

    /**
     * Works as an upsert with no service call. For example, status false on a channel with no
     * favorite row inserts a new row with notify false, which also makes the channel a local
     * favorite.
     */
    suspend fun changeNotifyStatus(userId: String, channelId: String, status: Boolean) =
        withContext(Dispatchers.IO) {
            val fav = favoriteDao.get(channelId, userId)
            if (fav == null) {
                favoriteDao.insert(
                    Favorite(
                        channelId = channelId,
                        userId = userId,
                        notify = status
                    )
                )
            } else {
                favoriteDao.changeNotifyStatus(channelId, status, userId)
            }
        }

    suspend fun loadAllFavorite(userId: String) = withContext(Dispatchers.IO) {
        // A null response returns false and leaves the database as it was.
        val user = mediaApiService.getFavouriteAll(userId = userId) ?: return@withContext false
        val media = user.media.map { responseToChannelMapper(it) }
        val topics = user.topics.map { responseTopicToChannelMapper(it) }

        val mediaFavs = media.map { Favorite(channelId = it.id, userId = userId) }
        val topicsFavs = topics.map { Favorite(channelId = it.id, userId = userId) }

        // Channels are stored before the links that refer to them. Deleting and then inserting
        // inside one transaction replaces the user's favorite set, so favorites dropped on the
        // server vanish locally without a half-empty state.
        database.runInTransaction {
            channelDao.insertReplace(media + topics)
            favoriteDao.deleteAll(userId)
            favoriteDao.insertAll(mediaFavs + topicsFavs)
        }
        return@withContext true
    }

    /**
     * A null response throws Error. Page one clears only this user's MEDIA recommendations, so
     * topic recommendations survive. The next key is page + 1 when the server reports a next page,
     * else null. For example, page 2 with a next link and 20 results gives LoadChannelResult(3,
     * 20).
     */
    suspend fun fetchRecommendedMedia(
        userId: String,
        page: Int,
        count: Int
    ): LoadChannelResult =
        withContext(Dispatchers.IO) {
            val response = mediaApiService.getMedia(page, count) ?: throw Error("cannot fetch media")
            val channels = response.results.map { responseToChannelMapper(it) }
            val recommended =
                channels.map { Recommended(channelType = it.type, channelId = it.id, userId = userId) }

            if (page == 1)
                database.runInTransaction {
                    channelDao.insertReplace(channels)
                    recommendedDao.deleteAllTyped(userId, ChannelType.MEDIA)
                    recommendedDao.insertAll(recommended)
                }
            else {
                channelDao.insertReplace(channels)
                recommendedDao.insertAll(recommended)
            }

            return@withContext LoadChannelResult(
                if (response.pagingData.next != null)
                    page + 1 else null, response.results.size
            )
        }

    /**
     * Same flow as fetchRecommendedMedia, but a page-one load clears only the TOPIC
     * recommendations.
     */
    suspend fun fetchRecommendedTopic(
        userId: String,
        page: Int,
        count: Int
    ): LoadChannelResult =
        withContext(Dispatchers.IO) {
            val response = mediaApiService.getTopics(page, count) ?: throw Error("cannot fetch topic")
            val channels = response.results.map { responseTopicToChannelMapper(it) }
            val recommended =
                channels.map { Recommended(channelType = it.type, channelId = it.id, userId = userId) }

            if (page == 1)
                database.runInTransaction {
                    channelDao.insertReplace(channels)
                    recommendedDao.deleteAllTyped(userId, ChannelType.TOPIC)
                    recommendedDao.insertAll(recommended)
                }
            else {
                channelDao.insertReplace(channels)
                recommendedDao.insertAll(recommended)
            }

            return@withContext LoadChannelResult(
                if (response.pagingData.next != null)
                    page + 1 else null, response.results.size
            )
        }

    /**
     * Neither search variant writes to the database. The mapped channels travel back inside
     * LoadChannelResultData, so the DAO-backed getters never show search results.
     */
    suspend fun fetchRecommendedTopicWithSearch(
        userId: String,
        page: Int,
        count: Int,
        searchString: String? = null
    ): LoadChannelResultData =
        withContext(Dispatchers.IO) {
            val topics = mediaApiService.getTopics(page, count, searchString) ?: throw Error("cannot fetch topic")
            val channels = topics.results.map { responseTopicToChannelMapper(it) }

            return@withContext LoadChannelResultData(
                if (topics.pagingData.next != null)
                    page + 1 else null, topics.results.size, channels
            )
        }

    suspend fun fetchRecommendedMediaWithSearch(
        userId: String,
        page: Int,
        count: Int,
        searchString: String? = null
    ): LoadChannelResultData =
        withContext(Dispatchers.IO) {
            val media =
                mediaApiService.getMedia(page, count, searchString)
                    ?: throw Error("cannot fetch media")
            val channels = media.results.map { responseToChannelMapper(it) }
            return@withContext LoadChannelResultData(
                if (media.pagingData.next != null) page + 1 else null, media.results.size, channels
            )
        }

    /**
     * A null response returns false and stores nothing. When clear is true, replaceAll is used
     * instead of insertReplace.
     */
    suspend fun fetchMediaChannels(page: Int, count: Int, clear: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            var hasMore = false
            val response = mediaApiService.getMedia(page, count)
            if (response != null) {
                val channels = response.results.map { responseToChannelMapper(it) }
                if (clear)
                    channelDao.replaceAll(channels)
                else
                    channelDao.insertReplace(channels)

                // hasMore compares the server's total with the items requested so far. With a
                // total of 45 and count 20, page 2 gives 45 >= 40, which is true, and page 3 gives
                // 45 >= 60, which is false.
                hasMore = response.pagingData.count >= page * count
            }
            return@withContext hasMore
        }

    /**
     * Same logic as fetchMediaChannels, applied to topics.
     */
    suspend fun fetchTopicChannels(page: Int, count: Int, clear: Boolean): Boolean =
        withContext(Dispatchers.IO) {
            var hasMore = false
            val response = mediaApiService.getTopics(page, count)
            if (response != null) {
                val channels = response.results.map { responseTopicToChannelMapper(it) }
                if (clear)
                    channelDao.replaceAll(channels)
                else
                    channelDao.insertReplace(channels)

                hasMore = response.pagingData.count >= page * count
            }
            return@withContext hasMore
        }

    /**
     * Page one runs deleteAll with only the user id, no channel type, before inserting. The next
     * key is always null, so a pager built on this stops after a single page.
     */
    suspend fun fetchFavoriteMedia(
        userId: String,
        page: Int,
        count: Int
    ): LoadChannelResult =
        withContext(Dispatchers.IO) {
            val response =
                mediaApiService.getFavouriteMedia(userId, page, count) ?: throw Error("cannot fetch media")
            val channels = response.map { responseToChannelMapper(it) }
            val favs = channels.map { Favorite(channelId = it.id, userId = userId) }
            if (page == 1)
                database.runInTransaction {
                    channelDao.insertReplace(channels)
                    favoriteDao.deleteAll(userId)
                    favoriteDao.insertAll(favs)
                }
            else {
                channelDao.insertReplace(channels)
                favoriteDao.insertAll(favs)
            }

            return@withContext LoadChannelResult(null, response.size)
        }

    /**
     * Unlike fetchFavoriteMedia, no page clears the old favorites; rows are only added.
     */
    suspend fun fetchFavoriteTopic(
        userId: String,
        page: Int,
        count: Int
    ): LoadChannelResult =
        withContext(Dispatchers.IO) {
            val response =
                mediaApiService.getFavouriteTopic(userId, page, count) ?: throw Error("cannot fetch topic")
            val channels = response.map { responseTopicToChannelMapper(it) }
            val favs = channels.map { Favorite(channelId = it.id, userId = userId) }
            channelDao.insertReplace(channels)
            favoriteDao.insertAll(favs)
            return@withContext LoadChannelResult(null, response.size)
        }

    /**
     * The getters below call the DAO directly, so their result types and any observation behaviour
     * come from the DAO queries.
     */
    fun getChannelWithFavStatus(channelId: String) =
        channelDao.getChannelWithFavStatus(channelId)

    fun getFavoriteChannels(userId: String) =
        channelDao.getChannelInFavorite(userId)

    fun getRecommendedChannels(userId: String) =
        channelDao.getRecommendedChannels(userId)

    fun getRecommendedTypedChannels(userId: String, channelType: ChannelType) =
        channelDao.getRecommendedTypedChannels(userId, channelType)

    fun getChannels(): LiveData<*> = channelDao.getAllSorted()
}
