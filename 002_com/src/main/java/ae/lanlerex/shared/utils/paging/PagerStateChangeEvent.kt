/*
 * Records a transition between pager states, where the previous state may be null.
 */
package ae.lanlerex.shared.utils.paging

data class PagerStateChangeEvent(val previousState: PagerState?, val newState: PagerState)
