/*
 * Converts stored Channel records into filter rows, copying id, title as name and subscriber
 * count, with selection left at its default.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.db.channel.Channel

val channelToTagMapper: (Channel) -> FilterNewTagModelView = {
    FilterNewTagModelView(
        it.id,
        name = it.title,
        subscriberCount = it.subscriberCount
    )
}

/**
 * Unlike the tag mapper, this one also copies the channel image, which may be null.
 */
val channelToMediaMapper: (Channel) -> FilterNewMediaModelView = {
    FilterNewMediaModelView(
        it.id,
        name = it.title,
        subscriberCount = it.subscriberCount,
        image = it.image
    )
}
