package com.mimezo.autodownload;

import android.text.format.Formatter;

import com.mimezo.fragments.BaseFragment;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.R;
import com.mimezo.tasks.TooltipView;
import com.mimezo.ui.ActionBar.AlertDialog;

/**
 * The end of a clear of the storage screen's folders, on the UI thread (the cleared arm of the
 * kept-out work3.DispatchRunnable, kind 13): the usage is shown anew, the progress goes and the
 * notice tells how much was freed.
 */
public final class CacheClearedRunnable implements Runnable {
    public final CacheSettingsFragment screen;
    public final long freedBytes;

    public CacheClearedRunnable(CacheSettingsFragment screen, long freedBytes) {
        this.screen = screen;
        this.freedBytes = freedBytes;
    }

    @Override
    public void run() {
        screen.updateStorageUsage();
        // Dismissing the dialog can throw once its window is gone. That failure is only
        // logged so the notice below still appears.
        try {
            AlertDialog dialog = screen.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            screen.progressDialog = null;
        } catch (Exception e) {
            if (BuildVars.LOGS_ENABLED) {
                screen.asLogger().exception(e);
            }
        }
        CacheViews layout = (CacheViews) screen.viewProvider;
        if (layout != null) {
            TooltipView undoView = layout.cacheRemovedTooltip;
            undoView.text = BaseFragment.formatArgs(
                    R.string.CacheWasCleared,
                    Formatter.formatFileSize(screen.getParentActivity(), freedBytes)
            );
            undoView.show(0, 19, null, null);
        }
    }
}
