/*
 * Exposes the player screen's navigation actions as static calls, each passing its argument
 * unchanged to the matching TwNavGraphDirections action.
 */
package ae.lanlerex.sport.fragment.player

import ae.lanlerex.sport.TwNavGraphDirections
import androidx.navigation.NavDirections

/** @suppress */
class PlayerFragmentDirections private constructor() {
  /**
   * The private constructor means these companion functions are the only way to use this class.
   */
  companion object {
    fun twGoToLeague(leagueId: Int): NavDirections =
            TwNavGraphDirections.twGoToLeague(leagueId)

    fun twGoToTeam(teamId: Int): NavDirections =
            TwNavGraphDirections.twGoToTeam(teamId)

    fun twGoToPlayer(playerId: Int): NavDirections =
            TwNavGraphDirections.twGoToPlayer(playerId)

    fun twGoToFavorites(): NavDirections =
            TwNavGraphDirections.twGoToFavorites()
  }
}
