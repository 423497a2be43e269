/*
 * Routes WebView callbacks for two kinds of container, picked by mode: 0 for the UAE PASS login
 * view and 1 for the captcha view. Each callback casts the shared container to the concrete view
 * that matches its mode, so the mode must agree with the container's class. For the captcha view,
 * page lifecycle and failures are dispatched as events through Logger2, and load errors are also
 * passed into the page by calling window.reportHttpError. For UAE PASS, shouldOverrideUrlLoading
 * moves the container's auth state forward. A uaepass link turns LoadingAuthLink into
 * WaitingConfirmation and opens the external app with its callbacks rewritten. A navigation to the
 * stored redirectUri turns the state into ConfirmationFinish, which the container acts on later.
 */
package com.mimezo.uaepass;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.mimezo.captcha.CaptchaWebContainerView;
import com.mimezo.content.ContainerWebClientBase;
import com.mimezo.content.WebContainerLayout;
import com.mimezo.dns.ServerInfo;
import com.mimezo.dns.ServerType;
import com.mimezo.events.CaptchaErrorEvent;
import com.mimezo.events.CaptchaErrorType;
import com.mimezo.events.CaptchaEvent;
import com.mimezo.events.CaptchaPageCommitVisibleEvent;
import com.mimezo.events.CaptchaPageFinishedEvent;
import com.mimezo.events.CaptchaPageStartedEvent;
import com.mimezo.events.UaePassCancelEvent;
import com.mimezo.events.UaePassEventType;
import com.mimezo.events.WebViewAction;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.logging.LoggerKt;
import com.mimezo.regex.StringMatcher;
import com.mimezo.regex.StringUtils;
import com.mimezo.support.ExternalLinks;
import com.mimezo.support.UrlUtils;
import com.mimezo.tasks2.AccountHolder;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

public final class ContainerWebClient extends ContainerWebClientBase {

    // 0: UAE PASS container, 1: captcha container
    public final int mode;

    /**
     * Held as the base type. Branches cast it to UaepassWebContainerView or
     * CaptchaWebContainerView by mode, so a mismatched mode fails with ClassCastException on the
     * first callback that casts.
     */
    public final WebContainerLayout container;

    /**
     * The container is passed to the base client too; the field keeps a reference here for the
     * casts below.
     */
    public ContainerWebClient(WebContainerLayout container, int mode) {
        super(container);
        this.mode = mode;
        this.container = container;
    }

    /**
     * In mode 0, a 400 rejection on the main frame counts as a remote decline. A 400 from a
     * subframe, or any other code, goes straight to the base handler. The base handler still runs
     * after the decline is handled.
     */
    @Override
    public void onServerRejected(WebView webView, String url, int errorCode, boolean mainFrame) {
        switch (this.mode) {
            case 0:
                if (errorCode != 400 || !mainFrame) {
                    super.onServerRejected(webView, url, errorCode, mainFrame);
                    return;
                }
                UaepassWebContainerView uaepassWebContainerView = (UaepassWebContainerView) this.container;
                // The event is dispatched whether or not a listener is attached. Without a
                // listener, getAccountId tags it with 0.
                UaePassCancelEvent uaePassCancelEvent = new UaePassCancelEvent(WebViewAction.RemoteDecline);
                uaePassCancelEvent.setAccountId(uaepassWebContainerView.getAccountId());
                Logger2.dispatch(uaePassCancelEvent, UserConfig.currentAccount);
                ControlsEventsListener controlsEventsListener = uaepassWebContainerView.listener;
                // The listener is cast to UaepassBottomSheet, so any other ControlsEventsListener
                // implementation would fail here.
                if (controlsEventsListener != null) {
                    ((UaepassBottomSheet) controlsEventsListener).cancelLogin();
                }
                super.onServerRejected(webView, url, errorCode, mainFrame);
                return;
            default:
                super.onServerRejected(webView, url, errorCode, mainFrame);
                return;
        }
    }

