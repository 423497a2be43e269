/*
 * Navigation actions available from the past matches screen. Each one forwards to the matching
 * graph-wide action in TwNavGraphDirections with the same id. The private constructor leaves only
 * the companion functions for use.
 */
package ae.lanlerex.sport.fragment.matches.past

import ae.lanlerex.sport.TwNavGraphDirections
import androidx.navigation.NavDirections

class PastMatchesFragmentDirections private constructor() {
  companion object {
    fun twGoToFavorites(): NavDirections = TwNavGraphDirections.twGoToFavorites()

    fun twGoToLeague(leagueId: Int): NavDirections = TwNavGraphDirections.twGoToLeague(leagueId)

    fun twGoToPlayer(playerId: Int): NavDirections = TwNavGraphDirections.twGoToPlayer(playerId)

    fun twGoToTeam(teamId: Int): NavDirections = TwNavGraphDirections.twGoToTeam(teamId)
  }
}
