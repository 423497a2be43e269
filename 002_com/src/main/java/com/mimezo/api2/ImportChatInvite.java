/*
 * Builds a request carrying one string, hash, written with writeString. The reply is read through
 * TlReader.listReader as TlUpdates. getSize reproduces the string encoding: a length prefix, the
 * UTF-8 bytes and padding up to a multiple of 4.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ImportChatInvite implements TlMethod {
    public static final TlObjectFactory CREATOR;
    public String hash;
    
    static {
        CREATOR = new TlObjectFactory(23);
    }
    
    /**
     * The no-argument constructor starts hash as an empty string, while the int constructor leaves
     * hash null. equals and getSize accept a null hash, but hashCode needs it set.
     */
    public ImportChatInvite() {
        this.hash = "";
    }
    
    public ImportChatInvite(final int i) {
    }
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.hash);
    }
    
    @Override
    public final int getConstructorId() {
        return 1817183516;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportChatInvite)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hash, ((ImportChatInvite)o).hash)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final TlObject parseResponse(final NativeByteBuffer nativeByteBuffer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (TlUpdates)Serializer.read(TlReader.listReader, nativeByteBuffer);
    }
    
    @Override
    public final int hashCode() {
        return this.hash.hashCode();
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("ImportChatInvite(hash="), this.hash, ')');
    }
    
    @Override
    public final int getSize() {
        final String hash = this.hash;
        int stringSize = 0;
        if (hash != null) {
            // length prefix of 1 or 4 bytes, then padding to a multiple of 4
            int length = Utf8Utils.utf8Length(hash);
            if (length < 254) {
                length++;
            }
            else {
                length += 4;
            }
            // Example: 5 UTF-8 bytes plus a 1-byte prefix make 6, and remainder 2 adds 2 bytes of
            // padding for 8, so the total with the constructor id is 12. From 254 bytes up the
            // prefix is 4 bytes, so 300 becomes 304, is already aligned, and gives 308.
            final int remainder = length & 3;
            if (remainder != 0) {
                stringSize = 4 - remainder;
            }
            stringSize += length;
        }
        return 4 + stringSize;
    }
}
