/*
 * Exposes the team details screen's navigation actions, which open a player by id or the past
 * matches for given criteria. Both delegate to graph-wide actions in TwNavGraphDirections.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import androidx.navigation.NavDirections

abstract class TeamDetailsFragmentDirections {

    companion object {
        fun twGoToPlayer(playerId: Int): NavDirections = TwNavGraphDirections.twGoToPlayer(playerId)

        fun twSportOpenPastMatches(criteria: MatchesCriteria): NavDirections = TwNavGraphDirections.twSportOpenPastMatches(criteria)
    }
}
