package ae.lanlerex.news.db.news

import ae.lanlerex.news.db.channel.Channel
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Holder for News item with Media Channel
 */
data class NewsWithMediaChannel(
    @Embedded
    override val news: News,
    @Relation(parentColumn = "channel", entityColumn = "id")
    override val channel: Channel?
) : NewsWithChannel
