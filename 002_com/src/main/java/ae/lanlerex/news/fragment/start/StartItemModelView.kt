/*
 * Base for start-list items; each records its row kind in viewType.
 */
package ae.lanlerex.news.fragment.start

import ae.lanlerex.news.arch.adapter.BaseAdapterItem

open class StartItemModelView(val viewType: StartTagViewType) : BaseAdapterItem()
