/*
 * Success holds a code and payload; Error holds an optional code and a throwable.
 */
package ae.lanlerex.shared.data.network

sealed class Response {
    data class Success(val code: Int, val data: Any?): Response()
    data class Error(val code: Int?, val error: Throwable): Response()
}
