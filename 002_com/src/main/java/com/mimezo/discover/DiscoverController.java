/*
 * Manages one account's discover configuration and captured page snapshots. The constructor reads
 * the stored config URL, hash and custom URL from a per-account preferences file, picks a start
 * DiscoverState and subscribes to app-config and snapshot events. State moves among Initial,
 * Loading, OauthUrlLoading, Loaded and Refreshing as loadDiscoverConfigIfNeeded requests configs
 * and refreshOauthUrl applies the app config's oauth URL; setState posts OnDiscoverConfigLoaded
 * for each Loaded state it stores. Snapshot processing runs on ByteUtils.executor, while
 * clearWebData removes WebView storage, cookies and folders for the account's profile.
 */
package com.mimezo.discover;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.mimezo.bridge.PredicateAdapter;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.chatui.ResultCallback;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.config.GetConfig;
import com.mimezo.core2.LazyThreadSafetyMode;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnAppConfigLoaded;
import com.mimezo.events2.OnDiscoverConfigLoaded;
import com.mimezo.events2.OnDiscoverSnapshotCaptured;
import com.mimezo.events2.OnDiscoverSnapshotsChanged;
import com.mimezo.homecountry.FeatureFlags;
import com.mimezo.homecountry.LazyFactory;
import com.mimezo.io.CloseUtils;
import com.mimezo.threading.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.profiles.AccountProfiles;
import com.mimezo.push.ComponentFactory;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.BaseController;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.utils.jni.FileUtilsJni;
import com.mimezo.webcompat.WebViewSupport;
import com.mimezo.webfeature.WebFeature;
import com.mimezo.webfeature.WebFeatures;
import com.mimezo.webprofile.Profile;

