/*
 * Backs the teams screen with a pager whose mediator writes fetched teams into a private list,
 * which the data source's PagerLiveData mirrors. The first load starts at construction, and
 * removeItem deletes a team from favorites and then from the shown list, reporting failures
 * through a one-shot event.
 */
package ae.lanlerex.sport.fragment.teams

import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.di.AppContainer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamsViewModel : CoroutinesViewModel() {
    private val libContainer = AppContainer.requireLibContainer()

    val rmFavoritesError = SingleLiveEvent<Throwable>()
    private val data = MutableLiveData<List<FootballTeam>>()
    private val dataSource: DataSource = object : DataSource {
        override val data = PagerLiveData().apply {
            addSource(this@TeamsViewModel.data) { value = it }
        }
    }
    /**
     * Shares the list that the data source mirrors, so each page the mediator writes reaches the
     * pager.
     */
    private val remoteMediator = TeamsRemoteMediator(libContainer.teamsRepository, data)
    val pager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    init {
        pager.reload()
    }

    fun removeItem(team: FootballTeam) {
        // The request runs off the main thread; the list is read and updated on the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            val response = libContainer.favoritesRepository.removeFavorite(team.id, FavoriteType.TEAM)
            // LiveData.setValue must run on the main thread, hence the switch back.
            if (response is NetworkResponse.Success) withContext(Dispatchers.Main) {
                val listToPost = mutableListOf<FootballTeam>()
                listToPost.addAll(data.value!!)
                // Removes only the first element equal to team.
                listToPost.remove(team)
                data.value = listToPost
            } else if (response is NetworkResponse.Error) {
                // postValue is used because this branch still runs on the IO dispatcher.
                rmFavoritesError.postValue(response.error)
            }
        }
    }
}
