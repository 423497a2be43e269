/*
 * Value state holding the file being sent. Equality and hash use only the file, so two states for
 * the same file are equal. equals tolerates a null file, but hashCode dereferences it.
 */
package com.mimezo.calls;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SendingCallState implements CallStateMarker {

    public final File file;

    public SendingCallState(File file) {
        super();
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendingCallState)) return false;
        SendingCallState o = (SendingCallState) obj;
        return Intrinsics.areEqual(this.file, o.file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Sending(file=");
        builder.append(this.file);
        builder.append(")");
        return builder.toString();
    }
}
