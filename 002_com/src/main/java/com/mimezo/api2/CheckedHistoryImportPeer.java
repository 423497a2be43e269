/*
 * Holds a single text value, confirmText, and serializes it as a TL object. writeBody emits just
 * the string, while write hands the whole object to Serializer, and getSize predicts the byte
 * count of that output including the constructor id. Equality and hashing depend on the text
 * alone.
 */
package com.mimezo.api2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;

public final class CheckedHistoryImportPeer implements TlSerializable, TlObject {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(17);
    public String confirmText;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(confirmText);
    }

    @Override
    public final int getConstructorId() {
        return -1571952873;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckedHistoryImportPeer)) {
            return false;
        }
        return Intrinsics.areEqual(confirmText, ((CheckedHistoryImportPeer) other).confirmText);
    }

    @Override
    public final int hashCode() {
        return confirmText.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.finishWithString(new StringBuilder("CheckedHistoryImportPeer(confirmText="), confirmText, ')');
    }

    @Override
    public final int getSize() {
        // length prefix (1 or 4 bytes) plus the bytes, padded to 4, plus the constructor id
        int iUtf8Length = Utf8Utils.utf8Length(confirmText);
        // Strings shorter than 254 bytes take a one-byte length prefix and longer ones take four.
        // For a 10-byte string, i is 11 and i & 3 is 3, so 1 padding byte plus the 4-byte id gives
        // 16. For a 300-byte string, i is 304 with no padding, giving 308.
        int i = iUtf8Length < 254 ? iUtf8Length + 1 : iUtf8Length + 4;
        int i2 = i & 3;
        return i + (i2 == 0 ? 0 : 4 - i2) + 4;
    }
}
