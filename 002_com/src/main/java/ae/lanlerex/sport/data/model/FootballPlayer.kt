/*
 * Holds a football player's id, names, photo, position and subscriber count.
 */
package ae.lanlerex.sport.data.model

data class FootballPlayer(
    val id: Int,
    private val firstName: String,
    private val lastName: String,
    val name: String,
    val photo: String,
    val position: String,
    val subscribers: Int
)
