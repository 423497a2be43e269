/*
 * Draws a 48dp list row with a single-line country label at the start and a phone prefix at the
 * end, plus a divider configured through BaseLineCell. Both text views are built and added as the
 * fields initialise, and they share the same text setup. onMeasure splits the free width so the
 * prefix takes up to half and the label fills what is left. setValues swaps the text and requests
 * a fresh layout so that split is recomputed.
 */
package com.mimezo.ui.countryselect.cells

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.cells.BaseLineCell
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.getAbsoluteGravity
import com.mimezo.ui.framework.views.AppTextView

class TextPhoneCodeCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    BaseLineCell(context), Themable {
    /**
     * 78dp matches the label's start margin, so the divider lines up under the text.
     */
    override val dividerStartOffset: Float = 78.dpf
    override val dividerEndOffset: Float = 28.dpf
    override val dividerPaint: Paint = Theme.dividerPaint
    private val countryTextView: AppTextView =
        AppTextView(context).apply {
            id = R.id.countryTextView
            setTextParams(this)
            gravity = getAbsoluteGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            setTextColor(getThemedColor("app_onBackground"))
        }.also {
            addView(
                it,
                createFrame(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.START,
                    leftMargin = 78.dp,
                ),
            )
        }

    /**
     * Measured before the label in onMeasure, because the label's width depends on how wide this
     * ends up.
     */
    private val phonePrefixTextView: AppTextView =
        AppTextView(context).apply {
            id = R.id.phonePrefixTextView
            setTextParams(this)
            gravity = getAbsoluteGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            setTextColor(getThemedColor("app_secondary"))
        }.also {
            addView(
                it,
                createFrame(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.END,
                    rightMargin = 40.dp,
                ),
            )
        }

    /**
     * Both views show one line cut with an ellipsis at the end, which lets onMeasure cap their
     * widths without wrapping.
     */
    private fun setTextParams(view: AppTextView) {
        view.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setLines(1)
            maxLines = 1
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // The height is always 48dp, whatever heightMeasureSpec asks for.
        setMeasuredDimension(width, 48.dp)

        // Example: 360dp wide with no padding leaves 242dp. The prefix may take at most 121dp. A
        // 40dp prefix leaves 242 - 40 - 8 = 194dp for the country name.
        var remainingWidth = measuredWidth - paddingLeft - paddingRight - (78 + 40).dp
        val availableWidth = remainingWidth / 2

        // When the prefix is hidden, the label gets the whole remaining width with no gap.
        if (phonePrefixTextView.visibility == VISIBLE) {
            phonePrefixTextView.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
            )
            remainingWidth = remainingWidth - phonePrefixTextView.measuredWidth - 8.dp
        }

        // EXACTLY makes the label fill its share, and a long name is ellipsized.
        countryTextView.measure(
            MeasureSpec.makeMeasureSpec(remainingWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
        )
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Reports the view's own enabled state to accessibility services.
        info.isEnabled = isEnabled
    }

    fun setValues(
        countryAndFlag: CharSequence,
        phonePrefix: CharSequence,
        drawDivider: Boolean,
    ) {
        countryTextView.setEmojiText(countryAndFlag)
        phonePrefixTextView.text = phonePrefix
        this.drawDivider = drawDivider
        // Needed because a new prefix can change its width and so the label's share.
        requestLayout()
    }
}
