/*
 * Maps FeedType to its stored integer (MEDIA is 0 and TOPICS is 1) and back again, and any other
 * stored integer throws.
 */
package ae.lanlerex.news.db

import androidx.room.TypeConverter

class FeedTypeConverter {

    @TypeConverter
    fun from(value: Int) = when (value) {
        0 -> FeedType.MEDIA
        1 -> FeedType.TOPICS
        else -> throw IllegalStateException("Unknown channel type")
    }

    @TypeConverter
    fun to(type: FeedType) = when (type) {
        FeedType.MEDIA -> 0
        FeedType.TOPICS -> 1
    }
}
