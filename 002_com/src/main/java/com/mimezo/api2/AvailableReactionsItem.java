/*
 * Holds a reaction list and an int hash, and serializes them as the int followed by a vector of
 * the list's objects. writeBody emits only these fields, and write passes the whole object to
 * Serializer.writeObject. getSize must agree with what is written, so a change to a field touches
 * writeBody, getSize, equals, hashCode and toString together.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.ArrayList;
import java.util.Iterator;

public final class AvailableReactionsItem implements RequestMarker {
    public static final SchemaReader creator = new SchemaReader(5);
    public int hash;

    public ArrayList<com.mimezo.tl2.TlObject> reactions;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(hash);
        // writeVectorHeader writes the header for reactions and returns an iterator over the list,
        // so the elements then follow in list order.
        Iterator iterator = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream, 481674261, reactions);
        while (iterator.hasNext()) {
            ((com.mimezo.tl2.TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1989032621;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableReactionsItem)) {
            return false;
        }
        AvailableReactionsItem availableReactionsItem = (AvailableReactionsItem) obj;
        if (this.hash != availableReactionsItem.hash) {
            return false;
        }
        return Intrinsics.areEqual(this.reactions, availableReactionsItem.reactions);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern over the same two fields that equals compares, so equal
        // objects hash alike.
        return this.reactions.hashCode() + (this.hash * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("AvailableReactionsItem(hash=").append(this.hash)
                .append(", reactions="), this.reactions, ')');
    }

    @Override
    public final int getSize() {
        ArrayList<com.mimezo.tl2.TlObject> list = this.reactions;
        int vectorSize;
        if (list == null) {
            vectorSize = 0;
        } else {
            // vector constructor and count, then the elements
            vectorSize = 8;
            for (com.mimezo.tl2.TlObject tlObject : list) {
                vectorSize += tlObject.getSize();
            }
        }
        // 8 is the 4-byte hash plus 4 bytes outside writeBody, the width of the int from
        // getConstructorId. For example, two 12-byte reactions give 8 + (8 + 24) = 40.
        return 8 + vectorSize;
    }
}
