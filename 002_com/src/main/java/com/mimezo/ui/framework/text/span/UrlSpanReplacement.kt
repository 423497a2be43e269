package com.mimezo.ui.framework.text.span

import android.text.TextPaint

import com.mimezo.ui.Components.URLSpanReplacement

class UrlSpanReplacement(text: String, @JvmField val linkColor: Int) : URLSpanReplacement(text) {
    /**
     * Set before super, so the base draw step sees this span's link color.
     */
    override fun updateDrawState(p: TextPaint) {
        p.linkColor = linkColor
        super.updateDrawState(p)
    }
}
