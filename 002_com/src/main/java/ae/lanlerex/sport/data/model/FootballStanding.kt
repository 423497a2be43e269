/*
 * Models one row of a league table (a team's rank, match results, goals and points), with the team
 * held as a nested type whose equality is hand-written over all four of its fields.
 */
package ae.lanlerex.sport.data.model

data class FootballStanding(
    val id: Int,
    val league: Int,
    val team: Team,
    val rank: Int,
    val matchesPlayed: Int,
    val win: Int,
    val draw: Int,
    val lose: Int,
    val group: String,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalsDiff: Int,
    val points: Int
) {
    data class Team(
        val id: Int,
        val title: String,
        val logo: String,
        val subscribers: Int
    ) {
        // Requires the exact same class, not just an instance of Team
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Team

            if (id != other.id) return false
            if (title != other.title) return false
            if (logo != other.logo) return false
            return subscribers == other.subscribers
        }

        /**
         * Folds the fields in the same order as equals, as ((id*31 + title hash)*31 + logo
         * hash)*31 + subscribers, so teams that compare equal also hash the same.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + logo.hashCode()
            result = 31 * result + subscribers
            return result
        }
    }
}
