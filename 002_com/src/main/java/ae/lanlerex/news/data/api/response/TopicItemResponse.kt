/*
 * Decodes one topic from MessagePack: a map header, then six values read in sequence into a
 * TopicItemResponse. TopicListResponse calls this decoder once per array element.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readIntValue
import ae.lanlerex.news.data.api.readLongValue
import ae.lanlerex.news.data.api.readStringNullValue
import ae.lanlerex.news.data.api.readStringValue
import org.msgpack.core.MessageUnpacker

data class TopicItemResponse(
    val name: String,
    val subscribers: Int,
    val id: String,
    val lastUpdated: Long,
    val created: Long,
    val image: String?
) {
    companion object {
        /**
         * Each read keeps only component2 of its result. The stream must hold name, subscribers,
         * id, lastUpdated, created and image in exactly this order, and only image is read as
         * nullable.
         */
        val decoder: (MessageUnpacker) -> TopicItemResponse = { unpacker ->
            unpacker.unpackMapHeader()
            val name = readStringValue(unpacker).component2()
            val subscribers = readIntValue(unpacker).component2()
            val id = readStringValue(unpacker).component2()
            val lastUpdated = readLongValue(unpacker).component2()
            val created = readLongValue(unpacker).component2()
            val image = readStringNullValue(unpacker).component2()

            TopicItemResponse(
                name, subscribers, id, lastUpdated, created, image
            )
        }
    }
}
