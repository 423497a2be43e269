package com.mimezo.uaepass;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.mimezo.ui.framework.text.span.TypefaceSpan;

/**
 * Typeface span (the caller sets its typeface) drawn in fake bold on top of it.
 */
public final class BoldLinkSpan extends TypefaceSpan {
   public BoldLinkSpan() {
      super(Typeface.DEFAULT);
   }

    @Override
    public final void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        // Applied after the base styling so that call cannot override it.
        tp.setFakeBoldText(true);
    }
}
