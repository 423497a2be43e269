/*
 * Loads pages of recommended channels of one ChannelType for a user, as a RemoteMediator that gets
 * the previous Page back, or null on the first load. A blank searchString selects the plain
 * recommended fetch, and any other value selects the search fetch, whose Channel items are also
 * pushed into channelsData. Later search pages are appended to that list, and the first one
 * replaces it. Each load turns the response's nextPage into the Page for the next call, and any
 * thrown error is logged and returned as LoadResult.Error.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.repo.ChannelRepository
import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator

import android.util.Log

import androidx.lifecycle.MutableLiveData

class RecommendedTypedRemoteMediator(
    private val channelRepository: ChannelRepository,
    private val userId: String,
    private val pageSize: Int = 20,
    private val type: ChannelType
) :
    RemoteMediator {
    /**
     * Paging cursor returned from each load and passed back into the next one; a null
     * nextPageNumber comes with moreAvailable set to false.
     */
    data class Page(val nextPageNumber: Int?)

    var searchString = ""
    var channelsData: MutableLiveData<List<Channel>> = MutableLiveData()

    override suspend fun load(page: Any?): LoadResult =
        try {
            if (searchString.isBlank()) {
                // The page number falls back to 1 when page is null or holds no next number, so
                // the first load asks for page 1.
                val responseData = when (type) {
                    ChannelType.MEDIA -> {
                        channelRepository.fetchRecommendedMedia(
                            userId,
                            (page as Page?)?.nextPageNumber ?: 1,
                            pageSize
                        )
                    }
                    ChannelType.TOPIC -> {
                        channelRepository.fetchRecommendedTopic(
                            userId,
                            (page as Page?)?.nextPageNumber ?: 1,
                            pageSize
                        )
                    }
                }

                // pageIsEmpty comes from loadedCount rather than the size of data, and
                // moreAvailable is true only while nextPage is non-null.
                LoadResult.Success(
                    page = Page(responseData.nextPage),
                    pageIsEmpty = responseData.loadedCount == 0,
                    moreAvailable = responseData.nextPage != null
                )
            } else {
                val responseData = when (type) {
                    ChannelType.MEDIA -> {
                        channelRepository.fetchRecommendedMediaWithSearch(
                            userId,
                            (page as Page?)?.nextPageNumber ?: 1,
                            pageSize,
                            searchString
                        )
                    }
                    ChannelType.TOPIC -> {
                        channelRepository.fetchRecommendedTopicWithSearch(
                            userId,
                            (page as Page?)?.nextPageNumber ?: 1,
                            pageSize,
                            searchString
                        )
                    }
                }
                // A non-null page marks a follow-up load, so 20 held channels plus 20 new ones
                // give 40; filterIsInstance drops any item that is not a Channel.
                if (page != null) {
                    var list = channelsData.value
                    if (list == null) list = arrayListOf()
                    channelsData.postValue(list + responseData.data.filterIsInstance<Channel>())
                } else {
                    // First page replaces the current list
                    channelsData.postValue(responseData.data.filterIsInstance<Channel>())
                }
                LoadResult.Success(
                    page = Page(responseData.nextPage),
                    pageIsEmpty = responseData.loadedCount == 0,
                    moreAvailable = responseData.nextPage != null
                )
            }
        } catch (e: Throwable) {
            Log.e(
                RecommendedTypedRemoteMediator::class.java.canonicalName,
                "throw exp",
                e
            )
            LoadResult.Error(e)
        }
}
