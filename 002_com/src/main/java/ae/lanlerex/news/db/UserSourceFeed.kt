/*
 * Room row that ties a user to one news id, tagged with a feed type.
 */
package ae.lanlerex.news.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserSourceFeed(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String,
    val newsId: String,
    val type: FeedType
)
