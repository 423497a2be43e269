/*
 * Holds the paged news state for one player. playerNews starts as an empty list. loadNextPage
 * starts a coroutine that first turns off further paging and then, unless it is refreshing, marks
 * a page as loading.
 */
package ae.lanlerex.sport.fragment.player.news

import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.di.AppContainer

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

class PlayerNewsViewModel(userId: String) : CoroutinesViewModel() {

    private val libContainer = AppContainer.requireLibContainer()

    private val playerRepository = libContainer.playerRepository

    val playerNews = MutableLiveData<List<Any>>(emptyList())
    val pageLoading = MutableLiveData<Boolean>()
    val canLoadNextPage = MutableLiveData<Boolean>()

    class Factory(private val userId: String) : SafeViewModelFactory() {
        override fun createImpl(): PlayerNewsViewModel {
            return PlayerNewsViewModel(userId)
        }
    }

    /**
     * Returns the Job from launch. Setting canLoadNextPage first disables the PaginationController
     * that the fragment wires to it.
     */
    fun loadNextPage(refresh: Boolean = false) = viewModelScope.launch {

        canLoadNextPage.value = false

        if (!refresh) pageLoading.value = true

    }

}
