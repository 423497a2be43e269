/*
 * Shows the storage usage screen and lets the user free space. On creation it measures each cache
 * location on the global queue (CacheRunnable 0) and redraws the usage row when the sizes arrive.
 * Tapping that row opens a sheet of the non-empty locations, all pre-checked, whose button clears
 * the checked ones in the background: ResultSupplier 1, then CacheRunnable 3, then
 * clearSelectedCaches. The local database and the web view cache have their own rows, cleared
 * after a confirm dialog or at once. cacheState is shared between the background jobs and the UI
 * thread; its running flag is raised on destroy and stops further measurement.
 */
package com.mimezo.autodownload;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.FrameLayout;

import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.async.BuildersKt;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.core2.Lazy;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.logging.FileLogSink;
import com.mimezo.logging.LogCloseJob;
import com.mimezo.messenger.R;
import com.mimezo.messenger.Utilities;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui2.StatView;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.tasks.ItemLayoutStrategy;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.StorageUsageView;
import com.mimezo.tasks.TooltipView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.utils.jni.FileUtilsJni;
import com.mimezo.work.Logger2;

import java.io.File;
import java.util.HashMap;

public final class CacheSettingsFragment extends ViewFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Sizes and device totals shared by the background jobs and the UI; its providers array fixes
     * which locations are measured and cleared.
     */
    public final StorageInfo cacheState;
    /**
     * Read once at construction and again after each databaseCleared notification.
     */
    public long databaseSize;
    /**
     * Maps each CacheDirectory to a Boolean saying whether the sheet has it checked. It is
     * refilled with TRUE for each non-empty location when the sheet opens; absent keys count as
     * unchecked.
     */
    public final HashMap selected;
    /**
     * SynchronizedLazy wrapping ResultSupplier kind 0, so the StorageUsageAdapter is built on the
     * first getSettingsView call and reused after that.
     */
    public final Object settingsLazy;

    /**
     * The progress dialog shown while the database or the caches are cleared; it is dismissed and
     * nulled on databaseCleared and on destroy.
     */
    public AlertDialog progressDialog;
    /**
     * -1 until onFragmentCreate stamps it; updateStorageUsage compares against it to skip the
     * animation during the first 250 ms.
     */
    public long startTime;

    public CacheSettingsFragment() {
        ResultSupplier supplier = new ResultSupplier(this, 0);
        settingsLazy = new SynchronizedLazy(supplier);
        cacheState = new StorageInfo();
        selected = new HashMap();
        startTime = -1L;
        // Asks storage for the database size right away, so the usage row has a value before any
        // measurement ends.
        databaseSize = getMessagesStorage().getDatabaseSize();
    }

    public final StorageUsageAdapter getSettingsView() {
        return (StorageUsageAdapter) ((Lazy) settingsLazy).getValue();
    }

    /**
     * Clears every selected directory and sums the sizes last measured for them. It then refreshes
     * storage stats and the cache's total, and posts the freed total to the UI thread.
     */
    public static void clearSelectedCaches(CacheSettingsFragment fragment) {
        long totalSize = 0L;
        StorageInfo cacheState2 = fragment.cacheState;
        int length = cacheState2.providers.length;
        for (int i = 0; i < length; i++) {
            CacheDirectory dir = cacheState2.providers[i];
            Object internerl = fragment.selected.getOrDefault(dir, Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(internerl, "getOrDefault(...)");
            if (((Boolean) internerl).booleanValue()) {
                // The freed total uses the size measured before clearing, so it counts what the
                // sheet showed for this location.
                totalSize += dir.cachedSize;
                if (dir instanceof LogsDir) {
                    // Log files are cleared through their sinks rather than deleted directly
                    Logger2 INSTANCE = AndroidLogger.tagFormatter;
                    FileLogSink fileSink = AndroidLogger.defaultLogger.sink;
                    if (!(fileSink instanceof FileLogSink)) {
                        fileSink = null;
                    }
                    if (fileSink != null) {
                        // Each file sink's closing job is launched on the sink itself; a logger
                        // whose sink is not a FileLogSink is skipped.
                        BuildersKt.launch(fileSink, null, null, new LogCloseJob(fileSink, null), 3);
                    }

                    fileSink = AndroidLogger.netLogger.sink;
                    if (!(fileSink instanceof FileLogSink)) {
                        fileSink = null;
                    }
                    if (fileSink != null) {
                        BuildersKt.launch(fileSink, null, null, new LogCloseJob(fileSink, null), 3);
                    }

                    Logger2.resetLogs();
                } else {
                    File dirFile = dir.getDirectory();
                    if (dirFile == null) {
                        // A location with no directory is skipped entirely, so its cachedSize is
                        // not re-measured.
                        continue;
                    }
                    String absolutePath = dirFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // Cleared natively at the location's own depth, the same depth computeSize
                    // measures with.
                    FileUtilsJni.nativeClearDir(absolutePath, dir.getDepth(), Long.MAX_VALUE, false);
                }
                // Re-measures after clearing so cachedSize holds what is left, which the total
                // below sums.
                dir.computeSize();
            }
        }
        cacheState2.refreshStorageStats();
        long cached = 0;
        for (CacheDirectory dir : cacheState2.providers) {
            // Clamped at 0 so a location never measured (-1) does not lower the total; sizes of
            // 100, -1 and 20 sum to 120.
            cached += Math.max(dir.cachedSize, 0L);
        }
        cacheState2.cachedBytes = cached;

        // This method runs on the background queue, so the freed total is handed to the UI thread.
        AndroidUtilities.runOnUIThread(new CacheClearedRunnable(fragment, totalSize));
    }

    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.setBackButtonDrawable(new BackDrawable(false));
        dialog.setTitle(getStringRes(R.string.StorageUsage));
        // The back button (-1) closes the screen.
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(id -> {
            if ((Integer) id == -1) {
                finishFragment();
            }
            return null;
        }));
        return dialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentContainer frameLayout = new FragmentContainer(context);
        RecyclerListView recyclerListView = new RecyclerListView(context);
        recyclerListView.setLayoutManager(new LinearLayoutManager(context));
        recyclerListView.setAdapter(getSettingsView());
        recyclerListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerListView.setClipToPadding(false);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Change animations are off so rebinding the usage row redraws it in place;
        // updateStorageUsage runs its own transition instead.
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0L);
        recyclerListView.setItemAnimator(animator);
        // Clicks go to onItemClick with the adapter position, which is checked there against the
        // item list's bounds.
        recyclerListView.setOnItemClickListener((view, position) -> onItemClick(context, position));
        frameLayout.addView(recyclerListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TooltipView tooltip = new TooltipView(context);
        // The tooltip spans the width along the bottom-left edge with 8 dp side and bottom
        // margins; CacheRunnable kind 2 fills it in and shows it.
        frameLayout.addView(tooltip, LayoutUtils.createFrame(-1, -2, 83, DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8)));
        return new CacheViews(frameLayout, recyclerListView, tooltip);
    }

    /**
     * A tap on a row. The device storage row, once some cache is measured, opens the sheet of the
     * folders holding cache: each is checked, a tap unchecks it, and its button clears the checked
     * ones. The database row, once confirmed, clears the local database; the web view row clears
     * the web views' cache.
     */
    public final void onItemClick(Context context, int position) {
        // An out-of-range position gives null, which matches none of the rows below and returns at
        // the last check.
        Object item = position >= 0 && position < getSettingsView().items.size() ? getSettingsView().items.get(position) : null;
        if (item == StorageItem.ClearDatabaseDetail) {
            // Asked first; the progress shows until the database is gone (databaseCleared).
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getStringRes(R.string.LocalDatabaseClearTextTitle));
            builder.setMessage(getStringRes(R.string.LocalDatabaseClearText));
            builder.setNegativeButton(getStringRes(R.string.Cancel), null);
            builder.setPositiveButton(getStringRes(R.string.CacheClear), (dialog, which) -> {
                progressDialog = new AlertDialog(context, 3);
                progressDialog.setCancelable(false);
                progressDialog.showDelayed(500L);
                getMessagesStorage().cleanup(false);
                // databaseCleared is posted from the storage queue and delivered on the UI thread
                // to didReceivedNotification, which dismisses the progress.
                getMessagesStorage().getStorageQueue().postRunnable(() -> AndroidUtilities.runOnUIThread(() -> getNotificationCenter().postNotificationName(NotificationCenter.databaseCleared)));
            });
            showDialog(builder.create());
            return;
        }
        if (item == StorageItem.ClearWebViewDetail) {
            // The web views' folders are cleared whole, then the notice says so.
            Utilities.globalQueue.postRunnable(() -> {
                // Both folders sit under the app's data directory and are cleared at depth 0 on
                // the global queue, off the UI thread.
                String dataDir = context.getApplicationInfo().dataDir;
                FileUtilsJni.nativeClearDir(dataDir + "/app_webview", 0, Long.MAX_VALUE, true);
                FileUtilsJni.nativeClearDir(dataDir + "/cache/WebView", 0, Long.MAX_VALUE, true);
                AndroidUtilities.runOnUIThread(new CacheRunnable(this, 2));
            });
            return;
        }
        // The sheet opens only once measurement has found some cache; a total of 0 or less ends
        // the tap here.
        if (item != StorageItem.DeviceStorageUsage || cacheState.cachedBytes <= 0L) {
            return;
        }
        ClearCacheBottomSheet sheet = new ClearCacheBottomSheet(context, theme, selected);
        // The map is emptied and then refilled after the sheet is built, so choices from a
        // previous opening do not carry over.
        selected.clear();
        for (CacheDirectory dir : cacheState.providers) {
            // Only locations with a measured size above 0 get a row; each row is tagged with its
            // CacheDirectory and starts checked, matching its TRUE entry in selected.
            if (dir.cachedSize > 0L) {
                selected.put(dir, Boolean.TRUE);
                StatView row = new StatView(context);
                row.setTag(dir);
                row.setTextAndValue(getStringRes(titleOf(dir)), Formatter.formatFileSize(context, dir.cachedSize));
                row.setChecked(true, false);
                row.setOnClickListener(sheet::onStatToggled);
                sheet.getContentLayout().addView(row);
            }
        }
        sheet.updateTotalSize();
        TextView clearButton = sheet.getClearButton();
        sheet.getContentLayout().addView(clearButton, LayoutUtils.createLinear(-2, DensityUtils.dpToPxInt(40), 8388611, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24)));
        clearButton.setOnClickListener(v -> {
            sheet.dismiss();
            // ResultSupplier kind 1 shows the progress and queues the clearing of whatever
            // selected holds at that moment.
            new ResultSupplier(this, 1).run();
        });
        showDialog(sheet);
    }

    /** The name a folder of cache goes by in the sheet. */
    private static int titleOf(CacheDirectory dir) {
        if (dir instanceof RootCacheDir) {
            return R.string.LocalDocumentCache;
        } else if (dir instanceof MediaCacheDir) {
            return R.string.LocalPhotoCache;
        } else if (dir instanceof SecondaryMediaCacheDir) {
            return R.string.LocalVideoCache;
        } else if (dir instanceof AnimationCacheDir) {
            return R.string.AnimatedStickers;
        } else if (dir instanceof LogsDir) {
            return R.string.LocalLogsCache;
        }
        // Any other CacheDirectory subclass, including InternalCacheDir, ExternalCacheDir and
        // TempCacheDir, gets the generic title.
        return R.string.LocalCache;
    }

    @Override
    public final ActionBar createHeader(Context context) {
        return createDialog(context);
    }

    public final void updateStorageUsage() {
        CacheViews views = (CacheViews) viewProvider;
        // Nothing can be updated before createView has built the views.
        if (views == null) {
            return;
        }
        RecyclerView listView = views.listView;
        Integer index = getSettingsView().indexOfItem(StorageItem.DeviceStorageUsage);
        if (index == null) {
            // If the adapter does not list the usage row, there is nothing to draw.
            return;
        }
        int index2 = ((Number) index).intValue();
        RecyclerView.LayoutManager adapter = listView.getLayoutManager();
        View view = adapter != null ? adapter.findViewByPosition(index2) : null;
        StorageUsageView holder = view instanceof StorageUsageView ? (StorageUsageView) view : null;
        if (holder == null) {
            // When the row is off screen or not yet laid out, a full rebind is requested instead
            // of a direct update.
            getSettingsView().notifyDataSetChanged();
            return;
        }

        // Animate only after the first refresh window has passed
        if (System.currentTimeMillis() - startTime > 250) {
            ChangeBounds boundsTransition = new ChangeBounds();
            boundsTransition.setDuration(250L);
            boundsTransition.excludeTarget(holder.usageBar, true);

            TransitionSet changeTransition = new TransitionSet();
            changeTransition.addTransition(new Fade(2).setDuration(250L));
            changeTransition.addTransition(boundsTransition);
            changeTransition.addTransition(new Fade(1).setDuration(290L));
            // Ordering 0 runs the fade-out, the bounds change and the fade-in together; the usage
            // bar is left out of the bounds change.
            changeTransition.setOrdering(0);
            changeTransition.setInterpolator(CubicBezierInterpolator.EASE_IN);
            TransitionManager.beginDelayedTransition(listView, changeTransition);
        }

        // firstRun is true while CacheRunnable 0 is measuring, so the row is told whether sizes
        // are still being gathered.
        holder.setUsage(cacheState.firstRun.get(), databaseSize, cacheState.cachedBytes, cacheState.freeBytes, cacheState.totalBytes);

        RecyclerView.ViewHolder holderForPosition = listView.findViewHolderForAdapterPosition(index2);
        ItemHolder itemHolder = (ItemHolder) (holderForPosition instanceof ItemHolder ? holderForPosition : null);
        if (itemHolder != null) {
            // The row's enabled state follows the adapter's isItemAccepted for the holder at the
            // same position.
            holder.setEnabled(getSettingsView().isItemAccepted(itemHolder));
        }
    }

    @Override
    public final boolean onFragmentCreate() {
        super.onFragmentCreate();

        getNotificationCenter().addObserver(this, NotificationCenter.databaseCleared);

        // Measurement starts on the global queue and ends by posting the row update to the UI
        // thread.
        Utilities.globalQueue.postRunnable(new CacheRunnable(this, 0));

        // Stamped after the job is posted; a result arriving within 250 ms of this time redraws
        // without animation.
        startTime = System.currentTimeMillis();

        getSettingsView().notifyDataSetChanged();

        return true;
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();

        try {
            AlertDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            if (BuildVars.LOGS_ENABLED) {
                asLogger().exception(e);
            }
        }
        // Nulled even when dismiss throws, so a later databaseCleared does not touch the same
        // dialog.
        this.progressDialog = null;
        getNotificationCenter().removeObserver(this, NotificationCenter.databaseCleared);

        // Raising running makes a measurement still in progress add 0 for every remaining
        // location.
        cacheState.running.set(true);
    }

    @Override
    public final void onPause() {
        super.onPause();

        HashMap sheetMap = BottomSheetController.listeners;
        FrameLayout layout = getParentLayout();
        if (layout != null) {
            // Unregistered here and registered again in onResume, so the strategy is bound only
            // while the screen is resumed.
            BottomSheetController.unregister(layout);
        }
    }

    @Override
    public final void onResume() {
        isPaused = false;
        ItemLayoutStrategy strategy = new ItemLayoutStrategy(this, 2);

        HashMap sheetMap = BottomSheetController.listeners;
        FrameLayout layout = getParentLayout();
        if (layout != null) {
            // ItemLayoutStrategy kind 2 is bound to this fragment; registration needs a parent
            // layout, so none happens without one.
            BottomSheetController.register(layout, strategy);
        }
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... objArr) {
        if (id == NotificationCenter.databaseCleared) {
            try {
                AlertDialog progressDialog = this.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().exception(e);
                }
            }
            this.progressDialog = null;
            // The size is re-read after cleanup, and only the database row is refreshed rather
            // than the whole list.
            this.databaseSize = getMessagesStorage().getDatabaseSize();
            Integer itemIndex = getSettingsView().indexOfItem(StorageItem.ClearDatabaseDetail);
            if (itemIndex != null) {
                int index = itemIndex.intValue();
                getSettingsView().notifyItemChanged(index);
            }
        }
    }
}
