/*
 * Decodes a paged news list by reading PagingData first and then an array. Each array element is
 * decoded by NewsItemResponse.decoder on the same unpacker, so that read order is required.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readArrayValue
import org.msgpack.core.MessageUnpacker

data class NewsListResponse(val paging: PagingData, val result: List<NewsItemResponse>) {
    companion object {
        val decoder: (MessageUnpacker) -> NewsListResponse = { unpacker ->
            NewsListResponse(
                PagingData.decoder(unpacker),
                readArrayValue(unpacker) { NewsItemResponse.decoder(unpacker) }.component2()
            )
        }
    }
}
