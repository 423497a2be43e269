/*
 * Decodes a MessagePack payload of favorite topics and media into one object by reusing each
 * item's decoder.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readArrayValue
import org.msgpack.core.MessageUnpacker

data class FavoriteAllResponse(
    val topics: List<TopicItemResponse>,
    val media: List<MediaResponse>
) {
    companion object {
        /**
         * The map header's entry count is discarded, because entries are read by position, so
         * topics must come before media in the stream.
         */
        val decoder: Decoder<FavoriteAllResponse> = { unpacker: MessageUnpacker ->
            unpacker.unpackMapHeader()
            FavoriteAllResponse(
                topics = readArrayValue(unpacker) { TopicItemResponse.decoder(unpacker) }.second,
                media = readArrayValue(unpacker) { MediaResponse.decoder(unpacker) }.second,
            )
        }
    }
}