import j$.util.Collection$_EL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public final class DiscoverController extends BaseController implements TaggedLogging, EventReceiver {
    public static Integer lastId;
    public static final AccountProfiles defaultFactory = new AccountProfiles(0);
    public static final DiscoverController[] instances = new DiscoverController[3];
    public static final Object LOCK = LazyFactory.create(LazyThreadSafetyMode.NONE, new ComponentFactory(15));
    /**
     * Holds AppSnapshot entries; addSnapshot drops any entries its predicate matches before
     * appending the new one.
     */
    public final ArrayList listeners;
    public final SharedPreferences prefs;
    /**
     * Hash of the last known config, persisted under discoverConfigHash (default 0) and sent with
     * each GetConfig request.
     */
    public int configHash;
    /**
     * Persisted discover URL; never null, empty when nothing is stored, and a non-empty value
     * picks the start state in the constructor.
     */
    public String configUrl;
    /**
     * User override of the discover URL; null, never empty, when unset.
     */
    public String customUrl;
    public DiscoverState state;

    public DiscoverController(int account) {
        super(account, 0);
        Context context = AppContext.context;
        Intrinsics.checkNotNull(context);
        // Each account gets its own file, for example account 1 reads appsconfig1; mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("appsconfig" + this.account, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.customUrl = sharedPreferences.getString("discoverCustomUrl", null);
        String usrConfigUrl = sharedPreferences.getString("discoverConfigUrl", "");
        this.configUrl = usrConfigUrl != null ? usrConfigUrl : "";
        this.configHash = sharedPreferences.getInt("discoverConfigHash", 0);
        // Must be assigned before any setState call, since setState's log line reads this.state's
        // class when logging is on.
        this.state = Initial.INSTANCE;
        this.listeners = new ArrayList();
        String oauthUrl = getAppConfig().oauthUrl;
        // Start state from storage: with a stored URL and a known oauth URL it starts Loaded with
        // expires 0, which loadDiscoverConfigIfNeeded treats as already expired and refreshes;
        // with only the URL it waits in OauthUrlLoading; with no stored URL it stays Initial.
        if (this.configUrl.length() > 0 && oauthUrl != null) {
            setState(new Loaded(new DiscoverConfig(this.configUrl, oauthUrl), 0));
        } else if (this.configUrl.length() > 0) {
            setState(new OauthUrlLoading(this.configUrl, 0));
        }
        ((AccountInstance) this.accountInstance).getEventBus().subscribe(this, OnAppConfigLoaded.INSTANCE);
        ((AccountInstance) this.accountInstance).getEventBus().subscribe(this, OnDiscoverSnapshotCaptured.Companion);
        File snapshotsDir = getSnapshotsDir();
        // The snapshots folder is resolved and created on this thread, then handed with this
        // controller to a task on the shared executor.
        ByteUtils.executor.execute(new TaskRunnable(this, 3, snapshotsDir));
    }

    /**
     * Static helper taking the controller explicitly: it removes existing entries matched by a
     * predicate built around the new snapshot, appends the snapshot, and notifies through the
     * global EventBus rather than the account's bus.
     */
    public static void addSnapshot(DiscoverController this$0, AppSnapshot snapshot) {
        ArrayList arrayList = this$0.listeners;
        SwitchCallback switchCallback = new SwitchCallback(23, snapshot);
        Collection$_EL.removeIf(arrayList, new PredicateAdapter(8, switchCallback));
        arrayList.add(snapshot);
        EventBus.GLOBAL.post(OnDiscoverSnapshotsChanged.INSTANCE);
    }

    /**
     * Downscales bitmap to fit inside maxWidth by maxHeight, keeping its aspect ratio, and writes
     * it to file at quality 100; IOExceptions are printed and swallowed, other failures propagate.
     */
    public static void saveScaledBitmap(Bitmap bitmap, int maxWidth, int maxHeight, Bitmap.CompressFormat format, File file) {
        try {
            // The 1.0 cap means images are never enlarged. Example: 2000x1000 into 500x500 gives
            // min(0.25, 0.5, 1) = 0.25, so the file holds 500x250.
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), Math.min((float) maxHeight / bitmap.getHeight(), 1.0f));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            FileOutputStream stream = new FileOutputStream(file);
            try {
                scaledBitmap.compress(format, 100, stream);
            } catch (Throwable error) {
                // Close the stream, keeping the compression failure as the primary error
                CloseUtils.closeFinally(stream, error);
                throw error;
            }
            stream.close();
            // createScaledBitmap may return the source itself when the size is unchanged, as with
            // scale 1; recycling it would destroy the caller's bitmap.
            if (!scaledBitmap.equals(bitmap)) {
                scaledBitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger asLogger() {
        return ToStringHelper.asLogger(this);
    }

    @Override // com.mimezo.events2.EventReceiver
    public final void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnAppConfigLoaded) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.asLogger(this).debug("App config changed, refreshing oauth url...");
            }
            refreshOauthUrl();
        } else if (event instanceof OnDiscoverSnapshotCaptured) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.asLogger(this).debug("Discover snapshot captured.");
            }
            AppPendingSnapshot snapshot = ((OnDiscoverSnapshotCaptured) event).snapshot;
            ByteUtils.executor.execute(new TaskRunnable(this, 2, snapshot));
        } else if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.asLogger(this).debug("Unprocessed event received: " + event);
        }
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        return "DiscoverController";
    }

    /**
     * Wipes WebView data for this account in two independent phases: clearing through a temporary
     * WebView, then deleting WebView folders on disk. A failure in the first phase is logged and
     * does not stop the second.
     */
    public final void clearWebData() {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        WebView webView = null;
        try {
            Context context = AppContext.context;
            Intrinsics.checkNotNull(context);
            webView = new WebView(context);
            // With the MULTI_PROFILE flag, the temporary WebView is switched to the account's
            // named profile when one exists, and only that profile's storage and cookies are
            // removed; without a name it works on the WebView's current profile.
            if (FeatureFlags.isEnabled("MULTI_PROFILE")) {
                String sharedPreferencesTag = AccountProfiles.getProfileName(this.account);
                if (sharedPreferencesTag != null) {
                    boolean supported = WebViewSupport.supported;
                    if (!WebFeatures.MULTI_PROFILE.isSupported()) {
                        throw WebFeatures.unsupportedOperation();
                    }
                    WebViewSupport.getProvider(webView).impl.setProfile(sharedPreferencesTag);
                }
                Profile profile = WebViewSupport.getProfile(webView);
                WebFeature feature = WebFeatures.MULTI_PROFILE;
                // Support is rechecked before each profile call; an unsupported feature throws,
                // ends this phase and is logged by the catch below.
                if (!feature.isSupported()) {
                    throw WebFeatures.unsupportedOperation();
                }
                ((ProfileBoundaryInterface) profile.boundaryInterface).getWebStorage().deleteAllData();
                Profile profile2 = WebViewSupport.getProfile(webView);
                if (!feature.isSupported()) {
                    throw WebFeatures.unsupportedOperation();
                }
                ((ProfileBoundaryInterface) profile2.boundaryInterface).getCookieManager().removeAllCookies(null);
            } else {
                // Without profiles, clears the WebView's cache, form data, history and SSL
                // choices, then the process-wide WebStorage and cookies, flushing so the cookie
                // removal is persisted.
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearHistory();
                webView.clearSslPreferences();
                WebStorage.getInstance().deleteAllData();
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            }
        } catch (Throwable error) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.asLogger(this).exception(error);
            }
        } finally {
            if (webView != null) {
                webView.destroy();
            }
        }
        try {
            String sharedPreferencesTag2 = AccountProfiles.getProfileName(this.account);
            // The folder suffix follows the profile name: a profile named work gives
            // dataDir/app_webview_work/, no profile gives dataDir/app_webview/.
            String suffix = sharedPreferencesTag2 == null ? "" : "_".concat(sharedPreferencesTag2);
            Context context2 = AppContext.context;
            Intrinsics.checkNotNull(context2);
            String dataFolder = context2.getApplicationInfo().dataDir;
            String[] strArr = {dataFolder + "/app_webview" + suffix + "/", dataFolder + "/cache/WebView" + suffix, dataFolder + "/cache/webview" + suffix};
            for (String dir : (List<String>) ArrayUtils.listOf(strArr)) {
                // Each folder has its own try so one failed removal does not skip the rest.
                try {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.asLogger(this).debug("Removing " + dir + "...");
                    }
                    Intrinsics.checkNotNullParameter(dir, "path");
                    FileUtilsJni.nativeClearDir(dir, 0, Long.MAX_VALUE, true);
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.asLogger(this).debug("Removed!");
                    }
                } catch (Throwable error2) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.asLogger(this).errorWithCause("Unable to remove cache at " + dir, error2);
                    }
                }
            }
        } catch (Throwable error3) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.asLogger(this).exception(error3);
            }
        }
    }

    /**
     * Applies the app config's oauth URL to the current state. With no URL yet it only requests
     * the app config, and when OnAppConfigLoaded arrives onEvent calls this again. Initial and
     * Loading states are left unchanged.
     */
    public final void refreshOauthUrl() {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        String oauthUrl = getAppConfig().oauthUrl;
        if (oauthUrl == null) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.asLogger(this).debug("Oauth URL is not set, trying to load app config... (forceCheckOauthUrl)");
            }
            getAppConfig().requestAppConfig();
            return;
        }
        DiscoverState discoverState = this.state;
        if (discoverState instanceof OauthUrlLoading) {
            // Builds the config from the controller's configUrl, not the state's discoverUrl, and
            // keeps the pending expires, so a constructor-made state becomes Loaded with expires
            // 0.
            setState(new Loaded(new DiscoverConfig(this.configUrl, oauthUrl), ((OauthUrlLoading) discoverState).expires));
            return;
        }
        if (discoverState instanceof Loaded) {
            Loaded loaded = (Loaded) discoverState;
            // Rebuilds only when the oauth URL changed; copy with mask 1 keeps discoverUrl, and
            // expires is carried over so the refresh timing stays the same.
            if (!loaded.config.oauthUrl.equals(oauthUrl)) {
                DiscoverConfig copy = DiscoverConfig.copy$default(loaded.config, null, oauthUrl, 1);
                int expires = loaded.expires;
                setState(new Loaded(copy, expires));
                return;
            }
            return;
        }
        // A refresh in progress keeps its Refreshing state, only with the new oauth URL.
        if (discoverState instanceof Refreshing) {
            DiscoverConfig config = ((Refreshing) discoverState).config;
            if (!config.oauthUrl.equals(oauthUrl)) {
                setState(new Refreshing(DiscoverConfig.copy$default(config, null, oauthUrl, 1)));
            }
        }
    }

    /**
     * Sends GetConfig with the stored configHash; the reply goes to a ResultCallback bound to this
     * controller, and this method itself changes no state.
     */
    public final void loadDiscoverConfig() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.asLogger(this).debug("Loading discover config with hash = " + this.configHash);
        }
        getApi().request(new GetConfig(this.configHash), new ResultCallback(2, this), 9);
    }

    /**
     * Returns and creates the snapshot folder: account 0 uses dataDir/discover/snapshots/, account
     * 2 uses dataDir/account2/discover/snapshots/; mkdirs results are ignored.
     */
    public final File getSnapshotsDir() {
        File dataDir = AppContext.getDataDir();
        if (this.account != 0) {
            dataDir = new File(dataDir, ToStringHelper.appendInt(new StringBuilder("account"), this.account, '/'));
            dataDir.mkdirs();
        }
        File snapshotsDir = new File(dataDir, "discover/snapshots/");
        snapshotsDir.mkdirs();
        return snapshotsDir;
    }

    /**
     * Starts or renews config loading depending on state; Loading and Refreshing do nothing, and
     * Initial switches to Loading before the request, so repeated calls while a request is out
     * send no duplicates.
     */
    public final void loadDiscoverConfigIfNeeded() {
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("loadDiscoverConfigIfNeeded: " + this.state);
        }
        DiscoverState discoverState = this.state;
        if (discoverState instanceof Initial) {
            setState(Loading.INSTANCE);
            loadDiscoverConfig();
            // The oauth URL is requested alongside the config when missing, so both can arrive in
            // parallel.
            if (getAppConfig().oauthUrl == null) {
                if (BuildVars.LOGS_ENABLED) {
                    asLogger().debug("Oauth URL is not set, trying to load app config...");
                }
                getAppConfig().requestAppConfig();
                return;
            }
            return;
        }
        if (discoverState instanceof Loaded) {
            // expires is in epoch seconds: with expires 100 and now 150 the config is stale and a
            // new one is requested, while the old config stays readable through Refreshing;
            // expires 0 from the constructor always counts as stale.
            if (((Loaded) discoverState).expires <= System.currentTimeMillis() / 1000) {
                setState(new Refreshing(((Loaded) discoverState).config));
                loadDiscoverConfig();
                return;
            }
            return;
        }
        if (discoverState instanceof OauthUrlLoading) {
            // Retries applying the oauth URL, which requests the app config again if it is still
            // missing.
            refreshOauthUrl();
        }
    }

    /**
     * Normalizes the override, then persists and announces it only when it differs from the
     * current value; apply writes the preference asynchronously.
     */
    public final void setCustomUrl(String usrCustomUrl) {
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        if (usrCustomUrl != null && usrCustomUrl.length() == 0) {
            usrCustomUrl = null;
        }
        DiscoverState discoverState = this.state;
        // A custom URL equal to the configured discover URL is stored as no custom URL
        String customUrl = (!(discoverState instanceof ConfigState) || !Intrinsics.areEqual(((ConfigState) discoverState).getConfig().discoverUrl, usrCustomUrl)) ? usrCustomUrl : null;
        // Example: with state Loaded for URL A, passing A or an empty string clears the override,
        // and if it was already null nothing is written or posted.
        if (!Intrinsics.areEqual(this.customUrl, customUrl)) {
            this.customUrl = customUrl;
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("discoverCustomUrl", customUrl);
            editor.apply();
            ((AccountInstance) this.accountInstance).getEventBus().post(OnDiscoverConfigLoaded.INSTANCE);
        }
    }

    /**
     * Replaces state and posts OnDiscoverConfigLoaded on the account's bus only for Loaded states,
     * including when an equal config is set again, and never for Refreshing or OauthUrlLoading.
     */
    public final void setState(DiscoverState state) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.asLogger(this).debug("Updating config state: " + this.state.getClass().getSimpleName() + " => " + state.getClass().getSimpleName());
        }
        this.state = state;
        if (state instanceof Loaded) {
            ((AccountInstance) this.accountInstance).getEventBus().post(OnDiscoverConfigLoaded.INSTANCE);
        }
    }
}
