/*
 * Declares the lookups needed to pin a header: its owning position, its layout and its binding.
 */
package ae.lanlerex.sport.ui.utils.sticky_header

import android.view.View

interface StickyHeaderInterface {
    fun getHeaderLayout(headerPosition: Int): Int
    fun bindHeaderData(header: View?, headerPosition: Int)
    fun getHeaderPositionForItem(itemPosition: Int): Int
    fun isHeader(itemPosition: Int): Boolean
}
