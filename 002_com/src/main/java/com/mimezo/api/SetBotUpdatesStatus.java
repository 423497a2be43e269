/*
 * Reports a pending-updates count and a message string, and parses a boolean reply. writeBody
 * writes the int before the string. getSize adds the int's 4 bytes to the string's padded length
 * plus the 4 bytes reported beyond the body. The reply's leading id selects the shared BoolTrue or
 * BoolFalse instance.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SetBotUpdatesStatus implements TlMethod {

    public static final SchemaFactory constructorId = new SchemaFactory(26);
    public int pendingUpdatesCount;
    public String message;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject trueBool;
        // Only the two boolean ids are accepted; any other value throws
        // UnknownConstructorException carrying an empty array.
        int typeId = stream.readInt32(true);
        if (typeId == -1720552011) {
            trueBool = BoolTrue.INSTANCE;
        } else if (typeId == -1132882121) {
            trueBool = BoolFalse.INSTANCE;
        } else {
            throw new UnknownConstructorException(typeId, new int[0]);
        }
        return trueBool;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // TL string: length prefix, bytes and padding to a multiple of 4
        int byteCount = Utf8Utils.utf8Length(this.message);
        // For the message "ok", 2 bytes become 3 with the one-byte prefix, pad to 4, and with the
        // 8 give 12. At 254 bytes or more, the prefix is 4 bytes instead.
        if (byteCount < 254) {
            byteCount++;
        } else {
            byteCount += 4;
        }
        int i2 = byteCount & 3;
        return byteCount + (i2 == 0 ? 0 : 4 - i2) + 8;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The count goes first, matching the 8 fixed bytes that getSize adds alongside the string.
        stream.writeInt32(this.pendingUpdatesCount);
        stream.writeString(this.message);
    }

    @Override
    public int getConstructorId() {
        return -333262899;
    }

    @Override
    public int hashCode() {
        // Mixes the count and the message, the two fields that equals compares.
        return this.message.hashCode() + (this.pendingUpdatesCount * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetBotUpdatesStatus)
                && this.pendingUpdatesCount == ((SetBotUpdatesStatus) obj).pendingUpdatesCount
                && Intrinsics.areEqual(this.message, ((SetBotUpdatesStatus) obj).message);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SetBotUpdatesStatus(pendingUpdatesCount=");
        sb.append(this.pendingUpdatesCount);
        sb.append(", message=");
        return Serializer.appendAndClose(sb, this.message, ')');
    }
}
