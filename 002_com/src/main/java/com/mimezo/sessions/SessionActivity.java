/*
 * Shows the list of signed-in devices. The header is an ActionBar titled with the Devices string,
 * and its menu callback finishes the screen when it receives item -1. The body is a root frame
 * holding that bar and a vertical list driven by a SessionSettingsPage. The page and a
 * FlickerDrawer are created lazily on first use, and the page's session rows share that one
 * drawer. When the fragment is created it sends a GetAuthorizations request whose callback holds
 * the page, then ties the request id to this screen's classGuid before the base creation runs.
 */
package com.mimezo.sessions;

import android.content.Context;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.k1.o1;
import com.mimezo.k1.u;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.account.GetAuthorizations;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ListItemClickListener;
import com.mimezo.tasks.ListLayoutManager;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks.RootFrameLayout;
import com.mimezo.messenger.BuildVars;
import kotlin.jvm.internal.Intrinsics;

public final class SessionActivity extends ViewFragment {
    public final com.mimezo.hn.k flickerLazy;
    public final com.mimezo.hn.k settingsLazy;
    public final String tag = "SessionsActivity";

    public SessionActivity() {
        // The two lazies differ only in the initializer id. settingsLazy must resolve to a
        // SessionSettingsPage because getSettingsPage casts its value.
        this.settingsLazy = new com.mimezo.hn.k(new SessionsInitializer(this, 0));
        this.flickerLazy = new com.mimezo.hn.k(new SessionsInitializer(this, 1));
    }

    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar callRootView = super.createDialog(context);
        callRootView.applyDefaults();
        callRootView.setTitle(getStringRes(R.string.Devices));
        callRootView.setMode(0);
        callRootView.setBackButtonVisible(true, false);
        callRootView.setSurfaceColor(callRootView.getThemeColor("app_surface2"));
        callRootView.animationDuration = 150L;
        callRootView.allowOverlay = true;
        callRootView.showShadow = false;
        // TargetExtractor id 0 finishes this fragment only when the clicked item id is -1; any
        // other id is ignored.
        callRootView.setActionBarMenuOnItemClick(new SwitchableAction(new TargetExtractor(0, this)));
        return callRootView;
    }

    @Override // com.mimezo.fragments.ViewFragment
    public final ViewProvider createViewProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RootFrameLayout rootFrameLayout = new RootFrameLayout(context);
        rootFrameLayout.addView(this.actionBar);
        RecyclerListView gridRecyclerView = new RecyclerListView(context);
        // getSettingsPage resolves the same lazy instance that onFragmentCreate hands to the
        // request callback, so the list and the request work on one page.
        gridRecyclerView.r0(getSettingsPage());
        // Mode 2 is View.OVER_SCROLL_NEVER.
        gridRecyclerView.setOverScrollMode(2);
        gridRecyclerView.setClipToPadding(false);
        o1 animator = new u();
        animator.g = false;
        animator.f = 0L;
        gridRecyclerView.t0(animator);
        gridRecyclerView.onItemClickListener = new ListItemClickListener(15, this);
        gridRecyclerView.u0(new ListLayoutManager(1, false));
        rootFrameLayout.addView(gridRecyclerView, LayoutUtils.createFrame(-1, -1, 48));
        return new SessionViewProvider(rootFrameLayout, gridRecyclerView);
    }

    public final SessionSettingsPage getSettingsPage() {
        return (SessionSettingsPage) this.settingsLazy.getValue();
    }

    @Override // com.mimezo.fragments.ViewFragment
    public final ActionBar createHeader(Context context) {
        // The header and the dialog come from one builder, so changes to the bar belong in
        // createDialog.
        return createDialog(context);
    }

    @Override // com.mimezo.fragments.ViewFragment
    public final boolean onFragmentCreate() {
        SessionSettingsPage settingsPage = getSettingsPage();
        SessionActivity sessionActivity = settingsPage.activity;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(sessionActivity).debug("start loading sessions");
        }
        // The returned id is bound to classGuid on the next lines. The ResultCallback receives
        // both the activity and the page.
        int requestId = sessionActivity.getAccounts().sendRequest(GetAuthorizations.INSTANCE, new ResultCallback(sessionActivity, 16, settingsPage), 0);
        ConnectionsManager accounts = sessionActivity.getAccounts();
        int classGuid = sessionActivity.classGuid;
        accounts.bindRequestToGuid(requestId, classGuid);
        // Base creation runs only after the request is queued, and the method reports success
        // unconditionally.
        super.onFragmentCreate();
        return true;
    }

    @Override // com.mimezo.fragments.ViewFragment
    public final String getLogTag() {
        return this.tag;
    }
}
