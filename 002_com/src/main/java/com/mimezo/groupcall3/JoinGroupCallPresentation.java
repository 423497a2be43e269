/*
 * Builds the request that starts screen sharing in a group call, from a call and a DataJSON
 * parameter object, both final and checked non-null in the constructor. writeBody serializes the
 * call and then the params through Serializer.writeObject. getSize sums a flat 20 bytes for the
 * call, a fixed 4-byte word and the params' own size, and parseResponse reads the reply as
 * UpdateMarker2.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Start screen sharing in a call
 *
 * @property call The group call
 * @property params Screen sharing parameters
 */
public final class JoinGroupCallPresentation implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(29);

    public final InputGroupCall call;

    public final DataJSON params;

    public JoinGroupCallPresentation(InputGroupCall call, DataJSON params) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(params, "params");
        this.call = call;
        this.params = params;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputGroupCall call = this.call;
        // getClass() throws NullPointerException on a null reference, so each field fails fast
        // just before it would be written.
        call.getClass();
        Serializer.writeObject(call, stream);
        DataJSON params = this.params;
        params.getClass();
        Serializer.writeObject(params, stream);
    }

    @Override
    public int getConstructorId() {
        return -873829436;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JoinGroupCallPresentation)) {
            return false;
        } else {
            JoinGroupCallPresentation that = (JoinGroupCallPresentation)other;
            // Equality compares the call and the whole params object with null-safe checks.
            if (!Intrinsics.areEqual(this.call, that.call)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, that.params);
            }
        }
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read with TlReader.listReader and cast to UpdateMarker2; any other reply
        // type fails with ClassCastException.
        return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        // The hash mixes the call hash, times 31, with the hash of params.data rather than of the
        // params object itself.
        return 31 * this.call.hashCode() + this.params.data.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "JoinGroupCallPresentation(call=" + this.call + ", params=" + this.params + ')';
    }

    @Override
    public int getSize() {
        TlObject field = this.call;
        // Example: params whose size is 12 give 20 + 4 + 12 = 36 bytes.
        int size = field != null ? 20 : 0;
        size += 4;
        field = this.params;
        size += field != null ? field.getSize() : 0;
        return size;
    }
}
