/*
 * Writes a Float into one of a CodeNumberFieldView's animated fields, chosen by mode, and asks the
 * view's parent to redraw. Mode 0 sets focusScale, 1 focusProgress, 2 errorProgress and any other
 * value successProgress, so its numbering is offset from FloatPropertyGetter, where focusProgress
 * is mode 0.
 */
package com.mimezo.login2;

import android.view.View;
import android.view.ViewParent;

import com.mimezo.callbacks2.Combiner;

public final class FloatPropertySetter implements Combiner {
    public final int mode;
    public final CodeNumberFieldView owner;

    public FloatPropertySetter(CodeNumberFieldView codeNumberFieldView, int i) {
        this.mode = i;
        this.owner = codeNumberFieldView;
    }

    @Override
    public final Object combine(Object obj, Object second) {
        int mode = this.mode;
        // The cast unboxes second; a null or non-Float value throws before any field changes. The
        // first argument is not read.
        float v = (Float) second;
        CodeNumberFieldView codeNumberFieldView = this.owner;
        View parentView = null;
        switch (mode) {
            case 0:
                codeNumberFieldView.focusScale = v;
                // Only the parent is invalidated: if the field is detached or its parent is not a
                // View, the new value is stored but nothing is redrawn.
                ViewParent parent2 = codeNumberFieldView.getParent();
                if (parent2 instanceof View) {
                    parentView = (View) parent2;
                }
                if (parentView != null) {
                    parentView.invalidate();
                }
                break;
            case 1:
                codeNumberFieldView.focusProgress = v;
                ViewParent parent1 = codeNumberFieldView.getParent();
                if (parent1 instanceof View) {
                    parentView = (View) parent1;
                }
                if (parentView != null) {
                    parentView.invalidate();
                }
                break;
            case 2:
                codeNumberFieldView.errorProgress = v;
                ViewParent parent = codeNumberFieldView.getParent();
                if (parent instanceof View) {
                    parentView = (View) parent;
                }
                if (parentView != null) {
                    parentView.invalidate();
                }
                break;
            default:
                codeNumberFieldView.successProgress = v;
                ViewParent parent3 = codeNumberFieldView.getParent();
                if (parent3 instanceof View) {
                    parentView = (View) parent3;
                }
                if (parentView != null) {
                    parentView.invalidate();
                }
                break;
        }
        return com.mimezo.hn.n.a;
    }
}
