/*
 * A request uploading a theme file. Its body is a flags word (1 when a thumbnail is present), the
 * file, the optional thumb, fileName and mimeType. getSize sums the same parts, applying the
 * length-and-padding rule to both strings. parseResponse accepts two constructor ids: one is read
 * by ObjectFactory4.readContainer, and the other becomes a DocumentEmpty built from a 64-bit
 * value. Any other id throws UnknownConstructorException.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class UploadTheme implements TlMethod {

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(23);

    /**
     * file, fileName and mimeType are required, since writeBody, hashCode and getSize use them
     * without null checks; thumb is optional.
     */
    public ValueSetter file;

    public ValueSetter thumb;

    public String fileName;

    public String mimeType;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        TlObject tlObjectWriteFlag;
        Intrinsics.checkNotNullParameter(stream, "stream");
        tlObjectWriteFlag = thumb;
        int zR = tlObjectWriteFlag != null ? 1 : 0;
        // The flags go out before the file even though the thumb comes after it, so a reader knows
        // before reaching that point whether a thumb follows the file.
        stream.writeInt32(zR);
        file.write(stream);
        if (zR != 0) {
            Intrinsics.checkNotNull(tlObjectWriteFlag);
            tlObjectWriteFlag.write(stream);
        }
        // fileName and mimeType always follow the optional thumb, in this order.
        stream.writeString(fileName);
        stream.writeString(mimeType);
    }

    @Override
    public int getConstructorId() {
        return 473805619;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadTheme)) {
            return false;
        }
        UploadTheme uploadTheme = (UploadTheme) obj;
        if (!Intrinsics.areEqual(this.file, uploadTheme.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, uploadTheme.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, uploadTheme.fileName)) {
            return false;
        }
        return Intrinsics.areEqual(this.mimeType, uploadTheme.mimeType);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        int constructorId = buffer.readInt32(true);
        switch (constructorId) {
            case 512177195:
                // The id is already consumed, so readContainer decodes only the remaining fields.
                return ObjectFactory4.readContainer(buffer);
            case 922273905:
                // This branch reads one 64-bit value and wraps it in a DocumentEmpty.
                return new DocumentEmpty(buffer.readInt64(true));
            default:
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    public int hashCode() {
        int iHashCode = this.file.hashCode() * 31;
        ValueSetter valueSetter = this.thumb;
        // The hash of file and the optional thumb is folded with fileName through
        // Serializer.hashString. mimeType's hash is then added last without a further multiply,
        // and a null thumb contributes 0.
        return this.mimeType.hashCode() + Serializer.hashString((iHashCode + (valueSetter == null ? 0 : valueSetter.hashCode())) * 31, 31, this.fileName);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UploadTheme(file=");
        sb.append(this.file);
        sb.append(", thumb=");
        sb.append(this.thumb);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", mimeType=");
        return Serializer.appendField(sb, this.mimeType, ')');
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.thumb;
        // The 8 is the constructor id plus the flags word, and a present thumb adds its own size.
        int size = (tlObject != null ? tlObject.getSize() : 0) + 8;
        ValueSetter valueSetter = this.file;
        int i3 = size + valueSetter.getSize();
        // Strings take a one-byte length below 254, else four bytes, padded to a multiple of 4
        String str = this.fileName;
        int strings = Utf8Utils.utf8Length(str);
        if (strings < 254) {
            strings++;
        } else {
            strings += 4;
        }
        int i4 = strings & 3;
        // Example: a 13-byte fileName grows to 14 with its length prefix and is padded by 2 to 16.
        int i5 = strings + (i4 == 0 ? 0 : 4 - i4) + i3;
        int strings2 = Utf8Utils.utf8Length(this.mimeType);
        if (strings2 < 254) {
            strings2++;
        } else {
            strings2 += 4;
        }
        int i6 = strings2 & 3;
        // mimeType follows the same rule. For example, 9 bytes grow to 10 and are padded to 12,
        // which is added to the running total.
        return strings2 + (i6 == 0 ? 0 : 4 - i6) + i5;
    }
}
