/*
 * Room row linking a user to a news item, with an optional filter id.
 */
package ae.lanlerex.news.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserFeed(
    @PrimaryKey(true) val id: Long = 0,
    val userId: String,
    val newsId: String,
    val filterId: String?,
)
