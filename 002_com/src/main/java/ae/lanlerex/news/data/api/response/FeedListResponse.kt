/*
 * Decodes a paged feed list by reading the paging data first, then an array of feed items, each
 * built by FeedResponse's decoder, in that fixed order.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readArrayValue
import org.msgpack.core.MessageUnpacker

data class FeedListResponse(
    val paging: PagingData,
    val result: List<FeedResponse>
) {
    companion object {
        val decoder: Decoder<FeedListResponse> = { unpacker: MessageUnpacker ->
            FeedListResponse(
                paging = PagingData.decoder(unpacker),
                result = readArrayValue(unpacker) { FeedResponse.decoder(unpacker) }.second
            )
        }
    }
}
