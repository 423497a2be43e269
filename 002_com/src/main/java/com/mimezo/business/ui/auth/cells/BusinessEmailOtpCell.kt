/*
 * Shows a row of code-entry fields above an error line, used to enter an email one-time code.
 * showError shakes the fields and fades the error in over 150 ms. It also schedules restoreAction
 * to fade the error out after 5 seconds. setCodeLength hooks every field so that any edit cancels
 * that timer and fades the error out at once. focus and removeFocus move keyboard focus into and
 * out of the fields. animateSuccessAndExecute plays a staggered success animation before running
 * its callback.
 */
package com.mimezo.business.ui.auth.cells

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.clicks.Theme
import com.mimezo.ui.auth.views.CodeFieldContainerView
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.cancelRunOnUiThread
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.hideKeyboard
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView

class BusinessEmailOtpCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : LinearLayout(context), Themable {

    private val otpView = CodeFieldContainerView(context, resourcesProvider)
    private val errorView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Error)
        gravity = Gravity.CENTER_HORIZONTAL
        // Starting invisible at alpha 0 keeps the error's layout space reserved, so the cell does
        // not jump when the error appears, and the first fade-in starts from transparent.
        isInvisible = true
        alpha = 0f
    }

    init {
        orientation = VERTICAL
        addView(otpView, createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(errorView, createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 0, 16.dp))
    }

    fun focus() {
        for (i in otpView.fields.indices) {
            val field = otpView.fields[i]
            // Focuses the first empty field, or the last field once all are filled. For example,
            // with 6 fields and the first three filled, index 3 gets focus and the keyboard.
            if (field.text.toString().isEmpty() || i == otpView.fields.size - 1) {
                field.requestFocus()
                AndroidUtilities.showKeyboard(field)
                break
            }
        }
    }

    fun removeFocus() {
        for (i in otpView.fields.indices) {
            val field = otpView.fields[i]
            // Only the first focused field is handled; the loop stops there after hiding the
            // keyboard.
            if (field.hasFocus()) {
                hideKeyboard(field)
                field.clearFocus()
                break
            }
        }
    }

    fun showError(text: String) {
        otpView.shakeError()
        errorView.text = text
        // The start action makes the view visible only when the fade begins, so it is never shown
        // at alpha 0 before animating.
        errorView.animate().alpha(1f).withStartAction { errorView.isVisible = true }.setDuration(150)
        runOnUiThread(5_000L, restoreAction)
    }

    private val restoreAction = Runnable {
        // The fade-out sets the view visible at the start, in case it was not, and INVISIBLE at
        // the end. It can be run directly or as the delayed timer.
        errorView.animate().alpha(0f).withStartAction {
            errorView.isVisible = true
        }.withEndAction {
            errorView.isInvisible = true
        }.setDuration(150)
    }

    fun setCodeLength(count: Int) {
        // Watchers are added to the fields that exist after setNumbersCount, so error clearing
        // covers only the fields present after this call.
        otpView.setNumbersCount(count, CodeFieldContainerView.Type.Default)
        for (i in otpView.fields.indices) {
            val textField = otpView.fields[i]
            textField.addTextChangedListener(makeTextWatcher({ _, _ ->
                if (errorView.isVisible && errorView.animate() != null) {
                    cancelRunOnUiThread(restoreAction)
                    restoreAction.run()
                }
            }))
        }
    }

    fun setOnCodeFilledListener(listener: (String) -> Unit) {
        otpView.setOnCodeFilledListener(listener)
    }

    fun animateSuccessAndExecute(action: () -> Unit) {
        if (isSystemAnimationsEnabled()) {
            val fields = otpView.fields

            // Field i starts its success animation at i × 75 ms. With 6 fields the starts are 0,
            // 75, …, 375 ms, and the reset plus the action run at 6 × 75 + 400 = 850 ms.
            fields.forEachIndexed { i, editText ->
                runOnUiThread(i * 75L) {
                    editText.animateSuccessProgress(1f)
                }
            }

            runOnUiThread((fields.size * 75L) + 400L) {
                fields.forEach { editText ->
                    editText.animateSuccessProgress(0f)
                }
                action.invoke()
            }
        } else {
            // With system animations off, the action runs at once and nothing is animated.
            action.invoke()
        }
    }
}
