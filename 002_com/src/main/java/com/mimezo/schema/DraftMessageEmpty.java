/*
 * Encodes an optional date behind a flags word whose bit 0 tells whether the date follows.
 * writeBody derives the flags from the field, so no separate flags value is stored. getSize
 * follows the same rule.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class DraftMessageEmpty implements BotCommandScope, DraftMessageType {
    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(3);
    /**
     * Null means no date, and in that case the date contributes no bytes.
     */
    public Integer date;

    public DraftMessageEmpty(Integer date) {
        this.date = date;
    }

    @Override
    public int getConstructorId() {
        return 453805082;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 1 is set only when a date is present; a reader depends on this bit to know whether a
        // date follows.
        int flags = this.date != null ? 1 : 0;
        stream.writeInt32(flags);
        if ((flags & 1) != 0) {
            Serializer.writeInt(this.date, stream);
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DraftMessageEmpty) && Intrinsics.areEqual(this.date, ((DraftMessageEmpty) obj).date);
    }

    public int hashCode() {
        Integer num = this.date;
        return num == null ? 0 : num.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "DraftMessageEmpty(date=" + this.date + ")";
    }

    @Override
    public int getSize() {
        int partialItemSize;
        if (this.date == null) {
            partialItemSize = 0;
        } else {
            partialItemSize = 4;
        }
        // 8 covers the constructor id and the flags word; a set date adds 4, giving 12.
        return 0 + partialItemSize + 8;
    }
}
