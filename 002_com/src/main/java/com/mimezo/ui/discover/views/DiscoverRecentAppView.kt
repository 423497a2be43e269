/*
 * Draws one recent-app card: a rounded, bordered screenshot that fills the width at a portrait
 * ratio, a centered title with its icon along the bottom, and a close button in the top right
 * corner. setSnapshot stores the ISnapshot and fills the title, icon and screenshot from it. The
 * close button passes that stored snapshot to onCloseClicked, so the owner decides what to remove.
 * ScreenshotView sets its height from its width in onMeasure and rebuilds its clip path there. In
 * onDraw it scales the bitmap held by its ImageReceiver to cover that path, then strokes a border
 * over it.
 */
package com.mimezo.ui.discover.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.withClip
import com.mimezo.messenger.ImageReceiver
import com.mimezo.messenger.R
import com.mimezo.ui.Discover.Multitasking.ISnapshot
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.IconButtonView
import kotlin.math.ceil
import kotlin.math.max

@SuppressLint("ViewConstructor")
class DiscoverRecentAppView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    val titleView = AppTextView(context, resourcesProvider).apply {
        setTextColor(getThemedColor("app_onBackground"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        forceSetLineHeight(24.dp)
        typeface = typefaceMedium()
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        compoundDrawablePadding = 4.dp
    }

    /**
     * The listener reads snapshot at click time, so it reports the value setSnapshot stored last,
     * which may be null.
     */
    val closeButtonView = IconButtonView(context, resourcesProvider).apply {
        setNewStyle(AppMaterialComponents.Style.Tonal)
        setIconRes(R.drawable.ic_close_default_24, 16.dp, 16.dp)
        setOnClickListener {
            onCloseClicked?.invoke(snapshot)
        }
    }

    /**
     * Set by the owner; while it is null, close taps do nothing.
     */
    var onCloseClicked: ((app: ISnapshot?) -> Unit)? = null
    val screenshotView = ScreenshotView(context, resourcesProvider)

    private var snapshot: ISnapshot? = null

    fun getSnapshot(): ISnapshot? = snapshot

    init {
        setPadding(12.dp,12.dp,12.dp,12.dp)
        clipToPadding = false

        // Children draw in the order added, so the title and close button paint over the
        // screenshot.
        addView(screenshotView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        addView(titleView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, 24.dp, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addView(closeButtonView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.RIGHT, 0, 8.dp, 8.dp, 0))
    }

    /**
     * Fields missing on the snapshot are left as they were: a missing icon or screenshot keeps the
     * earlier one, and a null snapshot clears only the title icon, not the text or screenshot.
     */
    fun setSnapshot(snapshot: ISnapshot?) {
        this.snapshot = snapshot
        snapshot?.also {
            titleView.text = it.name
            it.iconBitmap?.also { favicon ->
                val drawable = BitmapDrawable(resources, favicon)
                drawable.setBounds(0, 0, 24.dp, 24.dp)
                titleView.setCompoundDrawablesRelative( drawable, null, null, null)
            }
            it.screenshot?.also { screenshot ->
                screenshotView.imageReceiver.setImageBitmap(BitmapDrawable(resources, screenshot))
            }
        } ?: run {
            titleView.setCompoundDrawablesRelative( null, null, null, null)
        }
    }

    companion object

    class ScreenshotView(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?
    ) : View(context), Themable {

        val imageReceiver = ImageReceiver(this).apply {
            setAspectFit(false)
            setInvalidateAll(true)
        }

        /**
         * A 1dp stroke in the secondary theme color, drawn over the image in onDraw.
         */
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.dpf
            color = getThemedColor("app_secondary")
        }

        /**
         * Rebuilt on each onMeasure and used as the image clip in onDraw, so it follows the last
         * measured size.
         */
        val clipPath = Path()


        init {
            // Makes sure onDraw runs for this view.
            setWillNotDraw(false)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
            // Height is the width times 1.267, rounded up: a view 300px wide is measured 381px
            // tall, since 300 * 1.267 = 380.1.
            val ratio = 1.267f
            val height = ceil((width * ratio).toDouble()).toInt()
            clipPath.rewind()
            // The rectangle starts 1dp minus 1px inside each edge, and its 14dp corners match the
            // border radius drawn in onDraw.
            clipPath.addRoundRect(1.dpf - 1f, 1.dpf - 1f, width - 1.dpf + 1f, height - 1.dpf + 1f, 14.dpf, 14.dpf, Path.Direction.CW)
            // The width stays as the parent offered, and the height is forced EXACTLY to the
            // computed value whatever the parent's height spec says.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }

        override fun onDraw(canvas: Canvas) {
            val w = measuredWidth.toFloat()
            val h = measuredHeight.toFloat()

            // Clamped to 1 so the scale below never divides by zero before a bitmap is loaded.
            val bw = imageReceiver.bitmapWidth.coerceAtLeast(1)
            val bh = imageReceiver.bitmapHeight.coerceAtLeast(1)

            // Scale to cover the view, centered horizontally and aligned to the top
            val sc = max(w / bw, h / bh)
            // Example: a 1080x2400 bitmap in a 300x381 view gives sc = max(0.278, 0.159) = 0.278,
            // so the image is drawn at about 300x667 with dx 0, and the clip crops the part below
            // the view.
            val imageWidth = bw * sc
            val imageHeight = bh * sc

            val dx = (w - imageWidth) / 2f

            // Clipping to the rounded path keeps the image corners inside the border.
            canvas.withClip(clipPath) {
                imageReceiver.setImageCoords(dx, 0f, imageWidth, imageHeight)
                imageReceiver.draw(canvas)
            }

            // An inset of half the stroke width keeps the whole 1dp stroke inside the view bounds.
            val strokeInset = 1.dpf / 2f
            val radius = 14.dpf

            canvas.drawRoundRect(
                strokeInset,
                strokeInset,
                w - strokeInset,
                h - strokeInset,
                radius,
                radius,
                borderPaint
            )
        }
    }
}
