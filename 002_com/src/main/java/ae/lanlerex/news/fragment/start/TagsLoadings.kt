/*
 * Names the loading keys that the view model passes to process.
 */
package ae.lanlerex.news.fragment.start

enum class TagsLoadings {
    SAVING,LOAD
}
