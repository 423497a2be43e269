/*
 * Wraps the media and topic endpoints of the API. Public listing and detail lookups go through the
 * private request helper, which issues a GET, decodes the MessagePack body with a caller-supplied
 * decoder and wraps the outcome in a NetworkResponse. User-scoped operations are each built as a
 * request object holding this service and handed to userApi.userRequest. Every public method turns
 * a failure into null, so callers only see a result or null.
 */
package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.response.FavoriteAllResponse
import ae.lanlerex.news.data.api.response.MediaListResponse
import ae.lanlerex.news.data.api.response.MediaResponse
import ae.lanlerex.news.data.api.response.TopicItemResponse
import ae.lanlerex.news.data.api.response.TopicListResponse
import ae.lanlerex.news.data.api.service.Method
import ae.lanlerex.news.data.api.service.NetworkClient
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.data.api.service.closeAsHttpError
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.getConnection
import android.text.TextUtils
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

/**
 * networkClient supplies the base URL, query-parameter encoding and base headers for request;
 * userApi runs the per-user call objects, each of which is given this service instance.
 */
class MediaApiService(internal val networkClient: NetworkClient, private val userApi: UserApiService) {

    // Performs a GET request against the API and decodes the MessagePack body
    private fun <T> request(path: String, params: Map<String, Any>, decoder: (MessageUnpacker) -> T) : NetworkResponse<T> {
        // The whole exchange sits inside try, so a connection failure, an I/O error or a decoder
        // exception all come back as NetworkResponse.Error instead of being thrown.
        return try {
            val connection = getConnection(
                    Method.GET,
                    networkClient.baseUrl + path,
                    networkClient.generateGetParams(params),
                    headers = networkClient.baseHeaders + emptyMap())
            // Any status outside 200..299, such as 404 or 500, is handed to closeAsHttpError and
            // the body is never decoded.
            if (connection.responseCode !in 200..299) {
                NetworkResponse.Error(connection.closeAsHttpError())
            } else {
                // The full body is read into memory before decoding; use closes the stream even if
                // reading throws.
                val bytes = connection.inputStream.use { it.collectBytes() }
                // The decoder reads its value from the unpacker, and use closes the unpacker once
                // the decoder returns or throws.
                val result = MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
                NetworkResponse.Success(result)
            }
        } catch (e: Exception) {
            NetworkResponse.Error(e)
        }
    }

    /**
     * Public listing with no user; results are requested with ordering set to "-subscribers" and
     * paged by page and page_size.
     */
    fun getMedia(page: Int, size: Int, text: String? = null) : MediaListResponse? {
        val params = mutableMapOf(
                "page" to page,
                "page_size" to size,
                "ordering" to "-subscribers")
        // Both null and "" skip the search parameter, so getMedia(1, 20, "") sends the same query
        // as getMedia(1, 20).
        if (!text.isNullOrEmpty()) {
            params["search"] = text
        }

        // On error the stack trace is printed and null is returned, so null covers both HTTP and
        // decoding failures.
        return when (val response = request("media/", params, MediaListResponse.decoder)) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> {
                response.error.printStackTrace()
                null
            }
        }
    }

    /**
     * Runs a FavouriteMediaFetcher for userId through userRequest; any UserResponse.Error
     * collapses to null.
     */
    suspend fun getFavouriteMedia(userId: String, page: Int, size: Int) : List<MediaResponse>? {
        val result = userApi.userRequest(userId, FavouriteMediaFetcher(this, userId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    /**
     * page and size are passed on to RecommendedMediaListRequest; an error gives null.
     */
    suspend fun getRecommendedMedia(userId: String, page: Int, size: Int) : MediaListResponse? {
        val result = userApi.userRequest(userId, RecommendedMediaListRequest(this, userId, page, size))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    /**
     * The Int from SubscribeMediaCall is returned as is, and null stands for any error.
     */
    suspend fun subscribeMedia(userId: String, mediaId: String) : Int? {
        val result = userApi.userRequest(userId, SubscribeMediaCall(this, userId, mediaId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    suspend fun unsubscribeMedia(userId: String, mediaId: String) : Int? {
        val result = userApi.userRequest(userId, UnsubscribeMediaCall(this, userId, mediaId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    /**
     * Same query shape as getMedia, but against "topic/" and decoded with
     * TopicListResponse.decoder.
     */
    fun getTopics(page: Int, size: Int, text: String? = null) : TopicListResponse? {
        val params = mutableMapOf(
                "page" to page,
                "page_size" to size,
                "ordering" to "-subscribers")
        if (!text.isNullOrEmpty()) {
            params["search"] = text
        }

        return when (val response = request("topic/", params, TopicListResponse.decoder)) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> {
                response.error.printStackTrace()
                null
            }
        }
    }

    suspend fun getFavouriteTopic(userId: String, page: Int, size: Int) : List<TopicItemResponse>? {
        val result = userApi.userRequest(userId, FavouriteTopicFetcher(this, userId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    /**
     * Takes no paging arguments; only userId is passed to FavouriteAllFetcher.
     */
    suspend fun getFavouriteAll(userId: String) : FavoriteAllResponse? {
        val result = userApi.userRequest(userId, FavouriteAllFetcher(this, userId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    suspend fun getRecommendedTopics(userId: String, page: Int, size: Int) : TopicListResponse? {
        val result = userApi.userRequest(userId, RecommendedTopicsCall(this, userId, page, size))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    suspend fun subscribeTopic(userId: String, topicId: String) : Int? {
        val result = userApi.userRequest(userId, SubscribeTopicCall(this, userId, topicId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    suspend fun unsubscribeTopic(userId: String, topicId: String) : Int? {
        val result = userApi.userRequest(userId, UnsubscribeTopicCall(this, userId, topicId))
        return when (result) {
            is UserResponse.Success -> result.result
            is UserResponse.Error -> null
        }
    }

    /**
     * Ids are joined with commas into a single ids parameter, e.g. two topics become "a,b"; an
     * empty list sends an empty ids value.
     */
    fun getTopicDetails(topics: List<TopicUuid>) : TopicListResponse? {
        return when (val response = request("topic/", mapOf("ids" to TextUtils.join(",", topics)), TopicListResponse.decoder)) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> {
                response.error.printStackTrace()
                null
            }
        }
    }

    /**
     * Mirrors getTopicDetails for media: ids are comma-joined and the body is decoded with
     * MediaListResponse.decoder.
     */
    fun getMediaDetails(ids: List<MediaUuid>) : MediaListResponse? {
        return when (val response = request("media/", mapOf("ids" to TextUtils.join(",", ids)), MediaListResponse.decoder)) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> {
                response.error.printStackTrace()
                null
            }
        }
    }

}
