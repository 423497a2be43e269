/*
 * Fetches matches page by page from the repository into shared LiveData and reports the paging
 * state back to the pager.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.repository.EventsRepository
import androidx.lifecycle.MutableLiveData

class EventsMediator(
    private val data: MutableLiveData<List<Match>>,
    private val repository: EventsRepository
) : RemoteMediator {

    /**
     * This is the key passed between loads; it holds the last page fetched, so a null key requests
     * page 1.
     */
    data class Page(val page: Int?)

    override suspend fun load(key: Any?): LoadResult { val param = key as Page?
        try {
            // The next page is the last page plus one: no key gives 1, and Page(3) gives 4.
            val page = (param?.page ?: 0) + 1
            val eventsPage = repository.getEvents(page)
            // A failed page is reported before the list is changed.
            eventsPage.throwable?.let { return LoadResult.Error(it) }
            // The first load replaces the list, later pages are appended
            if (param != null) data.value = (data.value ?: listOf()) + eventsPage.list
            else data.value = eventsPage.list
            return LoadResult.Success(
                Page(page),
                eventsPage.list.isEmpty(),
                eventsPage.hasNext
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
