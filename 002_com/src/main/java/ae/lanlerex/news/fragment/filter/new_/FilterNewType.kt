/*
 * Row kinds used as viewType, one for each model view subclass.
 */
package ae.lanlerex.news.fragment.filter.new_

enum class FilterNewType {
    TYPE,
    MEDIA,
    TAG,
    TYPE_OPTION
}
