/*
 * Builds adapter rows for search results. The feedSource lambda is called once, at construction.
 * Each list it emits is mapped to NewsAdapterItem rows and pushed into data, so the pager shows
 * what the source LiveData holds.
 */
package ae.lanlerex.news.shared.feed

import ae.lanlerex.news.R
import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.ui.news.NewsImage
import ae.lanlerex.shared.ui.news.ResourceNewsImage
import ae.lanlerex.shared.ui.news.UrlNewsImage
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import java.util.Date

open class SearchFeedDataSource(feedSource: () -> LiveData<List<FeedResponse>>) : DataSource {
    override val data = PagerLiveData()

    init {
        val feedSourceTransfer: LiveData<List<NewsAdapterItem>> =
            Transformations.map(feedSource()) { items ->
                items.map {
                    // No image URL leaves the row image null.
                    val newsImage = it.imageUrl?.let { url -> UrlNewsImage(url) }
                    // Topic items show the topics icon instead of the source image
                    val sourceImage: NewsImage? = if (it.topic != null) {
                        ResourceNewsImage(R.drawable.twnews_ic_topics)
                    } else {
                        it.source.image?.let { url -> UrlNewsImage(url) }
                    }

                    // publishedAt is multiplied by 1000 to get the milliseconds Date expects, e.g.
                    // 1700000000 becomes 1700000000000. 1000L makes the product a Long, so an Int
                    // seconds value cannot overflow.
                    NewsAdapterItem(
                        id = it.pk.toString(),
                        image = newsImage,
                        viewCount = it.views,
                        publishDate = Date(it.publishedAt * 1000L),
                        title = it.title,
                        url = it.url,
                        channelId = it.source.id,
                        channelImage = sourceImage,
                        channelTitle = it.source.name
                    )
                }
            }
        // Every emission replaces the whole value, so appending pages happens upstream in the
        // source list.
        data.addSource(feedSourceTransfer) {
            data.value = it
        }
    }

}
