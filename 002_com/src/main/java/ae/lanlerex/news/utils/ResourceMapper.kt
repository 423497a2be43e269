/*
 * Maps each ChannelType to a string resource id for recommended, filter and general labels; since
 * none of the three when expressions has an else, a new ChannelType value needs a branch in each.
 */
package ae.lanlerex.news.utils

import ae.lanlerex.news.R
import ae.lanlerex.news.db.channel.ChannelType

fun ChannelType.getRecommendedStringResource(): Int {
    return when(this) {
        ChannelType.MEDIA -> R.string.twnews_favorite_recommended_media
        ChannelType.TOPIC -> R.string.twnews_favorite_recommended_topics
    }
}

fun ChannelType.getFilterResource(): Int {
    return when(this) {
        ChannelType.MEDIA -> R.string.twnews_filter_media
        ChannelType.TOPIC -> R.string.twnews_filter_topics
    }
}

/**
 * For TOPIC this returns the explore-tab topics string rather than a favorites one.
 */
fun ChannelType.getStringResource(): Int {
    return when(this) {
        ChannelType.MEDIA -> R.string.twnews_favorite_category
        ChannelType.TOPIC -> R.string.twnews_explore_tab_topics
    }
}
