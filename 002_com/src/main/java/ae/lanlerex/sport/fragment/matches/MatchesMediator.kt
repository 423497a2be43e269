/*
 * Implements paging for matches. Each load asks every source in criteria.source for the same page
 * number through loadSource, joins the results and writes them into the shared LiveData. A null
 * key starts over and replaces the list, while a key from an earlier success appends to it. The
 * Page returned on success is the key for the next call.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.api.ItemsPage
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.repository.MatchesRepository
import androidx.lifecycle.MutableLiveData

/**
 * Loads the matches of one league, team, player or round, page by page, from each source the
 * criteria asks for (upcoming and live, or past), and appends them to [data].
 */
class MatchesMediator(
    private val criteria: MatchesCriteria,
    private val repository: MatchesRepository,
    private val data: MutableLiveData<List<Match>>
) : RemoteMediator {

    /**
     * Key holding the last page loaded. A null page counts as 0, so the next load asks for page 1.
     */
    data class Page(val page: Int?)

    override suspend fun load(key: Any?): LoadResult {
        val page = key as Page?
        val pageNumber = (page?.page ?: 0) + 1
        return try {
            val matches = ArrayList<Match>()
            var hasNext = false
            for (source in criteria.source) {
                val itemsPage = loadSource(source, pageNumber)
                // A failing source ends the whole load with its throwable before data is changed.
                // Pages already read from earlier sources are dropped.
                itemsPage.throwable?.let { return LoadResult.Error(it) }
                matches.addAll(itemsPage.list)
                // More pages exist if any one source reports more.
                hasNext = hasNext || itemsPage.hasNext
            }
            // This is LiveData's setValue, so load has to run on the main thread.
            if (page != null) {
                data.value = (data.value ?: listOf()) + matches
            } else {
                data.value = matches
            }
            LoadResult.Success(Page(pageNumber), matches.isEmpty(), hasNext)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private suspend fun loadSource(source: MatchesCriteria.Source, page: Int): ItemsPage<Match> {
        val id = criteria.entityId
        return when (source) {
            MatchesCriteria.Source.STANDARD -> when (criteria.entityType) {
                MatchesCriteria.EntityType.LEAGUE -> repository.getMatchesByLeague(id, page)
                MatchesCriteria.EntityType.TEAM -> repository.getMatchesByTeam(id, page)
                MatchesCriteria.EntityType.PLAYER -> repository.getMatchesByPlayer(id, page)
                MatchesCriteria.EntityType.ROUND -> repository.getMatchesByRound(id, page)
            }
            MatchesCriteria.Source.PAST -> when (criteria.entityType) {
                MatchesCriteria.EntityType.LEAGUE -> repository.getMatchesPastByLeague(id, page)
                MatchesCriteria.EntityType.TEAM -> repository.getMatchesPastByTeam(id, page)
                MatchesCriteria.EntityType.PLAYER -> repository.getMatchesPastByPlayer(id, page)
                MatchesCriteria.EntityType.ROUND -> repository.getMatchesPastByRound(id, page)
            }
        }
    }
}
