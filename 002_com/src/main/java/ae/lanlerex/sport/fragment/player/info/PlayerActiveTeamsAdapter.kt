/*
 * Shows a player's active teams as rows between an optional header and footer view, and updates
 * rows through the id-based differ. Each bound row loads the team logo with Glide, fills in the
 * title and subscriber count, and reports the team id through the click listener.
 */
package ae.lanlerex.sport.fragment.player.info

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportItemPlayerInfoActiveTeamBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

internal class PlayerActiveTeamsAdapter(
    header: View?,
    footer: View?
) : HeaderFooterAdapter<PlayerInfo.Team>(
    header, footer, DiffPlayerTeam()
) {

    /**
     * The owner sets this after construction; while it is null, tapping a row does nothing.
     */
    var onClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as PlayerActiveTeamViewHolder
        val team = getItem(position)

        Glide.with(holder.bnd.image)
            .load(team.logo)
            .into(holder.bnd.image)

        holder.bnd.title.text = team.title
        // Fills the string resource template with the subscriber count, formatted under the
        // device's default locale.
        holder.bnd.subTitle.text = String.format(
            holder.bnd.root.resources.getString(R.string.tw_sport_subscribers_template),
            team.subscribers
        )

        with (holder.bnd.root) {
            // Reads the listener when the row is tapped, so a listener set after binding still
            // gets the click.
            setOnClickListener {
                onClickListener?.invoke(team.id)
            }
        }
    }

    override fun onCreateViewHolderImpl(
        parent: ViewGroup,
        viewType: Int
    ): PlayerActiveTeamViewHolder {
        return PlayerActiveTeamViewHolder(
            TwSportItemPlayerInfoActiveTeamBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
