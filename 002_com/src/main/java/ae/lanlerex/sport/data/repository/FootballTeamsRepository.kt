/*
 * Loads football teams from Api on the IO dispatcher: one team by id, a page from the favorites
 * listing, or a page of a league's teams. Both paged calls follow one pattern. Each requests 30
 * items, maps every JSON result with toTeam, sets hasNext from the next link, and records a
 * throwable with an empty list when the response is null.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.api.toTeam
import ae.lanlerex.sport.data.model.FootballTeam as Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootballTeamsRepository(private val api: Api) {

    suspend fun getTeamByID(id: Int): Team? {
        return withContext(Dispatchers.IO) {
            val response = api.getFootballTeamByID(id)
            // A null response yields null rather than an error, so callers cannot tell a missing
            // team from a failed request.
            response?.toTeam()
        }
    }

    suspend fun getTeams(page: Int): ItemsPage<Team> {
        return withContext(Dispatchers.IO) {
            val result = ItemsPage<Team>(false, ArrayList())
            val jsonResponse = api.getFootballFavoritesTeams(page, 30)
            if (jsonResponse != null) {
                val results = jsonResponse.results
                for (index in 0 until results.length()){
                    val jsonObject = results.getJSONObject(index)
                    val mappedData = jsonObject.toTeam()
                    result.list.add(mappedData)
                }
                result.hasNext = jsonResponse.next != null
            } else {
                // On failure the list stays empty and hasNext stays false, so callers must check
                // throwable to tell it apart from an empty page.
                result.throwable = Throwable("some response details")
            }
            result
        }
    }

    suspend fun getTeamsByLeagueID(leagueID: Int, page: Int): ItemsPage<Team> {
        return withContext(Dispatchers.IO) {
            val result = ItemsPage<Team>(false, ArrayList())
            val jsonResponse = api.getFootballTeamsByLeagueID(leagueID, page, 30)
            if (jsonResponse != null) {
                val results = jsonResponse.results
                for (index in 0 until results.length()){
                    val jsonObject = results.getJSONObject(index)
                    val mappedData = jsonObject.toTeam()
                    result.list.add(mappedData)
                }
                result.hasNext = jsonResponse.next != null
            } else {
                result.throwable = Throwable("some response details")
            }
            result
        }
    }
}
