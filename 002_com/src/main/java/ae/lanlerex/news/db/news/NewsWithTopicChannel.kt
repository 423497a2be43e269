package ae.lanlerex.news.db.news

import ae.lanlerex.news.db.channel.Channel
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Holder for News item with Topic Channel
 */
data class NewsWithTopicChannel(
    @Embedded
    override val news: News,
    @Relation(parentColumn = "topic", entityColumn = "id")
    override val channel: Channel?
) : NewsWithChannel
