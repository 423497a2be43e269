package ae.lanlerex.shared.utils

import android.content.res.Resources
import android.view.View

/** Shows the view, or hides it with GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Same as [View.setVisible], for callers that pass the view. */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** dp to px with the system density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** dp to px with the system density. */
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
