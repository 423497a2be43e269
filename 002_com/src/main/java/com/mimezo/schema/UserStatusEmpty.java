/*
 * A value with no fields and one shared instance, EMPTY, which is created at class load and also
 * works as its own factory through BareFactory. read returns that instance without consuming
 * input. The create and partial-read methods defer to Serializer helpers. With no body, the size
 * is four bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UserStatusEmpty implements UpdateBase2, BareFactory, UserStatus {
    /**
     * Built in the static block below and returned by every call to read.
     */
    public static final UserStatusEmpty EMPTY;

    static {
        EMPTY = new UserStatusEmpty();
    }

    @Override
    public int getConstructorId() {
        return 164646985;
    }

    @Override
    public void writeBody(AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof UserStatusEmpty;
    }

    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return Serializer.deserialize(this, n, tlStream, b);
    }

    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeSimple(this, n, tlStream);
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals, which holds for any two instances of this
        // class.
        return -1606368740;
    }

    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The stream is left untouched, since this type writes no body.
        return UserStatusEmpty.EMPTY;
    }

    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeSimple(this, n, tlStream);
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UserStatusEmpty";
    }

    @Override
    public int getSize() {
        // Four bytes, because writeBody contributes nothing.
        return 4;
    }
}
