/*
 * Decodes one media record from a MessagePack stream into an immutable MediaResponse. The
 * companion decoder reads a map header and then nine entries by position, so the writer's order
 * must match the constructor order.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readStringNullValue
import ae.lanlerex.news.data.api.readIntValue
import ae.lanlerex.news.data.api.readLongValue
import ae.lanlerex.news.data.api.readStringValue
import org.msgpack.core.MessageUnpacker

data class MediaResponse(
    val name: String,
    val image: String?,
    val subscribers: Int,
    val id: String,
    val lastUpdated: Long,
    val created: Long,
    val url: String,
    val apiId: String?,
    val description: String
) {
    companion object {
        /**
         * Each read helper returns a pair, and only its second component is kept. The map size is
         * discarded, so order is the only contract here. image and apiId use the nullable reader.
         */
        val decoder: (MessageUnpacker) -> MediaResponse = { unpacker ->
            unpacker.unpackMapHeader()

            val name = readStringValue(unpacker).component2()
            val image = readStringNullValue(unpacker).component2()
            val subscribers = readIntValue(unpacker).component2()
            val id = readStringValue(unpacker).component2()
            val lastUpdated = readLongValue(unpacker).component2()
            val created = readLongValue(unpacker).component2()
            val url = readStringValue(unpacker).component2()
            val apiId = readStringNullValue(unpacker).component2()
            val description = readStringValue(unpacker).component2()

            MediaResponse(
                name,
                image,
                subscribers,
                id,
                lastUpdated,
                created,
                url,
                apiId,
                description
            )
        }
    }
}
