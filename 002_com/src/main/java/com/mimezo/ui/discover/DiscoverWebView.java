/*
 * Shows the pages of a discover section and its mini-apps in a WebView inside a swipe-to-refresh
 * layout, with a fading progress indicator, an error view and, in modal mode, a close button. The
 * inner WebViewClient steers navigation: a non-modal view hands most links to the delegate to open
 * as modals, while a modal view loads links in place and is left through about:blank or the
 * delegate's parent fragment. Pages reach the app through the twAndroid JavaScript bridge. Its
 * replying hooks run on the UI thread only while the shown page has the origin of ownUrl, and they
 * answer by calling window.lanlerexCallbacks with the callbackID the page sent. Geolocation
 * prompts and file choosers are completed later, from permission-result notifications and
 * ActivityResultRegistry results. onHide saves a screenshot snapshot to MultitaskingController
 * under a per-app key and then blanks the page, and restore reloads such a snapshot.
 */
package com.mimezo.ui.Discover;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mimezo.tasks2.AccountInstance;
import com.mimezo.messenger.Analytics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.FileLog;
import com.mimezo.messenger.ImageLoader;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.messenger.MessagesStorage;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.Utilities;
import com.mimezo.messenger.analytics.DiscoverWebViewEvent;
import com.mimezo.messenger.analytics.SettingsUpdateDiscoverAsStartScreenEvent;
import com.mimezo.messenger.browser.Browser;
import com.mimezo.messenger.data.AppsController;
import com.mimezo.messenger.data.discover.DiscoverController;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.UserProfilePhotoEmpty;
import com.mimezo.net.schema.PhotoItem;
import com.mimezo.net.schema.UserFull;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.CameraScanActivity;
import com.mimezo.ui.ChatActivity;
import com.mimezo.ui.Components.AlertsCreator;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RLottieImageView;
import com.mimezo.ui.Components.ViewHelper;
import com.mimezo.ui.Components.voip.VoIPHelper;
import com.mimezo.ui.ContactsActivity;
import com.mimezo.ui.Discover.Multitasking.ISnapshot;
import com.mimezo.ui.Discover.Multitasking.MultitaskingController;
import com.mimezo.ui.Discover.Multitasking.Snapshot;
import com.mimezo.ui.Discover.Util.UserInfoLoadingObserver;
import com.mimezo.ui.GroupCreateActivity;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.QrActivity;
import com.mimezo.ui.ThemedFrameLayout;
import com.mimezo.ui.framework.lifecycle.ActivityResultRegistry;
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment;
import com.mimezo.ui.framework.navigation.NavigationKt;
import com.mimezo.ui.framework.utils.SpannableUtilsKt;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NotificationCenterDelegate only to hear permission results for pending geolocation
 * prompts, and LauncherListener only to hear file-chooser results. The host must forward onPause
 * and onResume, and may call setCookies to hand a host the user data and a token.
 */
public class DiscoverWebView extends ThemedFrameLayout implements NotificationCenter.NotificationCenterDelegate, ActivityResultRegistry.LauncherListener {

    /**
     * Read by swipeRefreshLayout.isEnabled. It is recomputed by isPullToRefreshEnabled() each time
     * a new URL finishes loading, and the page can set it through the disablePullToRefresh hook
     * until the next such finish overrides it again.
     */
    boolean isPullToRefreshEnabled = true;
    /**
     * Public so the host can drive it directly. onRenderProcessGone removes it from the refresh
     * layout and destroys it, and the shown code does not create a replacement.
     */
    public final WebView webView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final int currentAccount;
    private final RLottieImageView progressIndicator;
    private final ErrorView errorView;
    private final ImageView closeButton;
    /**
     * Supplies user data, the modal opener, the parent fragment (dialog dismissal, fragment
     * pushes, finish) and the window that screenshots are copied from.
     */
    private final Delegate delegate;
    /**
     * Fixed for the view's life. Modal views add a close button, load every navigation in place,
     * answer about:blank with goBack and can be dismissed by closeApp. Non-modal views open
     * foreign links through delegate.openModal.
     */
    private final boolean isModal;
    /**
     * Device-scaled minimum vertical travel, in pixels, before the refresh layout takes over a
     * drag from the web page.
     */
    private final int touchSlop;

    /**
     * The page whose title, load state and snapshot are kept. It is set by the loadUrl override
     * for anything but about:blank, and by a redirect that arrives before the requested load has
     * started being tracked as finished.
     */
    private String requestedUrl;
    /** The page the view was opened with (a restored app's first page): the bridge answers only pages of its origin. */
    private String ownUrl;
    /**
     * Tri-state load flag for requestedUrl: null while loading (reset in onPageStarted), FALSE
     * after a main-frame error on that URL, and TRUE only 500 ms after onPageFinished with no new
     * start in between.
     */
    private Boolean isRequestedUrlLoadingWasFinished;
    /**
     * A geolocation prompt parked while the runtime permission dialog is open.
     * didReceivedNotification answers it, or onDetachedFromWindow answers it with a denial, and
     * either path clears it together with its origin.
     */
    private GeolocationPermissions.Callback currentGeolocationCallback;
    private String currentGeolocationCallbackOrigin;

    /**
     * The app's first page, taken from the snapshot state in restore(). It is loaded once, then
     * nulled, when back navigation lands on the about:blank entry that onHide left in the history.
     */
    public String backUrl;
    /**
     * Non-null only after restore(). onHide then updates the snapshot under this key instead of
     * saving a new one, and clears the key afterwards.
     */
    private String restoringKey;
    /**
     * This view's own copy of the latest favicon. It is recycled when a navigation of the
     * requested page starts or when shouldOverrideUrlLoading runs, so snapshots copy it again
     * rather than keep this instance.
     */
    private Bitmap favIcon;
    /**
     * Title of requestedUrl only. Titles reported for other URLs are ignored, and onHide saves
     * nothing while this is null.
     */
    private String title;

    /**
     * The page's pending file-chooser callback, answered once in onLauncherResult and then
     * dropped.
     */
    private ValueCallback filePathCallbacks;

    /**
     * Both a null flag (still loading) and FALSE (failed) give false, so only a requested page
     * that finished and stayed finished for 500 ms counts. onHide snapshots nothing otherwise.
     */
    public boolean isRequestedUrlLoadingFinished() {
        if (requestedUrl != null && isRequestedUrlLoadingWasFinished != null && isRequestedUrlLoadingWasFinished) {
            return true;
        }
        return false;
    }

    /**
     * Looked up again on every call for this view's account, so config and the mappings are always
     * current and config may be null.
     */
    @NonNull
    final DiscoverController getDiscoverController() {
        return AppsController.getInstance(currentAccount).discover();
    }

    /**
     * Handler for one bridge call. It gets the parsed body and a consumer, and whatever it passes
     * to the consumer is spliced unquoted into the JavaScript reply call, so it must be JSON text
     * or an object whose toString yields JSON.
     */
    public interface OnHook {
        void run(JSONObject jsonObject, Consumer<Object> onResult);
    }

    /**
     * Children are added in drawing order: a 1x1 focusable stub (non-modal only), the refresh
     * layout holding the web view, the error view, the close button (modal only), and the progress
     * indicator last so it draws above the rest.
     */
    public DiscoverWebView(Context context, Delegate delegate, boolean isModal, int currentAccount, Theme.ResourcesProvider resourcesProvider) {
        super(context, resourcesProvider);
        this.delegate = delegate;
        this.isModal = isModal;
        this.currentAccount = currentAccount;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        progressIndicator = new RLottieImageView(context);
        progressIndicator.setAutoRepeat(true);
        progressIndicator.setAnimation(R.raw.qr_code_logo, 60, 60);

        // When system animations are off the indicator is shown but its animation is never
        // started.
        if (AndroidUtilities.systemAnimationsEnabled) {
            progressIndicator.playAnimation();
        }

        // The override of loadUrl is what keeps requestedUrl and ownUrl in step with explicit
        // loads; navigations started inside the page do not pass through it.
        webView = new WebView(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return super.onTouchEvent(event);
            }

            /** The page asked for: its title, load state and snapshot are the ones kept (about:blank only clears the view). */
            @Override
            public void loadUrl(String url) {
                // onHide blanks the view with about:blank. Skipping that URL keeps the snapshot
                // key and the bridge origin pointing at the real page. restore() also loads
                // through here and afterwards replaces ownUrl with the snapshot's initial URL.
                if (!"about:blank".equals(url)) {
                    requestedUrl = url;
                    ownUrl = url;
                }
                super.loadUrl(url);
            }
        };
        webView.setBackgroundColor(getThemedColor("app_background"));
        // This is the inner WebViewClient class declared below, not android.webkit.WebViewClient,
        // because the inner name shadows the framework one here.
        webView.setWebViewClient(new WebViewClient());
        // Every method of WebviewInterface marked @JavascriptInterface becomes callable as
        // twAndroid.<name>(...) from any page this WebView loads. The calls arrive on a WebView
        // background thread, not the UI thread.
        webView.addJavascriptInterface(new WebviewInterface(), "twAndroid");

