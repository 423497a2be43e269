/*
 * Closed set of news image sources: a drawable resource or a URL.
 */
package ae.lanlerex.shared.ui.news

sealed class NewsImage
