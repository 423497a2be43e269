/*
 * Builds the UAE PASS login container: a looping progress animation, a status view used as the
 * error view, a close chevron laid over the top-right corner, and a WebView with the twAndroid
 * bridge driven by ContainerWebClient in mode 0. When the UI reaches Content while the auth state
 * is a confirmed ConfirmationFinish, it sends a LinkUaepassAccount request through the bottom
 * sheet's connections manager. Static and instance helpers build the twl callback URLs and check
 * whether the production or staging UAE PASS app is installed.
 */
package com.mimezo.uaepass;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mimezo.auth2.LinkUaepassAccount;
import com.mimezo.clicks.BackgroundFactory;
import com.mimezo.content.ContainerWebClientBase;
import com.mimezo.content.PlaceholderView;
import com.mimezo.content.UiState;
import com.mimezo.content.WebContainerLayout;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.dns.ServerInfo;
import com.mimezo.dns.ServerType;
import com.mimezo.events.CaptchaEvent;
import com.mimezo.events.UaePassEventType;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.logging.LoggerKt;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FlowCallback;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

/**
 * Container for the UAE PASS login page. It owns the auth state (state2) that ContainerWebClient
 * advances, and a session id taken from ConnectionsManager that is released in destroyWebView.
 */
public final class UaepassWebContainerView extends WebContainerLayout {
    /**
     * Returned by getTagName.
     */
    public final String tagName = "UaepassWebViewContainerView";

    public final int sessionId;

    public final ConnectionsManager session;

    /**
     * Starts as Noop and can be replaced from outside through setState. Only ContainerWebClient
     * and onUiStateChanged read it.
     */
    public AuthState state2;

    /**
     * May be null. Every use casts it to UaepassBottomSheet.
     */
    public ControlsEventsListener listener;

    /**
     * The fields are assigned before setupViews runs. The close button is added after it, which
     * makes the button the last child.
     */
    public UaepassWebContainerView(int currentAccount, Context context) {
        super(context);
        sessionId = ConnectionsManager.createSessionId();
        session = ConnectionsManager.forAccount(currentAccount);
        state2 = Noop.INSTANCE;
        setupViews();

        ImageView close = new ImageView(context);
        close.setFocusable(true);
        close.setClickable(true);
        close.setPadding(
                DensityUtils.dpToPxInt(2),
                DensityUtils.dpToPxInt(2),
                DensityUtils.dpToPxInt(2),
                DensityUtils.dpToPxInt(2));
        close.setImageResource(R.drawable.ic_arrow_chevron_smalldown_24);
        close.setColorFilter(new PorterDuffColorFilter(-15198181, PorterDuff.Mode.MULTIPLY));
        close.setBackground(BackgroundFactory.createRoundedBackground(DensityUtils.dpToPxInt(15), -1713118236));
        close.setOnClickListener(new UaepassClickListener(this, 1));
        var layoutParams = LayoutUtils.createFrame(DensityUtils.dpToPxInt(30), DensityUtils.dpToPxInt(30), Gravity.END | Gravity.TOP, 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0);
        addView(close, layoutParams);
    }

    /**
     * Any state may replace any other; no transition is checked. In debug builds the change is
     * logged as old => new.
     */
    public final void setState(AuthState state) {
        if (BuildVars.DEBUG_VERSION) {
            LoggerKt.forObject(this).debug("Changing state " + state2 + " => " + state);
        }
        state2 = state;
    }

    @Override
    public final View createErrorView() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        UaepassStatusView waitingView = new UaepassStatusView(context);
        UaepassClickListener clickListener = new UaepassClickListener(this, 0);
        // The action button shares UaepassClickListener with the close button but passes a
        // different code.
        waitingView.actionButton.setOnClickListener(clickListener);
        return waitingView;
    }

    @Override
    public final View createProgressView() {
        PlaceholderView placeholderView = new PlaceholderView(getContext());
        placeholderView.loop = true;
        placeholderView.setAnimation(R.raw.discover_progress, 60, 60);
        // Theme colors are bound to the animation layers that match each key path, so the spinner
        // follows the current theme.
        placeholderView.addValueCallback(ThemeColors.getColor(this, "app_onBackground"), "bg.**");
        placeholderView.addValueCallback(ThemeColors.getColor(this, "app_background"), "figure.**");
        if (BuildVars.DEBUG_VERSION) {
            placeholderView.enableDebugLayout();
        }
        placeholderView.setLayoutParams(LayoutUtils.createFrame(DensityUtils.dpToPxInt(60), DensityUtils.dpToPxInt(60), Gravity.CENTER));
        return placeholderView;
    }


    @Override
    public final String getTagName() {
        return tagName;
    }

    @Override
    public final WebView createWebView() {
        WebView webView = super.createWebView();
        webView.addJavascriptInterface(new WebViewBridge(this), "twAndroid");
        return webView;
    }

    @Override
    public final ContainerWebClientBase createWebViewClient() {
        // Mode 0 matches this view's class, which the client casts to.
        return new ContainerWebClient(this, 0);
    }

    @Override
    public final void destroyWebView() {
        // The session id is released before the base teardown runs.
        session.releaseSession(sessionId);
        super.destroyWebView();
    }

    @Override
    public final void onUiStateChanged(UiState prevState, UiState newState) {
        super.onUiStateChanged(prevState, newState);
        // Acts only when the new UI state is Content and the flow ended as confirmed. An
        // unconfirmed ConfirmationFinish is ignored.
        if (newState == UiState.Content && state2 instanceof ConfirmationFinish finish) {
            if (finish.confirmed) {
                if (BuildVars.DEBUG_VERSION) {
                    LoggerKt.forObject(this).debug("linkUaepassAccount invoke");
                }
                CaptchaEvent event = new CaptchaEvent(UaePassEventType.Confirmed);
                event.setAccountId(getAccountId());
                Logger2.dispatch(event, UserConfig.currentAccount);
                // Without a listener, the Confirmed event is still dispatched but no link request
                // is sent.
                if (listener != null) {
                    long txHash = finish.txHash;
                    UaepassBottomSheet bottomSheet = (UaepassBottomSheet) listener;
                    bottomSheet.accountInstance.getConnectionsManager().sendRequest(new LinkUaepassAccount(txHash), new FlowCallback(bottomSheet, txHash, 3), 10);
                }
            }
        }
    }

    /**
     * Returns 0 when no listener is attached.
     */
    public final int getAccountId() {
        return listener != null ? ((UaepassBottomSheet) listener).getFlowId2() : 0;
    }

    public static String buildTwlUrl(String url) {
        String result = new Uri.Builder()
                .scheme("twl")
                .authority("uaepass")
                .appendQueryParameter("url", url)
                .toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Picks the production package only for a Prod server; a null server info selects the staging
     * package. A NameNotFoundException from the lookup is reported as false.
     */
    public final boolean isUaepassInstalled() {
        try {
            PackageManager packageManager = getContext().getPackageManager();
            ServerInfo serverInfo = session.getServerInfo();
            String str;
            if ((serverInfo != null ? serverInfo.type : null) == ServerType.Prod) {
                str = "ae.uaepass.mainapp";
            } else {
                str = "ae.uaepass.mainapp.stg";
            }
            packageManager.getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

}
