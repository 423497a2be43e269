/*
 * Wraps one token object and writes it as the whole body through Serializer.writeObject. getSize
 * adds the token's own size, or nothing when it is null, plus 4 bytes. equals and hashCode both
 * accept a null token, and Objects.hashCode gives 0 for a missing one.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class UpdateContactToken implements TlUpdate {
    public static final UpdateConstructorHolder CREATOR = new UpdateConstructorHolder(2);
    public ExportedContactToken token;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.token, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        int size;
        TlObject token = this.token;
        if (token != null) {
            size = token.getSize();
        } else {
            size = 0;
        }
        // 4 bytes of overhead on top of the token, so a null token yields 4.
        return size + 4;
    }

    @Override
    public final int getConstructorId() {
        return 1600261775;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateContactToken) || !Objects.equals(this.token, ((UpdateContactToken) other).token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    public final String toString() {
        return "UpdateContactToken(token=" + this.token + ")";
    }
}
