/*
 * Models a request whose only body field is the string importHead; its reply is decoded as a
 * HistoryImportParsed. Callers set importHead first. Then write hands the object to
 * Serializer.writeObject, which relies on writeBody for the field and on getSize for the byte
 * count, and parseResponse decodes the answer.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CheckHistoryImport
implements TlMethod {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(15);
    public String importHead;

    /**
     * Decodes the reply through Serializer.readTypedObject with the HistoryImportParsed factory,
     * then casts the result to that type.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        HistoryImportParsed result = (HistoryImportParsed)Serializer.readTypedObject(HistoryImportParsed.FACTORY, stream);
        return result;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.importHead);
    }

    /**
     * Counts 4 bytes on top of the body, then the string. The length prefix is 1 byte when the
     * UTF-8 length is under 254 and 4 bytes otherwise, and the total is padded to a multiple of 4.
     * A 10-byte string gives 10+1=11, padded to 12, so 16 in all.
     */
    @Override
    public int getSize() {
        int size = 4;
        int stringLength = Utf8Utils.utf8Length(this.importHead);
        int stringLenSize = stringLength < 254 ? 1 : 4;
        size += stringLength + stringLenSize;
        size += (stringLength + stringLenSize) % 4 != 0 ? 4 - (stringLength + stringLenSize) % 4 : 0;
        return size;
    }

    @Override
    public int getConstructorId() {
        return 1140726259;
    }

    /**
     * Dereferences importHead, so the field must be set before hashing; equals compares it
     * null-safely through Intrinsics.areEqual.
     */
    public int hashCode() {
        return this.importHead.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckHistoryImport)) {
            return false;
        }
        CheckHistoryImport this_ = (CheckHistoryImport)other;
        if (!Intrinsics.areEqual(this.importHead, this_.importHead)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "CheckHistoryImport(importHead=" + this.importHead + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
