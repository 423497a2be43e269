/*
 * Provides an outlined, rounded text field with a round send button that forwards the typed text
 * to a web page as a DOM event. Call attach with the target WebView before sending; until then
 * webView is null and sendInputMessage does nothing. A button press clears the field and passes
 * its content on. sendInputMessage wraps the text in a JSON detail object and runs a script that
 * dispatches a CustomEvent named lanlerexMessage on the page's window.
 */
package com.mimezo.ui.discover.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.webkit.WebView
import android.widget.ImageView
import com.mimezo.messenger.R
import com.mimezo.ui.ActionBar.Material3
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.EditTextBoldCursor
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.isRtl
import org.json.JSONObject

class DiscoverNativeInputView constructor(
    context: Context ,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    /**
     * Target of sendInputMessage; only attach sets it.
     */
    private var webView: WebView? = null

    /**
     * One-line plain text field with no background or padding of its own, so the outlined
     * container and the layout margins set its look; the hint uses the foreground color at 40%
     * opacity.
     */
    val editTextView = EditTextBoldCursor(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setTextColor(Theme.getColor("app_onBackground"))
        background = null
        maxLines = 1
        setLines(maxLines)
        gravity = gravity
        setSingleLine(true)
        setHintText(getString(R.string.DiscoverNativeInputHint))
        setHintColor(getThemedColor("app_onBackground").colorWithOpacityFloat(0.4f))
        setPadding(0, 0, 0, 0)
    }

    val buttonView = ImageView(context).apply {
        background = Theme.createSimpleSelectorRoundRectDrawable(
            34.dp,
            getThemedColor("app_primaryInverse"),
            Material3.getPressedColor("app_primaryInverse", resourcesProvider)
        )
        isClickable = true
        setImageResource(R.drawable.ic_arrow_chevron_small_right_8)
        // MULTIPLY tints the chevron icon with the onSurface color.
        colorFilter = PorterDuffColorFilter(getThemedColor("app_onSurface"), PorterDuff.Mode.MULTIPLY)

        setPadding(10.dp, 10.dp, 10.dp, 10.dp)

        // Clears the field and sends the text it held to the attached page.
        setOnClickListener {
            val text = editTextView.text
            editTextView.setText("")
            sendInputMessage(text.toString())
        }
    }

    init {

        background = Theme.createOutlinedRoundRectDrawable(
            22.dp,
            Theme.getColor("app_onPrimary"),
            1.dp,
            Theme.getColor("app_primaryContainer")
        )

        // The end margin of 12dp plus the 34dp button width keeps the text from running under the
        // button; isRtl picks which side is the start.
        addView(
            editTextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (if (isRtl) Gravity.RIGHT else Gravity.LEFT) or Gravity.CENTER_VERTICAL,
                12.dp,
                0,
                12.dp + 34.dp,
                0
            )
        )

        // A 34dp button pinned to the end edge with an 8dp margin and centered vertically.
        addView(
            buttonView,
            createFrame(34.dp, 34.dp, Gravity.END or Gravity.CENTER_VERTICAL, 0, 0, 8.dp, 0)
        )
    }

    fun attach(webView: WebView) {
        this.webView = webView
    }

    /**
     * Example: message hi builds the script window.dispatchEvent(new
     * CustomEvent("lanlerexMessage", {"detail":{"kind":"input_message","content":"hi"}})); and the
     * page reads the object from event.detail. JSONObject escapes quotes in the message, and with
     * a null message put drops the content key.
     */
    fun sendInputMessage(message: String?) {
        val json = JSONObject().apply {
            put("detail", JSONObject().apply {
                put("kind", "input_message")
                put("content", message)
            })
        }
        // No result callback is passed, so the script's return value is ignored.
        webView?.evaluateJavascript("window.dispatchEvent(new CustomEvent(\"lanlerexMessage\", $json));",null)
    }

    companion object
}
