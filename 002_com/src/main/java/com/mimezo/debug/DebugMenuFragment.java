/*
 * Hosts the debug menu screen. It builds an action bar and a RecyclerListView backed by a lazily
 * created DebugMenuAdapter, and decides which DebugMenuItem rows exist. The selected backend lives
 * in the backend field, which the adapter reads when it binds the server rows. updateBackend sets
 * that field and pushes the change to the native connection layer, while a backendStateChanged
 * notification can update it from outside. The observer is added in onFragmentCreate and removed
 * in onFragmentDestroy, and onResume swaps in a rebuilt row list whenever it differs from the
 * current one.
 */
package com.mimezo.debug;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.content.SharedPreferences;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.dns.ServerInfo;
import com.mimezo.dns.ServerType;
import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.tasks2.BaseController;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.NotificationListener;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.events.EventHandler;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.content.DispatchCallable;
import com.mimezo.content.PasswordField;
import com.mimezo.k1.o1;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.messenger.R;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.widgets.FragmentRootView;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ItemClickListener;
import com.mimezo.widgets.ListLayoutManager;

import java.net.InetAddress;
import java.util.ArrayList;

public final class DebugMenuFragment extends ViewFragment implements NotificationListener {
    /**
     * Holds the adapter factory; getAdapter gets the adapter from it through getValue and casts
     * it.
     */
    public final com.mimezo.hn.k adapterLazy;
    /**
     * True exactly when an account was passed to the constructor. It switches the six server rows
     * on in buildItems.
     */
    public final boolean showServers;
    /**
     * Backend shown as selected. It is never null after construction, because a missing backend is
     * replaced by a Prod default on port 443.
     */
    public ServerInfo backend;

    public DebugMenuFragment(Integer account) {
        // The try lets UnknownHostException from getByName escape through rethrow without being
        // declared.
        try {
            DispatchCallable adapterFactory = new DispatchCallable(3, this);
            adapterLazy = new com.mimezo.hn.k(adapterFactory);
            showServers = account != null;
            ServerInfo current = getConnectionsController().getBackend();
            if (current == null) {
                InetAddress byName = InetAddress.getByName("203.0.113.10");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byName, "getByName(...)");
                ServerType type = ServerType.Prod;
                current = new ServerInfo(type, byName, 443);
            }
            backend = current;
            // currentAccount may be set only before the UI exists. If a view provider is already
            // present, this throws instead.
            if (account != null) {
                int intValue = account;
                if (viewProvider != null) {
                    throw new IllegalStateException("trying to set current account when fragment UI already created");
                }
                currentAccount = intValue;
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Server rows only appear when an account was passed in; log rows depend on the debug flags.
    public static final ArrayList buildItems(DebugMenuFragment fragment) {
        boolean showServers = fragment.showServers;
        DebugMenuItem none = null;
        DebugMenuItem serverSection = showServers ? DebugMenuItem.ServerSection : null;
        DebugMenuItem productionOption = showServers ? DebugMenuItem.ServerProductionOption : null;
        DebugMenuItem stageOption = showServers ? DebugMenuItem.ServerStageOption : null;
        DebugMenuItem preStageOption = showServers ? DebugMenuItem.ServerPreStageOption : null;
        DebugMenuItem customOption = showServers ? DebugMenuItem.ServerCustomOption : null;
        DebugMenuItem serverDivider = showServers ? DebugMenuItem.ServerSectionDivider : null;
        // Fast actions appear only when the server rows are hidden, the reverse of the server
        // rows.
        DebugMenuItem fastActions = !showServers ? DebugMenuItem.DebuggingFastActions : null;
        // The configure divider and the send header appear when either log flag is on. For
        // example, LOGS_ENABLED false with LOGS_NETWORK_ENABLED true keeps the divider, the header
        // and the two network rows, while the three general log rows and ClearLogs stay null.
        DebugMenuItem configureDivider = !BuildVars.LOGS_ENABLED && !BuildVars.LOGS_NETWORK_ENABLED ? null : DebugMenuItem.ConfigureSectionDivider;
        DebugMenuItem sendSection = !BuildVars.LOGS_ENABLED && !BuildVars.LOGS_NETWORK_ENABLED ? null : DebugMenuItem.SendSection;
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        DebugMenuItem sendLogs = logsEnabled ? DebugMenuItem.SendLogs : null;
        DebugMenuItem sendLastLogs = logsEnabled ? DebugMenuItem.SendLastLogs : null;
        DebugMenuItem sendVoipLogs = logsEnabled ? DebugMenuItem.SendVoipLogs : null;
        boolean networkLogsEnabled = BuildVars.LOGS_NETWORK_ENABLED;
        DebugMenuItem sendNetworkLogs = networkLogsEnabled ? DebugMenuItem.SendNetworkLogs : null;
        DebugMenuItem sendLastNetworkLogs = networkLogsEnabled ? DebugMenuItem.SendLastNetworkLogs : null;
        DebugMenuItem clearLogs = BuildVars.LOGS_ENABLED ? DebugMenuItem.ClearLogs : none;
        // Hidden rows are null slots in this fixed-order array, so the order written here is the
        // display order of the rows that do show.
        return com.mimezo.in.j.G(com.mimezo.in.i.n(new DebugMenuItem[]{serverSection, productionOption, stageOption,
                preStageOption, customOption, serverDivider, DebugMenuItem.DebuggingSection,
                DebugMenuItem.DebuggingCopyReportDetails, fastActions, DebugMenuItem.DebuggingFeatureFlags,
                DebugMenuItem.DebuggingPermissionDashboard, DebugMenuItem.DebuggingDebugOverlayButton,
                DebugMenuItem.DebuggingCrashApp, DebugMenuItem.DebuggingNativeCrash, DebugMenuItem.DebuggingTestPages,
                DebugMenuItem.DebuggingSectionDivider, DebugMenuItem.ConfigureSection, DebugMenuItem.ConfigureLogs,
                DebugMenuItem.ConfigureCalls, configureDivider, sendSection, sendLogs, sendLastLogs, sendVoipLogs,
                sendNetworkLogs, sendLastNetworkLogs, clearLogs}));
    }

    /**
     * Unlocks feature flags when the typed text equals the current account's user id in decimal;
     * for example, id 12345 needs exactly "12345". On a match the flag is saved with commit, which
     * writes before returning, and a PasscodeScreen(1) is opened. Otherwise a bulletin reports the
     * wrong password and nothing is saved.
     */
    public static final void checkFeatureFlagsPassword(PasswordField passwordField, DebugMenuFragment fragment) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(passwordField.getText(), String.valueOf(UserConfig.getInstance(fragment.currentAccount).userId))) {
            SharedConfig.debugFeatureFlagsUnblocked = true;
            SharedPreferences.Editor editor = MessagesController.getPreferences().edit();
            editor.putBoolean("dbg_feature_flags_unblocked", SharedConfig.debugFeatureFlagsUnblocked);
            editor.commit();
            fragment.presentFragment(new PasscodeScreen(1));
            return;
        }
        BulletinBuilder bulletinBuilder = new BulletinBuilder(fragment, fragment.theme);
        bulletinBuilder.text = fragment.getStringRes(R.string.CheckPasswordWrong);
        bulletinBuilder.createBulletin();
    }

