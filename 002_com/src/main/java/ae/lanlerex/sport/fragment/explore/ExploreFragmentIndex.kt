/*
 * An empty singleton object in the explore package, with no state or behaviour.
 */
package ae.lanlerex.sport.fragment.explore

object ExploreFragmentIndex
