/*
 * Wires football match paging for the digest screen. A PagerImpl reads a DataSource whose
 * PagerLiveData mirrors footballData, while EventsMediator uses the events repository and
 * MatchesUpdater shares the same footballData. On creation the class loads favorites on the IO
 * dispatcher and starts the first page load.
 */
package ae.lanlerex.sport.fragment.digest

import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.common.MatchesUpdater
import ae.lanlerex.sport.fragment.events.EventsMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigestViewModel : CoroutinesViewModel() {
    private val libContainer = AppContainer.requireLibContainer()
    val footballHasFavorites = libContainer.favoritesRepository.hasFavorites
    private val footballData = MutableLiveData<List<Match>>()
    private val footballDataSource = object : DataSource {
        // Copies every value set on footballData into the pager's LiveData, so it reaches the
        // pager's observers.
        override val data = PagerLiveData().apply { addSource(footballData) { value = it } }
    }
    val footballMatchesUpdater = MatchesUpdater(footballData, viewModelScope)
    private val footballRemoteMediator = EventsMediator(footballData, libContainer.eventsRepository)
    val footballPager = PagerImpl(footballDataSource, footballRemoteMediator, viewModelScope)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            libContainer.favoritesRepository.load()
        }
        // Runs without waiting for the favorites load launched just above, so the two loads
        // proceed independently.
        footballPager.reload()
    }
}
