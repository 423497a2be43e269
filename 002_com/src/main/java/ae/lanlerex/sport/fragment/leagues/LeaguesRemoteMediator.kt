/*
 * Fetches football leagues page by page from the repository and publishes them into a shared
 * LiveData list. The first load replaces the list and later loads append to it. Each result
 * carries a Page key holding the page just fetched, which comes back as the key for the next call.
 */
package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.data.repository.FootballLeaguesRepository

import androidx.lifecycle.MutableLiveData

class LeaguesRemoteMediator(
    private val footballLeaguesRepository: FootballLeaguesRepository, private val data: MutableLiveData<List<League>>
) : RemoteMediator {

    data class Page(
        val nextPageIndex: Int?
    )

    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        return try {
            // A null key means the first load, so null gives page 1, then Page(1) gives page 2.
            val index = (page?.nextPageIndex ?: 0) + 1
            val list = footballLeaguesRepository.getLeagues(index)
            val your = list.throwable
            if (your != null) {
                LoadResult.Error(your)
            } else {
                if (page != null) {
                    data.value = (data.value ?: arrayListOf()) + list.list
                } else {
                    data.value = list.list
                }
                LoadResult.Success(Page(index), list.list.isEmpty(), list.hasNext)
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
