/*
 * Holds one feed page's untyped items and whether another page follows.
 */
package ae.lanlerex.sport.data.model

data class FeedPage(
    val hasNext: Boolean,
    val result: List<Any?>
)
