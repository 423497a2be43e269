/*
 * Callback that receives the tapped tag or media item.
 */
package ae.lanlerex.news.fragment.start

interface OnTagClickListener {
    fun onTagClick(tag: StartTagModelView)

    fun onMediaClick(media: StartMediaModelView)
}
