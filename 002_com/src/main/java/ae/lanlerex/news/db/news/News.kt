package ae.lanlerex.news.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * News entity
 */
@Entity(tableName = "news")
data class News (
    @PrimaryKey(autoGenerate = false)
    val id: String,

    @ColumnInfo(name = "channel", index = true)
    val channel :String,
    @ColumnInfo(name = "topic")
    val topic: String?,
    @ColumnInfo(name = "title")
    val title :String,
    @ColumnInfo(name = "content")
    val content :String,
    @ColumnInfo(name = "description")
    val description :String,
    @ColumnInfo(name = "image")
    val image :String?,
    @ColumnInfo(name = "views")
    val views :Int,
    @ColumnInfo(name = "link")
    val link :String,
    @ColumnInfo(name = "published_at")
    val publishedAt :Date,
    @ColumnInfo(name = "last_updated")
    val lastUpdated :Date,
    @ColumnInfo(name = "created")
    val created :Date
)
