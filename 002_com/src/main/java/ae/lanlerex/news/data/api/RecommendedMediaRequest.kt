package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.response.MediaListResponse
import ae.lanlerex.news.data.api.service.HttpError
import ae.lanlerex.news.data.api.service.Method
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.getConnection
import org.msgpack.core.MessagePack

/**
 * Fetches one page of recommended media for a user; any failure yields null rather than throwing.
 */
internal class RecommendedMediaRequest(
    private val service: MediaApiService,
    private val userId: String,
    private val page: Int,
    private val count: Int
) : () -> MediaListResponse? {
    override fun invoke(): MediaListResponse? {
        val response = with(service.networkClient) {
            val endpoint = "backenduser/$userId/recommended_media"
            val params = mapOf("page" to page, "page_size" to count)
            val headers: Map<String, String> = emptyMap()
            try {
                val connection = getConnection(Method.GET, baseUrl + endpoint, generateGetParams(params), headers = baseHeaders + headers)
                // Non-2xx statuses become an HttpError here, so the body is never read or decoded
                // for them.
                if (connection.responseCode !in 200..299) {
                    NetworkResponse.Error(HttpError(connection.responseCode))
                } else {
                    val stream = connection.inputStream
                    // The whole body is buffered and the stream closed before MessagePack decoding
                    // begins.
                    val byteArray = stream.use { it.collectBytes() }
                    MessagePack.newDefaultUnpacker(byteArray).use {
                        NetworkResponse.Success(MediaListResponse.decoder.invoke(it))
                    }
                }
            } catch (e: Exception) {
                NetworkResponse.Error(e)
            }
        }
        // HTTP and decoding errors are printed, then collapsed to null.
        return when(response) {
            is NetworkResponse.Error -> {
                response.error.printStackTrace()
                null
            }
            is NetworkResponse.Success -> response.result
        }
    }
}
