/*
 * Holds a paged list of football players and lets the user unfavorite one. A private
 * MutableLiveData feeds the PagerLiveData that the pager reads, and the same MutableLiveData is
 * handed to PlayersMediator. The pager starts loading as soon as the view model is created.
 * removeItem sends the removal request; on success it publishes a new list without that player,
 * and on failure it emits the error once through rmFavoritesError.
 */
package ae.lanlerex.sport.fragment.players

import ae.lanlerex.shared.arch.CoroutinesViewModel
import androidx.lifecycle.MutableLiveData
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.data.repository.PlayersMediator
import ae.lanlerex.sport.di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PlayersViewModel : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    val rmFavoritesError = SingleLiveEvent<Throwable>()
    private val data = MutableLiveData<List<Any>>()
    private val dataSource = object : DataSource {
        // Mirrors every value set on data, so each list published there, including removeItem's
        // edits, reaches the pager.
        override val data = PagerLiveData().apply { addSource(this@PlayersViewModel.data) { value = it } }
    }
    private val remoteMediator = PlayersMediator(data, libContainer.playerRepository)
    val pager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    init {
        pager.reload()
    }
    
    fun removeItem(item: FootballPlayer) {
        // The request runs off the main thread; the list is read and updated on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = libContainer.favoritesRepository.removeFavorite(item.id, FavoriteType.PLAYER)) {
                is NetworkResponse.Success -> withContext(Dispatchers.Main) {
                    val list = ArrayList<FootballPlayer>().apply {
                        // Copies into a new list so observers receive a fresh instance. data must
                        // already hold a list, because the !! throws otherwise.
                        addAll(data.value!! as List<FootballPlayer>)
                    }.apply {
                        // Removes only the first element equal to item; if none matches, the same
                        // contents are set again.
                        remove(item)
                    }

                    data.value = list
                }
                is NetworkResponse.Error -> {
                    // postValue is used because this branch stays on the IO dispatcher and does
                    // not switch to the main thread.
                    rmFavoritesError.postValue(response.error)
                }
            }
        }
    }
}
