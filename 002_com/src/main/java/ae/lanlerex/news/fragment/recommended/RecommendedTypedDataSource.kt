/*
 * Turns a live channel list into media and tag UI models and republishes them through a pager live
 * data, filtered by the current search text. The channel source is called once at construction.
 * The mediator recomputes the list whenever either the search text or the mapped list changes.
 * Filtering drops media and tag items whose names do not match, then drops type entries whose type
 * had no match.
 */
package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Data source that maps recommended channels to UI models and applies search filtering per section.
 *
 * @param channelSource Factory for live channel stream.
 */
class RecommendedTypedDataSource(
        channelSource: () -> LiveData<List<Channel>>
) : DataSource {

    /**
     * Current search text; a null or blank value turns filtering off.
     */
    val search = MutableLiveData<String>()

    private val mappedData = Transformations.map(channelSource()) { channels ->
        channels.map {
            when (it.type) {
                ChannelType.MEDIA -> channelToMediaMapper(it)
                ChannelType.TOPIC -> channelToTagMapper(it)
            }
        }
    }

    private val dataMediator = PagerLiveData().apply {
        addSource(search) {
            // Until the mapped list has a value, search changes are ignored; the mapped source
            // applies the stored search once data arrives.
            mappedData.value?.let { data -> value = filterData(data, it) }
        }
        addSource(mappedData) {
            // Reads the latest search text, so a search set before the data loaded still applies.
            value = filterData(it, search.value)
        }
    }

    override val data: PagerLiveData get() = dataMediator

    private fun filterData(it: List<RecommendedItemModelView>, search: String?): List<RecommendedItemModelView> {
        if (search.isNullOrBlank()) return it

        var mediaFound = false
        var tagFound = false

        // Matching ignores case, so "sp" keeps a tag named "Sports". Items that are neither media
        // nor tag pass this first pass unchanged.
        val filtered = it
                .filter { item ->
                    when (item) {
                        is RecommendedMediaModelView -> item.name.contains(search, true).also { found ->
                            if (found) {
                                mediaFound = true
                            }
                        }
                        is RecommendedTagModelView -> item.name.contains(search, true).also { found ->
                            if (found) {
                                tagFound = true
                            }
                        }
                        else -> true
                    }
                }

        // Type entries are kept only when at least one item of that type matched
        return filtered.filter { item ->
            when (item) {
                is RecommendedTypeModelView -> when (item.channelType) {
                    ChannelType.MEDIA -> mediaFound
                    ChannelType.TOPIC -> tagFound
                }
                else -> true
            }
        }
    }
}
