/*
 * Holds a request's result or failure; Error fits any T through Nothing.
 */
package ae.lanlerex.news.data.api

sealed class UserResponse<out T> {

    data class Success<T>(
        val result: T,
    ) : UserResponse<T>()

    data class Error(
        val error: Throwable,
    ) : UserResponse<Nothing>()
}
