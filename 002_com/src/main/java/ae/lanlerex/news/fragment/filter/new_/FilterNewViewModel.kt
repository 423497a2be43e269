/*
 * Drives a screen for building a new channel filter. It keeps the selected channel type, the
 * chosen media and topic ids and the filter name in observable events, and rebuilds the displayed
 * item list whenever the channels, the selections or the type change. init must run first, because
 * it sets the lateinit repositories, starts loading favourite channels and resets every field to
 * an empty filter. Channel lists arrive through saveChannel, and taps come through selectChannel
 * and selectChannelType. saveFilter persists the ids on the IO dispatcher and reports the outcome
 * through filterSaved.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelType
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.repo.ChannelRepository
import ae.lanlerex.news.repo.FilterRepository
import ae.lanlerex.shared.arch.CoroutinesViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterNewViewModel : CoroutinesViewModel() {
    private lateinit var channelRepository: ChannelRepository
    private lateinit var filterRepository: FilterRepository

    val filterSaved =SingleLiveEvent<Boolean>()

    val items =SingleLiveEvent<List<FilterNewItemModelView>>()
    val selectedChanelType = SingleLiveEvent<ChannelType>()
    val selectedChannelMediaIds = SingleLiveEvent<List<String>>()
    val selectedChannelTopicIds = SingleLiveEvent<List<String>>()
    val filterName = SingleLiveEvent<String>()

    // Toggles the channel id in the selected ids of its type.
    private fun addSelectedChannel(channelId: String, type: ChannelType) {

        val selectedChannelIds= when (type) {
            ChannelType.MEDIA -> selectedChannelMediaIds
            ChannelType.TOPIC -> selectedChannelTopicIds
            else -> return
        }.value?.toMutableList()

        // The toggle works on a copy: with ["a","b"] selected, channelId "a" yields ["b"] and "c"
        // yields ["a","b","c"].
        selectedChannelIds?.run {
            when {
                contains(channelId) -> remove(channelId)

                else -> add(channelId)
            }
        }

        // The copy is written back as the new value; if the field held null, it stays null and no
        // id is added.
        when(type){ ChannelType.MEDIA ->  selectedChannelMediaIds.value = selectedChannelIds

            ChannelType.TOPIC -> selectedChannelTopicIds.value = selectedChannelIds

        }

    }

    /**
     * Queried again on every read with the current user id, so init must have set the repository
     * first.
     */
    val channels get() = channelRepository.getFavoriteChannels(AppContainer.requireLibContainer().userId)

    fun init(filterRepository: FilterRepository ,channelRepository: ChannelRepository) {
        this.filterRepository = filterRepository
        this.channelRepository = channelRepository

        // The favourite load is launched as a coroutine, and initEmptyFilter below runs without
        // waiting for it.
        viewModelScope.launch {
            with(AppContainer.requireLibContainer()) {
                channelRepository.loadAllFavorite(userId)
            }
        }
        initEmptyFilter()
    }

    fun isMediaSelected() = selectedChanelType.value == ChannelType.MEDIA

    fun isTopicSelected() = selectedChanelType.value == ChannelType.TOPIC

    fun saveChannel(channel: List<Channel>) {
        this.channel=channel
        generateFilter()
    }

    fun saveFilter()  {
        // This block runs off the main thread, so its results are posted with postValue rather
        // than assigned.
        viewModelScope.launch(Dispatchers.IO) {
            val filter = filterRepository.saveFilter(
                AppContainer.requireLibContainer().userId,
                filterName.value.toString(),
                selectedChannelMediaIds.value?.toList().orEmpty(),
                selectedChannelTopicIds.value?.toList().orEmpty()
            )
            // A non-null saved filter becomes the active filter and reports true; a null result
            // reports false.
            filter?.let {
                AppContainer.requireLibContainer().prefs.setActiveFilter(it)
                filterSaved.postValue(true)
            }?:filterSaved.postValue(false)
        }
    }

    private fun initEmptyFilter() {
        items.value = listOf()
        channel = listOf()
        selectedChanelType.value = ChannelType.MEDIA
        selectedChannelMediaIds.value = listOf()
        selectedChannelTopicIds.value = listOf()
        filterName.value = ""
    }

    /**
     * Set to an empty list by initEmptyFilter and replaced by saveChannel; reading it before init
     * throws.
     */
    lateinit var channel : List<Channel>

    // Builds the item list for the selected channel type, marking selected channels.
    private fun generateFilter() {
        val categories = mutableListOf<FilterNewItemModelView>()

        // Every channel is mapped and marked, but only those matching the selected type are kept:
        // with type MEDIA, channels [media m1, topic t1] and m1 selected give a single item, m1,
        // with isSelected true.
        channel.forEach {channel ->
            val itemView = when (channel.type) {
                ChannelType.MEDIA -> channelToMediaMapper(channel).run {
                    copy(isSelected = selectedChannelMediaIds.value?.contains(channel.id) ?: false)
                }

                ChannelType.TOPIC -> channelToTagMapper(channel).run {
                    copy(isSelected = selectedChannelTopicIds.value?.contains(channel.id) ?: false)
                }
            }
            when (channel.type) {
                ChannelType.MEDIA -> if (isMediaSelected()) categories.add(itemView)

                ChannelType.TOPIC -> if (isTopicSelected()) categories.add(itemView)

            }
        }

        items.value = categories

    }

    fun selectChannel(item: FilterNewItemModelView) {
        // Items of any other subtype change no selection, but the list is still rebuilt.
        when (item) {
            is FilterNewMediaModelView -> addSelectedChannel(item.id, ChannelType.MEDIA)

            is FilterNewTagModelView -> addSelectedChannel(item.id, ChannelType.TOPIC)
        }
        generateFilter()
    }

    fun selectChannelType(channelType: ChannelType) {
        // Switching type keeps both id lists, so earlier choices of the other type survive.
        selectedChanelType.value = channelType

        generateFilter()
    }

    fun setFilterName(name: String) {
        filterName.value = name

    }

}
