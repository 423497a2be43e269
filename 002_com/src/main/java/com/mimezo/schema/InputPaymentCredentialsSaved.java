/*
 * Models a record of a string id and a byte array, written in that order as a length-prefixed
 * string followed by length-prefixed bytes. getSize pads each of the two to a multiple of 4 and
 * adds 4 bytes for the object. equals and hashCode compare the array by content. Both fields are
 * public and mutable and are set from outside the class.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

public final class InputPaymentCredentialsSaved implements com.mimezo.schema.InputPaymentCredentials {
    public static final TlObjectFactory2 FACTORY = new TlObjectFactory2(29);
    public String id;
    public byte[] tmpPassword;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // No flags word: both fields are written on every call, the string first and then the
        // bytes.
        stream.writeString(this.id);
        stream.writeByteArray(this.tmpPassword);
    }

    @Override
    public final int getConstructorId() {
        return -1056001329;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPaymentCredentialsSaved)) {
            return false;
        }
        InputPaymentCredentialsSaved inputPaymentCredentialsSaved = (InputPaymentCredentialsSaved) obj;
        // The id is compared with areEqual, which allows two nulls, and the array by its contents
        // through Arrays.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, inputPaymentCredentialsSaved.id) && Arrays.equals(this.tmpPassword, inputPaymentCredentialsSaved.tmpPassword);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the bytes by content, matching equals; hashing the array object
        // itself would split equal values across different hashes.
        return Objects.hash(this.id, Arrays.hashCode(this.tmpPassword));
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("InputPaymentCredentialsSaved(id=");
        sb.append(this.id);
        sb.append(", tmpPassword=");
        return com.mimezo.format.ByteArrayFormatter.appendBytesAndChar(this.tmpPassword, sb, ')');
    }

    @Override
    public final int getSize() {
        int utf8Length = com.mimezo.homecountry.Utf8Utils.utf8Length(this.id);
        int idLength = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
        int idRemainder = idLength & 3;
        // The id counts as its UTF-8 length plus a 1- or 4-byte prefix, padded to 4, plus 4 for
        // the object. Example: "abc" is 3, plus 1 gives 4 with no padding, so size is 8.
        int size = idLength + (idRemainder == 0 ? 0 : 4 - idRemainder) + 4;
        int passwordLength = this.tmpPassword.length;
        // The array gets the same prefix rule, 1 byte below 254 and 4 bytes otherwise.
        int paddedLength = passwordLength < 254 ? passwordLength + 1 : passwordLength + 4;
        int passwordRemainder = paddedLength & 3;
        // Example: 16 password bytes become 17, remainder 1, so 3 bytes of padding give 20, and
        // with the "abc" id the total is 28.
        return size + paddedLength + (passwordRemainder == 0 ? 0 : 4 - passwordRemainder);
    }
}
