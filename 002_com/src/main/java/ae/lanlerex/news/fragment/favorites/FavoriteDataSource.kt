/*
 * Builds a user's favorites list. Favorite channels from the repository are mapped to item views,
 * with a type header inserted before each run of same-type channels, and the result is then
 * filtered by the search text. A PagerLiveData mediator recomputes the filtered list whenever the
 * mapped list or the query changes and exposes that list as data. Matching is case-insensitive on
 * names, and a header is dropped when none of its group matches.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.repo.ChannelRepository
import ae.lanlerex.shared.utils.paging.DataSource
import ae.lanlerex.shared.utils.paging.PagerLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class FavoriteDataSource(
    channelRepository: ChannelRepository,
    userId: String
) : DataSource {

    val search = MutableLiveData<String?>()

    private val feed = channelRepository.getFavoriteChannels(userId)
    private val items = Transformations.map(feed) {
        val answer = mutableListOf<FavoriteItemModelView>()
        var lastType: ChannelType? = null
        it.forEach { channel ->
            if (lastType != channel.type) {
                answer.add(FavoriteTypeModelView(channel.type))
                lastType = channel.type
            }

            val mapper: (Channel) -> FavoriteItemModelView = when (channel.type) {
                ChannelType.MEDIA -> channelToMediaMapper
                ChannelType.TOPIC -> channelToTagMapper
            }
            answer.add(
                mapper(channel)
            )
        }
        answer
    }

    private val dataMediator = PagerLiveData()

    init {
        // Query changes are ignored until the mapped list has emitted at least once.
        dataMediator.addSource(search) { query ->
            items.value?.let {
                dataMediator.value = filterData(it, query)
            }
        }

        dataMediator.addSource(items) {
            dataMediator.value = filterData(it, search.value)
        }
    }

    private fun filterData(list: List<FavoriteItemModelView>, search: String?): List<FavoriteItemModelView> {
        // A null or blank query returns the whole list, headers included.
        if (search.isNullOrBlank())
            return list

        var mediaFlag = false
        var tagsFlag = false

        val filtered = list.filter { view ->
            (if (view is FavoriteMediaModelView) {
                view.name.contains(search, true).also { mediaFlag = mediaFlag || it }
            } else if (view is FavoriteTagModelView) {
                view.name.contains(search, true).also { tagsFlag = tagsFlag || it }
            } else true)
        }

        // A type header stays only if at least one item of its type matched
        return filtered.filter { view ->
            if (view is FavoriteTypeModelView) {
                when (view.channelType) {
                    ChannelType.MEDIA -> mediaFlag
                    ChannelType.TOPIC -> tagsFlag
                }
            } else true
        }
    }

    override val data: PagerLiveData get() = dataMediator
}
