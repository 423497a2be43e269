/*
 * An invite preview that holds a nested chat object and an int expiry. It is written as the chat's
 * own serialization followed by the 32-bit expires value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class ChatInvitePeek implements ObjectBaseB {
    public static final TlObjectFactory CODEC = new TlObjectFactory(23);
    public Identifiable chat;
    public int expires;

    @Override
    public final int getSize() {
        TlObject chat = this.chat;
        int size;
        // A null chat counts as 0 bytes; the 8 covers the 4-byte constructor id and the 4-byte
        // expires.
        if (chat != null) {
            size = chat.getSize();
        } else {
            size = 0;
        }
        return size + 8;
    }

    @Override
    public final int getConstructorId() {
        return 1634294960;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The chat must come before expires to match the read order. writeBody needs chat to be
        // non-null because it calls chat.write directly.
        this.chat.write(tlStream);
        tlStream.writeInt32(this.expires);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatInvitePeek)) {
            return false;
        }
        ChatInvitePeek other = (ChatInvitePeek) o;
        if (!Intrinsics.areEqual(this.chat, other.chat)) {
            return false;
        }
        return this.expires == other.expires;
    }

    @Override
    public final int hashCode() {
        // Needs chat to be non-null, while equals accepts a null chat.
        return this.chat.hashCode() * 31 + this.expires;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "ChatInvitePeek(chat=" + this.chat + ", expires=" + this.expires + ')';
    }
}
