/*
 * Screen that shows a configurable discover page in a web view. The page URL comes from the
 * account's discover controller. loadHomePage runs on view creation, on every resume and when the
 * config-loaded event arrives, and loadedUrl prevents a reload of the same URL. The afterSignup
 * argument is persisted as a pending flag on creation, delays the first-resume task, and on the
 * first opening transition triggers a haptic tap and the launch activity's after-signup handler. A
 * notification-permission result either queues a notifications task or shows a request dialog.
 */
package com.mimezo.bridge;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.mimezo.app.Context2;
import com.mimezo.chatui.RequestDialog;
import com.mimezo.collections.ListUtils;
import com.mimezo.discover.ConfigState;
import com.mimezo.discover.DiscoverConfig;
import com.mimezo.discover.DiscoverController;
import com.mimezo.discover.DiscoverState;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnDiscoverConfigLoaded;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.messenger.NotificationsController;
import com.mimezo.messenger.NotificationsTask;
import com.mimezo.permissions.Permission;
import com.mimezo.permissions.PermissionResult;
import com.mimezo.support.AppUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tabbar.ContentFragment;
import com.mimezo.tasks.ActivityTask;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.LaunchActivity;

import java.util.ArrayList;

public final class DiscoverFragment extends ContentFragment {
    /**
     * Set from the arguments in onFragmentCreate and cleared when the first opening transition
     * ends.
     */
    public boolean afterSignup;
    /**
     * URL last handed to the web view. loadHomePage compares against it to avoid reloading the
     * same page, and it is reset whenever a new web view is built.
     */
    public String loadedUrl;
    public final DiscoverController discoverSource = DiscoverController.factory.forAccount(currentAccount);
    /**
     * Stays true until a resume finds a parent activity, so the delayed task is posted at most
     * once.
     */
    public boolean firstResume = true;

    public DiscoverFragment(Bundle bundle) {
        super(3, bundle);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar dialog = super.createDialog(context);
        dialog.isInBubbleMode = false;
        return dialog;
    }

    @Override
    public final void setOffset(float offset, boolean finished) {
        super.setOffset(offset, finished);
        DiscoverViews views = (DiscoverViews) this.contentView;
    }

    @Override
    public final int getContentTopOffset() {
        return 0;
    }

    @Override
    public final ActionBar createView(Context context) {
        return createDialog(context);
    }

    @Override
    public final ViewProvider createContentView(Context context) {
        // Cleared because the new web view starts empty; otherwise loadHomePage would see the old
        // URL and skip loading.
        this.loadedUrl = null;
        DiscoverViews contentView = (DiscoverViews) this.contentView;
        if (contentView != null) {
            contentView.webView.destroy();
        }
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        DiscoverWebView webView = new DiscoverWebView(this, context);
        DiscoverContainer layout = new DiscoverContainer(context, null, 0);
        // -1, -1 fills the container in both directions, and 48 is Gravity.TOP.
        layout.addView(webView, LayoutUtils.createFrame(-1, -1, 48));
        DiscoverViews views = new DiscoverViews(webView, layout);
        // The new views are passed in explicitly, because this method never assigns contentView
        // itself.
        loadHomePage(views);
        return views;
    }

