/*
 * Builds a TournamentViewModel for the given league through SafeViewModelFactory's createImpl
 * hook.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.shared.arch.SafeViewModelFactory
import ae.lanlerex.sport.data.model.League

class TournamentViewModelFactory(private val league: League) : SafeViewModelFactory() {

    override fun createImpl() = TournamentViewModel(league)
}