    @Override
    public final ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Restyles the superclass bar. onCreateActionBar returns this same result.
        ActionBar bar = super.createDialog(context);
        bar.resetStyle();
        bar.setTitle(getStringRes(R.string.DebugMenu));
        bar.setBackButtonMode(0);
        bar.setShadowVisible(true, false);
        bar.setBarColor(bar.getThemeColor("app_surface2"));
        bar.transitionDuration = 150L;
        bar.collapsible = true;
        bar.autoHide = false;
        bar.setActionBarMenuOnItemClick(new SwitchableAction(new EventHandler(8, this)));
        return bar;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FragmentRootView fragmentView = new FragmentRootView(context);
        fragmentView.addView(actionBar);
        RecyclerListView listView = new RecyclerListView(context);
        listView.r0(getAdapter());
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect.
        listView.setOverScrollMode(2);
        listView.setClipToPadding(false);
        o1 itemAnimator = new com.mimezo.k1.u();
        itemAnimator.g = false;
        itemAnimator.f = 0L;
        listView.t0(itemAnimator);
        listView.onItemClickListener = new ItemClickListener(this, 13, context);
        listView.u0(new ListLayoutManager(1, false));
        fragmentView.addView(listView, LayoutUtils.createFrame(-1, -1, 48));
        // The returned holder exposes the root as the fragment's view.
        return new DebugMenuViews(fragmentView, listView);
    }

    @Override
    public final ActionBar onCreateActionBar(Context context) {
        return createDialog(context);
    }

    public final DebugMenuAdapter getAdapter() {
        return (DebugMenuAdapter) adapterLazy.getValue();
    }

    /**
     * Changes the backend both locally and in the native layer. The log line uses
     * InetAddress.toString, which can include a host name, but the native call gets only the
     * numeric text from getHostAddress plus the port.
     */
    public final void updateBackend(ServerInfo backend) {
        this.backend = backend;
        BaseController controller = getConnectionsController();
        InetAddress address = backend.address;
        int port = backend.port;
        String host = address.toString();
        if (BuildVars.LOGS_ENABLED) {
            Logger2.debug("updateBackend(" + host + ", " + port + ", " + backend.type.name() + ")");
        }
        ConnectionsManagerJni.nativeUpdateBackend(controller.instanceId, address.getHostAddress(), port);
        getAdapter().B(1, 4);
    }

    @Override
    public final boolean onFragmentCreate() {
        // The observer is added before super runs, and onFragmentDestroy removes the same one.
        getNotificationCenter().addObserver(this, NotificationCenter.backendStateChanged);
        super.onFragmentCreate();
        return true;
    }

    @Override
    public final void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.backendStateChanged);
        super.onFragmentDestroy();
    }

    @Override
    public final void onResume() {
        resumePending = false;
        DebugMenuAdapter adapter = getAdapter();
        DebugMenuFragment fragment = adapter.fragment;
        // Builds a fresh list and compares it with the adapter's items. Only when they differ are
        // the items replaced and s called, so returning to an unchanged menu replaces nothing.
        if (!buildItems(fragment).equals(adapter.items)) {
            adapter.items = buildItems(fragment);
            adapter.s();
        }
    }

    @Override
    public final void didReceiveNotification(int id, int account, Object... args) {
        // Other notification ids are ignored. A reported backend replaces the local one only when
        // it is non-null, differs under areEqual and the connection state is 3; otherwise the
        // stored selection stays.
        if (id == NotificationCenter.backendStateChanged) {
            ServerInfo current = getConnectionsController().getBackend();
            if (current != null && !kotlin.jvm.internal.Intrinsics.areEqual(backend, current) && getConnectionsController().getConnectionState() == 3) {
                backend = current;
                getAdapter().B(1, 4);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
