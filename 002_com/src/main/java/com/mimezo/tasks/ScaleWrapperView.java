/*
 * A HighlightView whose setScaleX also invalidates the FrameLayout given at construction; type
 * only picks the class that layout is cast to, WrapperLayout for 0 and ScaleHolder otherwise.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.actionbar.ScaleHolder;

/*
 * Redraws the enclosing layout whenever its horizontal scale changes.
 */
public final class ScaleWrapperView extends HighlightView {

    public final int type;
    /**
     * Must be a WrapperLayout when type is 0 and a ScaleHolder otherwise, or setScaleX throws
     * ClassCastException.
     */
    public final FrameLayout layout;

    public ScaleWrapperView(final FrameLayout outerB, final Context context, int type) {
        super(context);
        this.type = type;
        this.layout = outerB;
    }

    @Override
    public void setScaleX(float x) {
        switch (type) {
            case 0: {
                super.setScaleX(x);
                ((WrapperLayout) layout).invalidate();
                break;
            }
            default: {
                super.setScaleX(x);
                ((ScaleHolder) layout).invalidate();
                break;
            }
        }
    }
}
