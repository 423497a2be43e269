/*
 * Receives taps on recommended tag and media rows from RecommendedAdapter.
 */
package ae.lanlerex.news.fragment.recommended

interface RecommendedAdapterClickListener {
    fun selectRecommendedTag(item: RecommendedTagModelView)
    fun selectRecommendedMedia(item: RecommendedMediaModelView)
}
