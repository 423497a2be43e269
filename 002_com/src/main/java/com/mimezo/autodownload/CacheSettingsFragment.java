package com.mimezo.autodownload;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.async.CoroutineLauncher;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.core2.Lazy;
import com.mimezo.core2.LazyThreadSafetyMode;
import com.mimezo.work3.DispatchRunnable;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.handlers.FragmentHandler;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.homecountry.LazyFactory;
import com.mimezo.listview.DefaultListAnimator;
import com.mimezo.listview.EmojiEntry;
import com.mimezo.listview.ItemLayout;
import com.mimezo.listview.ListItemAnimator;
import com.mimezo.listview.RecyclerView;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.logging.FileLogSink;
import com.mimezo.messenger.R;
import com.mimezo.push.BackgroundSuspendTask;
import com.mimezo.runtime.BooleanHolder;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.runtime.LongHolder;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ControllerTask;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ItemClickListener;
import com.mimezo.tasks.ItemLayoutStrategy;
import com.mimezo.tasks.ListLayoutManager;
import com.mimezo.tasks.StorageUsageView;
import com.mimezo.tasks.TooltipView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.BaseController;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.NotificationListener;
import com.mimezo.utils.jni.FileUtilsJni;
import com.mimezo.work.Logger2;

import j$.util.Map$_EL;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Storage settings screen. It measures cache directories in the background, shows device usage,
 * and clears the directories the user selected.
 */
public final class CacheSettingsFragment extends ViewFragment implements NotificationListener {
    public final StorageInfo cacheState;
    public long databaseSize;
    /**
     * Keys are CacheDirectory objects and values are Boolean. A missing key counts as not
     * selected.
     */
    public final HashMap selected;
    public final Object settingsLazy;

    public AlertDialog progressDialog;
    /**
     * Stays -1 until onFragmentCreate records the creation time.
     */
    public long startTime;

