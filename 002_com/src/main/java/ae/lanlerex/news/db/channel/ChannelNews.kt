/*
 * Room join row linking a channel id to a news id, auto-numbered.
 */
package ae.lanlerex.news.db.channel

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ChannelNews(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val channelId: String,
    val newsId: String
)
