/*
 * Decodes MessagePack response bytes into typed response objects. read and readList pick a decoder
 * from a fixed table keyed on the reified class T, open an unpacker over the bytes and close it
 * after decoding; readList first reads an array header and decodes that many items. getDecoder
 * holds the same table keyed on a passed class, and emptyBodyDecoder serves responses with no
 * content, mapped to Boolean. write opens a packer but has no encoders.
 */
package ae.lanlerex.news.data.api.service

import ae.lanlerex.news.data.api.response.FavoriteAllResponse
import ae.lanlerex.news.data.api.response.FeedListResponse
import ae.lanlerex.news.data.api.response.FeedResponse
import ae.lanlerex.news.data.api.response.FilterItemResponse
import ae.lanlerex.news.data.api.response.FilterListResponse
import ae.lanlerex.news.data.api.response.FilterNewResponse
import ae.lanlerex.news.data.api.response.MediaListResponse
import ae.lanlerex.news.data.api.response.MediaResponse
import ae.lanlerex.news.data.api.response.NewsItemResponse
import ae.lanlerex.news.data.api.response.NewsListResponse
import ae.lanlerex.news.data.api.response.TopicItemResponse
import ae.lanlerex.news.data.api.response.TopicListResponse
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker
import kotlin.reflect.KClass

class MsgPackResponseAdapter {

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    inline fun <reified T: Any> read(bytes: ByteArray): T {
        // Classes outside the table throw IllegalStateException before any bytes are read, and a
        // new response type needs an entry here, in readList and in getDecoder. The cast to the
        // function type is unchecked under erasure, so a wrong entry only fails where its result
        // is used.
        val decoder: (MessageUnpacker) -> T = when(T::class) {
            Boolean::class -> emptyBodyDecoder
            FeedResponse::class -> FeedResponse.decoder
            MediaResponse::class -> MediaResponse.decoder
            NewsItemResponse::class -> NewsItemResponse.decoder
            TopicItemResponse::class -> TopicItemResponse.decoder
            FilterItemResponse::class -> FilterItemResponse.decoder
            FeedListResponse::class -> FeedListResponse.decoder
            NewsListResponse::class -> NewsListResponse.decoder
            TopicListResponse::class -> TopicListResponse.decoder
            MediaListResponse::class -> MediaListResponse.decoder
            FilterListResponse::class -> FilterListResponse.decoder
            FilterNewResponse::class -> FilterNewResponse.decoder
            FavoriteAllResponse::class -> FavoriteAllResponse.decoder
            else -> throw IllegalStateException("Cannot find decoder for ${T::class}")
        } as (MessageUnpacker) -> T

        // use closes the unpacker even when the decoder throws; any bytes left after one value are
        // not read.
        return MessagePack.newDefaultUnpacker(bytes).use {
            decoder(it)
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    inline fun <reified T: Any> readList(bytes: ByteArray): List<T> {
        val decoder: (MessageUnpacker) -> T = when(T::class) {
            Boolean::class -> emptyBodyDecoder
            FeedResponse::class -> FeedResponse.decoder
            MediaResponse::class -> MediaResponse.decoder
            NewsItemResponse::class -> NewsItemResponse.decoder
            TopicItemResponse::class -> TopicItemResponse.decoder
            FilterItemResponse::class -> FilterItemResponse.decoder
            FeedListResponse::class -> FeedListResponse.decoder
            NewsListResponse::class -> NewsListResponse.decoder
            TopicListResponse::class -> TopicListResponse.decoder
            MediaListResponse::class -> MediaListResponse.decoder
            FilterListResponse::class -> FilterListResponse.decoder
            FilterNewResponse::class -> FilterNewResponse.decoder
            FavoriteAllResponse::class -> FavoriteAllResponse.decoder
            else -> throw IllegalStateException("Cannot find decoder for ${T::class}")
        } as (MessageUnpacker) -> T

        // The array header gives the item count: a header of 3 calls the decoder three times in
        // order on the same unpacker, and a header of 0 gives an empty list.
        return MessagePack.newDefaultUnpacker(bytes).use { unpacker ->
            (0 until unpacker.unpackArrayHeader()).map { decoder(unpacker) }
        }
    }

    /**
     * Every call throws IllegalStateException, so no bytes are ever returned; use closes the
     * packer as the exception leaves the block.
     */
    inline fun <reified T: Any> write(data: Any?): ByteArray? {
        return MessagePack.newDefaultBufferPacker().use {
            // No encoder is registered for any type
            throw IllegalStateException("Cannot find encoder for ${T::class}")
        }
    }

}

/**
 * Reads only a map header, not its entries, and always returns true, so an empty map body decodes
 * as success.
 */
val emptyBodyDecoder: (MessageUnpacker) -> Boolean = { it.unpackMapHeader();true }

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> getDecoder(clazz: KClass<*>): (MessageUnpacker) -> T = when (clazz) {
    Boolean::class -> emptyBodyDecoder
    FeedResponse::class -> FeedResponse.decoder
    MediaResponse::class -> MediaResponse.decoder
    NewsItemResponse::class -> NewsItemResponse.decoder
    TopicItemResponse::class -> TopicItemResponse.decoder
    FilterItemResponse::class -> FilterItemResponse.decoder
    FeedListResponse::class -> FeedListResponse.decoder
    NewsListResponse::class -> NewsListResponse.decoder
    TopicListResponse::class -> TopicListResponse.decoder
    MediaListResponse::class -> MediaListResponse.decoder
    FilterListResponse::class -> FilterListResponse.decoder
    FilterNewResponse::class -> FilterNewResponse.decoder
    FavoriteAllResponse::class -> FavoriteAllResponse.decoder
    else -> error("Cannot find decoder for ${T::class}")
} as (MessageUnpacker) -> T
