/*
 * A password field built on OutlineEditText: input starts masked with no suggestions, and an eye
 * button in the top end corner switches between masked and visible password input. A text watcher
 * shows the button once the field has text and hides it when the field empties. The button's click
 * handler owns isPasswordShown, and the watcher reads it to put the field back to masked before
 * hiding the button.
 */
package com.mimezo.ui.framework.views

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.createRippleDrawable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.setVisibilityAnimated

class PasswordOutlineEditText(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?,
) : OutlineEditText(context, resourcesProvider) {

    /**
     * True while the password is shown as plain text; only the eye button's click handler changes
     * it.
     */
    private var isPasswordShown = false
    val eyeButton = ImageView(context).apply {
        setImageResource(R.drawable.ic_eye_open_filled_24)
        setColorFilter(getThemedColor("app_outline"))
        background = createRippleDrawable(getThemedColor("app_outline"))
        setVisibilityAnimated(false, 0.1f, false)
        setOnClickListener {
            isPasswordShown = !isPasswordShown
            val additionalInputType = if (isPasswordShown) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the cursor, so the selection is saved here and restored
            // right after.
            val selectionStart = attachedEditText.selectionStart
            val selectionEnd = attachedEditText.selectionEnd
            attachedEditText.inputType =
                additionalInputType or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            attachedEditText.setSelection(selectionStart, selectionEnd)
            this.setColorFilter(
                getThemedColor(if (isPasswordShown) "app_primary" else "app_outline"),
            )
        }
    }

    init {
        attachedEditText.apply {
            // Starts masked, so a fresh field and an emptied field look the same.
            inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod.getInstance()
            addTextChangedListener(
                makeTextWatcher(
                    onAfterTextChanged = { _, editable ->
                        if (TextUtils.isEmpty(editable) && eyeButton.visibility != View.GONE) {
                            // If the text was visible, replaying the click flips the field back to
                            // masked and the icon back to the outline color. The next text typed
                            // then starts hidden.
                            if (isPasswordShown) {
                                eyeButton.callOnClick()
                            }
                            eyeButton.setVisibilityAnimated(false, 0.1f, true)
                        } else if (
                            !TextUtils.isEmpty(editable) &&
                            eyeButton.visibility != View.VISIBLE
                        ) {
                            eyeButton.setVisibilityAnimated(true, 0.1f, true)
                        }
                    },
                ),
            )
        }
        // Sits at the top end, inside the 48dp end padding the base class leaves beside the text.
        addView(
            eyeButton,
            createFrame(
                getDp(24),
                getDp(24),
                Gravity.END or Gravity.TOP,
                getDp(16),
                getDp(15),
                getDp(16),
                0,
            ),
        )
    }

    companion object
}
