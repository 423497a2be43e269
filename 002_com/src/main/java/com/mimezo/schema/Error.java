/*
 * Carries an integer code and a text message. writeBody writes the code and then the string, and
 * getSize predicts that layout plus the 4-byte constructor ID. equals compares both fields, and
 * hashCode combines them.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

public final class Error implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(10);
    public int errorCode;
    public String errorText;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.errorCode);
        stream.writeString(this.errorText);
    }

    @Override
    public final int getConstructorId() {
        return -994444869;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        Error other = (Error) obj;
        if (this.errorCode != other.errorCode) {
            return false;
        }
        // Intrinsics.areEqual treats two null texts as equal and a single null as unequal.
        if (!Intrinsics.areEqual(this.errorText, other.errorText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This equals 31 * errorCode plus the text's hash; for example, errorCode 400 contributes
        // 12400.
        return this.errorText.hashCode() + (this.errorCode * 31);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.closeWithString(new StringBuilder("Error(code=").append(this.errorCode).append(", text="), this.errorText, ')');
    }

    @Override
    public final int getSize() {
        String str = this.errorText;
        int utf8Length = Utf8Utils.utf8Length(str);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int paddingLength = utf8Length & 3;
        if (paddingLength != 0) {
            paddingLength = 4 - paddingLength;
        }
        // The 8 is the constructor ID plus errorCode. A 20-byte errorText takes 21 bytes with its
        // prefix, padded by 3 to 24, so getSize returns 32.
        return utf8Length + paddingLength + 8;
    }
}
