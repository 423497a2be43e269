/*
 * Decodes one feed item from a MessagePack map whose entries must arrive in exactly the order of
 * the constructor arguments below. The nested source and topic values reuse the media and topic
 * decoders, and the scalar fields go through the shared read helpers.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readIntValue
import ae.lanlerex.news.data.api.readLongValue
import ae.lanlerex.news.data.api.readStringNullValue
import ae.lanlerex.news.data.api.readStringValue
import org.msgpack.core.MessageFormat
import org.msgpack.core.MessageUnpacker

data class FeedResponse(
    val pk: Int,
    val source: MediaResponse,
    val topic: TopicItemResponse?,
    val created: Long,
    val lastUpdated: Long,
    val url: String,
    val title: String,
    val description: String,
    val publishedAt: Long,
    val content: String,
    val imageUrl: String?,
    val views: Int,
) {
    companion object {
        /**
         * The header's count is ignored; each helper call consumes one key-value entry, and only
         * the value is kept through .second.
         */
        val decoder: Decoder<FeedResponse> = { unpacker: MessageUnpacker ->
            unpacker.unpackMapHeader()
            FeedResponse(
                pk = readIntValue(unpacker).second,
                // map key is read first, then the nested value
                source = (unpacker.unpackString() to MediaResponse.decoder(unpacker)).second,
                topic = (unpacker.unpackString() to if (unpacker.nextFormat == MessageFormat.NIL) {
                    unpacker.unpackNil()
                    null
                } else TopicItemResponse.decoder(unpacker)).second,
                created = readLongValue(unpacker).second,
                lastUpdated = readLongValue(unpacker).second,
                url = readStringValue(unpacker).second,
                title = readStringValue(unpacker).second,
                description = readStringValue(unpacker).second,
                publishedAt = readLongValue(unpacker).second,
                content = readStringValue(unpacker).second,
                imageUrl = readStringNullValue(unpacker).second,
                views = readIntValue(unpacker).second,
            )
        }
    }
}
