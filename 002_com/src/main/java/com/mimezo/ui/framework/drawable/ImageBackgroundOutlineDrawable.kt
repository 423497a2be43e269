/*
 * Fills a rounded rectangle with a background color, strokes a 2dp outline over the same
 * rectangle, and then draws an optional image on top. The image is centered at its intrinsic size.
 * Any bounds change and any setImage call recompute the image's position. The stored color filter
 * is applied to each new image, so the filter survives when the image is swapped. Radius and color
 * setters only change state read by the next draw and do not invalidate.
 */
package com.mimezo.ui.framework.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.mimezo.ui.framework.utils.dp

class ImageBackgroundOutlineDrawable : Drawable() {

    private var image: Drawable? = null
    private var colorFilter: ColorFilter? = null
    /**
     * Zero gives square corners; the same radius is used for the fill and the outline.
     */
    private var radius: Float = 0f
    private var alpha = 255

    val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // A stroke is centered on the shape's edge, so half of this width lies outside the bounds.
        strokeWidth = 2.dp.toFloat()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            backgroundPaint,
        )
        // Drawn after the fill so the outline covers the fill's edge.
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            outlinePaint,
        )
        // The image is drawn last, on top of both rectangles.
        image?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
        image?.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    fun setImage(image: Drawable?) {
        this.image = image
        this.image?.setColorFilter(colorFilter)
        updateImageBounds()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundPaint.color = color
    }

    fun setOutlineColor(@ColorInt color: Int) {
        outlinePaint.color = color
    }

    /**
     * Both setBounds overloads reposition the image so it stays centered after a resize.
     */
    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        updateImageBounds()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        updateImageBounds()
    }

    // Centers the image at its intrinsic size inside the drawable bounds
    private fun updateImageBounds() {
        // For bounds 0,0,100,100 and a 24 by 24 image, left = (100 - 24) / 2 = 38, giving 38..62.
        // An image larger than the bounds gets a negative offset and spills past the edges.
        image?.let { image ->
            val left = bounds.left + (bounds.width() - image.intrinsicWidth) / 2
            val top = bounds.top + (bounds.height() - image.intrinsicHeight) / 2
            image.bounds = Rect(left, top, left + image.intrinsicWidth, top + image.intrinsicHeight)
        }
    }
}
