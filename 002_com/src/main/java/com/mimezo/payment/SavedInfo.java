/*
 * Models saved payment data: optional requested info plus a flag saying credentials are saved.
 * writeBody emits a flags word first and then the info only when bit 0 is set, so a reader needs
 * the flags before anything else. getSize predicts the byte count, and equals and hashCode compare
 * the same two fields.
 */
package com.mimezo.payment;

import com.mimezo.schema.PaymentRequestedInfo;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class SavedInfo implements TlSerializable, TlObject {
    public static final SchemaFactory FACTORY = new SchemaFactory(9);
    public PaymentRequestedInfo savedInfo;
    public boolean hasSavedCredentials;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flag bit and the optional write both depend on this one test, so bit 0 is set
        // exactly when the info bytes follow.
        boolean simple = savedInfo != null;
        // bit 0: savedInfo present, bit 1: hasSavedCredentials
        int flags = 0;
        flags |= (simple) ? 1 : 0;
        flags |= (hasSavedCredentials) ? 2 : 0;
        stream.writeInt32(flags);
        if (simple) {
            Intrinsics.checkNotNull(savedInfo);
            Serializer.writeObject(savedInfo, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -74456004;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedInfo)) {
            return false;
        }
        SavedInfo other = (SavedInfo) obj;
        return this.hasSavedCredentials != other.hasSavedCredentials ? false : Intrinsics.areEqual(this.savedInfo, other.savedInfo);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash is
        // the usual 31-multiplier combination over both fields.
        int i = this.hasSavedCredentials ? 1231 : 1237;
        PaymentRequestedInfo paymentRequestedInfo = this.savedInfo;
        return (i * 31) + (paymentRequestedInfo == null ? 0 : paymentRequestedInfo.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        boolean z = this.hasSavedCredentials;
        PaymentRequestedInfo info = this.savedInfo;
        StringBuilder sb = new StringBuilder("SavedInfo(hasSavedCredentials=");
        sb.append(z);
        sb.append(", savedInfo=");
        sb.append(info);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int infoSize = 0;
        if (savedInfo != null) {
            infoSize = savedInfo.getSize();
        }
        // 8 is 4 bytes more than the flags word writeBody emits, and every class here adds that
        // same extra 4 beyond its body; with no info the result is 8.
        return 8 + infoSize;
    }
}
