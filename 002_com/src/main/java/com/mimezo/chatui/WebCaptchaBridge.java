/*
 * Exposes methods to JavaScript in a WebView on behalf of a CaptchaHost. onHttpError and
 * verificationFinished log their arguments when logging is enabled, then hand their work to the
 * host through AppUtils.post instead of acting directly on the bridge thread that WebView calls
 * them on. loaded and showNotice do nothing.
 */
package com.mimezo.chatui;

import android.webkit.JavascriptInterface;

import com.mimezo.actions.ActionRunnable;
import com.mimezo.callbacks.CallbackRunnable;
import com.mimezo.logging.DebugLogger;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;

public final class WebCaptchaBridge {
    public final CaptchaHost host;

    public WebCaptchaBridge(CaptchaHost captchaHost) {
        this.host = captchaHost;
    }

    @JavascriptInterface
    public final void loaded() {
    }

    @JavascriptInterface
    public final void onHttpError(String str, Integer num, String str2) {
        if (BuildVars.LOGS_ENABLED) {
            DebugLogger.of(this.host).log("onHttpError: url = " + str + ", code = " + num + ", customArgs = " + str2);
        }
        AppUtils.post(new CallbackRunnable(this.host, str, num, str2, 10));
    }

    @JavascriptInterface
    public final void showNotice(String str, String str2) {
    }

    @JavascriptInterface
    public final void verificationFinished(String str) {
        if (BuildVars.LOGS_ENABLED) {
            DebugLogger.of(this.host).log("verificationFinished: " + str);
        }
        AppUtils.post(new ActionRunnable(this.host, 18, str));
    }
}
