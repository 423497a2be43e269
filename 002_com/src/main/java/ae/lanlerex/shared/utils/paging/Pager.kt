package ae.lanlerex.shared.utils.paging

import androidx.lifecycle.LiveData

interface Pager {
    val data: PagerLiveData
    val state: LiveData<*>
    /**
     * Emits an old/new pair for every state assignment.
     */
    val stateChange: LiveData<*>

    fun reload()
    fun refresh()
    fun retry()
    fun loadNextPage()
}
