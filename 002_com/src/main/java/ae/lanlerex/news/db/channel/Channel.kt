/*
 * Room entity for a media or topic channel keyed by id. The apiId index is unique, but SQLite
 * still allows several rows with a null apiId.
 */
package ae.lanlerex.news.db.channel

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(indices = [Index(value = ["apiId"], unique = true)])
data class Channel(
    @PrimaryKey val id: String,
    val apiId: String?,
    val type: ChannelType,
    val title: String,
    val url: String,
    val image: String?,
    val description: String,
    val subscriberCount: Int,
    val lastUpdated: Date,
    val created: Date
)
