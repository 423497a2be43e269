/*
 * Draws one tinted icon centred in the view, and swaps icons either at once or through a 350 ms
 * shrink-and-grow transition. The view is in one of two states: a FixedState holding an icon and a
 * side length, or a TransitionState that pairs the state being left with the state being entered.
 * Setters size a drawable, store it in the fixed state and request layout; onMeasure sizes the
 * view from the state and dispatchDraw paints it. When the animator ends or is cancelled, the view
 * settles into the target state.
 */
package com.mimezo.ui.framework.views.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.annotation.RawRes
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.compatDrawable
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.StyledClickableView
import kotlin.math.max

open class IconButtonView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : StyledClickableView(context, resourcesProvider) {

    var currentState: State = FixedState(null)
    /**
     * During a transition this resolves to the target state, so icon setters called mid-animation
     * change where the transition lands rather than what fades out.
     */
    private val fixedState: FixedState
        get() = when (currentState) {
            is FixedState -> currentState as FixedState
            is TransitionState -> (currentState as TransitionState).nextState
        }
    private val materialIconSize = 24.dp
    private val defaultIconPadding = 16.dp

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The side length of the square view is the fixed size, or the interpolated width while a
        // transition resizes it. Padding is added on top, and the measure specs are not consulted.
        val size = when (currentState) {
            is FixedState -> (currentState as FixedState).size
            is TransitionState -> (currentState as TransitionState).animatedWidth
        }

        setMeasuredDimension(
            size + paddingLeft + paddingRight,
            size + paddingTop + paddingBottom,
        )

