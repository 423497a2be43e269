/*
 * Drives the start screen's channel picker. It pages media channels from the repository, switches
 * to topic channels once a media fetch reports false, and keeps a toggled list of chosen ids,
 * which are saved as favorites before canLeave fires.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.arch.ErrorHandlerCoroutinesViewModel
import ae.lanlerex.news.arch.livedata.SingleLiveEvent
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.repo.ChannelRepository
import androidx.lifecycle.LiveData

private const val DEFAULT_COUNT=18

class StartTagsViewModel:ErrorHandlerCoroutinesViewModel(){
    private val channelRepo: ChannelRepository =AppContainer.requireLibContainer().channelRepository
    val canLeave= SingleLiveEvent<Unit>()
    val selectedItems=SingleLiveEvent<List<String>>()
    val count= SingleLiveEvent<Int>()
    val isLastPage= SingleLiveEvent<Boolean>()
    private val fetches= mutableMapOf<FetchSource,Int>()
    private var currentFetchType:FetchSource=FetchSource.MEDIA

    private var lastPage:Int=1

    var items:LiveData<List<StartItemModelView>>
    /**
     * The first page is requested before selectedItems is set, so items is built from the empty
     * selection.
     */
    init {
        count.value=DEFAULT_COUNT
        loadMore(page = 1,clear = true)
        selectedItems.value= listOf()
        items= channelTToModelViewTransformer.invoke(channelRepo.getChannels() as LiveData<List<Channel>>, selectedItems.value)

    }

    /**
     * A chosen id is removed and a new one is appended; a null selection stays null.
     */
    private fun addSelected(id:String){
        val list= selectedItems.value?.toMutableList()
        if (list?.contains(id)==true){
            list.remove(id)
        }else list?.add(id)
        selectedItems.value=list
    }

    private var offset:Int=0

    fun itemSelected(item:StartItemModelView){
        when(item){
            is StartMediaModelView -> addSelected(item.id)
            is StartTagModelView -> addSelected(item.id)
        }
    }

    /**
     * Example: media returns false on page 3, so fetches holds MEDIA=3 and loadMore(4) asks for
     * topic page 4-3+0=1. Repeating page 3 matches that maximum, bumps offset and also yields page
     * 1, shifting later pages by one.
     */
    fun loadMore(page:Int,clear:Boolean=false){
        // Page of the current source: pages already used by a finished source are subtracted
        if (page==(fetches.entries.maxByOrNull {
                it.value
            }?.value ?: 0)){
            offset++
        }
        lastPage=page-(fetches.entries.maxByOrNull {
            it.value
        }?.value ?: 0)+offset
        process(TagsLoadings.LOAD.name,{
            when(currentFetchType){
                FetchSource.MEDIA -> {
                    channelRepo.fetchMediaChannels(lastPage, DEFAULT_COUNT,clear)
                }
                FetchSource.TOPIC -> {
                    channelRepo.fetchTopicChannels(lastPage, DEFAULT_COUNT,clear)
                }
            }
        },{
            // False stores the page where the source ended and any other result resets it to 0;
            // isLastPage needs a stored page for every source.
            fetches[currentFetchType]=if (it==false) page else 0
            isLastPage.value=fetches.values.filter {
                it>0
            }.size==FetchSource.values().size
            if (it==false){
                currentFetchType=FetchSource.TOPIC
            }
        })
    }

    /**
     * Does nothing while selectedItems is null.
     */
    fun saveTags(){
        selectedItems.value?.let {
            process(TagsLoadings.SAVING.name,request = {
            channelRepo.addToFavorite(it)
        }, success = {
            canLeave.call()
        })
        }
    }
}
