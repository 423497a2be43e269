/*
 * Builds the navigation actions that leave the explore screen. Each private data class pairs one
 * action id with the arguments that action needs, packed into a Bundle under fixed keys. The
 * companion object is the only way to create them and returns each as plain NavDirections. Some
 * companion methods hand off to the graph-wide TwNavGraphDirections instead of defining their own
 * action. The Bundle keys have to match the argument names the destination screens read.
 */
package ae.lanlerex.sport.fragment.explore

import ae.lanlerex.sport.R
import ae.lanlerex.sport.TwNavGraphDirections
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.League

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

class ExploreFragmentDirections private constructor() {
  /**
   * Each of these classes holds just the argument for its action; getArguments builds a fresh
   * Bundle on every call.
   */
  private data class TwActionExploreFragToLeagueDetailsFrag(
    public val leagueId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.tw_action_explore_frag_to_league_details_frag

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("leagueId", this.leagueId)
        return result
      }
  }

  private data class TwActionTwExplorefragmentToTwFragmentPlayer(
    public val playerId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.tw_action_tw_explorefragment_to_tw_fragment_player

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("playerId", this.playerId)
        return result
      }
  }

  private data class TwActionTeamListToTeamListDetails(
    public val teamId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.tw_action_team_list_to_team_list_details

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("teamId", this.teamId)
        return result
      }
  }

  private data class TwActionPlayerListToPlayerDetails(
    public val playerId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.tw_action_player_list_to_player_details

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("playerId", this.playerId)
        return result
      }
  }

  /**
   * The only action here whose argument is an object rather than an Int, so the argument has to be
   * packed by type.
   */
  private data class TwActionTournament(
    public val league: League
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.tw_action_tournament

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable; a League that is neither makes getArguments
        // throw, which fails the navigation call.
        if (Parcelable::class.java.isAssignableFrom(League::class.java)) {
          result.putParcelable("league", this.league as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(League::class.java)) {
          result.putSerializable("league", this.league as Serializable)
        } else {
          throw UnsupportedOperationException(League::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Callers get NavDirections, never the private classes, so navigate() needs only the action id
   * and the arguments.
   */
  public companion object {
    public fun twActionExploreFragToLeagueDetailsFrag(leagueId: Int): NavDirections =
        TwActionExploreFragToLeagueDetailsFrag(leagueId)

    public fun twActionTwExplorefragmentToTwFragmentPlayer(playerId: Int): NavDirections =
        TwActionTwExplorefragmentToTwFragmentPlayer(playerId)

    public fun twActionTeamListToTeamListDetails(teamId: Int): NavDirections =
        TwActionTeamListToTeamListDetails(teamId)

    public fun twActionPlayerListToPlayerDetails(playerId: Int): NavDirections =
        TwActionPlayerListToPlayerDetails(playerId)

    public fun twActionTournament(league: League): NavDirections = TwActionTournament(league)

    /**
     * These methods reuse actions defined at graph level, so the same destinations can be reached
     * from other screens.
     */
    public fun twGoToLeague(leagueId: Int): NavDirections =
        TwNavGraphDirections.twGoToLeague(leagueId)

    /**
     * This action takes no arguments, so its arguments Bundle is empty.
     */
    public fun goToPastEvents(): NavDirections = ActionOnlyNavDirections(R.id.goToPastEvents)

    public fun twGoToPlayer(playerId: Int): NavDirections =
        TwNavGraphDirections.twGoToPlayer(playerId)

    public fun twGoToTeam(teamId: Int): NavDirections = TwNavGraphDirections.twGoToTeam(teamId)

    public fun twGoToAddFavorites(favoriteType: FavoriteType): NavDirections =
        TwNavGraphDirections.twGoToAddFavorites(favoriteType)

    public fun twGoToFavorites(): NavDirections = TwNavGraphDirections.twGoToFavorites()
  }
}
