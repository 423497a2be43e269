/*
 * Builds a request whose body is a flags word plus an optional 32-bit fileMaxSize, and reads the
 * reply as a Takeout through Serializer.parseBoxed. fileMaxSize is sent only when files is true
 * and fileMaxSize is non-null. getSize and writeBody test that same condition, so the size agrees
 * with the bytes written. equals and hashCode cover all seven fields.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InitTakeoutSession implements TlMethod {
    private static final int MAGIC = -262453244;
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(20);
    public boolean contacts;
    public boolean messageUsers;
    public boolean messageChats;
    public boolean messageMegagroups;
    public boolean messageChannels;
    /**
     * Has no bit of its own in the flags word. It only decides whether bit value 32 and
     * fileMaxSize are written, so files set with a null fileMaxSize sends the same bytes as files
     * cleared.
     */
    public boolean files;
    /**
     * Boxed so that null can mean not given; it is ignored unless files is true.
     */
    public Integer fileMaxSize;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * 8 bytes for the flags word and what lies outside the body, plus 4 when fileMaxSize is
     * written. For example, files true with fileMaxSize 1024 gives 12; otherwise the size is 8.
     */
    @Override
    public int getSize() {
        int fileMaxSizeSize = 0;
        if (this.files && this.fileMaxSize != null) {
            fileMaxSizeSize = 0 + 4;
        }
        return 8 + fileMaxSizeSize;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // fileMaxSize is only sent together with the files flag
        boolean writeFileMaxSize = this.files && this.fileMaxSize != null;
        // Bit values: contacts 1, messageUsers 2, messageChats 4, messageMegagroups 8,
        // messageChannels 16 (added on the next line), and 32 when fileMaxSize is present. For
        // example, contacts and messageChats with files true and fileMaxSize set give 1 | 4 | 32 =
        // 37.
        int flags = (this.contacts ? 1 : 0) | (writeFileMaxSize ? 32 : 0) | (this.messageUsers ? 2 : 0) | (this.messageChats ? 4 : 0) | (this.messageMegagroups ? 8 : 0);
        flags |= (this.messageChannels ? 16 : 0);
        stream.writeInt32(flags);
        if (writeFileMaxSize) {
            Serializer.writeInteger(this.fileMaxSize, stream);
        }
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Takeout) Serializer.parseBoxed(Takeout.factory, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InitTakeoutSession(contacts=");
        sb.append(this.contacts);
        sb.append(", messageUsers=");
        sb.append(this.messageUsers);
        sb.append(", messageChats=");
        sb.append(this.messageChats);
        sb.append(", messageMegagroups=");
        sb.append(this.messageMegagroups);
        sb.append(", messageChannels=");
        sb.append(this.messageChannels);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", fileMaxSize=");
        sb.append(this.fileMaxSize);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitTakeoutSession)) {
            return false;
        }
        InitTakeoutSession that = (InitTakeoutSession) other;
        if (this.contacts != that.contacts) {
            return false;
        }
        if (this.messageUsers != that.messageUsers) {
            return false;
        }
        if (this.messageChats != that.messageChats) {
            return false;
        }
        if (this.messageMegagroups != that.messageMegagroups) {
            return false;
        }
        if (this.messageChannels != that.messageChannels) {
            return false;
        }
        if (this.files != that.files) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileMaxSize, that.fileMaxSize)) {
            return false;
        }
        return true;
    }

    /**
     * Each boolean adds 1231 or 1237, as Boolean.hashCode does, in a 31-multiplier chain; a null
     * fileMaxSize counts as 0.
     */
    @Override
    public int hashCode() {
        int result = this.contacts ? 1231 : 1237;
        result = ((result * 31) + (this.messageUsers ? 1231 : 1237)) * 31;
        result = (((((result + (this.messageChats ? 1231 : 1237)) * 31) + (this.messageMegagroups ? 1231 : 1237)) * 31) + (this.messageChannels ? 1231 : 1237)) * 31;
        result = (result + (this.files ? 1231 : 1237)) * 31;
        int result2 = this.fileMaxSize != null ? this.fileMaxSize.hashCode() : 0;
        return result + result2;
    }
}
