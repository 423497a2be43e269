/*
 * Load state for a url that is still waiting to load. It holds the url and always reports
 * StateType.Loading.
 */
package com.mimezo.content;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class WaitingForInternetState implements LoadState {

    public final StateType state;

    public final String url;

    public WaitingForInternetState(String url) {

        // A null url is rejected with an exception, so url is never null afterwards.
        Intrinsics.checkNotNullParameter(url, "url");

        this.url = url;
        this.state = StateType.Loading;
    }

    @Override
    public final StateType getState() {
        return this.state;
    }

    /**
     * Equality depends only on the url, the one field that varies between instances. A different
     * LoadState class is never equal, even with the same url.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WaitingForInternetState)) {
                return false;
            }

            var other = (WaitingForInternetState)obj;
            if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: only the url contributes.
        return this.url.hashCode();
    }

    /**
     * Renders as WaitingForInternet(url=...), with Serializer.appendField adding the url and the
     * closing parenthesis.
     */
    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("WaitingForInternet(");
        sb.append("url=");
        return Serializer.appendField(sb, this.url, ')');
    }
}
