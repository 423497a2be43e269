/*
 * Defines a favorites-list row holding one ChannelType, created with the TYPE view type. Its
 * equals and hashCode include the base class's result and then the channel type.
 */
package ae.lanlerex.news.fragment.favorites

import ae.lanlerex.news.db.channel.ChannelType

internal data class FavoriteTypeModelView(
    val channelType: ChannelType
) : FavoriteItemModelView(FavoriteViewType.TYPE) {

    // Equality also takes the base view into account
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteTypeModelView) return false
        if (!super.equals(other)) return false
        return channelType == other.channelType
    }

    override fun hashCode(): Int = super.hashCode() * 31 + channelType.hashCode()
}
