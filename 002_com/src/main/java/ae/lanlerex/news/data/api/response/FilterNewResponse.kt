/*
 * Decodes a three-field filter record from a MessagePack map into FilterNewResponse.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readLongValue
import ae.lanlerex.news.data.api.readStringValue
import org.msgpack.core.MessageUnpacker

data class FilterNewResponse(val pk: String, val name: String, val user_f: Long) {
    companion object {
        val decoder: (MessageUnpacker) -> FilterNewResponse = { unpacker ->
            unpacker.unpackMapHeader()
            FilterNewResponse(
                pk = readLongValue(unpacker).component2().toString(),
                name = readStringValue(unpacker).component2(),
                user_f = readLongValue(unpacker).component2()
            )
        }
    }
}
