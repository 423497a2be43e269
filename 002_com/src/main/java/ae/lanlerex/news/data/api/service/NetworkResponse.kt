/*
 * Holds either a decoded result or the failure of a network call.
 */
package ae.lanlerex.news.data.api.service

sealed class NetworkResponse<out T> {
    data class Success<T>(val result: T): NetworkResponse<T>()
    data class Error(val error: Throwable): NetworkResponse<Nothing>()
}
