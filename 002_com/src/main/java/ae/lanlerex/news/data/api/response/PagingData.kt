/*
 * Decodes a MessagePack map holding a count and two nullable links into a PagingData through a
 * decoder lambda.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readIntValue
import ae.lanlerex.news.data.api.readStringNullValue
import org.msgpack.core.MessageUnpacker

open class PagingData(
    val count: Int,
    val next: String?,
    val previous: String?
) {
    companion object {
        /**
         * Ignores the map size and reads the three values in a fixed order, leaving the unpacker
         * positioned just after them.
         */
        val decoder: (MessageUnpacker) -> PagingData = { unpacker ->
            unpacker.unpackMapHeader()
            val count = readIntValue(unpacker).component2()
            val next = readStringNullValue(unpacker).component2()
            val previous = readStringNullValue(unpacker).component2()
            PagingData(count, next, previous)
        }
    }
}
