/*
 * Exposes one channel's details with its subscription status, a paged news feed for that channel,
 * and actions to toggle notifications and to subscribe or unsubscribe. The pager combines a local
 * ChannelNewsDataSource with ChannelNewsRemoteMediator, both backed by the news repository and run
 * in viewModelScope. The subscription actions read the first entry of channelDetails' current
 * value and call channelRepository in coroutines guarded by errorHandler, so each does nothing
 * while no details are loaded. Unsubscribing takes two steps: changeSubscribeStatus emits a
 * confirmation event, and unsubscribe performs the removal.
 */
package ae.lanlerex.news.fragment.channel

import ae.lanlerex.news.arch.ErrorHandlerCoroutinesViewModel
import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.LibContainer
import ae.lanlerex.news.shared.feed.BaseFeedDataSource
import ae.lanlerex.news.shared.feed.ChannelNewsDataSource
import ae.lanlerex.news.shared.feed.ChannelNewsRemoteMediator
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerImpl
import kotlinx.coroutines.launch

internal class ChannelFragmentVM(channelId: String) : ErrorHandlerCoroutinesViewModel() {

    internal val libContainer: LibContainer = AppContainer.requireLibContainer()

    val channelDetails = libContainer.channelRepository.getChannelWithFavStatus(channelId)
    val showUnsubscribeConfirmation = SingleLiveEvent<UnsubscribeConfirmationEvent>()
    /**
     * Must stay after libContainer and before pager, because properties initialize in declaration
     * order; moving pager above this line would pass it an uninitialized source.
     */
    private var channelDataSource: BaseFeedDataSource = createDataSource(channelId)

    private fun createDataSource(channelId: String) =
        ChannelNewsDataSource(libContainer.newsRepository, channelId)

    private fun createPager(source: DataSource, channelId: String) =
        PagerImpl(
            source,
            ChannelNewsRemoteMediator(libContainer.newsRepository, channelId),
            viewModelScope
        )

    val pager = createPager(channelDataSource, channelId)

    fun changeNotifyStatus() {
        // A missing favorite status counts as notify false, so for a channel without one this
        // sends true.
        channelDetails.value?.firstOrNull()?.let { (channel, favStatus) ->
            viewModelScope.launch(errorHandler) {
                libContainer.channelRepository.changeNotifyStatus(
                    AppContainer.requireLibContainer().userId,
                    channel.id,
                    !(favStatus?.notify ?: false)
                )
            }
        }
    }

    fun changeSubscribeStatus() {
        channelDetails.value?.firstOrNull()?.let { (channel, favStatus) ->
            if (favStatus == null) {
                viewModelScope.launch(errorHandler) {
                    libContainer.channelRepository.addToFavorite(
                        AppContainer.requireLibContainer().userId,
                        channel.id,
                        channel.type
                    )
                }
            } else {
                showUnsubscribeConfirmation.value = UnsubscribeConfirmationEvent(channel.title)
            }
        }
    }

    fun unsubscribe() {
        viewModelScope.launch(errorHandler) {
            // Nothing is removed while no details are loaded.
            channelDetails.value?.firstOrNull()?.let { (channel, _) ->
                libContainer.channelRepository.removeFromFavorite(
                    AppContainer.requireLibContainer().userId,
                    channel.id,
                    channel.type
                )
            }
        }
    }
}
