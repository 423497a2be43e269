/*
 * Holds a league row binding so the adapter can reach the row's views through bnd.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.info

import ae.lanlerex.sport.databinding.TwSportItemInfoLeagueBinding
import androidx.recyclerview.widget.RecyclerView

class TeamInfoLeagueViewHolder(val bnd: TwSportItemInfoLeagueBinding) :
    RecyclerView.ViewHolder(bnd.root)
