/*
 * Draws a round call button with an upper and a lower label, and turns a vertical drag into an
 * accept (upward) or decline (downward) decision reported to a Listener. The drag position lives
 * in offsetY, and updateAnimationProgress turns it into the shared ProgressData. onDraw reads that
 * data through computeColors, getScaledButtonWidth and the draw helpers, and redraws on every
 * frame. startDemoMode runs a chain of ValueAnimators through the Jumping states, each chained by
 * demoAnimatorListenerAdapter. A touch on the button calls stopDemoMode, which returns to Idle,
 * and releasing past a threshold moves the state to MadeDecision and fades the view out.
 */
package com.mimezo.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.mimezo.messenger.R
import com.mimezo.messenger.Utilities
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.animation.CombinedInterpolator
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.lerpColor
import kotlin.math.abs
import kotlin.math.max

class AcceptDeclineView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : View(context), Themable {

    /**
     * Per-frame drawing values returned by computeColors; onDraw destructures them by position, so
     * the order of the constructor parameters matters.
     */
    data class Colors(val buttonColor: Int, val buttonAlpha: Int, val iconColor: Int, val upTextAlpha: Float, val downTextAlpha: Float)

    data class StateColors(val buttonColor: Int, val iconColor: Int)

    /**
     * Phase of the view. Every transition passes the current ProgressData instance into the new
     * state, so progress values carry over across state changes instead of being reset.
     */
    sealed interface State {
        val progressData: ProgressData

        data class Idle(override val progressData: ProgressData) : State
        data class FirstJump(override val progressData: ProgressData) : Jumping()
        data class NextJump(override val progressData: ProgressData) : Jumping()
        data class SecondJump(override val progressData: ProgressData) : Jumping()
        data class MadeDecision(override val progressData: ProgressData) : State

        /**
         * Groups the demo phases; demoAnimator keeps the running jump so stopDemoMode can cancel
         * it.
         */
        sealed class Jumping(var demoAnimator: ValueAnimator? = null) : State
    }

    /**
     * Mutable so the animators and touch handling can write into it in place; all fractions are
     * 0..1 in the shown arithmetic.
     */
    data class ProgressData(
        var buttonProgress: Float,
        var progressUp: Float,
        var progressDown: Float,
        var demoProgress: Float,
    )

    /**
     * Animation that returns the button after release. While it is non-null, ACTION_DOWN is
     * refused, so a new gesture cannot start mid-return.
     */
    private var comebackAnimator: Animator? = null
    private var rippleDrawable: Drawable? = null

