/*
 * Two callable request objects fetch a user's recommended content from the backend with HTTP GET
 * and decode the MessagePack body. Each one builds a path under backenduser/{userId}, adds page
 * and page_size query parameters, and opens a connection using the client's base URL and base
 * headers. Any status outside 200..299 becomes an error. Results and failures are wrapped in
 * NetworkResponse, and invoke then unwraps them, printing the stack trace and returning null on
 * failure. The feed request can also send a search parameter and picks its decoder through a type
 * switch.
 */
package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.response.FavoriteAllResponse
import ae.lanlerex.news.data.api.response.FeedListResponse
import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.data.api.response.FilterItemResponse
import ae.lanlerex.news.data.api.response.FilterListResponse
import ae.lanlerex.news.data.api.response.FilterNewResponse
import ae.lanlerex.news.data.api.response.MediaResponse
import ae.lanlerex.news.data.api.response.NewsItemResponse
import ae.lanlerex.news.data.api.response.NewsListResponse
import ae.lanlerex.news.data.api.response.TopicItemResponse
import ae.lanlerex.news.data.api.response.TopicListResponse
import ae.lanlerex.news.data.api.service.emptyBodyDecoder
import org.msgpack.core.MessageUnpacker
import ae.lanlerex.news.data.api.response.MediaListResponse
import ae.lanlerex.news.data.api.service.Method
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.data.api.service.closeAsHttpError
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.getConnection
import org.msgpack.core.MessagePack

/**
 * Implements a no-argument function type, so callers run the request by invoking the object.
 * Nothing is sent until invoke is called.
 */
internal class RecommendedMediaListRequest(
    private val service: MediaApiService,
    private val userId: String,
    private val page: Int,
    private val count: Int
) : () -> MediaListResponse? {
    override fun invoke(): MediaListResponse? {
        // Inside with, baseUrl, baseHeaders and generateGetParams resolve on the network client,
        // and the value of the try expression becomes the NetworkResponse.
        val response = with(service.networkClient) {
            val endpoint = "backenduser/$userId/recommended_media"
            val params = mapOf("page" to page, "page_size" to count)
            val headers: Map<String, String> = emptyMap()
            try {
                // The extra header map is empty, so the base headers pass through unchanged. With
                // Kotlin map plus, a key in the right-hand map would override the same key from
                // the base headers.
                val connection = getConnection(Method.GET, baseUrl + endpoint, generateGetParams(params), headers = baseHeaders + headers)
                // A status such as 404 or 500 skips decoding and yields an Error holding whatever
                // closeAsHttpError returns.
                if (connection.responseCode !in 200..299) {
                    NetworkResponse.Error(connection.closeAsHttpError())
                } else {
                    val stream = connection.inputStream
                    // The whole body is read into memory and the stream is closed by use before
                    // decoding starts.
                    val byteArray = stream.use { it.collectBytes() }
                    MessagePack.newDefaultUnpacker(byteArray).use {
                        NetworkResponse.Success(MediaListResponse.decoder.invoke(it))
                    }
                }
            } catch (e: Exception) {
                // Connection, read and decode failures all land here, so callers cannot tell them
                // apart once invoke maps them to null.
                NetworkResponse.Error(e)
            }
        }
        return when(response) {
            is NetworkResponse.Error -> {
                // The only trace of a failure is this printed stack trace, because the caller
                // receives just null.
                response.error.printStackTrace()
                null
            }
            is NetworkResponse.Success -> response.result
        }
    }
}

internal class RecommendedMediaFeedRequest(
    private val service: NewsApiService,
    private val page: Int,
    private val count: Int,
    private val searchString: String?,
    private val userId: String
) : () -> FeedListResponse? {

    override fun invoke(): FeedListResponse? {

        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["page_size"] = count
        // The search parameter is added only when searchString is non-null. An empty string is
        // still sent.
        searchString?.let {
            params["search"] = it
        }

        val client = service.networkClient
        val path = "backenduser/$userId/recommended_media_feed"
        val extraHeaders = emptyMap<String, String>()
        val response = try {
            val connection = getConnection(
                Method.GET,
                client.baseUrl + path,
                client.generateGetParams(params),
                headers = client.baseHeaders + extraHeaders
            )
            if (connection.responseCode !in 200..299) {
                NetworkResponse.Error(connection.closeAsHttpError())
            } else {
                val bytes = connection.inputStream.use { it.collectBytes() }
                client.adapter
                // Pick the MessagePack decoder matching the expected response type
                val decoder = when (FeedListResponse::class) {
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
                    else -> throw IllegalStateException("Cannot find decoder for ${FeedListResponse::class}")
                } as (MessageUnpacker) -> FeedListResponse
                // use closes the unpacker after decoding, including when the decoder throws.
                val result = MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
                NetworkResponse.Success(result)
            }
        } catch (e: Exception) {
            // Any exception, including the IllegalStateException thrown from the decoder switch,
            // becomes an Error here.
            NetworkResponse.Error(e)
        }
        return when (response) {
            is NetworkResponse.Success -> response.result
            is NetworkResponse.Error -> {
                // As in the media list request, failure is reported only through the printed trace
                // and a null result.
                response.error.printStackTrace()
                null
            }
        }
    }
}
