/*
 * Adapts a diffed list of football players for a RecyclerView that may carry a header and a footer
 * view. Callers set the row-click and menu callbacks as properties, and each bind wires them into
 * the row.
 */
package ae.lanlerex.sport.fragment.players

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.arch.BaseViewHolder
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.databinding.TwSportItemPlayerBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PlayersAdapter(header: View?, footer: View?) : HeaderFooterAdapter<FootballPlayer>(
    header = header,
    footer = footer,
    diffUtilEntity = DiffFootballPlayer()
) {

    interface ItemMenuAction {
        fun onMenuClick(item: FootballPlayer, view: View)
    }

    /**
     * Read when the icon is tapped, so setting it after binding still takes effect.
     */
    var itemMenuMenuClick: ItemMenuAction? = null
    /**
     * Captured at bind time, so a change only reaches rows bound afterwards.
     */
    var onClickListener: ((FootballPlayer) -> Unit)? = null

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as BaseViewHolder<FootballPlayer>
        val item = getItem(position)
        // Only PlayerViewHolder rows are expected here, and any other holder fails with
        // IllegalArgumentException.
        if (holder !is PlayerViewHolder) {
            throw IllegalArgumentException("Invalid holder type")
        }
        holder.bind(item, onClickListener)
        holder.binding.icMore.setOnClickListener {
            // Passes the row's anchor view, not the tapped icon.
            itemMenuMenuClick?.onMenuClick(item, holder.binding.anchor)
        }
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): BaseViewHolder<FootballPlayer> {
        val binding =
            TwSportItemPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerViewHolder(binding)
    }

}
