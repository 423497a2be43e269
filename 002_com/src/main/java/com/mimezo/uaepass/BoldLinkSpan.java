package com.mimezo.uaepass;

import android.text.TextPaint;

import com.mimezo.text.LinkSpan;

/**
 * Link span drawn in fake bold on top of the base link style.
 */
public final class BoldLinkSpan extends LinkSpan {

    @Override
    public final void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        // Applied after the base styling so that call cannot override it.
        tp.setFakeBoldText(true);
    }
}
