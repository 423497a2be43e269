/*
 * Pulls football player statistics from the paged Api on the IO dispatcher and merges them per
 * player. Both public fetchers pass a page-fetching lambda to gatherPlayerStats. That helper
 * requests pages from 1 for as long as next is non-null, parses each JSON entry into
 * FootballPlayerStats, and folds all entries of one player into a HashMap that is local to each
 * call.
 */
package ae.lanlerex.sport.data.repository

import ae.lanlerex.sport.data.api.Api
import ae.lanlerex.sport.data.api.PagingData
import ae.lanlerex.sport.data.model.FootballPlayerStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerStatsRepository(private val api: Api) {
    /**
     * Takes the first merged entry, giving null when nothing came back or any page fetch returned
     * null; HashMap order is unspecified, so if several player ids appeared, which one is returned
     * is not fixed.
     */
    suspend fun fetchAllStatsByPlayer(playerId: Int): FootballPlayerStats? = withContext(Dispatchers.IO) {
        val results = gatherPlayerStats { p -> api.getFootballPlayerStatisticsById(page = p, limit = 30, playerId) }
        results.getOrNull(0)
    }

    suspend fun fetchAllStatsByTeam(teamId: Int): MutableList<FootballPlayerStats> = withContext(Dispatchers.IO) {
        // List order follows the HashMap, not the order the API returned.
        gatherPlayerStats { p -> api.getFootballPlayerStatisticsByTeamId(page = p, limit = 30, teamId) }
    }

    // Fetches every page and sums the stats of each player across all entries.
    private suspend fun gatherPlayerStats(fetch: suspend (Int) -> PagingData?): MutableList<FootballPlayerStats> {
        // Keyed by player id, not entry id; the first entry seen becomes the accumulator and is
        // mutated in place, so it keeps that entry's id.
        val agg = HashMap<Int, FootballPlayerStats>()
        var page = 1
        // A null first page skips the loop and yields an empty list.
        var pagingData = fetch(page)
        while (pagingData != null) {
            val results = pagingData.results
            for (k in 0 until results.length()) {
                // getJSONObject and getInt throw JSONException on a missing key or wrong type,
                // which escapes the whole fetch.
                val item = results.getJSONObject(k)
                val pobj = item.getJSONObject("player")
                val stats = FootballPlayerStats(
                    id = item.getInt("id"),
                    player = FootballPlayerStats.Player(
                        id = pobj.getInt("id"),
                        first_name = pobj.getString("first_name"),
                        last_name = pobj.getString("last_name"),
                        name = pobj.getString("name"),
                        photo = pobj.getString("photo"),
                        position = pobj.getString("position")
                    ),
                    season = item.getInt("season"),
                    gp = item.getInt("GP"),
                    gs = item.getInt("GS"),
                    mins = item.getInt("MINS"),
                    g = item.getInt("G"),
                    a = item.getInt("A"),
                    sht = item.getInt("SHT"),
                    sog = item.getInt("SOG"),
                    fc = item.getInt("FC"),
                    fs = item.getInt("FS"),
                    y = item.getInt("Y"),
                    r = item.getInt("R"),
                    pka = item.getInt("PKA"),
                    pkg = item.getInt("PKG"),
                    tck = item.getInt("TCK"),
                    int = item.getInt("INT")
                )
                // Season keeps the latest value while counters add up: season 2022 with gp 10 plus
                // season 2023 with gp 12 gives season 2023, gp 22.
                agg[stats.player.id]?.let { acc ->
                    acc.season = maxOf(acc.season, stats.season)
                    acc.gp += stats.gp
                    acc.gs += stats.gs
                    acc.mins += stats.mins
                    acc.g += stats.g
                    acc.a += stats.a
                    acc.sht += stats.sht
                    acc.sog += stats.sog
                    acc.fc += stats.fc
                    acc.fs += stats.fs
                    acc.y += stats.y
                    acc.r += stats.r
                    acc.pka += stats.pka
                    acc.pkg += stats.pkg
                    acc.tck += stats.tck
                    acc.int += stats.int
                } ?: run {
                    agg[stats.player.id] = stats
                }
            }
            if (pagingData.next != null) {
                page++
                pagingData = fetch(page)
                // A later page that fails gives no stats at all, as a failed first page does,
                // rather than partial sums.
                if (pagingData == null) return mutableListOf()
            } else {
                // A null next marks the last page.
                break
            }
        }
        return agg.values.toMutableList()
    }
}
