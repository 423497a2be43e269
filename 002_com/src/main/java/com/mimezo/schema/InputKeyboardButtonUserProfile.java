/*
 * Holds a keyboard button's text and a userId object and writes them in that order: the text as a
 * prefixed, padded string, then userId through its own write. getSize adds the padded text length,
 * 4 bytes beyond the body, and userId.getSize.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputKeyboardButtonUserProfile implements TlKeyboardButton {

    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(3);

    /**
     * Neither field has a presence flag, and getSize, writeBody and hashCode dereference both, so
     * both must be set first.
     */
    public String text;
    public InputPaymentCredentialsBase userId;

    @Override
    public int getSize() {
        // length prefix takes 1 byte below 254, else 4; the result is padded to 4 bytes
        int length = Utf8Utils.utf8Length(this.text);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // Example: text of 4 UTF-8 bytes becomes 5 with its prefix, leaves remainder 1, pads to 8,
        // and adding 4 gives 12 before userId.
        int remainder = length & 3;
        int size = length + (remainder == 0 ? 0 : 4 - remainder) + 4;
        return this.userId.getSize() + size;
    }

    @Override
    public int getConstructorId() {
        return -376962181;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.text);
        this.userId.write(stream);
    }

    @Override
    public String getText() {
        return this.text;
    }

    public String toString() {
        return "InputKeyboardButtonUserProfile(text=" + this.text + ", userId=" + this.userId + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputKeyboardButtonUserProfile)) {
            return false;
        }
        InputKeyboardButtonUserProfile inputKeyboardButtonUserProfile = (InputKeyboardButtonUserProfile) other;
        if (!Intrinsics.areEqual(this.text, inputKeyboardButtonUserProfile.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, inputKeyboardButtonUserProfile.userId);
    }

    @Override
    public int hashCode() {
        // Computes 31·hash(text) + hash(userId), so it stays consistent with equals over the same
        // two fields.
        int result = this.text.hashCode() * 31;
        return this.userId.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
