package com.mimezo.ui.framework.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.makeTextWatcher
import com.mimezo.ui.framework.utils.performHapticFeedback
import com.mimezo.ui.framework.utils.shakeViewSpring
import com.mimezo.ui.framework.utils.showKeyboard
import java.util.concurrent.atomic.AtomicReference

/**
 * [OutlineEditText] wraps an [EditText] in an outlined container and can show an error message below it.
 */
open class OutlineEditText constructor(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider? = null,
) : OutlineContainerView(context, resourcesProvider) {

    private var onFocusChangedDelegate: ((Boolean) -> Unit)? = null

    val attachedEditText = EditText(context)
    private val errorTextView = AppTextView(context)

    override val useCenter: Boolean
        get() = attachedEditText.length() == 0 && attachedEditText.hint.isNullOrEmpty()

    /**
     * The text of the attached EditText.
     */
    var text: String
        get() = attachedEditText.text.toString()
        set(value) {
            attachedEditText.setText(value)
        }

    /** Sets the label drawn on the outline; null clears it. */
    fun setHintText(hint: CharSequence?) {
        hintText = hint?.toString().orEmpty()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (errorTextView.isVisible) {
            // Measured after super so its height can be added to the field's. For example, a 56px
            // field with 20px of error text measures 76px tall.
            measureChildWithMargins(errorTextView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // The error height is reported here and reset to 0 when hidden, so no stale offset
            // remains after the error goes away.
            extraBottomDrawOffset = errorTextView.measuredHeight
            setMeasuredDimension(
                measuredWidth,
                measuredHeight + errorTextView.measuredHeight,
            )
        } else {
            extraBottomDrawOffset = 0
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (errorTextView.isVisible) {
            // The error text is moved directly under the edit text, replacing the vertical
            // position that super.onLayout gave it. Its left and right are kept.
            val editTextBottom = attachedEditText.bottom
            val height = errorTextView.measuredHeight
            errorTextView.layout(
                errorTextView.left,
                editTextBottom,
                errorTextView.right,
                editTextBottom + height,
            )
        }
    }

    override fun animateSelection(progress: Float, animated: Boolean) {
        // While forced selected, focus changes never move the selection state.
        if (forceAlwaysSelected) return
        // The spring runs only while the label sits centred, which means empty text and no hint,
        // or forced. Otherwise the progress, stroke and colour are applied at once.
        val forcedCenter = useCenter || forceUseCenter
        if (animated && forcedCenter) {
            animateSpring(selectionSpring, progress)
        } else {
            setSelectionProgress(progress)
            updateOutlineStroke()
            updateColor()
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android Q or 10
            // The tint is applied only when the platform cursor is an InsetDrawable. The getter
            // exists from API 29, hence the Q check.
            if (attachedEditText.textCursorDrawable is InsetDrawable) {
                val cursorDrawable = attachedEditText.textCursorDrawable
                cursorDrawable?.colorFilter = PorterDuffColorFilter(
                    getThemedColor("app_onBackground"),
                    PorterDuff.Mode.SRC_ATOP,
                )
                // Set again so the tinted drawable is the one the field uses.
                attachedEditText.setTextCursorDrawable(cursorDrawable)
            }
        }
        attachedEditText.apply {
            // IME_FLAG_NO_EXTRACT_UI stops the full-screen extract editor, which would hide the
            // outline in landscape.
            imeOptions =
                EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            maxLines = 4
            inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            setOnFocusChangeListener { _, hasFocus ->
                onFocusChangedDelegate?.invoke(hasFocus)
                // Focus drives the outline selection: 1 when focused, 0 otherwise.
                animateSelection(if (hasFocus) 1f else 0f)
            }
            // Without a background, only the container's outline frames the text.
            background = null
            setTextColor(getThemedColor("app_onBackground"))
            gravity = Gravity.TOP or (if (isRtl()) Gravity.RIGHT else Gravity.LEFT)
            // The end side keeps 48dp free, mirrored for RTL, so a button placed there by a
            // subclass does not overlap the text.
            setPadding(
                if (isRtl()) getDp(48) else getDp(16),
                getDp(16),
                if (isRtl()) getDp(16) else getDp(48),
                getDp(16),
            )
        }
        addView(attachedEditText)

        errorTextView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(this.getThemedColor("app_error"))
            isVisible = false
            setPadding(getDp(16), getDp(2), getDp(16), 0)
        }
        addView(errorTextView)
    }

    /**
     * Sets an action listener for the "Done" action.
     * @param onActionDone The listener to set.
     */
    fun setOnActionDone(onActionDone: () -> Unit) {
        // Replaces any earlier editor action listener. Other actions return false and keep their
        // default handling.
        attachedEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onActionDone()
                return@setOnEditorActionListener true
            }
            false
        }
    }


    /**
     * Sets an action listener for the "Next" action.
     * @param onActionNext The listener to set.
     */
    fun setOnActionNext(onActionNext: () -> Unit) {
        // Switches the IME action to Next, overriding the Done set in init.
        attachedEditText.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        attachedEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onActionNext()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Sets an OnEditorActionListener to listen for editor actions.
     * @param listener The listener to set.
     */
    fun setOnEditorActionListener(listener: (Int) -> Boolean) {
        // Replaces any listener set by setOnActionDone or setOnActionNext.
        attachedEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener listener(actionId)
        }
    }

    /**
     * Sets a listener for focus changes of the attached EditText.
     * @param listener The listener to set.
     */
    fun setOnFocusChangedListener(listener: (hasFocus: Boolean) -> Unit) {
        onFocusChangedDelegate = listener
    }

    /**
     * Focuses on the end of the text in the attached EditText.
     */
    fun focusOnEnd() {
        attachedEditText.requestFocus()
        attachedEditText.setSelection(attachedEditText.text.length)
    }

    /**
     * Removes focus from the attached EditText.
     */
    fun removeFocus() {
        attachedEditText.clearFocus()
    }

    /**
     * Opens the keyboard for the attached EditText.
     */
    fun openKeyboard() {
        showKeyboard(attachedEditText)
    }

    /**
     * The input type of the attached EditText.
     */
    var inputType: Int
        get() = attachedEditText.inputType
        set(value) {
            attachedEditText.inputType = value
        }

    /**
     * The IME options of the attached EditText.
     */
    var imeOptions: Int
        get() = attachedEditText.imeOptions
        set(value) {
            attachedEditText.imeOptions = value
        }

    /**
     * Shakes the field; when [hideOnTextChanged] is set, the error state is shown and cleared
     * after a timeout or on the next text change.
     */
    fun animateShakingError(
        hideOnTextChanged: Boolean,
        onShaked: (() -> Unit)? = null,
        onHidden: (() -> Unit)? = null,
    ) {
        performHapticFeedback(this)
        shakeViewSpring(getDpf(3.5f))
        if (hideOnTextChanged) {
            val tag = R.id.timeout_callback
            // The tag holds the timeout from an earlier shake. Cancelling it stops that older
            // timeout from clearing the error state that this call shows.
            val id = getTag(tag) as? Runnable
            if (id != null) removeCallbacks(id)
            // The watcher is built before the timeout runnable, so it reaches that runnable
            // through this holder. A text change can then run it at once instead of waiting for
            // the delay.
            val runnableRef = AtomicReference<Runnable?>()
            val watcher = makeTextWatcher(
                onTextChanged = { textWatcher, _ ->
                    attachedEditText.post {
                        attachedEditText.removeTextChangedListener(textWatcher)
                        val runnable = runnableRef.get()
                        if (runnable != null) {
                            // The pending delayed run is dropped and the timeout runs now. The
                            // error then clears on the first edit, with the same cleanup as the
                            // timeout.
                            attachedEditText.removeCallbacks(runnable)
                            runnable.run()
                        }
                    }
                },
            )
            onShaked?.invoke()
            animateError(1f)
            val runnable = Runnable {
                animateError(0f)
                onHidden?.invoke()
                setTag(tag, null)
                attachedEditText.post {
                    attachedEditText.removeTextChangedListener(watcher)
                }
            }
            runnableRef.set(runnable)
            // The error state clears by itself after 2000 ms if nothing is typed.
            postDelayed(runnable, 2000)
            // Stored so the next call can find and cancel this timeout.
            setTag(tag, runnable)
            attachedEditText.addTextChangedListener(watcher)
        }
    }

    /**
     * Marks the hosted text field as invalid.
     * @param shouldSubscribeForChanges Whether to subscribe for changes to the text field to clear the invalid state.
     * */
    fun markAsInvalid(shouldSubscribeForChanges: Boolean) {
        animateError(1f)
        if (shouldSubscribeForChanges) {
            // Each call adds a watcher that clears the error after the next edit and then removes
            // itself.
            attachedEditText.addTextChangedListener(
                makeTextWatcher(
                    onAfterTextChanged = { watcher, _ ->
                        attachedEditText.post {
                            animateError(0f)
                            attachedEditText.removeTextChangedListener(watcher)
                        }
                    },
                ),
            )
        }
    }

    /**
     * Shows an error message below the field.
     * @param errorText The error message to display.
     * */
    fun showError(errorText: String) {
        // A blank message is ignored and leaves the current error state as it is.
        if (errorText.isBlank()) return
        errorTextView.text = errorText
        errorTextView.isVisible = true
        animateError(1f)
        // Needed because the measured height grows by the error text.
        requestLayout()
        // Each call adds its own watcher. Each one removes itself after the first text change.
        attachedEditText.addTextChangedListener(
            makeTextWatcher(
                onTextChanged = { watcher, _ ->
                    attachedEditText.post {
                        errorTextView.isVisible = false
                        animateError(0f)
                        attachedEditText.removeTextChangedListener(watcher)
                    }
                },
            ),
        )
    }

    /** Shows the field as invalid, or as valid again, animated. */
    fun setInvalidAnimated(invalid: Boolean) = animateError(if (invalid) 1f else 0f)

    /**
     * Hides the error message.
     * */
    fun hideError() {
        errorTextView.isVisible = false
        animateError(0f)
        requestLayout()
    }

    companion object
}
