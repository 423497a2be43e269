/*
 * Request sending message text with an optional entity list, whose reply is read through
 * TlFactory.MESSAGE_MEDIA. Only one flag bit is used, value 8 when entities is non-null, so the
 * flags int is either 8 or 0. writeBody writes the flags, the text, then the entities when
 * present. getSize adds up the same parts.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetWebPagePreview
implements TlMethod {
    public static final TlObjectFactory DESCRIPTOR = new TlObjectFactory(17);
    /**
     * The text has no flag bit of its own and is always written after the flags.
     */
    public String message;
    public ArrayList entities;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        ArrayList entities = this.entities;
        boolean hasEntities = entities != null;
        // A null list clears bit 8; an empty but non-null list still sets it and is written with
        // no elements.
        tlStream.writeInt32(hasEntities ? 8 : 0);
        tlStream.writeString(this.message);
        if (hasEntities) {
            // iterateVector yields the entities in list order, each written as its own object;
            // every entry must be a TlObject.
            Iterator iterator = Serializer.iterateVector(entities, tlStream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(tlStream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return -1956073268;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetWebPagePreview)) {
            return false;
        }
        GetWebPagePreview other = (GetWebPagePreview) object;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, other.entities)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The result type is whatever the MESSAGE_MEDIA factory builds from the reply's
        // constructor id.
        return (TlObject)Serializer.readObject(TlFactory.MESSAGE_MEDIA, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode() * 31 + (this.entities == null ? 0 : this.entities.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetWebPagePreview(message=").append(this.message).append(", entities=");
        return ToStringAndHash.appendList(stringBuilder, this.entities, ')');
    }

    @Override
    public final int getSize() {
        ArrayList entities = this.entities;
        int entitiesSize;
        if (entities == null) {
            entitiesSize = 0;
        } else {
            // 8 bytes before the elements plus each element's own size.
            entitiesSize = 8;
            for (Object entity : entities) {
                entitiesSize += ((TlObject) entity).getSize();
            }
        }
        // 8 more bytes for the constructor id and the flags int.
        int size = 8 + entitiesSize;
        String message = this.message;
        int messageSize = 0;
        if (message != null) {
            // length prefix (1 byte below 254, else 4) plus padding to a multiple of 4
            int length = Utf8Utils.utf8Length(message);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                messageSize = 4 - remainder;
            }
            // Example: 3 bytes of text become 4 with the prefix, already aligned, so 4; 4 bytes
            // become 5 and pad to 8.
            messageSize += length;
        }
        return size + messageSize;
    }
}
