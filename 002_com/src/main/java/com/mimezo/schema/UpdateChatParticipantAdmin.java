/*
 * Carries a chat id, a user id, an isAdmin value and a version number, written to a stream in that
 * order. isAdmin is declared as Object but is cast to TlObject when writing and sizing, and to
 * ObjectBaseA by getParticipant. It must hold an instance of those types, or the casts throw
 * ClassCastException. equals and hashCode call isAdmin directly, so it must also be non-null
 * there.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateChatParticipantAdmin implements Update2 {
    public static final ObjectFactory TYPE_INFO = new ObjectFactory(27);

    public long chatId;
    public long userId;
    public Object isAdmin;
    public int version;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The layout is two int64 ids, then the isAdmin object's own serialization, then an int32
        // version. getSize counts the same parts.
        stream.writeInt64(this.chatId);
        stream.writeInt64(this.userId);
        ((TlObject)this.isAdmin).write(stream);
        stream.writeInt32(this.version);
    }

    public final long getUserId() {
        return this.userId;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public int getConstructorId() {
        return -674602590;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateChatParticipantAdmin) {
                UpdateChatParticipantAdmin it = (UpdateChatParticipantAdmin) other;
                // isAdmin.equals is called directly, so a null isAdmin throws here unless both
                // references point to the same object.
                if (this.chatId == it.chatId && this.userId == it.userId
                        && this.isAdmin.equals(it.isAdmin) && this.version == it.version) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final ObjectBaseA getParticipant() {
        // Returns the same object stored in isAdmin, cast to ObjectBaseA.
        return (ObjectBaseA) this.isAdmin;
    }

    @Override
    public int hashCode() {
        long chatId = this.chatId;
        long userId = this.userId;
        // Equivalent to ((chatHash * 31 + userHash) * 31 + isAdmin.hashCode()) * 31 + version,
        // where each id is folded by XOR of its 32-bit halves. The operand order inside the XOR
        // does not change the result.
        return (this.isAdmin.hashCode() + ((int) (chatId ^ chatId >>> 32) * 31 + (int) (userId >>> 32 ^ userId)) * 31) * 31 + this.version;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final long getChatId() {
        return this.chatId;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("UpdateChatParticipantAdmin(chatId=")).append(this.chatId).append(", userId=").append(this.userId)
                .append(", isAdmin=").append(this.isAdmin).append(", version=");
        return ToStringHelper.appendAndBuild(builder, this.version, ')');
    }

    @Override
    public int getSize() {
        // 24 is 8 + 8 for the two ids, 4 for the version, and 4 bytes beyond the fields that
        // writeBody writes. isAdmin's own size is added on top.
        return 24 + ((TlObject) this.isAdmin).getSize();
    }
}
