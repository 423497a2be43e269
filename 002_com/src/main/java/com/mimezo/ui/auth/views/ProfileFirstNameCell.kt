/*
 * A first-name input built as a vertical stack: an outlined edit field with an alarm icon placed
 * inside its end edge, and a Required caption below whose colour follows the field's colour
 * changes. A single onFilledDelegate, set through setOnFilledListener, fires both when the
 * keyboard's Next action is pressed and whenever the field loses focus. animateError drives the
 * icon's visibility. scheduleKeyboardOpen focuses the field and raises the keyboard after a delay.
 */
package com.mimezo.ui.auth.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.showKeyboard
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.OutlineEditText

@SuppressLint("ViewConstructor")
class ProfileFirstNameCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    LinearLayout(context), Themable {
    val etFirstName: OutlineEditText
    /**
     * Null until setOnFilledListener is called, so events before that are dropped. A later call
     * replaces the earlier callback.
     */
    private var onFilledDelegate: (() -> Unit)? = null
    /**
     * There is no backing field: reads and writes go straight to the edit field.
     */
    var text: String
        get() = etFirstName.text
        set(value) {
            etFirstName.text = value
        }

        private val alarmView: AppCompatImageView

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = createLinear(MATCH_PARENT, WRAP_CONTENT)

        etFirstName = OutlineEditText(context, resourcesProvider).apply {
            attachedEditText.id = R.id.registerFirstNameView
            hintText = getString(R.string.FirstNameHint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            // Next is requested explicitly so the listener below receives IME_ACTION_NEXT. The
            // no-extract flag stops the keyboard from taking over the screen with a separate
            // full-screen editor.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
            attachedEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes Next, so the default focus move does not run and the
                    // callback decides what happens. Other actions return false and keep their
                    // default handling.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        onFilledDelegate?.invoke()
                        return true
                    }

                    return false
                }
            })
            // Every focus loss also fires the callback, so it may run after Next and again when
            // focus later leaves. The callback has to tolerate repeated calls.
            setOnFocusChangedListener { hasFocus ->
                if (!hasFocus) onFilledDelegate?.invoke()
            }
        }
        addView(etFirstName, createLinear(MATCH_PARENT, WRAP_CONTENT))

        val outlineColor =
            getThemedColor("app_outline")
        val errorColor =
            getThemedColor("app_error")

        // The caption starts in the outline colour and afterwards mirrors every colour the field
        // reports through its colour listener.
        addView(AppTextView(context).apply {
            id = R.id.requiredText
            setTextSize(14f)
            setTextColor(outlineColor)
            text = getString(R.string.Required)
            setPadding(14.dp, 0, 14.dp, 0)
        }.also { txtView ->
            etFirstName.setOnColorChangedListener(txtView::setTextColor)
        }, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.START or Gravity.TOP))

        // Starts GONE and is made visible only by the shake callback in animateError.
        alarmView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_alarm_circle_24)
            setColorFilter(errorColor)
            visibility = GONE
        }

        // Added into the edit field's own frame rather than this layout, so the 20dp icon overlays
        // the field's end edge with 14dp side margins.
        etFirstName.addView(
            alarmView,
            createFrame(20.dp, 20.dp, Gravity.END or Gravity.CENTER_VERTICAL, 14.dp, 0, 14.dp, 0)
        )
    }

    fun setOnFilledListener(callback: () -> Unit) {
        onFilledDelegate = callback
    }

    fun animateError() {
        // The alarm icon shows with the error state and hides again when the error clears, so it
        // is never left visible.
        etFirstName.animateShakingError(
            hideOnTextChanged = true,
            onShaked = { alarmView.isVisible = true },
            onHidden = { alarmView.isVisible = false }
        )
    }

    fun scheduleKeyboardOpen() {
        // Runs on the UI thread after a delay of 150. Focus and cursor are set first so that
        // showKeyboard targets a field that already has focus.
        runOnUiThread(150) {
            etFirstName.focusOnEnd()
            etFirstName.attachedEditText.showKeyboard()
        }
    }
}
