/*
 * A TL request that carries a 64-bit query id and a JSON payload, and whose reply is read back as
 * a boolean. writeBody puts the id and then the payload on the stream, and getSize reports the
 * byte count of that same layout. parseResponse maps the two known reply constructor ids to the
 * shared BoolTrue or BoolFalse instances. write hands the whole object to Serializer.writeObject.
 */
package com.mimezo.botapi;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerWebhookJsonQuery implements TlMethod {
    final public static TlObjectFactory constructor = new TlObjectFactory(17);
    public long queryId;
    public DataJSON data;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The id goes before the payload. getSize counts the bytes in this same order, so the two
        // must change together.
        stream.writeInt64(queryId);
        Serializer.writeObject(data, stream);
    }

    @Override
    public final int getConstructorId() {
        return -434028723;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnswerWebhookJsonQuery)) return false;

        final AnswerWebhookJsonQuery obj = (AnswerWebhookJsonQuery) o;
        if (queryId != obj.queryId) return false;
        if (!Intrinsics.areEqual(data, obj.data)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        final int constructor = stream.readInt32(true);
        switch (constructor) {
            case -1720552011:
                return BoolTrue.INSTANCE;
            case -1132882121:
                return BoolFalse.INSTANCE;
            default:
                // Any other reply id throws, and no expected ids are listed.
                throw new UnknownConstructorException(constructor, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // Only data.data is hashed, and a null data adds 0. The long id is folded to an int by
        // XOR-ing its high and low 32 bits.
        return (data == null ? 0 : data.data.hashCode()) + ((int) (queryId ^ queryId >>> 32)) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "AnswerWebhookJSONQuery(queryId=" + this.queryId + ", data=" + this.data + ")";
    }

    @Override
    public final int getSize() {
        TlObject object = this.data;
        // The 12 bytes are 4 for the constructor id and 8 for queryId. For example, a payload
        // whose getSize is 20 gives 32, and a null payload gives 12.
        return 12 + (object == null ? 0 : object.getSize());
    }
}
