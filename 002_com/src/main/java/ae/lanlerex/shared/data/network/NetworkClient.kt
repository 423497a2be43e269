/*
 * Sends HTTP requests to paths under one base URL and decodes MessagePack replies. Each method
 * appends the path to baseUrl, merges per-call headers over baseHeaders, opens a connection
 * through getConnection and reads the whole response body. Every failure prints its stack trace
 * and then returns null, or false in the case of delete. The generic reads choose a decoder from
 * the reified type T, so the decoder is fixed by the type named at each call site.
 */
package ae.lanlerex.shared.data.network

import android.text.TextUtils
import java.net.URLEncoder
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker

class NetworkClient(val baseUrl: String, val token: String) {
    /**
     * Per-call headers are joined with map plus, so a duplicate key such as "Accept" in the
     * caller's map replaces the value set here.
     */
    val baseHeaders = mapOf(
        "Accept" to "application/msgpack",
        "Authorization" to "Token $token"
    )
    val adapter = MsgPackResponseAdapter()

    /**
     * Returns true when the body is read and also when getConnection yields no connection; only an
     * exception gives false.
     */
    fun delete(path: String, headers: Map<String, String> = mapOf()): Boolean {
        try {
            with(
                getConnection(Method.DELETE, "$baseUrl$path", null, null, baseHeaders + headers)
                    ?: return true
            ) {
                // The body is read in full and discarded, and use closes the stream afterwards.
                inputStream?.use { it.collectBytes() }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Keys and values are URL-encoded as UTF-8. For example, mapOf("a" to 1, "b" to "x") gives
     * "a=1&b=x", and an empty map gives "".
     */
    fun generateGetParams(params: Map<String, Any>) =
        if (params.isNotEmpty()) TextUtils.join("&", params.map {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        })
        else ""

    /**
     * Because T is reified, the when below can compare T::class at run time. The encoded query
     * string goes to getConnection apart from the URL.
     */
    inline fun <reified T : Any> get(
        path: String,
        params: Map<String, Any> = mapOf(),
        headers: Map<String, String> = mapOf()
    ): T? {
        try {
            with(
                getConnection(
                    Method.GET,
                    "$baseUrl$path",
                    generateGetParams(params),
                    null,
                    baseHeaders + headers
                ) ?: return null
            ) {
                // A missing input stream ends the call with null before any decoding.
                val bytes = inputStream?.use { it.collectBytes() } ?: return null
                // Only empty-body (Boolean) responses have a decoder
                val decoder = when (T::class) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> T
                    else -> throw IllegalStateException("Cannot find decoder for ${T::class}")
                }
                // Reaching this line means T is Boolean; for any other type the throw above is
                // caught below, so the caller gets null.
                return MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Unlike get, params has no default, so callers must pass a map, even an empty one.
     */
    inline fun <reified T : Any> getList(
        path: String,
        params: Map<String, Any>,
        headers: Map<String, String> = mapOf()
    ): List<T>? {
        try {
            with(
                getConnection(
                    Method.GET,
                    "$baseUrl$path",
                    generateGetParams(params),
                    null,
                    baseHeaders + headers
                ) ?: return null
            ) {
                val bytes = inputStream?.use { it.collectBytes() } ?: return null
                // Only empty-body (Boolean) responses have a decoder
                val decoder = when (T::class) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> T
                    else -> throw IllegalStateException("Cannot find decoder for ${T::class}")
                }
                // unpackArrayHeader reads the element count, and then decoder consumes one element
                // per call from the same unpacker. For example, a header of 3 gives a three-item
                // list.
                return MessagePack.newDefaultUnpacker(bytes).use { unpacker ->
                    (0 until unpacker.unpackArrayHeader()).map { decoder(unpacker) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * No query string is passed; the body, which may be null, goes to getConnection as the request
     * payload.
     */
    inline fun <reified T : Any> post(
        path: String,
        body: ByteArray?,
        headers: Map<String, String> = mapOf()
    ): T? {
        try {
            with(
                getConnection(Method.POST, "$baseUrl$path", null, body, baseHeaders + headers)
                    ?: return null
            ) {
                val bytes = inputStream?.use { it.collectBytes() } ?: return null
                // Only empty-body (Boolean) responses have a decoder
                val decoder = when (T::class) {
                    Boolean::class -> emptyBodyDecoder as (MessageUnpacker) -> T
                    else -> throw IllegalStateException("Cannot find decoder for ${T::class}")
                }
                return MessagePack.newDefaultUnpacker(bytes).use { decoder(it) }
            }
        } catch (e: Exception) {
            // As in get, an unsupported T also ends here and returns null.
            e.printStackTrace()
            return null
        }
    }
}
