/*
 * Holds the JSON text a bridge handler returns to the page; two Responses are equal when their
 * strings are equal.
 */
package com.mimezo.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class Response {
    public final String string;

    public Response(String string) {
        this.string = string;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof Response) && Intrinsics.areEqual(this.string, ((Response) o).string);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null string, while equals also accepts null.
        return this.string.hashCode();
    }

    @Override
    public final String toString() {
        return "Response(string=" + this.string + ")";
    }
}
