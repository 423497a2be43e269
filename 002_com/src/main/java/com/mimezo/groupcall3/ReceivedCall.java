/*
 * Builds a request of a byPush flag and a phone call, and reads a yes/no reply as the BoolTrue or
 * BoolFalse singleton. Both fields are final and peer is null-checked at construction. The flag is
 * written as a full 32-bit int, 1 or 0, not as a boolean object.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedCall implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(3);

    public final boolean byPush;

    public final InputPhoneCall peer;

    public ReceivedCall(boolean byPush, InputPhoneCall peer) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.byPush = byPush;
        this.peer = peer;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // true becomes 1 and false becomes 0, which takes four bytes ahead of the peer.
        stream.writeInt32(byPush ? 1 : 0);
        InputPhoneCall inputPhoneCall = peer;
        inputPhoneCall.getClass();
        Serializer.writeObject(inputPhoneCall, stream);
    }

    @Override
    public int getConstructorId() {
        return -1946525292;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceivedCall)) {
            return false;
        }
        ReceivedCall that = (ReceivedCall) other;
        boolean booleanValue = byPush;
        if (booleanValue != that.byPush) {
            return false;
        }
        return Intrinsics.areEqual(peer, that.peer);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream)
            throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        TlObject result;
        // Only the two ids tested here are accepted: the first yields BoolTrue and the second
        // BoolFalse. Any other id throws UnknownConstructorException with an empty array, so the
        // caller sees a failure rather than a default false.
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
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // true with a peer hash of 3 gives 1231*31+3 = 38164.
        return (byPush ? 1231 : 1237) * 31 + peer.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ReceivedCall(byPush=" + byPush + ", peer=" + peer + ")";
    }

    @Override
    public int getSize() {
        int size = 0;
        if (peer != null) {
            size = 20;
        }
        // A fixed 20 for the peer plus 8 gives 28, since the constructor never lets peer be null.
        return size + 8;
    }

}
