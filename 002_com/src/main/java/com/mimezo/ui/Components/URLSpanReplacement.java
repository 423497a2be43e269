package com.mimezo.ui.Components;

import android.text.TextPaint;
import android.text.style.URLSpan;

/** A link span that stands in for the text it covers; drawn in the paint's link colour, no underline. */
public class URLSpanReplacement extends URLSpan {

    public URLSpanReplacement(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint p) {
        p.setColor(p.linkColor);
        p.setUnderlineText(false);
    }
}
