/*
 * Payload holding a single int, retryDate. writeBody emits it after the constructor id, giving a
 * fixed 8-byte size. equals and hashCode compare and return that int directly, so two payloads
 * with the same retryDate are equal.
 */
package com.mimezo.account;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordFailedWait implements TlPayload {
    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(28);
    public int retryDate;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This 4-byte int is the entire body, and getSize assumes exactly that.
        stream.writeInt32(this.retryDate);
    }

    @Override
    public final int getConstructorId() {
        return -478701471;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordFailedWait)) {
            return false;
        }
        ResetPasswordFailedWait that = (ResetPasswordFailedWait) obj;
        return this.retryDate == that.retryDate;
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash. For example, a retryDate of 100 hashes to 100.
        return this.retryDate;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "ResetPasswordFailedWait(retryDate=" + this.retryDate + ")";
    }

    @Override
    public final int getSize() {
        // 8 bytes: the 4-byte constructor id plus the 4-byte retryDate.
        return 8;
    }
}
