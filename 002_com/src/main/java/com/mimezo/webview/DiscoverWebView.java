/*
 * Hosts a WebView for either a full-page Discover screen or a MiniApp dialog, picked by
 * displayMode, inside a ScrollGuardView container, with a JavaScript bridge exposed to the page as
 * "twAndroid". It overrides the factory hooks of WebContainerLayout: createWebView builds and
 * configures the WebView, and then applies per-account data separation according to
 * DiscoverFactory.permissionsPolicy. While the view is attached, it listens on the global event
 * bus for OnStartActivityForResultCompleted and hands file chooser results to filePathCallback. On
 * detach it unsubscribes and cancels pending permission requests. The error views route their
 * actions through onBarAction and onDialogAction, which reload, restart the app through
 * relaunchApp, or leave the page, depending on the content state type.
 */
package com.mimezo.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.mimezo.bridge.DiscoverPermissionsManager;
import com.mimezo.bridge.DiscoverWebBridge;
import com.mimezo.media2.CallbackHub;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.DrawableFactory;
import com.mimezo.tasks.BridgeWebView;
import com.mimezo.tasks.DispatchClickListener;
import com.mimezo.content.ChildWindowChromeClient;
import com.mimezo.content.ContainerWebClientBase;
import com.mimezo.content.PlaceholderView;
import com.mimezo.content.WebContainerLayout;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.discover.DiscoverFactory;
import com.mimezo.discover.DiscoverPermissionsPolicy;
import com.mimezo.discover.ui.DiscoverErrorView;
import com.mimezo.discover.ui.MicroappErrorView;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnStartActivityForResultCompleted;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.settings.AccountSettings;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MathUtils2;
import com.mimezo.support.ThemeUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui.LaunchActivity;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Locale;

/**
 * Each displayMode branch in this class handles only Discover and MiniApp. Any other
 * NavigationTarget makes computeInsets, captureScreenshot, createErrorView and createWebView's
 * policy switch throw ParcelRuntimeException, and makes onDialogAction's cast fail.
 */
public class DiscoverWebView extends WebContainerLayout {

    public long timestamp;

    public final DiscoverWebBridge jsBridge;

    public final String tag;
    public final ScrollGuardView container;

    public final BaseFragment parentFragment;
    public final NavigationTarget displayMode;

    /**
     * Pending file chooser callback. onEvent clears it before delivering results, so it answers at
     * most one OnStartActivityForResultCompleted event; later events find it null and are ignored.
     */
    public ValueCallback filePathCallback;

    public String pendingPath;

    /**
     * True only when the DirectorySuffix policy is active and this fragment's account differs from
     * DiscoverFactory.lastId, or when no last id is recorded. When it is true, handleBack skips
     * the reload.
     */
    public final boolean needsSuffixApply;

    public DiscoverWebView(
            BaseFragment parentFragment,
            NavigationTarget displayMode,
            Context context
    ) {
        super(context);

        this.parentFragment = parentFragment;
        this.displayMode = displayMode;

        // Built through the public createBridge so a subclass can supply its own bridge. Because
        // this call runs inside the constructor, an override sees the subclass's own fields still
        // unset.
        jsBridge = createBridge(parentFragment);
        container = new ScrollGuardView(context);
        container.callback = new CallbackHub(24, this);
        tag = "DiscoverWebView";

        var pendingSuffixApply =
                DiscoverFactory.permissionsPolicy.getValue() == DiscoverPermissionsPolicy.DirectorySuffix;
        var accountId = parentFragment.currentAccount;
        // Worked example: with DirectorySuffix active and lastId 3, account 3 gives false and
        // account 5 gives true. With lastId null, the result is true for every account.
        needsSuffixApply = pendingSuffixApply
                && (DiscoverFactory.lastId == null || accountId != DiscoverFactory.lastId.intValue());

        // The container fills the whole layout and is added before the MiniApp button, so
        // FrameLayout's drawing order keeps the button above the page.
        addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        setupViews();

        // Only the MiniApp dialog mode gets this 30dp round button, placed in the top-end corner.
        if (displayMode instanceof MiniApp) {
            var button = new ImageView(context);

            button.setFocusable(true);
            button.setClickable(true);
            button.setPadding(
                    DensityUtils.dpToPxInt(2),
                    DensityUtils.dpToPxInt(2),
                    DensityUtils.dpToPxInt(2),
                    DensityUtils.dpToPxInt(2)
            );
            button.setImageResource(R.drawable.ic_arrow_chevron_smalldown_24);
            button.setColorFilter(new PorterDuffColorFilter(0xFF18181B, PorterDuff.Mode.MULTIPLY));
            button.setBackground(DrawableFactory.createRoundRectDrawable(
                    DensityUtils.dpToPxInt(15),
                    0x99E3E3E4
            ));
            button.setOnClickListener(new DismissOrOpenListener(this, 0));

            addView(button, LayoutUtils.createFrame(
                    DensityUtils.dpToPxInt(30),
                    DensityUtils.dpToPxInt(30),
                    Gravity.TOP | Gravity.END,
                    0,
                    DensityUtils.dpToPxInt(16),
                    DensityUtils.dpToPxInt(16),
                    0));
        }
    }

