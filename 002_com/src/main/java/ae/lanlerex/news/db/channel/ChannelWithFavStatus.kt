/*
 * A channel plus the Favorite row whose channelId equals its id, or null when there is none.
 */
package ae.lanlerex.news.db.channel

import ae.lanlerex.news.db.Favorite
import androidx.room.Embedded
import androidx.room.Relation

data class ChannelWithFavStatus (
    @Embedded val channel: Channel,
    @Relation(
        entityColumn = "channelId",
        parentColumn = "id"
    )
    val favStatus: Favorite?
)
