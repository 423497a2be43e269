/*
 * Fluent builder for one HTTPS request. Setters only store state, and nothing is sent until
 * connect. connect builds the URL with the encoded query, rejects non-https URLs and sets timeouts
 * and headers. It then writes either the raw byte body or, when form params are present, a
 * multipart body of text fields followed by file parts. The caller receives the connected
 * HttpsURLConnection and reads its response.
 */
package ae.lanlerex.shared.data.network

import android.text.TextUtils
import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.ConnectException
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * Multipart part headers and delimiters must end in CRLF, so every line is terminated with this.
 */
private const val LINE_FEED = "\r\n"
private const val CHARSET = "UTF-8"

class ConnectionBuilder {


    private var url = ""
    private var method = Method.GET
    private var headers = emptyMap<String, String>()
    private var bodyParams: Map<String, String>? = null
    private var contentType: ContentType = ContentType.JSON
    private var body: ByteArray? = null
    private var query: String? = null
    private var files: MutableList<FileField> = mutableListOf()

    enum class ContentType(val type: String, val boundary: String = "") {
        JSON("application/json"),
        MSGPACK("application/msgpack"),
        MULTIPART("multipart/form-data; boundary=", System.currentTimeMillis().toString());
    }

    fun url(path: String): ConnectionBuilder {
        this.url = path
        return this
    }

    fun method(method: Method): ConnectionBuilder {
        this.method = method
        return this
    }

    fun headers(headers: Map<String, String>): ConnectionBuilder {
        this.headers = headers
        return this
    }

    fun contentType(contentType: ContentType): ConnectionBuilder {
        this.contentType = contentType
        return this
    }

    fun requestParams(bodyParams: Map<String, String>?): ConnectionBuilder {
        // An empty map is stored as null, so addPostParams treats it like no params and sends the
        // raw body instead of an empty multipart body.
        this.bodyParams = if (bodyParams?.isEmpty() == true) {
            null
        } else {
            bodyParams
        }
        return this
    }

    fun requestParams(body: ByteArray?): ConnectionBuilder {
        this.body = body
        return this
    }

    fun query(params: Map<String, String>): ConnectionBuilder {
        // An empty map yields null, so connect appends no "?" at all.
        this.query = generateGetParams(params)
        return this

    }

    fun addFileField(
        fileFieldName: String,
        fileName: String?,
        body: ByteArray?
    ): ConnectionBuilder {
        // A file with a null name or body is dropped silently rather than sent as an empty part.
        if (null != body && null != fileName) {
            files.add(FileField(fileFieldName, fileName, body))
        }
        return this
    }

    @Throws(IOException::class)
    fun connect(): HttpsURLConnection? {

        // The scheme check uses the base url and runs only after URL parsing, so a malformed
        // string throws before it.
        val requestUrl = URL(query?.let { url + "?" + it } ?: url)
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

            // Headers must be set before addPostParams opens the output stream, because request
            // properties cannot change once the connection starts writing.
            addRequestHeaders(this, headers)
            addPostParams(this)
            connect()
        }
        return connection
    }

    private fun addRequestHeaders(
        connection: HttpsURLConnection,
        headers: Map<String, String>
    ) {

        headers.forEach {

            connection.setRequestProperty(it.key, it.value)
        }


        // Set after the caller's headers, so it replaces any Content-Type they contained. JSON
        // adds nothing, while MULTIPART gives "multipart/form-data; boundary=" followed by the
        // timestamp digits.
        connection.setRequestProperty("Content-Type", contentType.type + contentType.boundary)
    }

    private fun addPostParams(connection: HttpsURLConnection) {
        // Files are written only in the multipart branch, so file fields need at least one form
        // param to be sent.
        if (bodyParams == null || bodyParams?.isEmpty() == true) {
            addPostBody(connection)
        } else {
            addMultipartBody(connection)
        }
    }

    private fun addPostBody(connection: HttpsURLConnection) {
        val body = this.body
        if (null == body) {
            return
        }
        connection.doOutput = true
        DataOutputStream(connection.outputStream).use { it.write(body) }
    }

    private fun addMultipartBody(connection: HttpsURLConnection) {
        if (null == bodyParams) {
            return
        }
        connection.doOutput = true
        // Parts are delimited with MULTIPART's boundary, whichever contentType was chosen for the
        // header.
        val boundary = ContentType.MULTIPART.boundary
        val writer =
            PrintWriter(OutputStreamWriter(connection.outputStream, CHARSET), true)
        for (param in bodyParams!!) {
            addFormField(writer, boundary, param.key, param.value)
        }

        for (param in files) {
            addFilePart(
                writer, connection.outputStream, boundary,
                param
            )
        }

        // The closing delimiter is "--boundary--". Closing the writer also closes the connection's
        // output stream, so it must come after every part.
        writer.append(LINE_FEED).flush()
        writer.append("--" + boundary + "--").append(LINE_FEED)
        writer.close()
    }

    private fun addFormField(
        writer: PrintWriter,
        boundary: String,
        name: String,
        value: String
    ) {
        writer.append("--$boundary").append(LINE_FEED)
        writer.append("Content-Disposition: form-data; name=\"$name\"")
            .append(
                LINE_FEED
            )
        writer.append("Content-Type: text/plain; charset=$CHARSET")
            .append(LINE_FEED)
        writer.append(LINE_FEED)
        writer.append(value).append(LINE_FEED)
        writer.flush()
    }

    private fun addFilePart(
        writer: PrintWriter,
        outputStream: OutputStream,
        boundary: String,
        fileField: FileField
    ) {
        writer.append("--$boundary").append(LINE_FEED)
        writer.append(
            "Content-Disposition: form-data; name=\"" + fileField.fieldName
                    + "\"; filename=\"" + fileField.fileName + "\""
        )
            .append(LINE_FEED)
        // The type is guessed from the file name's extension. An unknown extension gives null,
        // which is written as the text "null".
        writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileField.fileName))
            .append(LINE_FEED)
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED)
        writer.append(LINE_FEED)
        // The part headers must be flushed before the raw bytes go straight to the stream, or the
        // writer's buffer would put them after the file data.
        writer.flush()

        outputStream.write(fileField.body)
        outputStream.flush()

        writer.append(LINE_FEED)
        writer.flush()
    }

    class FileField(val fieldName: String, val fileName: String, val body: ByteArray)

    /**
     * Returns null for an empty map. Otherwise it returns the encoded pairs joined with "&", in
     * map iteration order.
     */
    private fun generateGetParams(params: Map<String, String>): String? {
        if (params.isNotEmpty()) {

            val pairs = ArrayList<String>(params.size)
            for ((key, value) in params) {
                // Keys and values are URL encoded in UTF-8; {a=1, b=2} becomes
                // "a=1&b=2".
                pairs.add(URLEncoder.encode(key, CHARSET) + "=" + URLEncoder.encode(value, CHARSET))
            }

            return TextUtils.join("&", pairs)
        }
        return null
    }

}
