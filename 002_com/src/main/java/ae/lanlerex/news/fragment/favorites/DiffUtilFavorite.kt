package ae.lanlerex.news.fragment.favorites

import androidx.recyclerview.widget.DiffUtil

/** Rows match by their model's equality (data-class fields, or the view type for plain rows). */
class DiffUtilFavorite : DiffUtil.ItemCallback<FavoriteItemModelView>() {
    override fun areItemsTheSame(oldItem: FavoriteItemModelView, newItem: FavoriteItemModelView) = oldItem == newItem
    override fun areContentsTheSame(oldItem: FavoriteItemModelView, newItem: FavoriteItemModelView) = oldItem == newItem
}
