package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerLiveData
import ae.lanlerex.shared.arch.SingleLiveEvent
import ae.lanlerex.sport.data.api.NetworkResponse
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.di.AppContainer
import ae.lanlerex.sport.di.LibContainer

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the paged favorites of one type and keeps their star state in step with add and remove
 * calls.
 */
class AddFavoritesViewModel(type: FavoriteType) : CoroutinesViewModel() {

    internal val libContainer: LibContainer = AppContainer.requireLibContainer()

    private val query = MutableLiveData<String>()
    internal val data = MutableLiveData<List<Favorite>>()
    private val dataSource = object : DataSource {
        override val data = PagerLiveData().apply { addSource(this@AddFavoritesViewModel.data) { value = it } }
    }
    val favoritesError = SingleLiveEvent<Throwable>()

    private val remoteMediator = FavoritesMediator(
        type,
        query,
        data,
        libContainer.favoritesRepository
    )

    val pager = PagerImpl(dataSource, remoteMediator, viewModelScope)

    // Sets, on the main thread, a copied list with the star state of the matching favorite changed
    internal fun update(
        favorite: Favorite,
        stared: Boolean
    ) {
        // Copies each item before changing one. Mutating the shared instances would also change
        // the old list, and DiffFavorite's equality check would then see no change.
        val newList = data.value?.map { it.copy() }

        // Matches on both id and type. When nothing matches, the copied list is still set
        // unchanged.
        newList
            ?.firstOrNull { it.id == favorite.id && it.type == favorite.type }
            ?.stared = stared

        // Both callers switch to the main thread first, so the list is read and replaced there. If
        // there is no list yet, null is set.
        data.value = newList
    }

    fun addFavorite(favorite: Favorite) {
        // A response that is neither Success nor Error leaves the list and the error event
        // untouched.
        viewModelScope.launch(Dispatchers.IO) {
            val resp = libContainer.favoritesRepository.addFavorite(favorite)
            if (resp is NetworkResponse.Success) {
                withContext(Dispatchers.Main) { update(favorite, true) }
            } else if (resp is NetworkResponse.Error) {
                favoritesError.postValue(AddFavoritesThrowable())
            }
        }
    }

    fun reload(searchQuery: String?) {
        // Setting LiveData.value needs the main thread. The query is set first, so it is in place
        // when the pager reloads.
        query.value = searchQuery
        pager.reload()
        // Clears the visible list. Being posted, it applies after the current main-thread work.
        data.postValue(emptyList())
    }

    fun removeFavorite(favorite: Favorite) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = libContainer.favoritesRepository.removeFavorite(favorite)
            if (resp is NetworkResponse.Success) {
                withContext(Dispatchers.Main) { update(favorite, false) }
            } else if (resp is NetworkResponse.Error) {
                favoritesError.postValue(RemoveFavoritesThrowable())
            }
        }
    }
}
