package ae.lanlerex.news.fragment.start

/**
 * The adapter highlights the row when id is in its selected list.
 */
data class StartTagModelView(
    val id: String,
    val name: String,
    val selected: Boolean = false
) : StartItemModelView(StartTagViewType.TAG)
