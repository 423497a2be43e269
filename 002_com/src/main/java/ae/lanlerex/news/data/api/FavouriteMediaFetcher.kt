/*
 * Fetches one user's favourite media over an HTTP GET and decodes the MessagePack body into a list
 * of MediaResponse objects. The class is itself a no-argument function, so each invoke call sends
 * one new request using the service and user id given at construction. The whole body is read into
 * bytes, a decoder is picked for the element type, and the array header in the body sets how many
 * elements are decoded. Any exception along the way gives null, while a successful empty array
 * gives an empty list.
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
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.emptyBodyDecoder
import ae.lanlerex.news.data.api.service.getConnection

import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

import kotlin.reflect.KClass

internal class FavouriteMediaFetcher(
    private val service: MediaApiService,
    private val userId: String
) : () -> List<MediaResponse>? {
    /**
     * A null result means the request, the read or the decode failed, so callers must treat it
     * differently from an empty list, which is a valid answer.
     */
    override fun invoke(): List<MediaResponse>? {
        // userId is inserted exactly as given, and the full URL is baseUrl followed directly by
        // this path, so baseUrl has to end with its own separator.
        val path = "backenduser/$userId/get_favourite_media/"
        val networkClient = service.networkClient
        val params = emptyMap<String, String>()
        // Map plus keeps the right-hand value when a key appears in both maps, so any entry added
        // here would override a baseHeaders entry of the same name. While this map is empty,
        // baseHeaders is sent unchanged.
        val headers = emptyMap<String, String>()
        try {
            val data = getConnection(
                Method.GET,
                networkClient.baseUrl + path,
                networkClient.generateGetParams(params),
                headers = networkClient.baseHeaders + headers
            ).inputStream.use {
                // The response is fully buffered in memory before any decoding starts, and use
                // closes the stream even if reading throws.
                it.collectBytes()
            }
            // Pick the msgpack decoder registered for the element type
            val decoder = with(networkClient.adapter) {
                // kClass is fixed here, so the when below always takes the MediaResponse branch.
                val kClass: KClass<*> = MediaResponse::class
                when (kClass) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> MediaResponse
                    FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> MediaResponse
                    MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> MediaResponse
                    NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> MediaResponse
                    TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> MediaResponse
                    FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> MediaResponse
                    FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> MediaResponse
                    NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> MediaResponse
                    TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> MediaResponse
                    MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> MediaResponse
                    FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> MediaResponse
                    FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> MediaResponse
                    FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> MediaResponse
                    else -> throw IllegalStateException("Cannot find decoder for ${MediaResponse::class}")
                }
            }
            // The body must be a single MessagePack array. If its header gives 3, the decoder runs
            // three times in sequence on the same unpacker, and each call consumes exactly one
            // element from the current position.
            val input = MessagePack.newDefaultUnpacker(data)
            return input.use { unpacker ->
                (0 until unpacker.unpackArrayHeader()).map {
                    decoder(unpacker)
                }
            }
        } catch (e: Exception) {
            // Errors are only printed to stderr, so callers see a failure solely as the null
            // return.
            e.printStackTrace()
            return null
        }
    }
}
