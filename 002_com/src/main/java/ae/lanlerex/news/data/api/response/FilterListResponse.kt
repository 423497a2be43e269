/*
 * Decodes a paged filter list: first the paging data, then an array whose elements
 * FilterItemResponse.decoder reads from the same unpacker.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readArrayValue
import org.msgpack.core.MessageUnpacker

data class FilterListResponse(val pagingData: PagingData, val results: List<FilterItemResponse>) {
    companion object {
        val decoder: (MessageUnpacker) -> FilterListResponse = { unpacker ->
            FilterListResponse(
                pagingData = PagingData.decoder(unpacker),
                results = readArrayValue(unpacker) {
                    FilterItemResponse.decoder(unpacker)
                }.component2()
            )
        }
    }
}
