/*
 * Drives a SwipeRefreshLayout from a SwipeManagerSource. On each pull, listeners are offered the
 * refresh in list order until one accepts, and each offer registers a keyed callback. The spinner
 * stays on while any accepted callback is still pending.
 */
package ae.lanlerex.shared.digest

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SwipeRefreshManager(
    private val layout: SwipeRefreshLayout,
    private val source: SwipeManagerSource
) {

    /**
     * Pending callbacks keyed by a random UUID; when the map empties, the spinner turns off.
     */
    private val callbacks = ConcurrentHashMap<String, OnSwipeRefreshListener.Callback>()

    init {
        layout.setOnRefreshListener {
            // Listeners are asked in turn until one of them starts refreshing
            var started = false
            source.onSwipeRefreshListeners
                .forEach { listener ->
                    if (!started && onRefresh(listener)) {
                        started = true
                    }
                }

            layout.isRefreshing = callbacks.isNotEmpty() && started
        }
    }

    private fun onRefresh(listener: OnSwipeRefreshListener): Boolean {
        val key = UUID.randomUUID().toString()
        val callback = object : OnSwipeRefreshListener.Callback(key) {
            override fun onRefreshFinished() {
                // A second finish call, or one after a decline, returns here and leaves the
                // spinner unchanged.
                callbacks.remove(key)
                    ?: return

                if (callbacks.isEmpty()) {
                    layout.isRefreshing = false
                }
            }
        }
        callbacks[key] = callback
        // A declined offer removes its key, so it never keeps the spinner on.
        return listener.onRefresh(callback).also { if (!it) callbacks.remove(key) }
    }

    val isRefreshing: Boolean
        get() = layout.isRefreshing

}
