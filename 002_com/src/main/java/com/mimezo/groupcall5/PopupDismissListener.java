/*
 * Closes out a popup for a GroupCallFragment when it is dismissed. Kind 0 sets menuPopup to null
 * and any other kind sets bottomPanel to null, so later checks on those fields see that no popup
 * is held.
 */
package com.mimezo.groupcall5;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final GroupCallFragment owner;

    public PopupDismissListener(GroupCallFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                owner.menuPopup = null;
                return;
            default:
                owner.bottomPanel = null;
                return;
        }
    }
}
