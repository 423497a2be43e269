/*
 * A full-width, 20dp-tall bar with a plain grey background that stands in for a row type.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.widget.FrameLayout
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp

class NotImplementedCell(context: Context) : FrameLayout(context) {
    init {
        layoutParams = createFrame(LayoutParams.MATCH_PARENT, getDp(20))
        // 0xFFCCCCCC is a fully opaque light grey in ARGB form.
        setBackgroundColor(0xFFCCCCCC.toInt())
    }
}
