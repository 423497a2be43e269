/*
 * Wires paging for past events. The mediator writes fetched matches into data, and the data
 * source's PagerLiveData copies every value of data. PagerImpl drives the mediator in
 * viewModelScope, and the first load starts as soon as the view model is built.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.di.AppContainer

internal class PastEventsViewModel : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val data = MutableLiveData<List<Match>>()
    private val dataSource = object : DataSource {
        override val data = PagerLiveData().apply { addSource(this@PastEventsViewModel.data) { value = it } }

    }
    /**
     * This must be the same data instance the data source mirrors, or loaded pages never reach the
     * pager.
     */
    private val remoteMediator = PastEventsMediator(data, libContainer.eventsRepository)

    val pager = PagerImpl(
        dataSource = dataSource,
        remoteMediator = remoteMediator,
        scope = viewModelScope
    )

    init {
        pager.reload()
    }

}
