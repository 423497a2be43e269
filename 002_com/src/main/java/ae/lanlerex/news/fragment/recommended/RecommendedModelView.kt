/*
 * These map stored channels to list items, with the title becoming the name; only the media mapper
 * passes the channel's image.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.db.channel.Channel

val channelToMediaMapper: (Channel) -> RecommendedMediaModelView = {
    RecommendedMediaModelView(
        id = it.id,
        name = it.title,
        subscriberCount = it.subscriberCount,
        image = it.image
    )
}
val channelToTagMapper: (Channel) -> RecommendedTagModelView = {
    RecommendedTagModelView(
        id = it.id,
        name = it.title,
        subscriberCount = it.subscriberCount
    )
}
