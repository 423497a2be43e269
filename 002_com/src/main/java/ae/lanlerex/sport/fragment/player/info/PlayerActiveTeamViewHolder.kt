/*
 * Holds the inflated active-team row binding so the adapter can fill its views.
 */
package ae.lanlerex.sport.fragment.player.info

import ae.lanlerex.sport.databinding.TwSportItemPlayerInfoActiveTeamBinding
import androidx.recyclerview.widget.RecyclerView

internal class PlayerActiveTeamViewHolder(
    val bnd: TwSportItemPlayerInfoActiveTeamBinding
) : RecyclerView.ViewHolder(bnd.root)
