/*
 * A one-character code entry box built on EditTextBoldCursor that holds no input logic of its own:
 * key events and digits from a paste go to delegates set by the owner, who decides what text to
 * put in. It tracks progress values for focus, error and success that springs drive and that this
 * view and its parent redraw from, plus enter and exit values run by two animators. Each text
 * change records the text and restarts the enter animation. When interactionEnabled is false, keys
 * and touches are swallowed. All animations are cancelled when the view leaves the window.
 */
package com.mimezo.ui.auth.views

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.mimezo.ui.Components.EditTextBoldCursor
import com.mimezo.ui.Components.SimpleFloatPropertyCompat
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.showKeyboard

class CodeNumberFieldView(
    context: Context,
    inputType: Int,
) : EditTextBoldCursor(context) {

    /**
     * Copy of the text as of the last change, set by the text watcher in init.
     */
    var lastVisibleText = ""
        private set
    /**
     * True when the current enter animation was started for a non-empty text, which picks the
     * short linear variant in startEnterAnimation.
     */
    var replaceCurrentDigit = false
        private set

    /**
     * Sole handler for key events; see dispatchKeyEvent.
     */
    private var onKeyEventDelegate: ((event: KeyEvent) -> Boolean)? = null
    /**
     * Receives the digits pulled from the clipboard when paste is chosen from the text menu.
     */
    private var onClipboardPasteDelegate: ((newText: String) -> Unit)? = null

    /**
     * Spring-driven progress values on a 0..100 scale, since the animate methods multiply their
     * argument by 100; successScaleProgress is reset to 1f when success is cleared and bounces
     * around 100 while success shows.
     */
    var successProgress = 0f
        private set
    var errorProgress = 0f
        private set
    var focusedProgress = 0f
        private set
    var successScaleProgress = 1f
        private set

    /**
     * Also shows or hides the cursor, so a disabled field shows no caret.
     */
    var interactionEnabled = true
        set(value) {
            field = value
            isCursorVisible = field
        }

    /**
     * Runs from 0 to 1 during an enter animation and stays at 1 afterward, so 1 is the resting
     * state before any animation has run.
     */
    var enterAnimation = 1f
        private set
    /**
     * Duration and interpolator are set on each start by startEnterAnimation; each frame repaints
     * this view and its parent.
     */
    private val enterAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { animator ->
            enterAnimation = animator.animatedValue as Float

            invalidate()
            (parent as? ViewGroup)?.invalidate()
        }
    }

    /**
     * Same 0 to 1 range as enterAnimation, with a fixed 220 ms duration; started only through
     * startExitAnimation.
     */
    var exitAnimation = 1f
        private set
    private val exitAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            exitAnimation = it.animatedValue as Float

            invalidate()
            (parent as? ViewGroup)?.invalidate()
        }

        duration = 220
    }

    /**
     * Each spring writes its value into the matching progress field and repaints the parent on
     * every frame.
     */
    private val focusedSpringAnimation: SpringAnimation =
        SpringAnimation(this, SimpleFloatPropertyCompat(
            "focusedProgress",
            { focusedProgress }
        ) { _, value ->
            focusedProgress = value
            (parent as? View)?.invalidate()
        }.setMultiplier(100f))

    private val errorSpringAnimation: SpringAnimation =
        SpringAnimation(this, SimpleFloatPropertyCompat(
            "errorProgress",
            { errorProgress }
        ) { _, value ->
            errorProgress = value
            (parent as? View)?.invalidate()
        }.setMultiplier(100f))

    private val successSpringAnimation: SpringAnimation =
        SpringAnimation(this, SimpleFloatPropertyCompat(
            "successProgress",
            { successProgress }
        ) { _, value ->
            successProgress = value
            (parent as? View)?.invalidate()
        }.setMultiplier(100f))

    private val successScaleSpringAnimation: SpringAnimation =
        SpringAnimation(this, SimpleFloatPropertyCompat(
            "successScaleProgress",
            { successProgress }
        ) { _, value ->
            successScaleProgress = value
            (parent as? View)?.invalidate()
        }.setMultiplier(100f))

    init {
        background = null
        movementMethod = null
        // Text is drawn centered on its x position.
        paint.textAlign = Paint.Align.CENTER
        setInputType(inputType)

        showSoftInputOnFocus = true

        // A tap focuses the field, puts the caret before the first character and opens the
        // keyboard.
        setOnClickListener {
            requestFocus()
            setSelection(0)
            showKeyboard(this)
        }

        // Every edit, including text set by the owner, updates lastVisibleText and restarts the
        // enter animation.
        addTextChangedListener(makeTextWatcher({ _, editable ->
            lastVisibleText = editable.toString()

            startEnterAnimation(
                // Start a different animation if the new text isn't empty
                replaceCurrentDigit = editable.isNotEmpty()
            )

            hideActionMode()
        }))
    }

    /**
     * The parent is repainted whenever focus is requested for this field.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        (parent as ViewGroup).invalidate()

        return super.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * While disabled, every key is consumed and dropped. Otherwise super is never called, so the
     * EditText edits nothing from keys itself; with no delegate set the event returns false as
     * unhandled.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!interactionEnabled) {
            return true
        }

        // Key events are handled only by the delegate
        return onKeyEventDelegate?.invoke(event) == true
    }

    /**
     * While disabled, touches are consumed without reaching EditText, so no focus change, caret
     * move or selection happens.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return if (interactionEnabled) super.onTouchEvent(e) else true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Losing focus closes any open action mode.
        if (!isFocused) {
            hideActionMode()
        }
    }

    /**
     * Cancelling all six animations stops their update listeners from invalidating a view that is
     * off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        focusedSpringAnimation.cancel()
        errorSpringAnimation.cancel()
        successSpringAnimation.cancel()
        successScaleSpringAnimation.cancel()
        enterAnimator.cancel()
        exitAnimator.cancel()
    }

    /**
     * Every menu id returns true, so only paste does anything and items such as cut or copy are
     * consumed with no effect. Paste does not insert into the field: it keeps only the digits of
     * the first clip item, e.g. "12-34 5" gives "12345", and hands that to the paste delegate,
     * even when the result is empty.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            // A missing clipboard service or empty clip leaves clipboardText null and skips the
            // delegate.
            val clipboardData = clipboardManager?.primaryClip
            val clipboardText = clipboardData?.getItemAt(0)?.text

            if (clipboardText != null) {
                val codeNumbers = StringBuilder()

                for (index in 0 until clipboardText.length) {
                    val char = clipboardText[index]
                    if (char.isDigit()) {
                        codeNumbers.append(char)
                    }
                }

                onClipboardPasteDelegate?.invoke(codeNumbers.toString())
            }

            hideActionMode()
        }

        return true
    }

    fun setOnClipboardPasteListener(listener: (code: String) -> Unit) {
        this.onClipboardPasteDelegate = listener
    }

    fun setOnKeyEventListener(listener: (event: KeyEvent) -> Boolean) {
        this.onKeyEventDelegate = listener
    }

    fun startEnterAnimation(replaceCurrentDigit: Boolean) {
        this.replaceCurrentDigit = replaceCurrentDigit

        // Not replacing: 350 ms with an overshoot so the character pops in; replacing: 220 ms
        // linear, since a null interpolator makes ValueAnimator interpolate linearly.
        if (!replaceCurrentDigit) {
            enterAnimator.interpolator = OvershootInterpolator(1.5f)
            enterAnimator.duration = 350
        } else {
            enterAnimator.interpolator = null
            enterAnimator.duration = 220
        }

        enterAnimator.start()
    }

    fun startExitAnimation() {
        // Skips the animation until the view has been measured and its text laid out.
        if (measuredHeight == 0 || measuredWidth == 0 || layout == null) {
            return
        }

        exitAnimator.start()
    }

    /**
     * Restarts only when the target differs from the current spring's final position, so repeated
     * calls with the same value leave a running spring alone. New springs use stiffness 400 and
     * damping ratio 1, which settles without overshoot.
     */
    fun animateSpring(animation: SpringAnimation, newFinalPosition: Float) {
        if (
            animation.spring == null || newFinalPosition != animation.spring.finalPosition
        ) {
            animation.cancel()
            animation.setSpring(
                SpringForce(newFinalPosition)
                    .setStiffness(400f)
                    .setDampingRatio(1f)
                    .setFinalPosition(newFinalPosition)
            ).start()
        }
    }

    fun animateFocusedProgress(toValue: Float) {
        // For example toValue 1f sets the target to 100f, and 0f sets it to 0f.
        animateSpring(focusedSpringAnimation, 100f * toValue)
    }

    fun animateErrorProgress(toValue: Float) {
        animateSpring(errorSpringAnimation, 100f * toValue)
    }

    fun animateSuccessProgress(toValue: Float) {
        animateSpring(successSpringAnimation, 100f * toValue)

        // The scale spring is cancelled on each call; clearing success (0f) resets scale to 1f at
        // once, otherwise it starts at 100 with velocity 4000 and, with damping ratio 0.75,
        // overshoots and settles back at 100.
        successScaleSpringAnimation.cancel()

        if (toValue == 0f) {
            successScaleProgress = 1f
        } else {
            successScaleSpringAnimation.setSpring(
                SpringForce(1f)
                    .setStiffness(500f)
                    .setDampingRatio(0.75f)
                    .setFinalPosition(100f)
            ).setStartValue(100f)
                .setStartVelocity(4000f)
                .start()
        }
    }

    companion object
}
