/*
 * Exposes the graph-wide navigation actions from the league details screen, each passing its id
 * argument to TwNavGraphDirections; the private constructor leaves only these companion functions.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import ae.lanlerex.sport.TwNavGraphDirections
import androidx.navigation.NavDirections

class LeagueDetailsFragmentDirections private constructor() {
  companion object {
    fun twGoToFavorites(): NavDirections = TwNavGraphDirections.twGoToFavorites()

    fun twGoToLeague(leagueId: Int): NavDirections = TwNavGraphDirections.twGoToLeague(leagueId)

    fun twGoToPlayer(playerId: Int): NavDirections = TwNavGraphDirections.twGoToPlayer(playerId)

    fun twGoToTeam(teamId: Int): NavDirections = TwNavGraphDirections.twGoToTeam(teamId)
  }
}
