/*
 * Builds a TournamentGroupsViewModel for one league id through SafeViewModelFactory's createImpl
 * hook.
 */
package ae.lanlerex.sport.fragment.tournament.groups

import ae.lanlerex.shared.arch.SafeViewModelFactory

class TournamentGroupVMFactory(private val leagueId: Int) : SafeViewModelFactory() {
    override fun createImpl() = TournamentGroupsViewModel(leagueId)
}
