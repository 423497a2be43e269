/*
 * Supplies the refresh listeners, in list order, and the refreshing state to the swipe refresh
 * manager.
 */
package ae.lanlerex.shared.digest

interface SwipeManagerSource {

    val onSwipeRefreshListeners: List<OnSwipeRefreshListener>

    val isRefreshing: Boolean

}
