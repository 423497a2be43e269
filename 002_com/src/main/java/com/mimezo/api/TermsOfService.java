/*
 * Holds a terms-of-service record and writes it field by field in writeBody, with a flags word
 * first that says which optional parts follow. getSize adds up the same parts, including each
 * entity's own size, so its count matches what writeBody writes. equals, hashCode and toString
 * cover all five fields.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Constructor {@code 2013922064}: the terms of service, in the layout SchemaFactory's default kind
 * reads: flags (bit 0 flag, bit 1 count present), the JSON id, the text, the entities vector, then
 * the optional count.
 */
public final class TermsOfService implements TlSerializable, TlObject {
    public static final SchemaFactory FACTORY = new SchemaFactory(29);

    /**
     * Carried only as bit 0 of the flags word; nothing else is written for it.
     */
    public boolean flag;

    public DataJSON data;

    public String text;

    public ArrayList entities;

    /**
     * Null means absent: bit 1 is clear, and no trailing int is written or counted.
     */
    public Integer count;

    @Override
    public int getConstructorId() {
        return 2013922064;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Example: flag true and count 7 give flags 3, with 7 written last. Flag false and no
        // count give flags 0, with nothing after the entities.
        stream.writeInt32((this.flag ? 1 : 0) | (this.count != null ? 2 : 0));
        Serializer.writeObject(this.data, stream);
        stream.writeString(this.text);
        // writeVector receives that number and the list and returns an iterator over the elements.
        // Each element is then cast to TlObject and writes itself in list order.
        Iterator voc = Serializer.writeVector(stream, 481674261, this.entities);
        while (voc.hasNext()) {
            ((TlObject) voc.next()).write(stream);
        }
        if (this.count != null) {
            stream.writeInt32(this.count);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TermsOfService)) {
            return false;
        }
        TermsOfService other = (TermsOfService) o;
        return this.flag == other.flag && Intrinsics.areEqual(this.data, other.data)
                && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.entities, other.entities)
                && Intrinsics.areEqual(this.count, other.count);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (this.flag ? 1231 : 1237) * 31 + this.data.hashCode();
        result = (result * 31 + this.text.hashCode()) * 31 + this.entities.hashCode();
        return result * 31 + (this.count == null ? 0 : this.count.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithObject(new StringBuilder("TermsOfService(flag=").append(this.flag)
                .append(", data=").append(this.data).append(", text=").append(this.text)
                .append(", entities=").append(this.entities).append(", count="), this.count, ')');
    }

    @Override
    public int getSize() {
        // constructor id and flags, then the JSON id
        int size = 8 + this.data.getSize();
        // length prefix plus padding to a multiple of four bytes
        int length = Utf8Utils.utf8Length(this.text);
        length += length < 254 ? 1 : 4;
        int remainder = length & 3;
        // Example: the text "hi" is 2 bytes, 3 with its prefix, and padded to 4.
        size += length + (remainder == 0 ? 0 : 4 - remainder);
        // vector id and element count
        size += 8;
        for (Object entity : this.entities) {
            size += ((TlObject) entity).getSize();
        }
        // Adds four more bytes only when count is present, which matches the conditional write.
        return size + (this.count == null ? 0 : 4);
    }
}
