/*
 * Stacks a title over a smaller subtitle in a row whose height grows with the text, and set fills
 * both lines at once. The title sits at the top, and the subtitle is pushed 24 below it, which is
 * the title's forced line height. onMeasure then replaces the measured height with the sum of both
 * measured lines, the padding and a gap of 4.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView

class PlainTwoLineTextCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : BaseLineCell(context), Themable {

    val titleTextView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(getDp(24))
    }

    val subtitleTextView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle3)
        forceSetLineHeight(getDp(20))
    }

    init {
        layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        minimumHeight = getDp(68)
        setPadding(getDp(16), getDp(12), getDp(16), getDp(12))
        addView(
            titleTextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.TOP
            )
        )
        addView(
            subtitleTextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.START,
                topMargin = getDp(24)
            )
        )
    }

    /**
     * super.onMeasure must run first because it fills in the children's measuredHeight values read
     * below, and the width is taken as the spec size. With one line each: 24 + 20 + 12 + 12 + 4 =
     * 72.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Height wraps both lines, the padding and a small gap between them
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            titleTextView.measuredHeight +
                    subtitleTextView.measuredHeight +
                    paddingTop +
                    paddingBottom +
                    getDp(4)
        )
    }

    fun set(title: String, subtitle: String) {
        titleTextView.text = title
        subtitleTextView.text = subtitle
    }
}
