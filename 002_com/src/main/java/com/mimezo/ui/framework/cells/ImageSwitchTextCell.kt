/*
 * A 56dp row with a tinted icon at the start, a one-line label after it and a switch at the end.
 * BaseLineCell draws the divider below it. Callers fill the row through the set overloads and
 * change the switch only through setChecked.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.SwitchView

/**
 * A cell that displays an image, then some text indicating what the image is, follow by a switch
 * view that has an on/off state
 */
class ImageSwitchTextCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : BaseLineCell(context), Themable {
    /**
     * A MULTIPLY filter tints the icon with the theme's app_onBackground colour, which is read
     * once when the cell is built.
     */
    private val imageView = AppCompatImageView(context).apply {
        setColorFilter(
            PorterDuffColorFilter(
                getThemedColor("app_onBackground"),
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    /**
     * Touch is turned off on the switch itself, so taps on the row change nothing unless the owner
     * calls setChecked. The switch can still take focus.
     */
    private val switchView = SwitchView(context, resourcesProvider).apply {
        setIsTouchable(false)
        isFocusable = true
    }

    private val textView = AppTextView(context).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(getDp(24))
    }

    init {
        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDp(56)
        )

        // Relative padding lets start and end swap in right-to-left layouts. That keeps the icon
        // and the switch on the correct sides.
        setPaddingRelative(getDp(16), getDp(12), getDp(16), getDp(12))
        addView(imageView, createFrame(getDp(24), getDp(24), Gravity.START or Gravity.CENTER_VERTICAL))
        // The text's 40dp offset is the 24dp icon plus a 16dp gap.
        addView(
            textView,
            createFrame(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getDp(24),
                Gravity.START or Gravity.CENTER_VERTICAL,
                getDp(24) + getDp(16) // to align with image padding + spacing
            )
        )
        addView(
            switchView,
            createFrame(
                getDp(52),
                getDp(32),
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        )
    }

    fun set(text: String) {
        textView.text = text
    }

    fun set(text: SpannableStringBuilder) {
        textView.text = text
    }

    fun set(icon: Int, text: String) {
        imageView.setImageResource(icon)
        textView.text = text
    }

    /**
     * The divider is inset by 56dp, which is the 16dp padding plus the 24dp icon plus the 16dp
     * gap. This makes it start under the text rather than under the icon.
     */
    override val dividerStartOffset: Float
        get() = getDpf(56)

    /**
     * The animated flag is passed straight to SwitchView, so the caller chooses whether the change
     * animates.
     */
    fun setChecked(checked: Boolean, animated: Boolean) {
        switchView.setChecked(checked, animated)
    }

    companion object
}
