/*
 * Keeps a team row's view binding so the adapter can fill its views.
 */
package ae.lanlerex.sport.fragment.teams

import ae.lanlerex.sport.databinding.TwSportItemTeamBinding

import androidx.recyclerview.widget.RecyclerView

class TeamViewHolder(val bnd: TwSportItemTeamBinding) :
    RecyclerView.ViewHolder(bnd.root)
