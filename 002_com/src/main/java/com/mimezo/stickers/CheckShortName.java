/*
 * Request message carrying a single string, written after its constructor id as a length-prefixed,
 * padded string. The reply is a boolean: its leading constructor id is matched against two ids
 * that map to the shared BoolTrue and BoolFalse singletons, and anything else throws. getSize
 * reproduces the string encoding arithmetic and adds four bytes for the id.
 */
package com.mimezo.stickers;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CheckShortName implements TlMethod {

    /**
     * hashCode dereferences this directly, so it must be set before hashing or writing.
     */
    public String shortName;
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(24);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.shortName);
    }

    @Override
    public final int getConstructorId() {
        return 676017721;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CheckShortName) {
                CheckShortName that = (CheckShortName) obj;
                return Intrinsics.areEqual(this.shortName, that.shortName);
            }
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each of the two recognised ids returns a singleton without consuming further bytes.
        int i = stream.readInt32(true);
        switch (i) {
            case -1720552011: {
                return BoolTrue.INSTANCE;
            }
            case -1132882121: {
                return BoolFalse.INSTANCE;
            }
            default: {
                throw new UnknownConstructorException(i, new int[0]);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.shortName.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("CheckShortName(shortName="), this.shortName, ')');
    }

    @Override
    public final int getSize() {
        int length;
        int padding;
        // length prefix: one byte for short strings, four otherwise
        length = Utf8Utils.utf8Length(this.shortName);
        // Example: a 3-byte name becomes 4 with its prefix and needs no padding, so the method
        // returns 4 + 0 + 4 = 8.
        if (length < 254) {
            ++length;
        } else {
            // At 254 bytes or more the prefix grows to four bytes: a 254-byte name gives 258,
            // remainder 2, padding 2, total 264.
            length += 4;
        }

        // pad to a multiple of four bytes
        int remainder = length & 3;
        if (remainder != 0) {
            padding = 4 - remainder;
        } else {
            padding = 0;
        }

        // The final 4 is the constructor id written ahead of the string.
        return length + padding + 4;
    }
}
