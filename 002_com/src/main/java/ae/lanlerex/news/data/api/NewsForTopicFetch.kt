/*
 * Fetches one page of news for a topic over HTTP and decodes the MessagePack reply into a
 * NewsListResponse. The constructor fixes the topic, page and page size. fetch builds the request
 * from the service's network client, reads the whole body and picks a decoder by response type. A
 * non-2xx status or an exception while connecting, reading or decoding becomes
 * NetworkResponse.Error, which fetch turns into null after printing the stack trace.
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
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.data.api.service.closeAsHttpError
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.emptyBodyDecoder
import ae.lanlerex.news.data.api.service.getConnection
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker
import kotlin.reflect.KClass

/**
 * Holds one request's arguments, and each call to fetch sends a fresh request with them.
 */
internal class NewsForTopicFetch(
    private val service: NewsApiService,
    private val topicId: String,
    private val page: Int,
    private val count: Int
) {
    fun fetch(): NewsListResponse? {
        val networkClient = service.networkClient
        // With topicId "42" the path is "topic/42/get_news", and it is appended to the client's
        // base URL below.
        val path = "topic/$topicId/get_news"
        // These go through generateGetParams, so page 2 with count 20 asks for page 2 holding 20
        // items.
        val params = mapOf(
            "page" to page,
            "page_size" to count,
        )
        // Map plus keeps the right-hand value on duplicate keys, so a header added here would
        // override a base header of the same name; while this map is empty, the base headers go
        // out unchanged.
        val headers = emptyMap<String, String>()
        val response: NetworkResponse<NewsListResponse> = try {
            val connection = getConnection(
                Method.GET,
                networkClient.baseUrl + path,
                networkClient.generateGetParams(params),
                headers = networkClient.baseHeaders + headers
            )
            // A status outside 200..299, such as 404 or 500, skips decoding and becomes an error.
            if (connection.responseCode !in 200..299) {
                NetworkResponse.Error(connection.closeAsHttpError())
            } else {
                // The body is read fully into memory and the stream is closed before decoding
                // starts.
                val bytes = connection.inputStream.use { it.collectBytes() }
                networkClient.adapter
                // Pick the MessagePack decoder matching the expected response type
                @Suppress("UNCHECKED_CAST")
                val decoder = when (val type: KClass<*> = NewsListResponse::class) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> NewsListResponse
                    FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> NewsListResponse
                    else -> throw IllegalStateException("Cannot find decoder for $type")
                }
                // The unpacker is closed once the decoder has read the result from it.
                val result = MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
                NetworkResponse.Success(result)
            }
        } catch (e: Exception) {
            // This also covers malformed bytes and a failed decoder lookup, so fetch does not
            // throw for them.
            NetworkResponse.Error(e)
        }
        // Callers get either the result or null; the cause of an error is printed, not returned.
        return when (response) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> {
                response.error.printStackTrace()
                null
            }
        }
    }
}
