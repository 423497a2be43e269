/*
 * Describes a reply keyboard: rows of buttons, an optional placeholder and four boolean options.
 * writeBody packs the booleans and the placeholder's presence into one flags word, then writes the
 * rows vector and, last, the placeholder if set. getSize must count the same pieces, sizing the
 * string from its UTF-8 length. Equality and hashing cover all six fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReplyKeyboardMarkup implements TypedObject {
    public static final ObjectFactory2 TYPE_INFO = new ObjectFactory2(28);
    public boolean persistent;
    public String placeholder;
    public boolean resize;
    /**
     * Must be non-null when writing or sizing, because getSize calls rows.iterator() directly and
     * would throw NullPointerException.
     */
    public ArrayList rows;
    public boolean selective;
    public boolean singleUse;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        boolean resize = this.resize;
        boolean singleUse = this.singleUse;
        boolean selective = this.selective;
        boolean persistent = this.persistent;
        boolean hasPlaceholder = this.placeholder != null;
        // Bits: resize 1, singleUse 2, selective 4, placeholder present 8, persistent 16. Example:
        // resize with a placeholder gives 1|8 = 9. A reader expects the trailing string only when
        // bit 8 is set, so this bit and the write below must stay in step.
        tlStream.writeInt32((resize ? 1 : 0) | (singleUse ? 2 : 0) | (selective ? 4 : 0) | (persistent ? 16 : 0) | (hasPlaceholder ? 8 : 0));
        // Each row is written as a full object through its own write method, so its size must come
        // from that row's getSize.
        Iterator it = Serializer.writeVectorHeader(tlStream, 481674261, this.rows);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
        // The placeholder is written last, and only when bit 8 was set in the flags word above.
        if (hasPlaceholder) {
            String str = this.placeholder;
            Intrinsics.checkNotNull(str);
            tlStream.writeString(str);
        }
    }

    @Override
    public int getConstructorId() {
        return -2049074735;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ReplyKeyboardMarkup(resize=");
        sb.append(this.resize);
        sb.append(", singleUse=");
        sb.append(this.singleUse);
        sb.append(", selective=");
        sb.append(this.selective);
        sb.append(", persistent=");
        sb.append(this.persistent);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", placeholder=");
        return Serializer.finishString(sb, this.placeholder, ')');
    }

    @Override
    public int getSize() {
        String str = this.placeholder;
        int w = 0;
        if (str != null) {
            // encoded string: length prefix plus data, padded to 4 bytes
            int length = Utf8Utils.utf8Length(str);
            // Example: "Hi" is 2 UTF-8 bytes, 3 with its prefix, then padded to 4; a 300-byte
            // string becomes 304 with no padding.
            length = length < 254 ? length + 1 : length + 4;
            w = length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        }
        // 8 covers the constructor id and the flags word.
        w += 8;
        // 8 bytes of vector header come before the rows' own sizes, so an empty list still costs
        // these 8.
        int rowsSize = 8;
        Iterator it = this.rows.iterator();
        while (it.hasNext()) {
            rowsSize += ((TlObject) it.next()).getSize();
        }
        return w + rowsSize;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyKeyboardMarkup)) {
            return false;
        }
        ReplyKeyboardMarkup replyKeyboardMarkup = (ReplyKeyboardMarkup) obj;
        return this.resize == replyKeyboardMarkup.resize && this.singleUse == replyKeyboardMarkup.singleUse && this.selective == replyKeyboardMarkup.selective && this.persistent == replyKeyboardMarkup.persistent && Intrinsics.areEqual(this.rows, replyKeyboardMarkup.rows) && Intrinsics.areEqual(this.placeholder, replyKeyboardMarkup.placeholder);
    }

    public int hashCode() {
        // The booleans are chained with the usual 31 multiplier before rows is folded in. The
        // placeholder is added last, with null counting as 0.
        int hash = com.mimezo.schema.ToStringAndHash.addHash(this.rows, ((((((Boolean.hashCode(this.resize) * 31) + Boolean.hashCode(this.singleUse)) * 31) + Boolean.hashCode(this.selective)) * 31) + Boolean.hashCode(this.persistent)) * 31, 31);
        String str = this.placeholder;
        return hash + (str == null ? 0 : str.hashCode());
    }
}
