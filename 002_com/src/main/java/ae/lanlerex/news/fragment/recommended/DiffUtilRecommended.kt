package ae.lanlerex.news.fragment.recommended

import androidx.recyclerview.widget.DiffUtil

/** Rows match by their model's equality (data-class fields, or the view type for plain rows). */
class DiffUtilRecommended : DiffUtil.ItemCallback<RecommendedItemModelView>() {
    override fun areItemsTheSame(oldItem: RecommendedItemModelView, newItem: RecommendedItemModelView) = oldItem == newItem
    override fun areContentsTheSame(oldItem: RecommendedItemModelView, newItem: RecommendedItemModelView) = oldItem == newItem
}
