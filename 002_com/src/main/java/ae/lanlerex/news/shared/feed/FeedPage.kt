/*
 * Paging key for remote feed loads, holding the page number to fetch next.
 */
package ae.lanlerex.news.shared.feed

data class FeedPage(
        val nextPageNumber: Int?
)
