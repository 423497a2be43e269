/*
 * WebView that reports the change in scroll offset to an optional listener and stops parent views
 * from intercepting its touches, so it can scroll inside scrolling containers.
 */
package ae.lanlerex.news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/** WebView, that can scroll nested. */
class TouchyWebView : WebView {
    var onScrollListener: ((dX: Int, dY: Int) -> Unit)? = null

    /**
     * Each constructor uses the application context and throws if the given context is null.
     */
    constructor(context: Context?) : super(context!!.applicationContext, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!.applicationContext, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
            super(context!!.applicationContext, attrs, defStyle)

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // Deltas are new minus old offsets: scrolling from y 100 to 140 reports dY = 40, and a
        // negative value means movement toward the top.
        onScrollListener?.invoke(scrollX - oldScrollX, scrollY - oldScrollY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Tells ancestors not to intercept this gesture, so a scrolling parent cannot take the
        // drag away from the page.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
