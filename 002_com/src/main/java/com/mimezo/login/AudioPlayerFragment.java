/*
 * One fragment serves three screens picked by screenType, and the two untyped fields primaryValue
 * and secondaryValue hold different objects for each screen. On the QR login screen, onResume and
 * OnUpdateLoginToken events drive checkLoginToken. That method sets the state to RequestingToken
 * and sends ExportLoginToken for the accounts that have a user id, while updateState stores each
 * new LoginState and redraws the QR code for a ReadyUri. The discover debug screen edits a custom
 * URL prefilled from the account's DiscoverController and has a Save chip as its floating button.
 * The audio input screen shows the adapter in a grid, registers it with the shared AudioRouter on
 * create, and on destroy unregisters it and releases the MediaPlayer.
 */
package com.mimezo.login;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.audio.AudioInputAdapter;
import com.mimezo.audio.AudioInputViews;
import com.mimezo.audio.LazyFactory;
import com.mimezo.audiomanager.AudioManagerRouter;
import com.mimezo.audio.AudioRouter;
import com.mimezo.audio.AudioRouterProvider;
import com.mimezo.communication.CommunicationDeviceRouter;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.components.ChipView;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.components.ResponseCallback;
import com.mimezo.components.SpanLayoutManager;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.content.EditTextField;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.SwitchRunnable;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.debug.ViewPair;
import com.mimezo.discover.ConfigState;
import com.mimezo.discover.DiscoverConfig;
import com.mimezo.discover.DiscoverController;
import com.mimezo.discover.DiscoverState;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnUpdateLoginToken;
import com.mimezo.formatting.ByteArrayFormatter;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.handlers.ScreenAction;
import com.mimezo.listeners.ClickAction;
import com.mimezo.listeners.ItemClickAction;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.HuaweiApplicationLoader;
import com.mimezo.messenger.R;
import com.mimezo.auth2.ExportLoginToken;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.components.QrCodeView;
import com.mimezo.ui.widgets.DebounceContext;

import java.util.ArrayList;

/**
 * Screen type 0 shows the QR login, 1 the custom discover URL debug screen, 2 the audio input selection.
 */
public final class AudioPlayerFragment extends ViewFragment {
    /**
     * Chosen once in the constructor and switched on by every override; a value other than 0, 1 or
     * 2 takes the default branches, and in createViewProvider the default builds the audio grid.
     */
    public final int screenType;
    /**
     * Meaning depends on screenType: the current LoginState for screen 0 (null until updateState
     * first runs), the DiscoverController for screen 1, and the audio adapter holder for screen 2;
     * each method casts it for the screen it serves.
     */
    public Object primaryValue;
    /**
     * Screen 0 keeps the pending SwitchRunnable refresh here, or null when none is scheduled;
     * screen 1 keeps a DebounceContext; screen 2 keeps the holder whose getValue() yields the
     * MediaPlayer.
     */
    public Object secondaryValue;

