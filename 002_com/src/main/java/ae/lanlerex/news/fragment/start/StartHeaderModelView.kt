/*
 * Header row data, marked HEADER, carrying only a channel type.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.db.channel.ChannelType

data class StartHeaderModelView(
    val channelType: ChannelType
) : StartItemModelView(StartTagViewType.HEADER)
