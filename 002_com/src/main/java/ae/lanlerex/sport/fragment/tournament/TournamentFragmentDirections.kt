/*
 * Gives the tournament screen the navigation graph's global actions. Each function delegates to
 * TwNavGraphDirections with a player, league or team id, or with no id for favorites. The private
 * constructor leaves only the companion functions usable.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.sport.TwNavGraphDirections
import androidx.navigation.NavDirections

class TournamentFragmentDirections private constructor() {
    companion object {
        fun twGoToPlayer(playerId: Int): NavDirections {
            return TwNavGraphDirections.twGoToPlayer(playerId)
        }

        fun twGoToLeague(leagueId: Int): NavDirections {
            return TwNavGraphDirections.twGoToLeague(leagueId)
        }

        fun twGoToTeam(teamId: Int): NavDirections {
            return TwNavGraphDirections.twGoToTeam(teamId)
        }

        fun twGoToFavorites(): NavDirections {
            return TwNavGraphDirections.twGoToFavorites()
        }
    }
}
