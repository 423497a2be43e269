/*
 * Standings list row that wraps one FootballStanding entry as an item.
 */
package ae.lanlerex.sport.fragment.common

import ae.lanlerex.sport.data.model.FootballStanding

data class StandingItemModelView(
        val entity: FootballStanding
) : StandingModelView(ViewType.ITEM)
