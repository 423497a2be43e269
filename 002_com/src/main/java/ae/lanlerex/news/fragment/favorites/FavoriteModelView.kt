/*
 * Mappers from a stored Channel to favorites items. Both copy id, title as name, and subscriber
 * count, but only the media mapper also copies the image.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.db.channel.Channel

val channelToTagMapper: (Channel) -> FavoriteTagModelView = {
    FavoriteTagModelView(
        id = it.id,
        name = it.title,
        subscriberCount = it.subscriberCount
    )
}

val channelToMediaMapper: (Channel) -> FavoriteMediaModelView = {
    FavoriteMediaModelView(
        id = it.id,
        name = it.title,
        subscriberCount = it.subscriberCount,
        image = it.image
    )
}
