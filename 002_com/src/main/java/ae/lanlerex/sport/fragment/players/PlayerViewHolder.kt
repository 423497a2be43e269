/*
 * Fills one player row with the name, a formatted subscriber count and a circular photo loaded
 * through Glide. The adapter calls the two-argument bind, which sets the row click before handing
 * off to the plain bind.
 */
package ae.lanlerex.sport.fragment.players

import ae.lanlerex.sport.R
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.databinding.TwSportItemPlayerBinding
import ae.lanlerex.sport.utils.clearAndCircleLoad
import com.bumptech.glide.Glide

class PlayerViewHolder(val binding: TwSportItemPlayerBinding) :
    BaseViewHolder<FootballPlayer>(binding.root) {

    private val glide = Glide.with(itemView)

    override fun bind(item: FootballPlayer) {
        binding.title.text = item.name
        binding.subTitle.text = binding.root.context.getString(R.string.tw_sport_subscribers_template, item.subscribers)
        glide.clearAndCircleLoad(item.photo, binding.image)
    }

    fun bind(item: FootballPlayer, onClick: ((FootballPlayer) -> Unit)?) {
        // Each rebind replaces the listener, so a recycled row reports its current player rather
        // than an earlier one.
        binding.root.setOnClickListener { onClick?.invoke(item) }
        bind(item)
    }
}
