/*
 * Callback contract through which filter rows report a picked type option, media or tag row.
 */
package ae.lanlerex.news.fragment.filter.new_

interface FilterNewClickListener {
    fun selectTypeOption(typeOption: FilterNewTypeOptionModelView)
    fun selectMediaOption(media: FilterNewMediaModelView)
    fun selectTagOption(tag: FilterNewTagModelView)
}
