package ae.lanlerex.news.fragment.recommended

/**
 * UI-ready model for topic-like channel entries.
 *
 * @property id Channel identifier.
 * @property name Channel display name.
 * @property subscriberCount Number of subscribers.
 */
data class RecommendedTagModelView(
        val id: String,
        val name: String,
        val subscriberCount: Int
) : RecommendedItemModelView(RecommendedViewType.TAG)
