/*
 * Binds football standings into horizontal list rows that show each team's logo and title, and
 * reports taps through an optional callback with the team id. Header and footer views and diffing
 * with DiffStanding come from the HeaderFooterAdapter base. This class only inflates the rows and
 * fills them.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.data.model.FootballStanding
import ae.lanlerex.sport.databinding.TwSportItemHorizontalBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class HorizontalTeamsStandingsAdapter(headerView: View? = null, footerView: View? = null) :
    HeaderFooterAdapter<FootballStanding>(
        headerView,
        footerView,
        DiffStanding()
    ) {

    /**
     * The owner sets this. While it is null, taps on a row do nothing.
     */
    var onClickListener: (
        ((clubId: Int) -> Unit)
    )? = null

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        viewType: Int
    ): TeamStandingsViewHolder {
        val binding = TwSportItemHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamStandingsViewHolder(binding)
    }

    /**
     * The cast holds only for holders made by onCreateViewHolderImpl.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as TeamStandingsViewHolder
        val item = getItem(position)

        Glide.with(holder.binding.image)
            .load(item.team.logo)
            .into(holder.binding.image)
        holder.binding.name.text = item.team.title

        // The listener is read at tap time, so a callback set after binding still gets the click.
        holder.binding.root.setOnClickListener {
            onClickListener?.invoke(item.team.id)
        }


    }
}
