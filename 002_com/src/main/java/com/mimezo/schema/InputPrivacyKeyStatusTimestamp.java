/*
 * A field-less singleton that implements PrivacyKeyType, BareFactory and ReportReason. Its wire
 * form is only the constructor ID. read returns INSTANCE without reading, and create,
 * createPartial and readPartial delegate to Serializer and cast the result back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputPrivacyKeyStatusTimestamp implements PrivacyKeyType, com.mimezo.tl2.BareFactory, ReportReason {
    /**
     * The instance that read returns every time.
     */
    public static final InputPrivacyKeyStatusTimestamp INSTANCE = new InputPrivacyKeyStatusTimestamp();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read after the null check, since writeBody writes no body.
        return INSTANCE;
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int unknownConstructorId, com.mimezo.tgnet.AbstractSerializedData buffer, boolean checkConstructorId) {
        // Forwards the constructor ID and the checkConstructorId flag to
        // Serializer.deserializeChecked.
        return (InputPrivacyKeyStatusTimestamp) Serializer.deserializeChecked(this, unknownConstructorId, buffer, checkConstructorId);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        // createPartial and readPartial both go through Serializer.deserialize with the given
        // checksum and buffer.
        return (InputPrivacyKeyStatusTimestamp) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final int getConstructorId() {
        return 1335282456;
    }

    @Override
    public final int hashCode() {
        return 1392806391;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPrivacyKeyStatusTimestamp)) {
            return false;
        }
        // Equality depends on class alone because there are no fields, matching the fixed
        // hashCode.
        return true;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int checksum, com.mimezo.tgnet.AbstractSerializedData buffer) {
        return (InputPrivacyKeyStatusTimestamp) Serializer.deserialize(this, checksum, buffer);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "InputPrivacyKeyStatusTimestamp";
    }

    @Override
    public final int getSize() {
        // Just the 4-byte constructor ID.
        return 4;
    }
}
