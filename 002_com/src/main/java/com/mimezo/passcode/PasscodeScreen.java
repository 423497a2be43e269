/*
 * One fragment class serves three screens, picked by the kind passed to the constructor. The
 * constructor stores a payload whose type depends on the kind. Kind 1 gets a lazy from
 * LazyFactory, kind 2 gets a tag string, and every other kind gets a SynchronizedLazy.
 * createDialog builds the action bar, and createViewProvider builds the content and feeds the list
 * the adapter unwrapped from the payload. The back, destroy, pause, resume, tag and rank overrides
 * defer to the superclass, except for kind 2, where they also drive the CompanyPageView held in
 * viewProvider.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.company.CompanyPageView;
import com.mimezo.company.CompanyPageViews;
import com.mimezo.content.DispatchCallable;
import com.mimezo.core2.Lazy;
import com.mimezo.core2.LazyThreadSafetyMode;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.debug.DebugMenuAdapter2;
import com.mimezo.debug.ListViewsPair;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.homecountry.LazyFactory;
import com.mimezo.menu.MenuItemHandler;
import com.mimezo.messenger.R;
import com.mimezo.recycler.DefaultLayoutManager;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.BaseFrameLayout;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ContextItemClickAction;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ItemClickAction;
import com.mimezo.tasks.MenuAction;
import com.mimezo.tasks.OrientedLayoutManager;
import com.mimezo.tasks.RootFrameLayout;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.webview.Discover;

public final class PasscodeScreen extends ViewFragment {
    // 0: passcode settings, 1: feature flags, 2: company management page
    public final int kind;
    /**
     * Readers cast payload according to kind, so a new kind must set a payload type that every
     * cast for it expects.
     */
    public final Object payload;

    public PasscodeScreen(int screenKind) {
        super();
        this.kind = screenKind;
        switch (screenKind) {
            case 1: {
                DispatchCallable dispatchCallable = new DispatchCallable(6, this);
                // Unlike the default branch, which wraps its task in a SynchronizedLazy, this one
                // asks the factory for thread-safety mode NONE.
                this.payload = LazyFactory.create(LazyThreadSafetyMode.NONE, dispatchCallable);
                break;
            }
            case 2: {
                // getFragmentTag returns this string for kind 2, so it doubles as that screen's
                // tag.
                this.payload = "ManageCompanyActivity";
                break;
            }
            default: {
                SwitchTask switchTask = new SwitchTask(6, this);
                // The adapter is not built here; the first getValue call in createViewProvider
                // builds it.
                this.payload = new SynchronizedLazy(switchTask);
                break;
            }
        }
    }

    @Override
    public final ActionBar createDialog(Context context) {
        // Each branch starts from super.createDialog and then customises the bar: kind 0 only adds
        // a title and a menu callback, kind 1 restyles the bar fully, and any other kind gets a
        // shadowless bar with background colour 0.
        switch (this.kind) {
            case 0: {
                ActionBar bar = super.createDialog(context);
                bar.showBackButton();
                bar.setTitle(this.getStringRes(R.string.PasscodeLock));
                bar.menuCallback = new MenuAction(8, this);
                return bar;
            }
            case 1: {
                ActionBar bar = super.createDialog(context);
                bar.showBackButton();
                bar.castShadows = false;
                bar.setItemsColor(0);
                bar.applyColors(true, false);
                bar.setBarColor(bar.getThemedColor("app_surface2"));
                bar.animationDuration = 150L;
                bar.occupyStatusBar = true;
                bar.setTitle(this.getStringRes(R.string.DebugMenuFeatureFlags));
                // The status overlay is switched off only on wide layouts and is otherwise left as
                // the superclass set it.
                if (AndroidUtilities.isWideLayout()) {
                    bar.setStatusOverlay(false);
                }
                bar.allowTitleAnimation = false;
                bar.setActionBarMenuOnItemClick(new SwitchableAction(new MenuItemHandler(10, this)));
                return bar;
            }
            default: {
                ActionBar bar = super.createDialog(context);
                bar.castShadows = false;
                bar.setBackgroundColor(0);
                bar.showBackButton();
                bar.setActionBarMenuOnItemClick(new SwitchableAction(new MenuItemHandler(11, this)));
                return bar;
            }
        }
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        switch (this.kind) {
            case 0: {
                FrameLayout frameLayout = ByteArrayFormatter.newFrameLayout(context, "context", context);
                RecyclerListView listView = new RecyclerListView(context);
                listView.setLayoutManager(new DefaultLayoutManager());
                // The cast holds because kind 0 falls into the constructor's default branch, which
                // stores a SynchronizedLazy. An overscroll mode of 2 is View.OVER_SCROLL_NEVER,
                // and -1 with 48 match MATCH_PARENT and Gravity.TOP.
                listView.setAdapter((PasscodeSettingsAdapter) ((SynchronizedLazy) this.payload).getValue());
                listView.setOverScrollMode(2);
                listView.itemClickListener = new ItemClickAction(14, this);
                frameLayout.addView(listView, LayoutUtils.createFrame(-1, -1, 48));
                return new PasscodeViews3(frameLayout, listView);
            }
            case 1: {
                RootFrameLayout rootLayout = new RootFrameLayout(context);
                rootLayout.addView(this.headerView);
                RecyclerListView listView = new RecyclerListView(context);
                listView.setVerticalScrollBarEnabled(false);
                listView.setLayoutManager(new OrientedLayoutManager(1, false));
                // Kind 1's payload came from LazyFactory, so it is read through the Lazy interface
                // rather than SynchronizedLazy.
                listView.setAdapter((DebugMenuAdapter2) ((Lazy) this.payload).getValue());
                listView.itemClickListener = new ContextItemClickAction(this, 14, context);
                rootLayout.addView(listView, new FrameLayout.LayoutParams(-1, -1));
                return new ListViewsPair(rootLayout, listView);
            }
            default: {
                // If views from an earlier call exist, their page is destroyed before a new one is
                // made, so rebuilding the content does not leave the old page running.
                CompanyPageViews views = (CompanyPageViews) this.viewProvider;
                if (views != null) {
                    views.page.destroy();
                }
                CompanyPageView page = new CompanyPageView(this, new Discover(), context);
                BaseFrameLayout frameLayout = new BaseFrameLayout(context, null);
                frameLayout.addView(page, LayoutUtils.createFrame(-1, -1, 48));
                frameLayout.addView(this.headerView);
                return new CompanyPageViews(page, frameLayout);
            }
        }
    }

    @Override
    public final ActionBar createContentView(Context context) {
        switch (this.kind) {
            case 0:
                // Every branch makes the same call, so the content view is the createDialog bar
                // for any kind.
                return this.createDialog(context);
            case 1:
                return this.createDialog(context);
            default:
                return this.createDialog(context);
        }
    }

    @Override
    public boolean canGoBack() {
        if (this.kind != 2) {
            return super.canGoBack();
        }
        CompanyPageViews views = (CompanyPageViews) this.viewProvider;
        // Leaving is allowed when no views exist yet or when page.goBack() returns false; when
        // goBack() returns true, this returns false and the fragment stays.
        return views == null || !views.page.goBack();
    }

    @Override
    public void onDestroy() {
        if (this.kind != 2) {
            super.onDestroy();
            return;
        }
        // The superclass is torn down first and the page after; the null check covers a fragment
        // destroyed before its views were built.
        super.onDestroy();
        CompanyPageViews views = (CompanyPageViews) this.viewProvider;
        if (views != null) {
            views.page.destroy();
        }
    }

    @Override
    public void onPause2() {
        if (this.kind != 2) {
            super.onPause2();
            return;
        }
        super.onPause2();
        CompanyPageViews views = (CompanyPageViews) this.viewProvider;
        if (views != null) {
            // Only the page's web view is paused beyond the superclass's pause, and only if views
            // exist.
            views.page.getWebView().onPause();
        }
    }

    @Override
    public void onResume2() {
        if (this.kind != 2) {
            super.onResume2();
            return;
        }
        // Kind 2 skips super.onResume2, so it clears paused and adjusts the window itself before
        // resuming the page's web view.
        paused = false;
        AndroidUtilities.adjustWindow(this.getHostContext(), this.classGuid);
        CompanyPageViews views = (CompanyPageViews) this.viewProvider;
        if (views != null) {
            CompanyPageView page = views.page;
            ConnectionsManagerJni.nativeIsTestBackend(this.getAccount().accountIndex);
            page.open("null");
            page.getWebView().onResume();
        }
    }

    @Override
    public String getFragmentTag() {
        if (this.kind != 2) {
            return super.getFragmentTag();
        }
        // The constructor stored a String for kind 2, so this cast cannot fail for that kind.
        return (String) this.payload;
    }

    @Override
    public int getRank() {
        if (this.kind != 2) {
            return super.getRank();
        }
        // Kind 2 reports a fixed rank of 0 instead of the superclass value.
        return 0;
    }
}
