/*
 * Request carrying a list of phone strings, encoded as one vector of strings. writeBody writes
 * each phone with stream.writeString after the vector header from Serializer.beginVector, and
 * getSize must match those bytes. parseResponse reads the reply's leading int32 and maps it to
 * BoolTrue or BoolFalse.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteByPhones implements TlMethod
{
    public static final ObjectCodec READER = new ObjectCodec(7);

    public ArrayList<String> phones;

    @Override
    public final int getConstructorId() {
        return 269745566;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.mimezo.contacts.DeleteByPhones)) return false;
        com.mimezo.contacts.DeleteByPhones other = (DeleteByPhones) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phones, other.phones)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // phones must be non-null, here and in getSize, which iterates it directly.
        return this.phones.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return ToStringAndHash.appendAndClose(new java.lang.StringBuilder("DeleteByPhones(phones="), this.phones, ')');
    }

    @Override
    public final int getSize() {
        Iterator iterator = this.phones.iterator();
        int size = 8;
        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            int paddedLength = 0;
            int rawSize = 0;
            // A null element adds nothing to the size.
            if (value != null) {
                // length prefix, then padding to a multiple of 4 bytes
                rawSize = Utf8Utils.utf8Length(value);
                // A string under 254 UTF-8 bytes takes a 1-byte length prefix, and a longer one
                // takes 4. For example, 5 bytes becomes 6 and is padded by -(6&3)&3 = 2 to 8,
                // while 3 bytes becomes 4 with no padding.
                if (rawSize < 254) {
                    rawSize += 1;
                } else {
                    rawSize += 4;
                }
                int padding = -(rawSize & 3) & 3;
                paddedLength = rawSize + padding;
            }
            size += paddedLength;
        }

        // Four fixed bytes are added last. With phones holding only "abc", the total is 8 + 4 + 4
        // = 16.
        return size + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        TlObject result;
        // Only the two values below are accepted. Any other value throws
        // UnknownConstructorException with an empty int array.
        if (constructor != -1720552011) {
            if (constructor != -1132882121) {
                throw new UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iter = Serializer.beginVector(stream, 481674261, this.phones);
        while (iter.hasNext()) {
            String value = (String) iter.next();
            stream.writeString(value);
        }
    }
}
