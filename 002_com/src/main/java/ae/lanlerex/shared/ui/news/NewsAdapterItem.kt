/*
 * Immutable news entry for an adapter, pairing the article's fields with its channel's title and
 * image.
 */
package ae.lanlerex.shared.ui.news

import java.util.Date

data class NewsAdapterItem(
    val id: String,
    val image: NewsImage?,
    val viewCount: Int,
    val publishDate: Date,

    val title: String,
    val url: String,

    val channelId: String,
    val channelImage: NewsImage?,
    val channelTitle: String
)
