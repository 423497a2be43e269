/*
 * Subscribes the user to a topic by path and returns the call's response code.
 */
package ae.lanlerex.news.data.api

internal class SubscribeTopicCall(val service: MediaApiService, val userId: String, val topicId: String) :
    () -> Int {

    override fun invoke(): Int = service.networkClient.getWithResponseCode(
        "backenduser/$userId/subscribe/topic/$topicId"
    )
}
