/*
 * Unsubscribes the user from a media item with one request and returns its response code.
 */
package ae.lanlerex.news.data.api

internal class UnsubscribeMediaCall(val service: MediaApiService, val userId: String, val mediaId: String) :
    () -> Int {

    override fun invoke(): Int = service.networkClient.getWithResponseCode(
        "backenduser/$userId/unsubscribe/media/$mediaId"
    )
}
