/*
 * The same paging summary as LoadChannelResult, plus the untyped loaded items.
 */
package ae.lanlerex.news.repo

data class LoadChannelResultData(
    val nextPage: Int?,
    val loadedCount: Int,
    val data: List<Any>
)
