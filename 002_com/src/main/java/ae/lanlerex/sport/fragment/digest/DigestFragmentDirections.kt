/*
 * Supplies NavDirections for the digest screen. twGoToExplore and twGoToStart build argument-free
 * directions from their own action ids. The favorites, league, player and team actions delegate to
 * TwNavGraphDirections, passing any Int id unchanged.
 */
package ae.lanlerex.sport.fragment.digest

import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DigestFragmentDirections private constructor() {
  companion object {
    fun twGoToExplore(): NavDirections = ActionOnlyNavDirections(R.id.twGoToExplore)

    fun twGoToFavorites(): NavDirections = TwNavGraphDirections.twGoToFavorites()

    fun twGoToLeague(leagueId: Int): NavDirections = TwNavGraphDirections.twGoToLeague(leagueId)

    fun twGoToPlayer(playerId: Int): NavDirections = TwNavGraphDirections.twGoToPlayer(playerId)

    fun twGoToStart(): NavDirections = ActionOnlyNavDirections(R.id.twGoToStart)

    fun twGoToTeam(teamId: Int): NavDirections = TwNavGraphDirections.twGoToTeam(teamId)
  }
}
