/*
 * Builds a request of a phone call and a DataJSON debug payload, both passed to
 * Serializer.writeObject, and decodes a yes/no reply into BoolTrue or BoolFalse. The fields are
 * public and unset at construction. equals accepts nulls, but hashCode reads peer and debug.data
 * directly, so both must be assigned before hashing.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCallDebug implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(5);

    public InputPhoneCall peer;

    public DataJSON debug;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(peer, stream);
        Serializer.writeObject(debug, stream);
    }

    @Override
    public int getConstructorId() {
        return 662363518;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveCallDebug)) {
            return false;
        }
        SaveCallDebug that = (SaveCallDebug) other;
        if (!Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        return Intrinsics.areEqual(debug, that.debug);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream)
            throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        TlObject result;
        // Exactly two ids are accepted, one for each Bool singleton. Any other id raises
        // UnknownConstructorException with no expected ids listed.
        if (constructorId != -1720552011) {
            if (constructorId != -1132882121) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the hash of debug's data field rather than of debug itself. Hashes of 3 and 7 give
        // 3*31+7 = 100.
        return peer.hashCode() * 31 + debug.data.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "SaveCallDebug(peer=" + peer + ", debug=" + debug + ")";
    }

    @Override
    public int getSize() {
        int size = 0;
        int size1 = 0;
        if (peer != null) {
            // Counts a fixed 20 for a set peer, then 4 more, then the debug payload's own size. A
            // payload of 24 gives 48, and with neither field set the result is 4.
            size1 = 20;
        }
        int size22 = size1 + 4;
        TlObject tlObject2 = debug;
        if (tlObject2 != null) {
            size = tlObject2.getSize();
        }
        return size22 + size;
    }

}
