package ae.lanlerex.news.db.channel

import ae.lanlerex.news.data.api.response.TopicItemResponse
import java.util.Date

/**
 * Maps Topic Response to a Channel
 */
val responseTopicToChannelMapper: (TopicItemResponse) -> Channel = { response ->
    Channel(
        id = response.id,
        group = "",
        type = ChannelType.TOPIC,
        name = response.name,
        description = "",
        category = "",
        country = "",
        subscribers = response.subscribers,
        lastUpdated = Date(response.lastUpdated * 1_000),
        created = Date(response.created * 1_000)
    )
}
