/*
 * Fetches a league's football standings page by page from Api and turns each JSON result into a
 * FootballStanding with a nested Team. getLeagueTableByLeagueId makes one request on the IO
 * dispatcher and maps its results into an ItemsPage, marking failure through throwable when the
 * response is null. fetchAllStandings calls it repeatedly and collects every row. It then sorts
 * the rows and buckets them by group into a map whose keys follow the sorted group order.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.model.FootballStanding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FootballStandingRepository(private val api: Api) {

    // Function to map a JSON object to FootballStanding
    private val footballLeagueStandingMapping: (JSONObject) -> FootballStanding = {
        val id: Int = it.getInt("id")
        val league: Int = it.getInt("league")
        val team: FootballStanding.Team = parseTeam(it.getJSONObject("team"))
        val rank: Int = it.getInt("rank")
        val matchesPlayed: Int = it.getInt("matches_played")
        val draw: Int = it.getInt("draw")
        val goalsAgainst: Int = it.getInt("goals_against")
        val goalsDiff: Int = it.getInt("goals_diff")
        val goalsFor: Int = it.getInt("goals_for")
        val group: String = it.getString("group")
        val lose: Int = it.getInt("lose")
        val points: Int = it.getInt("points")
        val win: Int = it.getInt("win")
        FootballStanding(
            id = id,
            league = league,
            team = team,
            rank = rank,
            matchesPlayed = matchesPlayed,
            win = win,
            draw = draw,
            lose = lose,
            group = group,
            goalsFor = goalsFor,
            goalsAgainst = goalsAgainst,
            goalsDiff = goalsDiff,
            points = points
        )
    }

    // Function to parse a JSON object to a Team
    private fun parseTeam(jObj: JSONObject): FootballStanding.Team {
        // Like the getInt and getString calls in the standing mapping, these throw JSONException
        // if a key is missing or has the wrong type. Nothing in this class catches it, so one
        // malformed row ends the whole request.
        val id = jObj.getInt("id")
        val title = jObj.getString("title")
        val logo = jObj.getString("logo")
        val subscribers = jObj.getInt("subscribers")
        return FootballStanding.Team(
            id = id,
            title = title,
            logo = logo,
            subscribers = subscribers
        )
    }

    // Loads every page of the league table and groups the standings, sorted by group and rank
    suspend fun fetchAllStandings(leagueId: Int): Map<String, MutableList<FootballStanding>> {

        // Holds rows from all pages in arrival order; the sort below fixes their final order.
        val list = mutableListOf<FootballStanding>()
        var page = 1
        // Pages are requested one at a time from 1 until hasNext is false. If any page fails,
        // an empty map is returned, as when the first page fails, never a partial table.
        do {
            val result = getLeagueTableByLeagueId(leagueId, page)
            if (result.throwable != null) return mutableMapOf()
            list.addAll(result.list)
            if (result.hasNext)
                page += 1
            else
                break
        } while (true)

        val groupedStandings = mutableMapOf<String, ArrayList<FootballStanding>>()

        // Sorts by group string first and rank second, so rows A/2, B/1, A/1 become A/1, A/2, B/1.
        val sortedStandings = list.sortedWith(compareBy({ it.group }, { it.rank }))
        sortedStandings.forEach { standing ->
            val groupKey = standing.group
            // mutableMapOf keeps insertion order, so groups come out in sorted order and each
            // group's list stays ranked ascending.
            if (groupedStandings.containsKey(groupKey)) {
                groupedStandings[groupKey]?.add(standing)
            } else {
                groupedStandings[groupKey] = arrayListOf(standing)
            }
        }

        return groupedStandings
    }

    suspend fun getLeagueTableByLeagueId(leagueId: Int, page: Int): ItemsPage<FootballStanding> {
        return withContext(Dispatchers.IO) {
            val result = ItemsPage<FootballStanding>(false, ArrayList())
            // Requests 30 rows per page; a null response is treated as a failed page.
            val standingResponse = api.getFootballLeagueStanding(page, 30, leagueId)
            if (standingResponse != null) {
                val results = standingResponse.results
                for (index in 0 until results.length()){
                    val jsonObject = results.getJSONObject(index)
                    val mappedData = footballLeagueStandingMapping.invoke(jsonObject)
                    result.list.add(mappedData)
                }
                // hasNext depends only on whether the next field is present, not on how many rows
                // came back.
                result.hasNext = standingResponse.next != null
            } else {
                result.throwable = Throwable("some response details")
            }
            result
        }
    }
}
