/*
 * Builds a request of a phone call followed by a ValueSetter named file, and reads the reply as
 * the BoolTrue or BoolFalse singleton. Both fields are final and null-checked in the constructor,
 * so writeBody, hashCode and getSize use them directly. The peer goes through
 * Serializer.writeObject while file writes itself.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCallLog implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(6);

    public final InputPhoneCall peer;

    public final ValueSetter file;

    public SaveCallLog(InputPhoneCall peer, ValueSetter file) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(file, "file");
        this.peer = peer;
        this.file = file;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputPhoneCall inputPhoneCall = peer;
        // getClass makes a null peer throw before anything is written, although the constructor
        // already rejects null.
        inputPhoneCall.getClass();
        Serializer.writeObject(inputPhoneCall, stream);
        // file writes itself after the peer, and the body holds the two in that order.
        file.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 1092913030;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveCallLog)) {
            return false;
        }
        SaveCallLog that = (SaveCallLog) other;
        if (!Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        return Intrinsics.areEqual(file, that.file);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream)
            throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        TlObject result;
        // The first id maps to BoolTrue and the second to BoolFalse. An unknown id throws
        // UnknownConstructorException instead of falling back to a default.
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
        // Folds in the same order equals compares: a peer hash of 4 and a file hash of 9 give
        // 4*31+9 = 133.
        return peer.hashCode() * 31 + file.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "SaveCallLog(peer=" + peer + ", file=" + file + ")";
    }

    @Override
    public int getSize() {
        int size = 0;
        int size1 = 0;
        if (peer != null) {
            // Counts 20 for the peer plus 4, then file's own size. Both fields are always non-null
            // here, so a file of 16 gives 40.
            size1 = 20;
        }
        int size2 = size1 + 4;
        TlObject tlObject2 = file;
        if (tlObject2 != null) {
            size = tlObject2.getSize();
        }
        return size2 + size;
    }

}
