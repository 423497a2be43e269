/*
 * Decodes one filter entry from a shared MessagePack unpacker, consuming its values in place.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readIntValue
import ae.lanlerex.news.data.api.readLongValue
import ae.lanlerex.news.data.api.readStringValue
import org.msgpack.core.MessageUnpacker

data class FilterItemResponse(
    val pk: String,
    val name: String,
    val created: Long,
    val lastUpdated: Long
) {
    companion object {
        val decoder: (MessageUnpacker) -> FilterItemResponse = { unpacker ->
            unpacker.unpackMapHeader()
            FilterItemResponse(
                pk = readIntValue(unpacker).component2().toString(),
                name = readStringValue(unpacker).component2(),
                created = readLongValue(unpacker).component2(),
                lastUpdated = readLongValue(unpacker).component2()
            )
        }
    }
}
