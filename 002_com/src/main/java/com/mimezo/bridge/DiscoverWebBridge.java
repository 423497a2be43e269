/*
 * Methods exposed to the discover page's JavaScript, each turning a script call into native work
 * for the parent fragment and web layer. Android invokes JavascriptInterface methods off the UI
 * thread, so the script-facing methods other than haptic only post a task through AppUtils.post.
 * JSON calls go through JsCallTask with a handler chosen per method, and navigation calls go
 * through NavigationAction. haptic acts directly on the fragment's view.
 */
package com.mimezo.bridge;

import android.webkit.JavascriptInterface;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.BuildVars;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.BridgeRunnable;
import com.mimezo.tasks.JsCallTask;
import com.mimezo.tasks.JsRequestHandler;
import com.mimezo.webview.WebLayer;

public class DiscoverWebBridge implements TaggedLogging {
    public final BaseFragment parentFragment;
    public final WebLayer webLayer;

    public DiscoverWebBridge(BaseFragment parentFragment, WebLayer webLayer) {
        this.parentFragment = parentFragment;
        this.webLayer = webLayer;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.logger(this);
    }

    @JavascriptInterface
    public final void closeApp() {
        // Scripts that pass no request get an empty JSON object, so both forms reach the same
        // handler.
        closeApp("{}");
    }

    @JavascriptInterface
    public final void closeScanQR() {
        AppUtils.post(new BridgeRunnable(28, this));
    }

    @JavascriptInterface
    public final void disablePullToRefresh(String json) {
        // JsCallTask receives the raw JSON, the handler, this bridge and the method's name. The
        // JsCallHandler integer differs per method: 0 showScanQR, 1 closeApp, 2
        // disablePullToRefresh, 3 updateSettings, 4 openAppWithTag, 5 share.
        AppUtils.post(new JsCallTask(json, new JsCallHandler(this, 2), this, "disablePullToRefresh", 7));
    }

    @Override
    public final String getTag() {
        return "DiscoverWebBridge";
    }

    @JavascriptInterface
    public final void haptic(String str) {
        // A missing style behaves like "medium"; unknown styles fall back to 4.
        int i = 3;
        if (str != null) {
            // The hash switch only narrows the candidates, and equals confirms the word, so
            // another string with a matching hash gets 4. "soft" and "" keep 3 like "medium",
            // "heavy" gives 1, "rigid" gives 0 and "light" gives 4.
            switch (str.hashCode()) {
                case -1078030475:
                    if (!str.equals("medium")) {
                        i = 4;
                    }
                    break;
                case 0:
                    if (!str.equals("")) {
                        i = 4;
                    }
                    break;
                case 3535914:
                    if (!str.equals("soft")) {
                        i = 4;
                    }
                    break;
                case 99152071:
                    i = str.equals("heavy") ? 1 : 4;
                    break;
                case 102970646:
                    str.equals("light");
                    i = 4;
                    break;
                case 108511787:
                    i = str.equals("rigid") ? 0 : 4;
                    break;
                default:
                    i = 4;
                    break;
            }
        }
        this.parentFragment.fragmentView.performHapticFeedback(i);
    }

    @JavascriptInterface
    public final void open(String destination) {
        // NavigationAction gets the raw string and an integer that differs per entry point: 0
        // openApp, 1 openUrl, 2 open, 3 openChat.
        AppUtils.post(new NavigationAction(this, destination, 2));
    }

    @JavascriptInterface
    public final void openApp(String destination) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("openApp(" + destination + ")");
        }
        AppUtils.post(new NavigationAction(this, destination, 0));
    }

    @JavascriptInterface
    public final void openAppWithTag(String json) {
        AppUtils.post(new JsCallTask(json, new JsCallHandler(this, 4), this, "openAppWithTag", 7));
    }

    @JavascriptInterface
    public final void openChat(String usernameOrId) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("openChat(" + usernameOrId + ")");
        }
        AppUtils.post(new NavigationAction(this, usernameOrId, 3));
    }

    @JavascriptInterface
    public final void openUrl(String url) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.logger(this).debug("openUrl(" + url + ")");
        }
        AppUtils.post(new NavigationAction(this, url, 1));
    }

    @JavascriptInterface
    public final void readClipboard(String json) {
        // This handler gets no reference to this bridge, only the integer 2.
        AppUtils.post(new JsCallTask(json, new JsRequestHandler(2), this, "readClipboard", 7));
    }

    @JavascriptInterface
    public final void share(String json) {
        AppUtils.post(new JsCallTask(json, new JsCallHandler(this, 5), this, "share", 7));
    }

    @JavascriptInterface
    public final void showScanQR(String json) {
        AppUtils.post(new JsCallTask(json, new JsCallHandler(this, 0), this, "showScanQR", 7));
    }

    @JavascriptInterface
    public final void track(String json) {
        // The JSON is passed to the handler wrapper as well as to the task.
        AppUtils.post(new JsCallTask(json, new BridgeFunctionWrapper(this, 0, json), this, "track", 7));
    }

    @JavascriptInterface
    public final void updateSettings(String json) {
        AppUtils.post(new JsCallTask(json, new JsCallHandler(this, 3), this, "updateSettings", 7));
    }

    @JavascriptInterface
    public final void closeApp(String req) {
        AppUtils.post(new JsCallTask(req, new JsCallHandler(this, 1), this, "closeApp", 7));
    }

}
