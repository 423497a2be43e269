/*
 * Fetches one page of news for a channel with an HTTP GET and decodes the msgpack body into a
 * NewsListResponse, returning null on any failure. The URL, query parameters and headers come from
 * the service's networkClient. A non-2xx status or any thrown exception becomes a
 * NetworkResponse.Error, whose stack trace is printed before null is returned. The decoder is
 * chosen by matching the expected result class against the known response types.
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

@Suppress("UNCHECKED_CAST")
internal fun NewsApiService.fetchForChannelRequest(
    channelId: String,
    page: Int,
    count: Int
): NewsListResponse? {
    val client = networkClient
    val path = "media/$channelId/get_news"
    // The caller's count is sent as "page_size". For example, page = 2 and count = 20 give the
    // pairs page→2 and page_size→20, which generateGetParams turns into the query.
    val params = mapOf("page" to page, "page_size" to count)
    val response: NetworkResponse<NewsListResponse> = try {
        val connection = getConnection(
            Method.GET,
            client.baseUrl + path,
            client.generateGetParams(params),
            headers = client.baseHeaders + emptyMap()
        )
        // A status outside 200..299, such as 404, is turned into an error by closeAsHttpError, and
        // the body is never decoded.
        if (connection.responseCode !in 200..299) {
            NetworkResponse.Error(connection.closeAsHttpError())
        } else {
            // use closes the input stream once every byte has been collected, even if collecting
            // throws.
            val bytes = connection.inputStream.use { it.collectBytes() }
            // Pick the msgpack decoder that matches the expected response type
            val type: KClass<*> = NewsListResponse::class
            // type is fixed to NewsListResponse::class, so this when always takes the
            // NewsListResponse branch. If no branch matched, the else branch would throw, and the
            // catch below would turn that into an error.
            val decoder = when (type) {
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
                else -> throw IllegalStateException("Cannot find decoder for ${NewsListResponse::class}")
            }
            // The unpacker is closed once decoding finishes. A malformed body throws here and is
            // handled by the catch.
            val result = MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
            NetworkResponse.Success(result)
        }
    } catch (e: Exception) {
        // Any Exception, from opening the connection through decoding, becomes an error rather
        // than propagating to the caller.
        NetworkResponse.Error(e)
    }
    // Callers only see null on failure. The HTTP status or exception is only printed, not
    // returned.
    return when (response) {
        is NetworkResponse.Success -> response.result
        is NetworkResponse.Error -> {
            response.error.printStackTrace()
            null
        }
    }
}
