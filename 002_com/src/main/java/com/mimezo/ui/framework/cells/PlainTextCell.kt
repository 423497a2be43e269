/*
 * Lays out a fixed-height row with one text label centred vertically at the start, and set swaps
 * in new text. In getDp units, the 49 height minus 12 top and 12 bottom padding leaves 25 for the
 * 24-high label.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView

class PlainTextCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : BaseLineCell(context), Themable {

    val textView = AppTextView(context).apply {
        setStyle(AppTextView.Style.Subtitle1)
        // Line height is forced to match the 24 frame height, so one line of text fills the label.
        forceSetLineHeight(getDp(24))
    }

    init {
        layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(49))
        setPadding(getDp(16), getDp(12), getDp(16), getDp(12))
        addView(
            textView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDp(24),
                Gravity.START or Gravity.CENTER_VERTICAL
            )
        )
    }

    fun set(text: String) {
        textView.text = text
    }
}
