/*
 * Decodes a paged media list with the same layout as FilterListResponse: paging data, then an
 * array of MediaResponse items read one after another.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readArrayValue
import org.msgpack.core.MessageUnpacker

data class MediaListResponse(
    val pagingData: PagingData,
    val results: List<MediaResponse>
) {
    companion object {

        val decoder: (MessageUnpacker) -> MediaListResponse = { unpacker ->
            MediaListResponse(
                pagingData = PagingData.decoder(unpacker),
                results = readArrayValue(unpacker) { MediaResponse.decoder(unpacker) }.component2()
            )
        }
    }
}
