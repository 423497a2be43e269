/*
 * Serves as a section heading: the cell is itself a styled text view, so set writes straight into
 * it.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView

class SectionCell(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?
) : AppTextView(context, resourcesProvider) {

    init {
        layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START)
        setStyle(Style.Subtitle2)
        // Padding of 16 above and 8 below gives more room before the heading than between it and
        // what follows.
        setPadding(getDp(16), getDp(16), getDp(16), getDp(8))
        forceSetLineHeight(getDp(24))
    }

    fun set(text: String) {
        setText(text)
    }
}
