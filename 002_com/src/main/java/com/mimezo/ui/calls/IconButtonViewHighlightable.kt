/*
 * Icon button whose text and background colours blend between two theme colours and its own base
 * colours. At progress 0 they are fully the theme colours; at progress 1 they are the base
 * colours. The base colours are captured once from colors, on first attach or first setHighlight.
 * applyProgress pushes each blend through setCustomColors and refreshes bounds. setHighlight moves
 * progress to 1 for true and 0 for false, either at once or over 350 ms.
 */
package com.mimezo.ui.calls

import android.animation.ValueAnimator
import android.content.Context
import androidx.core.graphics.ColorUtils
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.views.button.IconButtonView

class IconButtonViewHighlightable(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?
) : IconButtonView(context, resourcesProvider) {

    val highlightedBgColor: Int = this.getThemedColor("app_onSurface")
    val highlightedContentColor: Int = this.getThemedColor("app_surface")
    private var baseColors: AppMaterialComponents.Colors? = null

    /**
     * Blend position, where 1 means the base colours.
     */
    private var progress: Float = 1f
    private var colorAnimator: ValueAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs only on the first attach, and starts from the enabled state: 1 if enabled, 0 if
        // not.
        if (baseColors == null) {
            baseColors = colors
            progress = if (isEnabled) 1f else 0f
            applyProgress(progress)
        }
    }

    override fun onDetachedFromWindow() {
        colorAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun applyProgress(p: Float) {
        // Falls back to the current colors when base colours are not captured yet, and does
        // nothing if neither exists.
        val base = baseColors ?: colors ?: return
        val newText = ColorUtils.blendARGB(highlightedContentColor, base.textColor, p)
        val newBg = ColorUtils.blendARGB(highlightedBgColor, base.backgroundColor, p)

        super.setCustomColors(
            AppMaterialComponents.Colors(
                newText,
                base.textColorDisabled,
                newBg,
                base.backgroundColorDisabled,
                base.pressedColor,
                base.elevation
            )
        )

        // Re-runs the bounds update at the current size after the colour change, then redraws.
        this.updateViewBounds(viewBounds.width().toInt(), viewBounds.height().toInt())
        invalidate()
    }

    fun setHighlight(highlighted: Boolean, animated: Boolean = true) {
        if (baseColors == null) baseColors = colors

        val target = if (highlighted) 1f else 0f
        // Cancelling first stops two animators fighting. The new one starts from the current
        // progress, so reversing mid-way stays continuous.
        colorAnimator?.cancel()

        if (!animated) {
            progress = target
            applyProgress(progress)
            return
        }

        colorAnimator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 350L
            addUpdateListener {
                // Keeps the previous progress if the animated value is not a Float.
                progress = (it.animatedValue as? Float) ?: progress
                applyProgress(progress)
            }
            start()
        }
    }
}
