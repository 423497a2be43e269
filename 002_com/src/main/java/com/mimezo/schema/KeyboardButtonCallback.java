/*
 * Button record with a password-required switch, a label and an opaque byte payload, written as an
 * int32 of 0 or 1, a string and a byte array. getSize sizes both variable parts the same way, as a
 * 1- or 4-byte length prefix plus the bytes padded to a multiple of four, and adds 8 fixed bytes.
 * equals and hashCode compare the payload by content, so two buttons holding equal bytes in
 * different arrays are equal.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;

import java.util.Objects;

import java.util.Arrays;

public final class KeyboardButtonCallback implements TlKeyboardButton {
    public static final ConstructorHolderTwentyOne CONSTRUCTOR = new ConstructorHolderTwentyOne(16);
    public boolean requiresPassword;
    public String text;
    public byte[] data;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean goes out as a whole int32, 1 for true and 0 for false, which accounts for 4
        // of the fixed bytes in getSize.
        stream.writeInt32(this.requiresPassword ? 1 : 0);
        stream.writeString(this.text);
        stream.writeByteArray(this.data);
    }

    @Override
    public boolean equals(Object obj) {
        // There is no identity shortcut, so comparing an instance with itself still runs all the
        // field checks.
        if (!(obj instanceof KeyboardButtonCallback)) {
            return false;
        }
        KeyboardButtonCallback keyboardButtonCallback = (KeyboardButtonCallback) obj;
        return this.requiresPassword == keyboardButtonCallback.requiresPassword && Intrinsics.areEqual(this.text, keyboardButtonCallback.text) && Arrays.equals(this.data, keyboardButtonCallback.data);
    }

    @Override
    public int getConstructorId() {
        return 901503851;
    }

    @Override
    public int getSize() {
        int length = Utf8Utils.utf8Length(this.text);
        int i = (length < 254 ? 1 : 4) + length;
        int i2 = i & 3;
        int i3 = i + (i2 != 0 ? 4 - i2 : 0) + 8;
        byte[] bArr = this.data;
        // data must be non-null here, or this throws NullPointerException.
        int length2 = bArr.length;
        int i4 = (length2 < 254 ? 1 : 4) + length2;
        int i5 = i4 & 3;
        // Example: a 2-byte text takes 3, padded to 4, plus 8 gives 12; 5 bytes of data take 6,
        // padded to 8; the total is 20.
        return i4 + (i5 != 0 ? 4 - i5 : 0) + i3;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode matches the Arrays.equals check in equals, so equal objects get equal
        // hashes.
        return Objects.hash(Boolean.valueOf(this.requiresPassword), this.text, Integer.valueOf(Arrays.hashCode(this.data)));
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("KeyboardButtonCallback(requiresPassword=").append(this.requiresPassword)
                .append(", text=").append(this.text).append(", data=");
        return com.mimezo.format.ByteArrayFormatter.finishWithBytes(this.data, builder, ')');
    }
}
