/*
 * Holds a phone call object together with the users it references. CallObjectFactory type 2, held
 * as READER, fills both fields from the stream. writeBody writes them back as the call followed by
 * a users vector, and getSize totals the same pieces.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.LongIdentified;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneCall implements TlSerializable, TlObject {
    public static final CallObjectFactory READER = new CallObjectFactory(2);
    /**
     * Public and mutable, and set directly by CallObjectFactory. getSize counts a null value as
     * zero bytes.
     */
    public LongIdentified phoneCall;
    /**
     * Raw list of elements in stream order. writeBody and getSize treat every element as a
     * TlObject.
     */
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.phoneCall.write(tlStream);
        // Writes the vector header with the same vector id that CallObjectFactory checks on read,
        // then writes each user in list order.
        Iterator it = Serializer.writeVectorHeader(tlStream, 481674261, this.users);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -326966976;
    }

    @Override
    public final int getSize() {
        // Adds the call's own size, 4 for the constructor id, and, when users is set, 8 for the
        // vector id and count plus each user's size. Example: a 40-byte call with two 30-byte
        // users gives 40 + 4 + 8 + 60 = 112.
        int i;
        LongIdentified longIdentified = this.phoneCall;
        if (longIdentified != null) {
            i = longIdentified.getSize();
        } else {
            i = 0;
        }
        i += 4;
        Iterable<TlObject> iterable = this.users;
        if (iterable != null) {
            int i2 = 8;
            for (TlObject user : iterable) {
                i2 += user.getSize();
            }
            i += i2;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneCall)) {
            return false;
        }
        PhoneCall other = (PhoneCall) obj;
        if (Intrinsics.areEqual(this.phoneCall, other.phoneCall) && Intrinsics.areEqual(this.users, other.users)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals compares, with phoneCall weighted by 31.
        return this.users.hashCode() + (this.phoneCall.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneCall(phoneCall=");
        sb.append(this.phoneCall);
        sb.append(", users=");
        return ToStringAndHash.appendClosing(sb, this.users, ')');
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
}
