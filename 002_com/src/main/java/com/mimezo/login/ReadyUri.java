/*
 * Login state carrying a URI; it is compared and hashed by that string.
 */
package com.mimezo.login;

import com.mimezo.tl.helper.Serializer;

public final class ReadyUri implements LoginState {
    public final String uri;

    public ReadyUri(String uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Kotlin's areEqual compares the two URIs with equals and treats two nulls as equal.
            return (obj instanceof ReadyUri) && kotlin.jvm.internal.Intrinsics.areEqual(this.uri, ((ReadyUri) obj).uri);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts as "Ready(uri=", and the closing ')' is passed along with the URI.
        return Serializer.closeWithString(new StringBuilder("Ready(uri="), this.uri, ')');
    }
}
