/*
 * A message dialog that, on dismissal, clears its owner's reference to it after the base dismiss
 * has run.
 */
package com.mimezo.tasks;

import android.content.Context;

public final class OwnedDialog extends MessageDialog {
    public final CopyableItem owner;

    public OwnedDialog(CopyableItem copyableItem, Context context, String title, String message) {
        super(context, title, message);
        this.owner = copyableItem;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        this.owner.dialog = null;
    }
}