        WebSettings settings = webView.getSettings();
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // With multiple windows on, window.open and target=_blank reach onCreateWindow below
        // instead of replacing the current page.
        settings.setSupportMultipleWindows(true);
        // An https page may not load any http subresource.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setLayerType(LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                currentGeolocationCallback = null;
                currentGeolocationCallbackOrigin = null;
                if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                    currentGeolocationCallback = callback;
                    currentGeolocationCallbackOrigin = origin;
                } else {
                    callback.invoke(origin, true, false);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is also hidden at first paint and when a new URL finishes, whichever
                // comes first.
                if (newProgress == 100) {
                    hideProgress();
                }
            }

            // Each new window gets a throwaway WebView that is never shown. Its first navigation
            // is opened externally with Browser.openUrl and cancelled, and the throwaway is
            // destroyed on a later UI pass rather than inside its own callback.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                final WebView sourceWebView = view;
                final WebView newWebView = new WebView(sourceWebView.getContext());
                newWebView.setWebViewClient(new android.webkit.WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView newView, WebResourceRequest request) {
                        Browser.openUrl(getContext(), request.getUrl());
                        AndroidUtilities.runOnUIThread(newView::destroy);
                        return true;
                    }
                });
                WebView.WebViewTransport transport =
                        (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                // Hands the transport back to the engine. Without it the page's new-window request
                // would never get its WebView.
                resultMsg.sendToTarget();
                return true;
            }

            // Returning true commits this view to answering filePathCallback. The system chooser
            // intent is launched through the shared registry, and the result comes back in
            // onLauncherResult. With null params the default handling applies and nothing is kept.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams params) {
                if (params == null) {
                    return false;
                }
                filePathCallbacks = filePathCallback;

                Intent intent = params.createIntent();
                ActivityResultRegistry registry = ActivityResultRegistry.Companion.getInstance();
                registry.registerListener(ActivityResultRegistry.LauncherType.FileChoose, DiscoverWebView.this).launch(intent);
                return true;
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // Copied immutably so the stored bitmap stays valid independently of the one the
                // engine passed in. onPageStarted and shouldOverrideUrlLoading recycle this copy.
                favIcon = icon.copy(icon.getConfig(), false);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String viewUrl = view.getUrl();
                if (requestedUrl != null && requestedUrl.equals(viewUrl)) {
                    DiscoverWebView.this.title = title;
                }
            }
        });

        errorView = new ErrorView(context);
        errorView.setVisibility(GONE);

        // A pull-to-refresh only starts on a mostly vertical drag: dy/3 must exceed dx and dy must
        // reach touchSlop. Example with a slop of 24 px: dx=10, dy=40 gives 13.3 > 10 and 40 >=
        // 24, so it tracks; dx=20, dy=40 gives 13.3 < 20, so the web page keeps the gesture.
        swipeRefreshLayout = new SwipeRefreshLayout(context) {
            float startedTrackingX;
            float startedTrackingY;
            boolean startedTracking;
            private int startedTrackingPointerId;

            @Override
            public boolean isEnabled() {
                // Lets a page or the URL check switch the gesture off without touching the
                // layout's own enabled flag.
                return super.isEnabled() && isPullToRefreshEnabled;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // && binds tighter than ||. ACTION_DOWN always records the start. A MOVE records
                // it only when nothing is tracked yet, a single pointer is down and no pointer id
                // is held (-1). Either way the layout's own handler also sees the event so it can
                // note its start.
                if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE && !startedTracking && ev.getPointerCount() == 1 && startedTrackingPointerId == -1) {
                    startedTrackingX = (int) ev.getX();
                    startedTrackingY = (int) ev.getY();
                    startedTrackingPointerId = ev.getPointerId(0);
                    return super.onInterceptTouchEvent(ev);
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == startedTrackingPointerId) {
                    if (!startedTracking) {
                        float dx = Math.abs((int) (ev.getX() - startedTrackingX));
                        float dy = Math.abs((int) (ev.getY() - startedTrackingY));
                        if (dy / 3.0f > dx && dy >= touchSlop) {
                            startedTracking = true;
                        }
                    }
                } else if (ev.getPointerId(0) == startedTrackingPointerId && (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
                    startedTracking = false;
                    startedTrackingPointerId = -1;
                    return super.onInterceptTouchEvent(ev);
                }
                // Until a vertical drag is recognised, interception is refused, so taps and
                // horizontal scrolls go to the WebView.
                if (startedTracking) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    startedTrackingX = (int) ev.getX();
                    startedTrackingY = (int) ev.getY();
                    startedTrackingPointerId = ev.getPointerId(0);
                    return super.onTouchEvent(ev);
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == startedTrackingPointerId) {
                    if (!startedTracking) {
                        float dx = Math.abs((int) (ev.getX() - startedTrackingX));
                        float dy = Math.abs((int) (ev.getY() - startedTrackingY));
                        if (dy / 3.0f > dx && dy >= touchSlop) {
                            startedTracking = true;
                        }
                    }
                } else if (ev.getPointerId(0) == startedTrackingPointerId && (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP)) {
                    startedTrackingPointerId = -1;
                    if (startedTracking) {
                        startedTracking = false;
                        return super.onTouchEvent(ev);
                    }
                }
                if (startedTracking) {
                    return super.onTouchEvent(ev);
                }
                return true;
            }
        };
        // The refresh spinner is stopped in onPageFinished, not here.
        swipeRefreshLayout.setOnRefreshListener(webView::reload);
        swipeRefreshLayout.addView(webView, new MarginLayoutParams(-1, -1));

        if (!isModal) {
            View focusable = new View(context);
            focusable.setFocusable(true);
            addView(focusable, LayoutHelper.createFrame(1, 1, Gravity.CENTER));
        }

        addView(swipeRefreshLayout, new MarginLayoutParams(-1, -1));
        addView(errorView, LayoutHelper.createFrame(-1, -2, Gravity.CENTER_VERTICAL, 24, 0, 24, 0));

        // The close button stays hidden until ErrorView.show fades it in, and hideError hides it
        // again. Its tint and background depend on whether the current theme is dark.
        if (isModal) {
            closeButton = new ImageView(context);
            ImageView imageView = closeButton;
            imageView.setFocusable(true);
            imageView.setClickable(true);
            int p = AndroidUtilities.dp(4);
            imageView.setPadding(p, p, p, p);
            imageView.setImageResource(R.drawable.ic_close_white);
            imageView.setColorFilter(new PorterDuffColorFilter(Theme.isCurrentThemeDark() ? 0x99EBEBF5 : 0x993C3C43, PorterDuff.Mode.MULTIPLY));
            imageView.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(15), Theme.isCurrentThemeDark() ? 0x19EBEBF5 : 0x19787880));
            imageView.setOnClickListener(v -> {
                if (delegate.getParentFragment() != null) {
                    delegate.getParentFragment().dismissCurrentDialog();
                }
            });

            imageView.setVisibility(GONE);
            // The top margin is 16 plus the status bar height divided by density, so both terms
            // are in the same units before createFrame applies them.
            addView(imageView, LayoutHelper.createFrame(30, 30, Gravity.RIGHT | Gravity.TOP, 0, 16 + AndroidUtilities.statusBarHeight / AndroidUtilities.density, 16, 0));
        } else {
            closeButton = null;
        }

        addView(progressIndicator, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Subscribes to permission results only while attached. Any pending geolocation prompt is
     * answered after this subscription is in place.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.onRequestPermissionResultReceived);
    }

    /**
     * Detaching unsubscribes and denies a parked geolocation prompt, so the page's request does
     * not wait on a permission answer that this view will no longer hear.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.onRequestPermissionResultReceived);

        if (currentGeolocationCallback != null && currentGeolocationCallbackOrigin != null) {
            currentGeolocationCallback.invoke(currentGeolocationCallbackOrigin, false, false);
        }

        currentGeolocationCallback = null;
        currentGeolocationCallbackOrigin = null;
    }

    /**
     * pauseTimers acts on every WebView in the process, not only this one, so each onPause needs a
     * matching onResume.
     */
    public void onPause() {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * May return null when no LaunchActivity is current. Callers return early in that case.
     */
    private Activity getActivity() {
        return LaunchActivity.getCurrentActivity();
    }

    /**
     * Shown after the location permission is denied. The negative button opens this app's system
     * settings page, and the positive button only closes the dialog.
     */
    private void showPermissionAlert() {
        final Activity context = getActivity();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTopAnimation(R.raw.permission_request_location, 46, true);
        builder.setMessage(SpannableUtilsKt.replaceTags(LocaleController.formatString("PermissionNoLocationNavigation",
                R.string.PermissionNoLocationNavigation, LocaleController.appNameShort())));
        builder.setNegativeButton(LocaleController.getString("PermissionOpenSettings", R.string.PermissionOpenSettings), (dialogInterface, i) -> {
            if (context == null) {
                return;
            }
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + AppContext.applicationContext.getPackageName()));
                context.startActivity(intent);
            } catch (Exception e) {
                FileLog.e(e);
            }
        });
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), null);
        builder.create().show();
    }

    /**
     * args[0] is the request code and args[2] the grant array. Only code 2, the geolocation
     * request, can grant, and grantResults[0] is the coarse permission that was asked first. Any
     * other code, or an empty array, answers a parked prompt with a denial; an empty array shows
     * no alert.
     */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.onRequestPermissionResultReceived) {
            boolean allowed = false;
            int requestCode = (Integer) args[0];
            if (requestCode == 2) {
                int[] grantResults = (int[]) args[2];
                if (grantResults != null && grantResults.length != 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        allowed = true;
                    } else {
                        showPermissionAlert();
                    }
                }
            }
            if (currentGeolocationCallback != null && currentGeolocationCallbackOrigin != null) {
                currentGeolocationCallback.invoke(currentGeolocationCallbackOrigin, allowed, false);
            }

            currentGeolocationCallback = null;
            currentGeolocationCallbackOrigin = null;
        }
    }

    private void hideProgress() {
        progressIndicator.setVisibility(GONE);
    }

    /**
     * Fades in by image alpha over 300 ms, from 0 to 255 (a fraction of 0.5 gives 127). When the
     * indicator is already visible nothing restarts, so repeated calls during one load do not
     * flicker.
     */
    final void showProgress() {
        if (progressIndicator.getVisibility() != View.VISIBLE) {
            progressIndicator.setImageAlpha(0);
            progressIndicator.setVisibility(View.VISIBLE);
            progressIndicator.animate().setUpdateListener((e) -> {
                progressIndicator.setImageAlpha((int) (e.getAnimatedFraction() * 0xFF));
            }).setDuration(300).start();
        }
    }

    /**
     * The web view goes GONE so the error view stands alone; hideError reverses this.
     */
    private void showError(ErrorViewState state) {
        errorView.show(state);
        webView.setVisibility(View.GONE);
    }

    private void hideError() {
        errorView.setVisibility(GONE);
        if (isModal) {
            closeButton.setVisibility(View.GONE);
        }
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * parseResult turns the activity result into the Uri array the page expects. The callback is
     * answered once, then the listener is unregistered, so the next chooser registers afresh.
     */
    @Override
    public void onLauncherResult(ActivityResultRegistry.LauncherType launcherType, ActivityResult activityResult) {
        if (launcherType == ActivityResultRegistry.LauncherType.FileChoose && filePathCallbacks != null) {
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(activityResult.getResultCode(), activityResult.getData());
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
            ActivityResultRegistry.Companion.getInstance().unregisterListener(ActivityResultRegistry.LauncherType.FileChoose, this);
        }
    }

    public void setCookies(String hostname, DiscoverController.Token token, Runnable success) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        JSONObject data = delegate.getUserData().toJSONObject();
        if (token != null) {
            try {
                data.put("userToken", token.value);
            } catch (Throwable ignore) {
            }
        } else {
            // A missing token is logged, but the cookie is still written without userToken.
            FileLog.e(new Throwable("Token was not specified for domain " + hostname), true);
        }

        String serialized = Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // success runs only when the cookie manager reports the cookie as set; flush then writes
        // the store to disk.
        cookieManager.setCookie("https://" + hostname, "lanlerex=" + serialized + "; Secure", value -> {
            if (value && success != null) {
                success.run();
            }
        });
        cookieManager.flush();
    }

    /**
     * Loads the saved URL through the override, which sets requestedUrl and ownUrl, and clears the
     * history. ownUrl is then replaced by the state's initialUrl, so the bridge answers pages of
     * the app's first origin even when the saved page is elsewhere. Without state, or without that
     * key, backUrl is null, and in the latter case ownUrl is null too and no hook runs.
     */
    public void restore(ISnapshot snapshot) {
        restoringKey = snapshot.getKey();
        webView.loadUrl(snapshot.getUrl());
        webView.clearHistory();

        if (snapshot.getState() != null) {
            backUrl = snapshot.getState().getString("initialUrl");
            ownUrl = backUrl;
        } else {
            backUrl = null;
        }
    }

    public boolean isPullToRefreshEnabled() {
        if (webView.getUrl() == null) {
            return false;
        }
        DiscoverController.Config config = getDiscoverController().config;
        if (config != null) {
            String url = webView.getUrl();
            String host = getHostWithPath(Uri.parse(url));
            if (host.isEmpty()) {
                return false;
            }
            if (config.url != null && config.url.startsWith(url)) {
                return true;
            }
            for (Map.Entry<String, String> pair : config.deeplinkMappings.entrySet()) {
                String schemePath = getHostWithPath(Uri.parse(pair.getValue()));
                if (host.startsWith(schemePath)) {
                    return true;
                }
            }
        }

        return false;
    }

    /** Whether the page shown has the scheme, host and port of the page the view was opened with. */
    private boolean isOwnOrigin() {
        // Without an own URL no page counts as own, so every replying hook does nothing.
        if (ownUrl == null) {
            return false;
        }
        Uri own = Uri.parse(ownUrl);
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        return Objects.equals(own.getScheme(), page.getScheme()) && Objects.equals(own.getHost(), page.getHost()) && own.getPort() == page.getPort();
    }

    @NonNull
    private static String getHostWithPath(Uri uri) {
        String path = uri.getPath();
        String host = uri.getHost();
        if (path == null) {
            path = host;
        } else if (host != null) {
            path = host + path;
        }
        if (path == null) {
            return "";
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    /**
     * Runs when the view is hidden: it saves or updates a snapshot of the requested page, then
     * blanks the page 200 ms later.
     */
    public void onHide() {
        // save snapshot
        String currentUrl = webView.getUrl();
        // An early return also skips the delayed blanking below, so a page that failed or is still
        // loading stays loaded and nothing is saved.
        if ("about:blank".equals(currentUrl) || !isRequestedUrlLoadingFinished()) {
            return;
        }
        // A restored view keeps its key. A new one starts from the host+path of the requested
        // page.
        String key = restoringKey != null ? restoringKey : getHostWithPath(Uri.parse(requestedUrl));
        DiscoverController.Config config = getDiscoverController().config;
        if (config != null && restoringKey == null) {
            String url = config.url;
            if (url != null && key.startsWith(getHostWithPath(Uri.parse(url)))) {
                key = config.url;
            } else {
                for (Map.Entry<String, String> pair : config.deeplinkMappings.entrySet()) {
                    String schemePath = getHostWithPath(Uri.parse(pair.getValue()));
                    if (key.startsWith(schemePath)) {
                        key = schemePath;
                        break;
                    }
                }
            }
        }
        // The page title is required; a requested page whose title never arrived is not saved.
        if (!key.isEmpty() && title != null) {
            String currentKey = key;
            // The favicon is copied because this view recycles its own copy on the next
            // navigation. Without a PixelCopy bitmap the drawing cache is used instead, and the
            // cache flag is put back as it was. If that also fails, nothing is saved and
            // restoringKey is cleared.
            Consumer<Bitmap> onBitmapReady = bitmap -> {
                Bitmap newFavIcon = favIcon != null ? favIcon.copy(favIcon.getConfig(), false) : null;
                Bitmap newBitmap;
                if (bitmap == null) {
                    boolean drawing = webView.isDrawingCacheEnabled();
                    webView.setDrawingCacheEnabled(true);
                    Bitmap cache = webView.getDrawingCache(false);
                    if (cache == null) {
                        webView.setDrawingCacheEnabled(drawing);
                        restoringKey = null;
                        return;
                    }
                    newBitmap = Bitmap.createBitmap(cache);
                    webView.setDrawingCacheEnabled(drawing);
                } else {
                    newBitmap = bitmap;
                }
                if (restoringKey == null) {
                    Bundle bundle = new Bundle();
                    // restore() reads initialUrl back as backUrl and ownUrl, so the app's entry
                    // page survives later in-app navigation.
                    bundle.putString("initialUrl", requestedUrl);
                    Snapshot newSnapshot = new Snapshot(currentKey, title, currentUrl, newBitmap, newFavIcon, bundle);
                    MultitaskingController.getInstance(UserConfig.selectedAccount).saveState(newSnapshot);
                } else {
                    MultitaskingController.getInstance(UserConfig.selectedAccount).updateState(currentKey, currentUrl, newBitmap);
                    restoringKey = null;
                }
            };
            // PixelCopy needs API 26, so older devices go straight to the drawing-cache path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                captureScreenshot(onBitmapReady);
            } else {
                onBitmapReady.accept(null);
            }
        }

        // Blanking waits 200 ms, so the page is still shown while the asynchronous capture and its
        // drawing-cache fallback run. It goes through the loadUrl override, which leaves
        // requestedUrl and ownUrl untouched.
        AndroidUtilities.runOnUIThread(() -> {
            webView.loadUrl("about:blank");
        }, 200);
    }

    /**
     * Copies this view's on-window rectangle from the delegate's window into an ARGB_8888 bitmap
     * of the view's size. The callback runs on this view's handler and gets the bitmap on success,
     * or null so the caller falls back.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void captureScreenshot(Consumer<Bitmap> callback) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        int[] coordinates = new int[2];
        getLocationInWindow(coordinates);
        Rect rect = new Rect(coordinates[0], coordinates[1], coordinates[0] + getMeasuredWidth(), coordinates[1] + getMeasuredHeight());
        PixelCopy.OnPixelCopyFinishedListener listener = (result) -> {
            if (result == PixelCopy.SUCCESS) {
                callback.accept(bitmap);
            } else {
                callback.accept(null);
            }
        };
        PixelCopy.request(delegate.getParentWindow(), rect, bitmap, listener, getHandler());
    }

    /**
     * lastFinishedUrl lets finish work run once per distinct URL. lastErrorUri holds a main-frame
     * URL that failed with a 5xx, so its next start keeps the error view up.
     * markUrlLoadingAsFinished is the pending 500 ms marker, kept so a new start can cancel it.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        String lastFinishedUrl;
        String lastResourceUrl;
        Uri lastErrorUri;

        Runnable markUrlLoadingAsFinished;

        /**
         * Error codes and descriptions need API 23. Host lookup failures, timeouts and unknown
         * errors whose description ends in the HTTP/2 ping failure text count as connectivity
         * problems. The constants resolve through the framework superclass.
         */
        private boolean isConnectivityError(WebResourceError error) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP || error.getErrorCode() == WebViewClient.ERROR_TIMEOUT
                            || (error.getErrorCode() == WebViewClient.ERROR_UNKNOWN && error.getDescription().toString().endsWith("ERR_HTTP2_PING_FAILED")));
        }

        /**
         * Only main-frame errors change the UI: connectivity errors show NoConnection, and status
         * 500–599 stops loading, remembers the URI and shows Error. Any main-frame error on
         * requestedUrl sets the flag to FALSE, so a 404 shows the page but blocks the snapshot.
         * Sub-resource errors are only logged.
         */
        private void onReceivedErrorBase(WebView view, WebResourceRequest request, int errorCode, boolean isConnectivityError) {
            if (request.isForMainFrame()) {
                if (isConnectivityError) {
                    showError(ErrorViewState.NoConnection);
                } else if (errorCode >= 500 && errorCode < 600) {
                    view.stopLoading();
                    lastErrorUri = request.getUrl();
                    showError(ErrorViewState.Error);
                    FileLog.e(new Throwable("Discover main resource load error at " + request.getUrl() + " with error code " + errorCode), false);
                }
                if (requestedUrl != null && requestedUrl.equals(request.getUrl().toString())) {
                    isRequestedUrlLoadingWasFinished = false;
                }
            } else {
                FileLog.e(new Throwable("Discover resource load error at " + request.getUrl() + " with error code " + errorCode), false);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // WebView network error codes are negative constants, so outside the connectivity
            // cases they never reach the 500–599 branch.
            onReceivedErrorBase(view, request, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? error.getErrorCode() : 500, isConnectivityError(error));
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
            super.onReceivedHttpError(view, request, error);
            // A status of -2, the value ERROR_HOST_LOOKUP has, is treated as a connectivity error;
            // other statuses go through the 5xx check.
            onReceivedErrorBase(view, request, error.getStatusCode(), error.getStatusCode() == -2);
        }

        /**
         * Returning true tells the framework this view has handled the lost renderer. The logged
         * message says "was killed" or "crashed" and includes the page URL.
         */
        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            String message = String.format("Discover WebView %s on %s",
                    ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !detail.didCrash()) ? "was killed" : "crashed"),
                    view.getUrl());
            Throwable throwable = new Throwable(message);
            AndroidUtilities.appCenterLog(throwable);
            FileLog.e(throwable, false);
            // A web view whose renderer is gone can't be used again: it leaves the screen and is
            // destroyed, and the error shows in its place.
            swipeRefreshLayout.removeView(webView);
            webView.destroy();
            showError(ErrorViewState.Error);
            return true;
        }

        /**
         * In a dark app theme, marks the document dark unless the page already set data-theme. It
         * runs on each page commit, so every newly shown document is covered.
         */
        private void checkHtmlTheme(WebView view) {
            if (Theme.isCurrentThemeDark()) {
                view.evaluateJavascript("(function() {" +
                        "   if (document.documentElement.getAttribute('data-theme') === null) {" +
                        "    document.documentElement.setAttribute('data-theme', 'dark');" +
                        "  }" +
                        "})()", null);
            }
        }

        /**
         * Records the current page URL whenever it differs from the last one seen.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (!view.getUrl().equals(lastResourceUrl)) {
                lastResourceUrl = view.getUrl();
            }
        }

        /**
         * First paint hides the indicator before the load finishes, and the theme attribute is
         * applied at that point.
         */
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            checkHtmlTheme(view);
            hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Per-load state resets only when the requested page itself (or any page, if none was
            // requested) starts. Cancelling the marker keeps a reload started inside the 500 ms
            // window from being reported finished by the previous load.
            if (requestedUrl == null || requestedUrl.equals(url)) {
                isRequestedUrlLoadingWasFinished = null;
                if (DiscoverWebView.this.favIcon != null) {
                    DiscoverWebView.this.favIcon.recycle();
                    DiscoverWebView.this.favIcon = null;
                }
                if (markUrlLoadingAsFinished != null) {
                    AndroidUtilities.cancelRunOnUIThread(markUrlLoadingAsFinished);
                    markUrlLoadingAsFinished = null;
                }
            }
            // This is the start of the URL that just failed with a 5xx. The error view stays up,
            // and the URI is cleared so the next start hides it.
            if (lastErrorUri != null && lastErrorUri.toString().equals(url)) {
                lastErrorUri = null;
                super.onPageStarted(view, url, favicon);
                return;
            }
            hideError();
            WebBackForwardList history = webView.copyBackForwardList();
            WebHistoryItem historyItem = history.getCurrentItem();
            // Detects back navigation onto the about:blank entry left by onHide, with entries
            // after it. Example: history [about:blank, page] at index 0. The load is stopped; then
            // backUrl is loaded once, or a modal view at index 0 dismisses its dialog.
            if (historyItem != null && historyItem.getUrl().equals("about:blank") && history.getCurrentIndex() != history.getSize() - 1) {
                super.onPageStarted(view, url, favicon);
                webView.stopLoading();
                if (backUrl != null) {
                    webView.loadUrl(backUrl);
                    backUrl = null;
                } else if (isModal) {
                    if (history.getCurrentIndex() == 0 && delegate.getParentFragment() != null) {
                        delegate.getParentFragment().dismissCurrentDialog();
                    }
                }
                return;
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * For the requested page, the flag becomes TRUE only 500 ms after finishing; a start
         * within that time cancels it. Example: finish at 0 ms and restart at 300 ms leaves it
         * null. Progress and the refresh check rerun only for a new URL, so reloads of the same
         * URL skip them.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (url.equals(requestedUrl) && isRequestedUrlLoadingWasFinished == null) {
                markUrlLoadingAsFinished = () -> {
                    isRequestedUrlLoadingWasFinished = true;
                    markUrlLoadingAsFinished = null;
                };
                AndroidUtilities.runOnUIThread(markUrlLoadingAsFinished, 500);
            }
            super.onPageFinished(view, url);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (!url.equals(lastFinishedUrl)) {
                lastFinishedUrl = url;
                hideProgress();
                isPullToRefreshEnabled = isPullToRefreshEnabled();
            }
        }

        /**
         * Checks run in this order: favicon recycle, null URI, modal about:blank, relative URL,
         * app-to-URL mapping, links handed to Browser.openUrl, and finally the modal/in-place
         * decision. Returning false lets the WebView load the request's own URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (favIcon != null) {
                favIcon.recycle();
                favIcon = null;
            }
            Uri uri = request.getUrl();
            if (uri == null) {
                return true;
            }

            String url = uri.toString();
            // In a modal view, a link to about:blank acts as a back step instead of loading a
            // blank page.
            if (isModal && url.equals("about:blank")) {
                DiscoverWebView.this.webView.goBack();
                return true;
            }

            if (request.getUrl().isRelative()) {
                showProgress();
                return false;
            }

            // A mapped app URL is replaced only for the checks below, so it is the mapped URL that
            // openModal receives or that a redirect records.
            if (getDiscoverController().appToUrlMappings.containsKey(url)) {
                url = getDiscoverController().appToUrlMappings.get(url);
            } else if (url.startsWith("twl://") || url.startsWith("https://app-links.example/")) {
                Browser.openUrl(webView.getContext(), request.getUrl());
                return true;
            }

            String configUrl = null;

            if (getDiscoverController().config != null) {
                configUrl = getDiscoverController().config.url;
            }

            boolean equalUrl = false;

            if (configUrl != null) {
                Uri configUri = Uri.parse(configUrl);
                if (Objects.equals(configUri.getHost(), uri.getHost())) {
                    if (Objects.equals(configUri.getPath(), uri.getPath())) {
                        equalUrl = true;
                    }
                }
            }

            // The redirect flag exists only on API 24+; earlier devices treat every navigation as
            // a direct one.
            boolean isRedirect = Build.VERSION.SDK_INT >= 24 && request.isRedirect();

            // A non-modal view keeps only its own config page. Any other direct navigation, unless
            // the URL ends in one of the two suffixes, is cancelled here and opened as a modal.
            if (!isModal && !isRedirect && !equalUrl && !url.equals(configUrl) && !url.endsWith("intra") && !url.endsWith("demo")) {
                delegate.openModal(url);
                return true;
            }

            if (isRedirect && isRequestedUrlLoadingWasFinished == null) {
                requestedUrl = url;
                ownUrl = url;
            }

            showProgress();

            return false;
        }
    }

    /**
     * Hooks that reply go through processHookOnUiThread or its dialog variant, which parse the
     * JSON body, move to the UI thread, check the origin and answer by callbackID. close,
     * closeApp, haptic, open, openChat and closeScanQR take no callback and act directly.
     */
    private class WebviewInterface {
        /**
         * Needs the user's confirmation first. The current user's phone of the selected account is
         * placed inside a JSON string literal.
         */
        @JavascriptInterface
        public void getPhoneNumber(String body) {
            processHookOnUiThreadWithDialog("getPhoneNumber", body, LocaleController.getString("AreYouSureShareMyContactInfo", R.string.AreYouSureShareMyContactInfo), (jsonObject, result) -> {
                result.accept("{ \"value\": \"" + UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().getPhone() + "\" }");
            });
        }

        /**
         * The token belongs to the host of the current page. Without one the reply is not_found;
         * otherwise its pushAccessHash is sent as the value.
         */
        @JavascriptInterface
        public void getPushToken(String body) {
            processHookOnUiThreadWithDialog("getPushToken", body, LocaleController.getString("AreYouSureSharePushToken", R.string.AreYouSureSharePushToken), (jsonObject, result) -> {
                Uri uri = Uri.parse(webView.getUrl());
                DiscoverController.Token _token = getDiscoverController().getMicroappToken(getContext(), uri.getHost());
                if (_token != null) {
                    result.accept("{ \"value\": \"" + _token.pushAccessHash + "\" }");
                } else {
                    result.accept("{ \"error\": \"not_found\" }");
                }
            });
        }

        /**
         * disabled defaults to true, so {} switches refresh off and {"disabled":false} switches it
         * back on. The next newly finished URL recomputes the setting.
         */
        @JavascriptInterface
        public void disablePullToRefresh(String body) {
            processHookOnUiThread("disablePullToRefresh", body, (jsonObject, result) -> {
                isPullToRefreshEnabled = !jsonObject.optBoolean("disabled", true);
                result.accept("{}");
            });
        }

        @JavascriptInterface
        public void close() {
            close("");
        }

        /**
         * Finishes the parent fragment on the UI thread, whether or not the view is modal.
         */
        @JavascriptInterface
        public void close(String body) {
            AndroidUtilities.runOnUIThread(() -> {
                delegate.getParentFragment().finishFragment();
            });
        }

        @JavascriptInterface
        public void closeApp() {
            closeApp("");
        }

        /**
         * Only a modal view reacts: it dismisses the parent fragment's current dialog.
         */
        @JavascriptInterface
        public void closeApp(String body) {
            AndroidUtilities.runOnUIThread(() -> {
                if (isModal) {
                    if (delegate.getParentFragment() != null) {
                        delegate.getParentFragment().dismissCurrentDialog();
                    }
                }
            });
        }

        /**
         * light maps to CLOCK_TICK; medium, soft, null and empty map to KEYBOARD_TAP; heavy maps
         * to VIRTUAL_KEY; rigid maps to LONG_PRESS; any other value maps to CLOCK_TICK.
         */
        @JavascriptInterface
        public void haptic(String body) {
            if ("light".equals(body)) {
                webView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            } else if ("medium".equals(body)) {
                webView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            } else if (body == null || body.isEmpty()) {
                webView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            } else if ("heavy".equals(body)) {
                webView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            } else if ("soft".equals(body)) {
                webView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            } else if ("rigid".equals(body)) {
                webView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            } else {
                webView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            }
        }

        /**
         * closeApp runs first, so a modal view is dismissed before the target opens, and
         * "discover" does nothing beyond that. Unknown values open nothing, except "contacts/<x>"
         * with exactly two segments, which goes to openChat(x); "contacts/a/b" is ignored.
         */
        @JavascriptInterface
        public void open(String body) {
            closeApp();
            switch (body) {
                case "chats": {
                    changeApp(1);
                    break;
                }
                case "calls": {
                    changeApp(2);
                    break;
                }
                case "discover": {
                    break;
                }
                case "settings": {
                    changeApp(9);
                    break;
                }
                case "contacts": {
                    changeApp(8);
                    break;
                }
                case "chats/create": {
                    Bundle args = new Bundle();
                    args.putBoolean("destroyAfterSelect", true);
                    args.putBoolean("expandableActionBar", true);
                    ContactsActivity activity = new ContactsActivity(args, Theme.getAppResourcesProvider(1));
                    presentFragment(activity);
                    break;
                }
                case "calls/create": {
                    Bundle args = new Bundle();
                    args.putBoolean("destroyAfterSelect", true);
                    args.putBoolean("returnAsResult", true);
                    args.putBoolean("allowSelf", false);
                    args.putBoolean("conferenceBanner", true);
                    args.putBoolean("expandableActionBar", true);
                    ContactsActivity activity = new ContactsActivity(args, Theme.getAppResourcesProvider(2));
                    // Picking a contact in this picker starts a call to that user. The second flag
                    // passed tells whether full user info is already cached.
                    activity.setDelegate((user, param, action) -> {
                        VoIPHelper.startCall(user, false, MessagesController.getInstance(UserConfig.selectedAccount).getUserFull(user.getId()) != null,
                                delegate.getParentFragment().getParentActivity(), null);
                    });
                    presentFragment(activity);
                    break;
                }
                case "settings/username": {
                    presentFragment(NavigationKt.activityChangeUsername());
                    break;
                }
                case "qr": {
                    Bundle bundle = new Bundle();
                    bundle.putLong("user_id", UserConfig.getInstance(UserConfig.selectedAccount).clientUserId);
                    QrActivity activity = new QrActivity(bundle);
                    presentFragment(activity);
                    break;
                }
                case "channels/create": {
                    presentFragment(NavigationKt.activityCreateChannel());
                    break;
                }
                default: {
                    if (body.startsWith("contacts/")) {
                        String[] data = body.split("/");
                        if (data.length == 2) {
                            String name = data[1];
                            openChat(name);
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void openChat(String param) {
            long userId;
            try {
                userId = Long.parseLong(param);
                param = null;
            } catch (NumberFormatException ignore) {
                userId = -1;
            }
            if (userId == 2355449) {
                param = "aibot";
            }
            if (param == null) {
                long user_id = userId;
                AndroidUtilities.runOnUIThread(() -> {
                    Bundle args = new Bundle();
                    args.putLong("user_id", user_id);
                    if (MessagesController.getInstance(UserConfig.selectedAccount).checkCanOpenChat(args, delegate.getParentFragment())) {
                        ChatActivity chatActivity = new ChatActivity(args);
                        presentFragment(chatActivity);
                    }
                });
            } else {
                if (param.isEmpty()) {
                    return;
                }
                String userName;
                if (param.startsWith("@")) {
                    userName = param.substring(1);
                } else {
                    userName = param;
                }
                AndroidUtilities.runOnUIThread(() -> {
                    MessagesController.getInstance(UserConfig.selectedAccount).openByUserName(userName, delegate.getParentFragment(), 3);
                });
            }
        }

        /**
         * The app number is passed unchanged to the navigation of the parent fragment's layout, on
         * the UI thread.
         */
        private void changeApp(int app) {
            AndroidUtilities.runOnUIThread(() -> {
                ActionBarLayout actionBarLayout = delegate.getParentFragment().getParentLayout();
                AppNavigationBaseFragment.Navigation.changeApp(app, actionBarLayout);
            });
        }

        @JavascriptInterface
        public void getUserPhoto(String body) {
            processHookOnUiThread("getUserPhoto", body, (jsonObject, result) -> {
                long userId = -1;
                if (jsonObject.has("user_id")) {
                    try {
                        userId = jsonObject.getLong("user_id");
                    } catch (JSONException e) {
                        result.accept("{ \"error\": \"wrong user_id\" }");
                        return;
                    }
                }
                UserItem user;
                if (userId >= 0) {
                    user = AccountInstance.getInstance(currentAccount).getMessagesController().getUser(userId);
                } else {
                    user = AccountInstance.getInstance(currentAccount).getMessagesController().getUser(UserConfig.getInstance(UserConfig.selectedAccount).clientUserId);
                }
                if (user != null) {
                    ImageLocation location = ImageLocation.getForUser(user, 0);
                    if (location != null) {
                        ImageReceiver avatarImageView = new ImageReceiver();
                        avatarImageView.setImage(location, "128_128", null, null, null, 0);
                        avatarImageView.setDelegate((imageReceiver, set, thumb, memCache) -> {
                            if (!set || thumb) {
                                result.accept("{ \"error\": \"no_photo\" }");
                                return;
                            }
                            Bitmap bitmap = avatarImageView.getBitmap();
                            if (bitmap != null) {
                                Utilities.stageQueue.postRunnable(() -> {
                                    String base64 = convertBitmapToBase64(bitmap);

                                    AndroidUtilities.runOnUIThread(() -> {
                                        result.accept("{ \"value\": \"" + base64 + "\" }");
                                    });
                                    avatarImageView.clearImage();
                                });
                            } else {
                                result.accept("{ \"error\": \"no_photo\" }");
                            }
                        });
                        ImageLoader.getInstance().loadImageForImageReceiver(avatarImageView);
                    } else {
                        result.accept("{ \"error\": \"no_photo\" }");
                    }
                } else {
                    result.accept("{ \"error\": \"no_photo\" }");
                }
            });
        }

        @JavascriptInterface
        public void selectContacts(String body) {
            processHookOnUiThread("selectContacts", body, (jsonObject, result) -> {
                Bundle args = new Bundle();
                args.putBoolean("chooseContactsOnly", true);
                String title = jsonObject.optString("title");
                if (!TextUtils.isEmpty(title)) {
                    args.putString("customTitle", title);
                }

                final boolean[] canceled = {false};
                GroupCreateActivity fragment = new GroupCreateActivity(args) {
                    @Override
                    public void onFragmentDestroy() {
                        super.onFragmentDestroy();

                        if (!canceled[0]) {
                            result.accept("{ \"value\": [] }");
                            canceled[0] = true;
                        }
                    }
                };
                fragment.setDelegate((ids, __) -> {
                    // The chosen users are copied into a LinkedList, which processContacts then
                    // drains as a queue.
                    processContacts(json -> result.accept("{ \"value\":  " + json + "}"), new LinkedList<>(ids), new JSONArray());
                    canceled[0] = true;
                });
                presentFragment(fragment);
            });
        }

        /**
         * Recursively handles one contact per step and appends its object to ready before looking
         * up its photo. Photo fields added later still appear because the same object is already
         * in the array. Example entry: userId, firstName, lastName, userNickname and phone, plus
         * photoid and a hex photoaccesshash. An empty queue replies with the array on the UI
         * thread.
         */
        private void processContacts(Consumer<JSONArray> result, Queue<UserItem> contacts, JSONArray ready) {
            UserItem user = contacts.poll();
            if (user == null) {
                AndroidUtilities.runOnUIThread(() -> {
                    result.accept(ready);
                });
                return;
            }
            JSONObject processing = new JSONObject();
            try {
                processing.put("userId", user.getId());
                processing.put("firstName", user.getFirstName());
                processing.put("lastName", user.getLastName());
                processing.put("userNickname", user.getUsername());
                processing.put("phone", user.getPhone());
                ready.put(processing);
            } catch (Throwable e) {
                processContacts(result, contacts, ready);
                return;
            }
            // Users without a profile photo get no photo fields and the chain moves straight on.
            if (user.getPhoto() == null || user.getPhoto() instanceof UserProfilePhotoEmpty) {
                processContacts(result, contacts, ready);
                return;
            }
            MessagesController messagesController = AccountInstance.getInstance(currentAccount).getMessagesController();
            MessagesStorage messagesStorage = AccountInstance.getInstance(currentAccount).getMessagesStorage();
            UserFull userFull = messagesController.getUserFull(user.getId());
            if (userFull != null) {
                try {
                    processing.put("photoid", ((PhotoItem) userFull.getProfilePhoto()).getId());
                    processing.put("photoaccesshash", Long.toHexString(((PhotoItem) userFull.getProfilePhoto()).getAccessHash()));
                } catch (JSONException ignore) {
                }
                processContacts(result, contacts, ready);
                return;
            }
            // Full user info is not cached. A load from storage is requested, and a check posted
            // to the storage queue then looks at the cache again on the UI thread.
            messagesStorage.loadUserInfo(user, false, delegate.getParentFragment().getClassGuid(), 0);
            messagesStorage.getStorageQueue().postRunnable(() -> {
                AndroidUtilities.runOnUIThread(() -> {
                    UserFull userFull1 = messagesController.getUserFull(user.getId());
                    if (userFull1 != null) {
                        try {
                            processing.put("photoid", ((PhotoItem) userFull1.getProfilePhoto()).getId());
                            processing.put("photoaccesshash", Long.toHexString(((PhotoItem) userFull1.getProfilePhoto()).getAccessHash()));
                        } catch (JSONException ignore) {
                        }
                        processContacts(result, contacts, ready);
                        return;
                    }
                    // As a last resort the chain waits on the observer and asks the controller for
                    // the full user. It continues whether or not a user arrives, so one slow
                    // contact never stops the reply.
                    UserInfoLoadingObserver.observe(user.getId(), (u) -> {
                        if (u != null) {
                            try {
                                processing.put("photoid", ((PhotoItem) u.getProfilePhoto()).getId());
                                processing.put("photoaccesshash", Long.toHexString(((PhotoItem) u.getProfilePhoto()).getAccessHash()));
                            } catch (JSONException ignore) {
                            }
                        }
                        processContacts(result, contacts, ready);
                    }, 1000);
                    messagesController.loadFullUser(user, delegate.getParentFragment().getClassGuid(), false);
                });
            });
        }

        @JavascriptInterface
        public void getUser(String body) {
            processHookOnUiThread("getUser", body, (jsonObject, result) -> {
                result.accept("{ \"value\": " + delegate.getUserData().toJson() + "}");
            });
        }

        @JavascriptInterface
        public void getUserFlags(String body) {
            processHookOnUiThread("getUserFlags", body, (jsonObject, result) -> {
                result.accept("{}");
            });
        }

        @JavascriptInterface
        public void updateSettings(String body) {
            processHookOnUiThreadWithDialog("updateSettings", body, LocaleController.getString("MakeDiscoverAsStart", R.string.MakeDiscoverAsStart), (jsonObject, result) -> {
                boolean discoverAsStart;
                try {
                    discoverAsStart = jsonObject.getBoolean("discoverAsStartScreen");
                } catch (JSONException ex) {
                    if (BuildVars.LOGS_ENABLED) {
                        FileLog.w("js bridge: updateSettings wrong argument");
                    }
                    result.accept("{}");
                    return;
                }
                SharedConfig.setOpenDiscoverByDefault(discoverAsStart);
                result.accept("{}");
                Analytics.send(new SettingsUpdateDiscoverAsStartScreenEvent(discoverAsStart));
            });
        }

        @JavascriptInterface
        public void readClipboard(String body) {
            processHookOnUiThread("readClipboard", body, (jsonObject, result) -> {
                ClipboardManager clipboard = (ClipboardManager) AppContext.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && clipboard.hasPrimaryClip()) {
                    CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(AppContext.applicationContext);

                    JSONObject json = new JSONObject();
                    try {
                        json.put("value", text);
                    } catch (JSONException ignored) {
                    }
                    AndroidUtilities.runOnUIThread(() -> {
                        result.accept(json);
                    });
                } else {
                    result.accept("{ error: 'no content' }");
                }
            });
        }

        @JavascriptInterface
        public void track(String body) {
            processHookOnUiThread("track", body, (jsonObject, result) -> {
                String event;
                JSONObject parameters;
                try {
                    event = jsonObject.getString("event");
                    parameters = jsonObject.optJSONObject("parameters");
                } catch (JSONException esception) {
                    if (BuildVars.LOGS_ENABLED) {
                        FileLog.w("js bridge: track wrong argument");
                    }
                    result.accept("{ \"error\": \"Unable to create event.\" }");
                    return;
                }
                String microAppName = Uri.parse(webView.getUrl()).getHost();
                Analytics.send(new DiscoverWebViewEvent(event, microAppName, parameters));
                result.accept("{}");
            });
        }

        @JavascriptInterface
        public void share(String body) {
            processHookOnUiThread("share", body, (jsonObject, result) -> {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String text = jsonObject.optString("text");
                String urlParam = jsonObject.optString("url");

                String finalText = "";
                if (!TextUtils.isEmpty(text)) {
                    finalText += text;
                }
                if (!TextUtils.isEmpty(urlParam)) {
                    if (!TextUtils.isEmpty(text)) {
                        finalText += "\n";
                    }
                    finalText += urlParam;
                }

                if (TextUtils.isEmpty(finalText)) {
                    result.accept("{ \"error\": \"`text` or `url` parameters is not specified!\" }");
                    return;
                }

                shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);

                String title = jsonObject.optString("title");
                if (!TextUtils.isEmpty(title)) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                }

                String _title = LocaleController.getString("Share", R.string.Share);
                delegate.getParentFragment().getParentActivity().startActivity(Intent.createChooser(shareIntent, _title));

                result.accept("{}");
            });
        }

        @JavascriptInterface
        public void getWalletBalance(String body) {
            processHookOnUiThread("getWalletBalance", body, (jsonObject, result) -> {
                result.accept("{ \"value\": 0 }");
            });
        }

        @JavascriptInterface
        public void getWalletTransactions(String body) {
            processHookOnUiThread("getWalletTransactions", body, (jsonObject, result) -> {
                result.accept("{ \"value\": [] }");
            });
        }

        @JavascriptInterface
        public void getUserLink(String body) {
            processHookOnUiThread("getUserLink", body, (jsonObject, result) -> {
                MessagesController.getInstance(currentAccount).requestContactToken(false, (token) -> AndroidUtilities.runOnUIThread(() -> result.accept("{ \"value\": \"" + token.getUrl() + "\" }")));
            });
        }

        /**
         * Reply channel of the most recent showScanQR call. Every QR found while the sheet is open
         * replies through it, and closeScanQR drops it.
         */
        private Consumer<Object> qrConsumerCallback;
        @JavascriptInterface
        public void showScanQR(String body) {
            processHookOnUiThread("showScanQR", body, (jsonObject, result) -> {
                openQrScanActivity();
                qrConsumerCallback = result;
            });
        }

        private BottomSheet cameraBottomSheet;

        @JavascriptInterface
        public void closeScanQR() {
            if (cameraBottomSheet != null) {
                cameraBottomSheet.dismiss();
                cameraBottomSheet = null;
                qrConsumerCallback = null;
            }
        }

        /**
         * The sheet opens on the last fragment of the current activity's action bar layout. With
         * no current activity nothing opens and the page gets no reply.
         */
        private void openQrScanActivity() {
            if (LaunchActivity.getCurrentActivity() == null) {
                return;
            }
            CameraScanActivity.showAsSheet(
                    LaunchActivity.getCurrentActivity().getActionBarLayout().getLastFragment(),
                    false,
                    3,
                    new CameraScanActivity.CameraScanActivityDelegate() {
                        @Override
                        public void didFindQr(String link) {
                            // The interface's default handling runs first; the page is then told
                            // the scanned text as {"value": ...}.
                            CameraScanActivity.CameraScanActivityDelegate.super.didFindQr(link);
                            if (qrConsumerCallback != null) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("value", link);
                                } catch (JSONException ignore) {
                                }
                                AndroidUtilities.runOnUIThread(() -> qrConsumerCallback.accept(jsonObject.toString()));
                            }
                        }
                    }
            );
        }

        /**
         * Every bridge-driven fragment push goes through the parent fragment on the UI thread.
         */
        private void presentFragment(BaseFragment fragment) {
            AndroidUtilities.runOnUIThread(() -> {
                delegate.getParentFragment().presentFragment(fragment);
            });
        }

        /**
         * The getUserPhoto reply is logged as <blob>, which keeps the Base64 image out of the log.
         */
        private void logHook(String callbackID, String hookName, Object value) {
            if (Objects.equals(hookName, "getUserPhoto")) {
                FileLog.d("Sending callback for hook " + hookName + " with callbackID " + callbackID + " and body " + "<blob>");
            } else {
                FileLog.d("Sending callback for hook " + hookName + " with callbackID " + callbackID + " and body " + value);
            }
        }

        /**
         * Shows an Allow/Cancel alert whose text is the page's reason, or message if none, and
         * only while the page is of its own origin. Allow runs the hook and replies. Cancel, and
         * the neutral button if present, reply {"error":"rejected"}. A body that is not JSON is
         * only logged, and the page gets no reply.
         */
        private void processHookOnUiThreadWithDialog(String hookName, String body, String message, OnHook onHook) {
            if (BuildVars.LOGS_ENABLED) {
                FileLog.d("Hook invoked " + hookName + " with body " + body);
            }
            try {
                JSONObject json = new JSONObject(body);
                String callbackID = json.optString("callbackID");

                DialogInterface.OnClickListener onDialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case AlertDialog.BUTTON_POSITIVE:
                            AndroidUtilities.runOnUIThread(() -> {
                                onHook.run(json, (value) -> {
                                    if (TextUtils.isEmpty(callbackID)) {
                                        FileLog.d("Skipped callback for hook " + hookName + "! callbackID was not found!");
                                        return;
                                    }
                                    if (BuildVars.LOGS_ENABLED) {
                                        logHook(callbackID, hookName, value);
                                    }

                                    invokeTempCallback(callbackID, value);
                                    dialog.dismiss();
                                });
                            });
                            break;
                        case AlertDialog.BUTTON_NEGATIVE:
                        case AlertDialog.BUTTON_NEUTRAL:
                            invokeTempCallback(callbackID, "{ \"error\": \"rejected\" }");
                            dialog.dismiss();
                            break;
                    }
                };

                // The origin is checked on the UI thread against the page shown at that moment,
                // not the one that made the call.
                AndroidUtilities.runOnUIThread(() -> {
                    if (!isOwnOrigin()) {
                        return;
                    }
                    AlertDialog dialog1 = AlertsCreator.createSimpleAlert(getContext(), json.optString("reason", message))
                            .setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), onDialogClickListener)
                            .setPositiveButton(LocaleController.getString("Allow", R.string.Allow), onDialogClickListener)
                            .create();
                    dialog1.show();
                });
            } catch (JSONException ignore) {
                if (BuildVars.LOGS_ENABLED) {
                    FileLog.w("js bridge: wrong argument");
                }
            }
        }

        /**
         * Same flow without a dialog. A null handler does nothing, and a missing callbackID still
         * runs the handler but sends no reply.
         */
        private void processHookOnUiThread(String hookName, String body, OnHook onHook) {
            if (BuildVars.LOGS_ENABLED) {
                FileLog.d("Hook invoked " + hookName + " with body " + body);
            }
            try {
                JSONObject json = new JSONObject(body);
                if (onHook != null) {
                    AndroidUtilities.runOnUIThread(() -> {
                        if (!isOwnOrigin()) {
                            return;
                        }
                        onHook.run(json, (value) -> {
                            String callbackID = json.optString("callbackID");
                            if (TextUtils.isEmpty(callbackID)) {
                                FileLog.d("Skipped callback for hook " + hookName + "! callbackID was not found!");
                                return;
                            }
                            if (BuildVars.LOGS_ENABLED) {
                                logHook(callbackID, hookName, value);
                            }

                            invokeTempCallback(callbackID, value);
                        });
                    });
                }
            } catch (JSONException ignore) {
                if (BuildVars.LOGS_ENABLED) {
                    FileLog.w("js bridge: wrong argument");
                }
            }
        }

        /**
         * PNG is lossless, so the quality argument has no effect. NO_WRAP keeps newlines out of
         * the JavaScript string the result is placed in.
         */
        private String convertBitmapToBase64(Bitmap bitmap) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            byte[] photoBytes = bytes.toByteArray();
            return Base64.encodeToString(photoBytes, Base64.NO_WRAP);
        }

        /**
         * quote turns the id into a JavaScript string literal, while the body goes in raw.
         * Example: id cb1 and body {} give window.lanlerexCallbacks["cb1"]({});.
         */
        private void invokeTempCallback(String callbackID, Object body) {
            runJsCode("window.lanlerexCallbacks[" + JSONObject.quote(callbackID) + "](" + body + ");");
        }

        /**
         * evaluateJavascript must run on the UI thread, which is where the hooks' reply paths run;
         * the result is ignored.
         */
        private void runJsCode(String code) {
            webView.evaluateJavascript(code, null);
        }
    }

    /**
     * One reusable panel for both error states, fading in over the hidden web view.
     */
    private class ErrorView extends LinearLayout implements OnClickListener {
        private final ImageView imageView;
        public final TextView errorTitle;
        public final TextView errorText;
        public TextView errorButton;

        private ErrorViewState state;

        public ErrorView(@NonNull Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            imageView = new ImageView(context);
            imageView.setImageResource(isModal ? R.drawable.discover_microapp_error : R.drawable.discover_error);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);

            errorTitle = new TextView(context);
            errorTitle.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            errorTitle.setTextSize(24);
            errorTitle.setTextColor(getThemedColor("app_onBackground"));

            errorText = new TextView(context);
            errorText.setTextSize(16);
            errorText.setTextColor(getThemedColor("app_outline"));

            errorButton = ViewHelper.createTextButton(context, LocaleController.getString("TryAgain", R.string.TryAgain), null);
            errorButton.setClickable(true);
            errorButton.setFocusable(true);
            errorButton.setOnClickListener(this);

            addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 38, 0, 38, 0));
            addView(errorTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 0, 16, 0, 0));
            addView(errorText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 0, 16, 0, 0));
        }

        /**
         * Texts, and in modal mode the image, change only when the state changes. The button label
         * is recomputed on every call: BackToDiscover for a modal error, TryAgain otherwise. Each
         * call restarts the fade from alpha 0, and a modal view also fades in its close button.
         */
        public void show(ErrorViewState state) {
            if (this.state != state) {
                this.state = state;

                switch (state) {
                    case Error: {
                        errorTitle.setText(LocaleController.getString("TinyBreak", R.string.TinyBreak));
                        errorText.setText(LocaleController.getString("TinyBreakDescription", R.string.TinyBreakDescription));
                        if (isModal) {
                            imageView.setImageResource(R.drawable.discover_microapp_error);
                        }
                        break;
                    }
                    case NoConnection: {
                        errorTitle.setText(LocaleController.getString("NoConnection", R.string.NoConnection));
                        errorText.setText(LocaleController.getString("NoConnectionDescription", R.string.NoConnectionDescription));
                        if (isModal) {
                            imageView.setImageResource(R.drawable.discover_microapp_noconnection);
                        }
                        break;
                    }
                }
            }
            errorButton.setText(isModal && state == ErrorViewState.Error ? LocaleController.getString("BackToDiscover", R.string.BackToDiscover) :
                    LocaleController.getString("TryAgain", R.string.TryAgain));
            setAlpha(0f);
            setVisibility(View.VISIBLE);
            if (isModal) {
                closeButton.setAlpha(0f);
                closeButton.setVisibility(View.VISIBLE);
                closeButton.animate().alpha(1f).start();
            }
            animate().alpha(1f).start();
        }

        /**
         * A modal error dismisses the dialog. Otherwise the page reloads, and the reload's
         * onPageStarted hides the error through hideError unless it is the URL that last failed
         * with a 5xx.
         */
        @Override
        public void onClick(View v) {
            setVisibility(View.INVISIBLE);
            if (isModal && state == ErrorViewState.Error) {
                if (delegate.getParentFragment() != null) {
                    delegate.getParentFragment().dismissCurrentDialog();
                }
            } else {
                showProgress();
                webView.reload();
            }
        }
    }

    /**
     * Error covers 5xx main-frame failures and a lost renderer; NoConnection covers the
     * connectivity errors.
     */
    enum ErrorViewState {
        Error, NoConnection
    }

    public interface Delegate {
        /**
         * Source of the JSON used for the cookie in setCookies and for the getUser reply.
         */
        DiscoverActivity.UserData getUserData();

        /**
         * Receives links that a non-modal view refuses to load in place, already rewritten by
         * appToUrlMappings.
         */
        void openModal(String url);

        /**
         * Used for dismissing dialogs, pushing and finishing fragments, and as the class guid for
         * user loads; several callers don't check it for null.
         */
        BaseFragment getParentFragment();

        /** The window the page is shown in (its screenshot is taken from it); View has a getWindow of its own. */
        Window getParentWindow();
    }
}
