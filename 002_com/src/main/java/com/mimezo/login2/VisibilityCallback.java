/*
 * Action that shows the error image of a NameInputSection for kind 0 and hides it for any other
 * kind. errorIcon is cast to ImageViewCompat, so this suits only sections not built with type 1,
 * where errorIcon holds a CodeInputView.
 */
package com.mimezo.login2;

import com.mimezo.callbacks2.Action;
import com.mimezo.core2.Unit;
import com.mimezo.widget.ImageViewCompat;

// Shows (kind=0) or hides (otherwise) the error icon of the name input
public final class VisibilityCallback implements Action {
    public final int kind;
    public final NameInputSection view;


    public VisibilityCallback(NameInputSection nameInputSection, int i) {
        this.kind = i;
        this.view = nameInputSection;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                ((ImageViewCompat) this.view.errorIcon).setVisibility(0);
                return Unit.INSTANCE;
            default:
                ((ImageViewCompat) this.view.errorIcon).setVisibility(8);
                return Unit.INSTANCE;
        }
    }
}