    private val callDrawable: Drawable?
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14.dpf
    }
    private val acceptLayout: StaticLayout
    private val declineLayout: StaticLayout
    /**
     * Minimum vertical travel before a touch counts as a drag and its direction is fixed.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var startY = 0f
    private var startDrag = false
    private var startX = 0f
    private var captured = false
    private var maxOffsetTop = 0f
    private var maxOffsetBottom = 0f
    private var offsetY = 0f
    /**
     * Drag direction: null until the touch passes the slop, true for upward, false for downward.
     * It can flip during the drag when the finger crosses the start point.
     */
    private var topDrag: Boolean? = null
    private var listener: Listener? = null
    private var textOffsetY = 0f
    private var needsRippleEffect = false

    /**
     * Touch-accepting area, recomputed in onDraw; until the first draw it is empty, so every
     * ACTION_DOWN is refused.
     */
    private val acceptRect = Rect()

    private val textColor = getThemedColor("app_outline")
    private val neutralColors = StateColors(getThemedColor("app_onSurface"), getThemedColor("app_surface"))
    private val acceptColors = StateColors(getThemedColor("app_primary"), getThemedColor("app_onPrimary"))
    private val declineColors = StateColors(getThemedColor("app_error"), getThemedColor("app_errorContainer"))

    private val interpolatorText: Interpolator = CombinedInterpolator(
        CubicBezierInterpolator(0.19, 0.65, 0.5, 1.0),
        CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7),
        mixProgress = 0.5f
    )

    private val interpolatorButton: Interpolator = CombinedInterpolator(
        CubicBezierInterpolator(0.33, 0.58, 0.5, 1.0),
        CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7),
        mixProgress = 0.5f
    )

    private val interpolatorText2: Interpolator = CombinedInterpolator(
        CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7),
        CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7),
        mixProgress = 0.5f
    )

    private val interpolatorButton2: Interpolator = CombinedInterpolator(
        CubicBezierInterpolator(0.49, 0.0, 0.23, 1.0),
        CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7),
        mixProgress = 0.5f
    )

    private var _currentState: State = State.Idle(ProgressData(0f, 0f, 0f, 0f))
    /**
     * Read-only view of the state for the view's own code; outside callers change it through
     * updateState.
     */
    private val currentState: State get() = _currentState

    fun updateState(newState: State) {
        _currentState = newState
    }

    /**
     * Derives progress from offsetY and the limits from onMeasure. For example, offsetY = -102.5
     * with maxOffsetTop = 205 gives progressUp 0.5 and progressDown 0. buttonProgress comes from
     * demoProgress, not from the drag.
     */
    fun updateAnimationProgress() {
        val progressUp = if (offsetY < 0) -offsetY / maxOffsetTop else 0f
        val progressDown = if (offsetY >= 0) offsetY / maxOffsetBottom else 0f

        val buttonProgress = interpolatorButton.getInterpolation(currentState.progressData.demoProgress)
        currentState.progressData.buttonProgress = buttonProgress

        currentState.progressData.progressUp = progressUp
        currentState.progressData.progressDown = progressDown
    }

    /**
     * Sets the starting neutral paint and icon colours; onDraw overwrites the button and icon
     * colour on every frame.
     */
    fun setColors() {
        buttonPaint.color = neutralColors.buttonColor
        callDrawable?.setColorFilter(neutralColors.iconColor, PorterDuff.Mode.MULTIPLY)
        textPaint.color = textColor
    }

    /**
     * Runs when a jump animator ends. If the view is still in a Jumping state, it builds and
     * starts the next jump, which re-registers this same adapter, so jumps repeat until
     * stopDemoMode changes the state. FirstJump moves on to SecondJump, and any later jump to
     * NextJump. The new animator is stored in that state for cancelling.
     */
    private val demoAnimatorListenerAdapter: AnimatorListenerAdapter by lazy { object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val state = currentState
            if (state !is State.Jumping) return
            // Chain the next jump of the demo animation
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { anim ->
                    val progress = anim.animatedValue as Float
                    currentState.progressData.demoProgress = lerp(0.25f, 1f, progress)
                    val progressButton = interpolatorButton2.getInterpolation(progress)
                    val progressText = interpolatorText2.getInterpolation(progress)

                    offsetY = lerp(0f, -maxOffsetTop * 0.5f, 0f, progressButton)
                    textOffsetY = lerp(0f, -maxOffsetTop * 0.6f, 0f, progressText)
                    updateAnimationProgress()
                }
                duration = 3000
                if(currentState is State.SecondJump) startDelay = 100
                if(currentState !is State.SecondJump) startDelay = 100
                interpolator = LinearInterpolator()
                addListener(this@AcceptDeclineView.demoAnimatorListenerAdapter)
                // Checked again so that a state that has left Jumping does not start another jump.
                if (currentState is State.Jumping) start()
            }.run {
                when (state) {
                    is State.FirstJump -> updateState(State.SecondJump(currentState.progressData).also {
                        it.demoAnimator = this
                    })
                    else -> updateState(State.NextJump(currentState.progressData).also {
                        it.demoAnimator = this
                    })
                }
            }
        }
    } }

    init {
        val bText = getString(R.string.VoipSwipeUpToAnswer)
        val dText = getString(R.string.VoipSwipeDownToDecline)
        // Each label is laid out at its own measured text width, which drawLabels uses to centre
        // it horizontally.
        acceptLayout = StaticLayout(bText, textPaint, textPaint.measureText(bText).toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        declineLayout = StaticLayout(dText, textPaint, textPaint.measureText(dText).toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        callDrawable = ContextCompat.getDrawable(context, R.drawable.ic_call_default_24)?.mutate()
        rippleDrawable = Theme.createSimpleSelectorCircleDrawable(52.dp, 0, ColorUtils.setAlphaComponent(Color.WHITE, 2))?.also {
            // Registered as the drawable callback; verifyDrawable accepts it so its invalidations
            // reach this view.
            it.callback = this
        }
        setColors()
    }

    /**
     * Starts the demo once; a call made while a jump is already running is ignored. The first jump
     * starts two button widths below the bottom limit and rises. It does not stop by itself: its
     * end triggers the chained jumps.
     */
    fun startDemoMode() {
        if (currentState is State.Jumping) return

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { anim ->
                val progress = anim.animatedValue as Float
                currentState.progressData.demoProgress = progress
                val progressButton = interpolatorButton.getInterpolation(progress)
                val progressText = interpolatorText.getInterpolation(progress)
                // Progress is eased by interpolatorButton for the button and interpolatorText for
                // the labels, so the two move on different curves.
                offsetY = lerp(maxOffsetBottom + (BUTTON_WIDTH * 2f).toFloat(), -maxOffsetTop * 0.17f, 0f, progressButton)
                textOffsetY = lerp(maxOffsetBottom + BUTTON_WIDTH * 1.0f + 64.dp, -maxOffsetTop * 0.3f, 0f, progressText)
                updateAnimationProgress()
            }
            duration = 3200
            startDelay = 200
            interpolator = LinearInterpolator()
            addListener(demoAnimatorListenerAdapter)
        }
        animator.start()
        updateState(State.FirstJump(currentState.progressData).also {
            it.demoAnimator = animator
        })
    }

    /**
     * Listeners are removed before cancel because cancelling fires onAnimationEnd, which would
     * otherwise chain another jump. demoProgress is set to 1 so later colour and size computations
     * start from the end of the demo.
     */
    fun stopDemoMode() {
        val demoAnimatorHolder = currentState
        if (demoAnimatorHolder !is State.Jumping) return

        demoAnimatorHolder.demoAnimator?.removeAllListeners()
        demoAnimatorHolder.demoAnimator?.cancel()
        currentState.progressData.demoProgress = 1f
        updateState(State.Idle(currentState.progressData))

        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The button rests with its centre at 60% of the height. With a height of 400 and a button
        // width of 70, maxOffsetTop = 240 - 35 = 205, which brings the button's top to the view's
        // top edge. maxOffsetBottom = 160 - 35 = 125, which brings its bottom to the view's bottom
        // edge.
        maxOffsetTop = measuredHeight / 2f * 1.2f - BUTTON_WIDTH / 2f
        maxOffsetBottom = measuredHeight / 2f * 0.8f - BUTTON_WIDTH.toFloat() / 2f
        // While the demo's first jump is on, parks the button two widths below the bottom limit,
        // where that jump starts. Once the demo has stopped, a measure pass leaves it where it is.
        if (currentState is State.FirstJump) offsetY = maxOffsetBottom + (BUTTON_WIDTH * 2f).toFloat()

        // Progress is recomputed because it is a ratio against limits that may have just changed.
        updateAnimationProgress()

        val offset = (BUTTON_WIDTH - ICON_SIZE) / 2
        callDrawable?.setBounds(offset, offset, offset + ICON_SIZE, offset + ICON_SIZE)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                // A touch is taken only when no return animation is running and it lands inside
                // acceptRect; otherwise the rest of the gesture is left to others.
                if (comebackAnimator != null || !acceptRect.contains(event.x.toInt(), event.y.toInt())) {
                    return false
                }
                // Touching the button ends the demo so the drag starts from the Idle state.
                stopDemoMode()
                rippleDrawable = RippleDrawable(ColorStateList.valueOf(neutralColors.buttonColor), null, null)
                captured = true
                topDrag = null
                isPressed = true
                comebackAnimator?.cancel()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!captured) {
                    return false
                }
                var y = event.y - startY
                // On the first move past the slop, startY is reset to the current point and y to
                // 0, so the drag offset counts from there and the button does not jump by the slop
                // distance.
                if (!startDrag && abs(y) > touchSlop) {
                    startY = event.y
                    topDrag = -y > touchSlop
                    startDrag = true
                    isPressed = false
                    // Stops the parent from taking over the gesture once a vertical drag has
                    // started.
                    parent.requestDisallowInterceptTouchEvent(true)
                    y = 0f
                }
                if (startDrag) {
                    if (topDrag == true) {
                        offsetY = y
                        if (offsetY > 0) {
                            // Dragging back below the start point hands control to the downward
                            // branch on the next move.
                            topDrag = false
                        } else if (offsetY < -maxOffsetTop) {
                            offsetY = -maxOffsetTop
                            // Reaching the top limit sends this view a synthetic ACTION_UP, which
                            // runs the release branch at full offset and so accepts.
                            val cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0)
                            dispatchTouchEvent(cancelEvent)
                        }
                    } else {
                        offsetY = y
                        if (offsetY < 0) {
                            offsetY = 0f
                            topDrag = true
                        } else if (offsetY > maxOffsetBottom) {
                            offsetY = maxOffsetBottom
                            val cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0)
                            dispatchTouchEvent(cancelEvent)
                        }
                        // Only downward drags report progress, from 0 at rest to 1 at the bottom
                        // limit; for example, 62.5 of 125 reports 0.5.
                        listener?.declineProgress(offsetY / maxOffsetBottom)
                    }
                    updateAnimationProgress()

                }
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val y = event.y - startY

                if (captured) {
                    if (topDrag == true) {
                        // Accept needs the button lifted past 80% of the top limit; with
                        // maxOffsetTop 205, that means offsetY below -164.
                        if (!startDrag && abs(y) < touchSlop || -offsetY > maxOffsetTop * 0.8f) {
                            updateState(State.MadeDecision(currentState.progressData))

                            listener?.onAccept()
                        }

                        // After a decision, the animator runs from 1 to 0 and drives the view's
                        // alpha, fading it out. Otherwise it runs from the current offset to 0 and
                        // slides the button back.
                        val animator = ValueAnimator.ofFloat(if(currentState !is State.MadeDecision) offsetY else 1f, 0f).apply {
                            addUpdateListener { anim ->
                                val progress = anim.animatedValue as Float
                                if (currentState is State.MadeDecision) {
                                    this@AcceptDeclineView.alpha = progress
                                } else {
                                    offsetY = progress
                                    updateAnimationProgress()
                                }
                            }
                            doOnEnd { comebackAnimator = null }
                        }
                        comebackAnimator = animator
                        animator.start()
                    } else {
                        if (topDrag == false && offsetY > maxOffsetBottom * 0.8f) {
                            updateState(State.MadeDecision(currentState.progressData))
                            listener?.onDecline()
                        }

                        val animator = ValueAnimator.ofFloat(if(currentState !is State.MadeDecision) offsetY else 1f, 0f).apply {
                            addUpdateListener { anim ->
                                val progress = anim.animatedValue as Float
                                if (currentState is State.MadeDecision) {
                                    this@AcceptDeclineView.alpha = progress
                                } else {
                                    offsetY = progress
                                    updateAnimationProgress()
                                }
                            }
                            doOnEnd { comebackAnimator = null }
                        }
                        comebackAnimator = animator
                        animator.start()
                    }
                }
                // Runs for every release, captured or not, so the parent may intercept again and
                // the next gesture starts clear.
                parent.requestDisallowInterceptTouchEvent(false)
                captured = false
                startDrag = false
                isPressed = false
            }
        }
        return false
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val (buttonColor, buttonAlpha, iconColor, upTextAlpha, downTextAlpha) = computeColors()

        val buttonWidth = getScaledButtonWidth()

        drawLabels(canvas, upTextAlpha, downTextAlpha)

        canvas.save()
        // Centres the button horizontally and places its top-left so that the centre sits at 60%
        // of the height, moved by offsetY.
        canvas.translate(measuredWidth / 2f - buttonWidth / 2f, measuredHeight / 2f * 1.2f - buttonWidth / 2f + offsetY)

        drawButton(canvas, buttonWidth, buttonColor, buttonAlpha)
        drawIcon(canvas, buttonWidth, iconColor, buttonAlpha)

        if (needsRippleEffect) {
            rippleDrawable?.setBounds(14.dp, 14.dp, BUTTON_WIDTH - 14.dp, BUTTON_WIDTH - 14.dp)
            rippleDrawable?.draw(canvas)
        }
        canvas.restore()

        // The touch area spans the width minus 24dp on each side, and 50dp above and below the
        // button's resting position.
        acceptRect.set(24.dp, (measuredHeight / 2f * 1.2f - buttonWidth / 2f - 50.dp).toInt(), measuredWidth - 24.dp, (measuredHeight / 2f * 1.2f + buttonWidth / 2f + 50.dp).toInt())
        // Requests the next frame at once. The animators only update fields, so this continuous
        // redraw is what shows their progress on screen.
        invalidate()
    }

    private fun getScaledButtonWidth() = if (currentState is State.Jumping) {
        lerp(
            BUTTON_WIDTH * 0.75f,
            BUTTON_WIDTH * 1.085f,
            BUTTON_WIDTH.toFloat(),
            currentState.progressData.buttonProgress
        )
    } else {
        // Outside the demo, the button grows with the upward drag by up to 10%; at progressUp 0.5
        // the width is 1.05 times BUTTON_WIDTH.
        if (currentState.progressData.progressUp > 0) {
            (BUTTON_WIDTH * (1f + currentState.progressData.progressUp.coerceAtMost(1f) / 10f)).toInt()
        } else {
            BUTTON_WIDTH
        }
    }.toInt()

    /**
     * The upper label sits 56dp from the top and moves with textOffsetY during any jump. The lower
     * label sits near the bottom and moves only during FirstJump.
     */
    fun drawLabels(canvas: Canvas, upTextAlpha: Float, downTextAlpha: Float) {
        canvas.save()
        canvas.translate(measuredWidth / 2f - acceptLayout.width / 2f, 56.dpf)
        if (currentState is State.Jumping)
            canvas.translate(0f, textOffsetY)

        textPaint.alpha = (upTextAlpha * 255).toInt()
        acceptLayout.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(measuredWidth / 2f - declineLayout.width / 2f, measuredHeight - acceptLayout.height - 16.dpf)
        if (currentState is State.FirstJump)
            canvas.translate(0f, textOffsetY)

        textPaint.alpha = (downTextAlpha * 255).toInt()
        declineLayout.draw(canvas)
        canvas.restore()
    }

    fun drawButton(canvas: Canvas, buttonWidth: Int, buttonColor: Int, buttonAlpha: Int) {
        buttonPaint.color = buttonColor
        buttonPaint.alpha = buttonAlpha
        canvas.drawCircle(buttonWidth / 2f, buttonWidth / 2f, buttonWidth / 2f, buttonPaint)
    }

    /**
     * Half-open range check: includes min, excludes max.
     */
    fun isBetween(num: Float, min: Float, max: Float) = num >= min && num < max

    fun drawIcon(canvas: Canvas, buttonWidth: Int, iconColor: Int, alpha: Int) {
        val iconOffset = (buttonWidth - ICON_SIZE) / 2
        callDrawable?.setColorFilter(ColorUtils.setAlphaComponent(iconColor, alpha), PorterDuff.Mode.MULTIPLY)
        callDrawable?.setBounds(iconOffset, iconOffset, iconOffset + ICON_SIZE, iconOffset + ICON_SIZE)

        canvas.save()

        // At rest and after a decision, the icon turns with the downward drag, 135 degrees at full
        // progress (67.5 degrees at 0.5). During jumps it shakes only while buttonProgress is
        // inside a window, and the window differs for FirstJump.
        when {
            currentState is State.Idle || currentState is State.MadeDecision -> {
                val degrees = 135 * currentState.progressData.progressDown
                canvas.rotate(degrees, iconOffset + ICON_SIZE / 2f, iconOffset + ICON_SIZE / 2f)
            }
            currentState is State.FirstJump -> {
                if (isBetween(currentState.progressData.buttonProgress, 0.35f, 0.5f)) shakeIcon(canvas, iconOffset)
            }
            else -> {
                if (isBetween(currentState.progressData.buttonProgress, 0.475f, 0.625f)) shakeIcon(canvas, iconOffset)
            }
        }

        callDrawable?.draw(canvas)
        canvas.restore()
    }

    fun shakeIcon(canvas: Canvas, iconOffset: Int) {
        // Picks a new random angle of up to 10 degrees either way on each frame, which gives the
        // shaking effect.
        canvas.rotate((Utilities.fastRandom.nextFloat() - 0.5f) * 20, iconOffset + ICON_SIZE / 2f, iconOffset + ICON_SIZE / 2f)
    }

    /**
     * The demo keeps neutral colours and fades the labels by demoProgress: in FirstJump at
     * demoProgress 0.1 the upper label has alpha (0.05 × 20) = 1 and the lower label 0. On a drag,
     * the colours blend toward accept or decline, and the label on the dragged side fades twice as
     * slowly as the other. At progressUp 0.2, for example, the upper label alpha is 0.6 and the
     * lower 0.2.
     */
    fun computeColors(): Colors {
        val progressHolder = currentState.progressData
        val demoProgress = currentState.progressData.demoProgress

        val buttonColor: Int
        val iconColor: Int
        val upTextAlpha: Float
        val downTextAlpha: Float

        if (currentState is State.FirstJump) {
            buttonColor = neutralColors.buttonColor
            iconColor = neutralColors.iconColor
            upTextAlpha = ((demoProgress - 0.05f) * 20).coerceIn(0f, 1f)
            downTextAlpha = ((demoProgress - 0.9f) * 10).coerceIn(0f, 1f)
        } else if (currentState is State.Jumping) {
            buttonColor = neutralColors.buttonColor
            iconColor = neutralColors.iconColor
            upTextAlpha = ((demoProgress - 0.05f) * 20).coerceIn(0f, 1f)
            downTextAlpha = if(demoProgress >= 0.75f)
                lerp(0f, 1f, (demoProgress - 0.75f ) * 4)
            else if(demoProgress < 0.5f)
                lerp(1f, 0f, (demoProgress - 0.3f) * 5)
            else 0f
        } else if (progressHolder.progressUp > 0) {
            buttonColor = lerpColor(neutralColors.buttonColor, acceptColors.buttonColor, progressHolder.progressUp)
            iconColor = lerpColor(neutralColors.iconColor, acceptColors.iconColor, progressHolder.progressUp)
            upTextAlpha = max(0f, 1f - progressHolder.progressUp * 2f)
            downTextAlpha = max(0f, 1f - progressHolder.progressUp * 4f)
        } else {
            buttonColor = lerpColor(neutralColors.buttonColor, declineColors.buttonColor, progressHolder.progressDown)
            iconColor = lerpColor(neutralColors.iconColor, declineColors.iconColor, progressHolder.progressDown)
            upTextAlpha = max(0f, 1f - progressHolder.progressDown * 4f)
            downTextAlpha = max(0f, 1f - progressHolder.progressDown * 2f)
        }
        // The button alpha is fixed at full opacity here.
        return Colors(buttonColor, 255, iconColor, upTextAlpha, downTextAlpha)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Passes the view's pressed state to the ripple so it follows the press set in touch
        // handling.
        rippleDrawable?.state = drawableState
    }

    override fun verifyDrawable(drawable: Drawable): Boolean {
        return rippleDrawable === drawable || super.verifyDrawable(drawable)
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        rippleDrawable?.jumpToCurrentState()
    }

    /**
     * onAccept and onDecline are called once per release that passes the threshold.
     * declineProgress is called on each downward drag move.
     */
    interface Listener {
        fun onDecline()
        fun onAccept()
        fun declineProgress(progress: Float)
    }

    companion object {
        private val BUTTON_WIDTH = 70.dp
        private val ICON_SIZE = 33.dp
        val DEFAULT_HEIGHT = 212.dp
    }
}
