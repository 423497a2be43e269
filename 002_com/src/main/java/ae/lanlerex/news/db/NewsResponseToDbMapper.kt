package ae.lanlerex.news.db

import ae.lanlerex.news.data.api.response.NewsItemResponse
import ae.lanlerex.news.db.news.News
import java.util.Date

// Response timestamps are in seconds, Date expects milliseconds
val mapNewsToEntity: (NewsItemResponse)->News = { news ->
    News(
        id = news.pk.toString(),
        channel = news.source,
        topic = news.topic,
        title = news.title,
        content = news.content,
        description = news.description,
        image = news.imageUrl,
        views = news.views,
        link = news.url,
        publishedAt = Date(news.publishedAt * 1000),
        lastUpdated = Date(news.lastUpdated * 1000),
        created = Date(news.created * 1000),
    )
}
