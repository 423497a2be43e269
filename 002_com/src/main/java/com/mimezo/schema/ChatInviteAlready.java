/*
 * Holds one Identifiable chat and serializes it by calling chat.write directly. equals compares
 * chat null-safely, while hashCode and writeBody need it to be set. getSize adds 4 bytes to the
 * chat's size.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class ChatInviteAlready implements ChatInvite {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(19);

    public Identifiable chat;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Writes the nested chat with its own write method, so chat must be assigned first.
        chat.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return 1516793212;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof ChatInviteAlready) {
                if (Intrinsics.areEqual(this.chat, ((ChatInviteAlready)o).chat)) {
                    return b;
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        return chat.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ChatInviteAlready(chat=");
        sb.append(this.chat);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // A null chat contributes 0, giving 4. A chat reporting 16 bytes gives 20.
        final TlObject chat = this.chat;
        int v;
        if (chat != null) {
            v = chat.getSize();
        }
        else {
            v = 0;
        }
        return v + 4;
    }
}
