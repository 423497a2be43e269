/*
 * Holds one league row's view binding, whose root becomes the item view.
 */
package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.sport.databinding.TwSportItemLeagueBinding
import androidx.recyclerview.widget.RecyclerView

class LeagueViewHolder(val bnd: TwSportItemLeagueBinding) : RecyclerView.ViewHolder(bnd.root)
