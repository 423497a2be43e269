/*
 * Routes to the past-event destination by delegating to the graph-wide action with the chosen
 * Match.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.Match

import androidx.navigation.NavDirections

abstract class PastEventsFragmentDirections {
    companion object {
        fun twGoToEventPast(
            match: Match
        ): NavDirections = TwNavGraphDirections.twGoToEventPast(match)
    }
}
