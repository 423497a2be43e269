package ae.lanlerex.sport.fragment.teams.teams_details.statistics

/**
 * The column-title row above the players' statistics.
 */
class TeamStatisticsHeaderModelView : TeamStatisticsModelView(ViewType.HEADER)
