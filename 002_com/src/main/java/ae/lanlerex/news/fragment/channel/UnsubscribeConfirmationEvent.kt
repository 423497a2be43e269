/*
 * Holds one channel title as an immutable value with data-class equality.
 */
package ae.lanlerex.news.fragment.channel

data class UnsubscribeConfirmationEvent(val channelTitle: String)
