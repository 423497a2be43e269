/*
 * Puts a CodeFieldView, a row of input fields for a code, inside a FrameLayout and offers a small
 * API over it. Any text change in any field calls the change callback, and a filled code is passed
 * to the filled callback. Both callbacks are read when they fire, so they can be set after
 * construction. animateSuccessAndExecute highlights the fields one after another, then clears them
 * and runs the completion.
 */
package com.mimezo.ui.auth.views

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.hideKeyboard
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.runOnUiThread

class CodeFieldCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    private val codeFieldView: CodeFieldView
    /**
     * Events that arrive before a listener is set are dropped through the ?. calls.
     */
    private var onCodeChangedDelegate: (() -> Unit)? = null
    private var onFilledDelegate: ((String) -> Unit)? = null

    init {
        codeFieldView = CodeFieldView(context)
        for (field in codeFieldView.fields) {
            // Watches only the fields that exist at construction; setLength registers its own.
            field.addTextChangedListener(makeTextWatcher({ _, _ ->
                onCodeChangedDelegate?.invoke()
            }))
        }
        codeFieldView.setOnCodeFilledListener { s ->
            onFilledDelegate?.invoke(s)
        }

        addView(codeFieldView)
    }



    fun setInteractionEnabled(flag: Boolean) {
        codeFieldView.interactionEnabled = flag
    }

    fun animateError(completionRunnable: (() -> Unit)? = null) {
        codeFieldView.shakeError(completionRunnable)
    }

    fun setCode(text: String) {
        codeFieldView.setText(text)
    }

    fun getCode(): String {
        return codeFieldView.code
    }

    fun setOnFilledListener(listener: (String) -> Unit) {
        onFilledDelegate = listener
    }

    fun setOnChangedListener(listener: () -> Unit) {
        onCodeChangedDelegate = listener
    }

    fun setLength(length: Int) {
        // A length of 0 falls back to 5 fields.
        codeFieldView.setNumbersCount(
            if (length == 0) 5 else length,
            CodeFieldContainerView.Type.Default
        )
        // Fields made by setNumbersCount get watchers here, so a change listener set later still
        // fires.
        for (field in codeFieldView.fields) {
            field.addTextChangedListener(makeTextWatcher({ _, _ ->
                onCodeChangedDelegate?.invoke()
            }))
        }
    }

    fun animateSuccessAndExecute(completion: () -> Unit) {
        // With system animations off, the completion runs at once and no field is highlighted.
        if (!isSystemAnimationsEnabled()) {
            completion()
            return
        }

        val fields = codeFieldView.fields

        // Each field starts 75 later than the one before it; with 6 fields the starts are 0, 75,
        // …, 375.
        fields.forEachIndexed { index, _ ->
            runOnUiThread(75L * index) {
                fields[index].animateSuccessProgress(1f)
            }
        }

        // Runs 400 after the last start slot: for 6 fields that is 850, when all highlights are
        // cleared and then the completion runs.
        runOnUiThread(75L * fields.size + 400) {
            fields.forEach {
                it.animateSuccessProgress(0f)
            }

            completion()
        }
    }

    fun focus() {
        val fields = codeFieldView.fields
        for (i in fields.indices) {
            val field = fields[i]
            // Focuses the first empty field, or the last field if all are filled. With 5 fields
            // and two digits entered, index 2 gets focus and the keyboard.
            if (field.text.toString().isEmpty() || i == fields.size - 1) {
                field.requestFocus()
                AndroidUtilities.showKeyboard(field)
                break
            }
        }
    }

    fun removeFocus() {
        for (field in codeFieldView.fields) {
            // Only the first focused field found is handled.
            if (field.hasFocus()) {
                hideKeyboard(field)
                field.clearFocus()
                break
            }
        }
    }

    fun setInputType(inputType: Int) {
        codeFieldView.setInputType(inputType)
    }

    inner class CodeFieldView(context: Context) : CodeFieldContainerView(
        context,
        resourcesProvider
    ) {
        private var moveAnimator: ValueAnimator? = null

        override fun onDetachedFromWindow() {
            // The animator is canceled and released when the view leaves the window.
            moveAnimator?.cancel()
            moveAnimator = null
            super.onDetachedFromWindow()
        }
    }
}
