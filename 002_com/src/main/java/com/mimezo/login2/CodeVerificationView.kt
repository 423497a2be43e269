/*
 * Shows either a timer and resend area or a wrong-code message in an AnimatedViewSwitcher.
 * applyState moves between these by LoadingState and stores the new state, which
 * resetFlipperAnimations reads to turn flipper animations off while loading. startCountdown ticks
 * a PasscodeTimerTask once a second on a java.util.Timer, and starting a new countdown or
 * detaching cancels that timer. Companion helpers scale and fade single views in or out.
 */
package com.mimezo.login2

import android.content.Context
import android.text.TextPaint
import android.view.View
import android.widget.FrameLayout
import com.mimezo.animation3.LoadingDrawable
import com.mimezo.callbacks2.Action
import com.mimezo.calls.ActionRunnable
import com.mimezo.chip.ChipView
import com.mimezo.chip.DrawableIcon
import com.mimezo.clicks.Theme
import com.mimezo.content.ThemedTextView
import com.mimezo.core.ParcelRuntimeException
import com.mimezo.login.ActionClickListener
import com.mimezo.login.VerificationListener
import com.mimezo.messenger.R
import com.mimezo.passcode2.AnimatedViewSwitcher
import com.mimezo.passcode2.PasscodeTimerTask
import com.mimezo.resources.ResourceHost
import com.mimezo.schema.ThemeColors
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.support.Strings2
import com.mimezo.tasks.Interpolators
import com.mimezo.ui.widgets.ButtonVariant
import java.util.Timer
import kotlin.jvm.internal.Ref

