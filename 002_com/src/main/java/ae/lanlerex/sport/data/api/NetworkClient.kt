/*
 * Runs HTTP GET and POST requests against a base URL, adding a JSON Accept header and a token
 * Authorization header to each one. get turns the parameters into a URL-encoded query string,
 * passes it with the joined URL to getConnection, and returns a Success holding the body text for
 * 2xx codes. Any other code, or any thrown exception, becomes an Error. getOrNull reduces that
 * result to the body or null. postOrNull sends a byte body and returns either a Success or null.
 */
package ae.lanlerex.sport.data.api

import android.text.TextUtils
import java.net.URLEncoder

class NetworkClient(
    private val baseUrl: String,
    private val token: String
) {

    /**
     * Caller headers are added after these with map plus, so a caller key such as "Authorization"
     * replaces the default value.
     */
    private val baseHeaders: Map<String, String> = mapOf(
        "Accept" to "application/json",
        "Authorization" to "Token $token"
    )

    /**
     * Entries with null values are dropped, not sent, and each remaining value becomes its string
     * form before encoding. For example, "page" to 2, "q" to null and "s" to "a b" gives
     * "page=2&s=a+b". Pairs are joined in the map's iteration order, and an empty or all-null map
     * gives "".
     */
    private fun generateGetParams(params: Map<String, Any?>): String {
        val hasNullValues = params
            .any { (_, value) -> value == null }
        val textParams: Map<String, String> = if (hasNullValues) {
            val nonNullParams = params.filterValues { it != null }
            nonNullParams.mapValues { "${it.value}" }
        } else {
            params.mapValues { "${it.value}" }
        }
        return if (textParams.isNotEmpty())
            TextUtils.join("&", textParams.map {
                "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
            })
        else
            ""
    }

    fun get(
        path: String,
        params: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): NetworkResponse {
        return try {
            val connection = getConnection(
                method = Method.GET,
                url = "$baseUrl$path",
                params = generateGetParams(params),
                headers = baseHeaders + headers
            )
            // HttpError keeps the status code. On a non-2xx code, the error stream is closed and
            // the connection is disconnected before the Error is returned.
            when (connection.responseCode) {
                in 200..299 ->
                    NetworkResponse.Success(connection.inputStream.bufferedReader().use { it.readText() })
                else -> {
                    val httpError = HttpError(connection.responseCode)
                    connection.errorStream?.close()
                    connection.disconnect()
                    NetworkResponse.Error(httpError)
                }
            }
        } catch (ex: Exception) {
            // This catches exceptions from getConnection and from reading the body alike, so get
            // itself never throws an Exception.
            NetworkResponse.Error(ex)
        }
    }

    fun getOrNull(
        path: String,
        params: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): String? {
        // The error's stack trace is printed, so the only sign of a failure the caller sees is the
        // null.
        return when (val result = get(path, params, headers)) {
            is NetworkResponse.Success -> result.result
            is NetworkResponse.Error -> {
                result.error.printStackTrace()
                null
            }
        }
    }

    fun postOrNull(
        path: String,
        body: ByteArray?,
        headers: Map<String, String> = emptyMap()
    ): NetworkResponse? {
        return try {
            val connection = getConnection(
                method = Method.POST,
                url = "$baseUrl$path",
                bytes = body,
                headers = baseHeaders + headers
            )
            // Unlike get, failures here are printed and turned into null. In the code shown, a
            // non-null result is therefore always a Success.
            when (connection.responseCode) {
                in 200..299 ->
                    NetworkResponse.Success(connection.inputStream.bufferedReader().use { it.readText() })
                else -> {
                    HttpError(connection.responseCode).printStackTrace()
                    connection.errorStream?.close()
                    connection.disconnect()
                    null
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
