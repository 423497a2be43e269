/*
 * Runs each user request only after a one-time visit to the backend has succeeded. userRequest
 * holds visitMutex while it checks authenticated and calls sendVisit, then runs the caller's
 * request. sendVisit POSTs the user id as JSON and decodes the msgpack reply: transport errors
 * propagate and block the request, while decode errors are only logged. unwrapNetworkResponse
 * turns the UserResponse wrapper back into a NetworkResponse.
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
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.emptyBodyDecoder
import ae.lanlerex.news.data.api.service.getConnection

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

class UserApiService(
    private val networkClient: NetworkClient,
) {
    /**
     * Lets only one caller at a time check for and send the visit; callers that enter after a
     * success see authenticated already true and skip it.
     */
    private val visitMutex =
        Mutex()

    /**
     * Set only after sendVisit returns without throwing, and nothing here clears it, so one visit
     * covers later calls with any userId on this instance.
     */
    private var authenticated: Boolean = false

    internal suspend fun sendVisit(
        userId: String,
    ) = withContext(
        Dispatchers.IO,
    ) {
        // Escape the id so it stays a single JSON string value
        val escapedUserId = userId
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
        try {
            // Backslashes must be doubled before quotes are escaped: a"b becomes a\"b, whereas
            // escaping quotes first would give a\\"b, which ends the JSON string early.
            getConnection(
                method = Method.POST,
                url = networkClient.baseUrl + "backenduser/",
                body = "{\"backend_id\":\"$escapedUserId\"}".toByteArray(
                    Charsets.UTF_8,
                ),
                headers = networkClient.baseHeaders + emptyMap(),
            ).inputStream.use {
                // The whole reply is buffered before decoding, and the let below runs only on a
                // non-null result.
                it.collectBytes()
            }
        } catch (e: Exception) {
            // Connection or read failures are logged and rethrown, so the caller sees the visit
            // fail.
            e.printStackTrace()
            throw e
        }?.let { response ->
            try {
                // Pick the msgpack decoder for the expected response type
                val responseType: KClass<*> = Boolean::class
                // With responseType fixed to Boolean::class, the reply is decoded with
                // emptyBodyDecoder.
                val decoder = when (responseType) {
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
                    else -> throw IllegalStateException("Cannot find decoder for ${Boolean::class}")
                } as (MessageUnpacker) -> Boolean
                MessagePack.newDefaultUnpacker(response).use {
                    decoder(it)
                }
            } catch (e: Exception) {
                // A decode failure makes sendVisit return null instead of throwing, which
                // userRequest still counts as a successful visit.
                e.printStackTrace()
                null
            }
        }
    }

    suspend fun <T> userRequest(
        userId: String,
        request: () -> T,
    ): UserResponse<T> = withContext(
        Dispatchers.IO,
    ) {
        // The lock covers only the visit, so request() runs after the mutex is released.
        visitMutex.withLock {
            if (!authenticated) {
                try {
                    sendVisit(
                        userId,
                    )
                    authenticated = true
                } catch (e: Throwable) {
                    // Returning here still releases the mutex and skips request(); authenticated
                    // stays false, so the next call tries the visit again.
                    return@withContext UserResponse
                        .Error(
                            e,
                        )
                }
            }
        }
        return@withContext try {
            UserResponse
                .Success(
                    request(),
                )
        } catch (e: Throwable) {
            UserResponse
                .Error(
                    e,
                )
        }
    }
}

/**
 * A Success passes its inner NetworkResponse through unchanged, and a failed visit becomes
 * NetworkResponse.Error with the same throwable.
 */
internal fun <T> unwrapNetworkResponse(response: UserResponse<NetworkResponse<T>>): NetworkResponse<T> =
    when (response) {
        is UserResponse.Success ->
            response.result
        is UserResponse.Error ->
            NetworkResponse.Error(
                response.error,
            )
    }
