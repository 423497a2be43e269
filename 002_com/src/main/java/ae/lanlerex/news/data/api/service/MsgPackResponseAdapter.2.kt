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
import org.msgpack.core.MessageUnpacker
import kotlin.reflect.KClass

/**
 * Used for Boolean results: reads only the map header, leaving any entries unread, and always
 * yields true.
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
