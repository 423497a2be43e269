/*
 * Builds an EventPastViewModel for the Match passed to this factory's constructor.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.data.model.Match

class EventPastViewModelFactory(private val match: Match) : SafeViewModelFactory() {
    override fun createImpl() = EventPastViewModel(match)
}