    /**
     * Only the captcha mode adds work. The event is skipped when no eventListener is set or when
     * UrlUtils.isEmptyUrl rejects the URL, and the base callback runs in every case.
     */
    @Override
    public void onPageCommitVisible(WebView webView, String str) {
        switch (this.mode) {
            case 1:
                if (((CaptchaWebContainerView) this.container).eventListener != null && !UrlUtils.isEmptyUrl(str)) {
                    CaptchaPageCommitVisibleEvent captchaPageCommitVisibleEvent = new CaptchaPageCommitVisibleEvent(str);
                    captchaPageCommitVisibleEvent.setAccountId(AccountHolder.getCurrentAccountId());
                    Logger2.dispatch(captchaPageCommitVisibleEvent, UserConfig.currentAccount);
                }
                super.onPageCommitVisible(webView, str);
                return;
            default:
                super.onPageCommitVisible(webView, str);
                return;
        }
    }

    /**
     * The two branches run in opposite order. In mode 0 the base handler runs first and the script
     * is injected afterwards. In the captcha branch the event is dispatched before the base
     * handler.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                // The listener is attached to document and checks e.target when a click happens,
                // so it catches a cancel button even if the button is rendered after the page
                // finishes. twAndroid is the bridge that UaepassWebContainerView.createWebView
                // registers.
                if (StringMatcher.contains(str, "/mobileWaiting.jsp", false)) {
                    ((UaepassWebContainerView) this.container).getWebView().evaluateJavascript("document.addEventListener('click', function(e) {\n    if (e.target.matches('#waitForAuthnForm-cancelButton')) {\n        twAndroid.handleCancelButtonClick();\n    }\n});", null);
                    return;
                }
                return;
            // Every mode other than 0 takes the captcha path here, unlike the other callbacks,
            // where unmatched modes only call the base class.
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                if (((CaptchaWebContainerView) this.container).eventListener != null && !UrlUtils.isEmptyUrl(str)) {
                    CaptchaPageFinishedEvent captchaPageFinishedEvent = new CaptchaPageFinishedEvent(str);
                    captchaPageFinishedEvent.setAccountId(AccountHolder.getCurrentAccountId());
                    Logger2.dispatch(captchaPageFinishedEvent, UserConfig.currentAccount);
                }
                super.onPageFinished(webView, str);
                return;
        }
    }

    /**
     * Captcha mode only. The started event follows the same gate as the commit and finished
     * events: an eventListener must be set and the URL must pass UrlUtils.isEmptyUrl.
     */
    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                if (((CaptchaWebContainerView) this.container).eventListener != null && !UrlUtils.isEmptyUrl(str)) {
                    CaptchaPageStartedEvent captchaPageStartedEvent = new CaptchaPageStartedEvent(str);
                    captchaPageStartedEvent.setAccountId(AccountHolder.getCurrentAccountId());
                    Logger2.dispatch(captchaPageStartedEvent, UserConfig.currentAccount);
                }
                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    /**
     * In captcha mode the page is told about a failed load through window.reportHttpError(url,
     * errorCode, description). A null request, URL, error or description becomes a bare null
     * argument.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                StringBuilder sb = new StringBuilder("window.reportHttpError(");
                Uri requestUrl = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                String url = requestUrl != null ? requestUrl.toString() : null;
                // Values are passed as quoted JS string literals; backslashes and quotes are escaped
                StringBuilder append2 = sb.append(url == null ? "null" : "\"" + StringUtils.replace(StringUtils.replace(url, "\\", "\\\\"), "\"", "\\\"") + "\"").append(", ").append(webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null).append(", ");
                CharSequence description = webResourceError != null ? webResourceError.getDescription() : null;
                String descriptionText = description != null ? description.toString() : null;
                String script = append2.append(descriptionText != null ? "\"" + StringUtils.replace(StringUtils.replace(descriptionText, "\\", "\\\\"), "\"", "\\\"") + "\"" : "null").append(')').toString();
                if (BuildVars.DEBUG_VERSION) {
                    LoggerKt.forObject(this).debug("Evaluate: " + script);
                }
                // The result callback is null, so whatever the page function returns, or any
                // script error, is ignored.
                webView.evaluateJavascript(script, null);
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    /**
     * This uses the same JS function and quoting as onReceivedError. The second argument here is
     * the HTTP status code rather than the WebView error code, and the third is the reason phrase.
     */
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                StringBuilder sb = new StringBuilder("window.reportHttpError(");
                Uri requestUrl = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                String url = requestUrl != null ? requestUrl.toString() : null;
                // Values are passed as quoted JS string literals; backslashes and quotes are escaped
                StringBuilder append2 = sb.append(url == null ? "null" : "\"" + StringUtils.replace(StringUtils.replace(url, "\\", "\\\\"), "\"", "\\\"") + "\"").append(", ").append(webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null).append(", ");
                String reasonPhrase = webResourceResponse != null ? webResourceResponse.getReasonPhrase() : null;
                String script = append2.append(reasonPhrase != null ? "\"" + StringUtils.replace(StringUtils.replace(reasonPhrase, "\\", "\\\\"), "\"", "\\\"") + "\"" : "null").append(')').toString();
                if (BuildVars.DEBUG_VERSION) {
                    LoggerKt.forObject(this).debug("Evaluate: " + script);
                }
                webView.evaluateJavascript(script, null);
                return;
            default:
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                return;
        }
    }

    /**
     * Captcha mode reports an SSL failure as a WebViewSslError event with the failing URL and
     * primary error code. The handler is not touched here, so whether the load proceeds is left to
     * the base class.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 1:
                if (((CaptchaWebContainerView) this.container).eventListener != null) {
                    String url = sslError != null ? sslError.getUrl() : null;
                    Integer valueOf = sslError != null ? Integer.valueOf(sslError.getPrimaryError()) : null;
                    // No event is sent when the error has no usable URL, even if a listener is
                    // present.
                    if (!UrlUtils.isEmptyUrl(url)) {
                        CaptchaErrorEvent captchaErrorEvent = new CaptchaErrorEvent(CaptchaErrorType.WebViewSslError, url, valueOf, 8);
                        captchaErrorEvent.setAccountId(AccountHolder.getCurrentAccountId());
                        Logger2.dispatch(captchaErrorEvent, UserConfig.currentAccount);
                    }
                }
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    /**
     * In captcha mode a renderer crash is reported as an event with no URL or code. The base
     * class's return value decides whether the app survives the crash.
     */
    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(renderProcessGoneDetail, "detail");
                if (((CaptchaWebContainerView) this.container).eventListener != null) {
                    CaptchaErrorEvent captchaErrorEvent = new CaptchaErrorEvent(CaptchaErrorType.WebViewProcessCrash, (String) null, (Integer) null, 14);
                    captchaErrorEvent.setAccountId(AccountHolder.getCurrentAccountId());
                    Logger2.dispatch(captchaErrorEvent, UserConfig.currentAccount);
                }
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    /**
     * Only mode 0 intercepts links. Ordinary navigations are checked against the pending redirect
     * and then passed to the base class. A uaepass-scheme link is always consumed by returning
     * true, so the WebView never tries to load it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                UaepassWebContainerView uaepassWebContainerView = (UaepassWebContainerView) this.container;
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Uri url = webResourceRequest.getUrl();
                String scheme = url.getScheme();
                // areEqual handles a null scheme, so a URI without a scheme takes this branch.
                if (!Intrinsics.areEqual((Object) scheme, (Object) "uaepass")) {
                    AuthState authState = uaepassWebContainerView.state2;
                    if (authState instanceof LoadingAuthLink) {
                        String uri = url.toString();
                        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                        LoadingAuthLink loadingAuthLink = (LoadingAuthLink) authState;
                        // A prefix match on redirectUri ends the flow as confirmed. The navigation
                        // still goes through the base class below, so this only records the state.
                        if (StringUtils.startsWith(uri, loadingAuthLink.redirectUri, false)) {
                            if (BuildVars.DEBUG_VERSION) {
                                LoggerKt.forObject(this).debug("api redirect detected");
                            }
                            // The container acts on this state in onUiStateChanged once its UI
                            // reaches Content.
                            uaepassWebContainerView.setState(new ConfirmationFinish(loadingAuthLink.txHash, true));
                        }
                    } else if (authState instanceof WaitingRedirect) {
                        String uri2 = url.toString();
                        Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                        WaitingRedirect waitingRedirect = (WaitingRedirect) authState;
                        if (StringUtils.startsWith(uri2, waitingRedirect.redirectUri, false)) {
                            if (BuildVars.DEBUG_VERSION) {
                                LoggerKt.forObject(this).debug("api redirect detected");
                            }
                            uaepassWebContainerView.setState(new ConfirmationFinish(waitingRedirect.txHash, true));
                        }
                    }
                } else {
                    if (BuildVars.DEBUG_VERSION) {
                        LoggerKt.forObject(this).debug("Received UAEPASS scheme URI: " + url);
                    }
                    AuthState authState2 = uaepassWebContainerView.state2;
                    LoadingAuthLink loadingAuthLink2 = authState2 instanceof LoadingAuthLink ? (LoadingAuthLink) authState2 : null;
                    // A uaepass link is only acted on while an auth link is loading. In any other
                    // state it is swallowed without a state change.
                    if (loadingAuthLink2 == null) {
                        if (BuildVars.DEBUG_VERSION) {
                            LoggerKt.forObject(uaepassWebContainerView).debug("Unable to process uaepass link, because of wrong state (" + uaepassWebContainerView.state2 + ')');
                        }
                        return true;
                    }
                    String queryParameter = url.getQueryParameter("successurl");
                    String queryParameter2 = url.getQueryParameter("failureurl");
                    // Both callbacks are required, because each one is rewritten below. If either
                    // is missing, the link is swallowed.
                    if (queryParameter == null || queryParameter2 == null) {
                        if (BuildVars.DEBUG_VERSION) {
                            LoggerKt.forObject(uaepassWebContainerView).debug("Unable to read success/failure url from UAEPASS url: " + url);
                        }
                        return true;
                    }
                    // txHash and redirectUri are carried over so a later redirect can still be
                    // matched from the WaitingConfirmation state.
                    uaepassWebContainerView.setState(new WaitingConfirmation(queryParameter, queryParameter2, loadingAuthLink2.txHash, loadingAuthLink2.redirectUri));
                    ServerInfo serverInfo = uaepassWebContainerView.session.getServerInfo();
                    // The staging scheme uaepassstg is used for every server type except Prod,
                    // including when getServerInfo returns null. clearQuery drops the query so
                    // parameters can be added back one by one.
                    Uri.Builder clearQuery = url.buildUpon().scheme((serverInfo != null ? serverInfo.type : null) != ServerType.Prod ? "uaepassstg" : "uaepass").clearQuery();
                    Iterable<String> queryParameterNames = url.getQueryParameterNames();
                    Intrinsics.checkNotNullExpressionValue(queryParameterNames, "getQueryParameterNames(...)");
                    // Success and failure callbacks are rewritten to come back into the app
                    for (String next : queryParameterNames) {
                        clearQuery.appendQueryParameter(next, Intrinsics.areEqual((Object) next, (Object) "successurl") ? UaepassWebContainerView.buildTwlUrl(queryParameter) : Intrinsics.areEqual((Object) next, (Object) "failureurl") ? UaepassWebContainerView.buildTwlUrl(queryParameter2) : url.getQueryParameter(next));
                    }
                    if (BuildVars.DEBUG_VERSION) {
                        LoggerKt.forObject(uaepassWebContainerView).debug("Open UAEPASS deeplink " + clearQuery);
                    }
                    // AppOpened is dispatched before the external app is launched, so it is
                    // recorded even if no app handles the link.
                    CaptchaEvent captchaEvent = new CaptchaEvent(UaePassEventType.AppOpened);
                    captchaEvent.setAccountId(uaepassWebContainerView.getAccountId());
                    Logger2.dispatch(captchaEvent, UserConfig.currentAccount);
                    ExternalLinks.openExternal(uaepassWebContainerView.getContext(), clearQuery.toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
