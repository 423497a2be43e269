/*
 * Shows a countdown until a code can be resent, a resend button, and a wrong-code message. A
 * ViewSwitcher toggles between the countdown/button group and the error text, driven by the state
 * property. A java.util.Timer posts ticks to the UI thread that update the countdown and, near
 * zero, swap the text for the button with scale animations. Counting starts only when setTimeout
 * is called, and detaching from the window stops it. Resend clicks go to the listener set with
 * setOnResendClickedListener.
 */
package com.mimezo.ui.auth.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.core.view.isVisible
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.Easings
import com.mimezo.ui.framework.drawable.CircularLoadingDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.framework.views.button.DrawableIcon
import java.util.Timer
import java.util.TimerTask

class EnterCodeBottomView(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : FrameLayout(context), Themable {

    enum class State {
        Timer,
        Error,
        Loading
    }

    /**
     * Set only by createTimer and cleared by destroyTimer; each tick compares it against its own
     * Timer, so ticks from a replaced or cancelled one do nothing.
     */
    private var timer: Timer? = null
    private var timeout: Int = 0
    /**
     * String resource formatted with minutes and seconds; while it is 0 the ticks leave tvTime's
     * text unchanged.
     */
    var availableInRes: Int = 0

    /**
     * Called from btnResend's click listener; it is null until a listener is set, so clicks before
     * then do nothing.
     */
    private var onResendClickedDelegate: (() -> Unit)? = null

    /**
     * The setter runs its branch before assigning field, so resetSwitcherState still sees the
     * previous state. Leaving Loading makes the switcher visible and drops its animations, so that
     * swap is instant; other changes reattach them. Loading only puts a spinner icon on btnResend
     * and leaves the switcher alone.
     */
    var state: State = State.Timer
        set(value) {
            when (value) {
                State.Timer -> {
                    resetSwitcherState()
                    resetResendButtonResources()
                    // The group holding tvTime and btnResend is the FrameLayout child, so this
                    // check tells which child is showing; with two children, showNext toggles
                    // between them.
                    if (errorViewSwitcher.currentView !is FrameLayout) {
                        errorViewSwitcher.showNext()
                    }
                }

                State.Error -> {
                    resetSwitcherState()
                    // Flips only while the group is shown, so repeated Error states do not flip
                    // back to the countdown.
                    if (errorViewSwitcher.currentView is FrameLayout) {
                        errorViewSwitcher.showNext()
                    }
                }

                State.Loading -> {
                    btnResend.setAnimated(
                        icon = DrawableIcon(
                            drawable = CircularLoadingDrawable(
                                context,
                                R.drawable.ic_loading_24,
                                24.getDp()
                            )
                        )
                    )
                }
            }
            field = value
        }

    internal val tvTime: AppTextView
    internal val btnResend: AppButtonView

    /**
     * Child 0 is the countdown/button group and child 1 the error text; it starts on child 0,
     * matching the default Timer state even though the setter never ran for it.
     */
    private val errorViewSwitcher: ErrorViewSwitcher

    init {
        val group = FrameLayout(context)

        tvTime = AppTextView(context, resourcesProvider).apply {
            id = R.id.resendText
            setLineSpacing(2.getDpf(), 1f)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(getThemedColor("app_outline"))
            gravity = Gravity.CENTER
        }
        group.addView(tvTime, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        btnResend = AppButtonView(context, resourcesProvider).apply {
            id = R.id.resendCode
            // Starts hidden; the end of the countdown scales it in.
            visibility = GONE
            setNewStyle(AppMaterialComponents.Style.Tonal)
            setText(getString(R.string.Resend))
            setOnClickListener {
                onResendClickedDelegate?.invoke()
            }
        }
        // tvTime and btnResend are centred in the same group and overlap; the animate methods keep
        // one shown at a time.
        group.addView(btnResend, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        errorViewSwitcher = ErrorViewSwitcher(context)
        errorViewSwitcher.addView(group)

        errorViewSwitcher.addView(
            AppTextView(context, resourcesProvider).apply {
                id = R.id.wrongCode
                text = getString(R.string.WrongCode)
                setTextColor(getThemedColor("app_error"))
                setLineSpacing(2.getDpf(), 1f)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                gravity = Gravity.CENTER
                setPadding(0, 4.getDp(), 0, 4.getDp())
            }
        )

        addView(
            errorViewSwitcher,
            createFrame(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,
                bottomMargin = 8.getDp()
            )
        )
    }

    private inner class ErrorViewSwitcher(context: Context) : ViewSwitcher(context) {

        private val animIn: Animation = AnimationUtils.loadAnimation(context, R.anim.text_in).apply {
            interpolator = Easings.easeInOutQuad
        }

        private val animOut: Animation = AnimationUtils.loadAnimation(context, R.anim.text_out).apply {
            interpolator = Easings.easeInOutQuad
        }

        // Height is capped at 100dp regardless of the parent's spec
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(100.getDp(), MeasureSpec.AT_MOST)
            )
        }

        fun detachAnimations() {
            inAnimation = null
            outAnimation = null
        }

        fun attachAnimations() {
            // When both are already set they are left as they are.
            if (inAnimation != null && outAnimation != null) {
                return
            }
            inAnimation = animIn
            outAnimation = animOut
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks once off screen; reattaching does not restart the countdown, only another
        // setTimeout call does.
        destroyTimer()
    }

    fun setTimeout(timeout: Int) {
        this.timeout = timeout
        // Destroying first is required because createTimer does nothing while a timer exists; each
        // call restarts from the full timeout.
        destroyTimer()
        createTimer()
    }

    fun setOnResendClickedListener(listener: () -> Unit) {
        onResendClickedDelegate = listener
    }

    // Counts the timeout (in milliseconds) down once per second, then shows the resend button
    private fun createTimer() {
        if (this.timer != null) return
        val currentTimer = Timer()
        timer = currentTimer
        var time = timeout
        var lastCurrentTime = System.currentTimeMillis()
        // The first run is immediate, then every 1000 ms on the Timer's background thread; all
        // view work is posted to the UI thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (timer != null) {
                    runOnUiThread {
                        if (timer !== currentTimer) return@runOnUiThread
                        // On the first tick after a restart the button may still be showing, so
                        // the text is brought back.
                        if (tvTime.visibility != VISIBLE) {
                            animateScaleIn(tvTime)
                            animateScaleOut(btnResend)
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        // Elapsed wall-clock time is subtracted instead of a fixed 1000, so late
                        // ticks do not drift. Example: timeout 65000 and a first tick after about
                        // 0 ms leaves time 65000, giving 65 s, mins 1, secs 5.
                        val dt = currentTimeMillis - lastCurrentTime
                        lastCurrentTime = currentTimeMillis
                        time -= dt.toInt()
                        if (time >= 1000) {
                            val timez = time / 1000
                            val mins = timez / 60
                            val secs = timez - mins * 60
                            if (availableInRes != 0) {
                                tvTime.text = formatString(availableInRes, mins, secs)
                            }
                        } else {
                            animateScaleOut(tvTime)
                            animateScaleIn(btnResend) {
                                resetResendButtonResources()
                            }
                            destroyTimer()
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    internal fun destroyTimer() {
        // cancel stops future runs, and the null makes runnables already posted return at the
        // identity check.
        timer?.cancel()
        timer = null
    }

    internal fun resetResendButtonResources() {
        btnResend.setIconRes(null)
        btnResend.setText(getString(R.string.Resend))
    }

    private fun resetSwitcherState() {
        if (state == State.Loading) {
            errorViewSwitcher.isVisible = true
            errorViewSwitcher.detachAnimations()
        } else {
            errorViewSwitcher.attachAnimations()
        }
    }

    internal fun animateScaleIn(v: View, callback: () -> Unit = {}) {
        if (v.isVisible) {
            // A running scale-out is stopped here so its end action cannot hide the view.
            v.animate().cancel()
            // The parent here is the group; if it is not shown, the view snaps to its visible end
            // state instead of animating.
            if ((v.parent as View).visibility != VISIBLE) {
                setFinalState(v, true)
            } else {
                v.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(150)
                    .setInterpolator(Easings.easeInOutQuad)
                    .start()
            }
            // On this path the callback runs at once rather than when a fade starts.
            callback()
            return
        }

        // Starting from zero scale and alpha, the scale grows over 300 ms while the fade lasts 150
        // ms; the callback fires when the fade starts.
        v.isVisible = true
        v.scaleX = 0f
        v.scaleY = 0f
        v.alpha = 0f

        v.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .setInterpolator(Easings.easeInOutQuad)
            .start()
        v.animate()
            .alpha(1f)
            .setDuration(150)
            .withStartAction {
                callback()
            }
            .setInterpolator(Easings.easeInOutQuad)
            .start()
    }

    internal fun animateScaleOut(v: View) {
        if (v.isVisible) {
            v.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .setInterpolator(Easings.easeInOutQuad)
                .start()

            v.animate()
                .alpha(0f)
                .setDuration(150)
                .setInterpolator(Easings.easeInOutQuad)
                .withEndAction {
                    // Hides the view once faded and resets scale and alpha to 1, so a later direct
                    // show starts at full size.
                    setFinalState(v, false)
                }
                .start()
        } else {
            // A view that is already hidden is reset only when its parent is hidden too.
            if ((v.parent as View).visibility != VISIBLE) {
                setFinalState(v, false)
            }
        }
    }

    /**
     * Leaves the view at full scale and alpha, so the shown and hidden end states differ only in
     * visibility.
     */
    private fun setFinalState(v: View, isVisible: Boolean) {
        v.isVisible = isVisible
        v.scaleX = 1f
        v.scaleY = 1f
        v.alpha = 1f
    }

}
