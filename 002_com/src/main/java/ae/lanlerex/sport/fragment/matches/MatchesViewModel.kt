/*
 * Holds one MutableLiveData of matches that is shared by the updater, the remote mediator and the
 * pager's data source. The data source mirrors each value of it into its own PagerLiveData. The
 * pager is built over the data source and the mediator, and it is reloaded once when the model is
 * created.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.model.Match
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.fragment.common.MatchesUpdater

class MatchesViewModel(criteria: MatchesCriteria) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val data = MutableLiveData<List<Match>>()
    private val dataSource = object : DataSource {
        // addSource copies each value emitted by the shared data into the pager's LiveData.
        override val data = PagerLiveData().apply { addSource(this@MatchesViewModel.data) { value = it } }
    }

    val matchesUpdater = MatchesUpdater(data, viewModelScope)

    private val remoteMediator =
        MatchesMediator(criteria, libContainer.matchesRepository, data)

    val pager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    init {
        // Runs after every property above is initialized, so the pager and the mediator already
        // exist.
        pager.reload()
    }
}
