/*
 * Empty web-page placeholder carrying only a 64-bit id, written as a single long. equals and
 * hashCode use that id alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class WebPageEmpty implements UpdateType {
    public static final WebPageFactory CONSTRUCTOR = new WebPageFactory(4);

    public long id;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
    }

    @Override
    public int getConstructorId() {
        return -350980120;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebPageEmpty)) {
            return false;
        }
        WebPageEmpty that = (WebPageEmpty) other;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int as Long.hashCode does, XORing the upper and lower halves.
        return (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WebPageEmpty(id=");
        return ToStringAndHash.appendLong(sb, this.id, ')');
    }

    @Override
    public int getSize() {
        // Always 12: the 8-byte id plus 4 bytes.
        return 12;
    }
}
