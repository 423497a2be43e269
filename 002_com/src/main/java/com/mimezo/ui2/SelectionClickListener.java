/*
 * Reports the owner's current importer to a SelectionListener2 on click, passing true when kind is
 * 0 and false for any other kind.
 */
package com.mimezo.ui2;

import android.view.View;

import com.mimezo.schema.ChatInviteImporter;
import com.mimezo.tasks.SelectionListener2;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectionManager owner;
    public final SelectionListener2 listener;

    public SelectionClickListener(SelectionManager host, SelectionListener2 listener, int type) {
        this.kind = type;
        this.owner = host;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // host.importer is read at click time, not at construction, so later changes on the
        // SelectionManager are seen.
        switch (this.kind) {
            case 0 -> {
                SelectionManager host = this.owner;
                SelectionListener2 listener = this.listener;
                // A null listener or a null importer makes the click do nothing. Each break leaves
                // the switch.
                if (listener != null) {
                    ChatInviteImporter item = host.importer;
                    if (item != null) {
                        listener.onAction(item, true);
                        break;
                    }
                    break;
                }
            }
            // Any kind other than 0, negative values included, lands here.
            default -> {
                SelectionManager host = this.owner;
                SelectionListener2 listener = this.listener;
                if (listener != null) {
                    ChatInviteImporter item = host.importer;
                    if (item != null) {
                        listener.onAction(item, false);
                        break;
                    }
                    break;
                }
            }
        }
    }
}
