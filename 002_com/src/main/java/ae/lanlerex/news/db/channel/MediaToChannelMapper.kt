/*
 * Turns an API media response into a MEDIA channel with an empty description. Timestamps arrive in
 * seconds and are multiplied by 1000 into Date milliseconds, so 60 becomes 60000; the L suffix
 * keeps the product a Long.
 */
package ae.lanlerex.news.db.channel

import ae.lanlerex.news.data.api.response.MediaResponse
import java.util.Date

val responseToChannelMapper: (MediaResponse) -> Channel = { response: MediaResponse ->
    Channel(
        id = response.id,
        apiId = response.apiId,
        type = ChannelType.MEDIA,
        title = response.name,
        url = response.url,
        image = response.image,
        description = "",
        subscriberCount = response.subscribers,
        created = Date(response.created * 1000L),
        lastUpdated = Date(response.lastUpdated * 1000L)
    )
}
