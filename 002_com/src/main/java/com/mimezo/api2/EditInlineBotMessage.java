/*
 * Request to edit a message identified by messageId, where text, media, reply markup and an entity
 * list are each optional and announced by bits in a leading flags int. writeBody derives the flags
 * from which fields are non-null, plus noWebpage, then writes only the present fields in a fixed
 * order. getSize mirrors this by counting absent fields as zero. parseResponse accepts only two
 * reply constructors, mapped to BoolTrue or BoolFalse, and throws UnknownConstructorException for
 * any other. equals and hashCode count a null optional field as different from a set one.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.ObjectBaseC;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TypedObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class EditInlineBotMessage implements TlMethod {
    public static final PacketFactory DESCRIPTOR = new PacketFactory(12);
    public boolean noWebpage;
    public ObjectBaseC messageId;
    public String message;
    public InputMedia3 media;
    public TypedObject replyMarkup;
    /**
     * Elements are written and sized as TlObject, so every entry must be one; null omits the
     * field, while an empty list still sets its flag bit and is written with no elements.
     */
    public ArrayList entities;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Fields are read once into locals so the flag computation and the later writes see the
        // same values.
        ArrayList entities = this.entities;
        TlObject replyMarkup = this.replyMarkup;
        TlObject media = this.media;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean noWebpage = this.noWebpage;
        String message = this.message;
        boolean hasMessage = message != null;
        boolean hasMedia = media != null;
        boolean hasReplyMarkup = replyMarkup != null;
        boolean hasEntities = entities != null;
        // Bit values: noWebpage 2, replyMarkup 4, entities 8, message 2048, media 16384. Example:
        // noWebpage true with only message set gives 2 | 2048 = 2050.
        int flags = (noWebpage ? 2 : 0) | (hasMessage ? 2048 : 0) | (hasMedia ? 16384 : 0) | (hasReplyMarkup ? 4 : 0) | (hasEntities ? 8 : 0);
        stream.writeInt32(flags);
        // messageId has no flag bit and is always written, so it must be set before writing.
        this.messageId.write(stream);
        if (hasMessage) {
            Intrinsics.checkNotNull(message);
            stream.writeString(message);
        }
        if (hasMedia) {
            Intrinsics.checkNotNull(media);
            media.write(stream);
        }
        if (hasReplyMarkup) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(stream);
        }
        if (hasEntities) {
            // iterateVector gets the list, the stream and the constant, and yields the elements,
            // each written in list order; getSize counts 8 bytes for what precedes them.
            Iterator iterator = Serializer.iterateVector(entities, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return -2091549254;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditInlineBotMessage)) {
            return false;
        }
        EditInlineBotMessage other = (EditInlineBotMessage) object;
        if (this.noWebpage != other.noWebpage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, other.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyMarkup, other.replyMarkup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, other.entities)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Only the leading constructor id of the reply is read; each accepted value maps to a
        // shared boolean singleton, so no further bytes are consumed.
        int constructorId = nativeByteBuffer.readInt32(true);
        if (constructorId != -1720552011) {
            if (constructorId != -1132882121) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; absent optional
        // fields add 0 before the next multiply by 31.
        int result = (this.noWebpage ? 1231 : 1237) * 31;
        result = (this.messageId.hashCode() + result) * 31;
        String message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        InputMedia3 media = this.media;
        result = (result + (media == null ? 0 : media.hashCode())) * 31;
        TypedObject replyMarkup = this.replyMarkup;
        result = (result + (replyMarkup == null ? 0 : replyMarkup.hashCode())) * 31;
        ArrayList entities = this.entities;
        return result + (entities != null ? entities.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize((TlObject)this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EditInlineBotMessage(noWebpage=").append(this.noWebpage).append(", id=").append(this.messageId).append(", message=").append(this.message).append(", media=").append(this.media).append(", replyMarkup=").append(this.replyMarkup).append(", entities=");
        return ToStringAndHash.appendList(stringBuilder, this.entities, ')');
    }

    @Override
    public final int getSize() {
        TlObject replyMarkup = this.replyMarkup;
        // These 8 bytes are the constructor id and the flags int; replyMarkup adds nothing when
        // absent.
        int size = (replyMarkup != null ? replyMarkup.getSize() : 0) + 8;
        ArrayList entities = this.entities;
        // A present list costs 8 bytes plus each element's own size, so an empty list costs 8 and
        // a null one 0.
        int entitiesSize = 8;
        if (entities == null) {
            entitiesSize = 0;
        } else {
            for (Object entity : entities) {
                entitiesSize += ((TlObject) entity).getSize();
            }
        }
        size += entitiesSize;
        String message = this.message;
        int messageSize;
        if (message == null) {
            messageSize = 0;
        } else {
            // length prefix (1 byte below 254, else 4) plus padding to a multiple of 4
            int length = Utf8Utils.utf8Length(message);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // Example: a 5-byte message becomes 6 with the prefix, remainder 2, so 8 bytes; a
            // 300-byte one becomes 304, already aligned.
            messageSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += messageSize;
        TlObject media = this.media;
        size += media != null ? media.getSize() : 0;
        // messageId is added last and, unlike the optional fields, with no null check.
        return this.messageId.getSize() + size;
    }
}
