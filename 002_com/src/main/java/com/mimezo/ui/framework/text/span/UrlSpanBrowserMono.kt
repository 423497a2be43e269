package com.mimezo.ui.framework.text.span

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.browser.Browser
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.TextStyleSpan
import com.mimezo.ui.framework.utils.dpf

import java.util.Locale

class UrlSpanBrowserMono(
    url: String?,
    @JvmField val run: TextStyleSpan.TextStyleRun?
) : MetricAffectingSpan() {

    @JvmField
    var url: String? = url

    init {
        // Normalizes the scheme and strips RLO (U+202E) which visually
        // reverses subsequent chars.
        url?.let { raw ->
            val lower = raw.lowercase(Locale.ROOT)
            val withScheme = when {
                "://" in lower -> raw
                else -> "https://$raw"
            }
            val cleaned = withScheme.replace('\u202e', ' ')
            this.url = cleaned
        }
    }

    /**
     * Size and typeface must match updateDrawState, or measured widths won't fit the drawn glyphs.
     */
    override fun updateMeasureState(p: TextPaint) {
        // One step below the configured font size, e.g. 16 gives 15 dp.
        p.textSize = (SharedConfig.fontSize - 1).dpf
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
        if (run != null) {
            run.applyStyle(p)
        } else {
            p.typeface = Typeface.MONOSPACE
        }
    }

    override fun updateDrawState(p: TextPaint) {
        p.color = Theme.getColor("chat_messageTextOut")
        p.textSize = (SharedConfig.fontSize - 1).dpf
        if (run != null) {
            run.applyStyle(p)
        } else {
            p.typeface = Typeface.MONOSPACE
            // Underlined only without a style run; with a run, applyStyle alone decides the look.
            p.isUnderlineText = true
        }
    }

    fun openUrl(context: Context) {
        Browser.openUrl(context, Uri.parse(url))
    }
}
