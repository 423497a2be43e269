/*
 * Draws a hint as muted text in a rounded box: theme onBackground colour at 0.4 opacity, 14 dip
 * text, on a surface1 background with radius 8.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.text.Spannable
import android.util.TypedValue
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView

class TextHintCell(context: Context, resourcesProvider: Theme.ResourcesProvider?) : AppTextView(context, resourcesProvider) {

    init {
        setPadding(getDp(12), getDp(8), getDp(12), getDp(8))
        setTextColor(colorWithOpacityFloat(getThemedColor("app_onBackground"), 0.4f))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        forceSetLineHeight(getDp(20))
        background = createRoundRectDrawable(getDp(8), getThemedColor("app_surface1"))
    }

    fun set(text: String) {
        setText(text)
    }

    /**
     * This overload keeps the spans of styled text, while the String overload sets plain text.
     */
    fun set(spannable: Spannable) {
        setText(spannable)
    }
}