    // Stores the pending suffix flag and restarts the app from its launch activity.
    public static void relaunchApp() {
        var updatedPolicy =
                DiscoverFactory.permissionsPolicy.getValue() == DiscoverPermissionsPolicy.DirectorySuffix;

        // The flag always goes to account 0's preferences, whichever account triggered the
        // restart.
        var edit = DiscoverFactory.defaultFactory.forAccount(0).preferences.edit();

        edit.putBoolean("discoverPendingApplySuffix", updatedPolicy);
        // commit writes synchronously, unlike apply, so the flag is stored before the process
        // restarts.
        edit.commit();

        Context context = AppContext.applicationContext;
        if (context == null) return;

        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();

        Intent launchIntent = null;
        // On TV-style devices the leanback launcher entry is preferred; otherwise, or if that
        // lookup returns null, the normal launcher intent is used.
        if (packageManager.hasSystemFeature("android.software.leanback")) {
            launchIntent = packageManager.getLeanbackLaunchIntentForPackage(packageName);
        }
        if (launchIntent == null) {
            launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        }
        if (launchIntent == null) {
            throw new IllegalStateException("Unable to determine default activity for " + packageName
                    + ". Does an activity specify the DEFAULT category in its intent filter?");
        }

        // The start comes from the application context, which needs NEW_TASK; CLEAR_TASK removes
        // the existing task, so the app starts fresh from its launch activity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current process id travels with the intent, so the new launch activity can compare
        // it with its own process.
        launchIntent.putExtra(LaunchActivity.EXTRA_PROCESS_ID, android.os.Process.myPid());
        context.startActivity(launchIntent);
    }

    /**
     * Reloads through the base implementation, because this class's own reloadWebView override
     * throws. The reload is skipped while needsSuffixApply is set.
     */
    public static void handleBack(DiscoverWebView webView) {
        if (webView.needsSuffixApply) return;

        webView.superReloadWebView();
    }

    /**
     * Dispatches the error bar's action by content state: an ERROR state reloads, a KILLED state
     * restarts the whole app, and an applied permissions policy opens a fresh DialogsActivity.
     * Every other state, including a null state, is ignored.
     */
    public static void onBarAction(DiscoverWebView webView, DiscoverErrorView errorView) {
        var state = webView.getContentState();

        // A null content state (or type) does nothing.
        if (state != null && state.type != null) switch (state.type) {
            case ERROR -> webView.superReloadWebView();

            case KILLED -> { relaunchApp(); }

            case APPLIED_PERMISSIONS_POLICY -> { webView.parentFragment.presentFragment(new DialogsActivity(null)); }

            default -> {
            }
        }
    }

