/*
 * A row with a tinted icon, a title pinned to the top and a subtitle pinned to the bottom. The
 * divider is drawn by BaseLineCell. Its height is not fixed. onMeasure rebuilds it from the
 * measured heights of both text views, so longer or multi-line titles make the cell grow.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.views.AppTextView

/**
 * A cell that displays an image, a title and a subtitle.
 */
class ImageTwoLineTextCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : BaseLineCell(context), Themable {
    /**
     * The icon is tinted by multiplying it with the theme's app_onBackground colour.
     */
    private val imageView = ImageView(context).apply {
        setColorFilter(
            PorterDuffColorFilter(
                getThemedColor("app_onBackground"),
                PorterDuff.Mode.MULTIPLY
            )
        )
    }

    /**
     * Both text views get the cell's resourcesProvider and fixed ids, so they take on the same
     * theme as the cell.
     */
    private val titleTextView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(getDp(24))
        id = R.id.imageTwoLineTitle
    }

    private val subtitleTextView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle3)
        forceSetLineHeight(getDp(20))
        id = R.id.imageTwoLineSubtitle
    }

    init {
        layoutParams = createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The final height comes from the sum computed in onMeasure, not from this minimum.
        minimumHeight = getDp(68)
        // This is plain setPadding rather than the relative form. Both sides are 16dp, so
        // right-to-left layouts look the same.
        setPadding(getDp(16), getDp(12), getDp(16), getDp(12))

        addView(imageView, createFrame(getDp(24), getDp(24), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(
            titleTextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.START,
                getDp(24) + getDp(16) // to align with image padding + spacing
            )
        )

        // The subtitle is anchored to the bottom, so the gap between the two texts depends on the
        // height that onMeasure chooses.
        addView(
            subtitleTextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.START,
                getDp(24) + getDp(16), // to align with image padding + spacing
                getDp(24)
            )
        )
    }

    /**
     * The 56dp inset is 16dp of padding, plus the 24dp icon, plus a 16dp gap. It starts the
     * divider under the text.
     */
    override val dividerStartOffset: Float
        get() = getDpf(56)

    /**
     * super.onMeasure is called first so the children have measured heights to add up. For
     * example, one-line texts give 24 + 20 + 12 + 12 + 4 = 72dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            titleTextView.measuredHeight +
                subtitleTextView.measuredHeight + paddingTop + paddingBottom + getDp(4)
        )
    }

    fun set(icon: Int, title: String, subtitle: String) {
        imageView.setImageResource(icon)
        titleTextView.text = title
        subtitleTextView.text = subtitle
    }

    fun set(icon: Int, title: SpannableStringBuilder, subtitle: SpannableStringBuilder) {
        imageView.setImageResource(icon)
        titleTextView.text = title
        subtitleTextView.text = subtitle
    }

    fun set(icon: Int, title: SpannableStringBuilder, subtitle: String) {
        imageView.setImageResource(icon)
        titleTextView.text = title
        subtitleTextView.text = subtitle
    }

    /**
     * When enabled, the title can wrap to up to 10 lines. onMeasure adds the taller title height,
     * so the cell grows to fit it.
     */
    fun setMultilineTitle(enabled: Boolean) {
        titleTextView.isSingleLine = !enabled
        titleTextView.maxLines = if (enabled) 10 else 1
    }
}
