/*
 * Represents a wire constructor with no fields as one shared object. writeBody writes nothing,
 * read returns INSTANCE without reading, and the size is always 4 bytes. The create, readPartial
 * and createPartial methods hand this object to Serializer helpers and cast the result, so any
 * other result type throws ClassCastException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class CompaniesNotModified implements TlPayload, BareFactory {
    /**
     * Returned by read; equals treats every instance of the class as equal anyway.
     */
    public static final CompaniesNotModified INSTANCE = new CompaniesNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No fields, so the body is empty and only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads no bytes, because there is nothing after the constructor.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1486152132;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean allowUnknown) {
        return (CompaniesNotModified) Serializer.createObject(this, constructorId, stream, allowUnknown);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (CompaniesNotModified) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (CompaniesNotModified) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes outside the empty body.
        return 4;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is required because equals makes all instances equal.
        return 1246460661;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by type alone, since the class has no state.
        return this == other || (other instanceof CompaniesNotModified);
    }

    @Override
    public final String toString() {
        return "CompaniesNotModified";
    }
}
