package com.mimezo.ui.framework.views

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.getDp

/**
 * A clickable view drawn in one of the material styles: the style gives the colours, the
 * subclass measures its content and reports the area it fills through [updateViewBounds].
 */
open class StyledClickableView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    /** The area the content fills, inside the padding. */
    val viewBounds = Rect()

    var colors: AppMaterialComponents.Colors? = null
        private set

    private var style: AppMaterialComponents.Style? = null

    /** The background's corner radius in pixels. */
    var cornerRadius: Float = getDp(20).toFloat()
        set(value) {
            field = value
            updateBackground()
            invalidate()
        }

    init {
        setWillNotDraw(false)
        isClickable = true
        isFocusable = true
    }

    fun setNewStyle(style: AppMaterialComponents.Style) {
        this.style = style
        val colors = AppMaterialComponents.getUpdatedColors(style, resourcesProvider)
        this.colors = colors
        updateBackground()
        elevation = colors.elevation
        invalidate()
    }

    /** Colours of the caller's own instead of a style's. */
    open fun setCustomColors(colors: AppMaterialComponents.Colors) {
        this.style = null
        this.colors = colors
        updateBackground()
        elevation = colors.elevation
        invalidate()
    }

    fun updateViewBounds(width: Int, height: Int) {
        viewBounds.set(paddingLeft, paddingTop, paddingLeft + width, paddingTop + height)
        background?.setBounds(viewBounds)
    }

    // A subclass's icon drawable has this view as its callback; verifying it lets the icon's
    // animation frames invalidate the view.
    override fun verifyDrawable(who: Drawable): Boolean {
        return who.callback === this || super.verifyDrawable(who)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackground()
        invalidate()
    }

    private fun updateBackground() {
        val colors = colors ?: return
        val radius = cornerRadius.toInt()
        background = if (isEnabled) {
            Theme.createSimpleSelectorRoundRectDrawable(radius, colors.backgroundColor, colors.pressedColor)
        } else {
            Theme.createRoundRectDrawable(radius as Int, colors.backgroundColorDisabled)
        }
        background.setBounds(viewBounds)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        background?.setBounds(viewBounds)
    }
}
