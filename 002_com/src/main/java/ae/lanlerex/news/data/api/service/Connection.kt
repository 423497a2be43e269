/*
 * Opens HTTPS requests: getConnection builds the URL, sets the method, 30-second timeouts and
 * headers, writes an optional JSON body and connects, leaving the response for the caller to read.
 * collectBytes drains that stream into bytes, and closeAsHttpError turns a failed answer into an
 * HttpError.
 */
package ae.lanlerex.news.data.api.service

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * Reads 4096-byte chunks until read reports end of stream with -1, so an empty stream gives an
 * empty array.
 */
fun InputStream.collectBytes(): ByteArray {
    val output = ByteArrayOutputStream()
    val chunk = ByteArray(4096)

    while (true) {
        val n = read(chunk)
        if (n > 0) {
            output.write(chunk, 0, n)
        }
        if (n <= 0) break
    }

    return output.toByteArray()
}

/**
 * The answer's status as an [HttpError], once its unread error body and the connection are
 * closed. The status is read first, as disconnect() makes a later read send the request again.
 */
fun HttpURLConnection.closeAsHttpError(): HttpError {
    val error = HttpError(responseCode)
    errorStream?.close()
    disconnect()
    return error
}

fun getConnection(
    method: Method,
    url: String,
    query: String? = null,
    body: ByteArray? = null,
    headers: Map<String, String>? = null
): HttpsURLConnection {
    // The https check looks at url without the query, and URL() runs first, so a malformed address
    // fails with MalformedURLException before that check.
    val realUrl = if (query == null) url else "$url?$query"
    val parsedUrl = URL(realUrl)

    if (!url.startsWith("https")) {
        throw ConnectException("You have to use SSL certifacated url!")
    }

    val connection = parsedUrl.openConnection() as HttpsURLConnection

    connection.run {
        requestMethod = method.name
        readTimeout = 30 * 1000
        connectTimeout = 30 * 1000
        doInput = true
        setRequestProperty("X-Environment", "android")
        sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        // Caller headers are set after X-Environment, so they can replace it; when there is a
        // body, Content-Type is then set to JSON over any caller value.
        headers?.forEach {
            setRequestProperty(it.key, it.value)
        }

        if (body != null) {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            DataOutputStream(outputStream).use {
                it.write(body)
            }
        }

        connect()
    }

    return connection
}
