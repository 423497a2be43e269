/*
 * Lists the row kinds that favorites-list items are built with.
 */
package ae.lanlerex.news.fragment.favorites

enum class FavoriteViewType { TYPE, MEDIA, TAG }
