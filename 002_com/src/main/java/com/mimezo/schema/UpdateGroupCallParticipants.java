/*
 * Update carrying a call reference, a list of participants and a version number. writeBody writes
 * the call, then the participant vector, then the version. getSize adds the same three parts but
 * counts a fixed 20 bytes for the call, so it is correct only while the call's encoding has that
 * size.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateGroupCallParticipants implements Update2 {
    public static final UpdateConstructorHolder CONSTRUCTOR = new UpdateConstructorHolder(20);

    public InputGroupCall call;
    public ArrayList participants;
    public int version;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The call is written through Serializer.writeObject rather than its own write method.
        Serializer.writeObject(this.call, stream);
        Iterator iter = Serializer.beginVector(stream, 481674261, this.participants);
        while (iter.hasNext()) {
            ((TlObject) iter.next()).write(stream);
        }
        stream.writeInt32(this.version);
    }

    @Override
    public int getConstructorId() {
        return -219423922;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateGroupCallParticipants)) {
            return false;
        }
        UpdateGroupCallParticipants that = (UpdateGroupCallParticipants) other;
        if (!Intrinsics.areEqual(this.call, that.call)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participants, that.participants)) {
            return false;
        }
        if (this.version != that.version) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the call's hash times 31, mixes in the list via ToStringAndHash.addHash,
        // then adds version. call must be non-null.
        return ToStringAndHash.addHash(this.participants, this.call.hashCode() * 31, 31) + this.version;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateGroupCallParticipants(call=");
        sb.append(this.call);
        sb.append(", participants=");
        // Uses the list's own toString, so each element prints through its toString.
        sb.append(this.participants);
        sb.append(", version=");
        return ToStringHelper.appendInt(sb, this.version, ')');
    }

    @Override
    public int getSize() {
        int j = 0;
        int i = 0;
        if (this.call != null) {
            // The call is counted as a fixed 20 bytes instead of asking it for its size.
            i = 20;
        }
        int size2 = i + 4;
        Iterable iterable = this.participants;
        if (iterable != null) {
            j = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                j += ((TlObject) it.next()).getSize();
            }
        }
        // Example: a set call plus two 12-byte participants gives 20 + 4 + (8 + 24) + 4 = 60. A
        // null list contributes 0.
        return size2 + j + 4;
    }
}
