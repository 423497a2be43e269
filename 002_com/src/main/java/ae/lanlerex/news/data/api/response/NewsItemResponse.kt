/*
 * Decodes one news item from a MessagePack stream into an immutable NewsItemResponse;
 * NewsListResponse calls it once per array element. The decoder reads a map header, then twelve
 * entries in a fixed positional order.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readIntValue
import ae.lanlerex.news.data.api.readLongValue
import ae.lanlerex.news.data.api.readStringNullValue
import ae.lanlerex.news.data.api.readStringValue
import org.msgpack.core.MessageUnpacker

data class NewsItemResponse(
    val pk: Int,
    val source: String,
    val topic: String?,
    val created: Long,
    val lastUpdated: Long,
    val url: String,
    val title: String,
    val description: String,
    val publishedAt: Long,
    val content: String,
    val imageUrl: String?,
    val views: Int
) {
    companion object {
        /**
         * The decoder checks neither the map's entry count nor the first component of each read
         * result, so a field moved on the writing side lands in the wrong property here. topic and
         * imageUrl go through the nullable string reader; every other field is typed non-null.
         */
        val decoder: (MessageUnpacker) -> NewsItemResponse = { unpacker ->
            unpacker.unpackMapHeader()

            val pk = readIntValue(unpacker).component2()
            val source = readStringValue(unpacker).component2()
            val topic = readStringNullValue(unpacker).component2()
            val created = readLongValue(unpacker).component2()
            val lastUpdated = readLongValue(unpacker).component2()
            val url = readStringValue(unpacker).component2()
            val title = readStringValue(unpacker).component2()
            val description = readStringValue(unpacker).component2()
            val publishedAt = readLongValue(unpacker).component2()
            val content = readStringValue(unpacker).component2()
            val imageUrl = readStringNullValue(unpacker).component2()
            val views = readIntValue(unpacker).component2()

            NewsItemResponse(
                pk,
                source,
                topic,
                created,
                lastUpdated,
                url,
                title,
                description,
                publishedAt,
                content,
                imageUrl,
                views
            )
        }
    }
}
