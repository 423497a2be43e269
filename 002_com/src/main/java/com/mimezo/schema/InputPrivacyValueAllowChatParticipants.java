/*
 * A privacy rule value holding a list of chat ids sent as 64-bit integers. writeBody opens a
 * vector through Serializer.writeVector and writes each id as an int64. getSize predicts the
 * matching count: 8 for the vector header, 8 per id, plus the usual 4. equals and hashCode look
 * only at the chats list.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputPrivacyValueAllowChatParticipants implements TypeMarkerB {
    public static final ConstructorDescriptorB CONSTRUCTOR = new ConstructorDescriptorB(12);
    /**
     * Elements are cast to Number and sent through longValue, so a non-Number element fails with
     * ClassCastException in getSize or writeBody.
     */
    public ArrayList chats;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InputPrivacyValueAllowChatParticipants)) return false;
        InputPrivacyValueAllowChatParticipants inputPrivacyValueAllowChatParticipants = (InputPrivacyValueAllowChatParticipants) o;
        return Intrinsics.areEqual(this.chats, inputPrivacyValueAllowChatParticipants.chats);
    }

    @Override
    public final int getConstructorId() {
        return -2079962673;
    }

    @Override
    public final int hashCode() {
        // Unlike getSize, this dereferences chats, so hashCode needs a non-null list.
        return this.chats.hashCode();
    }

    @Override
    public final int getSize() {
        Iterable iterable = this.chats;
        int j;
        // A null list is counted as 0 before the trailing 4 is added, so getSize returns 4.
        if (iterable == null) {
            j = 0;
        } else {
            j = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Number number = (Number) it.next();
                number.longValue();
                j += 8;
            }
        }
        // Example: three ids give 8 + 3 * 8 = 32, and adding 4 gives 36.
        return j + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The iterator returned here walks chats, and each element is then written as an int64.
        Iterator it = Serializer.writeVector(stream, 481674261, this.chats);
        while (it.hasNext()) {
            stream.writeInt64(((Number) it.next()).longValue());
        }
    }

    @Override
    public final String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("InputPrivacyValueAllowChatParticipants(chats="), this.chats, ')');
    }
}
