/*
 * The outcome of one page load: either a failure, or a page key with emptiness and more-pages
 * flags.
 */
package ae.lanlerex.shared.utils.paging

sealed class LoadResult {
    data class Error(val error: Throwable) : LoadResult()
    data class Success(
        val page: Any?,
        val pageIsEmpty: Boolean,
        val moreAvailable: Boolean
    ) : LoadResult()
}
