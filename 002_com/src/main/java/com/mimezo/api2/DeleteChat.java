/*
 * Builds a request that carries one 64-bit chat id and decodes its boolean reply. writeBody emits
 * the id as an int64, getSize reports a fixed 12 bytes, and parseResponse reads a 32-bit
 * constructor id and maps it onto the shared BoolTrue or BoolFalse instance.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteChat implements TlMethod {

    public static final SchemaReader CONSTRUCTOR = new SchemaReader(21);

    public long chatId;

    public DeleteChat(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.chatId);
    }

    @Override
    public final int getConstructorId() {
        return 1540419152;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteChat)) {
            return false;
        }
        return this.chatId == ((DeleteChat) obj).chatId;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only this one int is consumed; the matching id alone decides the result, with no further
        // body read.
        int d = stream.readInt32(true);
        if (d == -1720552011) {
            return BoolTrue.INSTANCE;
        } else if (d == -1132882121) {
            return BoolFalse.INSTANCE;
        } else {
            // Any other id raises UnknownConstructorException carrying the id that was read.
            throw new UnknownConstructorException(d, new int[0]);
        }
    }

    public final int hashCode() {
        long chatId = this.chatId;
        // Folds the high and low 32 bits together, as Long.hashCode does; chatId 0x1_00000002
        // gives 1 ^ 2 = 3.
        return (int) ((chatId >>> 32) ^ chatId);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteChat(chatId=");
        return ToStringAndHash.finishWithLong(sb, this.chatId, ')');
    }

    public final int getSize() {
        // 4 bytes of constructor id plus the 8-byte chatId.
        return 12;
    }
}
