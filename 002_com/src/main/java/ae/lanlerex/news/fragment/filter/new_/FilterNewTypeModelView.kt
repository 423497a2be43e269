/*
 * Row for a channel type; unlike the option row, it has no selection state.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.db.channel.ChannelType

data class FilterNewTypeModelView(
    val channelType: ChannelType
) : FilterNewItemModelView(FilterNewType.TYPE)
