/*
 * Fetches one user's favourites from the backend and decodes the MessagePack body into a
 * FavoriteAllResponse, returning null on any failure. A call to invoke builds the URL from the
 * service's network client, opens a GET connection, checks the status, reads the whole body, picks
 * a decoder by the expected type and unpacks the bytes. HTTP, network and decoding failures all
 * become an Error, which is printed and turned into null.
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
import ae.lanlerex.news.data.api.service.NetworkResponse.Error
import ae.lanlerex.news.data.api.service.NetworkResponse.Success
import ae.lanlerex.news.data.api.service.closeAsHttpError
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.emptyBodyDecoder
import ae.lanlerex.news.data.api.service.getConnection

import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

import kotlin.reflect.KClass

/**
 * A callable with no arguments; each call makes one blocking request and shares no state between
 * calls.
 */
internal class FavouriteAllFetcher(
    private val service: MediaApiService,
    private val userId: String,
) : () -> FavoriteAllResponse? {

    /**
     * The suppression covers the casts of each decoder to a function returning
     * FavoriteAllResponse, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): FavoriteAllResponse? {
        val client = service.networkClient
        // The userId goes into the path as it is, so "42" gives
        // "backenduser/42/get_favourite_all/", appended to baseUrl.
        val path = "backenduser/$userId/get_favourite_all/"
        val params = emptyMap<String, String>()
        // Only baseHeaders are sent; with Map plus, any key added here would replace the same key
        // from baseHeaders.
        val headers = emptyMap<String, String>()
        val response = try {
            val connection = getConnection(
                method = Method.GET,
                url = client.baseUrl + path,
                query = client.generateGetParams(params),
                headers = client.baseHeaders + headers
            )
            // A status outside 200..299, such as 404, goes through closeAsHttpError and its body
            // is never decoded.
            if (connection.responseCode !in 200..299) {
                Error(connection.closeAsHttpError())
            } else {
                // The use block closes the stream even when reading throws.
                val bytes = connection.inputStream.use { it.collectBytes() }
                // Picks the MessagePack decoder registered for the expected response type
                val type: KClass<*> = FavoriteAllResponse::class
                // With type fixed to FavoriteAllResponse::class, the when resolves to
                // FavoriteAllResponse.decoder; a throw from the else branch would be caught below
                // as an Error.
                val decoder = when (type) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> FavoriteAllResponse
                    FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> FavoriteAllResponse
                    else -> throw IllegalStateException("Cannot find decoder for ${FavoriteAllResponse::class}")
                }
                // The unpacker is closed after decoding, and any exception from the decoder falls
                // to the catch below.
                Success(MessagePack.newDefaultUnpacker(bytes).use { decoder(it) })
            }
        } catch (e: Exception) {
            // Any Exception, whether from I/O, decoding or a cast, becomes an Error, so invoke
            // does not throw for these.
            Error(e)
        }
        // Callers get null for every failure, so an HTTP error cannot be told apart from a network
        // or decoding error.
        return when (response) {
            is Success -> response.result as FavoriteAllResponse?
            is Error -> {
                response.error.printStackTrace()
                null
            }
        }
    }
}
