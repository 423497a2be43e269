/*
 * Request pairing a peer with a list of strings. writeBody sends the peer, then a vector whose
 * elements are written as plain strings rather than as objects. The reply is read through
 * Serializer.readObject with TlReader.listReader and cast to UpdateMarker2. getSize sums each
 * string's padded UTF-8 size and relies on the list holding only String values.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetChatAvailableReactions implements TlMethod {
    public static final TypeReader CREATOR = new TypeReader(14);

    public Peer3 peer;
    public ArrayList availableReactions;

    public SetChatAvailableReactions() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        peer.write(stream);
        Iterator iterator = Serializer.writeVector(stream, 481674261, availableReactions);
        while (iterator.hasNext()) {
            // Each element is cast to String, so a non-String entry fails here with
            // ClassCastException.
            stream.writeString((String) iterator.next());
        }
    }

    @Override
    public final int getConstructorId() {
        return 335875750;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetChatAvailableReactions)) return false;

        SetChatAvailableReactions obj = (SetChatAvailableReactions) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, obj.peer)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(availableReactions, obj.availableReactions)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + peer.hashCode();
        // Both peer and availableReactions must be non-null for hashCode.
        result = result * 31 + availableReactions.hashCode();
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.endWithList(new StringBuilder("SetChatAvailableReactions(peer=").append(peer).append(", availableReactions="), availableReactions, ')');
    }

    @Override
    public final int getSize() {
        int size = 4;
        // peer is not null-checked here, so getSize requires it to be set.
        size += peer.getSize();
        int listSize = 8;
        for (String item : (ArrayList<String>) availableReactions) {
            int itemSize = 0;
            // A null entry adds 0 bytes. Example: for ["a", "xyz"], "a" is 1 + 1 = 2, padded to 4,
            // and "xyz" is 3 + 1 = 4 with no padding, so listSize is 8 + 4 + 4 = 16. A 300-byte
            // string takes the 4-byte prefix instead, giving 304.
            if (item != null) {
                // length prefix plus padding to a multiple of 4
                int length = Utf8Utils.utf8Length(item);
                if (length < 254) {
                    length++;
                } else {
                    length += 4;
                }
                int remainder = length & 3;
                itemSize = length + (remainder != 0 ? 4 - remainder : 0);
            }
            listSize += itemSize;
        }
        size += listSize;
        return size;
    }
}
