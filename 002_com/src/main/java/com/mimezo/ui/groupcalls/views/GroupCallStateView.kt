/*
 * Shows either a group call's duration text or, in its place, a spinner with a Connecting label,
 * and animates between the two when updateState gets a new connection state. One shared animator
 * does the swap: its start listener adds the incoming view, its update listener fades and moves
 * both views, and its end listener removes the outgoing one. Outside a transition, only one of the
 * two views is a child. Every listener reads connectionState when it fires, which is why
 * updateState orders its steps as it does.
 */
package com.mimezo.ui.groupcalls.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.messenger.voip.instance.CallConnectionState
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.CircularLoadingDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.AppTextView

class GroupCallStateView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    /**
     * This is the only child at first, because connectionState starts as Connected.
     */
    private val durationView = AppTextView(context, resourcesProvider).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        forceSetLineHeight(getDp(22))
        setTextColor(getThemedColor("app_onBackground"))
        id = R.id.groupCallDurationView
    }

    private val connectingView = ConnectingView(context)

    // Slides the outgoing view up and fades it out while the incoming one rises from below.
    private val appearanceAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 350
        addUpdateListener {
            // The value runs from 1 down to 0. For Connected at 0.75, durationView has alpha 0.25
            // and y of -0.75 × height, while connectingView has alpha 0.75 and y of 0.25 × height.
            // At 0 the incoming view rests at y 0 and is opaque, and the outgoing one sits a full
            // height lower and is transparent.
            val value = it.animatedValue as Float
            if (connectionState == CallConnectionState.Connected) {
                durationView.alpha = 1 - value
                durationView.y = -height * value
                connectingView.alpha = value
                connectingView.y = height * (1 - value)
            } else {
                connectingView.alpha = 1 - value
                connectingView.y = -height * value
                durationView.alpha = value
                durationView.y = height * (1 - value)
            }
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // Disconnected adds connectingView and any other state adds durationView, so the
                // new state must already be stored before start() is called.
                addView(
                    if (connectionState == CallConnectionState.Disconnected) connectingView else durationView,
                    createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                )
            }

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                // Removes the view the state has left. When updateState ends a running transition,
                // this fires before connectionState changes, so that transition removes its own
                // outgoing view.
                removeView(if (connectionState == CallConnectionState.Disconnected) durationView else connectingView)
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
    }

    private var connectionState = CallConnectionState.Connected


    init {
        addView(durationView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onDetachedFromWindow() {
        // On a running transition, cancel() stops the views mid-move and, as Android animators do,
        // still fires onAnimationEnd, which removes the outgoing view.
        appearanceAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun updateDuration(duration: String) {
        durationView.text = duration
    }

    fun updateState(state: CallConnectionState) {
        // Without this early return, the start listener would add a view that is already a child.
        if (connectionState == state) return
        if (appearanceAnimator.isRunning) appearanceAnimator.end()
        connectionState = state
        appearanceAnimator.start()
    }

    inner class ConnectingView(context: Context) : LinearLayout(context) {
        private val tvConnecting = AppTextView(context, resourcesProvider).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            forceSetLineHeight(getDp(22))
            setTextColor(getThemedColor("app_onBackground"))
            text = getString(R.string.Connecting)
        }

        private val loadingView = View(context)

        private val loadingDrawable =
            CircularLoadingDrawable(context, R.drawable.ic_loading_24, getDp(17)).apply {
                setTint(getThemedColor("app_onBackground"))
            }

        init {
            loadingView.background = loadingDrawable
            addView(loadingView, createLinear(getDp(17), getDp(17), Gravity.CENTER))
            addView(tvConnecting, createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, getDp(4), 0, 0, 0))
        }

        override fun onAttachedToWindow() {
            // The spinner runs only while this view is attached, which follows the animator's
            // addView and removeView calls.
            loadingDrawable.start()
            super.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            loadingDrawable.stop()
            super.onDetachedFromWindow()
        }
    }

}
