/*
 * A request naming one chat by its 64-bit id. The body is that single long, so getSize is a fixed
 * 12: 8 for the id plus 4 beyond the body. parseResponse reads the reply through
 * TlReader.listReader as an UpdateMarker2. Equality, hash and text form rest on chatId alone.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MigrateChat implements TlMethod {
    public static final ReaderFactory CREATOR = new ReaderFactory(4);

    public long chatId;

    public MigrateChat(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -1568189671;
    }

    @Override
    public final int getSize() {
        return 12;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.chatId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MigrateChat) && this.chatId == ((MigrateChat) obj).chatId;
    }

    @Override
    public final int hashCode() {
        long j = this.chatId;
        // XOR-folds the high half into the low half. For example, chatId 1 hashes to 1, and chatId
        // 4294967296 gives 4294967296 ^ 1, whose low 32 bits are also 1, so distinct ids can share
        // a hash.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("MigrateChat(chatId="), this.chatId, ')');
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, nativeByteBuffer);
    }
}
