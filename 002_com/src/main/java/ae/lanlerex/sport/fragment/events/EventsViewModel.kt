/*
 * Builds the events screen: the mediator writes fetched matches into data, which feeds both the
 * pager's data source and the match updater.
 */
package ae.lanlerex.sport.fragment.events

import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.common.MatchesUpdater

class EventsViewModel : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val data = MutableLiveData<List<Match>>()
    private val dataSource = object : DataSource {
        // Copies every value of data into the pager's own LiveData.
        override val data = PagerLiveData().apply { addSource(this@EventsViewModel.data) { value = it } }
    }

    val matchesUpdater = MatchesUpdater(data, viewModelScope)
    private val remoteMediator = EventsMediator(data, libContainer.eventsRepository)
    val pager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    init {
        // Starts the first load as soon as the view model is created.
        pager.reload()
    }
}
