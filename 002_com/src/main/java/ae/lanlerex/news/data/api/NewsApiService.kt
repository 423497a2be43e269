/*
 * Exposes suspend calls to the news backend: a user's feed, recommended media and topics, news for
 * a topic or channel, and marking an item read. Feed and recommendation calls pass through
 * userApi.userRequest with the user id. fetchFeed builds its own GET request, decodes the
 * MessagePack body with FeedListResponse's decoder and hands the outcome to unwrapNetworkResponse.
 * Recommendation calls turn UserResponse.Error into null, while topic, channel and read-mark calls
 * run on Dispatchers.IO and delegate to helper requests.
 */
package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.response.FavoriteAllResponse
import ae.lanlerex.news.data.api.response.FeedListResponse
import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.data.api.response.FilterItemResponse
import ae.lanlerex.news.data.api.response.FilterListResponse
import ae.lanlerex.news.data.api.response.FilterNewResponse
import ae.lanlerex.news.data.api.response.MediaListResponse
import ae.lanlerex.news.data.api.response.MediaResponse
import ae.lanlerex.news.data.api.response.NewsItemResponse
import ae.lanlerex.news.data.api.response.NewsListResponse
import ae.lanlerex.news.data.api.response.TopicItemResponse
import ae.lanlerex.news.data.api.response.TopicListResponse
import ae.lanlerex.news.data.api.service.Method
import ae.lanlerex.news.data.api.service.NetworkClient
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.data.api.service.closeAsHttpError
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.emptyBodyDecoder
import ae.lanlerex.news.data.api.service.getConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker
import kotlin.reflect.KClass

/**
 * networkClient supplies the baseUrl, baseHeaders and query encoding that fetchFeed uses, and
 * userApi wraps each per-user call.
 */
class NewsApiService(
    internal val networkClient: NetworkClient,
    private val userApi: UserApiService
) {

    /**
     * The block yields NetworkResponse.Success with a decoded FeedListResponse or
     * NetworkResponse.Error, and unwrapNetworkResponse turns the userRequest outcome into the
     * return value.
     */
    suspend fun fetchFeed(
        userId: String,
        filterId: String?,
        page: Int,
        count: Int,
        searchString: String? = null
    ) = unwrapNetworkResponse(
        userApi.userRequest(userId) {
            try {
                // With page 2, count 20 and search "x", params become page=2, page_size=20,
                // search=x; a null searchString or filterId leaves its key out.
                val params = mutableMapOf<String, Any>("page" to page, "page_size" to count)
                if (searchString != null) {
                    params["search"] = searchString
                }
                if (filterId != null) {
                    params["filter"] = filterId
                }
                val client = networkClient
                // For userId u1 the URL is baseUrl followed directly by "backenduser/u1/get_feed",
                // so any separator must come from baseUrl.
                val path = "backenduser/$userId/get_feed"
                try {
                    val connection = getConnection(
                        Method.GET,
                        client.baseUrl + path,
                        client.generateGetParams(params),
                        headers = client.baseHeaders + emptyMap()
                    )
                    // Codes 200 through 299 inclusive count as success, so 204 still goes on to
                    // decoding; any other code becomes an Error built by closeAsHttpError rather
                    // than a thrown exception.
                    if (connection.responseCode !in 200..299) {
                        NetworkResponse.Error(connection.closeAsHttpError())
                    } else {
                        // The whole body is read into memory, and use closes the stream before
                        // decoding starts.
                        val bytes = connection.inputStream.use { it.collectBytes() }
                        // Pick the MessagePack decoder matching the expected response type
                        val type: KClass<*> = FeedListResponse::class
                        @Suppress("UNCHECKED_CAST")
                        val decoder = when (type) {
                            Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> FeedListResponse
                            FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> FeedListResponse
                            else -> throw IllegalStateException("Cannot find decoder for ${FeedListResponse::class}")
                        }
                        // use closes the unpacker after the decoder reads it; a decode failure is
                        // an Exception and is caught below as NetworkResponse.Error.
                        NetworkResponse.Success(MessagePack.newDefaultUnpacker(bytes).use { decoder(it) })
                    }
                } catch (e: Exception) {
                    NetworkResponse.Error(e)
                }
            } catch (e: Throwable) {
                // Only throwables the inner catch lets through, such as Error subclasses, or
                // failures while building params reach here; they are printed and rethrown, not
                // wrapped.
                e.printStackTrace()
                throw e
            }
        }
    )

    suspend fun fetchRecommendedMedia(
        userId: String,
        page: Int,
        count: Int,
        searchString: String? = null
    ): FeedListResponse? {
        // The block's receiver is passed to the request object, and invoking that object produces
        // the value wrapped in the UserResponse.
        val response = userApi.userRequest(userId) {
            RecommendedMediaFeedRequest(this, page, count, searchString, userId)()
        }
        // Any UserResponse.Error becomes null, so callers get no error detail from this method.
        return when (response) {
            is UserResponse.Success -> response.result
            is UserResponse.Error -> null
        }
    }

    /**
     * Follows the same flow as fetchRecommendedMedia, but builds a RecommendedTopicFeedRequest.
     */
    suspend fun fetchRecommendedTopics(
        userId: String,
        page: Int,
        count: Int,
        searchString: String? = null
    ): FeedListResponse? {
        val response = userApi.userRequest(userId) {
            RecommendedTopicFeedRequest(this, page, count, searchString, userId)()
        }
        return when (response) {
            is UserResponse.Success -> response.result
            is UserResponse.Error -> null
        }
    }

    /**
     * Runs NewsForTopicFetch on the IO dispatcher and suspends the caller until fetch returns its
     * result.
     */
    suspend fun fetchForTopic(
        topicId: String,
        page: Int,
        count: Int
    ) = withContext(Dispatchers.IO) { NewsForTopicFetch(this@NewsApiService, topicId, page, count).fetch() }

    /**
     * Runs fetchForChannelRequest on the IO dispatcher with the same channel, page and count.
     */
    suspend fun fetchForChannel(
        channelId: String,
        page: Int,
        count: Int
    ) = withContext(Dispatchers.IO) { this@NewsApiService.fetchForChannelRequest(channelId, page, count) }

    /**
     * Runs markAsReadRequest on the IO dispatcher and returns whatever it returns.
     */
    suspend fun markAsRead(newsId: String) = withContext(Dispatchers.IO) {
        markAsReadRequest(newsId)
    }

}
