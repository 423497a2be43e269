/*
 * Passes the fragment's criteria into each MatchesViewModel it creates.
 */
package ae.lanlerex.sport.fragment.matches

import ae.lanlerex.shared.arch.SafeViewModelFactory

class MatchesViewModelFactory(
    private val criteria: MatchesCriteria
) : SafeViewModelFactory() {
    override fun createImpl(): MatchesViewModel = MatchesViewModel(criteria)
}
