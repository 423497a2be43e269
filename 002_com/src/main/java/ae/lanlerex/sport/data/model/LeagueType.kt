/*
 * Maps a league status string to CUP or LEAGUE by exact, case-sensitive match; any other string
 * gives NONE.
 */
package ae.lanlerex.sport.data.model

enum class LeagueType{
    CUP, LEAGUE, NONE;
    companion object {
        private val cup = listOf("Cup")
        private val league = listOf("League")
        fun fromLeague(status: String): LeagueType {
            return when(status){
                in cup -> CUP
                in league -> LEAGUE
                else -> NONE
            }
        }
    }
}
