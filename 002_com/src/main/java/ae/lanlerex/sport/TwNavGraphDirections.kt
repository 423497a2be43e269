/*
 * Builds the navigation actions for the app's navigation graph. Each factory in the companion
 * object wraps one argument in a private NavDirections class that pairs a fixed R.id action with a
 * Bundle holding that argument under a fixed key. A caller passes the returned object to a
 * navigation controller, which reads getActionId and getArguments. A new Bundle is built on each
 * getArguments call, so an argument type that cannot be stored fails only then, not when the
 * direction is created. equals and hashCode compare only the single wrapped argument, and only
 * between instances of the same class.
 */
package ae.lanlerex.sport

import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves this class with no instances; callers reach it only through its
 * companion object.
 */
class TwNavGraphDirections private constructor() {
  /**
   * Direction to the live-event destination. Its one Match is stored under the "match" key, which
   * the receiving destination must read.
   */
  private class TwGoToEventLive(
    private val match: Match,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToEventLive

    /**
     * Picks the Bundle method from the declared type Match, not from the runtime instance.
     * Parcelable is tested first, so a type that implements both interfaces goes through
     * putParcelable. If Match implements neither, this throws UnsupportedOperationException when
     * navigation asks for the arguments.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Match::class.java)) {
        result.putParcelable("match", this.match as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Match::class.java)) {
        result.putSerializable("match", this.match as Serializable)
      } else {
        throw UnsupportedOperationException(Match::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Two directions are equal when they are the same class and hold equal matches by
     * Match.equals. This lets a direction be compared or used as a map key.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToEventLive) return false

      if (match != other.match) return false

      return true
    }

    public override fun hashCode(): Int {
      // The hash comes only from the match, which keeps it consistent with equals: equal
      // directions give equal hashes.
      var result = match.hashCode()
      return result
    }

    public override fun toString(): String = "TwGoToEventLive(match=$match)"
  }

  /**
   * Past-event variant. Its Bundle has the same "match" key and shape as the live variant; only
   * the action id differs, and that id decides the destination.
   */
  private class TwGoToEventPast(
    private val match: Match,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToEventPast

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Match::class.java)) {
        result.putParcelable("match", this.match as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Match::class.java)) {
        result.putSerializable("match", this.match as Serializable)
      } else {
        throw UnsupportedOperationException(Match::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToEventPast) return false

      if (match != other.match) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = match.hashCode()
      return result
    }

