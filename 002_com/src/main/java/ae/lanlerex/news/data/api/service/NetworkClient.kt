package ae.lanlerex.news.data.api.service

class NetworkClient {
    /**
     * Empty companion gives a NetworkClient.Companion receiver for extension functions.
     */
    companion object
}
