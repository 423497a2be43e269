/*
 * Channel kinds, Serializable so values can pass through Java object serialization.
 */
package ae.lanlerex.news.db.channel

import java.io.Serializable

enum class ChannelType : Serializable {
    TOPIC,
    MEDIA
}
