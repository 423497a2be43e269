/*
 * A TL request that names a custom method and passes JSON params, with the reply parsed as a
 * DataJSON. writeBody writes the name as a TL string and then the params, and getSize sums the
 * same parts.
 */
package com.mimezo.botapi;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * TL method that sends a named custom method with params. The reply is read as a DataJSON.
 */
public final class SendCustomRequest implements TlMethod {
    final public static TlObjectFactory constructor = new TlObjectFactory(20);
    public String customMethod;
    public DataJSON params;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The method name goes first and then the params. getSize counts them in this order.
        stream.writeString(this.customMethod);
        Serializer.writeObject(this.params, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1440257555;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SendCustomRequest)) return false;

        final SendCustomRequest obj = (SendCustomRequest) o;
        if (!Intrinsics.areEqual(this.customMethod, obj.customMethod)) return false;
        if (!Intrinsics.areEqual(this.params, obj.params)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Parsing is left to DataJSON.FACTORY. This method checks no constructor id itself.
        return (DataJSON) Serializer.readObject(DataJSON.FACTORY, stream);
    }

    @Override
    public final int hashCode() {
        // Only params.data is hashed, so params and customMethod must both be non-null, while
        // equals accepts nulls.
        return this.params.data.hashCode() + this.customMethod.hashCode() * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "SendCustomRequest(customMethod=" + this.customMethod + ", params=" + this.params + ")";
    }

    @Override
    public final int getSize() {
        int length = Utf8Utils.utf8Length(this.customMethod);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // Strings are padded to a multiple of 4 bytes
        final int remainder = length & 3;
        // The trailing 4 is the constructor id. Example: "ping" is 4 bytes, becomes 5 with the
        // prefix, and 3 bytes of padding make 8, so the result is 12.
        final int size = length + (remainder == 0 ? 0 : 4 - remainder) + 4;
        // params must be non-null here, and its own getSize supplies its share of the total.
        return this.params.getSize() + size;
    }
}
