/*
 * Maps a FeedItem to the NewsAdapterItem that the news list shows. It wraps the image and the
 * channel image in UrlNewsImage only when each is present, takes channelTitle from name, and gives
 * every item the same fixed url.
 */
@file:JvmName("FeedRemoteMediatorKt")

package ae.lanlerex.sport.fragment.digest

import ae.lanlerex.shared.ui.news.NewsAdapterItem
import ae.lanlerex.shared.ui.news.UrlNewsImage
import ae.lanlerex.sport.data.model.FeedItem

internal fun FeedItem.toNewsAdapterItem() = NewsAdapterItem(
    id = id,
    title = title,
    publishDate = date,
    viewCount = viewCount,
    image = image?.let { UrlNewsImage(it) },
    channelId = channelId,
    channelImage = channelImage?.let { UrlNewsImage(it) },
    channelTitle = name,
    url = "https://www.aftenposten.no/sport/i/Ad6pgM/treneren-mente-utoeveren-ikke-var-serioes-nok-slo-ham-i-ansiktet"
)
