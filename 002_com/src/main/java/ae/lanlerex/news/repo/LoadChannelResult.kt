/*
 * Paging summary: the next page to request (nullable) and the loaded item count.
 */
package ae.lanlerex.news.repo

data class LoadChannelResult(
    val nextPage: Int?,
    val loadedCount: Int
)
