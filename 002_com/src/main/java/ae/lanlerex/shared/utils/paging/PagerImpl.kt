/*
 * Keeps an ordered list of loaded page keys and drives a RemoteMediator through coroutines
 * launched in the given scope, publishing progress as PagerState. Each load passes the last stored
 * key to the mediator, and a success appends the returned key. The list itself comes from the data
 * source, and changes in its emptiness are copied into the current state. Every state assignment
 * also emits an old-to-new change event.
 */
package ae.lanlerex.shared.utils.paging

import ae.lanlerex.shared.arch.LiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PagerImpl(
    dataSource: DataSource,
    private val remoteMediator: RemoteMediator,
    private val scope: CoroutineScope
) : Pager {

    /**
     * Each assignment emits a PagerStateChangeEvent holding the previous and the new state;
     * assigning null throws.
     */
    private val mutableState = object : MutableLiveData<PagerState>(PagerState.Idle(null, true)) {
        override fun setValue(newState: PagerState?) {
            val oldState = value
            super.setValue(newState)
            stateChange.value = PagerStateChangeEvent(oldState, newState ?: error("new state cannot be null"))
        }
    }

    override val data: PagerLiveData = PagerLiveData()
    override val stateChange = LiveEvent<PagerStateChangeEvent>()

    override val state: LiveData<PagerState> = mutableState

    /**
     * Keys returned by successful loads, in order; the last one is passed to the next load.
     */
    private val loadedPages = mutableListOf<Any?>()

    private var currentJob: Job? = null

    /**
     * Null until the data source has delivered a list.
     */
    private val isEmpty: Boolean?
        get() = data.value?.isEmpty()

    override fun reload() {
        if (mutableState.value is PagerState.Loading) {
            // currently loading
            return
        }
        currentJob?.cancel()
        // With no keys stored, the next load passes null and is marked as initial.
        loadedPages.clear()
        loadNextPage()
    }

    override fun refresh() {
        if (mutableState.value is PagerState.Loading) {
            // currently loading
            return
        }
        mutableState.value = PagerState.Loading(isEmpty, true)
        currentJob = scope.launch {
            // The stored keys stay unchanged: with three stored pages the mediator is called with
            // null, then the first key, then the second key, and only the last result sets the
            // state.
            var result = remoteMediator.load(null)
            // reload every page after the first one, except the last
            for (i in 0 until loadedPages.size - 1) {
                if (!isActive) return@launch
                result = remoteMediator.load(loadedPages[i])
            }
            if (!isActive) return@launch
            when (result) {
                is LoadResult.Success -> mutableState.value =
                    PagerState.Idle(isEmpty, result.moreAvailable)
                is LoadResult.Error -> mutableState.value = PagerState.Error(isEmpty, result.error)
            }
        }
    }

    override fun retry() {
        if (mutableState.value !is PagerState.Error) {
            return
        }
        // The failed page was never stored, so this repeats the load with the same key.
        loadNextPage()
    }

    override fun loadNextPage() {
        if (mutableState.value is PagerState.Loading) {
            return
        }
        val isInitialLoading = loadedPages.isEmpty()
        mutableState.value = PagerState.Loading(isEmpty, isInitialLoading)
        currentJob = scope.launch {
            when (val result = remoteMediator.load(loadedPages.lastOrNull())) {
                is LoadResult.Success -> {
                    if (!isActive) return@launch
                    // Example: after keys p1 and p2 are stored, the next call loads with p2.
                    loadedPages.add(result.page)
                    mutableState.value =
                        PagerState.Idle(isEmpty, result.moreAvailable)
                }
                is LoadResult.Error -> mutableState.value =
                    PagerState.Error(isEmpty, result.error)
            }
        }
    }

    init {
        data.addSource(dataSource.data) {
            data.value = it
            // update empty status
            val currentState = mutableState.value
            val newIsEmpty = it.isEmpty()
            // Copying the state through the setter also emits a change event.
            if (currentState != null && currentState.empty != newIsEmpty) {
                mutableState.value = when (currentState) {
                    is PagerState.Idle -> currentState.copy(empty = newIsEmpty)
                    is PagerState.Loading -> currentState.copy(empty = newIsEmpty)
                    is PagerState.Error -> currentState.copy(empty = newIsEmpty)
                }
            }
        }
    }
}
