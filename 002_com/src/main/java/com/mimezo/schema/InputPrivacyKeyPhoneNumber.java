/*
 * Body-less singleton type. writeBody writes nothing, getSize reports only the 4-byte prefix, and
 * read hands back the shared INSTANCE without touching the stream. The three deserialization entry
 * points delegate to Serializer and cast the result to this class. Every instance is equal to
 * every other one, so the fixed hash constant keeps equals and hashCode consistent.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl.TlParser;
import com.mimezo.tl2.TlSerializable;

public final class InputPrivacyKeyPhoneNumber implements ReportReason, TlParser, PrivacyKeyType {
    public static final InputPrivacyKeyPhoneNumber INSTANCE = new InputPrivacyKeyPhoneNumber();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return 55761658;
    }

    @Override
    public TlSerializable read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is empty, so no bytes are consumed, and the shared instance stands for every
        // decoded value.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputPrivacyKeyPhoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant because the type has no fields and all instances are equal.
        return -1900000118;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "InputPrivacyKeyPhoneNumber";
    }

    @Override
    public TlSerializable create(int i, AbstractSerializedData stream, boolean z) {
        // The cast to this class throws ClassCastException if Serializer.deserialize returns
        // something else.
        return (InputPrivacyKeyPhoneNumber) Serializer.deserialize(this, i, stream, z);
    }

    @Override
    public TlSerializable createPartial(int i, AbstractSerializedData stream) {
        // Same delegation as readPartial: both go through Serializer.deserializePartial.
        return (InputPrivacyKeyPhoneNumber) Serializer.deserializePartial(this, i, stream);
    }

    @Override
    public TlSerializable readPartial(int i, AbstractSerializedData stream) {
        return (InputPrivacyKeyPhoneNumber) Serializer.deserializePartial(this, i, stream);
    }
}
