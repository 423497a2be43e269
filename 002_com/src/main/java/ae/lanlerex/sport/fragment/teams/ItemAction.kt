package ae.lanlerex.sport.fragment.teams

import android.view.View

/**
 * Clicks on a list row: the row itself, and its menu anchored at [anchor].
 */
interface ItemAction<T> {
    fun onItemClick(item: T)
    fun onMenuClick(item: T, anchor: View)
}
