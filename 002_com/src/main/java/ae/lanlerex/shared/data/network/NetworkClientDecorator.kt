/*
 * Sends GET, POST and PUT requests against the base URL and base headers of a NetworkClient2,
 * calling an optional Interceptor's doBefore before each request. Each method builds and opens an
 * HttpsURLConnection through ConnectionBuilder, reads the whole body, and decodes it with the
 * client's adapter into a ServerModel wrapped in Success. A failure while connecting gives Error
 * with code 0, and a failure while reading or decoding gives Error with the connection's response
 * code. Once a connection is open, it is disconnected after reading, whether reading succeeded or
 * not.
 */
package ae.lanlerex.shared.data.network

import ae.lanlerex.shared.data.network.Response.Error
import ae.lanlerex.shared.data.network.Response.Success
import javax.net.ssl.HttpsURLConnection

/**
 * Wraps a [NetworkClient2] and runs an optional [Interceptor] before every call.
 */
class NetworkClientDecorator(
    val networkClient2: NetworkClient2,
    val interceptor: Interceptor? = null
) {

    fun get(
        path: String,
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): Response {
        // Runs outside the try blocks, so an exception thrown by doBefore leaves this method
        // instead of becoming an Error.
        interceptor?.doBefore()

        var connection: HttpsURLConnection? = null
        try {
            // With Map plus, a caller header replaces a base header of the same key, e.g. base
            // Accept=a plus caller Accept=b sends b.
            connection = ConnectionBuilder()
                .url(networkClient2.baseUrl + path)
                .method(Method.GET)
                .headers(networkClient2.baseHeaders + headers)
                .query(params)
                .connect()
        } catch (e: Exception) {
            // Code 0 marks a failure before any HTTP status exists.
            return Error(code = 0, error = e)
        }
        return try {
            // Reads the full body into memory; use closes the stream even if reading throws.
            val data = connection?.inputStream?.use { it.collectBytes() }

            Success(
                code = connection?.responseCode ?: 200,
                data = data?.let {
                    // A null adapter or a missing stream yields Success with null data rather than
                    // an Error.
                    networkClient2.adapter?.read(ByteSource(it), ServerModel::class)
                }
            )
        } catch (e: Exception) {
            // HttpsURLConnection's inputStream throws for 4xx and 5xx statuses, so those end here
            // with their status, e.g. 404.
            Error(code = connection?.responseCode, error = e)
        } finally {
            connection?.disconnect()
        }
    }

    fun post(
        path: String,
        model: ServerModel? = null,
        params: Map<String, String>,
        headers: Map<String, String> = emptyMap()
    ): Response {
        interceptor?.doBefore()
        var connection: HttpsURLConnection? = null
        try {
            // Params go into the query string, while the model is serialized as the request body.
            connection = ConnectionBuilder()
                .url(networkClient2.baseUrl + path)
                .method(Method.POST)
                .query(params)
                .requestParams(model?.toRequest()?.toByteArray())
                .headers(networkClient2.baseHeaders + headers)
                .connect()
        } catch (e: Exception) {
            e.printStackTrace()
            return Error(code = 0, error = e)
        }
        return try {
            val data = connection?.inputStream?.use { it.collectBytes() }
            Success(
                code = connection?.responseCode ?: 200,
                data = data?.let { networkClient2.adapter?.read(ByteSource(data), ServerModel::class) }
            )
        } catch (e: Exception) {
            Error(code = connection?.responseCode, error = e)
        } finally {
            connection?.disconnect()
        }
    }

    fun put(
        path: String,
        model: ServerModel? = null,
        params: Map<String, String>,
        headers: Map<String, String> = emptyMap(),
        imageName: String? = null,
        image: ByteArray? = null,
    ): Response {
        interceptor?.doBefore()
        var connection: HttpsURLConnection? = null
        try {
            with(
                ConnectionBuilder()
                    .url(networkClient2.baseUrl + path)
                    .method(Method.PUT)
            ) {
                // Multipart is chosen only when there are form params; otherwise the builder's
                // default content type applies.
                if (params.isNotEmpty()) {
                    this.contentType(ConnectionBuilder.ContentType.MULTIPART)
                }
                connection = this
                    .headers(networkClient2.baseHeaders + headers)
                    .requestParams(model?.toRequest()?.toByteArray())
                    .requestParams(params)
                    .apply {
                        // image is optional in the request
                        if (image != null) {
                            // Adds the image as a file field named photo, with imageName passed on
                            // even when null.
                            this.addFileField("photo", imageName, image)
                        }
                    }
                    .connect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Error(code = 0, error = e)
        }
        return try {
            val data = connection?.inputStream?.use { it.collectBytes() }

            Success(
                code = connection?.responseCode ?: 200,
                data = data?.let {
                    networkClient2.adapter?.read(ByteSource(it), ServerModel::class)
                }
            )
        } catch (e: Exception) {
            Error(
                code = connection?.responseCode,
                error = e,
            )
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Its doBefore is called on the calling thread before each request is built.
     */
    interface Interceptor {
        fun doBefore()
    }
}
