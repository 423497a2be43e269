/*
 * Draws a button whose text and optional icon are painted directly on the canvas, sized from its
 * content when its width is wrap_content. The state is either a FixedState, holding text, icon and
 * target width, or a TransitionState, which pairs the old and new FixedState with a ValueAnimator.
 * setText and setIconRes edit the target state in place, while setAnimated builds a transition
 * whose animator resizes the view through requestLayout and onMeasure and repaints through
 * dispatchDraw, drawText and drawIcon. When the animator ends or is cancelled, the new state
 * becomes currentState. All instances share one TextPaint and one scratch Rect, so any helper that
 * reads textBounds must run right after measuring its own text.
 */
package com.mimezo.ui.framework.views.button

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.compatDrawable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.StyledClickableView
import kotlin.math.max
import kotlin.math.min

/**
 * A button view utilizing [com.mimezo.ui.framework.utils.AppMaterialComponents] colors for its styling.
 * Centers text and icon within itself.
 * Will adjust its size to the text and icon automatically (when its width is wrap_content)
 * if [setText] or [setIconRes] is called.
 * Will also provide animations between states if [setAnimated] is called.
 */
open class AppButtonView(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : StyledClickableView(context, resourcesProvider) {

    /**
     * Gap between text and a button edge; calculateTargetWidth counts it on both ends when there
     * is text.
     */
    private val textToCornerSpacing = getDp(24)
    /**
     * Height of the content area; onMeasure adds vertical padding, and text and icons are centered
     * vertically inside it below paddingTop.
     */
    val viewHeight = getDp(40)
    /**
     * Longer side of an icon scaled by calculateMaterialIconSizes.
     */
    private val materialIconSize = getDp(18)
    private val iconToTextSpacing = getDp(8)
    /**
     * With no icon, 16 + 8 dp puts text the same 24 dp from the edge as textToCornerSpacing.
     */
    private val iconToCornerSpacing = getDp(16)

    /**
     * State that maintains the current width, icon and text the button.
     */
    sealed interface State

    /**
     * Target content of the button; width is the content width from calculateTargetWidth, which
     * onMeasure uses under wrap_content. Its position helpers return x coordinates and depend on
     * viewBounds and, for text, on textBounds holding the measured text.
     */
    inner class FixedState(
        var text: String?,
        var icon: IconSource?,
        var width: Int = 0
    ) : State {

        /**
         * Only a DrawableIcon has a size here; any other IconSource counts as zero wide and high.
         */
        fun iconWidth() = (icon as? DrawableIcon)?.width ?: 0
        fun iconHeight() = (icon as? DrawableIcon)?.height ?: 0

        /**
         * Without text the icon is centered: for viewBounds left 0, width 100 and an 18 px icon it
         * is drawn at x 41.
         */
        fun textRelativeIconPadding(): Float {
            if (!text.isNullOrEmpty())
                return defaultIconPadding()
            return viewBounds.left + viewBounds.width() / 2f - iconWidth() / 2f
        }

        /**
         * Left edge of the icon. contentPadding shifts it inward when the view is wider than this
         * state's width, keeping the content centered; in RTL it is mirrored from the right edge.
         */
        fun defaultIconPadding(): Float {
            if (isRtl)
                return viewBounds.right - iconWidth() - iconToCornerSpacing - contentPadding()
            return viewBounds.left + iconToCornerSpacing + contentPadding()
        }

        /**
         * In LTR the contentStart terms cancel, leaving the icon's right edge plus
         * iconToTextSpacing. In RTL the text ends iconToTextSpacing before the icon's left edge.
         * Reads textBounds, so the caller must measure this text first.
         */
        fun textPadding(): Float {
            val iconCorner = findIconCorner()
            if (isRtl)
                return iconCorner - textBounds.width() - iconToTextSpacing
            val contentStart = viewBounds.width() / 2f - textBounds.width() / 2f + viewBounds.left
            return contentStart + (iconCorner - contentStart + iconToTextSpacing)
        }

        /**
         * Half the difference between view width and this state's width, e.g. 37 for a 200 px view
         * and a 126 px state; negative when the view is narrower.
         */
        fun contentPadding() = viewBounds.width() / 2f - width / 2f

        /**
         * The icon edge that faces the text: right edge in LTR, left edge in RTL.
         */
        fun findIconCorner(): Float {
            if (isRtl)
                return defaultIconPadding()
            return defaultIconPadding() + iconWidth()
        }
    }

    /**
     * Animates from currentState to nextState. Its animator starts once setAnimated has installed
     * it as the view's currentState; drawing and measuring read animationProgress and
     * animatedWidth on each frame.
     */
    inner class TransitionState(
        val currentState: FixedState,
        val nextState: FixedState,
        animateOnStart: Boolean
    ) : State {

        /**
         * Scales the centered icon x by progress and clamps it to defaultPadding: with left 0,
         * width 100 and an 18 px icon, progress 0.5 gives 20.5, while 0.2 gives 8.2, which is
         * raised to a default of 16 in LTR.
         */
        fun iconTransitionCoordinate(
            progress: Float,
            iconWidth: Int,
            defaultPadding: Float
        ): Float {
            val progressedPadding =
                (viewBounds.left + viewBounds.width() / 2f - iconWidth / 2f) * progress
            if (isRtl)
                return progressedPadding.coerceAtMost(defaultPadding)
            return progressedPadding.coerceAtLeast(defaultPadding)
        }

        /**
         * x for the incoming text. An icon-only to text-only change pins it at textToCornerSpacing
         * from the content start. In LTR it starts centered in a width lerped between the old and
         * new widths and moves by an offset lerped from 0 to range, so at progress 1 it lands at
         * iconCorner + iconToTextSpacing + contentPadding, where FixedState.textPadding puts it.
         * In RTL only an offset lerped from half the width difference to 0 moves it.
         */
        fun fadeInTextPadding(): Float {
            if (nextState.icon == null && nextState.text != null && currentState.icon != null && currentState.text == null) {
                val start = viewBounds.left + textToCornerSpacing + nextState.contentPadding()
                return start
            }
            if (isRtl) {
                val end = max(currentState.width, textBounds.width()) / 2f
                val start = min(currentState.width, textBounds.width()) / 2f
                val range = end - start
                val offset = lerp(range, 0f, animationProgress)
                val contentStart = viewBounds.left + offset + nextState.contentPadding()
                return contentStart + textToCornerSpacing
            }
            val iconCorner = viewBounds.left + iconToCornerSpacing + nextState.iconWidth()
            val contentStart = lerp(
                currentState.width,
                nextState.width,
                animationProgress
            ) / 2f - textBounds.width() / 2f + viewBounds.left
            val range = iconCorner - contentStart + iconToTextSpacing
            val offset = lerp(0f, range, animationProgress)
            return contentStart + offset + nextState.contentPadding()
        }

        /**
         * x for the outgoing text. A text-only to icon-only change keeps it at its resting spot.
         * In LTR it begins at the old icon corner plus iconToTextSpacing, where
         * FixedState.textPadding had it, and the offset lerped from range to 0 carries it toward a
         * start centered on nextState.width. In RTL it starts textToCornerSpacing from the content
         * start and shifts by up to half the new width less half the text and the new icon.
         */
        fun fadeOutTextPadding(): Float {
            if (nextState.icon != null && nextState.text == null && currentState.text != null && currentState.icon == null) {
                return viewBounds.left + textToCornerSpacing + currentState.contentPadding()
            }
            if (!isRtl) {
                val iconCorner = currentState.findIconCorner()
                val contentStart = nextState.width / 2f - textBounds.width() / 2f + viewBounds.left + currentState.contentPadding()
                val range = iconCorner - contentStart + iconToTextSpacing
                val offset = lerp(range, 0f, animationProgress)
                return contentStart + offset
            }
            return viewBounds.left + textToCornerSpacing + currentState.contentPadding() + lerp(
                0f,
                nextState.width / 2f - textBounds.width() / 2f - nextState.iconWidth(),
                animationProgress,
            )
        }

        /**
         * With text, the incoming icon sits at its resting spot; alone, it moves from there toward
         * the center as progress grows.
         */
        fun fadeInIconPadding(): Float {
            val padding = nextState.defaultIconPadding()

            if (!nextState.text.isNullOrEmpty())
                return padding

            return iconTransitionCoordinate(
                progress = animationProgress,
                iconWidth = nextState.iconWidth(),
                defaultPadding = padding
            )
        }

        /**
         * Progress is reversed, so a lone outgoing icon starts at the center and returns toward
         * its default spot.
         */
        fun fadeOutIconPadding(): Float {
            val padding = currentState.defaultIconPadding()

            if (!currentState.text.isNullOrEmpty())
                return padding

            return iconTransitionCoordinate(
                progress = 1 - animationProgress,
                iconWidth = currentState.iconWidth(),
                defaultPadding = padding
            )
        }

        /**
         * Last animator value, 0 to 1, stored before width and redraw work.
         */
        var animationProgress = 0f
            private set

        /**
         * Width onMeasure uses under wrap_content during the transition; stays at the old width
         * when both widths are equal.
         */
        var animatedWidth = currentState.width
            private set

        /**
         * Runs 0 to 1 over 350 ms. The listeners handle icon animation start, promotion of
         * nextState on end, and the same promotion on cancel, so setAnimated can cancel a running
         * transition and start the next one from its target.
         */
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 350L
            addUpdateListener {
                val from = currentState.width
                val to = nextState.width
                // A non-Float value falls back to 0.
                animationProgress = it.animatedValue as? Float ?: 0f

                // Equal widths only need a redraw; otherwise the width moves and relayout follows.
                if (from == to) {
                    invalidate()
                    return@addUpdateListener
                }
                // E.g. from 120 to 80 at progress 0.5: 120 - (40 * 0.5) = 100.
                animatedWidth = from - ((from - to) * animationProgress).toInt()
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                // Starts the incoming icon's own animation only when setAnimated asked for it.
                override fun onAnimationStart(animation: Animator) {
                    if (animateOnStart)
                        (nextState.icon as? DrawableIcon)?.beginAnimation()
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Stops the outgoing icon and makes nextState the steady state, so measuring and
                // drawing use FixedState again.
                override fun onAnimationEnd(animation: Animator) {
                    (currentState.icon as? DrawableIcon)?.stopAnimation()
                    this@AppButtonView.currentState = nextState
                    invalidate()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                // Same as on end; Animator also reports end after cancel, so these assignments can
                // run twice with the same values.
                override fun onAnimationCancel(animation: Animator) {
                    (currentState.icon as? DrawableIcon)?.stopAnimation()
                    this@AppButtonView.currentState = nextState
                    invalidate()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Hook for subclasses, called after child views draw and before the text and icon, so what it
     * draws lies beneath them.
     */
    open fun preDispatchDraw(canvas: Canvas) {}

    /**
     * Under wrap_content the width comes from the state, so a running transition resizes the view
     * frame by frame; otherwise the spec size minus horizontal padding is used. Height is always
     * viewHeight plus vertical padding, whatever the height spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            when (val currentState = currentState) {
                is FixedState -> currentState.width
                is TransitionState -> currentState.animatedWidth
            }
        } else View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        setMeasuredDimension(paddingLeft + width + paddingRight, viewHeight + paddingTop + paddingBottom)
        updateViewBounds(width, viewHeight)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        preDispatchDraw(canvas)
        // Without colors none of the button's own text or icon is drawn.
        val colors = colors ?: return
        // A disabled view falls back to textColorDisabled; the same color is passed to the icon.
        val textColor = isEnabled.then(colors.textColor) ?: colors.textColorDisabled

        drawText(canvas, textColor)
        drawIcon(canvas, textColor)
    }

    /**
     * Leaves the view in a FixedState with no icon animation running; end() fires the end
     * listener, and the later assignment sets the same nextState.
     */
    override fun onDetachedFromWindow() {
        when (val currentState = currentState) {
            is FixedState -> (currentState.icon as? DrawableIcon)?.stopAnimation()
            is TransitionState -> {
                currentState.animator.end()
                (currentState.currentState.icon as? DrawableIcon)?.stopAnimation()
                (currentState.nextState.icon as? DrawableIcon)?.stopAnimation()
                this.currentState = currentState.nextState
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Starts empty with width 0; setAnimated replaces it with a TransitionState, and the animator
     * puts back its nextState when done.
     */
    var currentState: State = FixedState(null, null)

    /**
     * The state the setters edit: during a transition its target, so changes made mid-animation
     * apply to where the button ends up.
     */
    private val fixedState
        get() = when (val currentState = currentState) {
            is TransitionState -> currentState.nextState
            is FixedState -> currentState
        }

    /**
     * Set the displayed text in the button.
     * @param text The text.
     */
    fun setText(text: String) {
        // Text must be stored before calculateTargetWidth, which measures fixedState.
        fixedState.text = text
        fixedState.width = calculateTargetWidth()
        requestLayout()
    }

    /**
     * @param fitMaterialGuidelines If true will scale the icon to fit the material icon size.
     * Default = true.
     * @param iconRes A drawable resource shown in the button, or null to remove the icon.
     */
    fun setIconRes(@DrawableRes iconRes: Int?, fitMaterialGuidelines: Boolean = true) {
        (fixedState.icon as? DrawableIcon)?.stopAnimation()
        // A resource that fails to load leaves no icon.
        fixedState.icon =
            if (iconRes != null) getDrawableIcon(iconRes, fitMaterialGuidelines) else null
        fixedState.width = calculateTargetWidth()
        requestLayout()
    }

    /**
     * @return The drawable currently set to this view, if any.
     */
    val drawableIcon: Drawable?
        get() = (fixedState.icon as? DrawableIcon)?.drawable

    /**
     * @param text The text that will be set to the button.
     * @param icon The icon source, either a drawable resource id or a drawable.
     * @param animateWidth If true will animate the resizing of the button.
     * @param animateOnStart If true the icon animation of [icon] will be started.
     */
    fun setAnimated(
        text: String? = null,
        icon: IconSource? = null,
        animateWidth: Boolean = true,
        animateOnStart: Boolean = true
    ) {
        (currentState as? TransitionState)?.animator?.cancel()
        // Resource ids are loaded and mutated here; setting the drawable callback to this view
        // lets the drawable's invalidations redraw the button. Other sources, including null, pass
        // through.
        val nextState = when (icon) {
            is IconResId -> getDrawableIcon(icon.id, icon.fitMaterialGuidelines)?.also {
                it.drawable.callback = this
            }
            is DrawableIcon -> {
                icon.drawable.callback = this
                icon
            }
            else -> icon
        }
        // Installing the transition as currentState before apply makes fixedState the new target,
        // so calculateTargetWidth measures the new text and icon. Inside apply, currentState is
        // the transition's old FixedState, whose width is the fallback.
        TransitionState(
            currentState = fixedState,
            nextState = FixedState(text, nextState),
            animateOnStart = animateOnStart
        ).also { currentState = it }.apply {
            this.nextState.width = animateWidth then calculateTargetWidth() ?: currentState.width
            animator.start()
        }
    }

    /**
     * Calculates the icon size fitting the material icon size while keeping the aspect ratio.
     * @return A pair containing the expected width and height of the icon.
     */
    fun calculateMaterialIconSizes(intrinsicWidth: Int, intrinsicHeight: Int): Pair<Int, Int> {
        // Scales the longer side to materialIconSize: with 18 px, 24x12 gives 18x9, 12x24 gives
        // 9x18, and a square gives 18x18. Fractions are truncated.
        val width: Int
        val height: Int
        if (intrinsicWidth > intrinsicHeight) {
            width = materialIconSize
            height = (materialIconSize * (intrinsicHeight.toFloat() / intrinsicWidth)).toInt()
        } else if (intrinsicHeight > intrinsicWidth) {
            height = materialIconSize
            width = (materialIconSize * (intrinsicWidth.toFloat() / intrinsicHeight)).toInt()
        } else {
            width = materialIconSize
            height = materialIconSize
        }
        return width to height
    }

    /**
     * mutate() keeps bounds and tint changes from reaching other users of the same resource, and
     * DrawableCompat.wrap allows tinting on older platforms. Bounds start at the origin; drawIcon
     * translates the canvas to place the icon.
     */
    fun getDrawableIcon(iconRes: Int, fitMaterialGuidelines: Boolean): DrawableIcon? {
        val drawable = context.compatDrawable(iconRes)
            ?.mutate()
            ?.let { DrawableCompat.wrap(it) }
            ?: return null
        if (fitMaterialGuidelines) {
            val (width, height) = calculateMaterialIconSizes(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            drawable.setBounds(0, 0, width, height)
        } else drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return DrawableIcon(drawable)
    }

    /**
     * Update methods
     */
    fun calculateTargetWidth(): Int {
        // Width is icon + textToCornerSpacing + either text width + textToCornerSpacing, or
        // iconToTextSpacing with no text. At density 1, an 18 px icon with 60 px text gives 126,
        // icon alone 50, nothing 32. Leaves this text's bounds in textBounds.
        val text = fixedState.text ?: ""
        val iconWidth = fixedState.iconWidth()

        textPaint.getTextBounds(text, 0, text.length, textBounds)

        return iconWidth + textToCornerSpacing + (
            if (textBounds.width() > 0) {
                textBounds.width() + textToCornerSpacing
            } else iconToTextSpacing
        )
    }

    /**
     * Draw implementation
     */
    fun drawText(canvas: Canvas, color: Int) {
        // Setting the color also resets the alpha a previous transition frame left on the shared
        // paint.
        textPaint.color = color
        when (val currentState = currentState) {
            is FixedState -> {
                val text = currentState.text ?: return
                // textPadding reads textBounds, so this measurement must come first.
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                // Subtracting half of descent + ascent centers the glyphs on the content's
                // vertical middle, since ascent is negative.
                canvas.drawText(
                    text,
                    currentState.textPadding(),
                    paddingTop + viewHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2,
                    textPaint
                )
            }
            is TransitionState -> {
                val fadeOutText = currentState.currentState.text ?: ""
                val fadeInText = currentState.nextState.text ?: ""
                val animationProgress = currentState.animationProgress

                // Outgoing text fades, shrinks about its middle and rises from its resting y
                // toward 0 as progress goes to 1; the canvas is moved so the text is drawn at the
                // origin.
                if (fadeOutText.isNotEmpty()) {
                    textPaint.getTextBounds(fadeOutText, 0, fadeOutText.length, textBounds)
                    textPaint.alpha = lerp(0xff, 0, animationProgress)

                    canvas.save()
                    // Offset from baseline to glyph middle, used as the scale pivot.
                    val baseline = (textPaint.descent() + textPaint.ascent()) / 2
                    val start = paddingTop + viewHeight / 2 - baseline
                    canvas.translate(currentState.fadeOutTextPadding(), start - start * animationProgress)
                    canvas.scale(
                        1 - animationProgress,
                        1 - animationProgress,
                        textBounds.width() / 2f,
                        baseline
                    )
                    canvas.drawText(fadeOutText, 0f, 0f, textPaint)
                    canvas.restore()
                }

                // Incoming text grows, fades in and rises from twice the resting y down to the
                // resting y.
                if (fadeInText.isNotEmpty()) {
                    textPaint.getTextBounds(fadeInText, 0, fadeInText.length, textBounds)
                    textPaint.alpha = lerp(0, 0xff, animationProgress)

                    val baseline = (textPaint.descent() + textPaint.ascent()) / 2
                    val start = paddingTop + viewHeight / 2 - baseline
                    canvas.save()
                    canvas.translate(currentState.fadeInTextPadding(), start + (1 - animationProgress) * start)
                    canvas.scale(
                        animationProgress,
                        animationProgress,
                        textBounds.width() / 2f,
                        baseline
                    )
                    canvas.drawText(fadeInText, 0f, 0f, textPaint)
                    canvas.restore()
                }
            }
        }
    }

    fun drawIcon(canvas: Canvas, color: Int) {
        when (val currentState = currentState) {
            is FixedState -> {
                val drawable = currentState.icon ?: return
                canvas.save()
                canvas.translate(
                    currentState.textRelativeIconPadding(),
                    paddingTop + viewHeight / 2f - currentState.iconHeight() / 2f
                )
                drawable.draw(canvas, color)
                canvas.restore()
            }
            is TransitionState -> {
                val fadeOutDrawable = currentState.currentState.icon
                val fadeInDrawable = currentState.nextState.icon
                val animationProgress = currentState.animationProgress

                // The old icon shrinks from scale 1 at progress 0 to 0 at 0.5 (0.5 at 0.25), and
                // only then does the new one grow, so the two never overlap.
                if (fadeOutDrawable != null && animationProgress <= 0.5) {
                    val scale = (1f - animationProgress) * 2 - 1
                    canvas.save()
                    canvas.translate(
                        currentState.fadeOutIconPadding(),
                        paddingTop + viewHeight / 2f - currentState.currentState.iconHeight() / 2f
                    )
                    // Scaling about the icon's center works because its bounds start at the
                    // translated origin.
                    canvas.scale(
                        scale,
                        scale,
                        currentState.currentState.iconWidth() / 2f,
                        currentState.currentState.iconHeight() / 2f
                    )
                    fadeOutDrawable.draw(canvas, color, scale)
                    canvas.restore()
                }

                if (fadeInDrawable != null && animationProgress > 0.5) {
                    // E.g. progress 0.75 gives 0.5, and 1 gives full size.
                    val scale = animationProgress * 2 - 1
                    canvas.save()
                    canvas.translate(
                        currentState.fadeInIconPadding(),
                        paddingTop + viewHeight / 2f - currentState.nextState.iconHeight() / 2f
                    )
                    canvas.scale(
                        scale,
                        scale,
                        currentState.nextState.iconWidth() / 2f,
                        currentState.nextState.iconHeight() / 2f
                    )
                    fadeInDrawable.draw(canvas, color, scale)
                    canvas.restore()
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance, so size and color set by any button apply to the next
         * measurement or draw of all of them.
         */
        private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { typeface = typefaceMedium() }
        /**
         * Scratch rect overwritten by each measurement.
         */
        private val textBounds = Rect()

        /**
         * Measures with the shared paint, whose size is the one set by the latest constructed
         * button, or the paint default before any exists.
         */
        fun getTextWidth(text: String): Int {
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            return textBounds.width()
        }
    }

    init {
        // Each constructed button writes the shared paint's size from its own context.
        textPaint.textSize = getDpf(14)
    }
}
