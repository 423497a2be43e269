/*
 * Request that starts a group call given as an InputGroupCall. writeBody writes only that call,
 * and the reply is read through TlReader.listReader and cast to UpdateMarker2.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class StartScheduledGroupCallRequest implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(11);
    /**
     * Public and mutable. equals, hashCode and toString all accept a null call.
     */
    public InputGroupCall call;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.call, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1451287362;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartScheduledGroupCallRequest)) {
            return false;
        }
        return Objects.equals(this.call, ((StartScheduledGroupCallRequest) obj).call);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        // The cast throws ClassCastException when the reader returns a different type.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    public final int hashCode() {
        // call may be null here.
        return Objects.hashCode(this.call);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        return "StartScheduledGroupCall(call=" + this.call + ")";
    }

    /**
     * With a null call, only the fixed 4 bytes remain.
     */
    @Override
    public final int getSize() {
        InputGroupCall inputGroupCall = this.call;
        // the input call always takes 20 bytes
        return (inputGroupCall != null ? 20 : 0) + 4;
    }
}
