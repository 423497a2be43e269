/*
 * Throwable carrying only an optional message, with no cause.
 */
package ae.lanlerex.shared.data.network

class ApiException(message: String?) : Throwable(message)
