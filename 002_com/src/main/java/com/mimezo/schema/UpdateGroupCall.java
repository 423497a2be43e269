/*
 * Update record with an optional chatId and a nested call object. writeBody writes a flags int
 * whose bit 1 marks chatId, then the chatId long when present, then the call. getSize adds 8 for
 * chatId when present, 8 for the flags int plus one int the width of the constructor id, and the
 * size of call.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateGroupCall implements Update2 {
    public static final ConstructorFactory CREATOR = new ConstructorFactory(16);
    /**
     * A boxed Long, so null means absent and leaves flag bit 1 clear.
     */
    public Long chatId;
    public Identifiable5 call;

    @Override
    public final int getConstructorId() {
        return -1747565759;
    }
    @Override
    public final int getSize() {
        int chatIdSize;
        if (this.chatId != null) {
            chatIdSize = 8;
        } else {
            chatIdSize = 0;
        }
        // Example: chatId present and a call of 20 bytes give 8 + 8 + 20 = 36.
        int size = chatIdSize + 8;
        TlObject tlObject = this.call;
        if (tlObject != null) {
            size += tlObject.getSize();
        }
        return size;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateGroupCall(chatId=");
        sb.append(this.chatId);
        sb.append(", call=");
        sb.append(this.call);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int result;
        if (this.chatId == null) {
            result = 0;
        } else {
            result = this.chatId.hashCode();
        }
        // chatId is folded in null-safely, and call is multiplied in after it by 31.
        return (result * 31) + this.call.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateGroupCall)) {
            return false;
        }
        UpdateGroupCall updateGroupCall = (UpdateGroupCall) other;
        // Both fields are compared with null-safe areEqual.
        if (!Intrinsics.areEqual(this.chatId, updateGroupCall.chatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.call, updateGroupCall.call)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Long chatId = this.chatId;
        int hasChatId = 0;
        if (chatId != null) {
            hasChatId = 1;
        }
        // The flags word has only bit 1, so it is 1 with a chatId and 0 without.
        tlStream.writeInt32(0 | hasChatId);
        if (hasChatId != 0) {
            Serializer.writeLongValue(chatId, tlStream);
        }
        // The call is written after the optional chatId, whatever the flag says.
        this.call.write(tlStream);
    }
}
