/*
 * Maps ChannelType to the integer Room stores and back: MEDIA is 0 and TOPIC is 1, unlike their
 * ordinals. Reading any other integer throws.
 */
package ae.lanlerex.news.db.channel

import androidx.room.TypeConverter

class ChannelTypeConverter {
    @TypeConverter
    fun from(value: Int): ChannelType = when (value) {
        0 -> ChannelType.MEDIA
        1 -> ChannelType.TOPIC
        else -> throw IllegalStateException("Unknown channel type")
    }

    @TypeConverter
    fun to(value: ChannelType) = when (value) {
        ChannelType.MEDIA -> 0
        ChannelType.TOPIC -> 1
    }
}
