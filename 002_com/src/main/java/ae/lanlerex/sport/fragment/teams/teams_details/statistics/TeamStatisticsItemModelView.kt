/*
 * A single player's stats wrapped as a list row tagged with the ITEM view type.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.statistics

import ae.lanlerex.sport.data.model.FootballPlayerStats

data class TeamStatisticsItemModelView(val entity: FootballPlayerStats) :
    TeamStatisticsModelView(ViewType.ITEM)
