/*
 * Link span that forces its own color: updateDrawState writes linkColor into the paint before it
 * delegates to LinkSpan.updateDrawState. Both kind values run identical code.
 */
package com.mimezo.login;

import android.text.TextPaint;

import com.mimezo.components.LinkSpan;

public final class LinkColorSpan extends LinkSpan {
    /**
     * Selects a branch in updateDrawState; 0 and any other value set the same color.
     */
    public final int kind;
    public final int linkColor;

    public LinkColorSpan(String url, int linkColor, int kind) {
        super(url, null);
        this.kind = kind;
        this.linkColor = linkColor;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPaint, "p");
                textPaint.linkColor = linkColor;
                super.updateDrawState(textPaint);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textPaint, "p");
                textPaint.linkColor = linkColor;
                super.updateDrawState(textPaint);
                return;
        }
    }
}
