/*
 * Fetches the events of one event id page by page into shared LiveData and returns the page
 * reached and whether more pages follow.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.repository.EventsRepository
import androidx.lifecycle.MutableLiveData

class MatchEventsRemoteMediator(
    private val eventId: Int,
    private val data: MutableLiveData<List<Any>>,
    private val repository: EventsRepository
) : RemoteMediator {

    /**
     * Holds the last page fetched; a null key starts from page 1.
     */
    data class Page(val page: Int?)

    override suspend fun load(key: Any?): LoadResult { val param = key as Page?
        val page = (param?.page ?: 0) + 1
        val matchesEventPage =
            repository.getMatchEventsById(eventId, page)
        // The first load replaces the list, later pages are appended
        if (param != null) data.value = (data.value ?: listOf()) + matchesEventPage.list
        else data.value = matchesEventPage.list
        /**
         * The result carries the new key, an end flag when the page came back empty, and the
         * repository's hasNext.
         */
        return LoadResult.Success(
            Page(page),
            matchesEventPage.list.isEmpty(),
            matchesEventPage.hasNext
        )
    }
}
