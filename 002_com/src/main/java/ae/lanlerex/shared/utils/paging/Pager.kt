/*
 * The contract for paged loading: the list data, the current state, state-change events and the
 * load triggers.
 */
package ae.lanlerex.shared.utils.paging

import androidx.lifecycle.LiveData

interface Pager {
    val data: PagerLiveData
    val state: LiveData<PagerState>
    val stateChange: LiveData<PagerStateChangeEvent>

    fun reload()
    fun refresh()
    fun retry()
    fun loadNextPage()
}
