/*
 * Fetches one page of a user's recommended topic feed by HTTP GET and decodes the MessagePack body
 * into a FeedListResponse. Each invoke builds query parameters, opens a connection under the
 * client's base URL and base headers, and turns a non-2xx status or any thrown exception into an
 * error that is printed and returned as null.
 */
package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.response.FeedListResponse
import ae.lanlerex.news.data.api.service.Method
import ae.lanlerex.news.data.api.service.NetworkResponse
import ae.lanlerex.news.data.api.service.closeAsHttpError
import ae.lanlerex.news.data.api.service.collectBytes
import ae.lanlerex.news.data.api.service.getConnection
import org.msgpack.core.MessagePack

internal class RecommendedTopicFeedRequest(
    private val newsApiService: NewsApiService,
    private val page: Int,
    private val count: Int,
    private val search: String?,
    private val userId: String
) : () -> FeedListResponse? {

    override fun invoke(): FeedListResponse? {
        var response: FeedListResponse? = null
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["page_size"] = count
        // When search is null the parameter is left out of the query.
        search?.let { params["search"] = it }
        val client = newsApiService.networkClient
        val path = "backenduser/$userId/recommended_topic_feed"
        // Because this map is empty, only the client's base headers are sent.
        val headers = emptyMap<String, String>()
        val result: NetworkResponse<FeedListResponse> = try {
            val connection = getConnection(
                Method.GET,
                client.baseUrl + path,
                client.generateGetParams(params),
                headers = client.baseHeaders + headers
            )
            // Any status outside 200..299, such as 304 or 404, takes the error path.
            if (connection.responseCode !in 200..299) {
                NetworkResponse.Error(connection.closeAsHttpError())
            } else {
                // The whole body is read into memory, and use closes the stream afterwards.
                val bytes = connection.inputStream.use { it.collectBytes() }
                val decoder = FeedListResponse.decoder
                // Response body is MessagePack-encoded
                NetworkResponse.Success(MessagePack.newDefaultUnpacker(bytes).use { decoder(it) })
            }
        } catch (e: Exception) {
            NetworkResponse.Error(e)
        }
        when (result) {
            is NetworkResponse.Success -> {
                response = result.result
            }
            is NetworkResponse.Error -> {
                // On failure the caller only sees null; the cause is only printed.
                response = null
                result.error.printStackTrace();
            }
        }
        return response;
    }
}
