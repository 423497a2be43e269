/*
 * Either builds the storage adapter (kind 0, the fragment's lazy initializer) or starts clearing.
 * Any other kind shows a non-cancelable progress dialog after a 500 ms delay, stores it in
 * progressDialog so the screen can dismiss it, and posts CacheRunnable kind 3 to the global queue.
 */
package com.mimezo.autodownload;

import com.mimezo.callbacks2.Action;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.core2.Unit;
import com.mimezo.messenger.Utilities;

public final class ResultSupplier implements Action {
    public final int kind;
    public final CacheSettingsFragment owner;

    public ResultSupplier(CacheSettingsFragment cacheSettingsFragment, int i) {
        this.kind = i;
        this.owner = cacheSettingsFragment;
    }

    @Override // com.mimezo.callbacks2.Action
    public final Object run() {
        switch (this.kind) {
            case 0:
                return new StorageUsageAdapter(this.owner);
            default:
                CacheSettingsFragment cacheSettingsFragment = this.owner;

                AlertDialog builder = new AlertDialog(cacheSettingsFragment.getParentActivity(), 3);
                builder.setCancelable(false);
                builder.showDelayed(500L);
                cacheSettingsFragment.progressDialog = builder;
                Utilities.globalQueue.postRunnable(new CacheRunnable(cacheSettingsFragment, 3));
                return Unit.INSTANCE;
        }
    }
}
