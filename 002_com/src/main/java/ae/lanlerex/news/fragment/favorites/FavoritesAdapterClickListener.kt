/*
 * Callbacks that FavoritesAdapter fires on row taps and remove-button taps; remove calls also pass
 * the row's anchor view.
 */
package ae.lanlerex.news.fragment.favorites

import android.view.View

interface FavoritesAdapterClickListener {
    fun selectFavoriteTag(item: FavoriteTagModelView)
    fun removeFavoriteTag(anchor: View, item: FavoriteTagModelView)
    fun selectFavoriteMedia(item: FavoriteMediaModelView)
    fun removeFavoriteMedia(anchor: View, item: FavoriteMediaModelView)
}
