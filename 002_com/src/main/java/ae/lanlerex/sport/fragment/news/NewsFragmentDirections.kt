/*
 * Navigation actions from the news screen, each delegating to the matching global action in
 * TwNavGraphDirections; the private constructor leaves the companion functions as the only entry
 * point.
 */
package ae.lanlerex.sport.fragment.news

import ae.lanlerex.sport.TwNavGraphDirections

import androidx.navigation.NavDirections

class NewsFragmentDirections private constructor() {
  companion object {
    public fun twGoToFavorites(): NavDirections = TwNavGraphDirections.twGoToFavorites()

    public fun twGoToLeague(leagueId: Int): NavDirections =
        TwNavGraphDirections.twGoToLeague(leagueId)

    public fun twGoToPlayer(playerId: Int): NavDirections =
        TwNavGraphDirections.twGoToPlayer(playerId)

    public fun twGoToTeam(teamId: Int): NavDirections = TwNavGraphDirections.twGoToTeam(teamId)
  }
}
