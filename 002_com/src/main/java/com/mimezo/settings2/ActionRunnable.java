/*
 * Runs one small UI task per instance, chosen by the integer kind, with payload cast to whatever
 * type that case expects. The cases cover action-bar items, player-release analytics, keyboard
 * focus on name, username and bio inputs, a self-rescheduling shimmer clock, toolbar menu
 * rebuilding, call views, viewer closing, DNS TXT lookup start and bottom-sheet focus and closing.
 * A kind paired with the wrong payload type fails with ClassCastException at that case's cast. Any
 * kind outside 0 to 28, negative values included, goes to the default case, which expects a
 * SheetCallback.
 */
package com.mimezo.settings2;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.analytics.PlayerEventCollector;
import com.mimezo.analytics.PlayerEventTime;
import com.mimezo.analytics.PlayerReleasedEvent;
import com.mimezo.account.CheckUsername;
import com.mimezo.call2.CallControls;
import com.mimezo.call2.CallStepRunner;
import com.mimezo.call2.CallViews;
import com.mimezo.call2.ReactionView;
import com.mimezo.call.CallState;
import com.mimezo.createchat.ChannelEventHandler;
import com.mimezo.createchat.ChannelLinkAdapter;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.channels.ChannelSettingsState;
import com.mimezo.createchat.CheckingState;
import com.mimezo.createchat.UsernameAdapter;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.EditBioFragment;
import com.mimezo.chatui.ItemHolder;
import com.mimezo.chatui.SheetAction;
import com.mimezo.chatui.SheetPanel;
import com.mimezo.chatui.SliderTrack;
import com.mimezo.clicks.ActionMenuBar;
import com.mimezo.clicks.PopupHost;
import com.mimezo.content.EditTextField;
import com.mimezo.dialogs.DelayedAction;
import com.mimezo.bridge.DiscoverFragment;
import com.mimezo.events.UploadEvent;
import com.mimezo.inflater.ToolbarMenuInflater;
import com.mimezo.login2.NameInputSection;
import com.mimezo.listview.ItemTask;
import com.mimezo.listview.ListLayoutManager;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.menu.ToolbarMenu;
import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.menuproviders.MenuProviderEntry;
import com.mimezo.dns.Accounts;
import com.mimezo.net.DnsTxtLoadTask;
import com.mimezo.providers.ValueProvider;
import com.mimezo.sheets.SheetCallback;
import com.mimezo.shimmer.ShimmerClock;
import com.mimezo.shimmer.ShimmerController;
import com.mimezo.shimmer.ShimmerTarget;
import com.mimezo.shimmerviews.ShimmerLayout;
import com.mimezo.slides.SlideContainer;
import com.mimezo.tabbar.SlideFragment;
import com.mimezo.states.ContentState;
import com.mimezo.states.LoadingState;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AccountTask;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.DeferredAction;
import com.mimezo.tasks.PreDrawAction;
import com.mimezo.tasks.StateViewHolder;
import com.mimezo.tasks2.DebugFlags;
import com.mimezo.tasks2.Logs;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UiUtils;
import com.mimezo.tasks2.WorkQueues;
import com.mimezo.uaepass.UaepassLoginScreen;
import com.mimezo.uaepass.UaepassWebContainerView;
import com.mimezo.uaepass.WebViewHost;
import com.mimezo.uploads.UploadScheduler;
import com.mimezo.viewer.CloseAction;
import com.mimezo.viewer.FadeOutListener;
import com.mimezo.viewer.ViewerController;
import com.mimezo.viewer.ViewerHost;
import com.mimezo.viewer.ViewerLayout;
import com.mimezo.viewer.ViewerPage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several UI actions, selected by kind, on the given payload.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); 0 to 28 have their own cases and every other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Untyped target of the task; nothing checks it against kind until run() casts it.
     */
    public final Object payload;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Builds a kind-7 task on the scheduler; the event argument is not stored.
     */
    public ActionRunnable(UploadScheduler scheduler, UploadEvent event) {
        this(7, scheduler);
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        Object obj = this.payload;
        switch (i2) {
            case 0:
                // Triggers item 7 on the profile screen's action bar, and does nothing while that
                // bar is null.
                ActionMenuBar actionBar = ((ProfileScreen) obj).actionBar;
                if (actionBar != null) {
                    actionBar.performItem(7);
                    return;
                }
                return;
            case 1:
                PlayerEventCollector collector = (PlayerEventCollector) obj;
                // One event time is created and used both for the send and inside the
                // released-event payload, so both carry the same timestamp; the send happens
                // before collector.listeners.release() is called.
                PlayerEventTime eventTime = collector.createEventTime();
                collector.sendEvent(eventTime, 1028, new PlayerReleasedEvent(eventTime));
                collector.listeners.release();
                return;
            case 2:
                NameInputSection nameInputSection = (NameInputSection) obj;
                ((EditTextField) nameInputSection.inputField).requestInputFocus();
                ViewUtils.showKeyboard(((EditTextField) nameInputSection.inputField).editText);
                return;
            case 3:
                ShimmerController controller = (ShimmerController) obj;
                long currentTimeMillis = System.currentTimeMillis();
                // ShimmerClock.lastFrameTime and phase are static, so every controller ticking
                // this way advances one shared phase. A zero lastFrameTime means no tick has run
                // yet: the first tick only records the time and leaves phase as it is.
                long j = ShimmerClock.lastFrameTime;
                if (j != 0) {
                    // Ticks 16 ms or less after the last recorded time leave lastFrameTime
                    // unchanged, so the skipped time is counted on the next tick. Example: last
                    // 1000, now 1010 (skip), then now 1030 gives 30 ms and phase grows by 0.03.
                    long j2 = currentTimeMillis - j;
                    if (j2 > 16) {
                        float f2 = ShimmerClock.phase + (((float) j2) / 1000.0f);
                        ShimmerClock.phase = f2;
                        // the phase wraps after one second and then pauses for half a second
                        if (f2 > 1.0f) {
                            ShimmerClock.phase = 0.0f;
                            // lastFrameTime is set 500 ms ahead of now, so the elapsed time stays
                            // negative for the next half second and no tick passes the 16 ms check
                            // until it ends.
                            currentTimeMillis += 500;
                        }
                        ShimmerClock.lastFrameTime = currentTimeMillis;
                    }
                } else {
                    ShimmerClock.lastFrameTime = currentTimeMillis;
                }
                // Progress is phase capped at 1.0, so drawing code gets a value from 0 to 1.
                controller.progress = Math.min(ShimmerClock.phase, 1.0f);
                for (ShimmerTarget target : (LinkedHashSet<ShimmerTarget>) controller.targets) {
                    // Each target is cast to ShimmerLayout before the View check, so every target
                    // must be a ShimmerLayout; only active ones that are Views get redrawn.
                    if (((ShimmerLayout) target).active && (target instanceof View)) {
                        ((View) target).invalidate();
                    }
                }
                // Posts a fresh kind-3 task after 16 ms while running is true; clearing running
                // ends the loop after the current tick.
                if (controller.running) {
                    AppUtils.runDelayed(new ActionRunnable(3, controller), 16L);
                    return;
                }
                return;
            case 4:
                StateViewHolder stateViewHolder = (StateViewHolder) obj;
                // Only a loading state is switched to content; any other state is left unchanged.
                if (stateViewHolder.state instanceof LoadingState) {
                    stateViewHolder.setState(ContentState.INSTANCE);
                    return;
                }
                return;
            case 5:
                Toolbar toolbar = (Toolbar) obj;
                // Deletes by id every item saved in d0 by the previous rebuild, so items from
                // earlier provider passes do not pile up.
                for (MenuItem item : (ArrayList<MenuItem>) toolbar.d0) {
                    toolbar.m().removeItem(item.getItemId());
                }
                ToolbarMenu menu = toolbar.m();
                // Snapshots k() before the providers add their items and again afterwards;
                // removeAll keeps only the new entries, and those are saved to d0 for deletion on
                // the next rebuild.
                ArrayList oldItems = toolbar.k();
                ActionRunner actionRunner = toolbar.c0;
                ToolbarMenuInflater inflater = new ToolbarMenuInflater(toolbar.getContext());
                for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) actionRunner.providers) {
                    entry.provider.createMenu(menu, inflater);
                }
                ArrayList newItems = toolbar.k();
                newItems.removeAll(oldItems);
                toolbar.d0 = newItems;
                return;
            case 6:
                ((CallState) obj).nativeInstance.close();
                return;
            case 7:
                if (((ValueProvider) ((UploadScheduler) obj).holder.provider).get() == null) {
                    return;
                }
                throw new ClassCastException();
            case 8:
                CallStepRunner stepRunner = (CallStepRunner) obj;
                // The runner is marked not busy before it is asked for its next step.
                stepRunner.busy = false;
                stepRunner.runNextStep();
                return;
            case 9:
                CallViews callViews = (CallViews) obj;
                // Clears the update listener on the notifications layout's animator.
                callViews.notificationsLayout.animate().setUpdateListener(null);
                return;
            case 10:
                // Runs the controls' hide task only when one is set.
                SwitchTask hideTask = ((CallControls) obj).hideTask;
                if (hideTask != null) {
                    hideTask.invoke();
                    return;
                }
                return;
            case 11:
                ReactionView reactionView = (ReactionView) obj;
                // The width is read before the content is shown and the layout is requested. The
                // PreDrawAction receives that earlier width.
                int width = reactionView.getWidth();
                View view = reactionView.contentView;
                // Alpha 0 with visibility 0 (VISIBLE) lets the content take part in layout while
                // staying transparent.
                view.setAlpha(0.0f);
                view.setVisibility(0);
                reactionView.getViewTreeObserver().addOnPreDrawListener(new PreDrawAction(reactionView, width, 2));
                reactionView.requestLayout();
                return;
            case 12:
                // The listener is cast to UaepassLoginScreen, so only that host type can be
                // cancelled here; a null listener does nothing.
                WebViewHost webViewHost = ((UaepassWebContainerView) obj).listener;
                if (webViewHost != null) {
                    ((UaepassLoginScreen) webViewHost).cancelLogin();
                    return;
                }
                return;
            case 13:
                UsernameAdapter usernameAdapter = (UsernameAdapter) obj;
                // Focus is requested only when the input exists, but showKeyboard is called in
                // both cases and gets null when the field is missing.
                EditTextField editTextField = usernameAdapter.usernameInput;
                if (editTextField != null) {
                    editTextField.requestInputFocus();
                }
                EditTextField editTextField2 = usernameAdapter.usernameInput;
                ViewUtils.showKeyboard(editTextField2 != null ? editTextField2.editText : null);
                return;
            case 14:
                ChannelSettingsFragment channelSettingsFragment = (ChannelSettingsFragment) obj;
                ChannelSettingsState state = channelSettingsFragment.settings;
                // Only acts while the public-link mode is CheckingState. Any earlier request is
                // cancelled before a new username check is sent, so just one check stays pending
                // at a time.
                if (state.publicState.mode instanceof CheckingState) {
                    channelSettingsFragment.getAccounts().cancelRequest(channelSettingsFragment.pendingSelection, true);
                    Accounts accounts = channelSettingsFragment.getAccounts();
                    String str = state.publicState.username;
                    CheckUsername checkUsername = new CheckUsername();
                    checkUsername.username = str;
                    // Responses go to a ChannelEventHandler of kind 0; the returned request id
                    // replaces pendingSelection so the next run can cancel it.
                    channelSettingsFragment.pendingSelection = accounts.sendRequest(checkUsername, new ChannelEventHandler(channelSettingsFragment, 0), 2);
                    // Ties the new request to the fragment's classGuid.
                    channelSettingsFragment.getAccounts().bindRequestToGuid(channelSettingsFragment.pendingSelection, channelSettingsFragment.classGuid);
                    return;
                }
                return;
            case 15:
                ChannelLinkAdapter channelLinkAdapter = (ChannelLinkAdapter) obj;
                // Same focus-then-keyboard sequence as kind 13, for the channel link field;
                // showKeyboard receives null if the field is absent.
                EditTextField editTextField3 = channelLinkAdapter.usernameField;
                if (editTextField3 != null) {
                    editTextField3.requestInputFocus();
                }
                EditTextField editTextField4 = channelLinkAdapter.usernameField;
                ViewUtils.showKeyboard(editTextField4 != null ? editTextField4.editText : null);
                return;
            case 16:
                VideoPreviewLayout videoPreviewLayout = (VideoPreviewLayout) obj;
                // Marks the preview image as not loaded and hides the blur view with visibility 8
                // (GONE), redrawing it at once.
                videoPreviewLayout.imageLoaded = false;
                View blurView = videoPreviewLayout.blurView;
                blurView.setVisibility(8);
                blurView.invalidate();
                return;
            case 17:
                SlideFragment slideFragment = (SlideFragment) obj;
                // Without an actionBarHelper nothing happens and spareIndex is not touched.
                // Otherwise spareIndex is 2 while the checks run and is reset to 0 on every exit
                // from them.
                DataSession dataSession = slideFragment.actionBarHelper;
                if (dataSession != null) {
                    slideFragment.spareIndex = 2;
                    int i5 = slideFragment.thresholdPx;
                    SlideContainer container = SlideContainer.instance;
                    if (container != null) {
                        View view2 = container.rootView;
                        // Bars are not changed when the shared container is missing, its root is
                        // detached or GONE (8), the fragment is suppressed, a popup is showing, or
                        // there is no layout manager.
                        if (view2.isAttachedToWindow() && !slideFragment.suppressed) {
                            PopupHost popup = slideFragment.popup;
                            if ((popup == null || !popup.isShowing()) && view2.getVisibility() != 8) {
                                ListLayoutManager layoutManager = dataSession.layoutManager;
                                if (layoutManager != null) {
                                    int i6 = -1;
                                    int lastVisible;
                                    // If the first lookup throws, both positions stay -1. If only
                                    // the last lookup throws, the first position is kept and the
                                    // last becomes -1.
                                    try {
                                        i6 = layoutManager.findFirstVisiblePosition();
                                        lastVisible = layoutManager.findLastVisiblePosition();
                                    } catch (Throwable th) {
                                        lastVisible = -1;
                                    }
                                    // With no visible item while spareIndex is still 2,
                                    // toggleBars(false) is called.
                                    if (i6 == -1 && slideFragment.spareIndex == 2) {
                                        slideFragment.toggleBars(false);
                                    } else if (i6 != -1 && slideFragment.spareIndex != 0) {
                                        int itemCount = layoutManager.getItemCount();
                                        boolean z4 = false;
                                        boolean z5;
                                        // z4 is true when the list cannot scroll further down and
                                        // z5 when it cannot scroll up. A failure in the first call
                                        // leaves both false; a failure in the second keeps z4 and
                                        // sets z5 false.
                                        try {
                                            z4 = !dataSession.canScrollVertically(1);
                                            z5 = !dataSession.canScrollVertically(-1);
                                        } catch (Throwable th) {
                                            z5 = false;
                                        }
                                        boolean z;
                                        // z is true at the bottom of the list, or for a
                                        // DiscoverFragment with more than 3 items whose last
                                        // visible position is within the last two. Example: 10
                                        // items and last visible 8 gives 8 >= 8, so z is true.
                                        if (z4 || ((slideFragment instanceof DiscoverFragment) && itemCount > 3 && lastVisible != -1 && lastVisible >= itemCount - 2)) {
                                            z = true;
                                        } else {
                                            z = false;
                                        }
                                        // When the first item is at position 0, neither direction
                                        // can scroll and there are more than 3 items, every
                                        // content fits on screen and nothing is toggled.
                                        if (i6 != 0 || !z4 || !z5 || itemCount <= 3) {
                                            if (i6 == 0 && z5) {
                                                if (slideFragment.spareIndex == 2) {
                                                    slideFragment.toggleBars(false);
                                                }
                                            } else if (z) {
                                                slideFragment.toggleBars(true);
                                            } else if (slideFragment.pendingIndex < -i5) {
                                                slideFragment.toggleBars(false);
                                                slideFragment.pendingIndex = 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    slideFragment.spareIndex = 0;
                    return;
                }
                return;
            case 18:
                ViewerLayout viewerLayout = ((ViewerPage) obj).layout;
                View overlayView = viewerLayout.overlayView;
                // Fades the overlay to zero alpha only when it is visible (0); FadeOutListener
                // receives the layout for the end of the fade.
                if (overlayView.getVisibility() == 0) {
                    overlayView.animate().alpha(0.0f).setListener(new FadeOutListener(viewerLayout, 1)).start();
                    return;
                }
                return;
            case 19:
                ViewerLayout viewerLayout2 = ((ViewerHost) obj).layout;
                // The controller update and the close action sit in separate try blocks, so a
                // failure in the first is logged and the close action still runs; neither error
                // reaches the caller.
                try {
                    ViewerController viewerController = viewerLayout2.controller;
                    if (viewerController != null) {
                        viewerController.active = false;
                        viewerController.visible = false;
                        viewerController.update();
                    }
                } catch (Exception e) {
                    Logs.error(e);
                }
                try {
                    CloseAction closeAction = viewerLayout2.closeAction;
                    if (closeAction != null) {
                        closeAction.run();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Logs.error(e2);
                    return;
                }
            case 20:
                Runnable runnable = (Runnable) obj;
                // Submits the payload runnable to WorkQueues.defaultQueue instead of running it in
                // place.
                WorkQueues.defaultQueue.execute(runnable);
                return;
            case 21:
                AccountTask accountTask = (AccountTask) obj;
                int account = accountTask.account;
                if (DebugFlags.logsEnabled) {
                    Logs.debug("failed to get firebase result");
                    Logs.debug("start dns txt task");
                }
                // TextUtils.isEmpty treats null and "" alike, so the DNS TXT task starts only for
                // an account with a non-empty DNS address.
                if (!TextUtils.isEmpty(Accounts.getDnsAddress(account))) {
                    AsyncTask task = new DnsTxtLoadTask(account, 0);
                    // The task runs on AsyncTask.THREAD_POOL_EXECUTOR, and the running task is
                    // stored in Accounts.dnsTask.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
                    Accounts.dnsTask = task;
                    return;
                } else if (DebugFlags.logsEnabled) {
                    Logs.debug("skipped dns load task because there is no dns address");
                    return;
                } else {
                    return;
                }
            case 22:
                ((DelayedAction) obj).perform();
                return;
            case 23:
                EditBioFragment editBioFragment = (EditBioFragment) obj;
                // Focus and keyboard are handled by two separate null-checked chains, so a missing
                // holder, input or EditText skips the step silently.
                ItemHolder itemHolder = (ItemHolder) editBioFragment.viewProvider;
                if (itemHolder != null) {
                    EditTextField input = itemHolder.input;
                    if (input != null) {
                        View editView = input.editText;
                        if (editView != null) {
                            editView.requestFocus();
                        }
                    }
                }
                ItemHolder itemHolder2 = (ItemHolder) editBioFragment.viewProvider;
                if (itemHolder2 != null) {
                    EditTextField input2 = itemHolder2.input;
                    if (input2 != null) {
                        EditText editText2 = input2.editText;
                        if (editText2 != null) {
                            ViewUtils.showKeyboard(editText2);
                        }
                    }
                }
                return;
            case 24:
                AtomicReference atomicReference = (AtomicReference) obj;
                // getAndSet(null) takes the runnable and clears the reference in one step, so a
                // later run on the same reference finds null and does nothing.
                if (atomicReference.get() != null) {
                    ((Runnable) atomicReference.getAndSet(null)).run();
                    return;
                }
                return;
            case 25:
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) ((DeferredAction) obj).target;
                // Focuses the sheet's search input and opens the soft keyboard on it.
                bottomSheetLayout.searchBar.input.requestFocus();
                UiUtils.showSoftInput(bottomSheetLayout.searchBar.input);
                // While pendingFocusCount is positive, a kind-6 SheetAction is stored in
                // focusRunnable and posted to the UI thread 200 ms later.
                if (bottomSheetLayout.pendingFocusCount > 0) {
                    SheetAction sheetAction = new SheetAction(bottomSheetLayout, 6);
                    bottomSheetLayout.focusRunnable = sheetAction;
                    UiUtils.runOnUiThread(sheetAction, 200L);
                    return;
                }
                return;
            case 26:
                ItemTask itemTask = (ItemTask) obj;
                // Posts the item to the NotificationCenter of the sheet's current account.
                NotificationCenter.getInstance(((BottomSheetLayout) itemTask.host).currentAccount).postEvent(itemTask.item);
                return;
            case 27:
                BottomSheetLayout bottomSheetLayout2 = ((SliderTrack) obj).sheet;
                BottomSheetLayout.updateSlider(bottomSheetLayout2);
                return;
            case 28:
                SheetPanel sheetPanel = (SheetPanel) obj;
                // Turns off the loading state of the parent's list view.
                sheetPanel.parent.listView.setLoading(false);
                return;
            default:
                ((BottomSheetLayout) ((SheetCallback) obj).sheet).close(true);
                return;
        }
    }
}