    public CacheSettingsFragment() {
        ResultSupplier supplier = new ResultSupplier(this, 0);
        // The adapter is built by ResultSupplier kind 0 on the first getSettingsView call.
        settingsLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, supplier);
        cacheState = new StorageInfo();
        selected = new HashMap();
        startTime = -1L;
        // Read once here and read again on each databaseCleared notification.
        databaseSize = getStorage().getDatabaseSize();
    }

    public final StorageUsageAdapter getSettingsView() {
        return (StorageUsageAdapter) ((Lazy) settingsLazy).getValue();
    }

    /**
     * Clears every selected directory and sums the sizes last measured for them. It then refreshes
     * storage stats and chat states, and posts the freed total and the refresh flag to the UI
     * thread.
     */
    public static void clearSelectedCaches(CacheSettingsFragment fragment) {
        BooleanHolder needsRefresh = new BooleanHolder();
        LongHolder totalSize = new LongHolder();
        StorageInfo cacheState2 = fragment.cacheState;
        int length = cacheState2.providers.length;
        for (int i = 0; i < length; i++) {
            CacheDirectory dir = cacheState2.providers[i];
            Object internerl = Map$_EL.getOrDefault(fragment.selected, dir, Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(internerl, "getOrDefault(...)");
            if (((Boolean) internerl).booleanValue()) {
                // Uses the size from the last measurement, which is -1 if the directory was never
                // measured. Selected sizes of 1000 and 250 give 1250.
                totalSize.value += dir.cachedSize;
                if (dir instanceof LogsDir) {
                    // Log files are cleared through their sinks rather than deleted directly
                    Logger2 INSTANCE = AndroidLogger.tagFormatter;
                    FileLogSink fileSink = AndroidLogger.defaultLogger.sink;
                    if (!(fileSink instanceof FileLogSink)) {
                        fileSink = null;
                    }
                    if (fileSink != null) {
                        // Each sink is cleared separately, and either one may be missing.
                        CoroutineLauncher.launch(fileSink, null, null, new BackgroundSuspendTask(fileSink, null, 1), 3);
                    }

                    fileSink = AndroidLogger.netLogger.sink;
                    if (!(fileSink instanceof FileLogSink)) {
                        fileSink = null;
                    }
                    if (fileSink != null) {
                        CoroutineLauncher.launch(fileSink, null, null, new BackgroundSuspendTask(fileSink, null, 1), 3);
                    }

                    Logger2.resetLogs();
                } else {
                    File dirFile = dir.getDirectory();
                    if (dirFile == null) {
                        return;
                    }
                    String absolutePath = dirFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // The directory's own depth is used, so the two media entries clear the same
                    // folder to different depths.
                    FileUtilsJni.nativeClearDir(absolutePath, dir.getDepth(), Long.MAX_VALUE, false);
                    // Only these three kinds set needsRefresh; the flag reaches the UI runnable.
                    if ((dir instanceof ExternalCacheDir) || (dir instanceof RootCacheDir) || (dir instanceof AnimationCacheDir)) {
                        needsRefresh.value = true;
                    }
                }
                // Measures again so that cachedSize reflects what is left.
                dir.computeSize();
            }
        }
        cacheState2.refreshStorageStats();

        BaseController controller = fragment.getController();
        ArrayList selectedGroups = new ArrayList();
        // Iterates over a copy, so changes to the store's list during the loop do not affect it.
        ArrayList groupsList = new ArrayList(controller.getStore().items);
        // Every item is refreshed, but only changed ones go to the controller task. The task is
        // skipped when none changed.
        for (int i = 0; i < groupsList.size(); i++) {
            ((ChatItem) groupsList.get(i)).refreshState();
            if ((((ChatItem) groupsList.get(i)).stateChanged)) {
                selectedGroups.add((ChatItem) groupsList.get(i));
            }
        }
        if (!selectedGroups.isEmpty()) {
            AndroidUtilities.runTask(new ControllerTask(controller, 29, selectedGroups));
        }

        AppUtils.runOnUIThread(new DispatchRunnable(needsRefresh, fragment, totalSize, 13));
    }

    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        ViewUtils.applyDefaults(dialog);
        dialog.setTitle(getStringRes(R.string.DataSettings));
        // Header actions are handled by FragmentHandler kind 3.
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new FragmentHandler(3, this)));
        return dialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FragmentContainer frameLayout = new FragmentContainer(context);
        frameLayout.addView(headerView);
        RecyclerListView recyclerListView = new RecyclerListView(context);
        recyclerListView.setAdapter(getSettingsView());
        // 2 is OVER_SCROLL_NEVER.
        recyclerListView.setOverScrollMode(2);
        recyclerListView.setClipToPadding(false);
        ListItemAnimator animator = new DefaultListAnimator();
        // Change animations are off with zero duration, so notifyItemChanged rebinds the row in
        // place.
        animator.supportsChangeAnimations = false;
        animator.changeDuration = 0L;
        recyclerListView.setItemAnimator(animator);
        recyclerListView.setLayoutManager(new ListLayoutManager(1, false));
        recyclerListView.onItemClickListener = new ItemClickListener(this, 5, context);
        frameLayout.addView(recyclerListView, new FrameLayout.LayoutParams(-1, -1));
        TooltipView tooltip = new TooltipView(context);
        tooltip.style = AndroidUtilities.defaultStyle;
        // Full width, wrap height, gravity 83 (BOTTOM|LEFT), with 8dp margins on the left, right
        // and bottom.
        frameLayout.addView(tooltip, LayoutUtils.createFrame(-1, -2, 83, DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8)));
        CacheViews cacheViews = new CacheViews(frameLayout, recyclerListView, tooltip);
        return cacheViews;
    }

    @Override
    public final ActionBar createHeader(Context context) {
        return createDialog(context);
    }

    /**
     * Updates the usage row in place. If the row's view cannot be found, it rebinds the whole list
     * instead.
     */
    public final void updateStorageUsage() {
        CacheViews views = (CacheViews) viewProvider;
        if (views == null) {
            return;
        }
        RecyclerView listView = views.listView;
        Integer index = getSettingsView().indexOfItem(StorageItem.DeviceStorageUsage);
        // A null index means the usage row is not in the list.
        if (index == null) {
            return;
        }
        int index2 = ((Number) index).intValue();
        ItemLayout adapter = listView.mLayout;
        View view = adapter != null ? adapter.findViewByPosition(index2) : null;
        StorageUsageView holder = view instanceof StorageUsageView ? (StorageUsageView) view : null;
        // The row is off screen or not yet laid out, so a full rebind stands in for the in-place
        // update.
        if (holder == null) {
            getSettingsView().notifyDataSetChanged();
            return;
        }

        // Animate only after the first refresh window has passed
        if (System.currentTimeMillis() - startTime > 250) {
            // Updates within 250 ms of onFragmentCreate skip the animation; for example, an update
            // 100 ms after creation is not animated. While startTime is -1 the difference is huge,
            // so updates animate.
            ChangeBounds boundsTransition = new ChangeBounds();
            boundsTransition.setDuration(250L);
            // The usage bar is excluded from the bounds change.
            boundsTransition.excludeTarget(holder.usageBar, true);

            TransitionSet changeTransition = new TransitionSet();
            // Fade out over 250 ms, bounds over 250 ms and fade in over 290 ms, all run together
            // (ordering 0).
            changeTransition.addTransition(new Fade(2).setDuration(250L));
            changeTransition.addTransition(boundsTransition);
            changeTransition.addTransition(new Fade(1).setDuration(290L));
            changeTransition.setOrdering(0);
            changeTransition.setInterpolator(CubicBezierInterpolator.EASE_IN);
            TransitionManager.beginDelayedTransition(listView, changeTransition);
        }

        holder.setStorageUsage(cacheState.firstRun.get(), databaseSize, cacheState.cachedBytes, cacheState.freeBytes, cacheState.totalBytes);

        EmojiEntry holderForPosition = listView.findViewHolderForAdapterPosition(index2);
        ItemHolder itemHolder = (ItemHolder) (holderForPosition instanceof ItemHolder ? holderForPosition : null);
        if (itemHolder != null) {
            // Enabled state comes from the adapter's acceptance of the bound holder.
            holder.setEnabled(getSettingsView().isItemAccepted(itemHolder));
        }
    }

    @Override
    public final boolean onFragmentCreate() {
        super.onFragmentCreate();

        getNotificationCenter().addObserver(this, NotificationCenter.databaseCleared);

        // Measurement starts before startTime is set. The first result usually lands inside the
        // 250 ms window and is not animated.
        ByteUtils.globalQueue.postRunnable(new CacheRunnable(this, 0));

        startTime = System.currentTimeMillis();

        // Rebinds at once so the row shows the firstRun state before any sizes arrive.
        getSettingsView().notifyDataSetChanged();

        return true;
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();

        try {
            AlertDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                // Dismissing can throw; the error is logged only when logs are enabled, and the
                // reference is cleared either way.
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.getLogger(this).error(e);
            }
        }
        this.progressDialog = null;
        getNotificationCenter().removeObserver(this, NotificationCenter.databaseCleared);

        // Makes the background measurement add 0 for the directories still left to measure.
        cacheState.running.set(true);
    }

    @Override
    public final void onPause() {
        super.onPause();

        HashMap sheetMap = BottomSheetController.listeners;
        FrameLayout layout = getParentLayout();
        if (layout != null) {
            // The layout is unregistered on pause and registered again on resume.
            BottomSheetController.unregister(layout);
        }
    }

    @Override
    public final void onResume() {
        paused = false;
        ItemLayoutStrategy strategy = new ItemLayoutStrategy(this, 2);

        HashMap sheetMap = BottomSheetController.listeners;
        FrameLayout layout = getParentLayout();
        if (layout != null) {
            // Registers ItemLayoutStrategy kind 2 only when a parent layout exists.
            BottomSheetController.register(layout, strategy);
        }
    }

    @Override
    public final void onNotification(int id, int i, Object... objArr) {
        // Only databaseCleared is handled: it dismisses the progress dialog, reads the database
        // size again and rebinds the detail row.
        if (id == NotificationCenter.databaseCleared) {
            try {
                AlertDialog progressDialog = this.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.getLogger(this).error(e);
                }
            }
            this.progressDialog = null;
            this.databaseSize = getStorage().getDatabaseSize();
            Integer itemIndex = getSettingsView().indexOfItem(StorageItem.ClearDatabaseDetail);
            if (itemIndex != null) {
                int index = itemIndex.intValue();
                getSettingsView().notifyItemChanged(index);
            }
        }
    }
}
