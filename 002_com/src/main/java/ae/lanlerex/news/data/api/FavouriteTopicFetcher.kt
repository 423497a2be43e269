/*
 * Fetches one user's favourite topics over an HTTP GET and turns the MessagePack reply into a list
 * of TopicItemResponse objects. Each instance is a no-argument function, and every invoke call
 * makes one request for the service and user id supplied at construction. The body is collected
 * into a byte array, the decoder for the element type is chosen, and the array header in the body
 * drives how many elements are read. Failures of any kind return null, while an empty array
 * returns an empty list.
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

internal class FavouriteTopicFetcher(
    private val service: MediaApiService,
    private val userId: String
) : () -> List<TopicItemResponse>? {
    /**
     * Null stands only for a failed request, read or decode, and an empty list is a successful
     * reply with no favourite topics.
     */
    override fun invoke(): List<TopicItemResponse>? {
        // The user id goes into the path unescaped, and the path is appended directly to baseUrl,
        // so the two must join with exactly one separator.
        val path = "backenduser/$userId/get_favourite_topics/"
        val networkClient = service.networkClient
        val params = emptyMap<String, String>()
        // With Map plus, values from this map win over baseHeaders on a shared key. While this map
        // is empty, the request carries only the base headers.
        val headers = emptyMap<String, String>()
        try {
            val data = getConnection(
                Method.GET,
                networkClient.baseUrl + path,
                networkClient.generateGetParams(params),
                headers = networkClient.baseHeaders + headers
            ).inputStream.use {
                // The whole reply is held in memory before parsing begins, and use closes the
                // input stream even when reading fails.
                it.collectBytes()
            }
            // Pick the msgpack decoder registered for the element type
            val decoder = with(networkClient.adapter) {
                // kClass is fixed here, so the when below always selects the TopicItemResponse
                // branch.
                val kClass: KClass<*> = TopicItemResponse::class
                when (kClass) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> TopicItemResponse
                    FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> TopicItemResponse
                    else -> throw IllegalStateException("Cannot find decoder for ${TopicItemResponse::class}")
                }
            }
            // The reply must be one MessagePack array. For a header of 2, the decoder is called
            // twice on the same unpacker, and each call reads the next whole element. The unpacker
            // is closed when the map finishes or throws.
            val input = MessagePack.newDefaultUnpacker(data)
            return input.use { unpacker ->
                (0 until unpacker.unpackArrayHeader()).map {
                    decoder(unpacker)
                }
            }
        } catch (e: Exception) {
            // Every Exception, including a decoder failure, ends up here and is printed to stderr,
            // so callers see only null.
            e.printStackTrace()
            return null
        }
    }
}
