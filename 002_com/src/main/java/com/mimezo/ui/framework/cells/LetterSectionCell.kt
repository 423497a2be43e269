/*
 * A text view that shows one section letter in uppercase, centred in a 68×38dp frame. It uses
 * app_secondary at 24dp text size. setCellHeight replaces the layout params and keeps the 68dp
 * width.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView
import java.util.Locale

class LetterSectionCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) :
    AppTextView(context), Themable {
    init {
        layoutParams = createFrame(
            getDp(68),
            getDp(38),
            Gravity.CENTER
        )
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        setTextColor(getThemedColor("app_secondary"))
        gravity = Gravity.CENTER
    }

    /**
     * uppercase uses the device's default locale, so the result can depend on the locale. For
     * example, "i" becomes "İ" under a Turkish locale.
     */
    fun setLetter(letter: String) {
        text = letter.uppercase(Locale.getDefault())
    }

    /**
     * The height is passed on unchanged, so callers must give pixels, not dp.
     */
    fun setCellHeight(height: Int) {
        layoutParams = createFrame(getDp(68), height, Gravity.CENTER)
    }
}
