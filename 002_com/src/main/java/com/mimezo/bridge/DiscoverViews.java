/*
 * Pairs the discover web view with the container that holds it. The container is the view handed
 * out, and equality and hashing use both parts.
 */
package com.mimezo.bridge;

import android.view.View;

import com.mimezo.fragments.ViewProvider;

public final class DiscoverViews implements ViewProvider {
    public final DiscoverContainer layoutRef;
    /**
     * Points to the same container as layoutRef; equals, hashCode and toString read this one.
     */
    public final DiscoverContainer layout;
    public final DiscoverWebView webView;

    public DiscoverViews(DiscoverWebView webView, DiscoverContainer discoverContainer) {
        this.webView = webView;
        this.layoutRef = discoverContainer;
        this.layout = discoverContainer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverViews discoverViews)) {
            return false;
        }
        return this.webView.equals(discoverViews.webView) && this.layout.equals(discoverViews.layout);
    }

    @Override
    public final View getView() {
        return this.layoutRef;
    }

    @Override
    public final int hashCode() {
        // Example: a layout hash of 2 and a web view hash of 1 give (2 + 961) * 31 = 29853.
        return (this.layout.hashCode() + this.webView.hashCode() * 961) * 31;
    }

    public final String toString() {
        return "Views(webView=" + this.webView + ", nativeInputView=null, layout=" + this.layout + ", nativeInputVerticalPositionAutoAnimator=null)";
    }
}
