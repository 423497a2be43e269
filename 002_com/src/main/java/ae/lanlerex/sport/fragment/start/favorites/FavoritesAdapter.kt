/*
 * Supplies Favorite rows to a RecyclerView that may show a header and a footer view. It builds on
 * HeaderFooterAdapter and uses DiffFavorite to compare old and new lists. Every item row is a
 * FavoriteViewHolder. The row-click and star-click callbacks stored here are handed to each holder
 * when it binds, so rows that are already bound keep the callbacks they were given until they bind
 * again.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.databinding.TwSportItemFavoriteBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

class FavoritesAdapter(headerView: View?, footerView: View?) : HeaderFooterAdapter<Favorite>(headerView, footerView, DiffFavorite()) {

    private var onFavoriteClickListener: ((Favorite) -> Unit)? = null
    private var onFavoriteStarClickListener: ((Favorite) -> Unit)? = null

    /**
     * Only FavoriteViewHolder is ever created below, so any other holder type is rejected with an
     * exception.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as BaseViewHolder<*>
        val item = getItem(position)

        when (holder) {
            is FavoriteViewHolder -> holder.bind(
                item,
                onFavoriteStarClickListener,
                onFavoriteClickListener
            )
            else -> throw IllegalArgumentException("Invalid holder type")
        }
    }

    /**
     * viewType is ignored, and every item row uses the same layout. Passing false for attach lets
     * RecyclerView add the view itself.
     */
    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = TwSportItemFavoriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteViewHolder(binding)
    }

    /**
     * A null listener clears the callback for rows bound after this call.
     */
    fun setOnFavoriteClickListener(onFavoriteClickListener: ((Favorite) -> Unit)?) {
        this.onFavoriteClickListener = onFavoriteClickListener
    }

    fun setOnFavoriteStarClickListener(onFavoriteStarClickListener: ((Favorite) -> Unit)?) {
        this.onFavoriteStarClickListener = onFavoriteStarClickListener
    }

    class DiffFavorite : DiffUtil.ItemCallback<Favorite>() {

        /**
         * Two entries count as the same row when their ids match, whatever their other fields.
         * Their contents are then compared with equals to decide whether the row must be rebound.
         */
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean =
            oldItem == newItem
    }
}
