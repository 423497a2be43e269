/*
 * Maps a stored filter to a chooser row that is selected when its id matches the active filter id.
 */
package ae.lanlerex.news.fragment.filter.choose

import ae.lanlerex.news.db.filter.Filter

val filterToFilterOptionMapper = { filter: Filter, activeFilter: String? ->
    FilterChooseOptionModelView(filter.id, filter.id == activeFilter, filter.name)
}
