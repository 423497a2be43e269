/*
 * Web layer for the discover screen that reports changes in its web view's vertical scroll
 * direction to the owning fragment. It also turns off back-button reporting.
 */
package com.mimezo.bridge;

import android.animation.AnimatorSet;
import android.content.Context;
import android.webkit.WebView;

import com.mimezo.content.PageState;
import com.mimezo.internal.BooleanRef;
import com.mimezo.webview.Discover;
import com.mimezo.webview.WebLayer;

public final class DiscoverWebView extends WebLayer {

    public final DiscoverFragment fragment;

    public DiscoverWebView(DiscoverFragment parentFragment, Context context) {
        super(parentFragment, new Discover(), context);
        this.fragment = parentFragment;
        this.shouldReportBackButton = false;
    }

    @Override
    public final AnimatorSet createTransition(PageState prevState, PageState newState) {
        return super.createTransition(prevState, newState);
    }

    @Override
    public final WebView createWebView() {
        WebView webView = super.createWebView();
        // Each created WebView gets its own direction flag, so a rebuilt view starts tracking
        // afresh.
        BooleanRef ref = new BooleanRef();
        webView.setOnScrollChangeListener(new ScrollDirectionListener(ref, this.fragment));
        return webView;
    }
}
