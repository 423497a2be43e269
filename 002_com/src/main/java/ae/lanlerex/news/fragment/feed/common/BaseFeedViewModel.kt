/*
 * Abstract base for feed view models that tracks the current filter id and search text and exposes
 * one Pager whose source is swapped whenever either changes. Subclasses supply updateSearch and
 * createPager, which builds a PagerImpl for a filter and search pair. A filter change applies at
 * once, while a search change waits one second in a cancellable coroutine. Each applied change
 * clears the pager data, installs a new source, stores the new value and then reloads.
 */
package ae.lanlerex.news.fragment.feed.common

import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.LibContainer
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.utils.paging.Pager
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerProxy

import androidx.lifecycle.LiveData

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseFeedViewModel: CoroutinesViewModel() {
    private val appContainer = AppContainer.require() as AppContainer
    protected val libContainer = appContainer.libContainer.require() as LibContainer
    /**
     * The proxy stays the same object for the whole life of the model, so anything holding pager
     * keeps working while setupPager replaces its src.
     */
    private val _pager = PagerProxy()
    private var searchJob:Job? = null

    val filterCount = appContainer.database.filterDao().getFilterCount()

    val pager : Pager = _pager

    private var _filterId:String? = null
    val filterId:String? get() = _filterId

    private var _search:String = ""
    val search get() = _search

    abstract fun updateSearch(search:String)

    abstract fun createPager(filerId: String?, search: String) : PagerImpl

    fun setFilterId(filterId: String?)
    {
        if(_filterId != filterId)
        {
            // Clearing the old results first keeps items from the previous filter from showing
            // while the new source loads.
            pager.data.value = null
            setupPager(filterId, _search)
            _filterId = filterId
            pager.reload()
        }
    }

    fun setSearch(v:String)
    {
        // The pending job is cancelled even when v equals the current search: with _search "" a
        // call with "a" then "" inside a second leaves nothing applied.
        searchJob?.cancel()
        if(_search != v) {
            // debounce: only the last value entered within a second is applied
            searchJob = viewModelScope.launch {
                delay(1000L)
                if (!isActive)
                    return@launch

                pager.data.value = null
                // The current filter id is kept, so only the search part of the source changes.
                setupPager(_filterId, v)
                _search = v
                pager.reload()
            }
        }
    }

    protected fun setupPager(filterId: String?, search: String)
    {
        _pager.src = createPager(filterId, search)
    }
}
