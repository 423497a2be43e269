package ae.lanlerex.news.db.filter

import ae.lanlerex.news.data.api.response.FilterItemResponse
import java.util.Date

/**
 * Maps Filter Response to a Filter in the database
 */
val responseFilterToFilterMapper: (response: FilterItemResponse) -> Filter = { response ->
    Filter(
        id = response.pk,
        name = response.name,
        created = Date(response.created * 1_000),
        lastUpdated = Date(response.lastUpdated * 1_000)
    )
}
