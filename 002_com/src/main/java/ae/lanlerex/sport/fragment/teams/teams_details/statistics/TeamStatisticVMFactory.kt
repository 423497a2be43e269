/*
 * Builds a TeamStatisticViewModel for one team id through SafeViewModelFactory's createImpl hook.
 */
package ae.lanlerex.sport.fragment.teams.teams_details.statistics

import ae.lanlerex.shared.arch.SafeViewModelFactory

class TeamStatisticVMFactory(private val teamId: Int) : SafeViewModelFactory() {
    override fun createImpl() = TeamStatisticViewModel(teamId)
}
