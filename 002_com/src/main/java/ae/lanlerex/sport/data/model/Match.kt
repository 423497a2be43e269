/*
 * Models a match and maps the API's short status codes to a coarse State. Status.fromString turns
 * a code into a Status, and state is read from that Status. The extension functions build display
 * text from the nullable score strings. Scores are stored as strings, so the secondary constructor
 * turns its Int scores into text.
 */
package ae.lanlerex.sport.data.model

import java.io.Serializable

/**
 * A football match as the list and event screens show it. The second constructor takes the names
 * the JSON mapping (toMatch) uses. Serializable, so it travels as a navigation argument.
 */
data class Match(
    val id: Int,
    val status: Status,
    val homeTeamId: Int,
    val homeTeamName: String,
    val homeTeamImage: String,
    val awayTeamId: Int,
    val awayTeamName: String,
    val awayTeamImage: String,
    val homeScore: String?,
    val homeScorePenalty: String?,
    val awayScore: String?,
    val awayScorePenalty: String?,
    val elapsedTime: String,
    val startDate: String,
    val startTime: String,
    val league: String,
    val leagueImage: String,
    val location: String?,
    val plannedDate: String
) : Serializable {

    /**
     * A nullable Int score is converted only when present, so a missing score stays null instead
     * of becoming the text "null". For example, a homeTeamScore of 2 becomes "2".
     */
    constructor(
        id: Int, status: Status, homeTeamId: Int, homeTeamTitle: String, homeTeamLogo: String,
        awayTeamId: Int, awayTeamTitle: String, awayTeamLogo: String, homeTeamScore: Int?,
        homeTeamPenaltyScore: Int?, awayTeamScore: Int?, awayTeamPenaltyScore: Int?, elapsed: String,
        date: String, time: String, leagueTitle: String, leagueLogo: String, venue: String?, apiDate: String
    ) : this(
        id, status, homeTeamId, homeTeamTitle, homeTeamLogo, awayTeamId, awayTeamTitle, awayTeamLogo,
        homeTeamScore?.toString(), homeTeamPenaltyScore?.toString(), awayTeamScore?.toString(),
        awayTeamPenaltyScore?.toString(), elapsed, date, time, leagueTitle, leagueLogo, venue, apiDate
    )

    /**
     * This value is computed on each access rather than stored as a constructor property. Because
     * of that, it takes no part in the data class's equals, hashCode or copy.
     */
    val state: State get() = status.state

    /**
     * Returns true only when both penalty scores are present. If only one side has a penalty
     * score, the match counts as having no penalties.
     */
    fun hasPenalties() = homeScorePenalty != null && awayScorePenalty != null

    enum class State { PAST, LIVE, UPCOMING, SPECIAL }

    /** The API's short_status codes and the screen each one opens. */
    enum class Status(val code: String, val state: State) {
        NOT_STARTED_STATUS("NS", State.UPCOMING),
        TO_BE_DEFINED_STATUS("TBD", State.UPCOMING),
        FIRST_HALF_STATUS("1H", State.LIVE),
        HALF_TIME_STATUS("HT", State.LIVE),
        SECOND_HALF_STATUS("2H", State.LIVE),
        EXTRA_TIME_STATUS("ET", State.LIVE),
        BREAK_TIME_STATUS("BT", State.LIVE),
        PENALTY_STATUS("P", State.LIVE),
        LIVE_STATUS("LIVE", State.LIVE),
        FINISHED_STATUS("FT", State.PAST),
        FINISHED_AFTER_EXTRA_TIME_STATUS("AET", State.PAST),
        FINISHED_AFTER_PENALTY_STATUS("PEN", State.PAST),
        SUSPENDED_STATUS("SUSP", State.SPECIAL),
        INTERRUPTED_STATUS("INT", State.SPECIAL),
        POSTPONED_STATUS("PST", State.SPECIAL),
        CANCELED_STATUS("CANC", State.SPECIAL),
        ABANDONED_STATUS("ABD", State.SPECIAL),
        TECHNICAL_LOSS_STATUS("AWD", State.SPECIAL),
        WALK_OVER_STATUS("WO", State.SPECIAL);

        companion object {
            /**
             * Searches all constants in turn for an exact, case-sensitive code. An unknown code
             * such as "ft" throws instead of falling back to a default.
             */
            fun fromString(code: String): Status =
                values().firstOrNull { it.code == code } ?: throw IllegalArgumentException("unknown match status $code")
        }
    }
}

/**
 * Returns null unless both penalty scores exist. For example, "4" and "3" give "4 : 3".
 */
fun Match.scorePenaltyToString() : String? {
    return if ((this.homeScorePenalty != null) && (this.awayScorePenalty != null))
        this.homeScorePenalty + " : " + this.awayScorePenalty
    else
        null
}

/**
 * Returns "- : -" when either score is missing, as for an upcoming match that has no score yet.
 */
fun Match.scoreToString() : String {
    return if ((this.homeScore != null) && (this.awayScore != null))
        this.homeScore + " : " + this.awayScore
    else
        "- : -"
}
