package ae.lanlerex.sport.data.model

import java.util.Date

/**
 * An item of the feed
 */
data class FeedItem(
    val id: String,
    val image: String?,
    //Id of channel which sent this feed item
    val channelId: String,
    val viewCount: Int,
    val channelImage: String?,
    val name: String,
    val title: String,
    val date: Date,
)
