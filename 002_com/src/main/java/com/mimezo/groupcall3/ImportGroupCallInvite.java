/*
 * Sends one invite string as a request and reads the reply through ObjectDecoder2.longReader,
 * casting it to Identifiable5. The body is just the string, and getSize predicts its padded length
 * plus 4. equals, hashCode and toString depend on invite alone.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Identifiable5;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;

public final class ImportGroupCallInvite implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(25);
    public final String invite;

    /**
     * invite is rejected when null, and hashCode calls invite.hashCode() without a check.
     */
    public ImportGroupCallInvite(String invite) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invite, "invite");
        this.invite = invite;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(invite);
    }

    @Override
    public final int getConstructorId() {
        return -331692843;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImportGroupCallInvite)) return false;

        ImportGroupCallInvite that = (ImportGroupCallInvite) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(invite, that.invite)) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (Identifiable5) Serializer.parseBoxed(ObjectDecoder2.longReader, stream);
    }

    @Override
    public int hashCode() {
        return this.invite.hashCode();
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("ImportGroupCallInvite(invite="), this.invite, ')');
    }

    @Override
    public int getSize() {
        String invite = this.invite;
        int total = 0;
        if (invite == null) {
            total += 0;
        } else {
            // length prefix, UTF-8 data and padding to a multiple of 4 bytes
            int rawLen = Utf8Utils.utf8Length(invite);
            int prefix = rawLen < 254 ? 1 : 4;
            int padLen = (rawLen + prefix) & 3;
            int padding = padLen == 0 ? 0 : 4 - padLen;
            total = total + prefix + rawLen + padding;
        }
        // A further 4 bytes on top of the string, so a 4-byte invite yields 8 + 4 = 12.
        return total + 4;
    }
}
