/*
 * Sets up paging for the current user's feed with no filter. A data source reads the feed
 * repository, and a remote mediator refreshes that repository, both with a null filter id. On
 * creation, it also starts a background filter fetch whose result is not kept in this class.
 */
package ae.lanlerex.news.fragment.digest

import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.shared.feed.FeedDataSource
import ae.lanlerex.news.shared.feed.FeedRemoteMediator
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.utils.paging.PagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigestFragmentVM : CoroutinesViewModel() {
    internal val libContainer = AppContainer.requireLibContainer()

    private val dataSource = FeedDataSource(
        libContainer.feedRepository,
        filterId = null,
        libContainer.userId
    )

    init {
        // Runs on the IO dispatcher so the repository call stays off the main thread. It is tied
        // to viewModelScope, so it is cancelled with the model.
        viewModelScope.launch(Dispatchers.IO) {
            libContainer.filterRepository.fetchFilters(libContainer.userId, 1, 20)
        }
    }

    /**
     * Declared after init, and Kotlin runs initializers in textual order, so the pager is built
     * after the filter fetch has been launched.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    val pager = PagerImpl(
        dataSource,
        remoteMediator = FeedRemoteMediator(
            libContainer.feedRepository,
            filterId = null,
            libContainer.userId
        ),
        viewModelScope
    )
}