    /**
     * Dialog counterpart of onBarAction. It differs only for an applied permissions policy, where
     * it dismisses the MiniApp dialog instead of opening a new screen.
     */
    public static void onDialogAction(
            DiscoverWebView webView,
            NavigationTarget displayMode,
            MicroappErrorView errorView
    ) {
        var state = webView.getContentState();

        if (state != null && state.type != null) switch (state.type) {
            case ERROR -> webView.superReloadWebView();

            case KILLED -> { relaunchApp(); }

            case APPLIED_PERMISSIONS_POLICY -> {
                // This cast assumes the MiniApp mode; a Discover target reaching this branch would
                // throw ClassCastException.
                var miniapp = (MiniApp) displayMode;
                miniapp.delegate.dismiss();
            }

            default -> {
            }
        }
    }

    /**
     * Picks an inset type mask for the display mode and reads the combined insets through the
     * androidx compat wrapper. The null view argument means the insets are not tied to any view.
     */
    public Insets computeInsets(WindowInsets windowInsets) {
        int mask;

        if (displayMode instanceof Discover) mask = 647;
        else if (displayMode instanceof MiniApp) mask = 128;
        else throw new ParcelRuntimeException(6);

        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(mask);
    }

    public final void captureScreenshot(SnapshotCallback callback) {
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("Capture WebView screenshot...");
        }

        // PixelCopy.request with a Window needs API 26, so older devices go straight to the
        // drawing-cache path.
        if (Build.VERSION.SDK_INT < 26) {
            if (BuildVars.DEBUG_VERSION) {
                ToStringHelper.logger(this)
                        .debug("Unable to use modern method to capture screenshot, using fallback method...");
            }

            captureScreenshotFallback(callback);
            return;
        }

        // The bitmap matches the WebView's current size; Bitmap.createBitmap throws if either
        // dimension is zero, so the WebView must already be laid out.
        var bitmap = Bitmap.createBitmap(
                getWebView().getWidth(),
                getWebView().getHeight(),
                Bitmap.Config.ARGB_8888
        );

