/*
 * Draws an in-app update banner for the settings screen's expandable action bar while
 * appUpdateAvailable is true. The outer layout's scroll listener turns each scroll into a height
 * difference via calculateHeightDiff and stores it in currentHeightDiff. The inner view reads that
 * value in onDraw to place a clipped background, a scaled bitmap and a text line.
 * setNonActionBarItemsAlpha fades all three, and alphaLocked stops onDraw from overwriting the
 * faded text alpha.
 */
package com.mimezo.ui.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build

import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.ClipDrawable
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.theme.isDark
import com.mimezo.ui.framework.utils.getDisplaySize
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.lerp

import kotlin.math.abs
import kotlin.properties.Delegates

class SettingsActionBarExpandLayout(context: Context, val resourcesProvider: Theme.ResourcesProvider?) : ProfileActionBarExpandLayout(context, resourcesProvider) {

    /**
     * Written by the scroll listener and read by the inner view's onDraw; it starts at 0 until the
     * first scroll.
     */
    private var currentHeightDiff = 0

    /**
     * Only a real change invalidates both this layout and expandView, so setting the same value
     * again does nothing.
     */
    var appUpdateAvailable: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            invalidate()
            expandView.invalidate()
        }
    }

    /**
     * The inner class reads appUpdateAvailable and currentHeightDiff from this layout instance.
     */
    override fun createExpandableView(context: Context): ExpandableView {
        return InAppUpdateExpandableView(context).apply {
            id = R.id.newUpdateAvailableView
        }
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.setBackgroundColor(0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val calculateHeightDiff = calculateHeightDiff(recyclerView)
                // Returning here when the difference is unchanged keeps small scrolls from
                // redrawing the banner.
                if(calculateHeightDiff == currentHeightDiff){
                    return
                }
                currentHeightDiff = calculateHeightDiff
                expandView.invalidate()
            }
        })
    }

    companion object {}

    inner class InAppUpdateExpandableView(context: Context) : ExpandableView(context) {
        private val backgroundDrawable: ClipDrawable? by lazy { getBackgroundDrawableImpl() }
        private val backgroundRect by lazy { Rect() }
        private val cutoutRect by lazy { RectF() }
        private val cutoutPath by lazy { Path() }
        /**
         * Path.addRoundRect takes x/y radius pairs for top-left, top-right, bottom-right and
         * bottom-left, so only the top corners are rounded by 24dp.
         */
        private val cutoutRadii: FloatArray by lazy {
            floatArrayOf(
                getDpf(24), getDpf(24),
                getDpf(24), getDpf(24),
                0f, 0f,
                0f, 0f,
            )
        }
        private val mellowBitmap: Bitmap by lazy { getMellowBitmapImpl() }

        private val textToDraw: String by lazy { getString(R.string.AppUpdate2NewVersionAvailable) }

        private val textPaint: Paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = getDpf(14)
                this.color = getColor("app_onBackground", resourcesProvider)
                this.textAlign = Paint.Align.LEFT
            }
        }

        private val bitmapPaint: Paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG)
        }

        override fun setNonActionBarItemsAlpha(alpha: Float) {
            super.setNonActionBarItemsAlpha(alpha)
            if (appUpdateAvailable) {
                // For example, alpha 0.5 gives roughly 128. Any value below 255 sets alphaLocked,
                // so onDraw keeps this faded text alpha instead of recomputing it.
                val interpolatedAlpha = lerp(0, 255, alpha)
                alphaLocked = interpolatedAlpha != 255
                bitmapPaint.alpha = interpolatedAlpha
                textPaint.alpha = interpolatedAlpha
                backgroundDrawable?.setAlpha(interpolatedAlpha)
                invalidate()
            }
        }

        var alphaLocked = false

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (!appUpdateAvailable || onlyActionBarVisible) return
            val backgroundDrawable = backgroundDrawable ?: return

            // The cutout starts at the current height difference and reaches 200dp down, shaping
            // the rounded top edge below the banner.
            cutoutRect.set(
                0f,
                currentHeightDiff.toFloat(),
                measuredWidth.toFloat(),
                currentHeightDiff + getDpf(200),
            )

            cutoutPath.reset()
            cutoutPath.addRoundRect(cutoutRect, cutoutRadii, Path.Direction.CW)

            val saveCount = canvas.save()

            // clipOutPath exists only from API 26, so older devices draw the background without
            // the rounded cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(cutoutPath)
            }

            val width = measuredWidth
            // Extending 24dp past the height difference fills the area behind the cutout's rounded
            // corners. The clip bounds show only this part of the drawable sized in onMeasure.
            val height = currentHeightDiff + getDp(24)

            backgroundRect.set(0, 0, width, height)
            backgroundDrawable.setClipBounds(backgroundRect)
            backgroundDrawable.draw(canvas)

            // percentage is half the distance from the collapsed height. For example, diff -20px
            // gives -10px.
            val diff = currentHeightDiff - collapsedHeight
            val percentage = (diff.toFloat() / 2f)
            when {
                // At or below the collapsed height, the bitmap sits 110dp from the right edge. A
                // negative percentage pushes it down, so diff -20px moves it 10px lower.
                diff <= 0 -> {
                    canvas.drawBitmap(
                        mellowBitmap,
                        width.toFloat() - getDp(140) + getDp(30),
                        (currentHeightDiff - getDp(140) + getDp(140) / 2f) - getDp(6) - percentage,
                        bitmapPaint
                    )
                }

                // Between collapsed and collapsed plus 140dp, the bitmap slides left by percentage
                // and down by 1.5 times it. For example, diff 40px gives 20px left and 30px down.
                // At larger diffs no bitmap is drawn.
                diff < getDp(140) -> {
                    canvas.drawBitmap(
                        mellowBitmap,
                        width.toFloat() - getDp(140) + getDp(30) - percentage,
                        (currentHeightDiff - getDp(140) + getDp(140) / 2f) - getDp(6) + percentage.times(1.5f),
                        bitmapPaint
                    )
                }

                else -> {}
            }
            // Text is fully opaque within 16dp of the collapsed height and invisible at 32dp or
            // more. Between them it fades linearly, so a 24dp difference gives about half alpha.
            if (!alphaLocked) {
                val maxDegradeDiff = getDpf(32)
                val noPaintDiff = getDpf(16)
                val textAlpha = when {
                    abs(diff) <= noPaintDiff -> 255
                    abs(diff) >= maxDegradeDiff -> 0
                    else -> lerp(255, 0, (abs(diff) - noPaintDiff) / noPaintDiff)
                }
                textPaint.alpha = textAlpha
            }
            // Above collapsed the text stays at minHeight. Below it, the text moves up by the
            // shortfall.
            val textYPos = if (diff > 0) {
                minHeight.toFloat()
            } else {
                minHeight.toFloat() + diff
            }

            canvas.drawText(
                textToDraw,
                getDpf(16),
                textYPos,
                textPaint,
            )

            // Restoring the saved state removes the clip-out so later drawing is not affected.
            canvas.restoreToCount(saveCount)
        }

        /**
         * The drawable is resized to display width by expandedHeight plus 24dp only when its
         * bounds differ. This avoids repeated bound changes on each measure pass.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val backgroundDrawable = backgroundDrawable ?: return
            val width = getDisplaySize().x
            val height = expandedHeight + getDp(24)
            val bounds = backgroundDrawable.drawable.bounds
            if (bounds.width() != width || bounds.height() != height) {
                backgroundRect.set(0, 0, width, height)
                backgroundDrawable.drawable.bounds = backgroundRect
            }
        }

        private fun getBackgroundDrawableImpl(): ClipDrawable? {
            // The dark or light variant is picked once, on first lazy access.
            return VectorDrawableCompat.create(resources, if (isDark) R.drawable.bg_inappupdate_dark else R.drawable.bg_inappupdate_light, null)
                ?.let { ClipDrawable(it) }
        }

        private fun getMellowBitmapImpl(): Bitmap {
            val inputBitmap = BitmapFactory.decodeResource(resources, R.drawable.mellow_inappupdate_320)
            // The decoded resource is scaled to a 140dp square with filtering. The 140dp offsets
            // in onDraw assume this size.
            return Bitmap.createScaledBitmap(inputBitmap, getDp(140), getDp(140), true)
        }
    }
}