    /**
     * Only screens 1 and 2 fill the shared fields here; screen 0 starts with both null, so its
     * first checkLoginToken call is not blocked by a refresh or a RequestingToken state.
     */
    public AudioPlayerFragment(int screenType) {
        super();
        this.screenType = screenType;
        switch (screenType) {
            case 1:
                // Uses whatever currentAccount the ViewFragment constructor left, so the
                // controller belongs to that account.
                primaryValue = DiscoverController.holder.getInstance(currentAccount);
                secondaryValue = new DebounceContext();
                return;
            case 2:
                {
                    // Index 0 is read back by createViewProvider and the lifecycle methods as the
                    // AudioInputAdapter, and index 1 is read back by getPlayer as the MediaPlayer.
                    LazyFactory adapterFactory = new LazyFactory(this, 0);
                    primaryValue = new com.mimezo.hn.k(adapterFactory);
                    LazyFactory playerFactory = new LazyFactory(this, 1);
                    secondaryValue = new com.mimezo.hn.k(playerFactory);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public ActionBar createDialog(Context context) {
        // Screen 0 gets a bar that cannot be dismissed, screen 1 adds back navigation, the debug
        // title and a menu handler, and any other screen keeps the base bar.
        switch (screenType) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    ActionBar dialog = super.createDialog(context);
                    dialog.cancelable = false;
                    return dialog;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    ActionBar dialog = super.createDialog(context);
                    dialog.addBackButton();
                    dialog.setTitle(getString(R.string.DebugCustomDiscover));
                    dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ScreenAction(9, this)));
                    return dialog;
                }
            default:
                return super.createDialog(context);
        }
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        // Each branch returns a holder pairing the root view with the widget that later code
        // needs: the QR view, the URL field, or the grid.
        switch (screenType) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    QrLoginLayout loginLayout = new QrLoginLayout(this, context);
                    LoginState loginState = (LoginState) this.primaryValue;
                    // If a ReadyUri arrived before the views were built, the QR code is drawn
                    // here; otherwise updateState draws it when the state changes.
                    boolean ready = loginState instanceof ReadyUri;
                    QrCodeView qrCodeView = loginLayout.qrView;
                    if (ready) {
                        String uri = ((ReadyUri) loginState).uri;
                        // Calling getClass() only makes a null qrView fail here with a
                        // NullPointerException.
                        qrCodeView.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "data");
                        qrCodeView.state = uri;
                        qrCodeView.generateQr(qrCodeView.getWidth(), qrCodeView.getHeight(), uri);
                    }
                    return new QrViews(loginLayout, qrCodeView);
                }
            case 1:
                {
                    FrameLayout frameLayout = ByteArrayFormatter.createFrameLayout(context, "context", context);
                    EditTextField editTextField = new EditTextField(context, theme);
                    editTextField.editText.setInputType(524305);
                    editTextField.setHintText(getString(R.string.DebugCustomDiscoverUrl));
                    DiscoverController controller = (DiscoverController) this.primaryValue;
                    DiscoverState state = controller.state;
                    // The field is prefilled only when the controller state is a ConfigState with
                    // a non-null config; a saved customUrl wins over config.discoverUrl, and in
                    // any other state the field starts empty.
                    boolean configured = state instanceof ConfigState;
                    DiscoverConfig config = null;
                    ConfigState configState;
                    if (configured) {
                        configState = (ConfigState) state;
                    } else {
                        configState = null;
                    }
                    if (configState != null) {
                        config = configState.getConfig();
                    }
                    if (config != null) {
                        String customUrl = controller.customUrl;
                        editTextField.setText(customUrl == null ? config.discoverUrl : customUrl);
                    }
                    // Full width and wrapped height, with 16 dp side margins converted to pixels.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams.rightMargin = layoutParams.leftMargin = DensityUtils.dpToPxInt(16);
                    frameLayout.addView(editTextField, layoutParams);
                    return new ViewPair(editTextField, frameLayout);
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    // The grid's adapter comes from primaryValue, item clicks go to
                    // ItemClickAction 14 on this fragment, and the grid fills the FrameLayout.
                    SpanLayoutManager layoutManager = new SpanLayoutManager(5);
                    RecyclerListView gridRecyclerView = new RecyclerListView(context);
                    gridRecyclerView.u0(layoutManager);
                    gridRecyclerView.r0((AudioInputAdapter) ((com.mimezo.hn.k) this.primaryValue).getValue());
                    gridRecyclerView.onItemClickListener = new ItemClickAction(14, this);
                    FrameLayout frameLayout = new FrameLayout(context);
                    frameLayout.addView(gridRecyclerView, new FrameLayout.LayoutParams(-1, -1));
                    return new AudioInputViews(frameLayout, gridRecyclerView);
                }
        }
    }

    /**
     * Non-forced calls skip while paused, while a refresh runnable is pending, or while a request
     * is already in flight; forced calls from OnUpdateLoginToken bypass all three checks.
     */
    public void checkLoginToken(boolean force) {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        if (!force && (paused || (SwitchRunnable) this.secondaryValue != null || (LoginState) primaryValue instanceof RequestingToken)) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(this)
                        .debug("Check login token is skipped (isPaused = " + paused + ", refreshRunnable = " + (SwitchRunnable) this.secondaryValue
                        + ", currentState = " + (LoginState) primaryValue + ")");
            }
            return;
        }
        // Gathers the user ids of account slots 0 to 2 and drops empty slots, so ids 0, 42 and 7
        // give [42, 7].
        ArrayList userIds = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            long userId = UserConfig.getUserConfig(i).userId;
            if (userId != 0L) {
                userIds.add(Long.valueOf(userId));
            }
        }
        // Entering RequestingToken before the send makes any later non-forced call skip until the
        // state moves on.
        updateState(RequestingToken.INSTANCE);
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Send export login token...");
        }
        ConnectionsManager accounts = getAccounts();
        ((HuaweiApplicationLoader) AppContext.loader).getClass();
        AppContext.loader.getClass();
        // The response goes to ResponseCallback 13 on this fragment, and the returned request id
        // is attached to classGuid.
        int requestId = accounts.sendRequest(new ExportLoginToken(0, "YOUR_API_HASH", userIds), new ResponseCallback(13, this), 8);
        getAccounts().attachRequest(requestId, classGuid);
    }

    /**
     * Cancels the scheduled refresh and clears secondaryValue, so the refresh no longer blocks
     * non-forced checkLoginToken calls; does nothing when no refresh is pending.
     */
    public void cleanupRefresh() {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        SwitchRunnable switchRunnable = (SwitchRunnable) this.secondaryValue;
        if (switchRunnable != null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(this).debug("Cleaning up refresh runnable...");
            }
            AppUtils.cancelCallbacks(switchRunnable);
            this.secondaryValue = null;
        }
    }

    @Override
    public ActionBar createScreen(Context context) {
        // Screens 0 and 1 reuse the bar that createDialog configures.
        switch (screenType) {
            case 0:
                return createDialog(context);
            case 1:
                return createDialog(context);
            default:
                return super.createScreen(context);
        }
    }

    /**
     * Only valid on screen 2; on the other screens secondaryValue is null or another type, so the
     * cast or the getValue() call throws.
     */
    public MediaPlayer getPlayer() {
        return (MediaPlayer) ((com.mimezo.hn.k) secondaryValue).getValue();
    }

    @Override
    public View createFab(Context context) {
        // Screen 1 gets a Save chip whose click runs ClickAction 13 on this fragment; other
        // screens keep the base floating button.
        switch (screenType) {
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    ChipView chipView = new ChipView(context, theme);
                    chipView.setIconDrawableRes(R.drawable.ic_save_2_rounded_24);
                    chipView.setLabel(getString(R.string.Save));
                    chipView.setOnClickListener(new ClickAction(13, this));
                    ViewTranslator.attach(chipView);
                    return chipView;
                }
            default:
                return super.createFab(context);
        }
    }

    /**
     * Stores the new state only when it differs by a null-safe equals, and redraws only for a
     * ReadyUri whose QrViews and qrView exist; if the views are not built yet, createViewProvider
     * later draws the stored URI. The viewProvider cast assumes screen 0.
     */
    public void updateState(LoginState loginState) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).debug("Updating state to " + loginState);
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((LoginState) this.primaryValue, loginState)) {
            this.primaryValue = loginState;
            if (loginState instanceof ReadyUri) {
                QrViews qrViews = (QrViews) this.viewProvider;
                if (qrViews != null) {
                    QrCodeView qrCodeView = qrViews.qrView;
                    if (qrCodeView != null) {
                        String uri = ((ReadyUri) loginState).uri;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "data");
                        qrCodeView.state = uri;
                        qrCodeView.generateQr(qrCodeView.getWidth(), qrCodeView.getHeight(), uri);
                    }
                }
            }
        }
    }

    @Override
    public boolean onFragmentCreate() {
        switch (screenType) {
            // Gets the shared AudioRouter, creating it if it is absent, then registers the audio
            // adapter as its device listener; the result is true whatever the base method returns.
            case 2:
                {
                    AudioRouter router = AudioRouterProvider.instance;
                    if (router == null) {
                        // The instance is read again under the lock on AudioRouter.class before a
                        // router is created, so a thread that waited on the lock picks up the
                        // router stored by the first thread.
                        synchronized (AudioRouter.class) {
                            router = AudioRouterProvider.instance;
                            if (router == null) {
                                Context appContext = AppContext.applicationContext;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
                                // API 31 and above get a CommunicationDeviceRouter, older releases
                                // an AudioManagerRouter.
                                router = Build.VERSION.SDK_INT >= 31 ? new CommunicationDeviceRouter(appContext) : new AudioManagerRouter(appContext);
                            }
                            AudioRouterProvider.instance = router;
                        }
                    }
                    router.addDeviceListener((AudioInputAdapter) ((com.mimezo.hn.k) primaryValue).getValue());
                    super.onFragmentCreate();
                    return true;
                }
            default:
                return super.onFragmentCreate();
        }
    }

    @Override
    public void onFragmentDestroy() {
        // Screen 0 cancels any pending refresh after the base teardown; screen 2 mirrors
        // onFragmentCreate by unregistering the adapter, then stops and releases the player before
        // the base teardown.
        switch (screenType) {
            case 0:
                super.onFragmentDestroy();
                cleanupRefresh();
                return;
            case 2:
                {
                    AudioRouter router = AudioRouterProvider.instance;
                    if (router == null) {
                        synchronized (AudioRouter.class) {
                            router = AudioRouterProvider.instance;
                            if (router == null) {
                                Context appContext = AppContext.applicationContext;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
                                router = Build.VERSION.SDK_INT >= 31 ? new CommunicationDeviceRouter(appContext) : new AudioManagerRouter(appContext);
                            }
                            AudioRouterProvider.instance = router;
                        }
                    }
                    router.removeDeviceListener((AudioInputAdapter) ((com.mimezo.hn.k) primaryValue).getValue());
                    // The player is stopped before it is released; a null player skips both steps.
                    MediaPlayer player = getPlayer();
                    if (player != null) {
                        player.stop();
                        player.release();
                    }
                    super.onFragmentDestroy();
                    return;
                }
            default:
                super.onFragmentDestroy();
                return;
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only screen 0 reacts, forcing a token check on OnUpdateLoginToken so that a pause, a
        // pending refresh or an in-flight request does not block it.
        switch (screenType) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                if (event instanceof OnUpdateLoginToken) {
                    checkLoginToken(true);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public ArrayList getObservedKeys() {
        // Screen 0 subscribes to OnUpdateLoginToken, which is how onEvent comes to receive that
        // event.
        switch (screenType) {
            case 0:
                return com.mimezo.in.k.a(new EventKey[]{OnUpdateLoginToken.INSTANCE});
            default:
                return super.getObservedKeys();
        }
    }

    @Override
    public void onResume() {
        // Screen 0 clears paused itself instead of calling super.onResume, then runs a non-forced
        // token check.
        switch (screenType) {
            case 0:
                paused = false;
                checkLoginToken(false);
                return;
            default:
                super.onResume();
                return;
        }
    }
}
