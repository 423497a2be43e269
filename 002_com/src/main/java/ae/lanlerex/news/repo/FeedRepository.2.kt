package ae.lanlerex.news.repo

import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.db.news.News
import java.util.Date

/**
 * Timestamps are multiplied by 1000 because Date expects milliseconds, e.g. 90 becomes 90000.
 */
val feedResponseToNews: (FeedResponse) -> News = { it ->
    News(
        it.pk.toString(),
        it.source.id,
        it.topic?.id,
        it.title,
        it.content,
        it.description,
        it.imageUrl,
        it.views,
        it.url,
        Date(it.publishedAt * 1000),
        Date(it.lastUpdated * 1000),
        Date(it.created * 1000)
    )
}
