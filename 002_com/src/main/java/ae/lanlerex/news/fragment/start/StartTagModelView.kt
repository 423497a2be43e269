/*
 * Defines the row model for a topic tag and two mappers that turn a Channel into a tag or media
 * row. The transformer maps a LiveData of channels into rows, adding headers and setting each
 * row's selected flag from an id list. Each new channel list emitted upstream is re-mapped in
 * full.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.db.channel.Channel
import ae.lanlerex.news.db.channel.ChannelType
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
data class StartTagModelView(
    val id: String,
    val name: String,
    val selected: Boolean = false
) : StartItemModelView(StartTagViewType.TAG)

/**
 * Leaves selected at false; the transformer sets it afterwards through copy.
 */
val channelToTagMapper: (channel:Channel)->StartTagModelView={
    StartTagModelView(it.id,it.title)
}

val channelToMediaMapper:(channel:Channel)-> StartMediaModelView ={
    StartMediaModelView(it.id,it.title,it.image)
}

// Inserts a header before each run of channels of the same type and marks selected channels
val channelTToModelViewTransformer:(liveData:LiveData<List<Channel>> , selection:List<String>?) ->LiveData<List<StartItemModelView>> ={liveData, selection ->
  val l=  Transformations.map(liveData){list->
      var lastType:ChannelType?=null
      // lastType starts null on every emission, so the first channel always gets a header. Headers
      // mark runs, not types: types MEDIA, MEDIA, TOPIC, MEDIA give header, media, media, header,
      // tag, header, media.
      list.fold(mutableListOf<StartItemModelView>(), { accumulator, item ->
          if (lastType!=item.type){
              accumulator.add(StartHeaderModelView(item.type))
              lastType=item.type
          }
          accumulator.add(when (item.type) {
              // A null selection marks nothing as selected, because the null-safe contains gives
              // null and null == true is false.
              ChannelType.MEDIA -> channelToMediaMapper.invoke(item).copy(selected = selection?.contains(item.id)==true)
              ChannelType.TOPIC -> channelToTagMapper.invoke(item).copy(selected = selection?.contains(item.id)==true)
          })
          accumulator
      }).toList()

  }
    l
}
