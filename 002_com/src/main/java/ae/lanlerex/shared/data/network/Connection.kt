/*
 * Opens one HTTPS request and reads its response bytes. getConnection appends an optional query,
 * rejects non-https URLs, and sets 15-second timeouts and the headers. It writes any body as JSON,
 * then connects and returns the live connection. collectBytes drains a stream into a byte array.
 */
package ae.lanlerex.shared.data.network

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

fun InputStream.collectBytes(): ByteArray {
    val buffer = ByteArrayOutputStream()

    var nRead: Int
    val data = ByteArray(4096)

    // Reads 4096-byte chunks until read returns no bytes, which includes -1 at end of stream.
    do {
        nRead = read(data)
        if (nRead > 0) {
            buffer.write(data, 0, nRead)
        }
    } while (nRead > 0)

    return buffer.toByteArray()
}


@Throws(IOException::class)
fun getConnection(
    method: Method,
    url: String,
    query: String? = null,
    body: ByteArray? = null,
    headers: Map<String, String>? = null
): HttpsURLConnection? {

    val requestUrl = URL(query?.let { url + "?" + it } ?: url)
    // Tests the base url, not the one with the query. The URL is built first, so a malformed
    // string fails before this check.
    if (!url.startsWith("https")) {
        throw ConnectException("You have to use SSL certifacated url!")
    }
    val connection = requestUrl.openConnection() as HttpsURLConnection
    connection.apply {
        requestMethod = method.name
        readTimeout = 15000
        connectTimeout = 15000
        doInput = true
        setRequestProperty("X-Environment", "android")


        sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory

        // Caller headers come after X-Environment and can replace it, but the JSON Content-Type
        // set below replaces any Content-Type the caller gave.
        headers?.forEach {

            setRequestProperty(it.key, it.value)
        }



        if (body != null) {
            doOutput = true

            // Set JSON header
            setRequestProperty("Content-Type", "application/json")

            DataOutputStream(outputStream).use { it.write(body) }

        }
        connect()
    }
    return connection
}
