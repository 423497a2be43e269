/*
 * Represents an update with an owner flag, an int id and a state object, serialized as owner, then
 * id, then state. write hands off to Serializer.writeObject, and getSize adds 12 bytes to the
 * state's own size. state must be a non-null TlObject for writing, sizing, equality and hashing to
 * work.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdateSubscriptionState implements Update2 {
    public static final TlObjectFactory3 CODEC = new TlObjectFactory3(5);

    public boolean owner;
    public int id;
    public Object state;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean takes a full 32-bit word holding 1 or 0, not a flag bit.
        stream.writeInt32(this.owner ? 1 : 0);
        stream.writeInt32(this.id);
        ((TlObject) this.state).write(stream);
    }

    @Override
    public final int getSize() {
        // For example, a state of 8 bytes gives 20.
        return ((TlObject) this.state).getSize() + 12;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1817526484;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSubscriptionState)) {
            return false;
        }
        UpdateSubscriptionState updateSubscriptionState = (UpdateSubscriptionState) obj;
        return this.owner == updateSubscriptionState.owner && this.id == updateSubscriptionState.id && this.state.equals(updateSubscriptionState.state);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return this.state.hashCode() + ((((this.owner ? 1231 : 1237) * 31) + this.id) * 31);
    }

    @Override
    public final String toString() {
        return Serializer.appendValueAndClose(new StringBuilder("UpdateSubscriptionState(owner=").append(this.owner).append(", id=")
                .append(this.id).append(", state="), this.state, ')');
    }
}
