/*
 * Field-free singleton whose whole wire form is its 4-byte constructor id, so writeBody writes
 * nothing and getSize returns 4. It also acts as its own BareFactory: read hands back INSTANCE
 * without consuming stream bytes. create, createPartial and readPartial pass this and the
 * constructor to Serializer helpers and cast the result. equals holds for any instance of the type
 * and hashCode is constant, so every instance compares equal to INSTANCE.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputCompanySelf implements UpdateMarker, BareFactory {

    public static final InputCompanySelf INSTANCE = new InputCompanySelf();

    @Override
    public int getConstructorId() {
        return 2051544282;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    public int hashCode() {
        return -418750893;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InputCompanySelf;
    }

    /**
     * Nothing follows the constructor id on the wire, so there is nothing to read and the shared
     * instance is returned.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        return (InputCompanySelf) Serializer.deserializeChecked(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (InputCompanySelf) Serializer.readIfMatches(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (InputCompanySelf) Serializer.readIfMatches(this, constructor, stream);
    }

    public String toString() {
        return "InputCompanySelf";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
