package ae.lanlerex.news.fragment.filter.choose

import androidx.recyclerview.widget.DiffUtil

/** The same filter (id) is the same row; a changed title or selection rebinds it. */
class DiffUtilFilterChoose : DiffUtil.ItemCallback<FilterChooseOptionModelView>() {
    override fun areItemsTheSame(oldItem: FilterChooseOptionModelView, newItem: FilterChooseOptionModelView) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: FilterChooseOptionModelView, newItem: FilterChooseOptionModelView) = oldItem == newItem
}
