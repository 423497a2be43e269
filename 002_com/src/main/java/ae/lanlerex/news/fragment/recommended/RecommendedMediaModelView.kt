/*
 * A media channel list item; as a data class, its equality compares all four fields.
 */
package ae.lanlerex.news.fragment.recommended

data class RecommendedMediaModelView(
    val id: String,
    val name: String,
    val subscriberCount: Int,
    val image: String?
) :
    RecommendedItemModelView(RecommendedViewType.MEDIA) {}
