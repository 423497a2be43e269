/*
 * Runs a user's filter requests against the backend: listing their saved filters one page at a
 * time, deleting a filter, and creating a new filter from chosen media and topic ids. The two
 * suspend calls run their HTTP work inside userApi.userRequest and return its Success result, or
 * null otherwise. Each request opens a connection with getConnection and reads the whole body into
 * bytes. It then decodes those bytes as MessagePack with the decoder chosen by matching the
 * expected response class. Exceptions inside a request block are printed and turned into null,
 * never rethrown.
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
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker
import kotlin.reflect.KClass

/**
 * networkClient supplies the base URL, base headers, query encoding and the delete helper, while
 * userApi wraps the user-scoped calls.
 */
class FilterApiService(
    private val networkClient: NetworkClient,
    private val userApi: UserApiService
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getUserFilters(
        userId: String,
        page: Int,
        count: Int
    ): FilterListResponse? {
        // The block's value is handed to userRequest, and the UserResponse it produces decides
        // what is returned below. That value is the decoded list, or null on any failure.
        val response = userApi.userRequest(userId) {
            val networkResponse: NetworkResponse<FilterListResponse> = try {
                // The query carries page and page_size, so page=2 with count=20 asks for the
                // second page of 20 filters. How the map is encoded is left to generateGetParams.
                val connection = getConnection(
                    Method.GET,
                    networkClient.baseUrl + "backenduser/$userId/get_filters/",
                    networkClient.generateGetParams(mapOf("page" to page, "page_size" to count)),
                    headers = networkClient.baseHeaders + emptyMap()
                )
                // A status outside 200..299, such as 404 or 500, becomes an Error through
                // closeAsHttpError. In that case the body is never read or parsed as MessagePack.
                if (connection.responseCode !in 200..299) {
                    NetworkResponse.Error(connection.closeAsHttpError())
                } else {
                    // use closes the input stream once all bytes are collected, even if collecting
                    // throws.
                    val bytes = connection.inputStream.use { it.collectBytes() }
                    networkClient.adapter
                    // Picks the MessagePack decoder for the expected response type
                    val responseClass: KClass<*> = FilterListResponse::class
                    // The when compares classes by equality, so with responseClass set to
                    // FilterListResponse the FilterListResponse branch supplies the decoder. The
                    // unchecked casts compile only because the target type is fixed.
                    val decoder = when (responseClass) {
                        Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> FilterListResponse
                        FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> FilterListResponse
                        else -> throw IllegalStateException("Cannot find decoder for ${FilterListResponse::class}")
                    }
                    // The unpacker reads the collected bytes and is closed by use once the decoder
                    // returns.
                    NetworkResponse.Success(MessagePack.newDefaultUnpacker(bytes).use { decoder(it) })
                }
            } catch (e: Exception) {
                // Connection, read and decode failures all end here, including the
                // IllegalStateException from the else branch.
                NetworkResponse.Error(e)
            }
            // Errors are printed and mapped to null, so callers cannot tell an HTTP failure from a
            // decode failure.
            when (networkResponse) {
                is NetworkResponse.Success -> networkResponse.result
                is NetworkResponse.Error -> {
                    networkResponse.error.printStackTrace()
                    null
                }
            }
        }
        // A UserResponse.Error gives null, the same as a failed request inside the block.
        return when (response) {
            is UserResponse.Success -> response.result
            is UserResponse.Error -> null
        }
    }

    /**
     * Sends a delete to filter/<id>/ with no extra parameters. Unlike the other two calls it is
     * neither suspending nor wrapped in userRequest, and it returns whatever networkClient.delete
     * returns.
     */
    fun removeFilter(
        filterId: String
    ) = networkClient.delete("filter/$filterId/", emptyMap())

    @Suppress("UNCHECKED_CAST")
    suspend fun saveFilter(
        userId: String,
        filterName: String,
        chosenMedia: List<String>,
        chosenTopics: List<String>
    ): FilterNewResponse? {
        val response = userApi.userRequest(userId) {
            // Escape the name so it stays a valid JSON string value
            val escapedName = filterName.replace("\\", "\\\\").replace("\"", "\\\"")
            // The JSON is built by hand, and List.toString turns ids m1 and m2 into ["m1", "m2"],
            // which is a valid JSON array. An empty list gives []. Only the name goes through the
            // escaping above.
            val body = """{
                "name": "$escapedName",
                "user_f": "$userId",
                "chosen_media": ${chosenMedia.map { "\"$it\"" }},
                "chosen_topics": ${chosenTopics.map { "\"$it\"" }}
            }"""
            // The body is encoded as UTF-8, so non-ASCII filter names are sent intact.
            val bodyBytes = body.toByteArray(Charsets.UTF_8)
            try {
                // The status code is not checked before the body is read here. Any exception from
                // opening or reading the connection is caught below.
                val bytes = getConnection(
                    Method.POST,
                    networkClient.baseUrl + "filter/",
                    body = bodyBytes,
                    headers = networkClient.baseHeaders + emptyMap()
                ).inputStream.use { it.collectBytes() }
                networkClient.adapter
                // Picks the MessagePack decoder for the expected response type
                val responseClass: KClass<*> = FilterNewResponse::class
                // As in getUserFilters, the fixed responseClass means only the FilterNewResponse
                // branch matches.
                val decoder = when (responseClass) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> FilterNewResponse
                    FeedResponse::class -> FeedResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    MediaResponse::class -> MediaResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    NewsItemResponse::class -> NewsItemResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    TopicItemResponse::class -> TopicItemResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    FilterItemResponse::class -> FilterItemResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    FeedListResponse::class -> FeedListResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    NewsListResponse::class -> NewsListResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    TopicListResponse::class -> TopicListResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    MediaListResponse::class -> MediaListResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    FilterListResponse::class -> FilterListResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    FilterNewResponse::class -> FilterNewResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    FavoriteAllResponse::class -> FavoriteAllResponse.decoder as (MessageUnpacker) -> FilterNewResponse
                    else -> throw IllegalStateException("Cannot find decoder for ${FilterNewResponse::class}")
                }
                // The decoded FilterNewResponse becomes the block's value for userRequest.
                MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
            } catch (e: Exception) {
                // Any exception is printed and the block yields null.
                e.printStackTrace()
                null
            }
        }
        // As above, only a UserResponse.Success returns the created filter, and everything else
        // gives null.
        return when (response) {
            is UserResponse.Success -> response.result
            is UserResponse.Error -> null
        }
    }
}
