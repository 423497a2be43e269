/*
 * Pages through a user's favorites by reading media pages first and then switching to topic pages
 * once media runs out. Each load returns a Page that serves as the cursor for the next call,
 * holding both the next page number and the source to read from. A null cursor starts at media
 * page 1. Repository failures are logged and returned as LoadResult.Error instead of being thrown.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.repo.ChannelRepository
import ae.lanlerex.shared.utils.paging.LoadResult
import ae.lanlerex.shared.utils.paging.RemoteMediator

import android.util.Log

internal class FavoriteRemoteMediator(
    private val channelRepository: ChannelRepository,
    private val userId: String,
    private val pageSize: Int = 20
) : RemoteMediator {
    /**
     * Names the repository list a cursor points at; a cursor moves from MEDIA to TOPIC, and no
     * branch leads back.
     */
    enum class Source {
        MEDIA,
        TOPIC,
    }

    /**
     * A null nextPageNumber means the named source has no further page.
     */
    data class Page(val nextPageNumber: Int?, val source: Source)

    override suspend fun load(page: Any?): LoadResult {
        /**
         * This cast runs before the try, so a non-Page argument throws from load rather than
         * becoming LoadResult.Error.
         */
        val source = (page as Page?)?.source ?: Source.MEDIA
        return try {
            when (source) {
                Source.MEDIA -> {
                    val mediaResult = channelRepository.fetchFavoriteMedia(
                        userId = userId,
                        page = (page as Page?)?.nextPageNumber ?: 1,
                        count = pageSize
                    )
                    // When media ends, the same call also fetches topic page 1. For example, if
                    // media page 3 returns a null nextPage and topics page 1 returns nextPage 2,
                    // the result is Page(2, TOPIC) with moreAvailable true.
                    if (mediaResult.nextPage == null) {
                        // Media is exhausted, continue with the first page of topics
                        val topicResult = channelRepository.fetchFavoriteTopic(
                            userId = userId,
                            page = 1,
                            count = pageSize
                        )
                        // The page counts as empty only when both fetches loaded nothing.
                        LoadResult.Success(
                            page = Page(
                                nextPageNumber = topicResult.nextPage,
                                source = Source.TOPIC
                            ),
                            pageIsEmpty = mediaResult.loadedCount == 0 && topicResult.loadedCount == 0,
                            moreAvailable = topicResult.nextPage != null
                        )
                    } else {
                        LoadResult.Success(
                            page = Page(
                                nextPageNumber = mediaResult.nextPage,
                                source = Source.MEDIA
                            ),
                            pageIsEmpty = mediaResult.loadedCount == 0,
                            moreAvailable = mediaResult.nextPage != null
                        )
                    }
                }

                // Continues with topics from the page number stored in the cursor.
                Source.TOPIC -> {
                    val topicResult = channelRepository.fetchFavoriteTopic(
                        userId = userId,
                        page = (page as Page?)?.nextPageNumber ?: 1,
                        count = pageSize
                    )
                    LoadResult.Success(
                        page = Page(
                            nextPageNumber = topicResult.nextPage,
                            source = Source.TOPIC
                        ),
                        pageIsEmpty = topicResult.loadedCount == 0,
                        moreAvailable = topicResult.nextPage != null
                    )
                }
            }
        } catch (throwable: Throwable) {
            Log.e(
                FavoriteRemoteMediator::class.java.canonicalName,
                "throw load",
                throwable
            )
            // The failure is returned as a value, leaving the caller to decide what to do next.
            LoadResult.Error(throwable)
        }
    }
}
