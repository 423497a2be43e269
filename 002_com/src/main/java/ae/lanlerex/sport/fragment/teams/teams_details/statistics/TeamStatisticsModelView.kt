/*
 * Base type for statistics rows. The viewType argument is a plain constructor parameter and is not
 * stored.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.statistics

abstract class TeamStatisticsModelView(viewType: ViewType)
