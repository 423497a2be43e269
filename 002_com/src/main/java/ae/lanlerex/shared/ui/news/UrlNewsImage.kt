/*
 * News image given by a URL, which the row loads with disk caching.
 */
package ae.lanlerex.shared.ui.news

data class UrlNewsImage(val url: String) : NewsImage()
