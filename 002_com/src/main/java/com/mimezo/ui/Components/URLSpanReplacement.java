package com.mimezo.ui.Components;

/** A link span that stands in for the text it covers; drawn in the paint's link colour, no underline. */
public class URLSpanReplacement extends URLSpanNoUnderline {

    public URLSpanReplacement(String url) {
        super(url);
    }
}
