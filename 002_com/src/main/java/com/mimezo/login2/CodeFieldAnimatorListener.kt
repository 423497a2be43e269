/*
 * Bridges a ValueAnimator to a CodeNumberFieldView: type 0 copies the animated float into
 * enterProgress and any other type copies it into exitProgress, and each update redraws the field
 * and its parent.
 */
package com.mimezo.login2

import android.animation.ValueAnimator
import android.view.ViewGroup

class CodeFieldAnimatorListener(val field: CodeNumberFieldView, val animationType: Int) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (animationType) {
			0 -> {
				field.enterProgress = animation.animatedValue as Float
				field.invalidate()
				(field.getParent() as? ViewGroup)?.invalidate()
			}
			else -> {
				field.exitProgress = animation.animatedValue as Float
				field.invalidate()
				(field.getParent() as? ViewGroup)?.invalidate()
			}
		}
	}
}