        updateViewBounds(size, size)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Without colors nothing is drawn beyond what the superclass draws.
        val color = colors?.let { isEnabled.then(it.textColor) ?: it.textColorDisabled }
            ?: return
        when (val state = currentState) {
            is FixedState -> {
                if (state.icon == null) return

                canvas.withTranslation(
                    x = state.paddingX(),
                    y = state.paddingY(),
                ) {
                    state.icon.draw(this, color)
                }
            }

            is TransitionState -> {
                // The old icon shows only in the first half: progress 0 gives scale 1 and progress
                // 0.5 gives scale 0. The same value is passed as alpha, so the icon shrinks and
                // fades about its own centre.
                if (state.currentState.icon != null && state.animationProgress <= 0.5f) {
                    // Animate the old icon
                    val normalizedProgress = 1f - state.animationProgress
                    val scale = (normalizedProgress * 2) - 1

                    canvas.withTranslation(
                        x = state.fadeOutPaddingX(),
                        y = state.fadeOutPaddingY(),
                    ) {
                        canvas.withScale(
                            scale,
                            scale,
                            state.currentState.iconWidth() / 2f,
                            state.currentState.iconHeight() / 2f,
                        ) {
                            state.currentState.icon.draw(this, color, scale)
                        }
                    }
                }

                // The new icon shows only in the second half: progress 0.75 gives scale 0.5, and
                // it reaches full size and opacity at 1.
                if (state.nextState.icon != null && state.animationProgress > 0.5f) {
                    // Animate the new icon
                    val scale = (state.animationProgress * 2) - 1

                    canvas.withTranslation(
                        x = state.fadeInPaddingX(),
                        y = state.fadeInPaddingY(),
                    ) {
                        canvas.withScale(
                            scale,
                            scale,
                            state.nextState.iconWidth() / 2f,
                            state.nextState.iconHeight() / 2f,
                        ) {
                            state.nextState.icon.draw(this, color, scale)
                        }
                    }
                }
            }
        }
    }

    fun setNewCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    /**
     * Replaces the icon without a transition. The old icon's animation is stopped first, and a
     * resource that cannot be loaded leaves no icon.
     */
    fun setIconRes(@RawRes resId: Int, fitMaterialGuidelines: Boolean = true) {
        (fixedState.icon as? DrawableIcon)?.stopAnimation()
        fixedState.icon = getDrawableIcon(resId, fitMaterialGuidelines)
        fixedState.size = calculateTargetSize()
        requestLayout()
    }

    fun setIconRes(@RawRes resId: Int, width: Int, height: Int) {
        (fixedState.icon as? DrawableIcon)?.stopAnimation()
        fixedState.icon = getDrawableIcon(resId, width, height)
        fixedState.size = calculateTargetSize()
        requestLayout()
    }

    fun getDrawableIcon(): Drawable? = (fixedState.icon as? DrawableIcon)?.drawable

    fun setDrawableIcon(
        icon: Drawable,
        resize: Boolean = true,
        startAnimation: Boolean = true,
    ) {
        // With resize the drawable's bounds become the Material size; otherwise its current bounds
        // are kept.
        if (resize) {
            calculateMaterialIconSizes(icon.intrinsicWidth, icon.intrinsicHeight)
                .let { (width, height) ->
                    icon.setBounds(0, 0, width, height)
                }
        }

        (fixedState.icon as? DrawableIcon)?.stopAnimation()

        if (icon is Animatable) {
            icon.callback = this
            if (startAnimation) {
                icon.start()
            }
        }

        fixedState.icon = DrawableIcon(icon)
        fixedState.size = calculateTargetSize()
        requestLayout()
    }

    /**
     * Cancelling a running transition fires its cancel listener, which sets currentState to that
     * transition's target, so the new transition starts from where the old one was heading. A null
     * icon animates toward an empty state.
     */
    fun setAnimated(
        icon: IconSource? = null,
        fitMaterialGuidelines: Boolean = true,
        animateSize: Boolean = true,
        animateOnStart: Boolean = true,
    ) {
        (currentState as? TransitionState)?.animator?.cancel()

        val iconToSet = when (icon) {
            is IconResId -> {
                getDrawableIcon(icon.id, fitMaterialGuidelines)?.also { it.drawable.callback = this }
            }

            is DrawableIcon -> {
                icon.drawable.callback = this
                icon
            }

            else -> icon
        }

        val transitionState = TransitionState(fixedState, FixedState(iconToSet), animateOnStart)
        // This assignment must come before calculateTargetSize, because that reads fixedState,
        // which now resolves to the new target.
        currentState = transitionState

        // With animateSize false the target keeps the old size, so the animator only redraws and
        // never relayouts.
        transitionState.nextState.size = animateSize
            .then(calculateTargetSize())
            ?: transitionState.currentState.size
        transitionState.animator.start()
    }

    /**
     * The result is the largest icon side plus 16dp, but never less than a fixed layout width; for
     * example, a 24dp icon gives 40dp. Negative widths such as MATCH_PARENT leave the value
     * unchanged.
     */
    fun calculateTargetSize() = (fixedState.let { max(it.iconWidth(), it.iconHeight()) } + defaultIconPadding)
            .coerceAtLeast(layoutParams?.width ?: 0)

    private fun getDrawableIcon(
        @RawRes resId: Int,
        fitMaterialGuidelines: Boolean,
    ): DrawableIcon? {
        // mutate keeps these bounds and tint changes off other drawables that share state with the
        // same resource. The return inside let exits the function, so null is reached only when no
        // drawable resolves.
        context.compatDrawable(resId)?.mutate()?.let { drawable ->
            DrawableCompat.wrap(drawable).let { wrapped ->
                if (fitMaterialGuidelines) {
                    calculateMaterialIconSizes(
                        wrapped.intrinsicWidth,
                        wrapped.intrinsicHeight,
                    ).let { (width, height) ->
                        wrapped.setBounds(0, 0, width, height)
                    }
                } else {
                    wrapped.setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
                }

                return DrawableIcon(wrapped)
            }
        }

        return null
    }

    fun getDrawableIcon(
        @RawRes resId: Int,
        width: Int,
        height: Int,
    ): DrawableIcon? {
        context.compatDrawable(resId)?.mutate()?.let { drawable ->
            DrawableCompat.wrap(drawable).let { wrapped ->
                wrapped.setBounds(0, 0, width, height)
                return DrawableIcon(wrapped)
            }
        }

        return null
    }

    /**
     * Scales the longer side to 24dp and the other side in proportion, truncated; for example,
     * 48x32 becomes 24dp by about 16dp. Equal sides, including both zero, give a 24dp square.
     */
    private fun calculateMaterialIconSizes(width: Int, height: Int): Pair<Int, Int> {
        var scaledWidth = 0
        var scaledHeight = 0

        when {
            width > height -> {
                scaledWidth = materialIconSize
                scaledHeight = (scaledWidth * (height.toFloat() / width)).toInt()
            }

            height > width -> {
                scaledHeight = materialIconSize
                scaledWidth = (scaledHeight * (width.toFloat() / height)).toInt()
            }

            else -> {
                scaledWidth = materialIconSize
                scaledHeight = materialIconSize
            }
        }

        return scaledWidth to scaledHeight
    }


    sealed interface State

    inner class FixedState(
        var icon: IconSource?,
        var size: Int = 0,
    ) : State {
        /**
         * Centres the icon in viewBounds: with a bound 40 wide at left 0 and an icon 24 wide, x is
         * 8.
         */
        fun paddingX() = viewBounds.left + ((viewBounds.width() / 2f) - (iconWidth() / 2f))
        fun paddingY() = viewBounds.top + ((viewBounds.height() / 2f) - (iconHeight() / 2f))

        fun iconWidth() = (icon as? DrawableIcon)?.width ?: 0
        fun iconHeight() = (icon as? DrawableIcon)?.height ?: 0
    }

    inner class TransitionState(
        val currentState: FixedState,
        val nextState: FixedState,
        animateOnStart: Boolean,
    ) : State {

        var animationProgress = 0f
        var animatedWidth = currentState.size

        fun fadeInPaddingX() = nextState.paddingX()
        fun fadeInPaddingY() = nextState.paddingY()

        fun fadeOutPaddingX() = currentState.paddingX()
        fun fadeOutPaddingY() = currentState.paddingY()

        /**
         * In these listeners currentState and nextState are this transition's states; the view's
         * own field is reached through this@IconButtonView.
         */
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 350

            addUpdateListener {
                val initialSize = currentState.size
                val targetSize = nextState.size

                animationProgress = (animatedValue as? Float) ?: 0f

                // When the size does not change, only a redraw is needed. Otherwise the width is
                // interpolated: from 40 to 60 at progress 0.5 it is 40 - (-20 × 0.5) = 50,
                // followed by a relayout.
                if (initialSize == targetSize) {
                    invalidate()
                    return@addUpdateListener
                }

                animatedWidth = initialSize - ((initialSize - targetSize) * animationProgress).toInt()

                requestLayout()
            }
            // Both end and cancel stop the old icon's animation and install the target state, so
            // the view does not stay in a TransitionState once the animator stops.
            doOnEnd {
                (currentState.icon as? DrawableIcon)?.stopAnimation()

                this@IconButtonView.currentState = nextState
                invalidate()
            }
            doOnCancel {
                (currentState.icon as? DrawableIcon)?.stopAnimation()

                this@IconButtonView.currentState = nextState
                invalidate()
            }
            doOnStart {
                if (animateOnStart) {
                    (nextState.icon as? DrawableIcon)?.beginAnimation()
                }
            }
        }

    }
}
