package ae.lanlerex.sport.fragment.leagues

import ae.lanlerex.sport.data.model.League
import android.view.View

/**
 * Clicks on a league row: the row itself, and its menu anchored at [anchor].
 */
interface ItemAction {
    fun onItemClick(item: League)
    fun onMenuClick(item: League, anchor: View)
}