class CodeVerificationView @JvmOverloads constructor(
	context: Context,
	override val theme: Theme
) : FrameLayout(context), ResourceHost {
	val flipper: AnimatedViewSwitcher
	val resendButton: ChipView
	val resendTextView: ThemedTextView
	var listener: VerificationListener? = null
	var state: LoadingState = LoadingState.Timer
	var countdownTimer: Timer? = null
	var resendSeconds: Int = 0
	var tickCount: Int = 0

	init {
		val timerFrameLayout = FrameLayout(context)
		val timerLabel = ThemedTextView(context, theme)
		timerLabel.setId(R.id.resendText)
		timerLabel.setLineSpacing(DensityUtils.dpToPxInt(2).toFloat(), 1.0f)
		timerLabel.setTextSize(1, 14.0f)
		timerLabel.setTextColor(ThemeColors.getColor(timerLabel, "app_outline"))
		timerLabel.setGravity(17)
		val resendTimerCenteredLp = createFrame(-2, -2, 17)
		resendTextView = timerLabel
		timerFrameLayout.addView(resendTextView, resendTimerCenteredLp)
		val resendButton = ChipView(context, theme)
		resendButton.setId(R.id.resendCode)
		resendButton.setVisibility(8)
		resendButton.setVariant(ButtonVariant.Tonal)
		resendButton.setLabel(Strings2.getString(R.string.Resend))
		resendButton.setOnClickListener(ActionClickListener(6, this))
		val resendButtonCenteredLp = createFrame(-2, -2, 17)
		this.resendButton = resendButton
		timerFrameLayout.addView(this.resendButton, resendButtonCenteredLp)
		flipper = AnimatedViewSwitcher(context, 1)
		// Child order matters: index 0 is the timer and resend frame and index 1 the wrong-code
		// label, and applyState picks between them by checking whether the current view is a
		// FrameLayout.
		flipper.addView(timerFrameLayout)
		val wrongCodeLabel = ThemedTextView(context, theme)
		wrongCodeLabel.setId(R.id.wrongCode)
		wrongCodeLabel.setText(Strings2.getString(R.string.WrongCode))
		wrongCodeLabel.setTextColor(ThemeColors.getColor(wrongCodeLabel, "app_error"))
		wrongCodeLabel.setLineSpacing(DensityUtils.dpToPxInt(2).toFloat(), 1.0f)
		wrongCodeLabel.setTextSize(1, 15.0f)
		wrongCodeLabel.setGravity(17)
		wrongCodeLabel.setPadding(0, DensityUtils.dpToPxInt(4), 0, DensityUtils.dpToPxInt(4))
		flipper.addView(wrongCodeLabel)
		addView(flipper, createFrame(-2, -2, 1, 0, 0, 0, DensityUtils.dpToPxInt(8)))
	}

	fun resetFlipperAnimations() {
		// applyState calls this before updating state, so it acts on the state being left: leaving
		// Loading shows the flipper with no animations, otherwise the defaults come back if either
		// animation was cleared.
		if (state == LoadingState.Loading) {
			flipper.setVisibility(0)
			flipper.setInAnimation(null)
			flipper.setOutAnimation(null)
		} else if (flipper.getInAnimation() == null || flipper.getOutAnimation() == null) {
			flipper.setInAnimation(flipper.defaultInAnimation)
			flipper.setOutAnimation(flipper.defaultOutAnimation)
		}
	}

	override fun getColor(key: String): Int {
		return ThemeColors.getColor(this, key)
	}

	fun applyState(token: LoadingState) {
		// Branches on ordinal, so it depends on LoadingState's declaration order; an ordinal above
		// 2 throws before state is updated.
		when (token.ordinal) {
			0 -> {
				resetFlipperAnimations()
				val labelPaint: TextPaint = ChipView.labelPaint
				resendButton.setIconRes(null)
				resendButton.setLabel(Strings2.getString(R.string.Resend))
				// showNext runs only when the other child is current, so repeating the same state
				// does not flip the view.
				if (flipper.currentView !is FrameLayout) {
					flipper.showNext()
				}
			}
			1 -> {
				resetFlipperAnimations()
				if (flipper.currentView is FrameLayout) {
					flipper.showNext()
				}
			}
			2 -> {
				// Ordinal 2 keeps the current flipper child and only swaps a 24 dp loading icon
				// into the resend button.
				val loader = LoadingDrawable(getContext(), DensityUtils.dpToPxInt(24), 0)
				val icon = DrawableIcon(loader)
				ChipView.animateTo(resendButton, null, icon, 13)
			}
			else -> {
				throw ParcelRuntimeException(6)
			}
		}
		state = token
	}

	fun startCountdown(seconds: Int) {
		resendSeconds = seconds
		// Any earlier timer is cancelled first so only one task ticks; the task gets the start
		// time and seconds in Ref holders and runs at once, then every 1000 ms on the Timer's own
		// thread rather than the UI thread.
		countdownTimer?.cancel()
		countdownTimer = null
		val timer = Timer()
		countdownTimer = timer
		val startSeconds = Ref.IntRef()
		startSeconds.element = resendSeconds
		val lastTickTime = Ref.LongRef()
		lastTickTime.element = System.currentTimeMillis()
		countdownTimer?.schedule(PasscodeTimerTask(this, lastTickTime, startSeconds, 1), 0L, 1000L)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		countdownTimer?.cancel()
		countdownTimer = null
	}

	companion object {
		fun animateOut(owner: CodeVerificationView, view: View) {
			// A visible view shrinks over 300 ms and fades over 150 ms, with ViewRunnable run at
			// the end of the fade; a hidden view in a hidden parent is reset through
			// setViewVisible, and a hidden view in a visible parent is left alone.
			if (view.getVisibility() == View.VISIBLE) {
				view.animate().scaleX(0.0f).scaleY(0.0f).setDuration(300L).setInterpolator(Interpolators.defaultInterpolator).start()
				view.animate().alpha(0.0f).setDuration(150L).setInterpolator(Interpolators.defaultInterpolator).withEndAction(ViewRunnable(owner, view)).start()
			} else if ((view.getParent() as View).getVisibility() != View.VISIBLE) {
				setViewVisible(view, false)
			}
		}

		fun animateIn(view: View, action: Action) {
			// A hidden view starts at scale 0 and alpha 0, grows over 300 ms and fades in over 150
			// ms, running action as the fade starts; an already visible view is only reset when
			// its parent is hidden.
			if (view.getVisibility() == View.VISIBLE) {
				if ((view.getParent() as View).getVisibility() != View.VISIBLE) {
					setViewVisible(view, true)
				}
			} else {
				view.setVisibility(View.VISIBLE)
				view.setScaleX(0.0f)
				view.setScaleY(0.0f)
				view.setAlpha(0.0f)
				view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(Interpolators.defaultInterpolator).start()
				view.animate().alpha(1.0f).setDuration(150L).withStartAction(ActionRunnable(1, action)).setInterpolator(Interpolators.defaultInterpolator).start()
			}
		}

		fun setViewVisible(view: View, visible: Boolean) {
			view.setVisibility(if (visible) View.VISIBLE else View.GONE)
			// Scale and alpha are reset even when hiding, so a later plain visibility change shows
			// the view at full size.
			view.setScaleX(1.0f)
			view.setScaleY(1.0f)
			view.setAlpha(1.0f)
		}
	}
}
