/*
 * Payload holding one int, untilDate. writeBody writes that int after the constructor id, giving a
 * fixed 8-byte size. equals and hashCode depend only on untilDate, and the hash is the raw value.
 */
package com.mimezo.account;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordRequestedWait implements TlPayload {
    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(29);
    public int untilDate;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This int is the whole body, and getSize counts on that.
        stream.writeInt32(this.untilDate);
    }

    @Override
    public final int getConstructorId() {
        return -370148227;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordRequestedWait)) {
            return false;
        }
        ResetPasswordRequestedWait that = (ResetPasswordRequestedWait) obj;
        return this.untilDate == that.untilDate;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash. For example, an untilDate of 7 hashes to 7.
        return this.untilDate;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "ResetPasswordRequestedWait(untilDate=" + this.untilDate + ")";
    }

    @Override
    public final int getSize() {
        // 8 bytes: the 4-byte constructor id plus the 4-byte untilDate.
        return 8;
    }
}
