/*
 * Lays out a centered row of CodeNumberFieldView children that together hold a code. setFieldCount
 * creates them and wires their callbacks back to this view, setCode and reset write into them, and
 * code reads their normalized text back in order. Drawing runs in two passes: dispatchDraw paints
 * each rounded border from the focus, error and success progress, then drawChild clips and
 * animates each field by its enterProgress and exitProgress.
 */
package com.mimezo.login2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import com.mimezo.callbacks2.Action
import com.mimezo.callbacks2.Extractor
import com.mimezo.clicks.Theme
import com.mimezo.colors.ColorBlend
import com.mimezo.digits.DigitUtils
import com.mimezo.calls.ui.SwitchCallback
import com.mimezo.handlers.SwitchHandler
import com.mimezo.core4.ToStringHelper
import com.mimezo.resources.ResourceHost
import com.mimezo.schema.ThemeColors
import com.mimezo.support.ColorMath
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.support.TypefaceHelper
import com.mimezo.support.ViewUtils
import com.mimezo.tasks.EditorActionHandler
import com.mimezo.tasks2.AndroidUtilities

class CodeInputView @JvmOverloads constructor(
	context: Context,
	override val theme: Theme
) : LinearLayout(context), ResourceHost {
	val fields: ArrayList<CodeNumberFieldView> = ArrayList()
	var inputType: Int = 2
	var codeListener: Extractor<*>? = null
	var isLocked: Boolean = false
	var isActive: Boolean = true
	var isAutoFilling: Boolean = false

	private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeWidth = DensityUtils.dpToPxInt(1).toFloat()
	}

	init {
		orientation = HORIZONTAL
		gravity = 17
	}

	val code: String
		get() {
			if (fields.isEmpty()) {
				return ""
			}
			val builder = StringBuilder()
			for (field in fields) {
				builder.append(DigitUtils.normalize(field.text.toString(), false))
			}
			return builder.toString()
		}

	fun setFieldCount(count: Int) {
		// The fields are rebuilt only when the count changes; with the same count the existing
		// views, listeners and animation state are kept and only their text is cleared.
		if (this.fields.size != count) {
			removeAllViews()
			this.fields.clear()
			for (i in 0 until count) {
				val field = CodeNumberFieldView(context, inputType)
				field.setTextColor(getColor("app_onBackground"))
				field.setImeOptions(268435461)
				field.setTextSize(1, 20.0f)
				field.setMaxLines(1)
				field.setTypeface(TypefaceHelper.getTypeface())
				field.setGravity(17)
				// Paste, key, text-change and editor-action callbacks all carry this view; the key
				// handler and the split watcher also receive the field's index i.
				field.onCodePasted = SwitchCallback(13, this)
				field.onKeyEventListener = SwitchHandler(this, i, 3)
				field.addTextChangedListener(ViewUtils.createWithDefaults(null, DigitSplitWatcher(this, i), 3))
				field.setOnEditorActionListener(EditorActionHandler(5, this))
				addView(field, createLinear(DensityUtils.dpToPxInt(37), DensityUtils.dpToPxInt(48), 1, DensityUtils.dpToPxInt(16) / 2, 0, DensityUtils.dpToPxInt(16) / 2, 0))
				this.fields.add(field)
			}
			return
		}
		for (field in this.fields) {
			field.setText("")
		}
	}

	fun setCode(code: String, fromPaste: Boolean) {
		var startIndex = 0
		// A paste is ignored while isAutoFilling is set; a non-paste call clears both
		// isAutoFilling and isLocked and always fills from the first field.
		if (fromPaste) {
			if (isAutoFilling) {
				return
			}
			// Fill from the focused field, or from the first one if none has focus.
			val idx = fields.size
			for (i in 0 until idx) {
				if (fields[i].isFocused) {
					startIndex = i
					break
				}
			}
		} else {
			isAutoFilling = false
			isLocked = false
		}
		// Digits past the last field are dropped. Example: with 6 fields, focus on index 2 and
		// "1234" pasted, maxFill = min(6, 4 + 2) = 6, so fields 2 to 5 get 1 to 4; pasting
		// "12345678" there fills the same four fields.
		val maxFill = Math.min(fields.size, code.length + startIndex)
		for (i in startIndex until maxFill) {
			fields[i].setText(code[i - startIndex].toString())
		}
	}

	fun reset(onComplete: Action) {
		isLocked = false
		isAutoFilling = false
		for (field in fields) {
			field.setText("")
			CodeNumberFieldView.animateSpring(field.errorSpring, 100.0f)
		}
		fields[0].requestFocus()
		AndroidUtilities.runDelayed(this, 10.0f, DelayedResetTask(this, onComplete, 0))
	}

	override fun dispatchDraw(canvas: Canvas) {
		val childCount = getChildCount()
		// Borders are painted before super.dispatchDraw, so they sit under the field text; every
		// child is cast to CodeNumberFieldView, which holds as long as only setFieldCount adds
		// children.
		for (i in 0 until childCount) {
			val field = getChildAt(i) as CodeNumberFieldView
			val focusTarget = if (field.isFocused) 1.0f else null
			val focused = focusTarget ?: 0.0f
			// This runs every frame, but animateSpring returns early when the target is unchanged,
			// so the focus spring only gets a new force when focus changes.
			CodeNumberFieldView.animateSpring(field.focusSpring, focused * 100.0f)
			// Border color blends from idle to focused, then error, then success.
			val baseColor = ColorMath.withAlpha(getColor("app_secondary"), 0.5f)
			val primaryColor = getColor("app_primary")
			val focusedColor = ColorBlend.blend(field.focusProgress, baseColor, primaryColor)
			val errorColor = getColor("app_error")
			val errorBlended = ColorBlend.blend(field.errorProgress, focusedColor, errorColor)
			val successColor = getColor("app_success")
			val finalColor = ColorBlend.blend(field.successProgress, errorBlended, successColor)
			val strokePaint = borderPaint
			strokePaint.setColor(finalColor)
			val strokeWidth = DensityUtils.dpToPxInt(1).toFloat()
			var inset = strokeWidth
			// A focusScale above 1 shrinks the inset so the border grows outward: with 1 dp = 3 px
			// and focusScale 1.5, inset = 3 - max(0, 0.5 * 3) = 1.5 px, while values at or below 1
			// leave it at the stroke width.
			if (field.focusScale != 0.0f) {
				val scaledWidth = DensityUtils.dpToPxInt(1).toFloat()
				inset = strokeWidth - Math.max(0.0f, (field.focusScale - 1.0f) * scaledWidth)
			}
			val radius = DensityUtils.dpToPxInt(12).toFloat()
			canvas.drawRoundRect(field.left + inset, field.top + inset, field.right - inset, field.bottom - inset, radius, radius, strokePaint)
		}
		super.dispatchDraw(canvas)
	}

	override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
		// The field is clipped 1 dp inside its bounds and moved by enterProgress: a completed
		// field scales from 0.5 to 1 and fades in, any other slides up from one field height
		// below. At progress 0.4 a completed field gets scale 0.7 and alpha 0.4, and a 48 px
		// uncompleted one is drawn 28.8 px lower.
		if (child is CodeNumberFieldView) {
			canvas.save()
			val progress = child.enterProgress
			canvas.clipRect(
				child.x + DensityUtils.dpToPxInt(1),
				child.y + DensityUtils.dpToPxInt(1),
				child.x + child.measuredWidth - DensityUtils.dpToPxInt(1),
				child.y + child.measuredHeight - DensityUtils.dpToPxInt(1)
			)
			if (child.isCompleted) {
				val scale = progress * 0.5f + 0.5f
				child.setAlpha(progress)
				canvas.scale(scale, scale, child.x + child.measuredWidth / 2.0f, child.y + child.measuredHeight / 2.0f)
			} else {
				child.setAlpha(1.0f)
				canvas.translate(0.0f, (1.0f - progress) * child.measuredHeight)
			}
			super.drawChild(canvas, child, drawingTime)
			canvas.restore()
			// The previous text is drawn fading and scaling out while exitProgress runs.
			if (child.exitProgress < 1.0f) {
				canvas.save()
				val scale = ToStringHelper.interpolate(1.0f, child.exitProgress, 0.5f, 0.5f)
				child.paint.setAlpha(((1.0f - child.exitProgress) * 255).toInt())
				canvas.scale(scale, scale, child.x + child.measuredWidth / 2.0f, child.y + child.measuredHeight / 2.0f)
				canvas.drawText(child.displayText, child.x + child.measuredWidth / 2.0f, (child.y + child.measuredHeight / 2) - ((child.paint.descent() + child.paint.ascent()) / 2), child.paint)
				canvas.restore()
			}
			return true
		}
		return super.drawChild(canvas, child, drawingTime)
	}

	override fun getColor(key: String): Int {
		return ThemeColors.getColor(this, key)
	}
}
