/*
 * Runs one of four jobs for the storage screen, picked by kind. Kind 0 measures every cache
 * location on a background queue and then posts kind 1; kind 1 redraws the usage row on the UI
 * thread; kind 2 shows the web view notice; any other kind clears the checked caches.
 */
package com.mimezo.autodownload;

import com.mimezo.fragments.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks.TooltipView;

public final class CacheRunnable implements Runnable {

    public final int kind;
    public final CacheSettingsFragment owner;

    public CacheRunnable(CacheSettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.owner = settingsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                final CacheSettingsFragment cacheSettingsFragment = this.owner;
                StorageInfo cacheState2 = cacheSettingsFragment.cacheState;
                // firstRun stays true while sizes are being measured, and updateStorageUsage
                // passes it to the row's setUsage.
                cacheState2.running.set(false);
                cacheState2.firstRun.set(true);

                // Sizes are skipped once the flag is raised by the fragment's destruction
                long computed = 0;
                for (CacheDirectory dir : cacheState2.providers) {
                    computed += cacheState2.running.get() ? 0 : dir.computeSize();
                }

                // Only the sum is stored here; each location keeps its own size in cachedSize.
                cacheState2.cachedBytes = computed;

                StorageInfo storageInfo = cacheSettingsFragment.cacheState;
                storageInfo.refreshStorageStats();
                storageInfo.firstRun.set(false);
                // The redraw is posted to the UI thread because it touches views.
                AndroidUtilities.runOnUIThread(new CacheRunnable(cacheSettingsFragment, 1));
                break;
            case 1:
                this.owner.updateStorageUsage();
                break;
            case 2:
                CacheViews views = (CacheViews) this.owner.viewProvider;
                if (views != null) {
                    TooltipView tooltip = views.cacheRemovedTooltip;
                    tooltip.text = BaseFragment.formatArgs(R.string.WebViewCacheWasCleared);
                    tooltip.show(0, 19, null, null);
                }
                break;
            default:
                CacheSettingsFragment.clearSelectedCaches(this.owner);
                break;
        }
    }
}
