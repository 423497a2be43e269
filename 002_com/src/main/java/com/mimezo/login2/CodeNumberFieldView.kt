/*
 * Holds one code character in a CommentEditText whose animation state lives in public progress
 * floats that CodeInputView reads while drawing. Two ValueAnimators feed enterProgress and
 * exitProgress through CodeFieldAnimatorListener, and four SpringAnimations read and write through
 * SpringProperty pairs. Paste forwards only digits to onCodePasted, key events go to
 * onKeyEventListener, and isInteractive gates touch and key input.
 */
package com.mimezo.login2

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import com.mimezo.calls.ui.SwitchCallback
import com.mimezo.handlers.SwitchHandler
import com.mimezo.login.ActionClickListener
import com.mimezo.support.ViewUtils
import com.mimezo.tasks.CommentEditText
import com.mimezo.tasks.SpringProperty
import com.mimezo.w0.SpringAnimation
import com.mimezo.w0.SpringForce

class CodeNumberFieldView(context: Context, inputType: Int) : CommentEditText(context) {
	var isInteractive: Boolean = true
	var isCompleted: Boolean = false
	var onKeyEventListener: SwitchHandler? = null
	var onCodePasted: SwitchCallback? = null
	var displayText: String = ""
	var enterProgress: Float = 1.0f
	var exitProgress: Float = 1.0f
	var focusProgress: Float = 0.0f
	var errorProgress: Float = 0.0f
	var successProgress: Float = 0.0f
	var focusScale: Float = 1.0f
	val focusSpring: SpringAnimation
	val errorSpring: SpringAnimation
	val shakeSpring: SpringAnimation
	val scaleSpring: SpringAnimation
	val revealAnimator: ValueAnimator
	val focusAnimator: ValueAnimator

	init {
		val revealAnim = ValueAnimator.ofFloat(0.0f, 1.0f)
		revealAnim.addUpdateListener(CodeFieldAnimatorListener(this, 0))
		this.revealAnimator = revealAnim
		val focusAnim = ValueAnimator.ofFloat(0.0f, 1.0f)
		focusAnim.addUpdateListener(CodeFieldAnimatorListener(this, 1))
		focusAnim.setDuration(220L)
		this.focusAnimator = focusAnim
		// The getter and setter index pairs, not the spring names, decide which value each spring
		// reads and writes; valueScale is 100 for all four.
		focusSpring = SpringAnimation(this, SpringProperty(FloatPropertyGetter(this, 0), FloatPropertySetter(this, 1)).also {
			it.valueScale = 100.0f
		})
		errorSpring = SpringAnimation(this, SpringProperty(FloatPropertyGetter(this, 1), FloatPropertySetter(this, 2)).also {
			it.valueScale = 100.0f
		})
		shakeSpring = SpringAnimation(this, SpringProperty(FloatPropertyGetter(this, 2), FloatPropertySetter(this, 3)).also {
			it.valueScale = 100.0f
		})
		scaleSpring = SpringAnimation(this, SpringProperty(FloatPropertyGetter(this, 3), FloatPropertySetter(this, 0)).also {
			it.valueScale = 100.0f
		})
		// With no background the outline comes only from CodeInputView.dispatchDraw; CENTER
		// alignment matters because CodeInputView draws displayText with this paint at the field's
		// horizontal center.
		setBackground(null)
		setMovementMethod(null)
		getPaint().setTextAlign(Paint.Align.CENTER)
		setInputType(inputType)
		setShowSoftInputOnFocus(true)
		setOnClickListener(ActionClickListener(5, this))
		addTextChangedListener(ViewUtils.createWithDefaults(TextChangeHandler(this, 0), null, 6))
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		focusSpring.c()
		errorSpring.c()
		shakeSpring.c()
		scaleSpring.c()
		revealAnimator.cancel()
		focusAnimator.cancel()
	}

	override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect)
		if (!isFocused()) {
			hideActionMode()
		}
	}

	// Only paste is handled: the digits of the clipboard text go to onCodePasted.
	override fun onTextContextMenuItem(id: Int): Boolean {
		if (id == android.R.id.paste) {
			val clipboardManager = getContext().getSystemService(ClipboardManager::class.java)
			if (clipboardManager != null) {
				val data = clipboardManager.getPrimaryClip()
				if (data != null) {
					val addItem = data.getItemAt(0)
					if (addItem != null) {
						val text = addItem.getText()
						if (text != null) {
							// Only the first clip item is read and non-digits are dropped, so
							// copying "12-34" forwards "1234".
							val str3 = StringBuilder()
							for (char in text.toString()) {
								if (Character.isDigit(char)) {
									str3.append(char)
								}
							}
							val code = str3.toString()
							onCodePasted?.accept(code)
						}
					}
				}
			}
			hideActionMode()
		}
		// Every menu id returns true without calling super, so only paste has any effect.
		return true
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (isInteractive) {
			return super.onTouchEvent(event)
		}
		return true
	}

	// While interactive, a key counts as handled only if the listener reports so.
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		// super.dispatchKeyEvent is never called, so the EditText gets no key events here; while
		// not interactive every key is reported handled and dropped.
		if (isInteractive) {
			val listener = onKeyEventListener
			if (listener == null || !(listener.handle(event) as Boolean)) {
				return false
			}
		}
		return true
	}

	override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
		(getParent() as ViewGroup).invalidate()
		return super.requestFocus(direction, previouslyFocusedRect)
	}

	fun setShakeProgress(progress: Float) {
		// progress is scaled by 100 for shakeSpring; after c() on scaleSpring, a zero progress
		// only resets focusScale to 1, while any other value gives scaleSpring a new SpringForce
		// before g().
		animateSpring(shakeSpring, progress * 100.0f)
		val spring = scaleSpring
		spring.c()
		if (progress == 0.0f) {
			focusScale = 1.0f
		} else {
			val force = SpringForce(1.0f)
			force.b(500.0f)
			force.a(0.75f)
			force.i = 100.0
			spring.l = force
			spring.c_2 = true
			spring.b = 100.0f
			spring.a = 4000.0f
			spring.g()
		}
	}

	fun startEnterAnimation() {
		// Does nothing until the field is measured and has a text Layout; it starts focusAnimator,
		// whose listener type 1 drives exitProgress.
		if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0 || getLayout() == null) {
			return
		}
		focusAnimator.start()
	}

	companion object {
		fun animateSpring(spring: SpringAnimation, target: Float) {
			// Skips work when the current force already targets this value, so callers such as
			// dispatchDraw can call it every frame; targets use the x100 scale, for example 100
			// when focused.
			val finalPosition = spring.l
			if (finalPosition != null && target == finalPosition.i.toFloat()) {
				return
			}
			spring.c()
			val force = SpringForce(target)
			force.b(400.0f)
			force.a(1.0f)
			force.i = target.toDouble()
			spring.l = force
			spring.g()
		}
	}
}
