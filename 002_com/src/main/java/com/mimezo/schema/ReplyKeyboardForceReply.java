/*
 * Encodes three optional reply settings behind one flags word. singleUse and selective live only
 * as flag bits, while a placeholder sets a bit and also appends its string. writeBody and getSize
 * must agree on that layout: getSize counts the constructor id and flags as eight bytes and adds
 * the padded placeholder only when it is present.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class ReplyKeyboardForceReply implements TypedObject {

    public static final ObjectFactory2 ADAPTER = new ObjectFactory2(26);


    public boolean singleUse;
    public boolean selective;
    public String placeholder;

    @Override
    public final int getConstructorId() {
        return -2035021048;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        boolean single_use = this.singleUse;
        boolean selective = this.selective;
        String placeholder = this.placeholder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int placeholder2 = placeholder != null ? 1 : 0;
        // Bit value 2 is singleUse, 4 is selective and 8 marks a placeholder; for example,
        // singleUse with a placeholder gives 2 | 8 = 10.
        stream.writeInt32((single_use ? 1 : 0) * 2 | 0 | (selective ? 1 : 0) * 4 | placeholder2 * 8);
        // The string follows only when bit 8 is set, so a reader depends on that bit to know
        // whether to read it.
        if (placeholder2 != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(placeholder);
            stream.writeString(placeholder);
        }
    }

    @Override
    public final int getSize() {
        String placeholder = this.placeholder;
        int placeholderSize = 0;
        if (placeholder != null) {
            // String: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(placeholder);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Example: a five-byte placeholder becomes 6 with its prefix, remainder 2, so 2
            // padding bytes give 8; at 254 bytes the prefix is 4, giving 258, which pads to 260.
            int remainder = length & 3;
            if (remainder != 0) {
                placeholderSize = 4 - remainder;
            }
            placeholderSize += length;
        }
        return 8 + placeholderSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyKeyboardForceReply)) {
            return false;
        }
        ReplyKeyboardForceReply that = (ReplyKeyboardForceReply) other;
        if (this.singleUse != that.singleUse) {
            return false;
        } else if (this.selective != that.selective) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.placeholder, that.placeholder);
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, combined with
        // the usual 31 multiplier.
        int singleUseHash = (this.singleUse ? 1231 : 1237) * 31;
        int result = (singleUseHash + (this.selective ? 1231 : 1237)) * 31;
        String str = this.placeholder;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReplyKeyboardForceReply(singleUse=");
        sb.append(this.singleUse);
        sb.append(", selective=");
        sb.append(this.selective);
        sb.append(", placeholder=");
        return Serializer.finishWithString(sb, this.placeholder, ')');
    }
}
