/*
 * Immutable update describing a service notification. The constructor fixes all six fields and
 * rejects a null media. writeBody writes a flags word for popup and inboxDate presence, then the
 * optional date, two strings, the media object and the entity vector. getSize follows the same
 * layout, using padded string lengths, and equality and hashCode cover every field.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateServiceNotification implements Update2 {
    public static final ObjectDeserializer CONSTRUCTOR = new ObjectDeserializer(26);
    public final MessageTypeMarker media;
    public final String message;
    /**
     * Raw list. writeBody and getSize treat each element as a TlObject, and hashCode and getSize
     * need it non-null.
     */
    public final ArrayList entities;
    public final boolean popup;
    /**
     * A null value means absent; it clears flag bit 1 and the date is omitted.
     */
    public final Integer inboxDate;
    public final String type;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateServiceNotification)) {
            return false;
        }
        UpdateServiceNotification updateServiceNotification = (UpdateServiceNotification) other;
        if (this.popup != updateServiceNotification.popup) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inboxDate, updateServiceNotification.inboxDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, updateServiceNotification.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, updateServiceNotification.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, updateServiceNotification.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, updateServiceNotification.entities)) {
            return false;
        }
        return true;
    }

    /**
     * 1231 and 1237 are the values Boolean.hashCode uses for true and false. The remaining fields
     * are folded in with the multiplier 31 through Serializer.hashWith.
     */
    @Override
    public int hashCode() {
        int i3 = (this.popup ? 1231 : 1237) * 31;
        Integer num = this.inboxDate;
        int hashCode = Serializer.hashWith(
                Serializer.hashWith((i3 + (num == null ? 0 : num.hashCode())) * 31, 31, this.type), 31, this.message);
        int i4 = (this.media.hashCode() + hashCode) * 31;
        return this.entities.hashCode() + i4;
    }

    public UpdateServiceNotification(boolean popup, Integer inboxDate, String type, String message, MessageTypeMarker media, ArrayList entities) {
        // Only media is checked here; the other references are stored as given.
        Intrinsics.checkNotNullParameter(media, "media");
        this.popup = popup;
        this.inboxDate = inboxDate;
        this.type = type;
        this.message = message;
        this.media = media;
        this.entities = entities;
    }

    public final boolean getPopup() {
        return this.popup;
    }

    public final Integer getInboxDate() {
        return this.inboxDate;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int i = 0;
        Integer num = this.inboxDate;
        // For example, popup true with a date gives flags 1 | 2 = 3, while popup false without one
        // gives 0.
        if (num != null) {
            i = 2;
        }
        // flags: bit 0 popup, bit 1 inboxDate present
        stream.writeInt32((this.popup ? 1 : 0) | i);
        if (num != null) {
            Serializer.writeInteger(num, stream);
        }
        stream.writeString(this.type);
        stream.writeString(this.message);
        this.media.write(stream);
        // startVector takes the stream, an id and the list, and returns the iterator used to write
        // each entity in order.
        Iterator it = Serializer.startVector(stream, 481674261, this.entities);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return -337352679;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        Integer num = this.inboxDate;
        // entitiesSize seeds the vector part with 8 bytes; size seeds the flags part with 8, plus
        // 4 for a present inboxDate.
        int entitiesSize = 8;
        int size = (num == null ? 0 : 4) + 8;
        // strings carry a 1- or 4-byte length prefix and are padded to a multiple of 4
        int typeLength = Utf8Utils.utf8Length(this.type);
        // For example, a 5-byte type becomes 6 with its prefix and pads by 2 to 8, while a
        // 300-byte type becomes 304, which is already aligned.
        if (typeLength < 254) {
            typeLength++;
        } else {
            typeLength += 4;
        }
        int i2 = typeLength & 3;
        size += typeLength + (i2 == 0 ? 0 : 4 - i2);
        int messageLength = Utf8Utils.utf8Length(this.message);
        if (messageLength < 254) {
            messageLength++;
        } else {
            messageLength += 4;
        }
        int i5 = messageLength & 3;
        size += messageLength + (i5 == 0 ? 0 : 4 - i5);
        MessageTypeMarker media = this.media;
        // A null media is counted as 0 here, though the constructor does not accept one.
        size += media != null ? media.getSize() : 0;
        for (TlObject entity : (ArrayList<TlObject>) this.entities) {
            entitiesSize += entity.getSize();
        }
        // For example, a 5-byte type, a 3-byte message, a 12-byte media and no entities give 8 + 8
        // + 4 + 12 + 8 = 40.
        return size + entitiesSize;
    }

    @Override
    public String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("UpdateServiceNotification(popup=").append(this.popup)
                .append(", inboxDate=").append(this.inboxDate).append(", type=").append(this.type)
                .append(", message=").append(this.message).append(", media=").append(this.media)
                .append(", entities="), this.entities, ')');
    }
}