        var locationInWindow = new int[2];

        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("Getting WebView location in Window...");
        }

        // PixelCopy copies from the whole window, so the WebView's offset inside that window is
        // needed to crop out just its area.
        getWebView().getLocationInWindow(locationInWindow);

        Window window;

        // Discover pages live in the activity window, while MiniApps live in the fragment's dialog
        // window. If either is missing, the fallback is used.
        if (this.displayMode instanceof Discover) {
            var activity = this.parentFragment.getParentActivity();
            window = (activity == null) ? null : activity.getWindow();
        } else if (this.displayMode instanceof MiniApp) {
            var dialog = this.parentFragment.dialog;
            window = (dialog == null) ? null : dialog.getWindow();
        } else {
            throw new ParcelRuntimeException(6);
        }

        if (window == null) {
            if (BuildVars.DEBUG_VERSION) {
                ToStringHelper.logger(this)
                        .debug("Unable to get window to capture, using fallback method...");
            }

            captureScreenshotFallback(callback);
            return;
        }

        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("Copying screenshot pixels...");
        }

        // Worked example: a WebView at window position (0, 120) that is 1080x1800 px gives Rect(0,
        // 120, 1080, 1920).
        var copyBounds = new Rect(
                locationInWindow[0],
                locationInWindow[1],
                locationInWindow[0] + getWebView().getWidth(),
                locationInWindow[1] + getWebView().getHeight()
        );
        var listener = new PixelCopyListener(this, callback, bitmap);

        // The copy runs asynchronously, and PixelCopyListener gets its result on the main thread
        // through a main-looper Handler.
        PixelCopy.request(window, copyBounds, bitmap, listener, new Handler(Looper.getMainLooper()));
    }

    public final void captureScreenshotFallback(SnapshotCallback callback) {
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("Capturing screenshot fallback...");
        }

        // Remembers the caller's drawing-cache setting so it can be restored on both exit paths.
        var drawingCache = getWebView().isDrawingCacheEnabled();
        getWebView().setDrawingCacheEnabled(true);

        var cache = getWebView().getDrawingCache(false);
        // If no cache can be produced, the callback is never invoked, so callers get no snapshot
        // and no error.
        if (cache == null) {
            getWebView().setDrawingCacheEnabled(drawingCache);
            return;
        }
        var bitmap = Bitmap.createBitmap(cache);

        getWebView().setDrawingCacheEnabled(drawingCache);

        callback.onSnapshot(bitmap);
    }

    /**
     * Expires a single cookie for the given host only when the current cookie string passes the
     * prefix check against "lanlerex="; otherwise it changes nothing.
     */
    public final void clearLegacyCookie(String domain) {
        var cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(domain);

        // CookieManager.getCookie returns null when the host has no cookies at all.
        if (cookies == null) return;
        if (!com.mimezo.fo.m.n(cookies, "lanlerex=", false)) return;

        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("found legacy cookie for " + domain + ". Marking as expired...");
        }

        // A past Expires date together with Max-Age=0 makes the WebView drop the cookie at once.
        // Path=/ limits this to a cookie stored on the root path.
        cookieManager.setCookie(domain, "lanlerex=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Max-Age=0; Path=/");
        // flush persists the change to storage instead of waiting for the next automatic sync.
        cookieManager.flush();
    }

    public DiscoverWebBridge createBridge(BaseFragment fragment) {
        return new DiscoverWebBridge(fragment, this);
    }

    public final void refreshSafeArea() {
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("refreshSafeArea");
        }

        // Root window insets are read from API 28 onward only, and only while attached; otherwise
        // the page keeps its previous CSS values.
        if (Build.VERSION.SDK_INT < 28) return;
        if (!isAttachedToWindow()) return;

        var rootInsets = getRootWindowInsets();
        if (rootInsets == null) return;

        var insets = computeInsets(rootInsets);
        // Insets arrive in device pixels, but the page expects CSS pixels, so each side is divided
        // by the pixel size of 1dp. Worked example: with dp1 = 3, a 96 px top inset becomes 32 and
        // is written as '32px'.
        var dp1 = DensityUtils.dpToPxInt(1);
        insets = Insets.of(
                MathUtils2.round((float) insets.left / dp1),
                MathUtils2.round((float) insets.top / dp1),
                MathUtils2.round((float) insets.right / dp1),
                MathUtils2.round((float) insets.bottom / dp1)
        );

        // trimIndent removes the shared leading indentation and the blank first and last lines,
        // leaving four setProperty statements.
        String frontScript = StringsKt.trimIndent(
                "\n      document.documentElement.style.setProperty('--safe-area-inset-left', '" + insets.left + "px');\n" +
                "      document.documentElement.style.setProperty('--safe-area-inset-right', '" + insets.right + "px');\n" +
                "      document.documentElement.style.setProperty('--safe-area-inset-top', '" + insets.top + "px');\n" +
                "      document.documentElement.style.setProperty('--safe-area-inset-bottom', '" + insets.bottom + "px');\n" +
                "      "
        );

        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.logger(this).debug("Inject safe area insets into page: " + frontScript);
        }

        // The script result is not needed, so no callback is passed.
        getWebView().evaluateJavascript(frontScript, null);
    }

    @Override
    public final void addWebView(WebView webView) {
        // The WebView goes into the scroll guard container, not directly into this layout, and
        // fills it completely.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        container.addView(webView, layoutParams);
    }

    /**
     * Builds the error view that matches the display mode and wires its header and action button
     * to this view's listeners.
     */
    @Override
    public final View createErrorView() {
        if (this.displayMode instanceof Discover) {
            var view = new DiscoverErrorView(getContext());
            ((IconView) view.header.actionView).setOnClickListener(new UserOrAudienceListener(view, this));
            view.header.setOnClickListener(new DismissOrOpenListener(this, 1));
            view.actionButton.setOnClickListener(new UserOrAudienceListener(this, view));

            return view;
        } else if (this.displayMode instanceof MiniApp) {
            var view = new MicroappErrorView(getContext());
            view.actionButton.setOnClickListener(new DispatchClickListener(this, this.displayMode, view, 2));

            return view;
        } else {
            throw new ParcelRuntimeException(6);
        }
    }

    /**
     * Handles file chooser completions delivered over the global event bus; other events are left
     * to the base class.
     */
    @Override
    public final void onEvent(Event event) {
        super.onEvent(event);

        if (event instanceof OnStartActivityForResultCompleted completed) {
            var data = completed.data;
            var success = completed.success;

            var callback = filePathCallback;
            if (callback == null) {
                if (BuildVars.DEBUG_VERSION) {
                    var log = ToStringHelper.logger(this);
                    if (BuildVars.DEBUG_VERSION) {
                        ToStringHelper.logger(log).debug(
                                "OnStartActivityForResultCompleted ignored, " +
                                        "because current WebView doesn't expect it (callback is null)"
                        );
                    }
                }

                return;
            }

            // Cleared before delivery so a second completion event cannot call the same callback
            // twice.
            filePathCallback = null;

            // An empty array answers the chooser even on failure or cancel, so the page's file
            // input is released instead of waiting.
            Uri[] results = new Uri[0];

            if (success && data != null) {
                var dataStr = data.getData();
                var clipData = data.getClipData();

                // A single data Uri takes priority over ClipData. Worked example: three files
                // picked with no single Uri give a three-element array read in ClipData order.
                if (dataStr != null) {
                    results = new Uri[]{dataStr};
                } else if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < results.length; i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }

                if (BuildVars.DEBUG_VERSION) {
                    ToStringHelper.logger(this)
                            .debug("OnStartActivityForResultCompleted received files (" + Arrays.toString(results) + ")");
                }

                callback.onReceiveValue(results);
            } else {
                callback.onReceiveValue(results);

                if (BuildVars.DEBUG_VERSION) {
                    ToStringHelper.logger(this)
                            .debug("OnStartActivityForResultCompleted skipped, because choose operation was failed.");
                }
            }
        }
    }

    @Override
    public final View createProgressView() {
        var view = new PlaceholderView(
                getContext()
        );
        // autoPlay is set, yet tablets also get an explicit play call here.
        view.autoPlay = true;
        view.setAnimation(R.raw.discover_progress, 60, 60);
        view.setColorMapping(ThemeColors.getColor(this, "app_onBackground"), "bg.**");
        view.setColorMapping(ThemeColors.getColor(this, "app_background"), "figure.**");

        if (AndroidUtilities.isTablet) {
            view.play();
        }

        view.setLayoutParams(LayoutUtils.createFrame(
                DensityUtils.dpToPxInt(60),
                DensityUtils.dpToPxInt(60),
                Gravity.CENTER
        ));

        return view;
    }

    @Override
    public final String getLogTag() {
        return this.tag;
    }

    @Override
    public WebView createWebView() {
        var self = this;
        // Reset before a new WebView is built, so the container no longer refers to any previous
        // view.
        self.container.attachedView = null;

        // This setting is process-wide, so it affects every WebView in the app and not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(BuildVars.DEBUG_VERSION);

        // In dark theme the WebView is created with a dark-themed context so its native widgets
        // match.
        Context cxt = ThemeUtils.isDarkTheme()
                ? new ContextThemeWrapper(this.getContext(), R.style.Theme_TMessages_Start_Dark)
                : this.getContext();

        var webView = new BridgeWebView(self, cxt, 2);
        webView.setBackgroundColor(ThemeColors.getColor(self, "app_background"));
        // Page scripts reach jsBridge as window.twAndroid.
        webView.addJavascriptInterface(self.jsBridge, "twAndroid");

        var settings = webView.getSettings();
        // Multiple-window support together with automatic window opening lets the page's
        // window.open calls reach the chrome client instead of replacing the current page.
        settings.setSupportMultipleWindows(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        var userAgentBuilder = new StringBuilder().append(settings.getUserAgentString());

        String userAgentSuffix = "";
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // Integer division drops the last digit of versionCode. Worked example: 12345 becomes
            // 1234, giving a suffix such as " <name>/v1.2.3 (1234)".
            int build = packageInfo.versionCode / 10;
            userAgentSuffix = String.format(Locale.US, " %s/v%s (%d)", "Lumora", packageInfo.versionName, build);
        } catch (Exception e) {
            if (BuildVars.DEBUG_VERSION) {
                ToStringHelper.logger(self).errorWithCause("Unable to setup User-Agent", e);
            }
        }

        settings.setUserAgentString(userAgentBuilder.append(userAgentSuffix).toString());

        // These client instances are created here directly, separate from the ones returned by
        // createWebViewClient and createChromeClient.
        webView.setWebViewClient(new MtProofWebViewClient(self));
        webView.setWebChromeClient(new WebChromeHandler(self));

        int accountId = this.parentFragment.currentAccount;

        // Separates WebView data between accounts as the current policy requires
        var policy = (DiscoverPermissionsPolicy) DiscoverFactory.permissionsPolicy.getValue();
        // The branches are chosen by enum ordinal. The first uses a per-account WebView profile,
        // the second shares everything, and the third wipes shared data when the account changes.
        // Any other ordinal throws.
        switch (policy.ordinal()) {
            case 0 -> {
                // Without MULTI_PROFILE support, the WebView silently stays on the default
                // profile.
                if (!WebViewFeature.isFeatureSupported("MULTI_PROFILE")) break;
                var profileID = AccountSettings
                        .getProfileName(accountId);

                // An account without a profile name uses the default profile.
                if (profileID == null) {
                    if (BuildVars.DEBUG_VERSION) {
                        ToStringHelper.logger(this).debug("WebView default profile used");
                    }

                    break;
                }

                WebViewCompat.setProfile(webView, profileID);

                if (BuildVars.DEBUG_VERSION) {
                    ToStringHelper.logger(this)
                            .debug("WebView profile " + profileID + " was set");
                }
            }

            case 1 -> {}

            case 2 -> {
                // Skipped when the same account opened the last WebView, so its session survives.
                // A null lastId always leads to a wipe.
                if (DiscoverFactory.lastId == null
                        || accountId != DiscoverFactory.lastId
                ) {
                    var cookieManager = CookieManager.getInstance();
                    // CookieManager and WebStorage are process-wide singletons, so this clears
                    // cookies and storage for every origin and every WebView, not only this one.
                    cookieManager.removeAllCookies(null);
                    cookieManager.flush();

                    var webStorage = WebStorage.getInstance();
                    webStorage.deleteAllData();
                }
            }

            default -> throw new ParcelRuntimeException(6);
        }

        return webView;
    }

    @Override
    public final ChildWindowChromeClient createChromeClient() {
        return new WebChromeHandler(this);
    }

    @Override
    public final ContainerWebClientBase createWebViewClient() {
        return new MtProofWebViewClient(this);
    }

    // Direct reloads are not supported here; reloads go through the base implementation.
    @Override
    public final void reloadWebView() {
        throw null;
    }

    /**
     * The only path to the base reload, because the public override throws.
     */
    private void superReloadWebView() {
        super.reloadWebView();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Paired with the unsubscribe in onDetachedFromWindow, so chooser results are accepted
        // only while this view is in a window.
        EventBus.GLOBAL.subscribe(this, OnStartActivityForResultCompleted.Companion);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Orientation and size changes alter the insets, so they are pushed to the page again.
        refreshSafeArea();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.GLOBAL.unsubscribe(this, OnStartActivityForResultCompleted.Companion);

        // Requests still pending for this view are cancelled, so nothing is answered after it
        // leaves the window.
        DiscoverPermissionsManager.cancelPendingRequests(this);
    }

    @Override
    public final void loadUrl2(String url) {
        Uri uri = null;
        // Any parse failure is swallowed, so the URL is still loaded even when the cookie cleanup
        // cannot run.
        try {
            uri = Uri.parse(url);
            String host = uri.getHost();
            // URLs without a host, such as about:blank, skip the cookie cleanup.
            if (host != null) {
                clearLegacyCookie(host);
            }
        } catch (Throwable th) {
        }
        super.loadUrl2(url);
    }
}
