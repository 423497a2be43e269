/*
 * Builds a request that invites a list of users into a group call, written as the call reference
 * followed by a vector of the user objects. The fields are public and mutable with no constructor,
 * so callers must set call and users before writing, hashing or sizing. hashCode dereferences
 * both. parseResponse reads the reply as TlUpdates through TlReader.listReader.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.TlUpdates;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class InviteToGroupCall implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(26);
    public InputGroupCall call;
    /**
     * A raw list; each element is cast to TlObject when written or sized, so an element of another
     * type throws ClassCastException.
     */
    public ArrayList users;

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(call, stream);

        // writeVectorHeader takes the constant 481674261 and the list, and returns the iterator
        // this loop uses to write each user in list order.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, users);
        while (iterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 2067345760;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InviteToGroupCall)) return false;

        InviteToGroupCall that = (InviteToGroupCall) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(call, that.call)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(users, that.users)) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (TlUpdates) Serializer.parseBoxed(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        int callPart = this.call.hashCode() * 31;
        return this.users.hashCode() + callPart;
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("InviteToGroupCall(call=").append(this.call).append(", users="), this.users, ')');
    }

    @Override
    public int getSize() {
        InputGroupCall call = this.call;
        int total = 0;
        if (call != null) total = 0 + 16 + 4;

        total += 4;
        Iterable users = this.users;
        if (users != null) {
            // 8 bytes for the vector header, then each user's own size.
            total += 8;
            Iterator iterator = users.iterator();

            while (iterator.hasNext()) {
                com.mimezo.tl2.TlObject item = (com.mimezo.tl2.TlObject) iterator.next();
                total += item.getSize();
            }
        }
        // Example: a non-null call and two users of 12 bytes each give 20 + 4 + 8 + 24 = 56.
        return total;
    }
}
