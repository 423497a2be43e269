/*
 * Media row data, marked MEDIA, with a nullable image and a selected flag that defaults to false.
 */
package ae.lanlerex.news.fragment.start

data class StartMediaModelView(
    val id: String,
    val name: String,
    val image: String?,
    val selected: Boolean = false
) : StartItemModelView(StartTagViewType.MEDIA)
