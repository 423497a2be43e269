/*
 * Bot inline message holding text with optional entities and reply markup. writeBody emits a flags
 * word, the message string, and then the entity vector and reply markup only when their flag bits
 * are set. getSize computes the byte count of that same layout, so the two must change together. A
 * null entities list or null replyMarkup is what clears its flag, while noWebpage sets bit 0
 * directly.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class BotInlineMessageText implements ActionBase, BotInlineMessage {
    public static final ObjectCodec cache = new ObjectCodec(16);
    public boolean noWebpage;
    public String message;
    public ArrayList entities;
    public TypedObject replyMarkup;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        TlObject tlObject = this.replyMarkup;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // noWebpage maps straight to bit 0, so a true value plus a non-null entities list gives
        // flags 1 | 2 = 3.
        int i = this.noWebpage ? 1 : 0;
        ArrayList arrayList = this.entities;
        boolean hasEntities = arrayList != null;
        boolean hasReplyMarkup = tlObject != null;
        // flags: bit 0 noWebpage, bit 1 entities, bit 2 replyMarkup
        stream.writeInt32((hasReplyMarkup ? 4 : 0) | (hasEntities ? 2 : 0) | i);
        stream.writeString(this.message);
        if (hasEntities) {
            // Entities go out as a vector: Serializer writes the header for this list and returns
            // an iterator, and each element is then written as a full object.
            Iterator it = Serializer.writeVectorHeader(arrayList, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
        if (hasReplyMarkup) {
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1937807902;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotInlineMessageText)) {
            return false;
        }
        BotInlineMessageText botInlineMessageText = (BotInlineMessageText) obj;
        if (this.noWebpage != botInlineMessageText.noWebpage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, botInlineMessageText.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, botInlineMessageText.entities)) {
            return false;
        }
        return Intrinsics.areEqual(this.replyMarkup, botInlineMessageText.replyMarkup);
    }

    @Override
    public final int hashCode() {
        // Mixes noWebpage (1231 or 1237, as Boolean.hashCode), message via combineHash, then
        // entities and replyMarkup, with each null field adding 0.
        int hashCode = (this.entities == null ? 0 : this.entities.hashCode()) + Serializer.combineHash((this.noWebpage ? 1231 : 1237) * 31, 31, this.message);
        TypedObject typedObject = this.replyMarkup;
        return (typedObject != null ? typedObject.hashCode() : 0) + (hashCode * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "BotInlineMessageText(noWebpage=" + this.noWebpage + ", message=" + this.message + ", entities=" + this.entities + ", replyMarkup=" + this.replyMarkup + ")";
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = this.entities;
        int i = 0;
        int vectorSize;
        if (arrayList == null) {
            vectorSize = 0;
        } else {
            // vector constructor id and element count
            vectorSize = 8;
            // Each entity adds its own getSize to the vector's 8 header bytes.
            for (TlObject item : (Iterable<TlObject>) arrayList) {
                vectorSize += item.getSize();
            }
        }
        TlObject tlObject = this.replyMarkup;
        // The fixed 8 are this object's constructor id and flags word; replyMarkup adds its size
        // only when present.
        int alignLength = vectorSize + (tlObject == null ? 0 : tlObject.getSize()) + 8;
        // string: length prefix, then padding to 4 bytes
        int utf8Length = Utf8Utils.utf8Length(this.message);
        // Example: message "hi" is 2 UTF-8 bytes, one prefix byte makes 3, and 1 padding byte
        // makes 4; with no entities or markup the total is 8 + 4 = 12.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int i2 = utf8Length & 3;
        if (i2 != 0) {
            i = 4 - i2;
        }
        return alignLength + i + utf8Length;
    }
}
