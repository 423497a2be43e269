/*
 * Selectable row for one channel type, the value selectTypeOption receives; it starts unselected.
 */
package ae.lanlerex.news.fragment.filter.new_

import ae.lanlerex.news.db.channel.ChannelType

data class FilterNewTypeOptionModelView(
    val channelType: ChannelType,
    val isSelected: Boolean = false
) : FilterNewItemModelView(FilterNewType.TYPE_OPTION)
