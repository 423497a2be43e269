/*
 * Describes a team, its subscriber count and its leagues, each league known only by its id.
 */
package ae.lanlerex.sport.data.model

data class FootballTeam(
    val id: Int,
    val title: String,
    val logo: String,
    val leagues: List<League>,
    val subscribers: Int
) {
    data class League(
        val id: Int
    )
}
