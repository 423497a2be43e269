/*
 * Unsubscribes the user from a topic with one request and returns its response code.
 */
package ae.lanlerex.news.data.api

internal class UnsubscribeTopicCall(val service: MediaApiService, val userId: String, val topicId: String) :
    () -> Int {

    override fun invoke(): Int = service.networkClient.getWithResponseCode(
        "backenduser/$userId/unsubscribe/topic/$topicId"
    )
}
