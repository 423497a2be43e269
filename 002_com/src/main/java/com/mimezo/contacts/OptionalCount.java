/*
 * Writes an int that may be absent, guarded by a flags word, followed by a count that is written
 * every time. getSize follows the same two cases as writeBody.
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
 * Constructor {@code -1346919762}: a flags word, an int present when bit 0 is set, then a count, as ObjectCodec kind 18 reads it.
 */
public final class OptionalCount implements TlSerializable, TlObject {
    public static final ObjectCodec FACTORY = new ObjectCodec(18);
    public int count;
    /**
     * A null value means absent: it clears the flag and leaves the value out of the body.
     */
    public Integer value;

    public OptionalCount(int count, Integer value) {
        this.count = count;
        this.value = value;
    }

    @Override
    public int getConstructorId() {
        return -1346919762;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flags word is exactly 1 or 0, and no other bits are ever set.
        stream.writeInt32(this.value != null ? 1 : 0);
        if (this.value != null) {
            stream.writeInt32(this.value);
        }
        stream.writeInt32(this.count);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptionalCount)) {
            return false;
        }
        OptionalCount other = (OptionalCount) o;
        // count is boxed here for Objects.equals. Two null values count as equal.
        return Objects.equals(this.count, other.count) && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.count, this.value);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "OptionalCount(count=" + this.count + ", value=" + this.value + ')';
    }

    @Override
    public int getSize() {
        // The body is the flags word and the count (8 bytes), plus 4 extra, plus 4 more when there
        // is a value. A null value gives 12 and a value of 7 gives 16.
        return 12 + (this.value != null ? 4 : 0);
    }
}
