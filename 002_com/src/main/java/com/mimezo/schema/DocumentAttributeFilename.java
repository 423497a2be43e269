/*
 * TL value holding one file name string, which writeBody writes as the whole body; getSize
 * predicts the encoded length of that string. The no-argument constructor starts with an empty
 * name. The other constructor rejects null through Kotlin's parameter check.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class DocumentAttributeFilename implements DocumentAttribute {

    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(27);
    public String fileName;

    public DocumentAttributeFilename() {
        this("");
    }

    public DocumentAttributeFilename(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.fileName);
    }

    @Override
    public final int getConstructorId() {
        return 358154344;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentAttributeFilename)) {
            return false;
        }
        DocumentAttributeFilename documentAttributeFilename = (DocumentAttributeFilename)other;
        return Intrinsics.areEqual(this.fileName, documentAttributeFilename.fileName);
    }

    @Override
    public final int hashCode() {
        return this.fileName.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        String name = this.fileName;
        StringBuilder stringBuilder = new StringBuilder("DocumentAttributeFilename(fileName=");
        return Serializer.appendStringAndClose(stringBuilder, name, ')');
    }

    @Override
    public final int getSize() {
        String name = this.fileName;
        int nameSize = 0;
        if (name != null) {
            // length prefix plus padding to a multiple of 4 bytes
            int length = Utf8Utils.utf8Length(name);
            // Names under 254 bytes take a 1-byte prefix, longer ones a 4-byte prefix. For
            // example, "report.pdf" is 10 bytes, 11 with its prefix, padded to 12, so getSize
            // returns 16.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // For the non-negative lengths here, length & 3 equals length % 4.
            int remainder = length & 3;
            if (remainder != 0) {
                nameSize = 4 - remainder;
            }
            nameSize += length;
        }
        // A null name adds nothing, which leaves 4.
        return 4 + nameSize;
    }
}
