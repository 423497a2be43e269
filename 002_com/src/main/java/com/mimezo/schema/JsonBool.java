/*
 * Wraps one TL object in value and encodes it by letting that object write itself as the body.
 * getSize adds four bytes to the wrapped object's size, equality and hashing defer to value, and
 * write passes the whole object to Serializer.writeObject.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class JsonBool implements NullType {
    public static final ConstructorHolderTwentyOne READER = new ConstructorHolderTwentyOne(11);
    /**
     * Must hold a TlObject before writeBody, getSize, equals or hashCode run: each of them
     * dereferences it, and the first two cast it.
     */
    public Object value;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.value).write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -952869270;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof JsonBool) {
            JsonBool jsonbool = (JsonBool) obj;
            if (this.value.equals(jsonbool.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendValueAndClose(new StringBuilder("JsonBool(value="), this.value, ')');
    }

    @Override
    public final int getSize() {
        // For example, a wrapped object of size 12 gives 16.
        return ((TlObject) this.value).getSize() + 4;
    }
}
