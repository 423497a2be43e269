/*
 * Invite result that carries only an InputGroupCall. writeBody writes just that call, and equals,
 * hashCode and toString all go through the same field.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.InputGroupCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

public final class GroupCallInviteAlready implements GroupCallInvite {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(19);
    /**
     * Public and mutable. hashCode dereferences it, so it must be set before the object is hashed.
     */
    public InputGroupCall call;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.call, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1413964903;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallInviteAlready)) {
            return false;
        }
        return Objects.equals(this.call, ((GroupCallInviteAlready) obj).call);
    }

    public final int hashCode() {
        return this.call.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        return "GroupCallInviteAlready(call=" + this.call + ")";
    }

    /**
     * The fixed 4 bytes are counted either way, and a null call adds nothing beyond them.
     */
    @Override
    public final int getSize() {
        InputGroupCall inputGroupCall = this.call;
        // the input call always takes 20 bytes
        return (inputGroupCall != null ? 20 : 0) + 4;
    }
}
