/*
 * Sends a single maxId integer and decodes the reply as a list of ReceivedNotifyMessage items.
 * parseResponse reads a header id and refuses any value other than 0x1CB5C415 by throwing
 * UnknownConstructorException with an empty array. It then reads a count and that many items into
 * an ObjectList. The class declares no constructor, so maxId is 0 until the public field is set.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.schema.ReceivedNotifyMessage;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedMessages implements TlMethod {
    public static final ReaderFactory TYPE_INFO = new ReaderFactory(13);

    public int maxId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.maxId);
    }

    @Override
    public final int hashCode() {
        return this.maxId;
    }

    @Override
    public final int getSize() {
        // 4 bytes for maxId plus the same 4-byte overhead that HideChatJoinRequest and SendMedia
        // include in their sizes.
        return 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivedMessages)) return false;
        ReceivedMessages other = (ReceivedMessages)o;
        if (this.maxId != other.maxId) return false;
        return true;
    }

    @Override
    public final int getConstructorId() {
        return 0x05A954C0;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int defaultValue = ObjectList.defaultValue;
        int constructorId = stream.readInt32(true);
        // the response must be a vector
        if (constructorId != 0x1CB5C415) throw new UnknownConstructorException(constructorId, new int[0]);
        constructorId = stream.readInt32(true);
        // The second int is reused as the item count and passed to ObjectList. The loop runs only
        // when the count is positive, so a count of 0 or below returns an empty list, while a
        // count of 3 makes three Serializer.readItem calls.
        ObjectList objectList = new ObjectList(constructorId);
        if (constructorId > 0) {
            int index = 0;
            do {
                objectList.add((ReceivedNotifyMessage) Serializer.readItem(ReceivedNotifyMessage.CREATOR, stream));
                index++;
            } while (index < constructorId);
        }
        return objectList;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntEnd(new StringBuilder("ReceivedMessages(maxId="), this.maxId, ')');
    }
}
