/*
 * Ensures the backend has a user for userId: authenticate sends a GET for that user and, unless
 * the response is a NetworkResponse.Success, posts a registration body. Success is cached in
 * authenticated, so later calls skip the network; a failure leaves it false and the next call
 * tries again.
 */
package ae.lanlerex.sport.data.api.service

import ae.lanlerex.sport.data.api.NetworkClient
import ae.lanlerex.sport.data.api.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Execute backend user API calls, always include [userId] in them
 */
class UserApiService(
    val userId: String,
    private val networkClient: NetworkClient,
) {

    private var authenticated: Boolean = false
    private val visitMutex = Mutex()

    /**
     * If user not present on backend create him[createUser]
     */
    suspend fun authenticate() = withContext(Dispatchers.IO) {
        // The lock keeps concurrent callers from both registering; the second waits, then sees the
        // flag the first one set.
        visitMutex.withLock {
            if (!authenticated) {
                val loggedIn = checkUser() is NetworkResponse.Success
                if (!loggedIn) {
                    authenticated = createUser() != null
                } else {
                    authenticated = true
                }
            }
            authenticated
        }
    }

    private suspend fun checkUser() = withContext(Dispatchers.IO) {
        networkClient.get("/api/user-backend/$userId/")
    }

    /**
     * Register user on backend
     */
    private suspend fun createUser() = withContext(Dispatchers.IO) {
        val json = """{"backend_id":"$userId"}"""
        val data = json.toByteArray(Charsets.UTF_8)
        networkClient.postOrNull("/api/user-backend/", data)
    }

}
