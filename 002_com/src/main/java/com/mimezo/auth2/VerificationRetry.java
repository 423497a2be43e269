/*
 * Stands for a result with an empty body that exists as one shared INSTANCE and acts as its own
 * factory for reading. read returns INSTANCE without consuming bytes. The create and partial-read
 * methods pass this factory to Serializer and cast the outcome to VerificationRetry. Equality is
 * by type and the hash is fixed, so all instances are interchangeable.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationRetry implements ApiMarker, BareFactory {
    public static final VerificationRetry INSTANCE = new VerificationRetry();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The body is empty, so the stream is left untouched and every decode yields the same
        // shared object.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1465823598;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VerificationRetry);
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData tlStream, boolean exception) {
        // If Serializer returned something other than a VerificationRetry, this cast would throw
        // ClassCastException.
        return (VerificationRetry) Serializer.readFromFactory(this, constructor, tlStream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        return (VerificationRetry) Serializer.readBoxedFromFactory(this, constructor, tlStream);
    }

    public int hashCode() {
        return -233159077;
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData tlStream) {
        return (VerificationRetry) Serializer.readBoxedFromFactory(this, constructor, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "VerificationRetry";
    }

    @Override
    public int getSize() {
        // Counts only the 4 bytes outside the empty body.
        return 4;
    }
}
