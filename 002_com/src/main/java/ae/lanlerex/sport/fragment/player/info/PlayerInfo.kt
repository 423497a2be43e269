/*
 * Holds a player's loaded details: the position text and the teams listed as rows.
 */
package ae.lanlerex.sport.fragment.player.info

data class PlayerInfo(
    val id: Int,
    val subscribers: Int,
    val position: String,
    val teams: List<Team>
) {
    data class Team(
        val id: Int,
        val title: String,
        val logo: String,
        val subscribers: Int
    )
}
