/*
 * Holds the inflated horizontal item binding, so the adapter can reach the row's image and name
 * views.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.sport.databinding.TwSportItemHorizontalBinding
import androidx.recyclerview.widget.RecyclerView

class TeamViewHolder(val binding: TwSportItemHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root)
