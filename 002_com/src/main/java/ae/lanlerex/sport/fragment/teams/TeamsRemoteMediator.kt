/*
 * Fetches football teams a page at a time and writes them into the LiveData list shared with its
 * owner: a null key replaces the list, and a Page key appends the new page.
 */
package ae.lanlerex.sport.fragment.teams

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.data.repository.FootballTeamsRepository

import androidx.lifecycle.MutableLiveData

class TeamsRemoteMediator(
    private val footballTeamsRepository: FootballTeamsRepository,
    private val data: MutableLiveData<List<FootballTeam>>,
) : RemoteMediator {

    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        try {
            // Page holds the page last requested: a null key asks for page 1 and returns Page(1),
            // so the next call asks for page 2.
            val nextPageIndex = page?.nextPageIndex ?: 0
            val response = footballTeamsRepository.getTeams(nextPageIndex + 1)
            if (response.throwable != null) {
                return LoadResult.Error(response.throwable!!)
            }
            if (page != null) {
                // Appending a further page to what is already loaded
                val listToPost = data.value ?: ArrayList()
                data.value = listToPost + response.list
            } else {
                data.value = response.list
            }
            // Also reports whether this page came back empty, along with the repository's hasNext
            // flag.
            return LoadResult.Success(Page(nextPageIndex + 1), response.list.isEmpty(), response.hasNext)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    data class Page(
        val nextPageIndex: Int?,
    )
}
