/*
 * Holds the inflated horizontal item binding, so the adapter reaches its views directly.
 */
package ae.lanlerex.sport.fragment.teams.teams_details

import ae.lanlerex.sport.databinding.TwSportItemHorizontalBinding
import androidx.recyclerview.widget.RecyclerView

class PlayerViewHolder(val bnd: TwSportItemHorizontalBinding) : RecyclerView.ViewHolder(bnd.root)
