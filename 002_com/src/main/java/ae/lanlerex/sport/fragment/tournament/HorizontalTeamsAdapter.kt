/*
 * Binds football teams into horizontal list rows that show each team's logo and title, and passes
 * a tapped row's team to an optional callback. The header and footer views and a DiffFootballTeam
 * differ go to the base adapter. The base adapter calls the Impl methods to create and bind the
 * rows.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.data.model.FootballTeam
import ae.lanlerex.sport.databinding.TwSportItemHorizontalBinding
import ae.lanlerex.sport.fragment.teams.DiffFootballTeam
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class HorizontalTeamsAdapter(headerView: View? = null, footerView: View? = null) :
    HeaderFooterAdapter<FootballTeam>(headerView, footerView, DiffFootballTeam()) {

    /**
     * Set by the host. While it is null, tapping a row does nothing.
     */
    var onClickListener: ((FootballTeam) -> Unit)? = null

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as TeamViewHolder
        val team = getItem(position)
        // Glide loads the logo into the row's image view, tied to that view's lifecycle.
        Glide.with(holder.binding.image).load(team.logo).into(holder.binding.image)
        holder.binding.name.text = team.title
        // The property is read when the click happens, so a callback assigned after binding still
        // gets the team bound to this row.
        holder.binding.root.setOnClickListener {
            onClickListener?.invoke(team)
        }
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding =
            TwSportItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding)
    }
}
