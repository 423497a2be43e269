/*
 * Keeps one Match and pages its events. The events mediator is given the match id and data, and a
 * wrapper source mirrors data into the PagerLiveData that the pager uses.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.events.MatchEventsRemoteMediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class EventPastViewModel(match: Match) : CoroutinesViewModel() {

    val match: LiveData<Match> = MutableLiveData<Match>(match)
    val data = MutableLiveData<List<Any>>()

    private val libContainer = AppContainer.requireLibContainer()

    private val matchEventSource: DataSource = object : DataSource {
        // Every new value of data is copied into the pager's own live data.
        override val data = PagerLiveData().apply { addSource(this@EventPastViewModel.data) { value = it } }
    }
    private val remoteMediator = MatchEventsRemoteMediator(match.id, data, libContainer.eventsRepository)

    val pager = PagerImpl(matchEventSource, remoteMediator, viewModelScope)

    /**
     * Init runs after the property initializers above, so pager already exists when the first load
     * starts.
     */
    init {
        pager.reload()
    }

}
