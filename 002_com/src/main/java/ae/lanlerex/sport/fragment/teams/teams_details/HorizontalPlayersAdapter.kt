/*
 * Shows players as rows inside a header/footer list, binding photo, name and position, and passes
 * a tapped player's id to onClickListener; diffing uses DiffFootballPlayer.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.data.model.FootballPlayer
import ae.lanlerex.sport.databinding.TwSportItemHorizontalBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class HorizontalPlayersAdapter(
    header: View? = null,
    footer: View? = null
) : HeaderFooterAdapter<FootballPlayer>(header, footer, DiffFootballPlayer()) {

    /**
     * Set by the owner; while it is null, tapping a row does nothing.
     */
    var onClickListener: ((id: Int) -> Unit)? = null

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        // Inflated with attachToParent false, because the RecyclerView attaches the row itself.
        val bnd = TwSportItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerViewHolder(bnd)
    }

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, index: Int) { val holder = viewHolder as PlayerViewHolder
        val player = getItem(index)
        Glide.with(holder.bnd.image).load(player.photo).into(holder.bnd.image)
        holder.bnd.name.text = player.name
        holder.bnd.subTitle.text = player.position
        // Set on every bind, so the subtitle is shown whatever state the recycled row held before.
        holder.bnd.subTitle.visibility = View.VISIBLE
        holder.bnd.root.setOnClickListener { onClickListener?.invoke(player.id) }
    }
}
