/*
 * Keeps the binding of one horizontal standings row so an adapter can reach its views.
 */
package ae.lanlerex.sport.fragment.leagues.league_details

import ae.lanlerex.sport.databinding.TwSportItemHorizontalBinding
import androidx.recyclerview.widget.RecyclerView

class TeamStandingsViewHolder(val binding: TwSportItemHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root)
