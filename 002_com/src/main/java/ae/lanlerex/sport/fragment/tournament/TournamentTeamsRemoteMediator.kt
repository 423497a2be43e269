/*
 * Fills a shared LiveData list with the teams of one league for a paging mediator. The first call,
 * with a null key, tries the league standings first: it flattens every group into one list, sorts
 * it by team title and ends paging. If there are no standings, the call falls through to fetching
 * teams page by page from the team repository. Each later call appends the next page to the list,
 * and the returned Page key records the page index just loaded.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.model.FootballStanding
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.data.repository.FootballStandingRepository
import ae.lanlerex.sport.data.repository.FootballTeamsRepository
import androidx.lifecycle.MutableLiveData

class TournamentTeamsRemoteMediator(private val leagueId: Int,
                                    private val teamRepository: FootballTeamsRepository,
                                    private val standingRepository: FootballStandingRepository,
                                    private val data: MutableLiveData<List<FootballTeam>>) : RemoteMediator {

    data class Page(val nextPageIndex: Int?)

    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        // On the first load, teams are taken from the league standings when there are any;
        // otherwise they are loaded page by page.
        if (page == null) {
            val standingsMap = standingRepository.fetchAllStandings(leagueId)
            if (standingsMap.isNotEmpty()) {
                val standings =
                    arrayListOf<FootballStanding>().also { list ->
                        standingsMap.entries.forEach {
                            list.addAll(it.value)
                        }
                    }.sortedBy { it.team.title }
                // Assigning value calls LiveData.setValue, which is only allowed on the main
                // thread, so load must resume there.
                data.value = standings.map {
                    FootballTeam(it.team.id, it.team.title, it.team.logo,
                        arrayListOf(),
                        it.team.subscribers)
                }
                // Page(0) with moreAvailable false stops paging after the standings list.
                return LoadResult.Success(Page(0),
                    pageIsEmpty = standings.isEmpty(),
                    moreAvailable = false)
            }
        }
        /**
         * The requested page is one more than the stored index. A null key requests page 1, and
         * Page(1) requests page 2.
         */
        val itemsPage: ItemsPage<FootballTeam> = teamRepository.getTeamsByLeagueID(leagueId, (page?.nextPageIndex ?: 0) + 1)
        if (page != null) {
            // Appends to the current list, treating an unset value as empty, so earlier pages stay
            // visible.
            data.value = (data.value ?: emptyList()) + itemsPage.list
        } else {
            data.value = itemsPage.list
        }
        return LoadResult.Success(Page((page?.nextPageIndex ?: 0) + 1),
            pageIsEmpty = itemsPage.list.isEmpty(),
            moreAvailable = itemsPage.hasNext)
    }
}
