/*
 * Lays out a horizontal row of one-character code fields, draws a rounded outline behind each
 * field, and animates digits as they enter and leave. The outline color blends focus, error and
 * success progress in that order of priority. Input arrives through hardware key events, the
 * per-field text watcher or clipboard paste. Each path puts one character into each field, moves
 * focus forward and calls the filled listener once the digit count equals the field count. Two
 * flags block re-entrant edits and repeated fill callbacks until shakeError or a non-paste setText
 * clears them. setInputType takes effect only for fields created by a later setNumbersCount that
 * changes the count.
 */
package com.mimezo.ui.auth.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.graphics.ColorUtils

import com.mimezo.PhoneFormat.PhoneFormat
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.shakeViewSpring
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.utils.withOpacityFloat

open class CodeFieldContainerView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : LinearLayout(context), Themable {
    /**
     * Sizes are in dp and converted when the fields are added. The gap is split in half on each
     * side of a field.
     */
    enum class Type(val width: Int, val height: Int, val gapSize: Int) {
        Passcode(50, 48, 16),
        Default(37, 48, 16)
    }

    private val _fields = ArrayList<CodeNumberFieldView>()

    val fields: List<CodeNumberFieldView>
        get() = _fields

    private var inputType = InputType.TYPE_CLASS_NUMBER

    private var onFilledDelegate: ((String) -> Unit)? = null

    /**
     * Only fields that exist when the value changes are updated.
     */
    var interactionEnabled = true
        set(value) {
            if (field == value) return
            field = value

            fields.forEach {
                it.interactionEnabled = value
            }
        }

    /**
     * Set while a multi-character entry is being spread across fields and after the code is
     * reported as filled. While it is set, the text watcher, key handler and paste path ignore
     * input.
     */
    private var ignoreOnTextChange = false
    /**
     * Makes sure the filled listener fires only once per entry.
     */
    private var ignoreFillCallback = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1.dpf

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun dispatchDraw(canvas: Canvas) {
        for (i in 0 until childCount) {
            // The cast assumes every child is a CodeNumberFieldView, which holds as long as
            // setNumbersCount is the only place that adds views.
            val field = getChildAt(i) as CodeNumberFieldView
            // Requesting the animation on each draw keeps the focus progress moving toward 1 for
            // the focused field and toward 0 for the others.
            field.animateFocusedProgress(field.isFocused.then(1f) ?: 0f)
            // The blends stack so that success overrides error, and error overrides focus. For
            // example, errorProgress 1 with successProgress 0 gives the pure error color, whatever
            // the focus state.
            paint.color = ColorUtils.blendARGB(
                ColorUtils.blendARGB(
                    ColorUtils.blendARGB(
                        getThemedColor("app_secondary").withOpacityFloat(0.5f),
                        getThemedColor("app_primary"),
                        field.focusedProgress
                    ),
                    getThemedColor("app_error"),
                    field.errorProgress
                ),
                getThemedColor("app_success"),
                field.successProgress
            )
            // The inset is 1dp at rest and shrinks as successScaleProgress rises above 1, so the
            // outline grows. For example, 1.5 gives an inset of 1dp - 0.5dp = 0.5dp.
            val delta = 1.dpf - kotlin.math.max(
                0f,
                1.dpf * (field.successScaleProgress - 1f)
            )
            canvas.drawRoundRect(
                field.left + delta,
                field.top + delta,
                field.right - delta,
                field.bottom - delta,
                12.dpf,
                12.dpf,
                paint
            )
        }

        super.dispatchDraw(canvas)
    }

