/*
 * Combines a 64-bit chat id with two nested objects, fromId and action, and serializes the id
 * first followed by each nested object's own write. Its size is the two nested sizes plus a fixed
 * 12, and equality and hashing cover all three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdateChatUserTyping implements Update2 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(0);
    public long chatId;
    public MessageEntityBase fromId;
    public TypeMarkerAlt action;

    @Override
    public final int getConstructorId() {
        return -2092401936;
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.fromId;
        // 12 is the 8-byte chatId plus 4, and a null fromId or action adds 0 here. Example: a
        // 12-byte fromId and an 8-byte action give 12 + 12 + 8 = 32.
        int size = (tlObject != null ? tlObject.getSize() : 0) + 12;
        TlObject tlObject2 = this.action;
        return size + (tlObject2 != null ? tlObject2.getSize() : 0);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.chatId);
        // write is called directly on fromId and then action, so both must be set before writing
        // and are emitted in this order.
        this.fromId.write(tlStream);
        this.action.write(tlStream);
    }

    public final long getChatId() {
        return this.chatId;
    }

    public final String toString() {
        return "UpdateChatUserTyping(chatId=" + this.chatId + ", fromId=" + this.fromId + ", action=" + this.action + ")";
    }

    public final int hashCode() {
        long j = this.chatId;
        // Combines chatId, fromId and action with the 31 multiplier, chatId first folded to an int
        // by xoring its 32-bit halves; both nested objects must be non-null here.
        return this.action.hashCode() + ((this.fromId.hashCode() + (((int) (j ^ (j >>> 32))) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateChatUserTyping)) {
            return false;
        }
        UpdateChatUserTyping updateChatUserTyping = (UpdateChatUserTyping) obj;
        if (this.chatId != updateChatUserTyping.chatId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fromId, updateChatUserTyping.fromId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.action, updateChatUserTyping.action)) {
            return false;
        }
        return true;
    }
}
