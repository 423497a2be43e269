/*
 * Dismiss listener whose behaviour depends on the kind passed at construction. Only kind 0 does
 * anything: it writes a debug line through the permissions manager's logger when
 * BuildVars.LOGS_ENABLED is set. Every other kind returns without effect.
 */
package com.mimezo.bridge;

import android.content.DialogInterface;

import com.mimezo.messenger.BuildVars;

public final class PermissionDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public PermissionDialogDismissListener(int i) {
        this.kind = i;
    }

    private final void handleDismiss(DialogInterface dialogInterface) {
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            default:
                return;
            case 0:
                DiscoverPermissionsManager discoverPermissionsManager = DiscoverPermissionsManager.INSTANCE;
                if (BuildVars.LOGS_ENABLED) {
                    discoverPermissionsManager.asLogger().debug("Dismissing permissions dialog.");
                    return;
                }
                return;
        }
    }
}
