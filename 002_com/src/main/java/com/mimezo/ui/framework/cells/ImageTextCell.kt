/*
 * A 49dp row with a tinted icon and a label, with the divider drawn by BaseLineCell. imageView and
 * textView are public, so callers can change them beyond what the two set overloads do.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.views.AppTextView

/**
 * A cell that displays an image and a text view.
 */
class ImageTextCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : BaseLineCell(context), Themable {
    /**
     * The icon is tinted by multiplying it with app_onBackground from the cell's theme provider.
     */
    val imageView = ImageView(context).apply {
        setColorFilter(
            PorterDuffColorFilter(
                getThemedColor("app_onBackground"),
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    /**
     * A line height of 24dp matches the 24dp frame given to the text.
     */
    val textView = AppTextView(context).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(getDp(24))
    }

    init {
        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDp(49)
        )
        // With 12dp of padding at the top and bottom, 25dp of the 49dp height is left, enough for
        // the 24dp content.
        setPaddingRelative(getDp(16), getDp(12), getDp(16), getDp(12))

        addView(imageView, createFrame(getDp(24), getDp(24), Gravity.START or Gravity.CENTER_VERTICAL))
        // The text has MATCH_PARENT width, unlike the switch cell's label, because nothing sits at
        // the end of this row.
        addView(
            textView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDp(24),
                Gravity.START or Gravity.CENTER_VERTICAL,
                getDp(24) + getDp(16) // to align with image padding + spacing
            )
        )
    }

    /**
     * The inset is 16dp of padding, plus the 24dp icon, plus a 16dp gap, which is 56dp. The
     * divider therefore lines up with the text.
     */
    override val dividerStartOffset: Float
        get() = getDpf(56)

    fun set(icon: Int, text: String) {
        imageView.setImageResource(icon)
        textView.text = text
    }

    fun set(icon: Int, text: SpannableStringBuilder) {
        imageView.setImageResource(icon)
        textView.text = text
    }
}
