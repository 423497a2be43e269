package com.mimezo.ui.framework.views.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.isRtl

/**
 * A button that fills from its start edge as a task goes on (a download): [setProgress] from 0 to
 * 1 in the progress colour, under the button's text and icon.
 */
open class AppProgressButtonView(context: Context, resourcesProvider: Theme.ResourcesProvider?) : AppButtonView(context, resourcesProvider) {
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressRect = RectF()
    private var progress = 0f

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun preDispatchDraw(canvas: Canvas) {
        super.preDispatchDraw(canvas)
        if (progress > 0f) {
            if (isRtl) {
                progressRect.set(width * (1f - progress), 0f, width.toFloat(), height.toFloat())
            } else {
                progressRect.set(0f, 0f, width * progress, height.toFloat())
            }
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
        }
    }
}