    /**
     * Loads the configured discover page into the given views unless it is already shown.
     */
    public final void loadHomePage(DiscoverViews discoverViews) {
        DiscoverController discoverSource = this.discoverSource;
        // Starts fetching the config if needed. If the config is not ready yet, the method returns
        // below, and the OnDiscoverConfigLoaded event calls it again later.
        discoverSource.loadDiscoverConfigIfNeeded();
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Getting discover config...");
        }
        ConfigState configState = discoverSource.state;
        DiscoverState discoverState = configState instanceof DiscoverState ? (DiscoverState) configState : null;
        DiscoverConfig discoverConfig = discoverState != null ? discoverState.getConfig() : null;
        if (discoverConfig == null) {
            return;
        }
        String customUrl = discoverSource.customUrl;
        // A non-empty custom URL overrides the config's home URL. An empty string counts as unset,
        // so "" falls back to homeUrl.
        String discoverUrl = customUrl != null && customUrl.length() != 0 ? discoverSource.customUrl : discoverConfig.homeUrl;
        if (discoverUrl == null) {
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Loading home page...");
        }
        // Skips reloading when the web view already shows this URL, for example on a resume with
        // an unchanged config.
        if (Intrinsics.areEqual(this.loadedUrl, discoverUrl)) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(this).debug("Home page is already loaded!");
                return;
            }
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Getting views...");
        }
        // When no views exist yet, loadedUrl stays unchanged, so a later call with views can still
        // load the page.
        if (discoverViews == null) {
            return;
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("Loading home page as ".concat(discoverUrl));
        }
        discoverViews.webView.loadUrl(discoverUrl);
        this.loadedUrl = discoverUrl;
    }

    @Override
    public final void onEvent(Event event) {
        // This retry lets an earlier loadHomePage that found no config complete once the config is
        // ready.
        if (event.equals(OnDiscoverConfigLoaded.INSTANCE)) {
            loadHomePage((DiscoverViews) this.contentView);
            return;
        }
        if (event instanceof OnPermissionsResult) {
            PermissionResult result = ((OnPermissionsResult) event).result;

            if (result.permission == Permission.PostNotifications) {
                if (result.granted) {
                    NotificationsController notificationsController = getNotificationsController();
                    // On a grant a notifications task is queued on the controller's queue. On a
                    // denial a request dialog is shown instead, and other permissions fall through
                    // with no effect.
                    NotificationsController.queue.postRunnable(new NotificationsTask(notificationsController, 7));
                    return;
                }
                RequestDialog.show();
            }

        }
    }

    @Override
    public final ArrayList getEventKeys() {
        // The config-loaded event is registered here and the permission result among the global
        // keys; these are the two events onEvent handles.
        return ListUtils.arrayListOf(new EventKey[]{OnDiscoverConfigLoaded.INSTANCE});
    }

    @Override
    public final ArrayList getGlobalEventKeys() {
        return ListUtils.arrayListOf(new EventKey[]{OnPermissionsResult.KEY});
    }

    @Override
    public final boolean onBackPressed() {
        DiscoverViews views = (DiscoverViews) this.contentView;
        // Returns true when there are no views or goBack could not move; returns false when goBack
        // stepped back within the page.
        return views == null || !views.webView.goBack();
    }

    @Override
    public final boolean onFragmentCreate() {
        this.discoverSource.loadDiscoverConfigIfNeeded();
        BaseBundle bundle = this.arguments;
        // afterSignup is assigned only when arguments exist. When it is true, the pending flag is
        // set in memory and also written to preferences.
        if (bundle != null && (this.afterSignup = bundle.getBoolean("afterSignup", false))) {
            MessagesController messagesController = getMessagesController();
            messagesController.pendingAfterSignup = true;
            messagesController.mainPreferences.edit().putBoolean("pendingAfterSignup", true).apply();
        }
        super.onFragmentCreate();
        return true;
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        DiscoverViews views = (DiscoverViews) this.contentView;
        if (views != null) {
            views.webView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        DiscoverViews views = (DiscoverViews) this.contentView;
        if (views != null) {
            views.webView.getWebView().onPause();
        }
    }

    @Override
    public final void onResume() {
        this.isPaused = false;
        AndroidUtilities.requestAdjustResize(getParentActivity(), this.classGuid);
        loadHomePage((DiscoverViews) this.contentView);
        if (this.firstResume) {
            Context2 parentActivity = getParentActivity();
            if (parentActivity != null) {
                this.firstResume = false;
                // Example: right after signup the task waits 4000 ms, otherwise it is posted with
                // no delay. If no activity is attached yet, firstResume stays true and the next
                // resume tries again.
                long delayMillis = this.afterSignup ? 4000L : 0L;
                AppUtils.postDelayed(new ActivityTask(parentActivity, 6, this), delayMillis);
            }
        }
        DiscoverViews views = (DiscoverViews) this.contentView;
        if (views != null) {
            views.webView.getWebView().onResume();
        }
    }

    @Override
    public final void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // Runs only for the first opening transition after signup, because the flag is cleared
        // right away.
        if (isOpen && this.afterSignup) {
            this.afterSignup = false;
            DiscoverViews views = (DiscoverViews) this.contentView;
            if (views != null) {
                try {
                    // Failures of the haptic call are ignored, so the after-signup handling below
                    // still runs.
                    views.layoutRef.performHapticFeedback(3);
                } catch (Exception e) {
                }
            }
            Context2 activity = getParentActivity();
            LaunchActivity launchActivity = activity instanceof LaunchActivity ? (LaunchActivity) activity : null;
            // The handler runs only under a LaunchActivity with the pending flag still set, and
            // the flag is then cleared in memory and preferences. Otherwise the pending flag stays
            // set.
            if (launchActivity != null && getMessagesController().pendingAfterSignup) {
                launchActivity.afterSignupHandler.handle();
                MessagesController messagesController = getMessagesController();
                messagesController.pendingAfterSignup = false;
                messagesController.mainPreferences.edit().putBoolean("pendingAfterSignup", false).apply();
            }
        }
        super.onTransitionAnimationEnd(isOpen, backward);
    }

    public DiscoverFragment() {
        this(null);
    }
}
