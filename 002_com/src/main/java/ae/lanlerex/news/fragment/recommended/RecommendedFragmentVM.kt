/*
 * Drives the recommended channels list. The UI sees one long-lived PagerProxy, whose source is
 * replaced by a new PagerImpl when the channel type changes or the search switches between blank
 * and non-blank. Both selectChannel and the debounced setSearch go through setupPagerIfNeeded,
 * clear stale data, give the search text to the current mediator and reload. Favorite additions
 * run on IO and post the repository result as a one-shot event.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.shared.arch.CoroutinesViewModel
import ae.lanlerex.shared.utils.paging.Pager
import ae.lanlerex.shared.utils.paging.PagerImpl
import ae.lanlerex.shared.utils.paging.PagerProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecommendedFragmentVM : CoroutinesViewModel() {
    internal val libContainer = AppContainer.requireLibContainer()

    /**
     * This object stays the same for the view model's life, so observers of pager keep working
     * while its src is swapped.
     */
    private var _pager: PagerProxy = PagerProxy()
    val pager: Pager
        get() = _pager

    val favoriteAdded: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var _search: String = ""
    val search: String
        get() = _search

    private var searchJob: Job? = null

    private var _recommendedPager: PagerImpl? = null

    /**
     * This is reassigned by every createPager call, and is first set during init through
     * selectChannel.
     */
    internal lateinit var remoteMediator: RecommendedTypedRemoteMediator

    // Declared before init so the channel selected there is not reset afterwards
    internal var currentChannelType: ChannelType? = null

    init {
        selectChannel(ChannelType.MEDIA)
    }

    private fun createPager(
        type: ChannelType,
        isSearch: Boolean
    ): PagerImpl {
        remoteMediator = RecommendedTypedRemoteMediator(
            channelRepository = libContainer.channelRepository,
            userId = libContainer.userId,
            type = type
        )
        return PagerImpl(
            RecommendedTypedDataSource(
                {
                    // The lambda reads the remoteMediator property when it runs, so it always uses
                    // the current mediator: the mediator's data when searching, otherwise the
                    // repository's recommended list.
                    if (isSearch) {
                        remoteMediator.channelsData
                    } else {
                        libContainer.channelRepository.getRecommendedTypedChannels(
                            libContainer.userId,
                            type
                        )
                    }
                }
            ),
            remoteMediator,
            viewModelScope
        )
    }


    internal fun setupPagerIfNeeded(type: ChannelType, searchString: String) {
        // A new pager is built only when the type or the blankness changes: "" to "abc" rebuilds
        // it, while "abc" to "abd" keeps it and relies on reload.
        if (currentChannelType != type || search.isBlank() != searchString.isBlank()) {
            val impl = createPager(type, searchString.isNotBlank())
            _recommendedPager = impl
            _pager.src = impl
        }
    }

    /**
     * postValue is used because the result is produced on an IO thread.
     */
    fun addMediaToFavorite(item: RecommendedMediaModelView) {
        viewModelScope.launch(Dispatchers.IO) {
            favoriteAdded.postValue(
                libContainer.channelRepository.addToFavorite(
                    userId = libContainer.userId,
                    channelId = item.id,
                    ChannelType.MEDIA
                )
            )
        }
    }

    fun addTagToFavorite(item: RecommendedTagModelView) {
        viewModelScope.launch(Dispatchers.IO) {
            favoriteAdded.postValue(
                libContainer.channelRepository.addToFavorite(
                    userId = libContainer.userId,
                    channelId = item.id,
                    ChannelType.TOPIC
                )
            )
        }
    }

    fun selectChannel(channelType: ChannelType) {
        setupPagerIfNeeded(channelType, search)

        if (currentChannelType != channelType) {
            pager.data.setValue(null)
        }
        // This is assigned after setup, so setupPagerIfNeeded compared against the previous type.
        currentChannelType = channelType

        remoteMediator.searchString = search
        pager.reload()
    }

    fun setSearch(value: String) {
        // The job is cancelled before the equality check, so typing away from the current text and
        // back within the delay drops the pending change.
        searchJob?.cancel()
        if (search == value)
            return

        searchJob = viewModelScope.launch {
            // Only the last value left unchanged for one second is applied; setup runs before
            // _search is updated, so it compares old and new text.
            delay(1000)
            currentChannelType?.let {
                setupPagerIfNeeded(it, value)
                if (search.isBlank() && value.isNotBlank())
                    pager.data.setValue(null)
                if (search.isNotBlank() && value.isBlank())
                    pager.data.setValue(null)
                _search = value
                remoteMediator.searchString = value
                pager.reload()
            }

        }
    }
}
