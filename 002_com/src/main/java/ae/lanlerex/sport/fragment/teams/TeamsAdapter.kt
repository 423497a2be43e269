/*
 * Shows football teams in a list that can carry an optional header and footer view, diffing
 * entries with DiffFootballTeam. Each row is inflated as a TeamViewHolder binding and filled with
 * the title, subscriber count and logo. Clicks are forwarded to the listener set from outside.
 */
package ae.lanlerex.sport.fragment.teams

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.databinding.TwSportItemTeamBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

class TeamsAdapter(headerView: View?, footerView: View?) :
    HeaderFooterAdapter<FootballTeam>(headerView, footerView, DiffFootballTeam()) {

    /**
     * Null until a caller sets it, and clicks are then ignored.
     */
    var listener: ItemAction<FootballTeam>? = null

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): TeamViewHolder =
        TeamViewHolder(
            TwSportItemTeamBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as TeamViewHolder
        val item = getItem(position)

        holder.bnd.name.text = item.title
        // The subscriber count fills the placeholder in the string resource.
        holder.bnd.secondName.text = holder.bnd.root.resources.getString(
            R.string.tw_sport_team_subscribers,
            item.subscribers
        )

        Glide.with(holder.bnd.twImageview)
            .load(item.logo)
            .into(holder.bnd.twImageview)

        holder.bnd.root.setOnClickListener {
            listener?.onItemClick(item)
        }

        // Passes the row's anchor view, not the more button itself, together with the item.
        holder.bnd.icMore.setOnClickListener {
            listener?.onMenuClick(item, holder.bnd.anchor)
        }
    }
}
