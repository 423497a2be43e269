/*
 * Carries one int count, written as a single int32 after the constructor id; equality and hashing
 * depend on that int alone.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class ChatOnlines implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(25);
    public int onlines;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The count is the entire body.
        stream.writeInt32(this.onlines);
    }

    @Override
    public final int getConstructorId() {
        return -264117680;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ChatOnlines)) {
            return false;
        }

        return this.onlines == ((ChatOnlines) other).onlines;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, so equal counts always hash alike.
        return this.onlines;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatOnlines(onlines=");
        return ToStringHelper.appendInt(sb, this.onlines, ')');
    }

    @Override
    public final int getSize() {
        // 4-byte constructor id plus the 4-byte int.
        return 8;
    }
}
