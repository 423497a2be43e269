package com.mimezo.content;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimezo.messenger.browser.Browser;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every link navigation is passed to Browser.openUrl. Returning false lets the WebView load the url as
 * well.
 */
public final class UrlOpeningWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {

        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");

        Context context = webView.getContext();
        Browser.openUrl(context, url);
        return false;
    }
}
