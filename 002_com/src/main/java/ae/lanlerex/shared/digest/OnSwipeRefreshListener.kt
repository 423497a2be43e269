/*
 * Swipe-refresh participant: onRefresh reports whether it started, and Callback signals when it
 * finishes.
 */
package ae.lanlerex.shared.digest

interface OnSwipeRefreshListener {

    abstract class Callback(
        internal val key: String
    ) {
        abstract fun onRefreshFinished()
    }

    fun onRefresh(callback: Callback): Boolean

}
