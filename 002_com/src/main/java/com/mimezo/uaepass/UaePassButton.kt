/*
 * Draws a fixed-height sign-in button: a rounded background, then the label and a 24dp icon laid
 * out as one group centered horizontally. Colors, icon and group width are fixed in init from the
 * theme at construction, so a later theme switch is not picked up, while onDraw rereads the RTL
 * flag on every draw. onMeasure fixes the height at 42dp, which the vertical centering in onDraw
 * relies on, and passes the size to updateSize.
 */
package com.mimezo.uaepass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.graphics.withTranslation
import com.mimezo.clicks.Theme
import com.mimezo.content.DisableableButton
import com.mimezo.messenger.R
import com.mimezo.support.ColorMath
import com.mimezo.support.DensityUtils.dpToPxInt
import com.mimezo.support.Strings2
import com.mimezo.support.ThemeUtils
import com.mimezo.support.TypefaceHelper
import com.mimezo.messenger.LocaleController
import com.mimezo.ui.widgets.ButtonVariant
import com.mimezo.ui.widgets.Colors
import kotlin.math.ceil

internal class UaePassButton(context: Context, val listener: Theme) : DisableableButton(context) {

    private val label: String
    private val textPaint: TextPaint
    private val backgroundPaint: Paint
    private val icon: Drawable
    private val totalWidth: Int
    private val cornerRadius: Float

    init {
        label = Strings2.getString(R.string.SignInUaepass)

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dpToPxInt(17).toFloat()
            typeface = TypefaceHelper.defaultTypeface()
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        val iconRes = if (ThemeUtils.isDarkTheme())
            R.drawable.ic_uaepass_24_dark
        else
            R.drawable.ic_uaepass_24

        icon = resources.getDrawable(iconRes, null)!!.apply {
            setBounds(0, 0, dpToPxInt(24), dpToPxInt(24))
        }

        val textWidth = textPaint.measureText(label)
        // Group width is 14dp padding, the 24dp icon, an 8dp gap, the text, and 14dp more at the
        // end: 60dp plus the text rounded up. For example, 100.3px of text gives 60dp plus 101px.
        totalWidth = dpToPxInt(60) + ceil(textWidth).toInt()

        cornerRadius = dpToPxInt(21).toFloat()

        // Configure button variant and colors
        variant = ButtonVariant.Outlined

        val contentColor = if (ThemeUtils.isDarkTheme())
            Color.WHITE // White in dark theme
        else
            Color.BLACK // Black in light theme

        // Background should be opposite of text color
        val bgColor = if (ThemeUtils.isDarkTheme())
            Color.BLACK // Black background in dark mode
        else
            Color.WHITE // White background in light mode

        // The content color and two faded copies of it, at 0.38 and 0.12 alpha, are handed to the
        // base class as Colors.
        colors = Colors(
            0f,
            contentColor,
            ColorMath.withAlpha(contentColor, 0.38f),
            contentColor,
            ColorMath.withAlpha(contentColor, 0.12f),
            ColorMath.withAlpha(contentColor, 0.12f),
        )

        textPaint.color = contentColor
        backgroundPaint.color = bgColor

        isClickable = true
        isFocusable = true
    }

    override fun getCornerRadius(): Float {
        return cornerRadius
    }

    override fun getItem(): Theme {
        return listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Painted after super.onDraw, so the background covers whatever the base class drew inside
        // rect.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // Left edge of the centered group; for example, a width of 300 and a totalWidth of 200
        // give 50.
        val startX = (measuredWidth / 2f) - (totalWidth / 2f)

        // In RTL the icon sits at the far end, 14dp in from the group's right edge, and the text
        // starts after the 14dp padding. LTR puts the icon first and the text after the 8dp gap.
        val iconX = if (LocaleController.isRTL) {
            startX + totalWidth - dpToPxInt(14) - dpToPxInt(24)
        } else {
            startX + dpToPxInt(14)
        }
        val textX = if (LocaleController.isRTL) {
            startX + dpToPxInt(14)
        } else {
            startX + dpToPxInt(14) + dpToPxInt(24) + dpToPxInt(8)
        }

        // Baseline that centers the text in the 42dp height: half the height minus the midpoint of
        // ascent and descent.
        val textY = (dpToPxInt(42) / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f)
        canvas.drawText(label, textX.toFloat(), textY, textPaint)

        // A top of 9dp centers the 24dp icon in the 42dp height, since (42 - 24) / 2 = 9.
        canvas.withTranslation(iconX.toFloat(), dpToPxInt(9).toFloat()) {
            icon.draw(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the width measure spec. Only when that spec is unspecified is it the
        // parent's current width minus this view's horizontal margins.
        val parentWidth = (parent as android.view.View).width
        val lp = layoutParams as? android.view.ViewGroup.MarginLayoutParams
        val marginH = (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
        val width = if (android.view.View.MeasureSpec.getMode(widthMeasureSpec) == android.view.View.MeasureSpec.UNSPECIFIED)
            (parentWidth - marginH).coerceAtLeast(0)
        else
            android.view.View.MeasureSpec.getSize(widthMeasureSpec)
        // The height is always 42dp, whatever the height spec says.
        setMeasuredDimension(width, dpToPxInt(42))
        updateSize(measuredWidth, measuredHeight)
    }
}
