/*
 * Returns one of a CodeNumberFieldView's float progress fields, boxed, chosen by mode: 0 gives
 * focusProgress, 1 errorProgress, and 2 or any other value successProgress. The argument to
 * extract is not read.
 */
package com.mimezo.login2;

import com.mimezo.callbacks2.Extractor;

public final class FloatPropertyGetter implements Extractor {
    public final int mode;
    public final CodeNumberFieldView owner;

    public FloatPropertyGetter(CodeNumberFieldView codeNumberFieldView, int i) {
        this.mode = i;
        this.owner = codeNumberFieldView;
    }

    @Override // com.mimezo.callbacks2.Extractor
    public final Object extract(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                return Float.valueOf(this.owner.focusProgress);
            case 1:
                return Float.valueOf(this.owner.errorProgress);
            case 2:
                return Float.valueOf(this.owner.successProgress);
            default:
                return Float.valueOf(this.owner.successProgress);
        }
    }
}
