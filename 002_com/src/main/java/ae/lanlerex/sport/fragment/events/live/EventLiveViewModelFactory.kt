/*
 * Builds an EventLiveViewModel around the given match through SafeViewModelFactory's createImpl
 * hook.
 */
package ae.lanlerex.sport.fragment.events.live

import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.data.model.Match

class EventLiveViewModelFactory(
    private val match: Match,
) : SafeViewModelFactory() {
    override fun createImpl() = EventLiveViewModel(
        match = match,
    )
}
