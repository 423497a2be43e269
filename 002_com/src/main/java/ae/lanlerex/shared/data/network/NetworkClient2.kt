/*
 * Sends HTTPS requests to paths under baseUrl. get, post and put build a connection with
 * ConnectionBuilder and pass it to processConnection, which reads the body, parses it through the
 * optional adapter and closes the connection. Errors while building a connection become
 * Response.Error with code 0. Errors while reading or parsing carry the connection's response
 * code. delete returns a Boolean instead of a Response.
 */
package ae.lanlerex.shared.data.network

import java.io.InputStream
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection

open class NetworkClient2(val baseUrl: String) {

    /**
     * Subclasses override this to add headers to every request. A per-call header with the same
     * name wins, because plus lets the right-hand map overwrite keys.
     */
    open val baseHeaders: Map<String,String> = mapOf()

    /**
     * While this is null, a successful response carries a null model.
     */
    open val adapter: ResponseAdapter? = null

    /**
     * Returns false on any exception and true otherwise, even when getConnection yields null. The
     * response body is read but thrown away.
     */
    fun delete(path: String, headers: Map<String, String> = mapOf()): Boolean {
        val headers = baseHeaders.plus(headers)
        try {
            val connection = getConnection(Method.DELETE, baseUrl + path, headers = headers)
            // Reading the stream is what surfaces an error status, since HttpURLConnection's
            // getInputStream throws for status codes of 400 and above.
            connection?.inputStream?.use(InputStream::collectBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun get(path: String, params: Map<String,Any> = mapOf(), headers: Map<String, String> = mapOf()): Response {
        val headers = baseHeaders.plus(headers)

        val connection = try {
            ConnectionBuilder().url(baseUrl + path)
                    .method(Method.GET)
                    .headers(headers)
                    .query(params)
                    .connect()
        } catch (e: Exception) {
            return Response.Error(0, e)
        }

        return processConnection(connection)
    }

    fun post(path: String, model: ServerModel? = null, params: Map<String,Any> = mapOf(), headers: Map<String, String> = mapOf()): Response {
        val headers = baseHeaders.plus(headers)

        val connection = try {
            ConnectionBuilder()
                    .url(baseUrl + path)
                    .method(Method.POST)
                    .query(params)
                    .requestParams(model?.toRequest()?.toByteArray())
                    .headers(headers)
                    .connect()
        } catch (e: Exception) {
            e.printStackTrace()
            // Connection failures are reported with code 0, as no HTTP status exists.
            return Response.Error(0, e)
        }

        return processConnection(connection)
    }

    /**
     * Unlike the other verbs, this sends only baseHeaders. The file always goes in a multipart
     * field named "photo", even when fileName or fileBytes is null.
     */
    fun postMultipart(path: String, params: Map<String,Any> = mapOf(), fileName: String? = null, fileBytes: ByteArray? = null): Response {
        val connection = try {
            ConnectionBuilder()
                    .url(baseUrl + path)
                    .requestParams(params)
                    .headers(baseHeaders)
                    .contentType(ConnectionBuilder.ContentType.MULTIPART)
                    .method(Method.POST)
                    .addFileField("photo",fileName,fileBytes)
                    .connect()
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.Error(0, e)
        }

        return processConnection(connection)
    }

    fun processConnection(connection: HttpsURLConnection?): Response {
        try {
            val bytes = try {
                connection?.inputStream?.use(InputStream::collectBytes)
            } catch (e: Exception) {
                // If reading fails, for example on an error status, the error keeps the HTTP code.
                // That code is null only when the connection itself is null.
                return Response.Error(connection?.responseCode, e)
            }

            return try {
                // With a null connection the code defaults to 200 and the model is null. The
                // adapter gets a lambda that decodes the bytes with the platform default charset.
                Response.Success(connection?.responseCode ?: 200, bytes?.let { adapter?.read({String(it, charset = Charset.defaultCharset())}, ServerModel::class) })
            } catch (e: Exception) {
                return Response.Error(connection?.responseCode, e)
            }
        } finally {
            // This runs on the early returns too, so every path disconnects.
            connection?.disconnect()
        }
    }

    fun put(path: String, model: ServerModel? = null, params: Map<String,Any> = mapOf(), headers: Map<String, String> = mapOf(), fileName: String? = null, fileBytes: ByteArray? = null): Response {
        val headers = baseHeaders.plus(headers)

        val connection = try {
            ConnectionBuilder()
                    .url(baseUrl + path)
                    .method(Method.PUT)
                    .apply {
                        // Non-empty params switch the body to multipart. Otherwise the bytes from
                        // model's toRequest form the body.
                        if (params.isNotEmpty()) {
                            contentType(ConnectionBuilder.ContentType.MULTIPART)
                        }
                    }
                    .headers(headers)
                    .requestParams(model?.toRequest()?.toByteArray())
                    .requestParams(params)
                    .apply {
                        // The "photo" field is added only when there are bytes to send.
                        if (fileBytes != null) {
                            addFileField("photo", fileName, fileBytes)
                        }
                    }
                    .connect()
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.Error(0, e)
        }

        return processConnection(connection)
    }
}
