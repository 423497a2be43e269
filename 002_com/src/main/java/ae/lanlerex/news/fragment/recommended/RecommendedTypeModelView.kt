package ae.lanlerex.news.fragment.recommended

import ae.lanlerex.news.db.channel.ChannelType

/**
 * UI model for a channel type section entry.
 *
 * @property channelType Channel type represented by the section item.
 */
data class RecommendedTypeModelView(val channelType: ChannelType) : RecommendedItemModelView(RecommendedViewType.TYPE)