    override fun drawChild(canvas: Canvas, view: View?, l: Long): Boolean {
        if (view is CodeNumberFieldView) {
            canvas.save()
            val enterProgress = view.enterAnimation
            // Clipping 1dp inside the field keeps entering and leaving digits from painting over
            // the outline.
            canvas.clipRect(
                view.x + 1.dpf,
                view.y + 1.dpf,
                view.x + view.measuredWidth - 1.dpf,
                view.y + view.measuredHeight - 1.dpf
            )

            // In replace mode the new digit grows from half size to full while fading in.
            // Otherwise it slides up from one full field height below, where the clip hides it, to
            // its resting place.
            if (view.replaceCurrentDigit) {
                val scale = 0.5f + enterProgress * 0.5f
                view.alpha = enterProgress
                canvas.scale(
                    scale,
                    scale,
                    view.x + view.measuredWidth / 2f,
                    view.y + view.measuredHeight / 2f
                )
            } else {
                view.alpha = 1f
                canvas.translate(
                    0f,
                    view.measuredHeight * (1f - enterProgress)
                )
            }

            super.drawChild(canvas, view, l)
            canvas.restore()

            // The previous digit shrinks and fades out on top of the new one
            if (view.exitAnimation < 1f) {
                canvas.save()
                // As exitAnimation goes from 0 to 1, the scale goes from 1 to 0.5 and the alpha
                // from 255 to 0. At 0.5, for example, the scale is 0.75 and the alpha is 127.
                val scale = (1f - view.exitAnimation) * 0.5f + 0.5f
                view.paint.alpha = (255 * (1f - view.exitAnimation)).toInt()
                canvas.scale(
                    scale,
                    scale,
                    view.x + view.measuredWidth / 2f,
                    view.y + view.measuredHeight / 2f
                )
                // Subtracting half of descent plus ascent centers the glyphs vertically around the
                // field's middle.
                canvas.drawText(
                    view.lastVisibleText,
                    view.x + view.measuredWidth / 2f,
                    view.y + view.measuredHeight / 2 - (view.paint.descent() + view.paint.ascent()) / 2f,
                    view.paint
                )
                canvas.restore()
            }
            // The field is reported as drawn whatever super.drawChild returned.
            return true
        }

        return super.drawChild(canvas, view, l)
    }

    /**
     * Clearing both flags first makes the fields accept input again. Every field is emptied and
     * turned red, and focus goes back to the first field, which assumes at least one field exists.
     * From the shake's callback, after a further 150 ms, the error fades and function runs.
     */
    fun shakeError(function: (() -> Unit)? = null) {
        ignoreOnTextChange = false
        ignoreFillCallback = false

        fields.forEach {
            it.setText("")
            it.animateErrorProgress(1f)
        }

        fields[0].requestFocus()
        shakeViewSpring(10f) {
            runOnUiThread(150L) {
                fields.forEach { it.animateErrorProgress(0f) }
                function?.invoke()
            }
        }
    }

