/*
 * Shows leagues as rows of a list with a header and footer, using DiffLeague to compare old and
 * new items. The base class calls onCreateViewHolderImpl to inflate a row and onBindViewHolderImpl
 * to fill it. Taps go to listener, which is read at click time, so taps are dropped while it is
 * null.
 */
package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.shared.arch.HeaderFooterAdapter
import androidx.recyclerview.widget.RecyclerView
import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.League
import ae.lanlerex.sport.databinding.TwSportItemLeagueBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class LeagueAdapter(headerView: View?, footerView: View?) :
    HeaderFooterAdapter<League>(headerView, footerView, DiffLeague()) {
    var listener: ItemAction? = null
    /**
     * The cast holds only if every holder passed here comes from onCreateViewHolderImpl.
     */
    override fun onBindViewHolderImpl(viewHolder: RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as LeagueViewHolder
        val item = getItem(position)
        holder.bnd.name.text = item.title
        holder.bnd.secondName.text = holder.itemView.resources.getString(R.string.tw_sport_team_subscribers, item.subscribers)
        Glide.with(holder.bnd.twImageview)
            .load(item.logo)
            .into(holder.bnd.twImageview)

        // Click handlers are set again on each bind, so a reused row reports the item it now
        // shows.
        holder.bnd.root.setOnClickListener { listener?.onItemClick(item) }
        holder.bnd.icMore.setOnClickListener {
            listener?.onMenuClick(item, holder.bnd.anchor)
        }

    }
    override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        // The parent supplies layout params, but the row is not attached to it, since RecyclerView
        // adds rows itself.
        return LeagueViewHolder(
            TwSportItemLeagueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
