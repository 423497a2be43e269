package ae.lanlerex.news.db.news

import ae.lanlerex.news.db.channel.Channel

/**
 * Basic interface for news with channel
 */
interface NewsWithChannel {
    val news :News
    /**
     * Null when no channel row matches the linking column.
     */
    val channel :Channel?
}