    /**
     * Fields are rebuilt only when the count changes. With the same count they are only cleared,
     * so a new type or input type is not applied to them.
     */
    fun setNumbersCount(count: Int, type: Type) {
        if (_fields.size != count) {
            removeAllViews()
            _fields.clear()
            for (i in 0 until count) {
                val cell = CodeNumberFieldView(context, inputType).apply {
                    setTextColor(getThemedColor("app_onBackground"))
                    imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    setMaxLines(1)
                    typeface = typefaceMedium()
                    gravity = Gravity.CENTER

                    setOnClipboardPasteListener {
                        // Pasted text is routed through the container so it can be spread across
                        // fields from the focused one.
                        this@CodeFieldContainerView.setText(it, true)
                    }
                    // The loop index is captured so each field's handlers know their own position.
                    setOnKeyEventListener { dispatchFieldKeyEvent(it, i) }
                    addTextChangedListener(
                        makeTextWatcher(onAfterTextChanged = { _, editable ->
                            onFieldTextChanged(editable, i)
                        })
                    )
                    // The keyboard's Next action reports the current code even when some fields
                    // are still empty.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            onFilledDelegate?.invoke(code)
                            true
                        } else {
                            false
                        }
                    }
                }
                // With a 16dp gap each side gets 8dp, so neighbors end up 16dp apart.
                addView(
                    cell,
                    createLinear(
                        type.width.dp,
                        type.height.dp,
                        1,
                        type.gapSize.dp / 2,
                        0,
                        type.gapSize.dp / 2
                    )
                )
                _fields.add(cell)
            }
        } else {
            _fields.forEach {
                it.setText("")
            }
        }
    }

    fun setInputType(inputType: Int) {
        this.inputType = inputType
    }

    fun setOnCodeFilledListener(listener: (String) -> Unit) {
        onFilledDelegate = listener
    }

    /**
     * Keeps only the digits of each field, so the result can be shorter than the field count when
     * fields are empty or hold other characters.
     */
    val code: String
        get() {
            if (_fields.isEmpty()) {
                return ""
            }

            val result = StringBuilder()
            _fields.forEach {
                result.append(PhoneFormat.stripExceptNumbers(it.text.toString()))
            }

            return result.toString()
        }

    fun setText(code: String) {
        setText(code, false)
    }

    /**
     * A normal call clears both flags and writes from the first field. A paste is dropped while
     * input is locked and otherwise starts at the focused field, or at 0 if none is focused. With
     * 6 fields, focus on field 4 and "123", count = min(6, 7) = 6, so fields 4 and 5 get "1" and
     * "2" and "3" is dropped. Each write triggers that field's text watcher.
     */
    fun setText(code: String, fromPaste: Boolean) {
        var currentPosition = 0
        if (!fromPaste) {
            ignoreOnTextChange = false
            ignoreFillCallback = false
        } else {
            if (ignoreOnTextChange) return

            for (i in _fields.indices) {
                if (_fields[i].isFocused) {
                    currentPosition = i
                    break
                }
            }
        }
        val count = kotlin.math.min(_fields.size, currentPosition + code.length)
        for (i in currentPosition until count) {
            _fields[i].setText(code[i - currentPosition].toString())
        }
    }

    private fun dispatchFieldKeyEvent(event: KeyEvent, currentPosition: Int): Boolean {
        // Returning false leaves the back key, and any key while input is locked, to default
        // handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK || ignoreOnTextChange) {
            return false
        }

        if (event.action != KeyEvent.ACTION_UP) {
            // Only key-up events are acted on. Other actions are consumed only when the container
            // itself has focus.
            return isFocused
        }

        // Delete on a filled field clears it in place with the exit animation, and focus stays on
        // it.
        if (event.keyCode == KeyEvent.KEYCODE_DEL && _fields[currentPosition].length() == 1) {
            _fields[currentPosition].startExitAnimation()
            _fields[currentPosition].setText("")
        } else if (event.keyCode == KeyEvent.KEYCODE_DEL && _fields[currentPosition].length() == 0 && currentPosition > 0) {
            _fields[currentPosition - 1].setSelection(_fields[currentPosition - 1].length())
            _fields.take(currentPosition)
                .forEachIndexed { index, field ->
                    if (index == currentPosition - 1) {
                        field.requestFocus()
                    } else {
                        field.clearFocus()
                    }
                }

            _fields[currentPosition - 1].startExitAnimation()
            _fields[currentPosition - 1].setText("")
        } else if (event.keyCode >= KeyEvent.KEYCODE_0 && event.keyCode <= KeyEvent.KEYCODE_9) {
            val text = (event.keyCode - KeyEvent.KEYCODE_0).toString()
            if (_fields[currentPosition].length() > 0) {
                _fields[currentPosition].startExitAnimation()
            }
            _fields[currentPosition].setText(text)
            val nextId = currentPosition + 1
            if (nextId == _fields.size) {
                val filledCode = code
                if (filledCode.length == _fields.size && !ignoreFillCallback) {
                    ignoreOnTextChange = true
                    ignoreFillCallback = true
                    onFilledDelegate?.invoke(filledCode)
                }
            } else {
                _fields[nextId].requestFocus()
            }
        }

        return true
    }

    /**
     * Runs after any field's text changes. When several characters land in one field, the first
     * stays and the rest go into the following fields with the watcher suppressed. For example,
     * with 6 fields and "4821" entered in field 2, maxIndex = min(4, 4) = 4, so fields 2 to 5 get
     * 4, 8, 2 and 1, and position ends at 5.
     */
    private fun onFieldTextChanged(editable: Editable, i: Int) {
        var position = i
        if (ignoreOnTextChange) return

        val l = editable.length
        if (l >= 1) {
            // Several characters in one field are spread over the following fields
            if (l > 1) {
                var str = editable.toString()
                ignoreOnTextChange = true
                val maxIndex = kotlin.math.min(_fields.size - position, l)
                for (a in 0 until maxIndex) {
                    if (a == 0) {
                        editable.replace(0, l, str.substring(a, a + 1))
                    } else {
                        position++
                        _fields[position].setText(
                            str.substring(
                                a,
                                a + 1
                            )
                        )
                    }
                }
                ignoreOnTextChange = false
            }
            // Focus moves to the field after the last one written, with the cursor at its end,
            // unless the last field was reached.
            if (position != _fields.size - 1) {
                _fields[position + 1].setSelection(_fields[position + 1].length())
                _fields[position + 1].requestFocus()
            }
            // When the code is complete, both flags lock further input and the listener gets the
            // code once, until shakeError or a non-paste setText unlocks it.
            if (position == _fields.size - 1 || position == _fields.size - 2 && l >= 2) {
                if (code.length == _fields.size && !ignoreFillCallback) {
                    ignoreFillCallback =
                        true
                    ignoreOnTextChange =
                        true
                    onFilledDelegate?.invoke(
                        code
                    )
                }
            }
        }
    }

    companion object
}
