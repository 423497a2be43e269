/*
 * Room entity linking a user to a channel, with a notify flag and a generated id.
 */
package ae.lanlerex.news.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Favorite (
    @PrimaryKey(true) val id: Long = 0,
    val channelId: String,
    val userId: String,
    val notify: Boolean = false
)
