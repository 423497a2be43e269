/*
 * Turns a database stream of news rows with their channels into adapter items and exposes them as
 * pager data. Subclasses supply the feed query as a lambda, which is called once during
 * construction. Each emission is mapped to a new item list, which the mediator republishes
 * unchanged.
 */
package ae.lanlerex.news.shared.feed

import ae.lanlerex.news.R
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.db.news.NewsWithChannel
import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.ui.news.ResourceNewsImage
import ae.lanlerex.shared.ui.news.UrlNewsImage
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

abstract class BaseFeedDataSource(feedSource: () -> LiveData<out List<NewsWithChannel>>) : DataSource {

    override val data: PagerLiveData get() = dataMediator

    private val sourceData: LiveData<List<NewsAdapterItem>> = Transformations.map(feedSource()) { list ->
                list.map { item ->
                    NewsAdapterItem(
                            id = item.news.id,
                            image = item.news.image?.let { UrlNewsImage(it) },
                            viewCount = item.news.views,
                            publishDate = item.news.publishedAt,
                            title = item.news.title,
                            url = item.news.link,
                            channelId = item.channel?.id ?: "",
                            channelImage = when (item.channel?.type) {
                                ChannelType.TOPIC -> ResourceNewsImage(R.drawable.twnews_ic_topics)
                                ChannelType.MEDIA -> (item.channel?.image?.let { UrlNewsImage(it) })
                                else -> null
                            },
                            channelTitle = item.channel?.title ?: ""
                    )
                }
            }

    /**
     * Declared after sourceData so that the source is already built when it is added here.
     */
    private val dataMediator = PagerLiveData().apply {
        addSource(sourceData) { value = it }
    }
}