    public override fun toString(): String = "TwGoToEventPast(match=$match)"
  }

  /**
   * Special-event variant. It is built from a Match the same way as the live and past directions
   * but targets its own action id.
   */
  private class TwGoToEventSpecial(
    private val match: Match,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToEventSpecial

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Match::class.java)) {
        result.putParcelable("match", this.match as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Match::class.java)) {
        result.putSerializable("match", this.match as Serializable)
      } else {
        throw UnsupportedOperationException(Match::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToEventSpecial) return false

      if (match != other.match) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = match.hashCode()
      return result
    }

    public override fun toString(): String = "TwGoToEventSpecial(match=$match)"
  }

  /**
   * Upcoming-event variant. It carries the same "match" argument as the other three event
   * directions.
   */
  private class TwGoToEventUpcoming(
    private val match: Match,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToEventUpcoming

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Match::class.java)) {
        result.putParcelable("match", this.match as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Match::class.java)) {
        result.putSerializable("match", this.match as Serializable)
      } else {
        throw UnsupportedOperationException(Match::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToEventUpcoming) return false

      if (match != other.match) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = match.hashCode()
      return result
    }

    public override fun toString(): String = "TwGoToEventUpcoming(match=$match)"
  }

  /**
   * Direction to a league screen by numeric id. Bundle.putInt stores a primitive directly, so this
   * getArguments has no type checks and cannot throw.
   */
  private class TwGoToLeague(
    private val leagueId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToLeague

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("leagueId", this.leagueId)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToLeague) return false

      if (leagueId != other.leagueId) return false

      return true
    }

    public override fun hashCode(): Int {
      // The hash is the id itself; for example, leagueId 42 hashes to 42, and two directions with
      // id 42 are equal.
      var result = leagueId
      return result
    }

    public override fun toString(): String = "TwGoToLeague(leagueId=$leagueId)"
  }

  /**
   * Direction to a player screen, keyed by an Int under "playerId". Any Int is accepted, including
   * zero or negative values, with no range check.
   */
  private class TwGoToPlayer(
    private val playerId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToPlayer

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("playerId", this.playerId)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToPlayer) return false

      if (playerId != other.playerId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = playerId
      return result
    }

    public override fun toString(): String = "TwGoToPlayer(playerId=$playerId)"
  }

  /**
   * Direction to a team screen, keyed by an Int under "teamId". Like the player direction, it
   * stores a primitive and cannot fail while building arguments.
   */
  private class TwGoToTeam(
    private val teamId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToTeam

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("teamId", this.teamId)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToTeam) return false

      if (teamId != other.teamId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = teamId
      return result
    }

    public override fun toString(): String = "TwGoToTeam(teamId=$teamId)"
  }

  /**
   * Direction to a tournament screen that passes the whole League object under "league". By
   * contrast, TwGoToLeague passes only an Int id.
   */
  private class TwGoToTournament(
    private val league: League,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToTournament

    public override fun getArguments(): Bundle {
      val result = Bundle()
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToTournament) return false

      // Equality delegates to League.equals, so what counts as the same tournament depends on how
      // League defines equality.
      if (league != other.league) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = league.hashCode()
      return result
    }

    public override fun toString(): String = "TwGoToTournament(league=$league)"
  }

  /**
   * Direction that opens a past-matches list filtered by a MatchesCriteria under the "criteria"
   * key. Its action id resource uses a snake_case name, unlike the camelCase ids of the other
   * actions.
   */
  private class TwSportOpenPastMatches(
    private val criteria: MatchesCriteria,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.tw_sport_open_past_matches

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MatchesCriteria::class.java)) {
        result.putParcelable("criteria", this.criteria as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MatchesCriteria::class.java)) {
        result.putSerializable("criteria", this.criteria as Serializable)
      } else {
        throw UnsupportedOperationException(MatchesCriteria::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwSportOpenPastMatches) return false

      if (criteria != other.criteria) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = criteria.hashCode()
      return result
    }

    public override fun toString(): String = "TwSportOpenPastMatches(criteria=$criteria)"
  }

  /**
   * Factories for every action. Each is declared to return NavDirections, so callers never see the
   * private implementing classes.
   */
  public companion object {
    /**
     * Favorites takes no argument, so it uses the library ActionOnlyNavDirections, which gives
     * just the action id and an empty Bundle.
     */
    public fun twGoToFavorites(): NavDirections =
        ActionOnlyNavDirections(R.id.twGoToFavorites)

    public fun twGoToPlayer(playerId: Int): NavDirections = TwGoToPlayer(playerId)

    public fun twGoToTeam(teamId: Int): NavDirections = TwGoToTeam(teamId)

    public fun twGoToLeague(leagueId: Int): NavDirections = TwGoToLeague(leagueId)

    public fun twGoToTournament(league: League): NavDirections = TwGoToTournament(league)

    public fun twGoToEventLive(match: Match): NavDirections = TwGoToEventLive(match)

    public fun twGoToEventUpcoming(match: Match): NavDirections = TwGoToEventUpcoming(match)

    public fun twGoToEventPast(match: Match): NavDirections = TwGoToEventPast(match)

    public fun twGoToEventSpecial(match: Match): NavDirections = TwGoToEventSpecial(match)

    /**
     * Creates a TwGoToAddFavorites, which is declared after the companion object; Kotlin allows
     * this reference because declaration order inside a class does not matter.
     */
    public fun twGoToAddFavorites(favoriteType: FavoriteType): NavDirections =
        TwGoToAddFavorites(favoriteType)

    public fun twSportOpenPastMatches(criteria: MatchesCriteria): NavDirections =
        TwSportOpenPastMatches(criteria)
  }

  /**
   * Direction to the add-favorites screen, carrying which FavoriteType to add under
   * "favoriteType". If FavoriteType is an enum, it is Serializable through java.lang.Enum and
   * takes the putSerializable branch.
   */
  private class TwGoToAddFavorites(
    private val favoriteType: FavoriteType,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.twGoToAddFavorites

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java)) {
        result.putParcelable("favoriteType", this.favoriteType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
        result.putSerializable("favoriteType", this.favoriteType as Serializable)
      } else {
        throw UnsupportedOperationException(FavoriteType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TwGoToAddFavorites) return false

      // Compares the stored types with FavoriteType.equals. For an enum, that means identity of
      // the constant, so any two directions built with the same constant are equal.
      if (favoriteType != other.favoriteType) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = favoriteType.hashCode()
      return result
    }

    public override fun toString(): String = "TwGoToAddFavorites(favoriteType=$favoriteType)"
  }
}
