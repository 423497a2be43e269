/*
 * Load state for loaded content. It holds a url and always reports StateType.Content.
 */
package com.mimezo.content;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessState implements LoadState {

    public final StateType state;

    public final String url;

    public SuccessState(String url) {

        // A null url is rejected with an exception, so url is never null afterwards.
        Intrinsics.checkNotNullParameter(url, "url");

        this.url = url;
        this.state = StateType.Content;
    }

    @Override
    public final StateType getState() {
        return this.state;
    }

    /**
     * Two instances are equal when their urls match. State is fixed for the class and not
     * compared, and hashCode likewise uses only the url.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuccessState)) {
                return false;
            }

            var other = (SuccessState)obj;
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
        return this.url.hashCode();
    }

    /**
     * Renders as Success(url=...), with Serializer.appendField adding the url and the closing
     * parenthesis.
     */
    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Success(");
        sb.append("url=");
        return Serializer.appendField(sb, this.url, ')');
    }
}
