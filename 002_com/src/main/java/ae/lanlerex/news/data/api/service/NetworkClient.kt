/*
 * Sends HTTP requests to paths under baseUrl and decodes msgpack response bodies into typed
 * response objects. Each method opens its connection through getConnection with baseHeaders merged
 * with the caller's headers. The decoding methods read the whole body into bytes and hand a
 * MessagePack unpacker to the decoder that decoderFor picks from the reified type argument. get
 * wraps the outcome in NetworkResponse, while getOrNull, getListOrNull and postOrNull print any
 * failure's stack trace and return null. delete and getWithResponseCode only look at the status
 * code.
 */
package ae.lanlerex.news.data.api.service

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

import android.text.TextUtils

import java.net.HttpURLConnection
import java.net.URLEncoder

import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

/**
 * The token is fixed for the client's lifetime, so every request sent through one instance carries
 * the same Authorization header.
 */
class NetworkClient(val baseUrl: String, val token: String) {
    companion object {
        const val TAG = "Network"
    }

    /**
     * Merged into each request as baseHeaders + headers; on a duplicate key the per-call value
     * wins, so a caller can replace Accept or Authorization for a single request.
     */
    val baseHeaders = mapOf(
        "Accept" to "application/msgpack",
        "Authorization" to "Token $token"
    )

    val adapter = MsgPackResponseAdapter()

    fun delete(
        path: String,
        headers: Map<String, String> = mapOf()
    ): Boolean {
        try {
            val connection = getConnection(Method.DELETE, baseUrl + path, headers = baseHeaders + headers)
            connection.connect()
            return try {
                // Only a 204 No Content status counts as success; any other status, including 200,
                // gives false, and so does any exception.
                connection.responseCode == HttpURLConnection.HTTP_NO_CONTENT
            } finally {
                // Runs whether or not reading the status throws, so the connection is released
                // before the outer catch handles the error.
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Keys and values are URL-encoded as UTF-8. For example, `mapOf("page" to 2, "q" to null)` becomes
     * `page=2&q=null`.
     */
    fun generateGetParams(params: Map<String, Any?>) =
        if (params.isNotEmpty()) TextUtils.join("&", params.map {
            "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
        })
        else ""

    inline fun <reified T : Any> get(
        path: String,
        params: Map<String, Any?> = mapOf(),
        headers: Map<String, String> = mapOf()
    ): NetworkResponse<T> {
        try {
            val connection = getConnection(Method.GET, baseUrl + path, generateGetParams(params), headers = baseHeaders + headers)

            // Reading the status sends the request; a status outside 200..299 is returned as an
            // Error and the body is never decoded.
            val responseCode = connection.responseCode
            if (responseCode !in 200..299) {
                return NetworkResponse.Error(connection.closeAsHttpError())
            }

            // The whole body is collected before decoding, and use closes the stream even when
            // collecting fails.
            val bytes = connection.inputStream.use { it.collectBytes() }
            val decoder = decoderFor<T>()

            return NetworkResponse.Success(MessagePack.newDefaultUnpacker(bytes).use { decoder.invoke(it) })

        } catch (e: Exception) {
            // Any failure, from connecting to decoding, comes back as an Error value instead of
            // being thrown.
            return NetworkResponse.Error(e)
        }
    }

    inline fun <reified T : Any> getListOrNull(
        path: String,
        params: Map<String, Any?> = mapOf(),
        headers: Map<String, String> = mapOf()
    ): List<T>? {
        try {
            val connection = getConnection(Method.GET, baseUrl + path, generateGetParams(params), headers = baseHeaders + headers)

            // There is no status check here: HttpURLConnection throws an IOException when
            // inputStream is read after an error status, and the catch turns that into null.
            val bytes = connection.inputStream.use { it.collectBytes() }

            val decoder = decoderFor<T>()
            // The body must start with a msgpack array header whose size sets the list length, and
            // the decoder is then called that many times on the same unpacker; a header of 3
            // yields three elements read one after another.
            return MessagePack.newDefaultUnpacker(bytes).use { unpacker ->
                List(unpacker.unpackArrayHeader()) {
                    decoder.invoke(unpacker)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    inline fun <reified T : Any> getOrNull(
        path: String,
        params: Map<String, Any?> = mapOf(),
        headers: Map<String, String> = mapOf()
    ): T? {
        // Delegates to get, so a non-2xx status and a thrown exception both end here as null.
        return when (val result = get<T>(path, params, headers)) {
            is NetworkResponse.Success -> result.result
            is NetworkResponse.Error -> {
                result.error.printStackTrace()
                null
            }
        }
    }

    fun getWithResponseCode(
        path: String,
        params: Map<String, Any?> = mapOf(),
        headers: Map<String, String> = mapOf()
    ): Int {
        return try {
            val connection = getConnection(Method.GET, baseUrl + path, generateGetParams(params), headers = baseHeaders + headers)
            try {
                // Reading responseCode performs the request; the body is never read.
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure before any status is known is reported as 503, so a caller cannot tell it
            // apart from a real 503 reply.
            HttpURLConnection.HTTP_UNAVAILABLE
        }
    }

    inline fun <reified T : Any> postOrNull(
        path: String,
        body: ByteArray?,
        headers: Map<String, String> = mapOf()
    ): T? {
        try {
            val connection = getConnection(Method.POST, baseUrl + path, body = body, headers = baseHeaders + headers)

            // As in getListOrNull, an error status surfaces as an exception from inputStream and
            // yields null.
            val bytes = connection.inputStream.use { it.collectBytes() }
            val decoder = decoderFor<T>()

            return MessagePack.newDefaultUnpacker(bytes).use { decoder.invoke(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // Picks the msgpack decoder registered for the requested response type.
    @PublishedApi
    internal inline fun <reified T : Any> decoderFor(): (MessageUnpacker) -> T {
        // Matches the reified KClass exactly, so a subclass of a listed type finds no entry; a
        // type with no entry throws IllegalStateException, which the calling methods catch. The
        // final cast is unchecked and relies on each entry decoding the type it is keyed by.
        return when (val clazz = T::class) {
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
            else -> throw IllegalStateException("Cannot find decoder for $clazz")
        } as (MessageUnpacker) -> T
    }
}
