/*
 * Keeps a checked flag and a separate 0..1 progress that drawing reads. setChecked sets the flag
 * at once and moves progress to it, animated or not. onDraw blends the colours and the thumb
 * position from progress. A tap goes through setChecked before the listener is told.
 */
package com.mimezo.ui.framework.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.lerpColor

/**
 * An on/off switch: a rounded track with a thumb that slides to the end side when checked. A tap
 * toggles it (unless it is made untouchable) and tells the listener.
 */
class SwitchView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : View(context), Themable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchView, isChecked: Boolean)
    }

    var isChecked = false
        private set

    /**
     * This is the drawn position, from 0 for off to 1 for on. It lags behind isChecked while an
     * animation runs, so drawing must read this and not isChecked.
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var icon: Drawable? = null

    init {
        setOnClickListener {
            // Toggling before notifying means the listener gets the new value; the early return in
            // setChecked never fires here, because the value always differs.
            setChecked(!isChecked, true)
            listener?.onCheckedChanged(this, isChecked)
        }
    }

    /**
     * Because the toggle lives in the click listener, turning clicks off stops taps; setChecked
     * still works from code.
     */
    fun setIsTouchable(touchable: Boolean) {
        isClickable = touchable
        isFocusable = touchable
    }

    /** An icon drawn on the thumb; 0 draws none. */
    fun setIcon(@DrawableRes resId: Int) {
        icon = if (resId == 0) null else ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        if (checked == isChecked) return
        isChecked = checked
        // Cancelling stops the old animator writing progress, and the new one starts from wherever
        // progress stopped, so a quick second tap reverses smoothly.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animate && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(progress, target).apply {
                duration = 200
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDp(52), getDp(32))
    }

    override fun onDraw(canvas: Canvas) {
        val inset = getDp(2).toFloat()
        rect.set(inset, inset, width - inset, height - inset)
        val radius = rect.height() / 2
        paint.color = lerpColor(getThemedColor("app_surfaceVariant"), getThemedColor("app_primary"), progress)
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Example: a 32 dp height gives a 28 dp track, a 14 dp radius and a 10 dp thumb radius.
        val thumbRadius = radius - getDp(4)
        // In RTL the checked end is on the left, so the position mirrors progress.
        val position = if (isRtl) 1f - progress else progress
        val cx = lerp(rect.left + radius, rect.right - radius, position)
        paint.color = lerpColor(getThemedColor("app_outline"), getThemedColor("app_onPrimary"), progress)
        canvas.drawCircle(cx, rect.centerY(), thumbRadius, paint)
        icon?.let {
            // The icon is a square reaching 60% of the thumb radius on each side of the thumb's
            // centre.
            val half = (thumbRadius * 0.6f).toInt()
            it.setBounds(cx.toInt() - half, rect.centerY().toInt() - half, cx.toInt() + half, rect.centerY().toInt() + half)
            it.draw(canvas)
        }
    }
}
