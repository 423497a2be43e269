/*
 * Privacy value holding a list of chat ids. writeBody writes a vector header and then each entry
 * as a 64-bit integer. getSize counts 4 for the constructor id, 8 for the header and 8 per id, so
 * the two stay in step.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrivacyValueAllowChatParticipants implements PrivacyValue {

    public static final ConstructorDescriptorE DESERIALIZER = new ConstructorDescriptorE(11);
    /**
     * Raw list of Number values, each narrowed to long when written.
     */
    public ArrayList chats;

    @Override
    public int getConstructorId() {
        return static_CONSTRUCTOR_ID;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.chats);
        while (iterator.hasNext()) {
            // Each element must be a Number, or this cast throws while the stream is only partly
            // written.
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    public static final int static_CONSTRUCTOR_ID = 1796427406;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivacyValueAllowChatParticipants)) return false;
        PrivacyValueAllowChatParticipants o = (PrivacyValueAllowChatParticipants) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chats, o.chats)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.chats.hashCode();
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendClosing(new StringBuilder().append("PrivacyValueAllowChatParticipants(chats="), this.chats, ')');
    }

    @Override
    public int getSize() {
        int s = 4;
        ArrayList list = this.chats;
        if (list != null) {
            // vector id and count
            s += 8;
            for (Object obj : list) {
                ((Number) obj).longValue();
                // For example, three chat ids give 4 + 8 + 24 = 36 bytes, and a null list gives 4.
                s += 8;
            }
        }
        return s;
    }
}
