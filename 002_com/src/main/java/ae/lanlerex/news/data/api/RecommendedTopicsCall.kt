/*
 * Fetches one page of recommended topics for a user with a GET request and decodes the MessagePack
 * body into a TopicListResponse. invoke builds the URL from the client's base URL, the path and
 * the query parameters. A non-2xx status or any thrown exception becomes NetworkResponse.Error.
 * The body is read fully into bytes before parsing, so the stream is closed first. Callers get the
 * decoded list, or null after the error's stack trace is printed.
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
 * As a function type, an instance can be passed wherever a () -> TopicListResponse? is expected,
 * and each call makes a fresh request.
 */
internal class RecommendedTopicsCall(val service: MediaApiService, val userId: String, val page: Int, val count: Int) :
    () -> TopicListResponse? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): TopicListResponse? {
        val client = service.networkClient
        val path = "backenduser/$userId/recommended_topics"
        // page and count are sent as the query values page and page_size.
        val params = mapOf("page" to page, "page_size" to count)
        val headers = emptyMap<String, String>()
        val response = try {
            val connection = getConnection(
                Method.GET,
                client.baseUrl + path,
                client.generateGetParams(params),
                headers = client.baseHeaders + headers
            )
            val responseCode = connection.responseCode
            // The range is inclusive, so 200 and 299 both succeed, while 304 or 404 take the error
            // branch without reading the body.
            if (responseCode !in 200..299) {
                NetworkResponse.Error(connection.closeAsHttpError())
            } else {
                val bytes = connection.inputStream.use { it.collectBytes() }
                // type is fixed to TopicListResponse::class, so the when always resolves to
                // TopicListResponse.decoder, which matches the cast below.
                val type: KClass<*> = TopicListResponse::class
                // Pick the MessagePack decoder registered for the response type
                val decoder = when (type) {
                    Boolean::class -> emptyBodyDecoder
                    FeedResponse::class -> FeedResponse.decoder
                    MediaResponse::class -> MediaResponse.decoder
                    NewsItemResponse::class -> NewsItemResponse.decoder
                    TopicItemResponse::class -> TopicItemResponse.decoder
                    FilterItemResponse::class -> FilterItemResponse.decoder
                    FeedListResponse::class -> FeedListResponse.decoder
                    NewsListResponse::class -> NewsListResponse.decoder
                    TopicListResponse::class -> TopicListResponse.decoder
                    MediaListResponse::class -> MediaListResponse.decoder
                    FilterListResponse::class -> FilterListResponse.decoder
                    FilterNewResponse::class -> FilterNewResponse.decoder
                    FavoriteAllResponse::class -> FavoriteAllResponse.decoder
                    else -> throw IllegalStateException("Cannot find decoder for ${TopicListResponse::class}")
                } as (MessageUnpacker) -> TopicListResponse
                val result = MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
                NetworkResponse.Success(result)
            }
        } catch (e: Exception) {
            // This catch covers connecting, reading, decoding and the cast alike, so none of these
            // failures escape invoke.
            NetworkResponse.Error(e)
        }
        // null.apply runs its block for the side effect and still yields null.
        return when (response) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> null.apply { response.error.printStackTrace() }
        }
    }
}
