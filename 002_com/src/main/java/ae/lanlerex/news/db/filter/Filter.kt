package ae.lanlerex.news.db.filter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Filter entity
 */
@Entity(tableName = "filter")
data class Filter(
    @PrimaryKey
    val id : String,

    @ColumnInfo(name = "name")
    val name  :String,
    @ColumnInfo(name = "created")
    val created :Date,
    @ColumnInfo(name = "last_updated")
    val lastUpdated :Date
)
