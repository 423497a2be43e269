/*
 * Owns the league list shown on screen and wires it into paging. The mediator writes fetched pages
 * into data, and the pager's data source mirrors data through a PagerLiveData. Removing a favorite
 * runs the network call on the IO dispatcher, then either replaces the list on the main thread or
 * reports the failure through a one-shot event.
 */
package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.di.AppContainer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaguesViewModel : CoroutinesViewModel() {
    private val libContainer = AppContainer.requireLibContainer()
    private val data = MutableLiveData<List<League>>()
    /**
     * Declared after data because property initializers run top to bottom; each new value of data
     * is copied into the pager's LiveData.
     */
    private val dataSource = object : DataSource {
        override val data = PagerLiveData().apply { addSource(this@LeaguesViewModel.data) { value = it } }
    }
    val rmFavoritesError = SingleLiveEvent<Throwable>()
    private val remoteMediator = LeaguesRemoteMediator(libContainer.leagueRepository, data)
    val pager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    fun removeItem(item: League) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                libContainer.favoritesRepository.removeFavorite(item.id, FavoriteType.LEAGUE)
            when (response) {
                is NetworkResponse.Success -> withContext(Dispatchers.Main) {
                    val items = arrayListOf<League>()
                    // Copying into a new list leaves the previous value untouched; remove drops
                    // only the first element equal to item.
                    items.addAll(data.value!!)
                    items.remove(item)
                    // The list is read and replaced on the main thread; a new list is
                    // set so observers get a fresh value.
                    data.value = items
                }
                is NetworkResponse.Error -> rmFavoritesError.postValue(response.error)
            }
        }
    }

    init {
        // Placed after the properties so the pager exists before its first load starts.
        pager.reload()
    }

}
