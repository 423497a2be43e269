package ae.lanlerex.news.db.channel

import ae.lanlerex.news.data.api.response.TopicItemResponse
import java.util.Date

/**
 * Maps Topic Response to a Channel
 */
val responseTopicToChannelMapper: (TopicItemResponse) -> Channel = { response ->
    Channel(
        id = response.id,
        apiId = null,
        type = ChannelType.TOPIC,
        title = response.name,
        description = "",
        url = "",
        image = response.image,
        subscriberCount = response.subscribers,
        lastUpdated = Date(response.lastUpdated * 1_000),
        created = Date(response.created * 1_000)
    )
}
