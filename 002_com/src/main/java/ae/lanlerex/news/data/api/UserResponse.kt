package ae.lanlerex.news.data.api

/**
 * Success carries request's result, possibly null; Error carries what the visit or request threw.
 */
sealed class UserResponse {

    data class Success(
        val result: Any?,
    ) : UserResponse()

    data class Error(
        val error: Throwable,
    ) : UserResponse()
}
