/*
 * Popup window that, when dismissed, closes itself through closePopup(true) and then invalidates
 * the owning compose controller's anchor view so it redraws without the popup.
 */
package com.mimezo.tasks;

import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.clicks.PopupContentView;

public final class DismissablePopup extends ColorPopupWindow {
    public final ComposeController owner;

    public DismissablePopup(ComposeController composeController, PopupContentView popupContentView) {
        super(popupContentView);
        this.owner = composeController;
    }

    @Override
    public final void dismiss() {
        closePopup(true);
        this.owner.anchorView.invalidate();
    }
}
