/*
 * Shows one of three things at the bottom of the passcode screen: a lockout countdown, a
 * forgot-passcode button or an error text. A ViewSwitcher holds a frame with the countdown and the
 * button stacked, plus the error text. setState picks which switcher child is shown and which view
 * in the frame is visible. setTimeout starts a java.util.Timer whose ticks run on the UI thread,
 * update the countdown and, once under a second is left, swap in the button and cancel the timer.
 */
package com.mimezo.ui.passcode.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.Easings
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.AppButtonView
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil

@SuppressLint("ViewConstructor")
class PasscodeBottomView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    /**
     * Non-null only while a countdown runs; each tick compares itself against this field so that
     * ticks from a replaced timer are dropped.
     */
    private var timer: Timer? = null
    /**
     * Milliseconds: ticks subtract elapsed milliseconds from a copy of it and compare the result
     * against 1000.
     */
    private var timeout = 0
    private val timeView = AppTextView(context, resourcesProvider).apply {
        visibility = GONE
        setLineSpacing(2.dpf, 1f)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        gravity = Gravity.CENTER
    }
    private val forgotView = AppButtonView(context, resourcesProvider).apply {
        visibility = GONE
        setNewStyle(AppMaterialComponents.Style.Tonal)
        setText(getString(R.string.ForgotPasscode))
        setOnClickListener {
            onForgotClickedDelegate?.invoke()
        }
    }
    private val errorView = AppTextView(context, resourcesProvider).apply {
        setTextColor(getThemedColor("app_error"))
        setLineSpacing(2.dpf, 1f)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        gravity = Gravity.CENTER
        visibility = VISIBLE
    }
    /**
     * Stays null until setOnForgotClickedListener is called, so until then tapping the button does
     * nothing.
     */
    private var onForgotClickedDelegate: (() -> Unit)? = null
    /**
     * Child order matters: setState finds the countdown frame with an is FrameLayout check and
     * steps between the two children with showNext and showPrevious. It starts hidden with no
     * animations, so it does not animate the first time it appears.
     */
    private val errorViewSwitcher = ErrorViewSwitcher(context).apply {
        addView(FrameLayout(context).apply {
            addView(timeView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(forgotView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        addView(errorView)
        detachAnimations()
        visibility = GONE
    }
    var currentState = State.Nothing

    init {
        addView(errorViewSwitcher, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, bottomMargin = 8.dp))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyTimer()
    }

    /**
     * Discards any running countdown and starts over; for example, 30000 first shows 30 seconds.
     */
    fun setTimeout(timeout: Int) {
        this.timeout = timeout
        restartTimer()
        setState(State.Timer)
    }

    fun setOnForgotClickedListener(listener: () -> Unit) {
        onForgotClickedDelegate = listener
    }

    fun setError(text: String) {
        errorView.text = text
        setState(State.Error)
    }

    /**
     * Error only flips the switcher to the error text. The frame's children and any running timer
     * are left alone, so a later Timer or ForgotPasscode state shows the frame again.
     */
    fun setState(newState: State) {
        val prevState = currentState
        currentState = newState
        when (newState) {
            State.Nothing -> {
                errorViewSwitcher.visibility = GONE
            }

            State.Timer, State.ForgotPasscode -> {
                errorViewSwitcher.visibility = VISIBLE
                // Coming from Nothing the switcher was hidden, so the child swaps without
                // animation.
                if (prevState == State.Nothing) {
                    errorViewSwitcher.detachAnimations()
                } else {
                    errorViewSwitcher.attachAnimations()
                }
                // With two children, showPrevious moves from the error text back to the frame.
                if (errorViewSwitcher.currentView !is FrameLayout) {
                    errorViewSwitcher.showPrevious()
                }
                timeView.visibility = if (newState == State.Timer) VISIBLE else GONE
                forgotView.visibility = if (newState == State.ForgotPasscode) VISIBLE else GONE
            }

            State.Error -> {
                errorViewSwitcher.visibility = VISIBLE
                errorViewSwitcher.attachAnimations()
                if (errorViewSwitcher.currentView is FrameLayout) {
                    errorViewSwitcher.showNext()
                }
            }
        }
    }

    /**
     * Destroys first because createTimer returns early while a timer exists.
     */
    private fun restartTimer() {
        destroyTimer()
        createTimer()
    }

    // Counts the remaining lockout time down once per second, then shows the "forgot" button.
    private fun createTimer() {
        if (timer != null) {
            return
        }
        var lastCurrentTime: Long
        val currentTimer = Timer()
        timer = currentTimer
        // Counts down on a local copy, so timeout keeps the value that was set.
        var time = timeout
        lastCurrentTime = System.currentTimeMillis()
        // Delay 0 fills in the text at once, then it repeats every 1000 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (timer != null) {
                    runOnUiThread {
                        // A tick posted just before a cancel or restart can still arrive; this
                        // identity check makes it do nothing.
                        if (timer !== currentTimer) return@runOnUiThread
                        if (timeView.visibility != VISIBLE) {
                            timeView.visibility = VISIBLE
                            forgotView.visibility = GONE
                        }
                        val newTime = System.currentTimeMillis()
                        // Uses the measured elapsed time, not a fixed 1000, so late ticks still
                        // count down correctly.
                        val dt = newTime - lastCurrentTime
                        lastCurrentTime = newTime
                        time -= dt.toInt()
                        // Example: timeout 5000 shows 5 seconds at first. When about 1000 is left
                        // it shows 1. The next tick drops below 1000 and the button appears.
                        if (time >= 1000) {
                            // ceil rounds up, so 4200 ms left shows 5 seconds.
                            val text = LocaleController.formatPluralString("Seconds", ceil(time / 1000.0).toInt())
                            timeView.text = formatString(R.string.TooManyTries, text)
                        } else {
                            timeView.visibility = GONE
                            forgotView.visibility = VISIBLE
                            // Cancelling from inside the tick stops further runs and clears the
                            // field.
                            destroyTimer()
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    private fun destroyTimer() {
        // Does nothing when no timer exists, so repeated calls (detach, restart) are harmless.
        timer?.cancel()
        timer = null
    }

    private inner class ErrorViewSwitcher(context: Context) : ViewSwitcher(context) {

        @SuppressLint("PrivateResource")
        private val animIn = AnimationUtils.loadAnimation(context, R.anim.text_in).apply { interpolator = Easings.easeInOutQuad }

        @SuppressLint("PrivateResource")
        private val animOut = AnimationUtils.loadAnimation(context, R.anim.text_out).apply { interpolator = Easings.easeInOutQuad }

        // Height is capped at 100dp.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Ignores the parent's height limit and measures with AT_MOST 100dp.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(100.dp, View.MeasureSpec.AT_MOST))
        }

        fun detachAnimations() {
            inAnimation = null
            outAnimation = null
        }

        /**
         * Assigns only when both are unset, so the stored animations are not replaced while
         * already attached.
         */
        fun attachAnimations() {
            if (inAnimation == null && outAnimation == null) {
                inAnimation = animIn
                outAnimation = animOut
            }
        }
    }

    enum class State {
        Nothing,
        Timer,
        ForgotPasscode,
        Error
    }
}
