/*
 * Lists the three view kinds (header, media and tag) that start items take.
 */
package ae.lanlerex.news.fragment.start

enum class StartTagViewType{
    HEADER,MEDIA,TAG
}
