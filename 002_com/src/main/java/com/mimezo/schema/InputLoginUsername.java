/*
 * Models a record holding only a username string, which writeBody writes as the entire body and
 * getSize measures as a length-prefixed string padded to 4 bytes. The field is public and mutable,
 * and it is assigned from outside the class because no constructor takes it.
 */
package com.mimezo.schema;

public final class InputLoginUsername implements com.mimezo.schema.InputLogin {
    public static final TlObjectFactory2 FACTORY = new TlObjectFactory2(6);
    /**
     * Read by writeBody, equals, hashCode, toString and getSize at each call, so a change shows up
     * in all of them.
     */
    public String username;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.username);
    }

    @Override
    public final int getConstructorId() {
        return 958076895;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputLoginUsername)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.username, ((InputLoginUsername) obj).username);
    }

    @Override
    public final int hashCode() {
        return this.username.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        return com.mimezo.tl.helper.Serializer.appendStringAndChar(new StringBuilder("InputLoginUsername(username="), this.username, ')');
    }

    @Override
    public final int getSize() {
        int utf8Length = com.mimezo.homecountry.Utf8Utils.utf8Length(this.username);
        // The prefix is 1 byte below 254 UTF-8 bytes and 4 bytes otherwise; the count uses UTF-8
        // bytes, not Java chars.
        int length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
        int remainder = length & 3;
        // Pads to a multiple of 4 and adds 4 for the object. Example: "username" has 8 bytes, 9
        // with its prefix, remainder 1, so 3 bytes of padding give 12 and the result is 16.
        return (4 + (length + (remainder == 0 ? 0 : 4 - remainder)));
    }
}
