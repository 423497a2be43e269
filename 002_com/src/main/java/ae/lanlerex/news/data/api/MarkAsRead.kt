/*
 * Marks one news item as viewed by sending a GET to its set_view path and reducing the outcome to
 * a Boolean. The request is built from the service's networkClient, and the status code is checked
 * before the body is read. The MessagePack body is then decoded through a decoder chosen by type.
 * Every failure path becomes a NetworkResponse.Error, which is logged and mapped to false.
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

import kotlin.reflect.KClass

import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

/**
 * The decoder table needs unchecked casts to the Boolean-returning function type, so the warning
 * is suppressed for the whole function.
 */
@Suppress("UNCHECKED_CAST")
internal fun NewsApiService.markAsReadRequest(newsId: String): Boolean {
    val client = networkClient
    // For newsId "42" the path becomes "news/42/set_view/", which is appended to the client's
    // baseUrl.
    val path = "news/$newsId/set_view/"
    val response: NetworkResponse<Boolean> = try {
        // Adding empty maps leaves the generated GET params and base headers unchanged, so only
        // the client defaults are sent.
        val connection = getConnection(
            Method.GET,
            client.baseUrl + path,
            client.generateGetParams(emptyMap()),
            headers = client.baseHeaders + emptyMap()
        )
        // Any status outside 200 to 299, such as 304 or 404, is turned into an Error without the
        // body being read.
        if (connection.responseCode !in 200..299) {
            NetworkResponse.Error(connection.closeAsHttpError())
        } else {
            // The whole body is buffered into memory, and use closes the stream even if reading
            // throws.
            val bytes = connection.inputStream.use { it.collectBytes() }
            // Pick the MessagePack decoder registered for the expected body type
            val bodyClass: KClass<*> = Boolean::class
            // Because bodyClass is Boolean::class, the first branch matches and emptyBodyDecoder
            // is used.
            val decoder = when (bodyClass) {
                Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> Boolean
                FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> Boolean
                MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> Boolean
                NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> Boolean
                TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> Boolean
                FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> Boolean
                FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> Boolean
                NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> Boolean
                TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> Boolean
                MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> Boolean
                FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> Boolean
                FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> Boolean
                FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> Boolean
                else -> throw IllegalStateException("Cannot find decoder for ${Boolean::class}")
            }
            // The unpacker is closed once decoding returns or throws.
            val body = MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
            NetworkResponse.Success(body)
        }
    } catch (e: Exception) {
        // This catches connection, read and decode exceptions, as well as the missing-decoder
        // exception.
        NetworkResponse.Error(e)
    }
    val result: Boolean? = when (response) {
        is NetworkResponse.Success -> response.result
        is NetworkResponse.Error -> {
            // The failure is only printed, so callers never receive the exception.
            response.error.printStackTrace()
            null
        }
    }
    // Errors come through as null and return false, so a caller cannot tell a failed request from
    // a false body.
    return result ?: false
}
