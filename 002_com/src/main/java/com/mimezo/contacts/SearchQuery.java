/*
 * Writes a single search string as the whole body. getSize counts 4 bytes on top of the padded
 * string size that stringSize works out.
 */
package com.mimezo.contacts;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Constructor {@code 318789512}: one query string, as ObjectCodec kind 15 reads it.
 */
public final class SearchQuery implements TlSerializable, TlObject {
    public static final ObjectCodec FACTORY = new ObjectCodec(15);
    public String query;

    public SearchQuery(String query) {
        this.query = query;
    }

    @Override
    public int getConstructorId() {
        return 318789512;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.query);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchQuery)) {
            return false;
        }
        SearchQuery other = (SearchQuery) o;
        return Objects.equals(this.query, other.query);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.query);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "SearchQuery(query=" + this.query + ')';
    }

    @Override
    public int getSize() {
        return 4 + stringSize(this.query);
    }

    /** A TL string: length prefix, bytes and padding to a multiple of 4. */
    private static int stringSize(String value) {
        // The count from Utf8Utils.utf8Length is the base that the length prefix and the padding
        // are added to.
        int length = Utf8Utils.utf8Length(value);
        // Under 254 bytes the length prefix takes 1 byte; from 254 on it takes 4.
        length += length < 254 ? 1 : 4;
        int remainder = length & 3;
        // Rounds up to a multiple of 4. A 5-byte query gives 5 + 1 = 6, remainder 2, so 8. A
        // 300-byte query gives 304, remainder 0, so it stays 304.
        return length + (remainder == 0 ? 0 : 4 - remainder);
    }
}
