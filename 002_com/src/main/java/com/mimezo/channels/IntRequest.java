/*
 * Wraps a single int32. writeBody writes it bare, and equals and hashCode depend only on that
 * number. The body never changes length, so getSize is a constant.
 */
package com.mimezo.channels;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code -2092831552}: one int32 value, as TlObjectFactory kind 13 reads it.
 */
public final class IntRequest implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(13);
    public int value;

    @Override
    public int getConstructorId() {
        return -2092831552;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntRequest)) {
            return false;
        }
        IntRequest other = (IntRequest) o;
        // Two requests are equal exactly when their values match. Object identity plays no part
        // beyond the shortcut above.
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, so equal values always hash alike.
        return this.value;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "IntRequest(" + "value=" + this.value + ')';
    }

    @Override
    public int getSize() {
        // 8 = 4-byte constructor id + 4-byte int32.
        return 8;
    }
}
