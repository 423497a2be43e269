package ae.lanlerex.news.db.recommended

import ae.lanlerex.news.db.channel.ChannelType

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Database entity representing a recommended channel for a user.
 */
@Entity(tableName = "recommendations")
data class Recommended(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String,
    val channelType: ChannelType,
    val channelId: String
)
