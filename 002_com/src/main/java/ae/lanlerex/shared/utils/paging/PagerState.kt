/*
 * Models a pager's status as one of three cases, each carrying a nullable emptiness flag plus its
 * own detail.
 */
package ae.lanlerex.shared.utils.paging

sealed class PagerState {

    abstract val empty: Boolean?

    data class Loading(override val empty: Boolean?, val reload: Boolean) : PagerState()

    data class Error(override val empty: Boolean?, val error: Throwable) : PagerState()

    data class Idle(override val empty: Boolean?, val moreAvailable: Boolean) : PagerState()
}
