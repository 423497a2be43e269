/*
 * Loads a team's players into the shared LiveData, one page at a time. The first call has a null
 * key and tries the team's stats list, publishing it as one complete page. If that list is empty,
 * it falls back to the paged player endpoint. Later calls pass back the returned Page and append.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.data.model.FootballPlayerStats
import ae.lanlerex.sport.data.repository.FootballPlayerRepository
import ae.lanlerex.sport.data.repository.PlayerStatsRepository
import androidx.lifecycle.MutableLiveData

class PlayersRemoteMediator(
    private val teamId: Int,
    private val playerStatsRepository: PlayerStatsRepository,
    private val playerRepository: FootballPlayerRepository,
    private val data: MutableLiveData<List<FootballPlayer>>
) : RemoteMediator {

    data class Page(val nextPageIndex: Int?)

    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        if (page == null) {
            val statsList = playerStatsRepository.fetchAllStatsByTeam(teamId)
            if (statsList.isNotEmpty()) {
                // Players with the most minutes come first, and ties are ordered by name
                // ascending.
                statsList.sortWith(compareByDescending<FootballPlayerStats> { it.mins }.thenBy { it.player.name })
                data.value = statsList.map { stats ->
                    FootballPlayer(
                        stats.player.id,
                        stats.player.first_name,
                        stats.player.last_name,
                        stats.player.name,
                        stats.player.photo,
                        stats.player.position,
                        0
                    )
                }
                // Page(0) with moreAvailable false reports that this list is already whole.
                return LoadResult.Success(page = Page(0), pageIsEmpty = statsList.isEmpty(), moreAvailable = false)
            }
        }
        val nextPageIndex = page?.nextPageIndex ?: 0
        /**
         * The endpoint's pages start at one: index 0 requests page 1 and returns Page(1), whose
         * next load requests page 2.
         */
        val table = playerRepository.getPlayersByTeamId(teamId, nextPageIndex + 1)
        table.throwable?.let { return LoadResult.Error(it) }
        /**
         * A first load replaces any earlier list, and later pages are appended to it.
         */
        data.value = if (page == null) table.list else (data.value ?: arrayListOf()) + table.list
        return LoadResult.Success(page = Page(nextPageIndex + 1), pageIsEmpty = table.list.isEmpty(), moreAvailable = table.hasNext)
    }
}
