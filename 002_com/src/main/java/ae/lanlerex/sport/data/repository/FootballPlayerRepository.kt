/*
 * Loads football players from Api on the IO dispatcher: a single player as a FootballPlayer or as
 * PlayerInfo, and pages of 30 players (favourites or one team) collected into ItemsPage.
 * PlayerInfo is built here by playerInfoMapping, which hands the teams array to parseTeam; every
 * other conversion goes through toPlayer.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.api.toPlayer
import ae.lanlerex.sport.data.model.FootballPlayer as Player
import ae.lanlerex.sport.fragment.player.info.PlayerInfo
import ae.lanlerex.sport.fragment.player.info.PlayerInfo.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class FootballPlayerRepository(val api: Api) {
    /**
     * Reads id, subscribers, position and teams from the player JSON; a missing key or a value of
     * the wrong type makes the org.json getter throw, and that exception leaves getPlayerInfo.
     */
    private val playerInfoMapping: (JSONObject) -> PlayerInfo = {
        PlayerInfo(
            it.getInt("id"),
            it.getInt("subscribers"),
            it.getString("position"),
            parseTeam(it.getJSONArray("teams"))
        )
    }

    /**
     * Keeps the array's order with one Team per element, so an empty array gives an empty list.
     */
    private fun parseTeam(array: JSONArray): List<Team> {
        val list = ArrayList<Team>()
        val length = array.length()
        for (i in 0 until length) {
            val item = array.getJSONObject(i)
            list.add(
                Team(
                    item.getInt("id"),
                    item.getString("title"),
                    item.getString("logo"),
                    item.getInt("subscribers")
                )
            )
        }
        return list
    }


    suspend fun getPlayer(playerId: Int) = withContext(Dispatchers.IO) {
        api.getFootballPlayer(playerId)?.let {
            it.toPlayer()
        }
    }

    /**
     * Calls the same endpoint as getPlayer but maps the result to PlayerInfo; a null response
     * yields null.
     */
    suspend fun getPlayerInfo(playerId: Int) = withContext(Dispatchers.IO) {
        api.getFootballPlayer(playerId)?.let {
            playerInfoMapping(it)
        }
    }

    suspend fun getPlayers(page: Int) = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Player>(false, ArrayList())
        api.getFootballFavoritesPlayers(page, 30)?.let {
            val array = it.results
            val length = array.length()
            for (i in 0 until length) {
                val item = array.getJSONObject(i)
                itemsPage.list.add(item.toPlayer())
            }
            itemsPage.hasNext = it.next != null
        } ?: run {
            itemsPage.throwable = Throwable("some response details")
        }
        itemsPage
    }

    suspend fun getPlayersByTeamId(teamId: Int, page: Int) = withContext(Dispatchers.IO) {
        val itemsPage = ItemsPage<Player>(false, ArrayList())
        // The arguments are page, a page size of 30, then teamId; a null response gives an empty
        // page with throwable set and hasNext false.
        api.getFootballPlayersByTeamId(page, 30, teamId)?.let {
            val array = it.results
            val length = array.length()
            for (i in 0 until length) {
                val item = array.getJSONObject(i)
                itemsPage.list.add(item.toPlayer())
            }
            itemsPage.hasNext = it.next != null
        } ?: run {
            itemsPage.throwable = Throwable("some response details")
        }
        itemsPage
    }


}
