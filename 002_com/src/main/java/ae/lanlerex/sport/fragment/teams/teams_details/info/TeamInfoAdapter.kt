/*
 * Shows a team's leagues as rows with a logo, a title and a subscriber count, and passes a row's
 * League to onClickListener when it is tapped. onCreateViewHolderImpl inflates each row into a
 * TeamInfoLeagueViewHolder, and onBindViewHolderImpl fills it from the list item.
 * HeaderFooterAdapter diffs the list with DiffLeague. setNewHeader swaps the optional header view.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.info

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.databinding.TwSportItemInfoLeagueBinding
import ae.lanlerex.sport.fragment.leagues.DiffLeague
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class TeamInfoAdapter(header: View? = null, footer: View? = null) :
    HeaderFooterAdapter<League>(header, footer, DiffLeague()) {
    var onClickListener: ((League) -> Unit)? = null

    /**
     * The cast depends on onCreateViewHolderImpl always returning a TeamInfoLeagueViewHolder.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as TeamInfoLeagueViewHolder
        val item = getItem(position)
        Glide.with(holder.bnd.image).load(item.logo).into(holder.bnd.image)
        holder.bnd.title.text = item.title
        // The template receives the subscriber count through String.format.
        holder.bnd.subTitle.text =
            holder.bnd.root.resources.getString(R.string.tw_sport_subscribers_template)
                .format(item.subscribers)

        // The listener is read when the tap happens, so a listener set after binding still
        // applies. While it is null, taps do nothing.
        holder.bnd.root.setOnClickListener {
            onClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int) =
        TwSportItemInfoLeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                TeamInfoLeagueViewHolder(this)
            }

    fun setNewHeader(header: View?) {
        setHeader(header)
        // Rebinds every row so that the new header appears.
        notifyDataSetChanged()
    }

}
