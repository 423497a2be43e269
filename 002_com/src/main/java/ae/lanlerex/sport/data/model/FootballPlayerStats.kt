/*
 * Holds one player's season statistics: the id and nested player are fixed, while season and every
 * counter are var, so they can be changed in place.
 */
package ae.lanlerex.sport.data.model

data class FootballPlayerStats(
    val id: Int,
    val player: Player,
    var season: Int,
    var gp: Int,
    var gs: Int,
    var mins: Int,
    var g: Int,
    var a: Int,
    var sht: Int,
    var sog: Int,
    var fc: Int,
    var fs: Int,
    var y: Int,
    var r: Int,
    var pka: Int,
    var pkg: Int,
    var tck: Int,
    var int: Int
) {
    data class Player(
        val id: Int,
        val first_name: String,
        val last_name: String,
        val name: String,
        val photo: String,
        val position: String
    )
}
