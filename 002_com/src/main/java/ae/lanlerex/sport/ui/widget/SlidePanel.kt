package ae.lanlerex.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.min

/**
 * A panel that slides out of sight, upwards, as the view it is linked to scrolls, and comes back
 * when that view scrolls back to its top.
 */
class SlidePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var linked: View? = null

    fun link(view: View) {
        linked?.setOnScrollChangeListener(null)
        linked = view
        view.setOnScrollChangeListener { _, _, scrollY, _, _ -> slide(scrollY) }
        slide(view.scrollY)
    }

    private fun slide(offset: Int) {
        translationY = -min(offset, height).toFloat()
    }
}
