/*
 * Stands for a result with an empty body, kept as one shared INSTANCE that also serves as its own
 * reading factory. read hands back INSTANCE without reading anything. create, createPartial and
 * readPartial delegate to Serializer with this factory and cast the result to VerificationSuccess.
 * Every VerificationSuccess equals every other and shares one fixed hash, so identity never
 * matters.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationSuccess implements ApiMarker, BareFactory {
    public static final VerificationSuccess INSTANCE = new VerificationSuccess();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Nothing is read because there is no body, so decoding always produces this shared
        // instance.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1070474607;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VerificationSuccess);
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData tlStream, boolean exception) {
        // The cast expects Serializer to build a VerificationSuccess from this factory; a
        // different type would throw ClassCastException.
        return (VerificationSuccess) Serializer.readFromFactory(this, constructor, tlStream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        return (VerificationSuccess) Serializer.readBoxedFromFactory(this, constructor, tlStream);
    }

    public int hashCode() {
        return 601834230;
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData tlStream) {
        return (VerificationSuccess) Serializer.readBoxedFromFactory(this, constructor, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "VerificationSuccess";
    }

    @Override
    public int getSize() {
        // The empty body adds nothing, so only the 4 bytes outside it are reported.
        return 4;
    }
}
