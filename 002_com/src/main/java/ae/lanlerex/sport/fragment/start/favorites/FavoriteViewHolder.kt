/*
 * Shows one Favorite as a list row: its image, title, subscriber count and a filled or outlined
 * star. The adapter calls the three-argument bind. That bind fills the views through the
 * one-argument bind, then wires callbacks for the star and for the whole row.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.sport.R
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.Favorite
import ae.lanlerex.sport.data.model.FavoriteType
import ae.lanlerex.sport.databinding.TwSportItemFavoriteBinding
import ae.lanlerex.sport.utils.clearAndCircleLoad
import ae.lanlerex.sport.utils.clearAndLoad

import androidx.core.content.ContextCompat

class FavoriteViewHolder(private val binding: TwSportItemFavoriteBinding) : BaseViewHolder<Favorite>(binding.root) {

    override fun bind(item: Favorite) {
        // Players get a circular image load, and every other type gets a plain one. Both load
        // calls are named to clear the view first, so a recycled row should not keep the previous
        // image.
        if (item.type == FavoriteType.PLAYER) {
            binding.image.clearAndCircleLoad(item.image)
        } else {
            binding.image.clearAndLoad(item.image)
        }
        binding.title.text = item.title
        binding.subTitile.text = binding.root
            .context
            .getString(R.string.tw_sport_subscribers_template, item.subscribers)
        // The star icon follows item.stared alone. A star change shows up only when the row is
        // bound again with an updated item.
        binding.star.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                if (item.stared) R.drawable.tw_sport_ic_star_24 else R.drawable.tw_sport_ic_star_outline_24
            )
        )
    }

    fun bind(item: Favorite,
             onFavoriteStarClickListener: ((Favorite) -> Unit)?,
             onFavoriteClickListener: ((Favorite) -> Unit)?
    ) {
        bind(item)
        // Listeners are replaced on every bind, so a recycled row reports the item it was last
        // bound to. A null callback makes the click do nothing.
        binding.star.setOnClickListener {
            onFavoriteStarClickListener?.invoke(item)
        }
        binding.root.setOnClickListener {
            onFavoriteClickListener?.invoke(item)
        }
    }
}
