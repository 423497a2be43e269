/*
 * Carries an HTTP status code as a throwable Error.
 */
package ae.lanlerex.news.data.api.service

class HttpError(val code: Int): Error() {
    override fun toString() = "HttpError code: $code"
}
