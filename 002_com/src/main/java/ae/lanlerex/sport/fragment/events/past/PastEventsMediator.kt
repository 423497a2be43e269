/*
 * Fetches past matches page by page from the events repository into a LiveData list shared with
 * the view model. A null key starts over and replaces the list, while a Page key appends the
 * following page.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.data.repository.EventsRepository

import androidx.lifecycle.MutableLiveData

internal class PastEventsMediator(
    private val data: MutableLiveData<List<Match>>,
    private val repository: EventsRepository,
) : RemoteMediator {

    data class Page(
        val page: Int?,
    )


    override suspend fun load(key: Any?): LoadResult { val page = key as Page?
        val pageNumber = (page?.page ?: 0) + 1
        val itemsPage = repository.getEventsPast(pageNumber)
        if (page != null) {
            data.value = (data.value ?: listOf()) + itemsPage.list
        } else {
            data.value = itemsPage.list
        }
        return LoadResult.Success(
            page = Page(pageNumber),
            pageIsEmpty = itemsPage.list.isEmpty(),
            moreAvailable = itemsPage.hasNext
        )
    }

}
