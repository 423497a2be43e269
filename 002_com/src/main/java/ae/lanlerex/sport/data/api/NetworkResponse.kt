package ae.lanlerex.sport.data.api

/**
 * Result of a request: either the response text or the failure.
 */
sealed class NetworkResponse {

    data class Success(val result: String) : NetworkResponse()

    data class Error(val error: Throwable) : NetworkResponse()
}
