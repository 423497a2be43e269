/*
 * Holds the favorites list state. It builds a pager from a favorites data source and a remote
 * mediator, both tied to the library container's channel repository and user id. The pager is
 * exposed through a proxy pager that is reloaded once when the view model is built. Removing a
 * favorite runs in a coroutine and reports its boolean result through a one-shot event.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.Pager
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerProxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesFragmentViewModel : CoroutinesViewModel() {

    val libContainer = AppContainer.requireLibContainer()

    private var _favoriteDataSource: FavoriteDataSource = createDataSource()
    private val _pager = PagerProxy()

    val favoriteRemoved: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * The also block replaces the data source assigned above, so favoriteDataSource and the pager
     * end up sharing one instance.
     */
    private var _favoritePager: PagerImpl? =
        createPager(createDataSource().also { _favoriteDataSource = it })

    /**
     * This runs after the property initializers above, so the proxy points at the built pager
     * before the first reload.
     */
    init {
        _pager.src = _favoritePager
        pager.reload()
    }

    val favoriteDataSource: FavoriteDataSource
        get() = _favoriteDataSource

    val favoritePager: PagerImpl?
        get() = _favoritePager

    val pager: Pager
        get() = _pager

    private fun createPager(source: DataSource): PagerImpl {
        return PagerImpl(
            source,
            FavoriteRemoteMediator(
                channelRepository = libContainer.channelRepository,
                userId = libContainer.userId
            ),
            viewModelScope
        )
    }

    private fun createDataSource(): FavoriteDataSource {
        return FavoriteDataSource(
            channelRepository = libContainer.channelRepository, userId = libContainer.userId
        )
    }

    fun removeFromFavorites(channelId: String, channelType: ChannelType) {
        // Runs on the IO dispatcher in viewModelScope, and the repository's Boolean result goes to
        // favoriteRemoved.
        viewModelScope.launch(Dispatchers.IO) {
            val result = libContainer.channelRepository.removeFromFavorite(
                    libContainer.userId,
                    channelId,
                    channelType
            )

            favoriteRemoved.postValue(result)
        }
    }
}
